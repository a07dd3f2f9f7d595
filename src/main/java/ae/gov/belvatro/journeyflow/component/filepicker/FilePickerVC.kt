/*
 * Hosts a file-upload step in which the user fills a list of upload slots from the gallery, the
 * camera or a PDF, then confirms with a done button. The fragment binds its views and view model,
 * observes the view model's LiveData to fill texts and the slot list, and parses its arguments.
 * Picks and deletions go to the view model through the adapter callbacks. Activity results are
 * routed by request code, and PDFs can detour through PdfToImgActivity, whose first image is then
 * handed to the view model like any other pick.
 */
package ae.gov.belvatro.journeyflow.component.filepicker

import ae.brinorio.pdftoimage.view.PdfToImgActivity
import ae.gov.telvetro.utils.DeviceActivityIntents
import ae.gov.telvetro.utils.FileReader
import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.filepicker.interfaces.FilePickerHandler
import ae.gov.belvatro.journeyflow.component.filepicker.models.UploadItem
import ae.gov.belvatro.journeyflow.component.filepicker.viewmodels.FilePickerViewModel
import ae.gov.belvatro.journeyflow.databinding.FilePickerVcBinding
import ae.gov.belvatro.journeyflow.fragments.JourneyBaseFragment
import ae.gov.belvatro.journeyflow.model.SourceType
import ae.gov.belvatro.journeyflow.utils.ComponentTextUtils
import ae.gov.belvatro.journeyflow.utils.ComponentUtils
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.File

class FilePickerVC : JourneyBaseFragment(), FilePickerHandler<UploadItem> {
    lateinit var viewModel: FilePickerViewModel
    lateinit var binding: FilePickerVcBinding
    lateinit var adapter: FilePickerAdapter;
    var screenTitle = "File picker"
    val items = arrayListOf<UploadItem>()
    private var maxCount = 1
    private val requestCodePdfGallery = 1010
    private val requestCodePdfConversion = 1011
    /**
     * The fragment base class is assumed to inflate this layout, and initViewModel later binds its
     * mainContainer view.
     */
    override fun getLayoutId(): Int {
        return R.layout.file_picker_vc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model and binding must exist before observeValues registers observers that read
        // them.
        initViewModel(view)
        observeValues()
        viewModel.parseArgument(arguments)
        initUI(view)
    }

