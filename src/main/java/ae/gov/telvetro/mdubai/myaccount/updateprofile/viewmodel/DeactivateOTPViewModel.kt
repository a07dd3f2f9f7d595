/*
 * Runs the OTP step of account deactivation behind IOTPViewModel. The OTP fragment supplies an Otp
 * and an OTPCommunicator, and results return either through the otpResponse LiveData or by
 * finishing the hosting activity. verifyOTP and resendOTP share the inProgress flag, so a new
 * request is ignored while one is pending, and both emit Loading states. A verified OTP whose
 * status reports the customer unregistered logs an analytics event and returns RESULT_OK to the
 * caller. For phone OTPs the footer button instead asks the registration service for email OTP
 * details and pushes a new OTP fragment backed by a fresh instance of this class. setOTP and
 * setCommunicator must run before validation or footer handling, or the lateinit fields throw.
 */
package ae.gov.telvetro.mdubai.myaccount.updateprofile.viewmodel

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import ae.gov.telvetro.mdubai.login.IOTPViewModel
import ae.gov.telvetro.mdubai.login.OTPCommunicator
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountOtpFragment
import ae.gov.telvetro.mdubai.login.model.OTPResponse
import ae.gov.telvetro.mdubai.login.model.Otp
import ae.gov.telvetro.mpay.ApplicationScope
import ae.gov.telvetro.mpay.model.otp.OtpRequestModel
import ae.gov.telvetro.mpay.model.otp.ValidateCustomerRequestModel
import ae.gov.telvetro.mpay.model.registration.CustomerStatus
import ae.gov.telvetro.mpay.model.registration.OTPProcessType
import ae.gov.telvetro.mpay.model.registration.OTPType
import ae.gov.telvetro.mpay.service.ServiceClientFactory
import ae.gov.telvetro.mpay.utils.DeviceUtils
import ae.gov.telvetro.network.exception.custom_exceptions.UserException
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.ixdemex.mdubai.R

class DeactivateOTPViewModel : IOTPViewModel {
    private val otpResponse = MutableLiveData<OTPResponse>()
    private val loginClient = ServiceClientFactory.getInstance().getLoginServiceClient("")
    /**
     * Set only through showProgress. verifyOTP and resendOTP return early while it is true.
     */
    private var inProgress = false
    private val progress get() = inProgress

    private lateinit var communicator: OTPCommunicator
    /**
     * Filled from the arguments in onInit and sent only with verifyOTP, not with resendOTP. It
     * stays empty when the argument is absent.
     */
    private var deviceSignature: String = ""

    lateinit var otp: Otp
    /**
     * Always returns false, whatever the arguments hold.
     */
    override fun onInit(args: Bundle?): Boolean {
        args?.let {
            deviceSignature = args.getString("deviceSignature") ?: ""
        }

        return false
    }

    /**
     * Uses LiveData.setValue, so every caller, including the service callbacks, must run on the
     * main thread.
     */
    private fun showProgress(show: Boolean) {
        inProgress = show
        otpResponse.value =
            OTPResponse.Loading(inProgress)
    }

    override fun setOTP(otp: Otp) {
        this.otp = otp
    }

    override fun setCommunicator(communicator: OTPCommunicator) {
        this.communicator = communicator
    }

    override fun validateOTP() {
        // Verification starts only when all six digit slots are filled. Any empty slot makes this
        // do nothing, with no state emitted.
        if (otp.first.isNotEmpty() && otp.second.isNotEmpty() && otp.third.isNotEmpty() && otp.fourth.isNotEmpty() && otp.fifth.isNotEmpty() && otp.sixth.isNotEmpty())
            verifyOTP()
    }

    private fun verifyOTP() {
        if (progress) return
        showProgress(true)

        loginClient.verifyOTP(
            OtpRequestModel(
                otp.otpValue,
                communicator.getOTPType().value,
                communicator.getOTPProcessType().value,
                deviceSignature
            ), object : SDGResponseCallback<CustomerStatus> {
                override fun onResponse(response: SDGResponse<CustomerStatus>) {
                    // On success the progress flag is left set while the activity finishes. When
                    // the customer is still registered, loading is only cleared and no error is
                    // emitted.
                    if (response.body().customerUnregistered) {
                        val eventData = Bundle()
                        eventData.putString("status", "success")
                        eventData.putString("type", "account_deactivation")
                        AppEvent.logEvent(null, "otp", eventData)
                        leaveUpdateFlow(true)
                    } else {
                        showProgress(false)
                    }
                }

                override fun onFailure(error: SDGResponseError) {
                    // Progress is cleared before the event is logged and the exception is emitted,
                    // so a retry is possible right away.
                    showProgress(false)
                    val eventData = Bundle()
                    eventData.putString("status", "fail")
                    eventData.putString("type", "account_deactivation")
                    AppEvent.logEvent(null, "otp", eventData)
                    handleException(error)
                }
            })

    }

    override fun resendOTP(isSilent: Boolean?) {
        if (progress) return
        showProgress(true)

        loginClient.resendOTP(
            OtpRequestModel(
                null,
                communicator.getOTPType().value,
                communicator.getOTPProcessType().value
            ), object : SDGResponseCallback<CustomerStatus> {
                override fun onResponse(response: SDGResponse<CustomerStatus>) {
                    showProgress(false)
                    // A null or false flag means a visible resend, which emits a Response. Silent
                    // resends only clear the loading state.
                    if (isSilent == null || isSilent == false) {
                        otpResponse.value = OTPResponse.Response("30000")
                    }
                }

                override fun onFailure(error: SDGResponseError) {
                    showProgress(false)
                    handleException(error)
                }
            })
    }

