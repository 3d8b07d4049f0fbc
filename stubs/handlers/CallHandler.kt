// Stand-in for the Flutter engine's method call handler: keeps each call and answers not implemented.
package handlers

import app.work.bridge.ValueHolder

class CallHandler(val kind: Int, val holder: ValueHolder) : (Any?, (Any?) -> Unit) -> Unit {
    val calls = ArrayList<Any?>()

    override fun invoke(call: Any?, reply: (Any?) -> Unit) {
        calls.add(call)
        reply(null)
    }
}
