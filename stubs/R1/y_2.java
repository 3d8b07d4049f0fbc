// Stand-in for the data transport's shrunk logging helper.
package R1;

import android.util.Log;

public final class y_2 {
	public static String z(String name) {
		return "TRuntime." + name;
	}

	public static void p(String name, String message, Throwable error) {
		Log.e(z(name), message, error);
	}

	public static void o(String name, String format, Object argument) {
		Log.d(z(name), String.format(format, argument));
	}
}
