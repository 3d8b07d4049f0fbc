// Stand-in for the media library's shrunk video frame release helper.
package F0;

public final class x_2 {
	public long k;
	public long l;
}
