/*
 * Wraps a QR code camera reader view and reports its results and lifecycle to an IQRScanner
 * callback. Construction sizes the view to fill its parent and asks for the camera permission.
 * Only when it is allowed does setUpQrCodeReaderView configure the reader, hand the view to the
 * callback, start the camera and set isScanning. Each decoded text goes to onQrResult, and a true
 * answer stops the camera. The host must forward onPause, onResume and onStop: isScanning lets
 * onResume restart the camera, and onStop clears it so later resumes do nothing.
 */
package ae.gov.belvatro.journeyflow.utils

import ae.gov.telvetro.permissions.PermissionListener
import ae.gov.telvetro.permissions.PermissionManager
import ae.gov.belvatro.journeyflow.R
import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dlazaro66.qrcodereaderview.QRCodeReaderView

class QRManager(context: Activity, private val iqrScanner: IQRScanner) : QRCodeReaderView.OnQRCodeReadListener {

    private val mContext: Context = context
    var isScanning = false
    private val qrCodeReaderView: QRCodeReaderView = QRCodeReaderView(mContext)

    init {
        qrCodeReaderView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        getCameraPermission(context)
    }

    internal fun setUpQrCodeReaderView() {
        isScanning = true
        qrCodeReaderView.setOnQRCodeReadListener(this)  // Scanner callback listener
        qrCodeReaderView.setQRDecodingEnabled(true) // Enable or disable decoding
        qrCodeReaderView.setAutofocusInterval(2000L) // Set autofocus interval in milliseconds
        qrCodeReaderView.setTorchEnabled(true)  // Enable or disable flashlight
        qrCodeReaderView.setFrontCamera()   //Use of the front camera
        qrCodeReaderView.setBackCamera()    //Use of the rear camera
        iqrScanner.onQrAddView(qrCodeReaderView)
        qrCodeReaderView.startCamera()
    }

    override fun onQRCodeRead(text: String, points: Array<out PointF?>?) {
        // A false answer keeps the camera running, so further codes keep arriving.
        if (iqrScanner.onQrResult(text)) {
            stopCamera()
        }
    }

    private fun getCameraPermission(activity: Activity) {
        PermissionManager.requestPermission(activity, activity.getString(R.string.permission_message_camera), object : PermissionListener {
            override fun onAllow() {
                setUpQrCodeReaderView()
            }

            // A denial leaves isScanning false, so onResume never starts the camera.
            override fun onDeny(vararg permissions: String?) {}
        }, Manifest.permission.CAMERA)
    }

    private fun stopCamera() {
        qrCodeReaderView.stopCamera()
        iqrScanner.onQrPause()
    }

    fun onPause() {
        if (isScanning) {
            stopCamera()
        }
    }

    fun onStop() {
        onPause()
        isScanning = false
    }

    fun onResume() {
        if (isScanning) {
            // The view is handed to the callback again before restarting, since stopCamera told it
            // to pause.
            iqrScanner.onQrAddView(qrCodeReaderView)
            qrCodeReaderView.startCamera()
            iqrScanner.onQrResume()
        }
    }
}
