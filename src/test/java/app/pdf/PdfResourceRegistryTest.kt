/*
 * Checks that the registry hands out a distinct id per opened document or page, finds each under
 * its id, and on release closes the right objects in the right order and forgets only that entry.
 */
package app.pdf

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import sources.PdfDocumentSource

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class])
class PdfResourceRegistryTest {
    /**
     * An empty temporary file is enough, since the shadow renderer never reads PDF bytes.
     */
    private fun descriptor(): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("doc", ".pdf"), ParcelFileDescriptor.MODE_READ_ONLY)

    @Test
    fun opensAndReleasesADocument() {
        val registry = PdfResourceRegistry(0)
        val input = descriptor()
        val renderer = PdfRenderer(input)
        val document = registry.openDocument(PdfDocumentSource(input, renderer))
        val other = registry.openDocument(PdfDocumentSource(descriptor(), PdfRenderer(descriptor())))
        assertNotEquals(document.id, other.id)
        assertSame(document, registry.lookup(document.id))

        // Releasing a document must close its renderer while the descriptor is still valid, and
        // then close the descriptor; the shadow records that validity at renderer close.
        registry.release(document.id)
        assertEquals(true, Shadow.extract<ShadowPdfRenderer>(renderer).inputOpenAtClose)
        assertFalse(input.fileDescriptor.valid())
        assertNull(registry.lookup(document.id))
        // The other document stays registered, so release removes only the given id.
        assertSame(other, registry.lookup(other.id))
    }

    @Test
    fun opensAndReleasesAPage() {
        val registry = PdfResourceRegistry(1)
        val page = PdfRenderer(descriptor()).openPage(0)
        // Works without any document registered under that id, and the page keeps the given
        // document id as it is.
        val pdfPage = registry.openPage("document", page)
        assertSame(pdfPage, registry.lookup(pdfPage.id))
        assertEquals("document", pdfPage.documentId)

        registry.release(pdfPage.id)
        assertTrue(Shadow.extract<ShadowPdfPage>(page).closed)
        assertNull(registry.lookup(pdfPage.id))
    }

    /**
     * Two strings in place of a descriptor and renderer make the cast fail, and the finally block
     * checks that the failure leaves nothing registered, so the cast happens before insertion.
     */
    @Test(expected = ClassCastException::class)
    fun sourceOfOtherTypesRegistersNothing() {
        val registry = PdfResourceRegistry(0)
        try {
            registry.openDocument(PdfDocumentSource("descriptor", "renderer"))
        } finally {
            assertTrue(registry.resources.isEmpty())
        }
    }
}
