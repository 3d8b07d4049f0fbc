/*
 * A single-method predicate that tests one view at a time.
 */
package app.transport;

import android.view.View;

public interface ViewMatcher {
	boolean matches(View view);
}
