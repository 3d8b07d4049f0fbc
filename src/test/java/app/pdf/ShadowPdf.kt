/*
 * Robolectric shadows replace the renderer and its page so tests run without native PDF support;
 * the renderer keeps its input to report its state at close, and the page only records that it was
 * closed.
 */
package app.pdf

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The host's stand-in for the native PDF renderer, which Robolectric lacks: opens pages and records its close. */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    lateinit var real: PdfRenderer
    lateinit var input: ParcelFileDescriptor
    /**
     * Null until close runs; then true only if the input descriptor was still valid at that
     * moment.
     */
    var inputOpenAtClose: Boolean? = null

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        this.input = input
    }

    /**
     * Builds a real Page through its two-argument constructor by reflection, and ShadowPdfPage
     * intercepts that constructor, so no native page opens.
     */
    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, real),
        ClassParameter.from(Int::class.javaPrimitiveType, index)
    )

    @Implementation
    fun close() {
        inputOpenAtClose = input.fileDescriptor.valid()
    }
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfPage {
    var closed = false

    /**
     * Empty so that constructing a page never reaches native code.
     */
    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) {}

    @Implementation
    fun close() {
        closed = true
    }
}
