// Stand-in for the shrunk read-only array list of the app's Guava copy.
package w3;

import java.util.Arrays;

public class C_2 extends S_2 {
	public static final A_2 o = new A_2(new Object[0]);
	private final Object[] items;

	C_2(Object[] items) {
		this.items = items;
	}

	public static C_2 l(int size, Object[] items) {
		return size == 0 ? o : new A_2(Arrays.copyOf(items, size));
	}

	@Override
	public Object get(int index) {
		return items[index];
	}

	@Override
	public int size() {
		return items.length;
	}
}
