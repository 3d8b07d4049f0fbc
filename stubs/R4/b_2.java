// Stand-in for the shrunk Rx consumer interface.
package R4;

public interface b_2 {
	void accept(Object value);
}
