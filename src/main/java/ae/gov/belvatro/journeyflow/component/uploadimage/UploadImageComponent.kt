package ae.gov.belvatro.journeyflow.component.uploadimage

import ae.gov.telvetro.permissions.PermissionListener
import ae.gov.telvetro.permissions.PermissionManager
import ae.gov.telvetro.ui.form.FormValidator
import ae.gov.telvetro.utils.BitmapUtils
import ae.gov.telvetro.utils.DeviceActivityIntents
import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.component.ComponentReceiver
import ae.gov.belvatro.journeyflow.component.form.FormResponse
import ae.gov.belvatro.journeyflow.databinding.UploadImageComponentBinding
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.SourceType
import ae.gov.belvatro.journeyflow.utils.ComponentUtils
import ae.gov.belvatro.journeyflow.utils.FileUtils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.squareup.otto.Bus

/**
 * An image field ("upload_image", and "upload_image_v2" with isV2: nothing in the journeys tells
 * the two apart beyond the flag, so they behave alike): tapped, it offers the gallery and the
 * camera; the image picked is shown under its title and sent under its name as Base64. A required
 * field with no image is refused with the component's message.
 *
 * The screen hands the results of the upload components' pickers (isUploadResultCode) to its
 * fields that take results.
 */
class UploadImageComponent(
    context: Context?, parent: ViewGroup?, component: Component?, bus: Bus,
    val isV2: Boolean
) : BaseComponent(context, parent, component, bus), ComponentReceiver, FormResponse, FormValidator {

    val binding: UploadImageComponentBinding = bindView()
    private var waiting = false
    private var cameraUri: Uri? = null
    private var base64: String? = null

    init {
        if (getComponent().titleObj != null) {
            setTitleObj(getComponent().titleObj)
        } else {
            setTitle(getComponent().title ?: "")
        }
        view.setOnClickListener { pickImage() }
    }

    private fun pickImage() {
        val activity = ComponentUtils.getActivityFromContextWrapper(context)
        ComponentUtils.showImageSourceChoosers(activity, SourceType.ALL.toString(), false) {
            waiting = true
            cameraUri = null
            if (it == SourceType.CAMERA) {
                PermissionManager.requestPermission(activity,
                    activity.getString(R.string.permission_message_camera), object : PermissionListener {
                        override fun onDeny(vararg permissions: String) {
                            waiting = false
                        }

                        override fun onAllow() {
                            cameraUri = DeviceActivityIntents.openCamera(activity, REQUEST_CODE, true,
                                activity.packageName + ".provider")
                        }
                    }, Manifest.permission.CAMERA)
            } else {
                DeviceActivityIntents.openGallery(activity, REQUEST_CODE)
            }
        }
    }

    override fun onDataReceived(data: Intent?, requestCode: Int, resultCode: Int) {
        if (!waiting || requestCode != REQUEST_CODE) return
        waiting = false
        if (resultCode != Activity.RESULT_OK) return
        val uri = FileUtils.getFinalUri(cameraUri, data) ?: return
        val bitmap = BitmapUtils.getBitmapFromUri(context, uri, 800, false) ?: return
        base64 = BitmapUtils.getInSampledBase64FromPath(bitmap)
        binding.imageView.setImageBitmap(bitmap)
        binding.imageView.visibility = View.VISIBLE
    }

    override fun validate(): List<String> {
        val errors = ArrayList<String>()
        if (getComponent().isRequired && base64 == null) {
            errors.add(requiredMessage)
        }
        return errors
    }

    override fun getFormName(): String = getComponent().name

    override fun getFormValue(): Any? = base64

    override fun getLayoutId(): Int = R.layout.upload_image_component

    override fun getTitleView(): TextView = binding.title

    companion object {
        /** The code of a file, image or camera pick of the upload components. */
        const val REQUEST_CODE = 400

        /** The images that the PDF converter made of a picked PDF. */
        const val REQUEST_CODE_PDF_IMAGES = 401

        /** A PDF picked to be converted to images. */
        const val REQUEST_CODE_PDF = 402

        @JvmStatic
        fun isUploadResultCode(requestCode: Int): Boolean =
            requestCode == REQUEST_CODE || requestCode == REQUEST_CODE_PDF_IMAGES || requestCode == REQUEST_CODE_PDF
    }
}