    private fun initUI(view: View){
        binding.btnDone.setOnClickListener {
            viewModel.save(navigationFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        setTitle(screenTitle)
    }

    private fun initViewModel(view: View) {
        // ViewModelProvider keeps one instance per fragment store, so the freshly built
        // FilePickerViewModel is used only when none is stored yet, for example not after a
        // configuration change.
        viewModel =
            ViewModelProvider(this, VMFactory(FilePickerViewModel(requireActivity().application))).get(
                FilePickerViewModel::class.java
            )
        // The `!!` fails fast if mainContainer is not the root of a data-binding layout.
        binding = DataBindingUtil.bind(view.findViewById(R.id.mainContainer))!!

    }

    private fun observeValues() {

        viewModel.enableButton.observe(viewLifecycleOwner, Observer { binding.btnDone.isEnabled = it })

        // This relies on the adapter already having been set by the filePickerModel observer
        // below.
        viewModel.isFileUpdated.observe(viewLifecycleOwner, Observer {
            adapter.notifyDataSetChanged()
        })

        viewModel.title.observe(viewLifecycleOwner, Observer {
            screenTitle=it
            setTitle(it)
        })

        viewModel.filePickerModel.observe(viewLifecycleOwner, Observer {
            activity?.let { context ->
               adapter = FilePickerAdapter(context, it.uploadItems, this)
                binding.recyclerview.adapter = adapter
            }
        })

        viewModel.titleOb.observe(viewLifecycleOwner, Observer {
            ComponentTextUtils.setComponentTextProperties(it, binding.textViewTitle)
        })

        viewModel.detailOb.observe(viewLifecycleOwner, Observer {
            ComponentTextUtils.setComponentTextProperties(it, binding.textViewDesc)
        })

        viewModel.bottomInfo.observe(viewLifecycleOwner, Observer {
            // The value is inserted into the format placeholder of the info_text string resource.
            binding.textViewInfo.text = String.format(requireActivity().getString(R.string.info_text),it)
        })

        viewModel.buttonName.observe(viewLifecycleOwner, Observer {
            binding.btnDone.text = it.text
        })
    }

    override fun onDeleteItem(model: UploadItem, index: Int) {
        // The view model clears the slot by index, so the adapter is refreshed by hand rather than
        // through isFileUpdated.
        viewModel.clearImage(index)
        adapter.notifyDataSetChanged()
    }

    override fun onOpenPdf(uri: Uri) {

    }

    override fun onPreviewFile(model: UploadItem, index: Int) {
    }

    override fun onPickFile(model: UploadItem, index: Int) {
        // The view model stores the slot index so that the later activity result fills that same
        // slot.
        viewModel.selectedDocPos = index
        ComponentUtils.showImageSourceChoosers(requireActivity(), viewModel.getSourceType(), viewModel.isPdfToImageOption()) {
            when (it) {
                SourceType.GALLERY -> viewModel.openGallery(activity)
                SourceType.CAMERA -> viewModel.getCameraPermission(activity)
                else -> {
                    DeviceActivityIntents.openFile(
                        activity,
                        "application/pdf",
                        viewModel.requestCode
                    )
                }
            }
        }
    }

    /**
     * This offers camera capture as the positive choice on a builder that the caller creates and
     * shows.
     */
    fun setBuilderPositiveButton(it: AlertDialog.Builder) {
        it.setPositiveButton(getString(R.string.lbl_ds_camera)) { _, _ ->
            viewModel.getCameraPermission(activity)
        }
    }

    fun setBuilderNegativeButton(it: AlertDialog.Builder) {
        it.setNegativeButton(getString(R.string.lbl_ds_photo_video)) { _, _ ->
            viewModel.openGallery(activity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the selected slot stays unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == viewModel.requestCode) {
                viewModel.onDataReceived(data, activity)
            } else if (requestCode == requestCodePdfConversion) {
                initPdfFilePicker(data)
            } else if (requestCode == requestCodePdfGallery) {
                data?.let {
                    // PdfToImgActivity returns a list of image paths, and only the first one is
                    // placed into the intent's data so that onDataReceived treats it like a normal
                    // pick.
                    val imagePaths = it.getStringArrayListExtra(PdfToImgActivity.PDF_FILE_PATH) as ArrayList<String>
                    it.data = Uri.fromFile(File(imagePaths[0]))
                    viewModel.onDataReceived(it, activity)
                }
            }
        }
    }

    // Always returns the view model instance it was built with, whatever class is requested.
    class VMFactory<V : ViewModel>(private val vm: V) : ViewModelProvider.Factory {
        /**
         * The unchecked cast holds only while the requested class matches the wrapped instance's
         * type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return vm as T
        }
    }

    private fun initPdfFilePicker(data: Intent?) {
        if (data != null && data.data != null) {
            data.data?.let {
                val mediaType: String = FileReader.getUriExtension(requireActivity(), it)
                // The check asks whether the lowercased extension is contained in the PDF MIME
                // string, so an extension such as "pdf" passes.
                if ("application/pdf".contains(mediaType.lowercase())) {
                    try {
                        val intent = Intent(activity, PdfToImgActivity::class.java)
                        // maxCount is passed as a string, currently 1, to cap how many pages the
                        // converter returns.
                        intent.putExtra(PdfToImgActivity.MAX_COUNT, maxCount.toString())
                        intent.putExtra(PdfToImgActivity.PDF_PATH, it.toString())
                        intent.putExtra(PdfToImgActivity.TITLE, screenTitle)
                        // Its result comes back in onActivityResult under requestCodePdfGallery.
                        startActivityForResult(intent, requestCodePdfGallery)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

}
