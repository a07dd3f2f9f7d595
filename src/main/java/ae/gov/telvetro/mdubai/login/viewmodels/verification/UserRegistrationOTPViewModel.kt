/*
 * Drives a six-part one-time-code screen during account registration, posting loading, response
 * and error states to a LiveData that the screen observes through onHandleResponse. onInit reads
 * the code token, device signature, customer status and an optional authorization model from the
 * arguments, and it may ask for a new code without telling the user. validateOTP calls verifyOTP
 * only once every part of the code is filled in. verifyOTP and resendOTP share one in-progress
 * flag, so only one request runs at a time. setOTP and setCommunicator must be called first,
 * because the request paths read both lateinit fields, and onInit can already trigger a resend.
 */
package ae.gov.telvetro.mdubai.login.viewmodels.verification

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs
import ae.gov.telvetro.mdubai.login.IOTPViewModel
import ae.gov.telvetro.mdubai.login.OTPCommunicator
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountOtpFragment
import ae.gov.telvetro.mdubai.login.model.OTPResponse
import ae.gov.telvetro.mdubai.login.model.Otp
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.model.AuthorizationModel
import ae.gov.telvetro.mpay.model.otp.OtpRequestModel
import ae.gov.telvetro.mpay.model.registration.CustomerStatus
import ae.gov.telvetro.mpay.model.registration.OTPType
import ae.gov.telvetro.mpay.service.ServiceClientFactory
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.ixdemex.mdubai.R

class UserRegistrationOTPViewModel : IOTPViewModel {
    lateinit var otp: Otp
    /**
     * Set and cleared only through showProgress. verifyOTP and resendOTP return at once while it
     * is true, so repeated taps send no second request.
     */
    private var inProgress = false
    /**
     * When this stays null, both auth header values passed to the login client are null.
     */
    private var authModel: AuthorizationModel? = null
    private lateinit var status: CustomerStatus
    private val otpResponse = MutableLiveData<OTPResponse>()
    private lateinit var communicator: OTPCommunicator
    private var otpToken = ""
    private var deviceSignature = ""
    /**
     * Built once per instance and used by both verify and resend. onClear cancels its pending
     * requests.
     */
    private val loginClient = ServiceClientFactory.getInstance().getLoginServiceClient("")

    /**
     * Keeps the guard flag and the Loading event in step. Every progress change is also posted to
     * the screen.
     */
    private fun showProgress(show: Boolean) {
        inProgress = show
        otpResponse.value = OTPResponse.Loading(show)
    }

    private fun getProgress(): Boolean {
        return inProgress
    }

    override fun setOTP(otp: Otp) {
        this.otp = otp
    }

    override fun setCommunicator(communicator: OTPCommunicator) {
        this.communicator = communicator
    }

    /**
     * If any part is empty, for example the fifth, the call does nothing and posts no state.
     */
    override fun validateOTP() {
        if (otp.first.isNotEmpty() && otp.second.isNotEmpty() && otp.third.isNotEmpty() &&
            otp.fourth.isNotEmpty() && otp.fifth.isNotEmpty() && otp.sixth.isNotEmpty()) {
            verifyOTP()
        }
    }

    /**
     * With null args, the tokens stay empty and status stays uninitialized. When args are present,
     * customerStatus must be in them, or the non-null assertion throws. The result is false on
     * every path.
     */
    override fun onInit(args: Bundle?): Boolean {
        args?.let {
            otpToken = it.getString("otpToken") ?: ""
            deviceSignature = it.getString("deviceSignature") ?: ""
            status = it.getParcelable("customerStatus")!!
            if(it.containsKey("authorizationModel")) {
                authModel = it.getParcelable("authorizationModel")
            }
            // Request a fresh code silently when the previous screen did not send one
            if(it.containsKey("newOtpSent")) {
                // A missing key is treated the same as a code that was already sent, so only an
                // explicit false starts the silent resend.
                val newOtpSent = it.getBoolean("newOtpSent")
                if(!newOtpSent){
                    resendOTP(true)
                }
            }
        }
        return false
    }

    private fun verifyOTP() {
        if (getProgress()) {
            return
        }
        showProgress(true)
        // The request carries the entered code, the type and process ids from the communicator,
        // and the device signature from onInit.
        val request = OtpRequestModel(mOtp = otp.otpValue,
            mOtpTypeId = communicator.getOTPType().value,
            mOtpProcessTypeId = communicator.getOTPProcessType().value,
            mDeviceSignature = deviceSignature)

        // This label is only passed to logEvent, so both success and failure are logged under
        // "email" or "mobile".
        val otpType = if (OTPType.EMAIL == communicator.getOTPType()) "email" else "mobile"
        loginClient.verifyOTP(getJwtToken(), getAccessToken(), request, object : SDGResponseCallback<CustomerStatus> {
            override fun onResponse(call: SDGResponse<CustomerStatus>) {
                logEvent(communicator.getOTPFragment().requireContext(), otpType, true, null)
                val status = call.body()
                // An active profile finishes the hosting activity. Before that, an extra analytics
                // event is logged, but only for a new registration.
                if (status.userProfileActive) {
                    if (status.newRegistration) {
                        val bundle = Bundle()
                        bundle.putString("type", "BrinoRio")
                        ApplicationLogs.logFirebaseEvent(
                            communicator.getOTPFragment().requireContext(),
                            "registration_verification_successful",
                            bundle
                        )
                    }
                    leaveAccountVerificationScreen(true)
                } else {
                    // An inactive profile gets another code screen, built from the status that the
                    // server returned.
                    showUserRegistrationOTPScreen(status, authModel)
                }
            }

            override fun onFailure(ex: SDGResponseError) {
                logEvent(communicator.getOTPFragment().requireContext(), otpType, false, ex.code().toString())
                showProgress(false)
                handleException(ex)
            }
        })
    }

