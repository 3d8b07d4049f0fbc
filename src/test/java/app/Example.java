/*
 * Asserts nothing: each line prints one call's result, so the test passes unless a call throws.
 */
package app;

import app.transport.SwitchFactory;
import app.transport.TaggedDelegate;
import app.work.bridge.ValueHolder;

import java.util.Arrays;

import metadata.EventMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's example: a few of the library's jobs, called as a caller would, on -Dtext and -Dmicros. */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() {
		// Without -Dtext the text is hello, and without -Dmicros the position is 500,000 µs; a
		// non-numeric micros makes parseLong throw.
		String text = System.getProperty("text", "hello");
		long micros = Long.parseLong(System.getProperty("micros", "500000"));
		System.out.println("SwitchFactory(27).d(): " + new SwitchFactory(27).d().getClass().getSimpleName());
		System.out.println("sample at " + micros + " us, 44.1 kHz, 100000 samples: " + new TaggedDelegate(0, new H0.s_2(44_100, 100_000L)).g(micros));
		System.out.println("sendMessage(\"" + text + "\"): " + Arrays.toString(new ValueHolder(0).sendMessage(new EventMessage(text, null, 1, 2, new byte[0]))));
		// Selection covers the whole text and both composing bounds are -1; the result is the map
		// that ValueHolderTest checks key by key.
		System.out.println("createEditingState: " + ValueHolder.createEditingState(text, 0, text.length(), -1, -1));
	}
}
