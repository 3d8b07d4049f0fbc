// Stand-in for the Flutter engine's messenger: delivers a channel's messages to the handler set for it, in process.
package messaging

import engine.BinaryMessenger

class Messenger : BinaryMessenger {
    val handlers = HashMap<String, (Any?, (Any?) -> Unit) -> Unit>()

    override fun send(channel: String, message: Any?, reply: ((Any?) -> Unit)?) {
        val handler = handlers[channel]
        if (handler == null) reply?.invoke(null) else handler(message, reply ?: {})
    }

    override fun setMessageHandler(channel: String, handler: (Any?, (Any?) -> Unit) -> Unit) {
        handlers[channel] = handler
    }
}
