package sources

/** An opened document's descriptor and renderer, as the registry receives them. */
class PdfDocumentSource(val descriptor: Any, val renderer: Any)
