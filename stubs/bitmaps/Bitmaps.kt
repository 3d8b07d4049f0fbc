// Stand-in for the image loader's bitmap resource and its encoder.
package bitmaps

import android.graphics.Bitmap
import encoding.EncodeOptions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import pool.BitmapPool

class BitmapResource(val bitmap: Bitmap, val pool: BitmapPool?)

class ResourceCoder {
    fun encodeResource(resource: BitmapResource, file: File?, options: EncodeOptions?): Boolean = try {
        // This stub always writes PNG at 100 and ignores the options that Glide reads.
        FileOutputStream(file!!).use { resource.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: IOException) {
        false
    }
}
