// Stand-in for the Flutter engine's channels and codecs: the codecs are markers, as messages pass as objects.
package channels

import engine.BinaryMessenger
import messaging.Messenger

class JsonCodec private constructor() {
    companion object {
        @JvmField
        val INSTANCE = JsonCodec()
    }
}

class StandardCodec private constructor() {
    companion object {
        @JvmField
        val INSTANCE = StandardCodec()
    }
}

class MethodChannel(val messenger: BinaryMessenger?, val name: String, val codec: Any?, val taskQueue: Any?) {
    fun setHandler(handler: (Any?, (Any?) -> Unit) -> Unit) = messenger!!.setMessageHandler(name, handler)
}

class MessageChannel(val messenger: Messenger, val name: String, val codec: Any?, val taskQueue: Any?) {
    fun send(message: Any?, reply: ((Any?) -> Unit)?) = messenger.send(name, message, reply)
}
