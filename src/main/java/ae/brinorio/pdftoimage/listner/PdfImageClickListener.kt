package ae.brinorio.pdftoimage.listner

/**
 * Told by PdfImageAdapter when the user taps a page: the page's image file and its index.
 */
interface PdfImageClickListener {
    fun onPdfItemClicked(imagePath: String, imageIndex: Int)
}
