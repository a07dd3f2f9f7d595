package ae.gov.telvetro.mdubai.login

import ae.gov.telvetro.mdubai.login.fragments.CreateAccountOtpFragment
import ae.gov.telvetro.mpay.model.registration.OTPProcessType
import ae.gov.telvetro.mpay.model.registration.OTPType

import android.os.Bundle

/**
 * What an OTP view model may ask of the OTP screen that shows it.
 */
interface OTPCommunicator {

    fun getOTPFragment(): CreateAccountOtpFragment

    fun getOTPType(): OTPType

    fun getOTPProcessType(): OTPProcessType

    fun getFragmentArguments(): Bundle?

    /** Milliseconds before the code may be sent again. */
    fun getResendInterval(): Long
}
