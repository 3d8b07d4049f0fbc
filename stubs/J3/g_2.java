// Stand-in for the data transport's shrunk store function; kind 12 lists the contexts that have events.
package J3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import M2.k_2;

import java.util.ArrayList;

import v3.o_2;

public final class g_2 implements o_2 {
	public final int kind;

	public g_2(int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(Object value) {
		Cursor cursor = ((SQLiteDatabase)value).rawQuery("SELECT DISTINCT backend_name, priority FROM transport_contexts WHERE _id IN (SELECT context_id FROM events)", new String[0]);
		ArrayList contexts = new ArrayList();
		try {
			while(cursor.moveToNext()) {
				contexts.add(new k_2(cursor.getString(0), cursor.getInt(1)));
			}
		} finally {
			cursor.close();
		}
		return contexts;
	}
}
