/*
 * Shows a PDF inside a bound layout, taking its bytes either from a URL or from a Base64 string.
 * Construction binds the view and starts loading at once. The document is written to a cache file
 * on the IO dispatcher, then handed to the PDF viewer on the main thread, and the callback gets
 * true before this work and false after it. Next and previous buttons move through the pages, and
 * their visibility is worked out again from the viewer's current page and page count. onCleared
 * recycles the viewer and deletes the file, and a load that finishes after that runs the same
 * cleanup.
 */
package ae.gov.belvatro.journeyflow.utils

import ae.gov.telvetro.ui.ShareUtil
import ae.gov.telvetro.utils.ExifUtils
import ae.gov.belvatro.journeyflow.databinding.PdfUtilityLayoutBinding
import android.content.Context
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfUtility(private var context: Context, pdfLayout: View, var value: String,var url:String?=null, var callback: ((available: Boolean) -> Unit)? ) {

    private lateinit var binding:PdfUtilityLayoutBinding
    private val job = Job()
    // Runs submitted work directly on the calling thread
    private val executor = Executor { r -> r.run()}
    /**
     * Because the executor runs tasks inline, a launched body starts on the caller's thread and
     * runs up to its first withContext; job lets onCleared cancel it.
     */
    private val scope = CoroutineScope(executor.asCoroutineDispatcher() + job)
    /**
     * Set by onCleared so that a load finishing later still releases the viewer and the file.
     */
    private var cleared=false
    private val TAG = this.javaClass.simpleName
    var file: File?=null
    /**
     * Passes a null url, so the Base64 branch of saveTempPdfImage is used.
     */
    constructor(context: Context, pdfLayout: View, value: String, callback:  ((available: Boolean) -> Unit)? ):this(context,pdfLayout,value,null,callback)
    /**
     * The !! makes construction fail if no binding comes back for pdfLayout.
     */
    private val viewDataBinding: ViewDataBinding =
        DataBindingUtil.bind(pdfLayout)!!

    private var clickListener:View.OnClickListener?=null

    fun setClickListener(listener:View.OnClickListener){
        this.clickListener=listener
    }

    init {
        showData()
    }

    private fun showData() {
        // For any other binding type the event is only logged, and no listeners or loading are set
        // up.
        if (viewDataBinding is PdfUtilityLayoutBinding){
            binding=viewDataBinding
            binding.pdfLayout.visibility=View.VISIBLE
            binding.next.setOnClickListener {
                showNext()
            }
            binding.previous.setOnClickListener {
                showPrevious()
            }

            binding.shareButton.setOnClickListener {
                clickListener?.onClick(it)
            }
            openPdfRenderer()
        }else{
            Log.d(TAG,"view type is not matched")
        }

    }

    private fun saveTempPdfImage(
        context: Context,
        imageData: String,
        url: String?
    ): File? {
        // A url that is empty or only whitespace counts as absent.
        if (url != null && url.trim().isNotEmpty()) {
            val bitmap = try {
                val curl=URL(url)
                ExifUtils.getBytes(curl.openStream())
            } catch (e: IOException) {
                Log.d(TAG, e.toString())
                return null
            }
            // Downloaded bytes are saved through ShareUtil under a fixed name.
            return ShareUtil.saveToCache(
                context,
                bitmap,
                null,
                "fileName.pdf"
            )
        } else {
            // Only IO failures are caught in this branch; each of them yields null.
            val decoded: ByteArray = Base64.decode(imageData, Base64.DEFAULT)
            val file = File.createTempFile(
                "image", /* prefix */
                null, /* suffix */
                context.cacheDir
            )
            val stream = try {
                FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                Log.d(TAG, e.toString())
                return null
            }
            val bo = BufferedOutputStream(stream)
            try {
                bo.write(decoded)
            } catch (e: IOException) {
                Log.d(TAG, e.toString())
                return null
            } finally {
                // Runs on success and on a failed write, so the buffer is flushed and closed and
                // the temp file is still marked for deletion.
                try {
                    bo.close()
                    file.deleteOnExit()
                } catch (e: IOException) {
                    Log.d(TAG, e.toString())
                }
            }
            return file
        }
    }


    // Loads the PDF in the background, then shows it in the viewer
    private fun openPdfRenderer() {
        // Reports true before the save begins; false follows on the main thread once the file step
        // has returned.
        callback?.invoke(true)
        scope.launch {
            file= withContext(Dispatchers.IO){
                saveTempPdfImage(context,value,url)
            }

            withContext(Dispatchers.Main){
                callback?.invoke(false)
                binding.pdfView.visibility=View.VISIBLE
                // onLoad recalculates the buttons once the viewer knows the page count.
                binding.pdfView.fromFile(file).pageFitPolicy(FitPolicy.WIDTH)
                    .defaultPage(0)
                    .swipeHorizontal(false)
                    .pageSnap(false)
                    .autoSpacing(true)
                    .pageFling(false)
                    .enableAnnotationRendering(true)
                    .onLoad { updateNavButtonsVisibility() }
                    .load()
                updateNavButtonsVisibility()
                // If onCleared ran while the file was still being saved, the viewer and the file
                // are released here.
                if(cleared){
                    closePdfRenderer()
                }
            }
        }
    }


    private fun showNext() {
        // pageInfo stays null until showPage has run once, so until then the buttons do nothing.
        pageInfo?.let { showPage(it.first + 1) }
    }

    private fun showPrevious() {
        pageInfo?.let { showPage(it.first - 1) }
    }

    private fun updateNavButtonsVisibility() {
        showPage(binding.pdfView.currentPage)
    }

    /**
     * Example: with 3 pages, index 0 hides previous and shows next, and index 2 hides next.
     */
    private fun showPage(index: Int) {
        binding.pdfView.jumpTo(index)
        val pageSize=binding.pdfView.pageCount
        pageInfo=Pair(index,pageSize)
        previousEnabled = index > 0
        nextEnabled = index + 1 < pageSize
        binding.next.visibility=if(nextEnabled)View.VISIBLE else View.GONE
        binding.previous.visibility=if(previousEnabled)View.VISIBLE else View.GONE
    }

    private fun getPageSize(psize: Int): Int {
        val dpi: Int = context.getResources().getDisplayMetrics().densityDpi
        val ppi: Int = psize * dpi / 72
        val ssize = ppi / 2.5
        return ssize.toInt()
    }

    fun onCleared() {
        // Runs inline on the caller's thread; cancelling job stops a load still in progress at its
        // next suspension point.
        scope.launch {
            closePdfRenderer()
            cleared=true
            job.cancel()
        }

    }

    private fun closePdfRenderer(){
        binding.pdfView.recycle()
        file?.delete()
    }

    /**
     * first is the current page index, second is the page count.
     */
    private var pageInfo: Pair<Int, Int>?=null
    private var previousEnabled=false
    private var nextEnabled=false

}
