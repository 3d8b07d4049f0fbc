/*
 * Selects behaviour by an integer kind fixed at construction. In createExtractorConstructor, kind
 * 23 picks the FLAC extractor and any other kind the MIDI one. In d(), kinds 25 to 28 pick which
 * fresh container comes back. In apply(), kinds 1 and 2 pick whether field b or c is read from the
 * argument. get() ignores the kind and builds a video frame processor factory by reflection, and
 * the static helpers wrap accessibility timing and window-inset platform calls.
 */
package app.transport;

import H0.n_2;

import J3.p_2;
import J3.q_2;

import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

import c0.c0_2;

import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.TreeSet;

import v3.g_2;
import v3.o_2;

/*
Stateless factory whose behavior is chosen by the kind.
*/
public final class SwitchFactory implements ViewMatcher, g_2, o_2, J2.e_2, q_2 {
	/**
	 * Set once in the constructor; each switch below sends any kind it does not list to its
	 * default branch.
	 */
	public final int kind;

	public SwitchFactory(int kind) {
		this.kind = kind;
	}

	@Override
	public boolean matches(View view) {
		// View.hasFocus is true when this view or one of its descendants holds focus, so a focused
		// container also matches.
		return view.hasFocus();
	}

	/**
	 * Both branches resolve classes by name, so a missing optional decoder module reaches the
	 * caller as ClassNotFoundException. The FLAC constructor takes one int argument while the MIDI
	 * constructor takes none, so callers must pass arguments to match.
	 */
	public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		switch(this.kind) {
			case 23:
				// The FLAC extractor is only usable when its native library is available
				return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))
						? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(n_2.class).getConstructor(int.class)
						: null;
			default:
				return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(n_2.class).getConstructor();
		}
	}

	@Override
	public Object get() {
		// Every failure, including a missing class or a null build result, is caught by the broad
		// catch and rethrown as IllegalStateException wrapping the cause.
		try {
			Class builderClass = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
			Constructor constructor = builderClass.getConstructor();
			Object builder = constructor.newInstance();
			Object factory = builderClass.getMethod("build").invoke(builder);
			return (c0_2)Objects.requireNonNull(factory);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}


	@Override
	public Object d() {
		// Each call returns a new empty container: 26 gives a sorted set, 27 an insertion-ordered
		// set, 28 a deque and any other kind a list.
		switch(this.kind) {
			case 25:
				return new p_2(true);
			case 26:
				return new TreeSet();
			case 27:
				return new LinkedHashSet();
			case 28:
				return new ArrayDeque();
			default:
				return new ArrayList();
		}
	}

	@Override
	public Object apply(Object value) {
		switch (kind){
			case 1:
				return ((d1.a_2)value).b;
			case 2:
				return ((d1.a_2)value).c;

			default:
				// Every kind other than 1 or 2 expects a byte array, and any other argument type
				// fails with ClassCastException.
				return TransportClientModule.b((byte[])value);
		}
	}

	public static void setMinContentChangeDuration(AccessibilityNodeInfo info, Duration duration) {
		info.setMinDurationBetweenContentChanges(duration);
	}

	public static WindowInsets emptyWindowInsets() {
		// Returns the shared platform constant for already consumed insets rather than building a
		// new object.
		return WindowInsets.CONSUMED;
	}

	public static Duration getMinContentChangeDuration(AccessibilityNodeInfo info) {
		return info.getMinDurationBetweenContentChanges();
	}
}
