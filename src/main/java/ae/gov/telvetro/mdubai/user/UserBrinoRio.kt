package ae.gov.telvetro.mdubai.user

import ae.gov.telvetro.mdubai.login.business.JWTClaims
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError

import androidx.appcompat.app.AppCompatActivity

/**
 * An mPay (BrinoRio) account signed in with email and password. Its identity comes from the
 * cached customer, so no identity values are kept here.
 */
open class UserBrinoRio : User() {

    override fun refreshToken(activity: AppCompatActivity, callback: SDGResponseCallback<String>) {
        refreshSessionToken(callback)
    }
}

/**
 * Renews the session's IDS tokens with the stored refresh token; the callback gets the new JWT.
 * A failure clears the tokens (see SessionManager.refreshUserToken). The session's own context is
 * used, so the activity is not kept.
 */
internal fun refreshSessionToken(callback: SDGResponseCallback<String>) {
    val sessionManager = SessionManager.instance
    sessionManager.refreshUserToken(callback = object : SDGResponseCallback<JWTClaims> {
        override fun onResponse(response: SDGResponse<JWTClaims>) {
            callback.onResponse(SDGResponse(true, 200, sessionManager.jwtToken))
        }

        override fun onFailure(error: SDGResponseError) {
            callback.onFailure(error)
        }
    })
}
