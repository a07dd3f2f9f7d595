/*
 * Carries a file name, its accepted MIME types and a source string for viewing a PDF.
 */
package ae.gov.belvatro.journeyflow.model

data class PdfViewerModel(val fileName: String, val mimeType: List<String>, val source: String)
