// Stand-in for the shrunk supplier interface of the app's Guava copy.
package v3;

public interface g_2 {
	Object get();
}
