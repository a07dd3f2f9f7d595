/*
 * Runs the code-entry step of a password reset for an OTP screen. The screen supplies the entered
 * digits through setOTP and a communicator through setCommunicator, and both must be set before
 * validateOTP, resendOTP or getDescription run. The pending reset request is read from the
 * fragment arguments on each call. A verify that returns a process token pushes the new-password
 * screen with that request. Loading, resend and error states all go out through one LiveData, and
 * the in-progress flag drops new calls while one is running.
 */
package ae.gov.telvetro.mdubai.myaccount.password.viewmodel

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.login.IOTPViewModel
import ae.gov.telvetro.mdubai.login.OTPCommunicator
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountPasswordFragment
import ae.gov.telvetro.mdubai.login.model.OTPResponse
import ae.gov.telvetro.mdubai.login.model.Otp
import ae.gov.telvetro.mdubai.myaccount.password.business.PasswordBusiness
import ae.gov.telvetro.mdubai.myaccount.password.model.PasswordTypeEnum
import ae.gov.telvetro.mdubai.myaccount.password.model.ResetPasswordRequestModel
import ae.gov.telvetro.mdubai.myaccount.password.model.ResetPasswordResponseModel
import ae.gov.telvetro.mdubai.myaccount.password.model.ResetPasswordValidateOtpRequestModel
import ae.gov.telvetro.mpay.model.registration.OTPType
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ixdemex.mdubai.R
import java.io.Serializable

class ResetPasswordOTPViewModel() : IOTPViewModel {

    /**
     * lateinit, so reading it before setOTP throws UninitializedPropertyAccessException.
     */
    lateinit var otp: Otp
    private lateinit var communicator: OTPCommunicator
    private val otpResponse = MutableLiveData<OTPResponse>()
    /**
     * Changed only through showProgress, so the flag and the posted Loading state always match.
     */
    private var inProgress = false
    private var deviceSignature =""

    private val passwordBusiness = PasswordBusiness("")

    override fun onInit(args: Bundle?): Boolean {
        args?.apply {
            // A missing or null value leaves the empty string. The requests below take their
            // signature from the stored request instead.
            deviceSignature = this.getString("deviceSignature") ?: ""
        }
        return false
    }

    private fun showProgress(show: Boolean) {
        inProgress = show
        // LiveData.setValue, so this has to run on the main thread, including when called from the
        // network callbacks.
        otpResponse.value = OTPResponse.Loading(show)
    }

    private val progress: Boolean get() = this.inProgress

    override fun setOTP(otp: Otp) {
        this.otp = otp
    }

    override fun setCommunicator(communicator: OTPCommunicator) {
        this.communicator = communicator
    }

    override fun validateOTP() {
        // Verification starts only when all six fields are non-empty. A partial code does nothing
        // and shows no error.
        if (otp.first.isNotEmpty() && otp.second.isNotEmpty() && otp.third.isNotEmpty() && otp.fourth.isNotEmpty() && otp.fifth.isNotEmpty() && otp.sixth.isNotEmpty()) {
            verifyOTP()
        }
    }

    private fun verifyOTP() {

        // A second verify while any request is running is ignored rather than queued.
        if (progress) return
        val arguments = communicator.getFragmentArguments()
        val request: ResetPasswordValidateOtpRequestModel? =
            arguments?.getParcelable("resetPasswordOtpRequest");
        request?.let {
            // Mutates the request taken from the arguments. The same object later carries the
            // token to the next screen.
            request.otp = otp.otpValue
            showProgress(true)
            passwordBusiness.verifyOtp(request = request, callback = object :
                SDGResponseCallback<ResetPasswordResponseModel> {
                override fun onResponse(response: SDGResponse<ResetPasswordResponseModel>) {
                    showProgress(false)
                    val otpResponse: ResetPasswordResponseModel? = response.body()
                    // A response with no body or no processToken clears loading but posts no
                    // error, logs no event and does not navigate.
                    otpResponse?.processToken?.let {
                        navigateToChangePasswordScreen(request, otpResponse)
                        logEvent(
                            communicator.getOTPFragment().requireContext(),
                            "forget_password", true, null
                        )
                    }
                }

                override fun onFailure(error: SDGResponseError) {
                    showProgress(false)
                    handleException(error)
                    logEvent(
                        communicator.getOTPFragment().requireContext(),
                        "forget_password", false, null
                    )
                }
            })
        }
    }

