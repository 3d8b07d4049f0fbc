/*
 * Exercises SwitchFactory, whose int argument picks how each method behaves: view matching by
 * focus, extractor and video-frame-processor factories, fresh containers by kind, picking from a
 * pair, and accessibility and window-inset helpers.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.media3.decoder.midi.MidiExtractor;
import androidx.media3.effect.DefaultVideoFrameProcessor;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwitchFactoryTest {
	/**
	 * A view matches when it holds focus or contains the focused view; before focus is requested
	 * nothing matches, and an unrelated view does not match.
	 */
	@Test
	public void matchesTheFocusedViewAndItsParent() {
		LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
		EditText child = new EditText(RuntimeEnvironment.getApplication());
		parent.addView(child);
		SwitchFactory factory = new SwitchFactory(0);
		assertFalse(factory.matches(parent));
		child.requestFocus();
		assertTrue(factory.matches(child));
		assertTrue(factory.matches(parent));
		assertFalse(factory.matches(new View(RuntimeEnvironment.getApplication())));
	}

	@Test
	public void extractorConstructors() throws Exception {
		// This machine has no FLAC native library.
		assertNull(new SwitchFactory(23).createExtractorConstructor());
		// Kind 0 gives a constructor whose newInstance yields a MIDI extractor.
		assertTrue(new SwitchFactory(0).createExtractorConstructor().newInstance() instanceof MidiExtractor);
	}

	@Test
	public void buildsTheVideoFrameProcessorFactory() {
		assertTrue(new SwitchFactory(0).get() instanceof DefaultVideoFrameProcessor.Factory);
	}

	/**
	 * The loader refuses every class in the media3 effect package and defines SwitchFactory itself
	 * from the parent's bytes, so the factory's own class references resolve through this loader
	 * and hit the missing package.
	 */
	@Test
	public void failingLookupBecomesIllegalStateException() throws Exception {
		ClassLoader hiding = new ClassLoader(getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if(name.startsWith("androidx.media3.effect")) {
					throw new ClassNotFoundException(name);
				}
				// Every other name goes to the parent, so the v3.g_2 type seen inside is the same
				// one the test's cast uses.
				if(!name.equals(SwitchFactory.class.getName())) {
					return super.loadClass(name, resolve);
				}
				try {
					byte[] bytes = getParent().getResourceAsStream(name.replace('.', '/') + ".class").readAllBytes();
					return defineClass(name, bytes, 0, bytes.length);
				} catch (java.io.IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		};
		// Loaded this way the class differs from the SwitchFactory the test knows, so it can be
		// used only through the shared v3.g_2 type.
		v3.g_2 factory = (v3.g_2)hiding.loadClass(SwitchFactory.class.getName()).getConstructor(int.class).newInstance(0);
		try {
			factory.get();
			fail();
		} catch (IllegalStateException e) {
			// The lookup failure surfaces at get as an IllegalStateException wrapping the
			// ClassNotFoundException.
			assertTrue(e.getCause() instanceof ClassNotFoundException);
		}
	}

	/**
	 * Kinds 25 to 28 each give a different container type and kind 0 an empty ArrayList; two calls
	 * return two separate instances.
	 */
	@Test
	public void suppliesFreshContainers() {
		assertTrue(new SwitchFactory(25).d() instanceof J3.p_2);
		assertTrue(new SwitchFactory(26).d() instanceof TreeSet);
		assertTrue(new SwitchFactory(27).d() instanceof LinkedHashSet);
		assertTrue(new SwitchFactory(28).d() instanceof ArrayDeque);
		SwitchFactory lists = new SwitchFactory(0);
		assertEquals(new ArrayList(), lists.d());
		assertNotSame(lists.d(), lists.d());
	}

	/**
	 * Kinds 1 and 2 return the first and second item of a pair, and kind 0 returns its argument
	 * itself.
	 */
	@Test
	public void appliesByKind() {
		d1.a_2 pair = new d1.a_2("key", "value");
		assertEquals("key", new SwitchFactory(1).apply(pair));
		assertEquals("value", new SwitchFactory(2).apply(pair));
		byte[] bytes = {1, 2};
		assertSame(bytes, new SwitchFactory(0).apply(bytes));
	}

	/**
	 * The duration round-trips through the node info, and the empty insets report themselves
	 * consumed.
	 */
	@Test
	public void contentChangeDurationAndInsets() {
		AccessibilityNodeInfo info = new AccessibilityNodeInfo();
		SwitchFactory.setMinContentChangeDuration(info, Duration.ofMillis(250));
		assertEquals(Duration.ofMillis(250), SwitchFactory.getMinContentChangeDuration(info));
		assertTrue(SwitchFactory.emptyWindowInsets().isConsumed());
	}
}
