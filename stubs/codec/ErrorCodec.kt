// Stand-in for the platform channel's error encoder.
package codec

import errors.ErrorInfo

object ErrorCodec {
    @JvmStatic
    fun encode(error: ErrorInfo?): HashMap<String, Any?>? = error?.let { hashMapOf("code" to it.code, "message" to it.message) }
}