    fun handleException(error: SDGResponseError){
            otpResponse.value =
            OTPResponse.Exception(error)
    }


    override fun onHandleResponse(): MutableLiveData<OTPResponse> {
        return otpResponse
    }

    /**
     * When the fragment is no longer attached to an activity nothing happens, and the loading
     * state stays as it was.
     */
    private fun leaveUpdateFlow( isUpdatedSuccessfully: Boolean? = false, isError :Boolean? = false) {
        val activity = communicator.getOTPFragment().activity
        if (activity != null) {
            val intent = Intent()
            intent.putExtra("deactivateSuccess", isUpdatedSuccessfully)
            intent.putExtra("isError", isError)
            activity.setResult(Activity.RESULT_OK, intent)
            // The caller reads the deactivateSuccess and isError extras from this RESULT_OK
            // intent.
            activity.finish()
        }
    }

    override fun onFooterButtonClickPerformed(activity: FragmentActivity) {
        // Only an otpType argument equal to OTPType.PHONE switches to the email flow. Any other
        // value, or no argument, falls back to the interface's default handling.
        if (communicator.getOTPFragment().arguments?.get("otpType") == OTPType.PHONE) {
            validateCustomerStatus()
        } else
            super.onFooterButtonClickPerformed(activity)
    }

    override fun onClear() {
        // Cancels only requests on loginClient. The registration-service call made in
        // validateCustomerStatus is not affected.
        loginClient?.cancelAllRequest()
    }

    private fun validateCustomerStatus() {
        // Uses the fragment's own loader rather than the inProgress flag, so this call does not
        // block verifyOTP or resendOTP.
        communicator.getOTPFragment().showLoader()
        ServiceClientFactory.getInstance()
            .getRegistrationServiceClient("")
            .validateCustomerStatus(
                ValidateCustomerRequestModel(OTPProcessType.DEACTIVATE_PROFILE.value, OTPType.EMAIL.value),
                object : SDGResponseCallback<CustomerStatus> {
                    override fun onResponse(response: SDGResponse<CustomerStatus?>?) {
                        var customerStatus: CustomerStatus? = null
                        customerStatus = response?.body()

                        communicator.getOTPFragment().hideLoader()
                        // A null body is handled as a service-down error: a UserException with
                        // that message is built, wrapped in SDGResponseError, and passed through
                        // both handlers.
                        if (customerStatus != null) {
                            var mins = response?.getHeaderValueForKey("resendOTPIntervalMin")
                            if (mins == null)
                                mins = "0.5"
                            proceedToDeactivateOTPVerificationScreen(customerStatus, mins.toDouble())
                        } else {
                            communicator.getOTPFragment().context?.let {
                                val error = UserException(Throwable(it.getString(R.string.err_service_down)))
                                val userError = SDGResponseError(error)
                                userError.baseException = error
                                error.displayMessage = it.getString(R.string.err_service_down)
                                error.handler.handleException(it)
                                userError.handleError(it)
                            }
                        }
                    }

                    override fun onFailure(error: SDGResponseError) {
                        communicator.getOTPFragment().hideLoader()
                        communicator.getOTPFragment().context?.let {
                            error.handleError(it)
                        }
                    }
                })
    }

    /**
     * Builds the arguments for the next OTP screen. The OTP and process types come from the
     * returned status, and the device signature is derived from the cached email, lowercased and
     * trimmed. The new view model reads that signature back in onInit.
     */
    fun proceedToDeactivateOTPVerificationScreen(customerStatus: CustomerStatus, otpMins: Double) {
        var bundle = Bundle()
        bundle.putParcelable("customerStatus", customerStatus)
        bundle.putSerializable("otpType", customerStatus.otpTypeId)
        bundle.putSerializable("otpProcessType", customerStatus.otpProcessTypeId)
        bundle.putSerializable("isBackButtonEnabled", true)

        var emailId = ApplicationScope.getCacheManager().customer?.emailAddress

        bundle.putString(
            "deviceSignature",
            DeviceUtils.getEncryptedDeviceInfo(
                communicator.getOTPFragment().context,
                emailId?.toLowerCase()?.trim()
            )
        )

        bundle.putSerializable("iotpViewModel", DeactivateOTPViewModel())
        // Uses the same key as the earlier putSerializable, so this Boolean value replaces it.
        bundle.putBoolean("isBackButtonEnabled", true)
        bundle.putString("title", communicator.getOTPFragment().context?.getString(R.string.otp_email))
        bundle.putString("sub_title", communicator.getOTPFragment().context?.getString(R.string.otp_msg, "<b>${emailId}</b>"))
        // The resend timer uses the interval from validateCustomerStatus, for example 0.5 when the
        // header was absent.
        bundle.putDouble("otpTimerMins", otpMins)

        val fragment = CreateAccountOtpFragment.newInstance(bundle)
        // The fragment is not shown here. It is handed to the activity through a PUSH_FRAGMENT
        // message.
        communicator.getOTPFragment().sendMessageToActivity(FragmentMessages.PUSH_FRAGMENT, fragment)
    }
}
