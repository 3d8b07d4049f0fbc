// Stand-in for the data transport's shrunk store function; kind 3 reads the dropped-event rows into client metrics.
package R2;

import android.database.Cursor;

import app.work.bridge.h_2;

import d1.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import v3.o_2;

public final class b_2 implements o_2 {
	public final T2.i_2 store;
	public final Map map;
	public final h_2 builder;
	public final int kind;

	public b_2(T2.i_2 store, Map map, h_2 builder, int kind) {
		this.store = store;
		this.map = map;
		this.builder = builder;
		this.kind = kind;
	}

	@Override
	public Object apply(Object value) {
		Cursor cursor = (Cursor)value;
		while(cursor.moveToNext()) {
			((List)map.computeIfAbsent(cursor.getString(0), source -> new ArrayList())).add(new a_2(P2.c_2.values()[cursor.getInt(1)], cursor.getLong(2)));
		}
		for(Object source : map.keySet()) {
			((List)builder.o).add(new a_2(source, map.get(source)));
		}
		return new P2.a_2(builder);
	}
}
