/*
 * Verifies the registration OTP, then registers the new customer, reporting to the OTP screen
 * through one OTPResponse LiveData. The screen must call setOTP and setCommunicator before
 * validateOTP or resendOTP, because both read those lateinit fields; the communicator's OTP type
 * picks the email or the full mobile number as the target. Verify and resend share the inProgress
 * flag that setLoading sets, and onClear's cleared flag drops answers that arrive late. A
 * successful registration logs an event and moves on through the base class's moveNext.
 */
package ae.gov.telvetro.mdubai.login.viewmodels

import ae.gov.telvetro.deviceinfo.DeviceInfoManager
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import ae.gov.telvetro.mdubai.login.IOTPViewModel
import ae.gov.telvetro.mdubai.login.OTPCommunicator
import ae.gov.telvetro.mdubai.login.model.OTPResponse
import ae.gov.telvetro.mdubai.login.model.Otp
import ae.gov.telvetro.mdubai.mpay.business.RegistrationBusiness
import ae.gov.telvetro.mpay.ApplicationScope
import ae.gov.telvetro.mpay.model.otp.OtpRequestModel
import ae.gov.telvetro.mpay.model.otp.ValidateCustomerRequestModel
import ae.gov.telvetro.mpay.model.registration.Customer
import ae.gov.telvetro.mpay.model.registration.CustomerStatus
import ae.gov.telvetro.mpay.model.registration.OTPType
import ae.gov.telvetro.mpay.service.ServiceClientFactory
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.CallbackHandler

import android.app.Application
import android.os.Bundle
import android.os.Handler

import androidx.lifecycle.MutableLiveData

import java.net.HttpURLConnection

/**
 * The registration wizard's OTP page: the code that the password page had sent to the new mobile
 * number (or email) is verified, then the account is registered, active, and the wizard moves on
 * to the success page. The OTP screen uses this view model when no other is handed to it.
 */
class CreateAccountOtpViewModel(application: Application) : CreateAccountBaseViewModel(application), IOTPViewModel {

    /**
     * Set by setOTP; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var otp: Otp
    private lateinit var communicator: OTPCommunicator
    private val otpResponse = MutableLiveData<OTPResponse>()
    /** Verify and resend share it: while one is pending the other is ignored. */
    private var inProgress = false
    /** The screen is gone: late answers are dropped. */
    private var cleared = false

    override fun onInit(args: Bundle?): Boolean {
        // Resets cleared so a view model used again after onClear reports answers once more.
        cleared = false
        return false
    }

    override fun setOTP(otp: Otp) {
        this.otp = otp
    }

    override fun setCommunicator(communicator: OTPCommunicator) {
        this.communicator = communicator
    }

    override fun onHandleResponse(): MutableLiveData<OTPResponse> = otpResponse

    override fun validateOTP() {
        // Only a full code is sent: with one box empty, for example after Otp.clear, the length is
        // 5 or less and nothing happens.
        if (otp.otpValue.length == 6) {
            verifyOTP()
        }
    }

    /** Where the code was sent: the new mobile number, or the email. */
    private fun target(): String =
        if (communicator.getOTPType() == OTPType.EMAIL) consumerData.email.value?.trim() ?: ""
        else consumerData.getFullMobileNumber()

    /**
     * Keeps inProgress in step with the Loading state the screen shows, so the guards in verifyOTP
     * and resendOTP match the spinner.
     */
    private fun setLoading(loading: Boolean) {
        inProgress = loading
        otpResponse.value = OTPResponse.Loading(loading)
    }

    private fun fail(error: SDGResponseError) {
        // Once the screen is gone nothing is posted, so a late failure leaves it alone.
        if (cleared) return
        setLoading(false)
        otpResponse.value = OTPResponse.Exception(error)
    }

