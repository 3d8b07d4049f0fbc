// Stand-in for the shrunk regular list of the app's Guava copy.
package w3;

public final class A_2 extends C_2 {
	A_2(Object[] items) {
		super(items);
	}
}
