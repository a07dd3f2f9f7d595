package ae.gov.telvetro.mdubai.login.viewmodels

import ae.gov.telvetro.mdubai.login.model.PasswordValidation
import ae.gov.telvetro.mdubai.myaccount.password.model.ResetPasswordValidateOtpRequestModel
import ae.gov.telvetro.mpay.model.registration.OTPProcessType
import ae.gov.telvetro.mpay.model.registration.OTPType
import ae.gov.telvetro.utils.model.SdgResponseModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

/**
 * The password page: the password must meet every rule of PasswordValidation and be typed twice.
 * Next asks the server to send the registration OTP to the mobile number, then moves on to the
 * OTP page. The password reset flow (ConfirmResetPasswordViewModel) saves the password instead.
 */
open class CreateAccountPasswordViewModel(application: Application) : CreateAccountBaseViewModel(application) {

    val passwordValidationLiveData = MutableLiveData<PasswordValidation>(PasswordValidation())

    /** The re-type field of the page's second step. */
    val reTypePassword = MutableLiveData<String>()

    /** The reset flow's save result; the registration flow never posts it. */
    open val mutableSavePassword = MutableLiveData<SdgResponseModel<Boolean>>()

    fun validatePasswordText() {
        val validation = PasswordValidation.of(consumerData.password.value)
        passwordValidationLiveData.value = validation
        enableNext.value = validation.isValid && consumerData.password.value == consumerData.passwordConfirm.value
    }

    fun compareReTypedPassword() {
        val password = consumerData.password.value
        enableNext.value = PasswordValidation.of(password).isValid && password == reTypePassword.value
    }

    open fun processNextButtonClick(request: ResetPasswordValidateOtpRequestModel?) {
        if (enableNext.value != true) return
        showProgress(true)
        checkNewCustomerValue(OTPProcessType.CUSTOMER_NEW_REGISTRATION, OTPType.PHONE,
            consumerData.getFullMobileNumber(), MOBILE_FIELD) { response ->
            // The server says when the code may be sent again; half a minute when it does not.
            val minutes = response.getHeaderValueForKey("resendOTPIntervalMin")?.toDoubleOrNull() ?: 0.0
            consumerData.otpResendMinutes = if (minutes > 0) minutes else 0.5
            showProgress(false)
            moveToNextScreen()
        }
    }

    /** The page's view is gone: the re-typed text is forgotten (the password itself is kept). */
    fun clear() {
        reTypePassword.value = null
    }
}
