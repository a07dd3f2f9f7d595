/*
 * Abstract user shared by all login types: it carries identity fields, an optional UserInfo and
 * dashboard cache flags, and leaves token refresh to subclasses.
 */
package ae.gov.telvetro.mdubai.user

import ae.gov.telvetro.mpay.utils.Utils
import ae.gov.telvetro.network.model.SDGResponseCallback

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import java.util.HashMap

abstract class User(val mPayEmail: String? = null, val uniqueIdentifier: String? = null, val emiratesId: String? = null) {
    var userInfo: UserInfo? = null
    var useDashboardCache = false
    var useDashboardPayAllCache = false

    abstract fun refreshToken(activity: AppCompatActivity, callback: SDGResponseCallback<String>)
    val encoded: String
        get() = ""
    /**
     * Keyed by the user's email; with no userInfo, the string template yields the literal "null"
     * prefix.
     */
    val ratingID: String
        get() = "${userInfo?.email}:RATING_COUNT"

    fun removeSavedUserCredentials(context: Context) {
        // Clears saved credentials by overwriting both preference values with empty strings.
        saveUserCredentials(context, "", "")
    }


    private fun saveUserCredentials(context: Context, userEmail: String, password: String) {
        val valuesMap = HashMap<String, String>()
        valuesMap["userEmail"] = userEmail
        valuesMap["password"] = password
        Utils.savePreferences(valuesMap, context)
    }
}
