package ae.gov.telvetro.mdubai.login.business

import ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountEmailViewModel
import ae.gov.telvetro.mpay.model.login.LoginAuthenticationModel
import ae.gov.telvetro.mpay.model.login.LoginAuthenticationStatus
import ae.gov.telvetro.mpay.utils.DeviceUtils
import ae.gov.telvetro.network.exception.custom_exceptions.UserException
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.MpayErrorMessageUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.ixdemex.mdubai.R

/**
 * Merges an existing mPay account into the UAE PASS identity uuid: the account's owner signs in
 * with its email and password, the account is linked to the identity, and the UAE PASS sign-in
 * runs again (callback gets its result).
 */
class MergeAccountBusiness(private val uuid: String?, private val callback: SDGResponseCallback<Boolean>) {

    /** The email must be an address and the password not empty; the first wrong field says so. */
    fun areFieldsValid(context: Context, emailView: View, passwordView: View): Boolean {
        val email = (emailView as TextView).text.toString().trim()
        val password = (passwordView as TextView).text.toString()
        if (!CreateAccountEmailViewModel.isValidEmail(email)) {
            emailView.error = context.getString(R.string.err_invalid_credentials)
            return false
        }
        if (password.isEmpty()) {
            passwordView.error = context.getString(R.string.err_invalid_credentials)
            return false
        }
        return true
    }

    /**
     * Signs the account's owner in on this device; its one-time access code proves the account
     * when it is linked to the UAE PASS identity.
     */
    fun validateDeviceWithLogin(context: Context, username: String, password: String) {
        DeviceUtils().authenticateDeviceForUser(context, username, password, object : SDGResponseCallback<LoginAuthenticationModel> {
            override fun onResponse(response: SDGResponse<LoginAuthenticationModel>) {
                val result = response.body()
                if (result?.mStatusCode == LoginAuthenticationStatus.SUCCESS.statusCode) {
                    val params = HashMap<String, String>()
                    params["uuid"] = uuid ?: ""
                    params["accessCode"] = result.mAccessToken ?: ""
                    LoginBusiness().linkUAEPassAccount(context, params, username, callback)
                } else {
                    val userException = UserException(Throwable(result?.mStatusDesc))
                    userException.setDisplayMessage(
                        if (result == null) context.getString(R.string.err_unexpected_error)
                        else MpayErrorMessageUtils.getErrorMessageFromLoginAuthenticationModel(context, result))
                    val error = SDGResponseError(result?.mStatusCode?.toIntOrNull() ?: 0, userException)
                    error.baseException = userException
                    callback.onFailure(error)
                }
            }

            override fun onFailure(error: SDGResponseError) {
                callback.onFailure(error)
            }
        })
    }

    /**
     * The account's verification (TWOFA_CODE) came back: once verified, the UAE PASS sign-in runs
     * again. The account is linked already; linking it again would send the account's own session.
     */
    fun check2FAResult(context: Context, resultCode: Int, data: Intent?, username: String, password: String) {
        if (resultCode == Activity.RESULT_OK) {
            val login = LoginBusiness()
            login.loginToUAEPass(context) { accessCode, _, _ ->
                login.loginUsingUAEPass(context, accessCode, "https://oauthtest.com/authorization/return", callback)
            }
        }
    }
}
