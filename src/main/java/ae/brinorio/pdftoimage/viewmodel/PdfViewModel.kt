package ae.brinorio.pdftoimage.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

/**
 * Turns a PDF's pages into PNG files (Android's PdfRenderer, off the main thread) and keeps the
 * pages that the user has chosen.
 */
class PdfViewModel : ViewModel() {

    /** The image files of all the pages, in page order, posted once the PDF is rendered. */
    val pageImagePaths = MutableLiveData<ArrayList<String>>()

    /** The chosen pages' image files, in the order they were chosen. */
    val imagePathFromList = ArrayList<String>()

    private var allImagePaths = ArrayList<String>()

    /** Renders each page of the PDF at [uri] to a PNG in the cache and posts their paths. */
    fun getImageArrayListFromPdf(context: Context, uri: Uri) {
        val appContext = context.applicationContext
        thread {
            val paths = ArrayList<String>()
            try {
                val dir = File(appContext.cacheDir, "pdftoimage").apply { mkdirs() }
                appContext.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
                    PdfRenderer(descriptor).use { renderer ->
                        for (index in 0 until renderer.pageCount) {
                            renderer.openPage(index).use { page ->
                                // Twice the page's size in points, on white, as the page is shown.
                                val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                                bitmap.eraseColor(Color.WHITE)
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                val file = File(dir, "page_${System.currentTimeMillis()}_$index.png")
                                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                                bitmap.recycle()
                                paths.add(file.absolutePath)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("PdfViewModel", "Unable to render $uri", e)
            }
            allImagePaths = paths
            pageImagePaths.postValue(paths)
        }
    }

    /** A tap on a page chooses it, a second tap leaves it out again. */
    fun setImagePathToList(imagePath: String) {
        if (!imagePathFromList.remove(imagePath)) {
            imagePathFromList.add(imagePath)
        }
    }

    /** Deletes the image files of the pages that were not chosen. */
    fun deleteUnSelectedImages() {
        allImagePaths.filter { it !in imagePathFromList }.forEach { File(it).delete() }
    }
}