    private fun verifyOTP() {
        // A second tap while a verify or resend is pending is ignored.
        if (inProgress) return
        setLoading(true)
        val request = OtpRequestModel(
            mOtp = otp.otpValue,
            mOtpTypeId = communicator.getOTPType().value,
            mOtpProcessTypeId = communicator.getOTPProcessType().value,
            mChangedDataValue = target())
        ServiceClientFactory.getInstance().getLoginServiceClient("")
            .verifyOTP(authorizationHeader(), accessToken(), request, object : SDGResponseCallback<CustomerStatus> {
                override fun onResponse(response: SDGResponse<CustomerStatus>) {
                    // Success only leads on to registration; loading stays on until
                    // registerCustomer answers.
                    if (!cleared) registerCustomer()
                }

                override fun onFailure(error: SDGResponseError) {
                    fail(error)
                }
            })
    }

    private fun registerCustomer() {
        val customer = Customer()
        customer.fullName = consumerData.getFullName()
        customer.emailAddress = consumerData.email.value?.trim()
        customer.mobileNumber = consumerData.getFullMobileNumber()
        customer.password = consumerData.password.value
        // The Emirates ID page can be skipped: empty digits leave nationalId unset.
        consumerData.getEmiratesIdDigits().takeIf { it.isNotEmpty() }?.let { customer.nationalId = it }
        // An Arabic interface sends "2", any other language "1".
        customer.smsLanguageId = if (ApplicationScope.isLangArabic()) "2" else "1"
        customer.deviceId = DeviceInfoManager().getDeviceId(getApplication(), false, true)
        customer.isPushNotificationEnabled = true
        // The mobile number has just been verified
        customer.isActivate = true
        RegistrationBusiness().registerCustomer(customer, true, false, accessToken(),
            consumerData.authorization?.idToken ?: "", CallbackHandler(Handler.Callback { msg ->
                if (msg.what == CallbackHandler.MESSAGE_SUCCESS && msg.obj == true) {
                    if (!cleared) {
                        setLoading(false)
                        val bundle = Bundle()
                        bundle.putString("status", "success")
                        AppEvent.logEvent(null, "registration", bundle)
                        moveToNextScreen()
                    }
                } else {
                    // When obj holds no SDGResponseError a generic error is built, so fail still
                    // has something to report.
                    val error = msg.obj as? SDGResponseError ?: SDGResponseError(IllegalStateException("The customer was not registered"))
                    // A 409 conflict raises the duplicate alert for the email field instead of an
                    // OTP error; once cleared it falls through to fail, which drops it.
                    if (error.code() == HttpURLConnection.HTTP_CONFLICT && !cleared) {
                        setLoading(false)
                        showDuplicateAlert(EMAIL_FIELD)
                    } else {
                        fail(error)
                    }
                }
                // Returning true tells the Handler that the message was handled.
                true
            }))
    }

    override fun resendOTP(isSilent: Boolean?) {
        if (inProgress) return
        setLoading(true)
        // Resending reuses the customer-status call with the communicator's process and type and
        // the same target as verify.
        val request = ValidateCustomerRequestModel(communicator.getOTPProcessType().value,
            communicator.getOTPType().value, target())
        ServiceClientFactory.getInstance().getRegistrationServiceClient("")
            .validateCustomerStatusWithCustomHeaders(authorizationHeader(), accessToken(), request,
                object : SDGResponseCallback<CustomerStatus> {
                    override fun onResponse(response: SDGResponse<CustomerStatus>) {
                        if (cleared) return
                        setLoading(false)
                        // A silent resend posts no Response, so the screen gets no new interval.
                        if (isSilent != true) {
                            val minutes = response.getHeaderValueForKey("resendOTPIntervalMin")?.toDoubleOrNull() ?: 0.0
                            // Example: a header of "2" gives 120000 ms; a missing, unparseable,
                            // zero or negative value falls back to half a minute, 30000 ms.
                            val millis = ((if (minutes > 0) minutes else 0.5) * 60_000).toLong()
                            otpResponse.value = OTPResponse.Response(millis.toString())
                        }
                    }

                    override fun onFailure(error: SDGResponseError) {
                        fail(error)
                    }
                })
    }

    override fun onClear() {
        // Only sets the flag: calls still pending answer later and are dropped by the cleared
        // checks.
        cleared = true
    }
}
