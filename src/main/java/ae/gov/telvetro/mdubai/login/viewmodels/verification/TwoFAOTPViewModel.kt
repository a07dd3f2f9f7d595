/*
 * Runs the two-factor OTP step of login: it verifies the six entered digits with the login
 * service, logs the user in with the returned access token, checks the customer status, and then
 * either finishes the host activity with a result intent or pushes a registration OTP fragment.
 * The inProgress flag stops a verify or resend from starting while another request is running.
 * Loading, resend and exception events all reach the screen through one LiveData returned by
 * onHandleResponse. setCommunicator must run before onInit or getDescription, and setOTP must run
 * before validateOTP, because those members read the lateinit fields.
 */
package ae.gov.telvetro.mdubai.login.viewmodels.verification

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs
import ae.gov.telvetro.mdubai.login.IOTPViewModel
import ae.gov.telvetro.mdubai.login.OTPCommunicator
import ae.gov.telvetro.mdubai.login.business.LoginBusiness
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountOtpFragment
import ae.gov.telvetro.mdubai.login.model.OTPResponse
import ae.gov.telvetro.mdubai.login.model.Otp
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.model.AuthorizationModel
import ae.gov.telvetro.mpay.model.login.LoginAuthenticationModel
import ae.gov.telvetro.mpay.model.login.LoginAuthenticationStatus
import ae.gov.telvetro.mpay.model.otp.OtpRequestModel
import ae.gov.telvetro.mpay.model.registration.CustomerStatus
import ae.gov.telvetro.mpay.model.registration.OTPType
import ae.gov.telvetro.mpay.service.LoginServiceRepository
import ae.gov.telvetro.mpay.service.ServiceClientFactory
import ae.gov.telvetro.network.exception.BaseExceptionHandler
import ae.gov.telvetro.network.exception.custom_exceptions.UserException
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.MpayErrorMessageUtils

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.ixdemex.mdubai.R

/**
 * View model for the 2FA OTP screen; the screen reaches the fragment and the chosen OTP type only
 * through the communicator.
 */
class TwoFAOTPViewModel : IOTPViewModel {
    private lateinit var communicator: OTPCommunicator
    /**
     * Changed only by showProgress; verifyOTP and resendOTP return at once while it is true.
     */
    private var inProgress = false
    lateinit var otp: Otp
    /**
     * Single event channel for the screen: Loading, Response and Exception values are all posted
     * here.
     */
    private val otpResponse = MutableLiveData<OTPResponse>()

    /**
     * Stays empty when the arguments carry no "otpToken"; it is sent with both verify and resend
     * requests.
     */
    private var otpToken = ""
    private var email = ""
    private var password = ""
    private var phone = ""

    private var deviceSignature: String = ""

    /**
     * Passed twice to loginUser and returned in the result intent as "saveToken".
     */
    private var isSaveToken = true

    /**
     * Shared by verify and resend; onClear cancels whatever requests it still has pending.
     */
    private val loginClient: LoginServiceRepository =
        ServiceClientFactory.getInstance().getLoginServiceClient("")

    private val business = LoginBusiness()

    /**
     * Each call also posts a Loading event, so the screen's spinner follows the flag.
     */
    private fun showProgress(show: Boolean) {
        inProgress = show
        otpResponse.value = OTPResponse.Loading(show)
    }

    private fun getProgress() = inProgress

    /**
     * Only the EMAIL type gets a description string; every other type gets an empty string.
     */
    override fun getDescription(): String {
        return when (communicator.getOTPType()) {
            OTPType.EMAIL -> {
                communicator.getOTPFragment().getString(R.string.credit_card_removal_msg)
            }
            else -> {
                ""
            }
        }
    }

    override fun setOTP(otp: Otp) {
        this.otp = otp
    }

    override fun setCommunicator(communicator: OTPCommunicator) {
        this.communicator = communicator
    }

    /**
     * Verification starts only when all six digit fields are non-empty; an incomplete code does
     * nothing and shows no message.
     */
    override fun validateOTP() {
        otp.apply {
            if (first.isNotEmpty() && second.isNotEmpty() && third.isNotEmpty() && fourth.isNotEmpty() && fifth.isNotEmpty() && sixth.isNotEmpty()) {
                verifyOTP()
            }
        }
    }

    /**
     * With null args nothing is read and no OTP is requested. The !! reads throw if
     * "deviceSignature", "email", "password" or "mobileNumber" is missing, and "saveToken" reads
     * as false when absent. Always returns false.
     */
    override fun onInit(args: Bundle?): Boolean {
        args?.apply {
            otpToken = getString("otpToken") ?: ""
            deviceSignature = getString("deviceSignature")!!

            email = getString("email")!!
            password = getString("password")!!
            phone = getString("mobileNumber")!!

            isSaveToken = getBoolean("saveToken")

            // Email OTPs are not sent automatically, so request one on start
            if (communicator.getOTPType() == OTPType.EMAIL) {
                resendOTP(true)
            }
        }
        return false
    }

