// Stand-in for the media library's event message.
package metadata

class EventMessage(val schemeId: String, val value: String?, val durationMs: Long, val id: Long, val messageData: ByteArray)
