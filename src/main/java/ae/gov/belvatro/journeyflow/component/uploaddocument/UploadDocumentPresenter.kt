package ae.gov.belvatro.journeyflow.component.uploaddocument

import ae.gov.telvetro.permissions.PermissionListener
import ae.gov.telvetro.permissions.PermissionManager
import ae.gov.telvetro.utils.DeviceActivityIntents
import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.filepicker.models.FileUploadResponse
import ae.gov.belvatro.journeyflow.component.uploadimage.UploadImageComponent
import ae.gov.belvatro.journeyflow.model.ActionTypes
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.SourceType
import ae.gov.belvatro.journeyflow.model.Trigger
import ae.gov.belvatro.journeyflow.utils.FileUtils
import ae.gov.belvatro.journeyflow.utils.JSONUtils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Base64
import android.webkit.MimeTypeMap

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.squareup.otto.Bus

import java.io.IOException

/**
 * The logic of an upload document field: its data is the document asked for (DocumentInfo: the
 * types taken, the source, where it is uploaded and how). It shows the title, the actions and the
 * status; takes the file that the chooser, the camera or the PDF converter answers, keeps it as
 * Base64 with its extension, previews an image, and has the screen upload it (an
 * UploadDocumentRequest). The id that the server answers goes with the screen under the field's
 * name, and the field counts as uploaded.
 */
class UploadDocumentPresenter(
    private val context: Context,
    private val interactor: UploadDocInteractor,
    private val component: Component,
    private val bus: Bus
) {
    private val documentInfo: DocumentInfo? = try {
        component.data?.let { JSONUtils.toObject(JSONUtils.toJsonString(it), DocumentInfo::class.java) }
    } catch (e: JsonSyntaxException) {
        null
    }
    private var documentUri: Uri? = null

    var isFileUploaded = documentInfo?.uploaded == true
        private set

    /** Once a file is uploaded, the action reads as an underlined link (to replace it). */
    val isTextAppearanceGray: Boolean
        get() = isFileUploaded

    /** The code of the picks, the same for the chooser, the gallery and the camera. */
    val requestCode = UploadImageComponent.REQUEST_CODE

    val mimeList: List<String>
        get() = documentInfo?.mimeType?.takeIf { it.isNotEmpty() } ?: listOf("*/*")

    val isImageMimeType: Boolean
        get() = mimeList.all { it.startsWith("image") }

    val sourceType: String
        get() = documentInfo?.sourceType?.toString() ?: SourceType.ALL.toString()

    val isPdfToImageOption: Boolean
        get() = documentInfo?.pickerType == PickerType.PDF_TO_IMAGE

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val id = if (msg.what == 1) answerId(msg.obj as? String) else null
            if (id == null) {
                interactor.showErrorMsg(context.getString(R.string.upload_document_failed))
                return
            }
            documentInfo?.uploaded = true
            isFileUploaded = true
            showStatus()
            interactor.notifyComponent(id, component.name, id)
        }
    }

    fun showData() {
        if (component.titleObj != null) {
            interactor.setTitleObj(component.titleObj)
        } else {
            interactor.setTitle(component.title ?: "")
        }
        component.actions?.let { interactor.setActions(it) }
        showStatus()
    }

    private fun showStatus() {
        interactor.setActionIcon(drawableId(documentInfo?.icon))
        val secondary = drawableId(documentInfo?.secondaryIcon)
        if (isFileUploaded && secondary != 0) {
            interactor.setSecondaryIcon(secondary, true)
        } else {
            interactor.setStatusIcon(R.drawable.ic_tick_circle_filled, isFileUploaded)
        }
        component.actions?.firstOrNull { it.url == ActionTypes.UPLOAD_FILE }?.let {
            interactor.setActionName(it.title ?: "", true)
        }
    }

    private fun drawableId(name: String?): Int =
        if (name.isNullOrEmpty()) 0 else context.resources.getIdentifier(name, "drawable", context.packageName)

    fun setDocumentUri(uri: Uri?) {
        documentUri = uri
    }

    fun getCameraPermission() {
        val activity = interactor.activity ?: return
        PermissionManager.requestPermission(activity,
            activity.getString(R.string.permission_message_camera), object : PermissionListener {
                override fun onDeny(vararg permissions: String) {}
                override fun onAllow() {
                    documentUri = DeviceActivityIntents.openCamera(activity, requestCode, true,
                        activity.packageName + ".provider")
                }
            }, Manifest.permission.CAMERA)
    }

    /** Takes the file picked (or the first page image of a converted PDF) and has it uploaded. */
    fun onDataReceived(data: Intent?, requestCode: Int) {
        val info = documentInfo ?: return
        val uri = FileUtils.getFinalUri(documentUri, data) ?: return
        documentUri = null
        val bytes = try {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: IOException) {
            null
        }
        if (bytes == null) {
            interactor.showErrorMsg(context.getString(R.string.upload_document_failed))
            return
        }
        val mimeType = context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
        info.extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        info.document = Base64.encodeToString(bytes, Base64.NO_WRAP)
        if (mimeType != null && mimeType.startsWith("image") && info.preview != false) {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { interactor.setPreviewImage(it) }
        }
        bus.post(Trigger.PERFORM_ACTION.setObject(UploadDocumentRequest(info, handler)))
    }

    private fun answerId(body: String?): String? = try {
        body?.let { Gson().fromJson(it, FileUploadResponse::class.java)?.id }?.takeIf { it.isNotEmpty() }
    } catch (e: JsonSyntaxException) {
        null
    }
}
