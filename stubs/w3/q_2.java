// Stand-in for the shrunk argument checks of the app's Guava copy.
package w3;

public final class q_2 {
	public static int c(String name, int value) {
		if(value < 0) {
			throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
		}
		return value;
	}
}
