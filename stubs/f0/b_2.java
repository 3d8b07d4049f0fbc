// Stand-in for the media library's shrunk log helper.
package f0;

import android.util.Log;

public final class b_2 {
	public static void A(String tag, String message) {
		Log.w(tag, message);
	}
}
