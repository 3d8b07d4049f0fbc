// Stand-in for the media library's shrunk FLAC stream metadata.
package H0;

public final class s_2 {
	public final int e;
	public final long j;

	public s_2(int e, long j) {
		this.e = e;
		this.j = j;
	}
}