    /**
     * A null or false isSilent posts a visible result, while true posts only the loading states.
     */
    override fun resendOTP(isSilent: Boolean?) {
        if (progress) return
        val arguments = communicator.getFragmentArguments()
        val request: ResetPasswordValidateOtpRequestModel? =
            arguments?.getParcelable("resetPasswordOtpRequest")
        request?.let {
            showProgress(true)
            // Builds a fresh reset request from the stored one's mobile, email, OTP type and
            // signature. Any entered OTP is not carried over.
            val requestObj = ResetPasswordRequestModel(
                it.customerMobile,
                it.customerEmail,
                it.otpTypeId,
                it.deviceSignature
            )
            passwordBusiness.resetPassword(request = requestObj, callback = object :
                SDGResponseCallback<ResetPasswordResponseModel> {
                override fun onResponse(response: SDGResponse<ResetPasswordResponseModel>) {
                    showProgress(false)
                    if (isSilent == null || isSilent == false)
                        // Posts the fixed value "30000" as a Response so the screen can react to a
                        // finished resend.
                        otpResponse.value = OTPResponse.Response("30000")

                }

                override fun onFailure(error: SDGResponseError) {
                    showProgress(false)
                    // Only a 400 whose message contains "4001" is dropped. Every other failure is
                    // posted as an Exception.
                    if (error.code() == 400) {
                        val errorMessage = error.getErrorMessage()
                        // error code 4001 is not reported to the user
                        if (errorMessage.contains("4001")) {
                            return
                        }
                    }
                    handleException(error)
                }
            })
        }
    }

    /**
     * Shared by the verify and resend failure paths.
     */
    fun handleException(error: SDGResponseError) {
        otpResponse.value = OTPResponse.Exception(error)
    }

    override fun onHandleResponse(): MutableLiveData<OTPResponse> = otpResponse
    private fun navigateToChangePasswordScreen(
        request: ResetPasswordValidateOtpRequestModel?,
        otpResponse: ResetPasswordResponseModel
    ) {
        // Sets the token before the request is put into the bundle, so the password screen
        // receives it.
        request?.processToken = otpResponse.processToken
        val args = Bundle()
        args.putSerializable("passwordViewModel", PasswordTypeEnum.RESET)
        // The boolean flags are cast to Serializable so they go in through putSerializable.
        args.putSerializable("isBackButtonEnabled", false as Serializable)
        args.putSerializable("isShowCancel", true as Serializable)
        args.putParcelable("request", request)
        args.putString("header", communicator.getOTPFragment().getString(R.string.lbl_new_password))
        args.putString("title", communicator.getOTPFragment().getString(R.string.lbl_new_password))
        communicator.getOTPFragment()
            .sendMessageToActivity(
                FragmentMessages.PUSH_FRAGMENT,
                CreateAccountPasswordFragment.newInstance(args)
            )
    }

    /**
     * Cancels outstanding requests on passwordBusiness, which serves both verify and resend.
     */
    override fun onClear() {
        passwordBusiness.cancelAllRequest()
    }

    override fun getDescription(): String {
        val destination = communicator.getOTPFragment().getString(
            if (communicator.getOTPFragment().getOTPType() == OTPType.PHONE) R.string.reset_password_mobile else R.string.reset_password_email
        )
        return communicator.getOTPFragment().getString(R.string.reset_password_otp_info, destination)

    }
}
