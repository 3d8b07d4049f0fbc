// Stand-in for the media library's extractor output types and CEA caption reader.
package extractor

import media.TrackFormat
import util.ParsableBytes

interface TrackOutput {
    fun format(format: TrackFormat)

    fun sample(timeUs: Long, data: ByteArray)
}

interface OutputProvider {
    fun track(id: Int, type: Int): TrackOutput
}

object CaptionUtil {
    /** Reads cc_data: a count in the low 5 bits, one reserved byte, then three bytes per caption. */
    @JvmStatic
    fun consume(timeUs: Long, data: ParsableBytes?, outputs: Array<TrackOutput?>?) {
        // The library first parses SEI payload headers; this reads cc_data directly.
        val count = data!!.readUnsignedByte() and 0x1F
        data.readUnsignedByte()
        val captions = data.readBytes(count * 3)
        outputs!!.forEach { it!!.sample(timeUs, captions) }
    }
}
