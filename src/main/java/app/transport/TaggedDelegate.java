/*
 * Adapts a single payload object to many callback interfaces. The constructor stores an integer
 * kind and an untyped payload, and each interface method casts the payload to the type it needs,
 * using kind only where one method serves several roles. The work covers view class matching,
 * dispatch to in-app messaging components, SQLite upkeep of logged and dropped transport events,
 * an HTTP POST of gzip JSON, video refresh timing, sample index math and player listener dispatch.
 * The two final fields are the only state, and a kind paired with the wrong payload type fails
 * with ClassCastException at the cast.
 */
package app.transport;

import C0.p_2;

import F0.x_2;

import H0.s_2;

import J3.q_2;
import J3.v_2;

import L2.n_2;

import R1.y_2;

import R3.j_2;

import T2.i_2;

import app.work.bridge.h_2;
import app.work.bridge.l_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Display;
import android.view.View;

import c0.E_2;
import c0.L_2;
import c0.U_2;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import f0.k_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import v3.g_2;
import v3.o_2;

import w3.C_2;
import w3.S_2;
import w3.w_2;
import w3.z_2;

/*
Shared callback holder: the kind selects which behavior runs on the payload.
*/
public final class TaggedDelegate implements ViewMatcher, p_2, M4.f, ProgramaticContextualTriggers.Listener, MetricsLoggerClient.EngagementMetricsLoggerInterface, q_2, H0.f, U2.b_2, q0.p_2, g_2, R4.b_2, Deferred.DeferredHandler, f0.d_2, o_2, k_2 {
	public final int kind;
	/**
	 * Its real type depends on kind and on which interface method is called; every method casts it
	 * without checking.
	 */
	public final Object payload;

