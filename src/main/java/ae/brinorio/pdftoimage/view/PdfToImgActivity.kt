/*
 * Shows a PDF's pages as images in a two-column grid, lets the user select some, and returns the
 * selected image paths to the caller. It reads the PDF URI, a title and a selection limit from
 * string intent extras, then asks PdfViewModel for the page images. When the view model publishes
 * the page image paths, an adapter is built. Adapter clicks add paths to the view model's
 * selection, and confirm hands that selection back as the result. On destroy, the view model is
 * told to delete the images that were not selected.
 */
package ae.brinorio.pdftoimage.view

import ae.brinorio.pdftoimage.R
import ae.brinorio.pdftoimage.adapter.PdfImageAdapter
import ae.brinorio.pdftoimage.databinding.PdfToImgActivityBinding
import ae.brinorio.pdftoimage.listner.PdfImageClickListener
import ae.brinorio.pdftoimage.viewmodel.PdfViewModel
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import java.io.Serializable
import kotlin.properties.Delegates

class PdfToImgActivity : AppCompatActivity(), PdfImageClickListener {
    private lateinit var binding: PdfToImgActivityBinding
    lateinit var pdfImageAdapter: PdfImageAdapter
    private lateinit var pdfViewModel: PdfViewModel
    /**
     * Delegates.notNull throws if this is read before onCreate assigns it.
     */
    var maxCount by Delegates.notNull<Int>()

    var pdfPath: String=""
    var title:String=""
    companion object {
        val MAX_COUNT = "MAX_COUNT"
        val PDF_PATH = "PDF_PATH"
        val PDF_FILE_PATH = "FILE_PATH"
        val TITLE = "TITLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_to_img)
        pdfViewModel = ViewModelProvider(this).get(PdfViewModel::class.java)
        binding.activity = pdfViewModel
        supportActionBar?.hide()
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        pdfPath = intent.getStringExtra(PDF_PATH)?:""
        // A missing or blank PDF_PATH extra crashes the activity instead of showing an empty
        // screen.
        if (pdfPath.isBlank()){
            throw RuntimeException("PDF_PATH can't be null or empty!")
        }

        // The limit arrives as a string: if it is absent the limit is 0, and a non-numeric value
        // such as "two" throws NumberFormatException.
        maxCount=intent.getStringExtra(MAX_COUNT)?.toInt()?:0
        title=intent.getStringExtra(TITLE)?:""
        binding.customTitle.text=title
        if (pdfPath.isNotEmpty()) {
            binding.progressBar.visibility = View.VISIBLE
            setRecyclerViewObserver()
            binding.confirm.setOnClickListener {
                closeButtonEventForPagePath()
            }
        }
    }

    private fun closeButtonEventForPagePath() {
        if(pdfViewModel.imagePathFromList.isNotEmpty()){
            // The result reuses the activity's own launching intent, so the caller gets back its
            // original extras plus FILE_PATH.
            intent.putExtra(PDF_FILE_PATH, pdfViewModel.imagePathFromList as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }else{
            Toast.makeText(applicationContext, "Select Image First", Toast.LENGTH_SHORT).show()
        }

    }

    private fun setRecyclerViewObserver() {
        // Each emission builds a new adapter over the new list. If building it throws, the
        // exception is only printed and the progress bar stays visible.
        pdfViewModel.pageImagePaths.observe(this, { imagePathStringArrayList ->
            try {
                pdfImageAdapter = PdfImageAdapter(this, maxCount, imagePathStringArrayList, this)
                val linearLayoutManager =
                    GridLayoutManager(this, 2)
                binding.recyclerview.layoutManager = linearLayoutManager
                binding.recyclerview.adapter = pdfImageAdapter
                binding.progressBar.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        pdfViewModel.getImageArrayListFromPdf(this, Uri.parse(pdfPath))
    }

    /**
     * Only the path is forwarded to the view model and the index is ignored.
     */
    override fun onPdfItemClicked(imagePath: String, imageIndex: Int) {
        pdfViewModel.setImagePathToList(imagePath)
    }

    override fun onDestroy() {
        super.onDestroy()
        pdfViewModel.deleteUnSelectedImages()
    }
}
