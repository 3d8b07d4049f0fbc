// Stand-in for WorkManager's database, on an in-memory SQLite database with its worktag table.
package androidx.work.impl

import android.database.sqlite.SQLiteDatabase

abstract class WorkDatabase(@JvmField val database: SQLiteDatabase) {
    fun b() = check(database.isOpen) { "Cannot access database on a closed database." }
}

class WorkDatabase_Impl : WorkDatabase(SQLiteDatabase.create(null)) {
    init {
        // Only the worktag table exists here, unlike WorkManager's full schema.
        database.execSQL("CREATE TABLE IF NOT EXISTS worktag(tag TEXT NOT NULL, work_spec_id TEXT NOT NULL)")
    }
}
