/*
 * Renders a form field that lets the user attach a document. Upload state lives in
 * UploadDocumentPresenter, which calls back through the view methods here. Taps on the status icon
 * or an upload button either open a file picker directly or, for image MIME types, show a chooser
 * for gallery, camera or PDF. Activity results come back through onDataReceived, gated by the
 * uploadFile flag. A PDF makes a second trip through PdfToImgActivity before it reaches the
 * presenter. The host activity arrives as an Otto bus event and is held weakly.
 */
package ae.gov.belvatro.journeyflow.component.uploaddocument

import ae.brinorio.pdftoimage.view.PdfToImgActivity
import ae.gov.telvetro.ui.form.FormValidator
import ae.gov.telvetro.utils.DeviceActivityIntents
import ae.gov.telvetro.utils.FileReader
import ae.gov.telvetro.utils.KeyValueParams
import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.component.ComponentReceiver
import ae.gov.belvatro.journeyflow.component.button.ButtonComponent
import ae.gov.belvatro.journeyflow.databinding.UploadDocumentComponentBinding
import ae.gov.belvatro.journeyflow.model.ActionTypes
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.DependencyDataModel
import ae.gov.belvatro.journeyflow.model.SourceType
import ae.gov.belvatro.journeyflow.utils.ComponentUtils
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory
import ae.gov.belvatro.journeyflow.utils.PopUpWindowUtils
import ae.gov.belvatro.journeyflow.component.uploadimage.UploadImageComponent

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale

