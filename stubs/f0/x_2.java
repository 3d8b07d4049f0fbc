// Stand-in for the media library's shrunk utilities.
package f0;

public final class x_2 {
	public static long j(long value, long min, long max) {
		return Math.max(min, Math.min(value, max));
	}
}
