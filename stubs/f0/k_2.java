// Stand-in for the media library's shrunk listener event interface.
package f0;

public interface k_2 {
	void invoke(Object listener);
}
