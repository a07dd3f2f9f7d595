package ae.gov.telvetro.utils

import ae.gov.telvetro.mpay.model.login.LoginAuthenticationModel
import ae.gov.telvetro.mpay.model.login.LoginAuthenticationStatus

import android.content.Context

import com.ixdemex.mdubai.R

/**
 * The text that the user is shown for a failed mPay login or OTP step.
 */
class MpayErrorMessageUtils {

    companion object {

        /**
         * The message for the model's status code: wrong credentials, wrong or expired code, a
         * limit reached (with the minutes to wait when the service gives them), an unknown device;
         * any other status shows the service's own description, else the generic error.
         */
        fun getErrorMessageFromLoginAuthenticationModel(context: Context?, model: LoginAuthenticationModel): String {
            val ctx = context ?: return model.mStatusDesc ?: ""
            return when (model.mStatusCode) {
                LoginAuthenticationStatus.INVALID_USERNAME_PASSWORD.statusCode -> ctx.getString(R.string.err_invalid_credentials)
                LoginAuthenticationStatus.INVALID_OTP.statusCode -> ctx.getString(R.string.err_login_invalid_otp)
                LoginAuthenticationStatus.EXPIRED_OTP.statusCode -> ctx.getString(R.string.err_login_expired_otp)
                LoginAuthenticationStatus.MAX_RESEND_REACHED.statusCode,
                LoginAuthenticationStatus.MAX_RETRY_REACHED.statusCode ->
                    if (model.mRetryAfterMin.isNullOrEmpty()) ctx.getString(R.string.err_login_max_attempts)
                    else ctx.getString(R.string.err_login_max_attempts_retry_after, model.mRetryAfterMin)
                LoginAuthenticationStatus.INVALID_DEVICE.statusCode -> ctx.getString(R.string.err_login_invalid_device)
                else -> model.mStatusDesc?.takeIf { it.isNotEmpty() } ?: ctx.getString(R.string.err_unexpected_error)
            }
        }
    }
}
