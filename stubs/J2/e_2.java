// Stand-in for the data transport's shrunk transformer interface.
package J2;

public interface e_2 {
	Object apply(Object value);
}
