// Stand-in for the RPC library's argument checks.
package guards

object Guards {
    @JvmStatic
    fun checkNotNull(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }
}
