/*
 * Pairs an open renderer with its descriptor under an id, and ties each page to its document's id.
 */
package model

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor

class PdfDocument(val id: String, val renderer: PdfRenderer, val descriptor: ParcelFileDescriptor)

class PdfPage(val id: String, val documentId: String, val page: PdfRenderer.Page)