    /**
     * Called after a successful 2FA check; the loading state posted by verifyOTP stays on until a
     * later step turns it off.
     */
    private fun twoFAVerificationCompleted(accessToken: String?, deviceSignature: String) {
        business.loginUser(
            email,
            accessToken,
            deviceSignature,
            isSaveToken,
            isSaveToken,
            object : SDGResponseCallback<AuthorizationModel> {
                override fun onResponse(response: SDGResponse<AuthorizationModel>) {
                    val body = response.body()

                    // PHONE keeps the default showAuthCompleteScreen of false; every other type
                    // asks for the device auth complete screen.
                    when (communicator.getOTPType()) {
                        OTPType.PHONE -> {
                            checkCustomerStatus(authModel = body)
                        }
                        else -> {
                            checkCustomerStatus(true, body)
                        }
                    }
                }

                override fun onFailure(error: SDGResponseError) {
                    showProgress(false)
                    handleException(error)
                }
            })
    }


    /**
     * Routes on the customer status: an active profile finishes the activity as verified, and an
     * inactive one continues into user registration OTP.
     */
    private fun checkCustomerStatus(
        showAuthCompleteScreen: Boolean = false,
        authModel: AuthorizationModel
    ) {
        business.checkCustomerStatus(
            authModel,
            object : SDGResponseCallback<CustomerStatus> {
                override fun onResponse(response: SDGResponse<CustomerStatus>) {
                    val body = response.body()

                    if (body.userProfileActive) {
                        showProgress(false)

                        // New registrations also log a "registration_verification_successful"
                        // analytics event before the activity is finished.
                        if (body.newRegistration) {
                            val bundle = Bundle()
                            bundle.putString("type", "BrinoRio")
                            ApplicationLogs.logFirebaseEvent(
                                communicator.getOTPFragment().requireContext(),
                                "registration_verification_successful",
                                bundle
                            )
                        }

                        leaveAccountVerificationScreen(
                            true,
                            showAuthCompleteScreen = showAuthCompleteScreen
                        )
                    } else {
                        // Loading is not cleared on this path; the registration fragment is pushed
                        // over the current screen.
                        showUserRegistrationOTPScreen(body, authModel)
                    }
                }

                // A failed status check still finishes the activity, with isError set, and also
                // posts the exception event.
                override fun onFailure(error: SDGResponseError) {
                    showProgress(false)
                    leaveAccountVerificationScreen(isError = true)
                    handleException(error)
                }
            })
    }

    /**
     * Builds the arguments for the registration OTP fragment, reusing this step's otpToken and
     * deviceSignature.
     */
    private fun showUserRegistrationOTPScreen(
        status: CustomerStatus,
        authModel: AuthorizationModel
    ) {
        val bundle = Bundle()
        // A null otpTypeId falls back to PHONE.
        bundle.putSerializable("otpType", status.otpTypeId ?: OTPType.PHONE)
        bundle.putSerializable("otpProcessType", status.otpProcessTypeId)
        // The same masked value is stored under both "mobileNumber" and "email".
        bundle.putString("mobileNumber", status.maskValue)
        bundle.putString("email", status.maskValue)
        bundle.putString("otpToken", otpToken)
        bundle.putString("deviceSignature", deviceSignature)
        bundle.putBoolean("isBackButtonEnabled", false)
        bundle.putBoolean("isShowCancel", true)
        bundle.putParcelable("customerStatus", status)
        bundle.putParcelable("authorizationModel", authModel)

        // A fresh view model is put into the bundle as a Serializable for the pushed fragment to
        // use.
        val iotpViewModel = UserRegistrationOTPViewModel()
        bundle.putSerializable("iotpViewModel", iotpViewModel)

        communicator.getOTPFragment().sendMessageToActivity(
            FragmentMessages.PUSH_FRAGMENT,
            CreateAccountOtpFragment.newInstance(bundle)
        )
    }

