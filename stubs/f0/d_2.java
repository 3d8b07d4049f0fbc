// Stand-in for the media library's shrunk consumer interface.
package f0;

public interface d_2 {
	void accept(Object value);
}
