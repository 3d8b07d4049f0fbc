/*
 * A 123-character name passes unchanged, while a longer one is cut to 124 characters plus three
 * dots, and beginSection opens its section under that truncated name.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TraceUtilTest {
	@Test
	public void truncatesAtTheEdgeAndOpensTheSection() {
		String edge = "x".repeat(123);
		assertEquals(edge, TraceUtil.truncate(edge));
		assertEquals("x".repeat(124) + "...", TraceUtil.truncate("x".repeat(200)));
		TraceUtil.beginSection("y".repeat(130));
		assertTrue(ShadowTrace.getCurrentSections().contains("y".repeat(124) + "..."));
	}
}
