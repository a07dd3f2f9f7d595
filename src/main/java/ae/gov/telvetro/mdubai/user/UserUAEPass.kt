package ae.gov.telvetro.mdubai.user

import ae.gov.telvetro.network.model.SDGResponseCallback

import androidx.appcompat.app.AppCompatActivity

/**
 * idn is passed as emiratesId and email as mPayEmail. sopType is the UAE PASS account level
 * ("SOP1" when the user info gave none).
 */
class UserUAEPass(val email: String? = null, identifier: String? = null, val sopType: String? = "SOP1", val idn: String? = null) : User(email, identifier, idn) {

    override fun refreshToken(activity: AppCompatActivity, callback: SDGResponseCallback<String>) {
        refreshSessionToken(callback)
    }
}
