/*
 * A Dubai ID user whose email, identifier and idn become User's mPayEmail, uniqueIdentifier and
 * emiratesId; isVerified defaults to true.
 */
package ae.gov.telvetro.mdubai.user

import ae.gov.telvetro.network.model.SDGResponseCallback

import androidx.appcompat.app.AppCompatActivity

class UserDubaiID(val email: String? = null, identifier: String? = null, val isVerified: Boolean = true, val idn: String? = null) : User(email, identifier, idn) {

    override fun refreshToken(activity: AppCompatActivity, callback: SDGResponseCallback<String>) {

    }

}
