// Stand-in for the shrunk map builder of the app's Guava copy.
package w3;

import java.util.LinkedHashMap;

public final class z_2 {
	public final LinkedHashMap map = new LinkedHashMap();

	public void a(d1.a_2 pair) {
		// A repeated key replaces the earlier value; Guava throws at build.
		map.put(pair.b, pair.c);
	}
}
