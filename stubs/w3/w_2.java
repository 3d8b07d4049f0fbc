// Stand-in for the shrunk collection builder of the app's Guava copy.
package w3;

public final class w_2 {
	public static int d(int oldCapacity, int minCapacity) {
		// Guava rounds up to a power of two and caps overflow.
		return Math.max(oldCapacity + (oldCapacity >> 1) + 1, minCapacity);
	}
}
