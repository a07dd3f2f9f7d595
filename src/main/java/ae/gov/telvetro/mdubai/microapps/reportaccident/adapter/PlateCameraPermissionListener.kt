package ae.gov.telvetro.mdubai.microapps.reportaccident.adapter

import ae.gov.telvetro.permissions.PermissionListener

import android.app.Activity
import android.content.Intent

/**
 * With the camera allowed, remembers the row whose plate is scanned and asks for a plate scanner,
 * whose answer (extras PlateNo, PlateCode, PlateSource) comes back to the adapter's
 * onActivityResult under SCANNER_ON_RESULT. With no scanner on the device nothing is opened.
 */
class PlateCameraPermissionListener(
    private val adapter: ReportAdapter,
    private val index: Int
) : PermissionListener {

    override fun onAllow() {
        val activity = adapter.context as Activity
        val intent = Intent(ACTION_SCAN_PLATE).setPackage(activity.packageName)
        if (intent.resolveActivity(activity.packageManager) != null) {
            adapter.clickedIndexForScanner = index
            activity.startActivityForResult(intent, adapter.SCANNER_ON_RESULT)
        }
    }

    override fun onDeny(vararg permissions: String) {
    }

    companion object {
        const val ACTION_SCAN_PLATE = "ae.gov.telvetro.mdubai.action.SCAN_PLATE"
    }
}
