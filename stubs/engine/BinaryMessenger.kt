// Stand-in for the Flutter engine's binary messenger, an engine not rebuilt here: messages pass as objects.
package engine

interface BinaryMessenger {
    fun send(channel: String, message: Any?, reply: ((Any?) -> Unit)?)

    fun setMessageHandler(channel: String, handler: (Any?, (Any?) -> Unit) -> Unit)
}
