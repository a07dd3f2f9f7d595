package ae.gov.telvetro.mdubai.microapps.reportaccident.adapter

import ae.gov.telvetro.permissions.PermissionListener
import ae.gov.telvetro.utils.DeviceActivityIntents

import android.app.Activity

/**
 * With the camera allowed, opens it to take a picture of the damage into a new file, kept as the
 * adapter's pictureUri; the picture comes back to the adapter's onActivityResult under its
 * pictureRequestCode (400).
 */
class VehicleCameraPermissionListener(private val adapter: ReportAdapter) : PermissionListener {

    override fun onAllow() {
        adapter.pictureUri =
            DeviceActivityIntents.openCamera(adapter.context as Activity, adapter.pictureRequestCode, true)
    }

    override fun onDeny(vararg permissions: String) {
    }
}
