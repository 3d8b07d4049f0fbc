// Stand-in for Gson's shrunk object constructor interface.
package J3;

public interface q_2 {
	Object d();
}
