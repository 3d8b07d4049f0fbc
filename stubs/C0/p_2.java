// Stand-in for the media library's shrunk track info factory interface.
package C0;

public interface p_2 {
	w3.S_2 c(int index, c0.U_2 group, int[] supports);
}
