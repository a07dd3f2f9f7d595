/*
 * Turns in-memory bitmaps into files in the app cache: rotated copies, PDFs written under a pdf
 * folder, and JPEG files under an images folder. Each PDF path builds a PdfDocument with one page
 * per bitmap, sized to that bitmap, and draws the bitmap at the origin. It then writes the
 * document to a file named from a fixed prefix, the current time in milliseconds and a fixed
 * suffix, and closes it. The methods share no state, and null entries in the input lists are
 * skipped.
 */
package ae.gov.belvatro.journeyflow.component.digitalprint

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.pdf.PdfDocument
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object DigitalPrintUtils {
    /**
     * Builds a new filtered bitmap from the whole source through a rotation matrix, and
     * createBitmap sizes the result to the rotated bounds, so a 200x100 source at angle 90 becomes
     * 100x200.
     */
    fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            source,
            0,
            0,
            source.width,
            source.height,
            matrix,
            true
        )
    }

    /**
     * Returns the target file even when writeTo throws IOException, because that exception is only
     * printed.
     */
    suspend fun convertBitmapsToPdf(context: Context, bitmaps: ArrayList<Bitmap?>): File {
        val pdfDocument = PdfDocument()
        for (currentBitmap in bitmaps) {
            // The page number is the bitmap's first position in the list plus one, so for [null,
            // a, b] the pages are numbered 2 and 3.
            currentBitmap?.let { bitmap ->
                val pageInfo: PdfDocument.PageInfo = PdfDocument.PageInfo.Builder(
                    bitmap.width,
                    bitmap.height,
                    bitmaps.indexOf(bitmap) + 1
                ).create()
                // startPage and finishPage must be paired for each page before the next page
                // starts, and the page canvas is only drawn on between them.
                val page: PdfDocument.Page = pdfDocument.startPage(pageInfo)
                val canvas: Canvas = page.canvas
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
                pdfDocument.finishPage(page)
            }
        }
        val dir = File(context.cacheDir, "pdf")

        // An existing pdf folder is deleted, but File.delete removes a directory only when it is
        // empty, and mkdirs runs only if the folder is gone afterwards.
        if (dir.exists()) {
            dir.delete()
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileName = "Digital_" + System.currentTimeMillis() + "_" + "document.pdf"
        val file = File(dir, fileName)

        if (!file.exists()) {
            file.createNewFile()
        }
        try {
            pdfDocument.writeTo(file.outputStream())
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Closing releases the document, so it must come after writeTo.
        pdfDocument.close()
        return file
    }

    /**
     * The use block closes the stream even if compress throws, and the same File is returned so
     * callers can add it directly.
     */
    private fun writeBitmap(
        file: File,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat?,
        quality: Int
    ): File {
        FileOutputStream(file).use { out ->
            bitmap.compress(format, quality, out)
            out.flush()
        }
        return file
    }

    /**
     * Writes each non-null bitmap as a JPEG at quality 90 into cache/images and returns the files
     * in input order, so an empty or all-null list gives an empty result.
     */
    suspend fun convertBitmapsToImages(
        context: Context,
        bitmaps: ArrayList<Bitmap?>
    ): ArrayList<File> {
        val files = ArrayList<File>()
        val dir = File(context.cacheDir, "images")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        for (bitmap in bitmaps) {
            bitmap?.let {
                val fileName = "Digital_" + System.currentTimeMillis() + "_" + "document.jpg"
                files.add(
                    writeBitmap(File(dir, fileName), it, Bitmap.CompressFormat.JPEG, 90)
                )
            }
        }
        return files
    }

    /**
     * Single-bitmap variant that writes one page numbered 1 into cache/pdf without clearing the
     * folder and without returning the file.
     */
    suspend fun convertBitmapToPdf(context: Context, bitmap: Bitmap) {
        val pdfDocument = PdfDocument()

        lateinit var page: PdfDocument.Page
        val pageInfo: PdfDocument.PageInfo =
            PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
        page = pdfDocument.startPage(pageInfo)

        val canvas: Canvas = page.canvas
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
        pdfDocument.finishPage(page)

        val dir = File(context.cacheDir, "pdf")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        try {
            val fileName = "Digital_" + System.currentTimeMillis() + "_" + "document.pdf"
            pdfDocument.writeTo(File(dir, fileName).outputStream())
        } catch (e: IOException) {
            e.printStackTrace()
        }
        pdfDocument.close()
    }
}
