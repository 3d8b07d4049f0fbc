/*
 * Cuts trace section names of 124 or more characters to 124 plus an ellipsis before opening a
 * platform trace section.
 */
package app.transport;

import android.os.Trace;

public abstract class TraceUtil implements AutoCloseable {
	public static String truncate(String section) {
		return section.length() < 124 ? section : section.substring(0, 124) + "...";
	}

	public static void beginSection(String section) {
		Trace.beginSection(a.a_2.w(truncate(section)));
	}
}
