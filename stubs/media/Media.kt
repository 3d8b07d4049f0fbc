// Stand-in for the media library's format, flag set and MIME type helpers.
package media

import android.util.SparseBooleanArray

class MediaUpdate

class FlagSet(vararg set: Int) {
    val flags = SparseBooleanArray()

    init {
        set.forEach { flags.put(it, true) }
    }

    fun flagAt(index: Int) = flags.keyAt(index)
}

object MimeTypeUtil {
    /**
     * This stub only lowercases; the media library's normalizer leaves case alone and instead maps
     * a few aliases such as audio/x-flac.
     */
    @JvmStatic
    fun normalize(mimeType: String?) = mimeType?.lowercase()
}

class TrackFormatBuilder {
    var id: String? = null
    var sampleMimeType: String? = null
    var selectionFlags = 0
    var language: String? = null
    var accessibilityChannel = 0
    var initializationData: List<ByteArray>? = null
}

class TrackFormat(builder: TrackFormatBuilder) {
    val id = builder.id
    val sampleMimeType = builder.sampleMimeType
    val selectionFlags = builder.selectionFlags
    val language = builder.language
    val accessibilityChannel = builder.accessibilityChannel
    val initializationData = builder.initializationData
}
