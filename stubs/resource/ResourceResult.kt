// Stand-in for the image loader's drawable resource.
package resource

import android.graphics.drawable.Drawable

class ResourceResult(private val drawable: Drawable) {
    fun get() = drawable
}
