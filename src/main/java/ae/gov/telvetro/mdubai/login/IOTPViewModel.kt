package ae.gov.telvetro.mdubai.login

import ae.gov.telvetro.mdubai.login.model.OTPResponse
import ae.gov.telvetro.mdubai.login.model.Otp

import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.ixdemex.mdubai.R

import java.io.Serializable

/**
 * What the OTP screen (CreateAccountOtpFragment) asks of the flow that sent the code: each flow
 * (registration, activation, 2FA, change of email or mobile, deactivation...) verifies and resends
 * its own code. Passed to the screen in its arguments ("iotpViewModel"), hence Serializable.
 */
interface IOTPViewModel : Serializable {

    /** Reads the screen's arguments; true when it has already sent a request. */
    fun onInit(args: Bundle?): Boolean

    fun setOTP(otp: Otp)

    fun setCommunicator(communicator: OTPCommunicator)

    /** Called on each edit of the six boxes; verifies the code once all six are filled. */
    fun validateOTP()

    /** Asks for a new code; a silent resend reports no Response to the screen. */
    fun resendOTP(isSilent: Boolean?)

    fun onHandleResponse(): MutableLiveData<OTPResponse>

    /** The screen is gone: pending calls are dropped. */
    fun onClear()

    /** An extra line shown under the title, if any. */
    fun getDescription(): String? = null

    /** Logs the outcome of a verification of this kind (type), with the error code of a failure. */
    fun logEvent(context: Context, type: String, isSuccess: Boolean, errorCode: String?) {
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("status", if (isSuccess) "success" else "fail")
        errorCode?.let { bundle.putString("error_code", it) }
        AppEvent.logEvent(context, "otp", bundle)
    }

    /** The footer's "contact support" button: dials the support number. */
    fun onFooterButtonClickPerformed(activity: FragmentActivity) {
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.getString(R.string.otp_support_phone)))
        activity.startActivity(dial)
    }
}
