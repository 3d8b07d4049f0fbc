// Stand-in for the media library's shrunk seek map interface.
package H0;

public interface f {
	long g(long timeUs);
}
