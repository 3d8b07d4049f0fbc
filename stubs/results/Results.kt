// Stand-in for the Flutter engine's result types.
package results

class ResultPayload

interface ResultCallback {
    fun success(result: Any?)

    fun error(code: String, message: String?, details: Any?)

    fun notImplemented()
}
