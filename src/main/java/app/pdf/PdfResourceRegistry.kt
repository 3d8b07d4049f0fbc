/*
 * Tracks open PDF documents and pages in the inherited resources map under random UUID keys. Both
 * open methods store and return a new entry, and release closes and removes it. A kind of 0 must
 * hold only documents and any other kind only pages, or the cast in release throws
 * ClassCastException.
 */
package app.pdf

import registry.ResourceRegistry
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.util.UUID
import model.PdfDocument
import model.PdfPage
import sources.PdfDocumentSource

class PdfResourceRegistry(val kind: Int) : ResourceRegistry(5) {
    fun openDocument(source: PdfDocumentSource): PdfDocument {
        val id = UUID.randomUUID().toString()
        val descriptor = source.descriptor as ParcelFileDescriptor
        val renderer = source.renderer as PdfRenderer
        val document = PdfDocument(id, renderer, descriptor)
        // The same UUID string is the document's own id and its map key.
        resources[id] = document
        return document
    }

    fun openPage(documentId: String, page: PdfRenderer.Page): PdfPage {
        val id = UUID.randomUUID().toString()
        val pdfPage = PdfPage(id, documentId, page)
        resources[id] = pdfPage
        return pdfPage
    }

    override fun release(id: String) {
        // kind 0 holds documents, any other kind holds pages
        when (kind) {
            0 -> {
                val resource = lookup(id) as PdfDocument
                resource.renderer.close()
                resource.descriptor.close()
                // Removal runs after both closes, so if either close throws, the entry stays
                // registered.
                resources.remove(id)
            }

            else -> {
                (lookup(id) as PdfPage).page.close()
                resources.remove(id)
            }
        }
    }
}