    /**
     * Posts Loading(true), then sends the OTP, token, device signature and email; the success path
     * leaves loading on while login continues.
     */
    private fun verifyOTP() {
        if (getProgress()) {
            return
        }

        showProgress(true)
        val model = OtpRequestModel(
            otp.otpValue,
            mDeviceSignature = deviceSignature,
            mOtpToken = otpToken,
            mUserName = email
        )
        // Captured once so the login step uses the signature this request was sent with.
        val deviceSignatureValue = deviceSignature
        loginClient.verify2FAOTP(
            model,
            object : SDGResponseCallback<LoginAuthenticationModel> {
                override fun onResponse(response: SDGResponse<LoginAuthenticationModel>) {
                    val body = response.body()

                    // Success logs a positive "2FA" event and continues to login; any other status
                    // logs the status code, shows the mapped error and clears loading.
                    if (body.mStatusCode == LoginAuthenticationStatus.SUCCESS.statusCode) {
                        logEvent(communicator.getOTPFragment().requireContext(), "2FA", true, null)
                        twoFAVerificationCompleted(body.mAccessToken, deviceSignatureValue)
                    } else {
                        logEvent(
                            communicator.getOTPFragment().requireContext(),
                            "2FA",
                            false,
                            body.mStatusCode
                        )
                        showErrorMessage(body)
                        showProgress(false)
                    }
                }

                override fun onFailure(error: SDGResponseError) {
                    showProgress(false)
                    // Network failures log the error code as a string in the same "2FA" event.
                    logEvent(
                        communicator.getOTPFragment().requireContext(),
                        "2FA",
                        false,
                        error.code().toString()
                    )
                    handleException(error)
                }
            })
    }

    /**
     * A null or false isSilent is treated as not silent. onInit passes true when it requests the
     * email OTP on start.
     */
    override fun resendOTP(isSilent: Boolean?) {
        if (getProgress()) return

        showProgress(true)
        val model = OtpRequestModel(
            mDeviceSignature = deviceSignature,
            mOtpToken = otpToken,
            mUserName = email,
            mOtpType = communicator.getOTPType().value
        )

        loginClient.resend2FAOTP(model, object : SDGResponseCallback<LoginAuthenticationModel> {
            override fun onResponse(response: SDGResponse<LoginAuthenticationModel>) {
                showProgress(false)

                if (isSilent == null || isSilent == false) {
                    // Posted before the body status is checked, so a non-silent resend with a
                    // failing status emits this Response and then shows the error.
                    otpResponse.value = OTPResponse.Response("30000")
                }

                val body = response.body()

                if (body.mStatusCode != LoginAuthenticationStatus.SUCCESS.statusCode) {
                    showErrorMessage(body)
                }
            }

            override fun onFailure(error: SDGResponseError) {
                showProgress(false)
                handleException(error)
            }
        })
    }

    /**
     * Shows an error straight through the exception's handler instead of the LiveData channel: the
     * message comes from MpayErrorMessageUtils and the Throwable holds mStatusDesc.
     */
    private fun showErrorMessage(loginAuthenticationModel: LoginAuthenticationModel) {
        val errorMessage: String = MpayErrorMessageUtils.getErrorMessageFromLoginAuthenticationModel(
            communicator.getOTPFragment().context,
            loginAuthenticationModel
        )
        val exception = UserException(Throwable(loginAuthenticationModel.mStatusDesc))
        // The error code is mStatusCode as an int; a null status code gives -1.
        val sdgResponseError = SDGResponseError(
            loginAuthenticationModel.mStatusCode?.toInt() ?: -1,
            exception
        )
        sdgResponseError.baseException = exception
        exception.displayMessage = errorMessage
        val baseExceptionHandler: BaseExceptionHandler = exception.handler
        baseExceptionHandler.handleException(communicator.getOTPFragment().activity)
    }

    /**
     * Only posts an Exception event; the observer of onHandleResponse decides how to show it.
     */
    fun handleException(error: SDGResponseError) {
        otpResponse.value = OTPResponse.Exception(error)
    }

    override fun onHandleResponse(): MutableLiveData<OTPResponse> {
        return otpResponse
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise it returns RESULT_OK with the
     * flags below, even when isError is true.
     */
    private fun leaveAccountVerificationScreen(
        isVerified: Boolean? = false,
        isError: Boolean? = false,
        showAuthCompleteScreen: Boolean? = false
    ) {
        val activity = communicator.getOTPFragment().activity
        if (activity != null) {
            val extras = Intent()
            extras.putExtra("result", activity.getString(R.string.device_authenticated_success))
            extras.putExtra("detail", activity.getString(R.string.mycar_renew_thankYou))
            extras.putExtra("isUserVerified", isVerified)
            // Email, password and save-token choice go back to the caller alongside the
            // verification flags.
            extras.putExtra("email", email)
            extras.putExtra("password", password)
            extras.putExtra("saveToken", isSaveToken)
            extras.putExtra("isError", isError)
            extras.putExtra("showDeviceAuthCompleteScreen", showAuthCompleteScreen)

            activity.setResult(RESULT_OK, extras)
            activity.finish()
        }

    }

    /**
     * Cancels pending verify or resend requests on the shared login client when the screen is
     * cleared.
     */
    override fun onClear() {
        loginClient.cancelAllRequest()
    }

}
