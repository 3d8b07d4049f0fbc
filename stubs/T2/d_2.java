// Stand-in for the data transport's shrunk event store type.
package T2;

public interface d_2 {
}
