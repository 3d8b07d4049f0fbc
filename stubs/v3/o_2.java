// Stand-in for the shrunk function interface of the app's Guava copy.
package v3;

public interface o_2 {
	Object apply(Object value);
}
