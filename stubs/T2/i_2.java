// Stand-in for the data transport's shrunk SQLite event store.
package T2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import v3.o_2;

public final class i_2 {
	public final Clock o;
	public final Settings q;
	private SQLiteDatabase database;

	public i_2(Clock o, Settings q) {
		this.o = o;
		this.q = q;
	}

	public interface Clock {
		long getTime();
	}

	public static final class Settings {
		public final long d;

		public Settings(long d) {
			this.d = d;
		}
	}

	public synchronized SQLiteDatabase a() {
		if(database == null) {
			// This stub keeps its tables in an in-memory database made on first use, unlike the
			// real store, which opens its database through a schema-managing SQLiteOpenHelper.
			database = SQLiteDatabase.create(null);
			database.execSQL("CREATE TABLE events(context_id INTEGER, transport_name TEXT, timestamp_ms INTEGER)");
			database.execSQL("CREATE TABLE transport_contexts(_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER)");
			database.execSQL("CREATE TABLE log_event_dropped(log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
			database.execSQL("CREATE TABLE global_log_event_state(last_metrics_upload_ms INTEGER)");
			database.execSQL("INSERT INTO global_log_event_state VALUES (0)");
		}
		return database;
	}

	public void n(int count, P2.c_2 reason, String transportName) {
		SQLiteDatabase database = a();
		database.execSQL("INSERT INTO log_event_dropped SELECT ?1, ?2, 0 WHERE NOT EXISTS (SELECT 1 FROM log_event_dropped WHERE log_source = ?1 AND reason = ?2)", new Object[] {transportName, reason.ordinal()});
		database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?3 WHERE log_source = ?1 AND reason = ?2", new Object[] {transportName, reason.ordinal(), count});
	}

	public static Object q(Cursor cursor, o_2 function) {
		try {
			return function.apply(cursor);
		} finally {
			cursor.close();
		}
	}

	public Object g(o_2 function) {
		SQLiteDatabase database = a();
		database.beginTransaction();
		try {
			Object result = function.apply(database);
			database.setTransactionSuccessful();
			return result;
		} finally {
			database.endTransaction();
		}
	}
}
