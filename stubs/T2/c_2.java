// Stand-in for the data transport's shrunk client health metrics store type.
package T2;

public interface c_2 {
}