    /**
     * resendOTP(true) from onInit posts only Loading events. A null or false argument also posts a
     * Response, so the screen learns the code was resent.
     */
    override fun resendOTP(isSilent: Boolean?) {
        if (getProgress()) {
            return
        }
        showProgress(true)
        val request = OtpRequestModel(
            mOtpTypeId = communicator.getOTPType().value,
            mOtpProcessTypeId = communicator.getOTPProcessType().value)

        loginClient.resendOTP(getJwtToken(), getAccessToken(), request, object : SDGResponseCallback<CustomerStatus> {
            override fun onResponse(call: SDGResponse<CustomerStatus>) {
                showProgress(false)
                if (isSilent == null || isSilent == false) {
                    otpResponse.value = OTPResponse.Response("30000")
                }
            }

            override fun onFailure(ex: SDGResponseError) {
                showProgress(false)
                handleException(ex)
            }
        })
    }

    /**
     * Failures from both verify and resend arrive here after the progress flag has been cleared.
     */
    fun handleException(ex: SDGResponseError) {
        otpResponse.value = OTPResponse.Exception(ex)
    }

    override fun onHandleResponse(): MutableLiveData<OTPResponse> {
        return otpResponse
    }

    /**
     * Puts the server's masked value under both mobileNumber and email, and passes along the token
     * and signature from onInit.
     */
    private fun showUserRegistrationOTPScreen(status: CustomerStatus, authorizationModel: AuthorizationModel?) {
        val withDrawBundle = Bundle()
        withDrawBundle.putSerializable("otpType", status.otpTypeId)
        withDrawBundle.putSerializable("otpProcessType", status.otpProcessTypeId)
        withDrawBundle.putString("mobileNumber", status.maskValue)
        withDrawBundle.putString("email", status.maskValue)
        withDrawBundle.putString("otpToken", otpToken)
        withDrawBundle.putString("deviceSignature", deviceSignature)
        withDrawBundle.putBoolean("isBackButtonEnabled", false)
        withDrawBundle.putBoolean("isShowCancel", true)
        withDrawBundle.putParcelable("customerStatus", status)
        authorizationModel?.let {
            withDrawBundle.putParcelable("authorizationModel", authorizationModel)
        }
        // A new, empty view model is put in the bundle, so the next screen shares no progress flag
        // or LiveData with this one.
        withDrawBundle.putSerializable("iotpViewModel", UserRegistrationOTPViewModel())

        communicator.getOTPFragment().sendMessageToActivity(
                FragmentMessages.PUSH_FRAGMENT,
                CreateAccountOtpFragment.newInstance(withDrawBundle)
        )
    }

    /**
     * If the fragment is no longer attached to an activity, nothing happens. Otherwise the
     * activity is finished with RESULT_OK and the verified and error flags.
     */
    private fun leaveAccountVerificationScreen(isVerified: Boolean? = false, isError: Boolean? = false) {
        val activity = communicator.getOTPFragment().activity

        activity?.let {
            val returnIntent = Intent()
            returnIntent.putExtra("result", activity.getString(R.string.device_authenticated_success))
            returnIntent.putExtra("detail", activity.getString(R.string.mycar_renew_thankYou))
            returnIntent.putExtra("isUserVerified", isVerified)
            returnIntent.putExtra("isError", isError)
            activity.setResult(Activity.RESULT_OK, returnIntent)
            activity.finish()
        }
    }

    override fun onClear() {
        loginClient?.cancelAllRequest()
    }

    /**
     * For an idToken of abc this returns "Bearer abc". Without an authorization model the builder
     * stays empty, and the method returns null.
     */
    private fun getJwtToken(): String? {
        val headerValue = StringBuilder()
        authModel?.let {
            headerValue.append("Bearer ")
            headerValue.append(it.idToken)
        }
        return if (headerValue.isNotEmpty()) headerValue.toString() else null
    }

    /**
     * Returns the access token unchanged, with no prefix, or null when there is no authorization
     * model.
     */
    private fun getAccessToken(): String? {
        return authModel?.let {
            it.accessToken
        }
    }
}
