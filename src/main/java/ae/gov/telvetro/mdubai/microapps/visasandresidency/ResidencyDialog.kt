package ae.gov.telvetro.mdubai.microapps.visasandresidency

import ae.gov.telvetro.mdubai.appbase.dialogs.PromoDialog

import android.content.Context
import android.view.View

import com.ixdemex.mdubai.R

/**
 * Points the user to the visa and residency services; get runs the listener (the caller opens the
 * category).
 */
class ResidencyDialog(context: Context, listener: View.OnClickListener?) :
    PromoDialog(context, RESIDENCY_DIALOG_KEY, R.string.residency_promo_title, R.string.residency_promo_message, listener) {

    companion object {
        const val RESIDENCY_DIALOG_KEY = "show_residency_dialog"

        fun isShownBefore(context: Context): Boolean {
            return PromoDialog.isShownBefore(context, RESIDENCY_DIALOG_KEY)
        }
    }
}
