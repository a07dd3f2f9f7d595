/*
 * Turns one error code into a localized message about the Dubai ID not being linked to a DEWA
 * account; any other code, or a null error, falls through to the inherited message.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.errorhandler

import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.ErrorHandler

import android.content.Context

import com.ixdemex.mdubai.R

class DEWAErrorMessageHandler : ErrorHandler {
    constructor(context: Context, error: SDGResponseError) : super(context, error, null) {}

    override fun getDisplayMessage(): String {
        if (error != null) {
            // The code is compared with the companion constant 107, so an error with code 107 gets
            // the string resource and nothing else is matched.
            when (error!!.code()) {
                DUBAI_ID_NOT_LINKED_TO_DEWA_ACCOUNT -> {
                    return context.getString(R.string.dc_error_dewa_not_linked)
                }
            }
        }
        return super.getDisplayMessage()
    }

    companion object {
        const val DUBAI_ID_NOT_LINKED_TO_DEWA_ACCOUNT = 107
    }
}
