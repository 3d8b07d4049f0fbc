// Stand-in for the image loader's resource encoder types.
package encoding

import java.io.File

class EncodeOptions

interface ResourceEncoder {
    fun getEncoderType(options: EncodeOptions?): Int

    fun encodeResource(value: Any?, file: File?, options: EncodeOptions?): Boolean
}
