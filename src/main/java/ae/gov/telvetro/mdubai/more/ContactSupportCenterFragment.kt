/*
 * A bottom sheet from layout_contact_support whose button opens the phone dialer with the support
 * number and then closes the sheet.
 */
package ae.gov.telvetro.mdubai.more

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdemex.mdubai.R

/**
 * The support sheet of the sign-in screens: the support centre's number, which its button dials.
 */
class ContactSupportCenterFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_contact_support, container, false)
        view.findViewById<View>(R.id.btn_contact_support).setOnClickListener {
            // ACTION_DIAL only fills the number into the dialer and places no call, so the app
            // needs no call permission for it.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.otp_support_phone))))
            dismiss()
        }
        return view
    }
}