open class UploadDocumentComponent(
    context: Context?,
    parent: ViewGroup?,
    component: Component?, bus: Bus
) :
    BaseComponent(context, parent, component, bus), UploadDocInteractor, View.OnClickListener,
    ComponentReceiver, FormValidator , ViewBinder {
    /**
     * Assigned in initBinding during init; subclasses cast it to their own binding type.
     */
    protected lateinit var binding: ViewDataBinding
    private val presenter: UploadDocumentPresenter
    private var buttonComponent: ButtonComponent? = null
    private var popUpWindowUtils: PopUpWindowUtils? = null
    /**
     * Set just before each picker or camera launch and cleared on the next result, so results that
     * arrive while it is false are ignored.
     */
    private var uploadFile = false
    /**
     * Sent to PdfToImgActivity as a string under MAX_COUNT.
     */
    private var maxCount = 1

    /**
     * Returns an empty list when a file is uploaded or the field is optional; otherwise it returns
     * the component's single validation message.
     */
    override fun validate(): List<String> {
        val messages = ArrayList<String>()
        if (!presenter.isFileUploaded && component.isRequired) {
            messages.add(component.validMsg)
        }
        return messages
    }

    private val binder: UploadDocumentComponentBinding
        get() = binding as UploadDocumentComponentBinding


    private fun initBinding() {
        binding=DataBindingUtil.bind(view)!!
    }

     override fun getLayoutId(): Int {
        return R.layout.upload_document_component
    }

    override fun getTitleView(): TextView {
        return binder.textViewTitle
    }

    override fun getImageViewStatus(): ImageView {
        return binder.imageViewStatus
    }

    override fun getImageViewAction(): ImageView {
        return binder.imageViewAction
    }

    override fun getImageViewToolTip(): ImageView {
        return binder.imageViewToolTip
    }

    override fun getImageViewPreview(): ImageView {
        return binder.imageViewPreview
    }

    override fun getContainer(): LinearLayout {
        return binder.container
    }

    /**
     * The status icon also gets this as its click listener, so tapping it starts the same upload
     * flow as the upload button.
     */
    override fun setStatusIcon(iconId: Int, showIcon: Boolean) {
        imageViewStatus.visibility = if (showIcon) View.VISIBLE else View.GONE
        imageViewStatus.setImageResource(iconId)
        imageViewStatus.setOnClickListener(this)
    }

    /**
     * Uses the same status image view, so whichever of the two setters runs last decides what
     * shows.
     */
    override fun setSecondaryIcon(iconId: Int, showIcon: Boolean) {
        setStatusIcon(iconId, showIcon)
    }

    override fun setActionIcon(iconId: Int) {
        // An iconId of 0 hides the action view.
        imageViewAction.visibility = if (iconId != 0) View.VISIBLE else View.GONE
        imageViewAction.setImageResource(iconId)
    }

    override fun setTooltip(component: Component, showToolTip: Boolean) {
        imageViewToolTip.visibility = if (showToolTip) View.VISIBLE else View.GONE
        // A new popup is built on each tap and kept, so the appear and disappear hooks forward to
        // the latest one.
        imageViewToolTip.setOnClickListener {
            popUpWindowUtils = PopUpWindowUtils(
                component,
                view,
                context,
                bus
            )
            popUpWindowUtils!!.useDialog(imageViewToolTip)
        }
    }

    override fun onViewWillAppear() {
        if (popUpWindowUtils != null) {
            popUpWindowUtils!!.onViewWillAppear()
        }
        super.onViewWillAppear()
    }

    override fun onViewWillDisappear() {
        if (popUpWindowUtils != null) {
            popUpWindowUtils!!.onViewWillDisappear()
        }
        super.onViewWillDisappear()
    }

    override fun setActions(components: List<Component>) {
        // Rebuilds the action row from scratch. If several ButtonComponents are given,
        // buttonComponent keeps the last one, and only buttons whose url equals UPLOAD_FILE send
        // their clicks here.
        container.removeAllViews()
        for (comp in components) {
            val comagin = ComponentsFactory.createComponent(
                context,
                container,
                comp,
                bus
            )
            if (comagin is ButtonComponent) {
                buttonComponent = comagin
                buttonComponent?.setButtonGravity(Gravity.END)
                if (ActionTypes.UPLOAD_FILE == (comp.url ?: "")) {
                    buttonComponent?.setonClickListener(this)
                }
            }
            container.addView(comagin.view)
        }
    }

    override fun setActionName(name: String, enable: Boolean) {
        if (buttonComponent != null) {
            // Gray appearance wraps the name in an HTML underline, e.g. Upload becomes
            // <u>Upload</u>. Nothing happens until setActions has created a button.
            if (presenter.isTextAppearanceGray) {
                buttonComponent!!.setStyle(R.style.Journey_LinkButton_Underline, getUnderlineText(name))
            } else {
                buttonComponent!!.setStyle(R.style.Journey_LinkButton, name)
            }
        }
    }

    private fun getUnderlineText(text: String): String {
        return "<u>$text</u>"
    }

    override fun showErrorMsg(msg: String) {
        showToast(msg)
    }

    /**
     * Set only by the bus event below; getActivity returns null until that event has arrived.
     */
    protected lateinit var appCompatActivity: WeakReference<AppCompatActivity>

    @Subscribe
    open fun getAppCompatActivity(appCompatActivity: AppCompatActivity) {
        this.appCompatActivity = WeakReference(appCompatActivity)
    }

    /**
     * Null until the activity event arrives, and null again if the weak reference has been
     * cleared.
     */
    override val activity: AppCompatActivity?
        get() = if (::appCompatActivity.isInitialized) appCompatActivity.get() else null

    /**
     * binding must be set before showData, since every view getter here reads the lateinit binding
     * and would throw if it were unset.
     */
    init {
        presenter =
            UploadDocumentPresenter(getContext(), this, getComponent(), bus)
        initBinding()
        presenter.showData()
    }

    override fun onClick(v: View?) {
        // Image types go through the source chooser and other types open the file picker. Without
        // an activity the tap is dropped before the flag is raised.
        if (presenter.isImageMimeType) {
            showChooser(presenter.sourceType)
        } else {
            val activity = activity ?: return
            uploadFile = true
            DeviceActivityIntents.openFile(activity, presenter.mimeList, presenter.requestCode)
        }
    }

    private fun openCamera() {
        uploadFile = true
        // The flag is raised before asking for permission so that the camera result that follows
        // is accepted.
        presenter.getCameraPermission()
    }

    private fun openGallery() {
        uploadFile = true
        // Clears the presenter's document URI before picking from the gallery.
        presenter.setDocumentUri(null)
        DeviceActivityIntents.openGallery(activity, presenter.requestCode)
    }

    private fun showChooser(sourceType: String) {
        ComponentUtils.showImageSourceChoosers(
            context,
            sourceType,
            presenter.isPdfToImageOption
        ) { which ->
            when (which) {
                SourceType.GALLERY -> openGallery()
                SourceType.CAMERA -> openCamera()
                else -> {
                    uploadFile = true
                    presenter.setDocumentUri(null)
                    // 402: PDF picked here, converted to images in onDataReceived
                    DeviceActivityIntents.openFile(
                        activity,
                        "application/pdf",
                        UploadImageComponent.REQUEST_CODE_PDF
                    )
                }
            }
        }
    }

    /**
     * Gives an outside AlertDialog the same camera action as openCamera.
     */
    fun setBuilderPositiveButton(builder: AlertDialog.Builder) {
        builder.setPositiveButton(context.getString(R.string.lbl_ds_camera)) { dialog, which ->
            uploadFile = true
            presenter.getCameraPermission()
        }
    }

    /**
     * Gives an outside AlertDialog the same gallery action as openGallery.
     */
    fun setBuilderNegativeButton(builder: AlertDialog.Builder) {
        builder.setNegativeButton(context.getString(R.string.lbl_ds_photo_video)) { dialog, which ->
            uploadFile = true
            presenter.setDocumentUri(null)
            DeviceActivityIntents.openGallery(activity, presenter.requestCode)
        }
    }


    override fun onDataReceived(data: Intent?, requestCode: Int, resultCode: Int) {
        // The flag is consumed first, so one launch yields at most one handled result. For
        // example, a picker closed with RESULT_CANCELED still clears it.
        if (uploadFile) {
            uploadFile = false
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == presenter.requestCode) {
                    presenter.onDataReceived(data, requestCode)
                } else if (requestCode == UploadImageComponent.REQUEST_CODE_PDF) {
                    initPdfFilePicker(data)
                } else if (requestCode == UploadImageComponent.REQUEST_CODE_PDF_IMAGES && data != null) {
                    // 401: image paths returned by PdfToImgActivity
                    val imagePaths: ArrayList<String> = data.getStringArrayListExtra(PdfToImgActivity.PDF_FILE_PATH)!!
                    // Only the first converted page is passed on. It is placed as the intent's
                    // data URI, so the presenter receives it in the same slot as a gallery or file
                    // result.
                    data.data = Uri.fromFile(File(imagePaths[0]))
                    presenter.onDataReceived(data, requestCode)
                }
            }
        }
    }

    /**
     * Only acts when the picked URI's extension appears inside the PDF MIME string, e.g. pdf; any
     * other file is ignored without notice.
     */
    private fun initPdfFilePicker(data: Intent?) {
        if (data != null) {
            val uri = data.data
            if (uri != null) {
                val uriExtension: String = FileReader.getUriExtension(context, uri)
                if ("application/pdf".contains(uriExtension.lowercase(Locale.getDefault()))) {
                    try {
                        val intent = Intent(activity, PdfToImgActivity::class.java)
                        intent.putExtra(PdfToImgActivity.MAX_COUNT, maxCount.toString())
                        intent.putExtra(PdfToImgActivity.PDF_PATH, uri.toString())
                        intent.putExtra(PdfToImgActivity.TITLE, titleView.text.toString())
                        // Re-arms the flag that onDataReceived has just cleared, so the
                        // PdfToImgActivity result with REQUEST_CODE_PDF_IMAGES gets through. The
                        // flag is lowered again if the launch throws.
                        uploadFile = true
                        activity?.startActivityForResult(
                            intent,
                            UploadImageComponent.REQUEST_CODE_PDF_IMAGES
                        )
                    } catch (e: Exception) {
                        uploadFile = false
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun notifyComponent(value: Any, key: String?, ext: String?) {
        // Both sticky dependency arguments receive the same value.
        setStickyDependencyValues(value, value)
        if (key != null) {
            val params = KeyValueParams()
            params.addParam(key, ext)
            // Handler() binds to the calling thread's looper, and the event is posted 50 ms later
            // rather than at once.
            Handler().postDelayed({ postEvent(params) }, 50)
        }
    }

    override fun sendParamsToServer(value: Any?, key: String?, ext: String?) {
        // The model carries two entries: the component's name paired with value, and key paired
        // with ext.
        val dependencyDataModel = DependencyDataModel()
        dependencyDataModel.addRemove(component.name, value)
        dependencyDataModel.addRemove(key, ext)
        super.sendParamsToServer(dependencyDataModel)
    }

    override fun getIconView(): ImageView {
        return imageViewPreview
    }

    override fun setPreviewImage(source: Any) {
        // Showing a preview makes the container visible and hides the title before the base class
        // sets the image.
        container.visibility = View.VISIBLE
        titleView.visibility = View.GONE
        super.setIcon(source)
    }

}
