// Stand-in for Room's query with bound arguments.
package room

class SqlQuery(val sql: String, argCount: Int) {
    val bindings = arrayOfNulls<String>(argCount)

    fun bindNull(index: Int) {
        bindings[index - 1] = null
    }

    fun bindString(value: String, index: Int) {
        bindings[index - 1] = value
    }

    fun release() = bindings.fill(null)

    /**
     * acquire always builds a new query, unlike Room, which reuses pooled queries and takes them
     * back on release.
     */
    companion object {
        @JvmStatic
        fun acquire(sql: String, argCount: Int) = SqlQuery(sql, argCount)
    }
}
