/*
 * Exercises TaggedDelegate, where the int kind and the wrapped object together decide what each
 * method does: type matching, forwarding to messaging and analytics objects, instance creation, an
 * event store's cleanup and metrics, upload scheduling, a gzip JSON HTTP backend, frame timing
 * from the display and sample seeking. Several tests drive one store or holder through several
 * kinds in turn, so the order of calls inside a test matters.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.work.bridge.h_2;
import app.work.bridge.l_2;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaggedDelegateTest {
	/**
	 * A view matches when it is an instance of any listed class; an empty array matches nothing,
	 * and listing Runnable first does not stop TextView from matching an EditText.
	 */
	@Test
	public void matchesListedClasses() {
		View text = new EditText(RuntimeEnvironment.getApplication());
		assertTrue(new TaggedDelegate(0, new Class[] {Runnable.class, TextView.class}).matches(text));
		assertFalse(new TaggedDelegate(0, new Class[] {EditText.class}).matches(new View(RuntimeEnvironment.getApplication())));
		assertFalse(new TaggedDelegate(0, new Class[0]).matches(text));
	}

	/**
	 * Kinds 16, 17 and 18 hand the accepted value to three different wrapped objects, while kind 0
	 * puts a pair's key and value into a builder's map.
	 */
	@Test
	public void acceptsByKind() {
		FirebaseInAppMessaging inAppMessaging = new FirebaseInAppMessaging();
		TriggeredInAppMessage message = new TriggeredInAppMessage();
		new TaggedDelegate(16, inAppMessaging).accept(message);
		assertEquals(List.of(message), inAppMessaging.displayed);
		// A response with two trigger names yields two contextual triggers, and its true flag
		// marks the device as a test device.
		R3.j_2 response = new R3.j_2(List.of("purchase", "level_up"), true);
		AnalyticsEventsManager events = new AnalyticsEventsManager();
		new TaggedDelegate(17, events).accept(response);
		assertEquals(2, events.contextualTriggers.size());
		TestDeviceHelper devices = new TestDeviceHelper();
		new TaggedDelegate(18, devices).accept(response);
		assertTrue(devices.testDevice);
		w3.z_2 builder = new w3.z_2();
		new TaggedDelegate(0, builder).accept(new d1.a_2("key", "value"));
		assertEquals(Map.of("key", "value"), builder.map);
	}

	/**
	 * apply returns its argument unchanged, while get and k return the wrapped object itself,
	 * ignoring k's argument.
	 */
	@Test
	public void handsBackPayloadOrValue() {
		a1.q_2 value = new a1.q_2();
		assertSame(value, new TaggedDelegate(0, new a1.k_2()).apply(value));
		l0.h_2 cast = new l0.h_2();
		assertSame(cast, new TaggedDelegate(23, cast).get());
		C0.s_2 selector = new C0.s_2();
		assertSame(selector, new TaggedDelegate(0, selector).get());
		q0.o_2 drm = new q0.o_2();
		assertSame(drm, new TaggedDelegate(0, drm).k(new c0.z_2()));
	}

	/**
	 * With the clock at 5,000,000 and a limit of 1,000,000, events whose third column is below
	 * 4,000,000 are old: 3,999,999, 100 and 3,000,000 go, while 4,000,000 stays.
	 */
	@Test
	public void storeDropsOldEventsReportsAndClearsMetrics() {
		T2.i_2 store = new T2.i_2(() -> 5_000_000L, new T2.i_2.Settings(1_000_000L));
		SQLiteDatabase database = store.a();
		database.execSQL("INSERT INTO events VALUES (1, 'cct', 3999999), (1, 'cct', 100), (2, 'fll', 3000000), (2, 'fll', 4000000)");
		// Kind 11 deletes the three old rows and returns their count; a second run finds none,
		// leaving one row.
		assertEquals(3, new TaggedDelegate(11, store).b());
		assertEquals(0, new TaggedDelegate(11, store).b());
		assertEquals(1, count(database, "SELECT COUNT(*) FROM events"));

		// Kind 10 reads the drop metrics and leaves no transaction open: one entry per backend,
		// cct with two too-old drops and fll with one.
		P2.a_2 metrics = (P2.a_2)new TaggedDelegate(10, store).b();
		assertFalse(database.inTransaction());
		assertEquals(2, metrics.logSourceMetrics.size());
		for(Object entry : metrics.logSourceMetrics) {
			d1.a_2 source = (d1.a_2)entry;
			d1.a_2 drop = (d1.a_2)((List)source.c).get(0);
			assertEquals(P2.c_2.MESSAGE_TOO_OLD, drop.b);
			assertEquals("cct".equals(source.b) ? 2L : 1L, drop.c);
		}

		// Kind 12 clears the drop table and stamps the last metrics upload with the clock's
		// 5,000,000.
		new TaggedDelegate(12, new S2.j_2(store)).b();
		assertEquals(0, count(database, "SELECT COUNT(*) FROM log_event_dropped"));
		assertEquals(5_000_000, count(database, "SELECT last_metrics_upload_ms FROM global_log_event_state"));
	}

	/**
	 * Reads the first column of the first row, so the query must return at least one row.
	 */
	private static int count(SQLiteDatabase database, String sql) {
		try(Cursor cursor = database.rawQuery(sql, null)) {
			cursor.moveToFirst();
			return cursor.getInt(0);
		}
	}

	/**
	 * Contexts cct and fll have events and get one job each, while idle has none and gets no job;
	 * the second run adds nothing, because l_2.N finds a pending job with the same id and returns.
	 */
	@Test
	public void schedulesEachContextWithEventsOnce() {
		T2.i_2 store = new T2.i_2(() -> 0L, new T2.i_2.Settings(0L));
		store.a().execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0), (2, 'fll', 1), (3, 'idle', 0)");
		store.a().execSQL("INSERT INTO events VALUES (1, 'cct', 1), (1, 'cct', 2), (2, 'fll', 3)");
		Context context = RuntimeEnvironment.getApplication();
		h_2 holder = new h_2();
		holder.o = store;
		holder.p = new l_2(context, new ComponentName(context, "UploadService"));
		new TaggedDelegate(0, holder).b();
		new TaggedDelegate(0, holder).b();
		List<JobInfo> jobs = context.getSystemService(JobScheduler.class).getAllPendingJobs();
		assertEquals(2, jobs.size());
		for(JobInfo job : jobs) {
			// Each job is a first attempt, attemptNumber 1.
			assertEquals(1, job.getExtras().getInt("attemptNumber"));
			assertFalse("idle".equals(job.getExtras().getString("backendName")));
		}
	}

	/**
	 * For the sixth track, index 5, the support value is the array's last entry, 4, and the
	 * renderer index is the 2 passed as the first argument.
	 */
	@Test
	public void buildsOneTrackInfoPerTrackPastTheFirstFour() {
		c0.U_2 group = new c0.U_2(6);
		List infos = new TaggedDelegate(0, new C0.l_2()).c(2, group, new int[] {4, 3, 2, 1, 0, 4});
		assertEquals(6, infos.size());
		C0.i_2 last = (C0.i_2)infos.get(5);
		assertEquals(5, last.track);
		assertEquals(4, last.support);
		assertEquals(2, last.renderer);
	}

	/**
	 * Its constructor sets origin, so a null origin shows the instance was made without running
	 * it.
	 */
	public static class Built {
		public final String origin;

		public Built() {
			origin = "constructor";
		}
	}

	public static class Throwing {
		public Throwing() {
			throw new IllegalStateException("refused");
		}
	}

	/**
	 * Kind 6 invokes the given constructor and wraps its exception in a RuntimeException; kind 0
	 * with a class allocates without a constructor, and fails with a message naming the class when
	 * that is impossible, as for Class.
	 */
	@Test
	public void createsInstances() throws Exception {
		assertEquals("constructor", ((Built)new TaggedDelegate(6, Built.class.getConstructor()).d()).origin);
		assertNull(((Built)new TaggedDelegate(0, Built.class).d()).origin);
		try {
			new TaggedDelegate(6, Throwing.class.getConstructor()).d();
			fail();
		} catch (RuntimeException e) {
			assertEquals("refused", e.getCause().getMessage());
		}
		try {
			new TaggedDelegate(0, Class.class).d();
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().startsWith("Unable to create instance of class java.lang.Class"));
		}
	}

	/**
	 * A local server gunzips each body and records it with the api-key header, then answers by
	 * path: 200 with a wait time, 302 with a Location, or 404.
	 */
	@Test
	public void sendsGzipJsonAndReadsTheResponse() throws Exception {
		List<String> received = new ArrayList<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			received.add(new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8));
			received.add(exchange.getRequestHeaders().getFirst("X-Goog-Api-Key"));
			byte[] body = "{\"nextRequestWaitMillis\": 1234}".getBytes(StandardCharsets.UTF_8);
			String path = exchange.getRequestURI().getPath();
			if(path.equals("/moved")) {
				exchange.getResponseHeaders().add("Location", "http://127.0.0.1/new");
			}
			// A length of -1 tells HttpServer that there is no response body.
			exchange.sendResponseHeaders(path.equals("/ok") ? 200 : path.equals("/moved") ? 302 : 404, path.equals("/ok") ? body.length : -1);
			exchange.getResponseBody().write(path.equals("/ok") ? body : new byte[0]);
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		TaggedDelegate backend = new TaggedDelegate(0, new K2.c_2(5000));
		try {
			K2.b_2 ok = backend.sendRequest(request(base + "/ok", "key"));
			assertEquals(200, ok.code);
			assertEquals(1234L, ok.waitMillis);
			// The batched event list reaches the server as the JSON object shown, and the key
			// travels in the X-Goog-Api-Key header.
			assertEquals(List.of("{\"logRequest\":[\"event\"]}", "key"), received);
			K2.b_2 moved = backend.sendRequest(request(base + "/moved", null));
			assertEquals(new URL("http://127.0.0.1/new"), moved.redirect);
			// Index 3 is the header of the second request, which had no key, so the header is
			// absent.
			assertNull(received.get(3));
			K2.b_2 missing = backend.sendRequest(request(base + "/missing", null));
			assertEquals(404, missing.code);
			// Without a body the wait time stays 0.
			assertEquals(0L, missing.waitMillis);
		} finally {
			server.stop(0);
		}
		// Binding and then closing a socket yields a port with nothing listening, so the
		// connection fails and sendRequest reports code 500 instead of throwing.
		int closedPort;
		try(ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		assertEquals(500, backend.sendRequest(request("http://127.0.0.1:" + closedPort + "/", null)).code);
	}

	/**
	 * Used only as a request, so its context and component can stay null.
	 */
	private static l_2 request(String url, String apiKey) throws Exception {
		l_2 request = new l_2(null, null);
		request.o = new URL(url);
		request.p = new L2.j_2(List.of("event"));
		request.q = apiKey;
		return request;
	}

	/**
	 * With the emulated display k is 16,666,666 ns, which is 1e9 / 60 truncated, and l is 80 % of
	 * that, 13,333,332; a null display sets k to Long.MIN_VALUE + 1.
	 */
	@Test
	public void refreshRateFromTheDisplay() {
		F0.x_2 helper = new F0.x_2();
		TaggedDelegate delegate = new TaggedDelegate(0, helper);
		delegate.updateRefreshRate(RuntimeEnvironment.getApplication().getSystemService(WindowManager.class).getDefaultDisplay());
		assertEquals(16_666_666L, helper.k);
		assertEquals(13_333_332L, helper.l);
		delegate.updateRefreshRate(null);
		assertEquals(-9223372036854775807L, helper.k);
	}

	/**
	 * At 44,100 samples per second, 1 s maps to sample 44,100; 10 s would be 441,000 and is
	 * clamped to the last sample, 99,999, and a negative time is clamped to 0.
	 */
	@Test
	public void sampleIndexIsClamped() {
		TaggedDelegate seek = new TaggedDelegate(0, new H0.s_2(44_100, 100_000L));
		assertEquals(44_100L, seek.g(1_000_000L));
		assertEquals(99_999L, seek.g(10_000_000L));
		assertEquals(0L, seek.g(-5L));
	}

	/**
	 * Kind 0 passes the analytics handle to the connector, logs bytes to the transport, and
	 * subscribes to the triggers flowable, so a later triggerEvent reaches the subscriber.
	 */
	@Test
	public void wiresTriggersLoggingAndAnalytics() {
		ProxyAnalyticsConnector connector = new ProxyAnalyticsConnector();
		new TaggedDelegate(0, connector).handle(() -> "analytics");
		assertEquals("analytics", connector.delegate);

		D.d_2 transport = new D.d_2();
		byte[] bytes = {7, 8};
		new TaggedDelegate(0, transport).logEvent(bytes);
		assertEquals(List.of(bytes), transport.events);

		ProgramaticContextualTriggers triggers = new ProgramaticContextualTriggers();
		List<Object> emitted = new ArrayList<>();
		// The proxy records the first argument of any call, which here is the emitted trigger
		// name.
		reactive.Subscriber subscriber = (reactive.Subscriber)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {reactive.Subscriber.class}, (proxy, method, args) -> emitted.add(args[0]));
		new TaggedDelegate(0, new ProgrammaticContextualTriggerFlowableModule(triggers)).subscribe(new X4.i_2(subscriber));
		triggers.triggerEvent("level_up");
		assertEquals(List.of("level_up"), emitted);
	}

	/**
	 * The proxy records each listener call as method name plus argument class; kinds 25, 26 and 27
	 * call K, k and j with their own payload, kind 28 passes the c0.C_2 held inside the l0.v_2,
	 * and kind 0 calls h.
	 */
	@Test
	public void invokesTheListenerByKind() {
		List<Object> calls = new ArrayList<>();
		c0.L_2 listener = (c0.L_2)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {c0.L_2.class}, (proxy, method, args) -> calls.add(method.getName() + args[0].getClass().getSimpleName()));
		new TaggedDelegate(25, new c0.C_2()).invoke(listener);
		new TaggedDelegate(26, new c0.e_2()).invoke(listener);
		new TaggedDelegate(27, new e0.c_2()).invoke(listener);
		new TaggedDelegate(28, new l0.v_2(new c0.C_2())).invoke(listener);
		new TaggedDelegate(0, new c0.E_2()).invoke(listener);
		assertEquals(List.of("KC_2", "ke_2", "jc_2", "KC_2", "hE_2"), calls);
	}
}
