package ae.gov.telvetro.mdubai.microapps.mparking.v2.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The keyboard of the parking screen's entry boxes.
 */
object Utils {

    fun hideKeyboard(context: Context) {
        ae.gov.telvetro.utils.Utils.hideKeyboard(context)
    }

    /**
     * Focuses view and shows the keyboard for it.
     */
    fun showSoftKeyboard(context: Context, view: View) {
        if (view.requestFocus()) {
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
