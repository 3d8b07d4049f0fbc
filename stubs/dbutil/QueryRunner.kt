// Stand-in for Room's query helper: runs the query with its bindings, a null binding SQL NULL.
package dbutil

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import androidx.work.impl.WorkDatabase
import room.SqlQuery

object QueryRunner {
    /**
     * maybeCopy is ignored here; Room may copy the cursor into memory.
     */
    @JvmStatic
    fun query(database: WorkDatabase?, query: SqlQuery, maybeCopy: Boolean): Cursor =
        database!!.database.rawQueryWithFactory({ _, driver, table, program ->
            query.bindings.forEachIndexed { index, value ->
                if (value == null) program.bindNull(index + 1) else program.bindString(index + 1, value)
            }
            SQLiteCursor(driver, table, program)
        }, query.sql, null, "")
}
