// Stand-in for the media library's assertions, parsable byte array and indexed DRM event task.
package util

import android.util.Pair
import app.work.bridge.ValueHolder
import playlist.PipelineTask

object Assertions {
    @JvmStatic
    fun checkArgument(expression: Boolean, message: String) = require(expression) { message }
}

class ParsableBytes(private val data: ByteArray) {
    private var position = 0

    fun bytesLeft() = data.size - position

    fun readUnsignedByte() = data[position++].toInt() and 0xFF

    fun readInt() = (readUnsignedByte() shl 24) or (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readBytes(length: Int) = data.copyOfRange(position, position + length).also { position += length }
}

class IndexedTask(holder: ValueHolder, sessionKey: Pair<*, *>, val code: Int, val variant: Int) : PipelineTask(holder, sessionKey) {
    override fun run() = listener.dispatchDrmEvent(windowIndex, periodId, code)
}
