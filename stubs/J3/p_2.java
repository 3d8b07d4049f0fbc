// Stand-in for Gson's shrunk insertion-ordered map.
package J3;

import java.util.LinkedHashMap;

public final class p_2 extends LinkedHashMap {
	/**
	 * Null values are stored regardless, unlike Gson's map, which throws when they are disallowed.
	 */
	public final boolean allowNullValues;

	public p_2(boolean allowNullValues) {
		this.allowNullValues = allowNullValues;
	}
}