	public TaggedDelegate(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public boolean matches(View view) {
		// The payload is an array of classes, and the view matches if it is an instance of any of
		// them, subclasses included; an empty array matches nothing.
		Class[] classes = (Class[])this.payload;
		for(int index = 0; index < classes.length; index++) {
			if(classes[index].isInstance(view)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void accept(Object value) {
		// Kinds 16 to 18 forward the value to in-app messaging components; every other kind hands
		// it to the payload's a method.
		switch(this.kind) {
			case 16:
				FirebaseInAppMessaging inAppMessaging = (FirebaseInAppMessaging)this.payload;
				FirebaseInAppMessaging.a(inAppMessaging, (TriggeredInAppMessage)value);
				return;
			case 17:
				((AnalyticsEventsManager)this.payload).updateContextualTriggers((j_2)value);
				return;
			case 18:
				((TestDeviceHelper)this.payload).processCampaignFetch((j_2)value);
				return;
			default:
				((z_2)this.payload).a((d1.a_2)value);
		}
	}

	@Override
	public Object apply(Object value) {
		// Only checks that the payload is non-null and of the expected type; the input comes back
		// unchanged after the cast, so the payload never affects the result.
		Objects.requireNonNull((a1.k_2)this.payload);
		return (a1.q_2)value;
	}

	@Override
	public Object b() {
		// Each store branch runs its SQL inside a transaction and marks it successful only after
		// every statement has run; if one throws, endTransaction in the finally block rolls the
		// work back.
		switch(this.kind) {
			case 10: {
				i_2 store = (i_2)this.payload;
				h_2 builder = new h_2();
				builder.n = null;
				builder.o = new ArrayList<>();
				builder.p = null;
				builder.q = "";
				HashMap map = new HashMap<>();
				SQLiteDatabase database = store.a();
				database.beginTransaction();
				P2.a_2 metrics;
				try {
					// Every dropped-event row is passed with a callback built from the store, map
					// and builder, and whatever q returns becomes the method's result.
					metrics = (P2.a_2)i_2.q(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new R2.b_2(store, map, builder, 3));
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
				return metrics;
			}
			case 11: {
				i_2 store = (i_2)this.payload;
				// The cutoff is the current time minus the window read from store.q; with a time
				// of 10,000 and a window of 3,000 the cutoff is 7,000, so rows stamped below 7,000
				// are counted and then deleted.
				long cutoff = store.o.getTime() - store.q.d;
				SQLiteDatabase database = store.a();
				database.beginTransaction();
				int deleted;
				try {
					String[] args = {String.valueOf(cutoff)};
					// Counting per transport before deleting lets each group be recorded as
					// dropped with reason MESSAGE_TOO_OLD; deleting first would leave nothing to
					// count.
					Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
					try {
						while(cursor.moveToNext()) {
							int count = cursor.getInt(0);
							String transportName = cursor.getString(1);
							store.n(count, P2.c_2.MESSAGE_TOO_OLD, transportName);
						}
					} finally {
						cursor.close();
					}
					// Reuses the same cutoff argument, so the delete targets the rows the count
					// query matched within this transaction.
					deleted = database.delete("events", "timestamp_ms < ?", args);
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
				// The number of deleted rows is returned boxed as an Integer.
				return deleted;
			}
			case 12: {
				i_2 store = ((S2.j_2)this.payload).i;
				SQLiteDatabase database = store.a();
				database.beginTransaction();
				try {
					// Clearing the counts and stamping the upload time in one transaction means
					// the counts are never cleared without the time being recorded.
					database.compileStatement("DELETE FROM log_event_dropped").execute();
					database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.o.getTime()).execute();
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
				return null;
			}
			// Each transport context returned by the query is handed to N with a second argument of 1.
			default: {
				h_2 holder = (h_2)this.payload;
				for(M2.k_2 context : (Iterable<M2.k_2>)((i_2)holder.o).g(new J3.g_2(12))) {
					((l_2)holder.p).N(context, 1, false);
				}
				return null;
			}
		}
	}

	/**
	 * Builds one entry per track in the group, each with that track's support flag, so supports
	 * must be at least group.a long or the loop throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public S_2 c(int index, U_2 group, int[] supports) {
		C0.l_2 params = (C0.l_2)this.payload;
		int initialCapacity = 4;
		w3.q_2.c("initialCapacity", initialCapacity);
		Object[] entries = new Object[initialCapacity];
		int size = 0;

		for(int trackIndex = 0; trackIndex < group.a; ++trackIndex) {
			C0.i_2 entry = new C0.i_2(index, group, trackIndex, params, supports[trackIndex]);
			int newSize = size + 1;
			// Grows the array when it is full, using a length from w_2.d given the current length
			// and the needed size; with five tracks, the fifth entry outgrows the initial four
			// slots.
			if(entries.length < newSize) {
				entries = Arrays.copyOf(entries, w_2.d(entries.length, newSize));
			}

			entries[size] = entry;
			size = newSize;
		}

		// The count goes along with the array because the array may hold unused trailing slots.
		return C_2.l(size, entries);
	}

	@Override
	public Object d() {
		switch(this.kind) {
			// Kind 6 calls a no-argument constructor; every other kind passes the class to v_2.a.a
			// and wraps any failure in a RuntimeException.
			case 6:
				Constructor constructor = (Constructor)this.payload;

				try {
					return constructor.newInstance();
				} catch (InstantiationException e) {
					throw new RuntimeException("Failed to invoke constructor \'" + M3.c_2.b(constructor) + "\' with no args", e);
				} catch (InvocationTargetException e) {
					// Unwraps the target exception so the reported cause is what the constructor
					// itself threw.
					throw new RuntimeException("Failed to invoke constructor \'" + M3.c_2.b(constructor) + "\' with no args", e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
				}
			default:
				Class type = (Class)this.payload;

				try {
					return v_2.a.a(type);
				} catch (Exception e) {
					throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
				}
		}
	}

	/**
	 * Posts one encoded batch and returns a result holding a status code, an optional redirect URL
	 * and a wait value. A connection failure while writing becomes 500, any other encoding or
	 * write failure becomes 400, and redirects are handed back for the caller to follow.
	 */
	public K2.b_2 sendRequest(l_2 request) throws IOException {
		K2.c_2 backend = (K2.c_2)this.payload;
		URL url = (URL)request.o;
		String tag = y_2.z("CctTransportBackend");
		if(Log.isLoggable(tag, Log.INFO)) {
			Log.i(tag, String.format("Making request to: %s", url));
		}
		HttpURLConnection connection = (HttpURLConnection)url.openConnection();
		// The connect timeout is fixed at 30 seconds, while the read timeout comes from the
		// backend configuration.
		connection.setConnectTimeout(30000);
		connection.setReadTimeout(backend.g);
		connection.setDoOutput(true);
		// Automatic redirects are off because the 301, 302 and 307 branch below returns Location
		// to the caller instead.
		connection.setInstanceFollowRedirects(false);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
		connection.setRequestProperty("Content-Encoding", "gzip");
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setRequestProperty("Accept-Encoding", "gzip");
		String apiKey = (String)request.q;
		if(apiKey != null) {
			connection.setRequestProperty("X-Goog-Api-Key", apiKey);
		}

		// The body is gzip-compressed JSON
		try(OutputStream outputStream = connection.getOutputStream();
				OutputStream stream = new GZIPOutputStream(outputStream)) {
			backend.a.encode((L2.j_2)request.p, new BufferedWriter(new OutputStreamWriter(stream)));
		} catch (ConnectException | UnknownHostException e) {
			y_2.p("CctTransportBackend", "Couldn't open connection, returning with 500", e);
			return new K2.b_2(500, null, 0L);
		} catch (EncodingException | IOException e) {
			y_2.p("CctTransportBackend", "Couldn't encode request, returning with 400", e);
			return new K2.b_2(400, null, 0L);
		}

		// An IOException from reading the status is not mapped to a code and propagates to the
		// caller.
		int responseCode = connection.getResponseCode();
		String statusTag = y_2.z("CctTransportBackend");
		if(Log.isLoggable(statusTag, Log.INFO)) {
			Log.i(statusTag, String.format("Status Code: %d", responseCode));
		}
		y_2.o("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
		y_2.o("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));

		if(responseCode == 302 || responseCode == 301 || responseCode == 307) {
			// If the header is absent, constructing the URL from null throws MalformedURLException
			// to the caller.
			String location = connection.getHeaderField("Location");
			return new K2.b_2(responseCode, new URL(location), 0L);
		}
		if(responseCode != 200) {
			return new K2.b_2(responseCode, null, 0L);
		}
		try(InputStream inputStream = connection.getInputStream();
				InputStream body = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
			// Only a 200 response gets here, and this is the only path whose result carries a
			// parsed wait value instead of 0.
			long waitMillis = n_2.a(new BufferedReader(new InputStreamReader(body))).a;
			return new K2.b_2(responseCode, null, waitMillis);
		}
	}

	public void updateRefreshRate(Display display) {
		x_2 releaseHelper = (x_2)this.payload;

		Objects.requireNonNull(releaseHelper);
		if(display != null) {
			// Turns the refresh rate into a frame period in nanoseconds and keeps 80 percent of it
			// in the second field; at 60 Hz the period is 16,666,666 and the second field
			// 13,333,332.
			releaseHelper.k = (long)(1E09 / display.getRefreshRate());
			releaseHelper.l = releaseHelper.k * 80L / 100L;
		} else {
			f0.b_2.A("VideoFrameReleaseHelper", "Unable to query display refresh rate");
			// Both fields take the same fixed value when no display is available.
			releaseHelper.k = -9223372036854775807L;
			releaseHelper.l = -9223372036854775807L;
		}
	}

	@Override
	public long g(long timeUs) {
		s_2 metadata = (s_2)this.payload;
		int sampleRate = metadata.e;
		// Converts microseconds to a sample index at the stream's rate, then passes bounds 0 and
		// the last sample index to f0.x_2.j; at 44,100 Hz, 500,000 microseconds gives sample
		// 22,050.
		long sample = (timeUs * sampleRate) / 1000000L;
		long lastSample = metadata.j - 1L;
		return f0.x_2.j(sample, 0L, lastSample);
	}

	@Override
	public Object get() {
		// Returns the payload itself, cast according to kind; nothing new is created.
		switch(this.kind) {
			case 23:
				return (l0.h_2)this.payload;
			default:
				return (C0.s_2)this.payload;
		}
	}

	@Override
	public void handle(Provider provider) {
		ProxyAnalyticsConnector connector = (ProxyAnalyticsConnector)this.payload;
		ProxyAnalyticsConnector.a(connector, provider);
	}

	@Override
	public void invoke(Object listener) {
		// The listener method is chosen by kind; kind 28 passes a value read from the player's
		// state rather than the player itself.
		switch(this.kind) {
			case 25:
				c0.C_2 sizeValue = (c0.C_2)this.payload;
				((L_2)listener).K(sizeValue);
				return;
			case 26:
				c0.e_2 attributes = (c0.e_2)this.payload;
				((L_2)listener).k(attributes);
				return;
			case 27:
				e0.c_2 cues = (e0.c_2)this.payload;
				((L_2)listener).j(cues);
				return;
			case 28:
				l0.v_2 player = (l0.v_2)this.payload;
				((L_2)listener).K(player.n.Y);
				return;
			default:
				E_2 event = (E_2)this.payload;
				((L_2)listener).h(event);
		}
	}

	@Override
	public q0.o_2 k(c0.z_2 item) {
		// Returns the same payload for every item and ignores the argument.
		return (q0.o_2)this.payload;
	}

	/**
	 * This method and the two below forward the payload and their argument unchanged to static
	 * helpers in the Firebase modules.
	 */
	@Override
	public void logEvent(byte[] bytes) {
		TransportClientModule.a((D.d_2)this.payload, bytes);
	}

	@Override
	public void onEventTrigger(String trigger) {
		ProgrammaticContextualTriggerFlowableModule.a((M4.e_2)this.payload, trigger);
	}

	@Override
	public void subscribe(M4.e_2 emitter) {
		ProgrammaticContextualTriggerFlowableModule module = (ProgrammaticContextualTriggerFlowableModule)this.payload;
		ProgrammaticContextualTriggerFlowableModule.b(module, (X4.i_2)emitter);
	}

}
