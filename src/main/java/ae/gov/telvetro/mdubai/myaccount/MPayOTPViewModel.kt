/*
 * Drives OTP verification and resending for wallet payments and for adding a payment account,
 * reporting loading and error states to the UI through one LiveData. The caller must call setOTP
 * and setCommunicator first. validateOTP then triggers a verify request once all six digits are
 * entered. Verify and resend each pick one of two repository calls, based on the account and batch
 * ids from the injected IOTPActions. Both share a single in-progress flag, so only one request
 * runs at a time.
 */
package ae.gov.telvetro.mdubai.myaccount

import ae.gov.telvetro.mdubai.login.IOTPViewModel
import ae.gov.telvetro.mdubai.login.OTPCommunicator
import ae.gov.telvetro.mdubai.login.model.OTPResponse
import ae.gov.telvetro.mdubai.login.model.Otp
import ae.gov.telvetro.mpay.model.paymentoptions.AddPaymentAccountResponse
import ae.gov.telvetro.mpay.model.paymentoptions.WalletStatus
import ae.gov.telvetro.network.exception.custom_exceptions.UserException
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse
import ae.belvatro.librarypayment.payment.interfaces.IOTPActions
import ae.belvatro.librarypayment.payment.noqodi.PaymentWalletRepository
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ixdemex.mdubai.R

class MPayOTPViewModel(
    val otpAction: IOTPActions
) : IOTPViewModel {

    /**
     * Used by every callback and by getErrorMsg to reach the fragment, so a response arriving
     * before setCommunicator throws UninitializedPropertyAccessException.
     */
    private lateinit var communicator: OTPCommunicator

    /**
     * Shared by verifyOTP and resendOTP, so a resend tapped while a verification is pending is
     * ignored, and the reverse.
     */
    private var inProgress = false
    private fun getProgress(): Boolean {
        return inProgress
    }

    /**
     * Every change of the flag is also pushed to observers as OTPResponse.Loading, so the UI
     * spinner follows the flag exactly.
     */
    private fun showProgress(progress: Boolean) {
        this.inProgress = progress
        otpResponse.value = OTPResponse.Loading(progress)
    }

    /**
     * Turns a server code into a localized message, and any unmatched code falls back to the
     * service-down text. Fragment.getString needs the fragment attached, so this throws if the
     * screen has already been detached.
     */
    private fun getErrorMsg(errorCode: String): String {
        return when (errorCode) {
            "INVALID_OTP" -> {
                communicator.getOTPFragment().getString(R.string.invalid_otp)
            }
            "ADD_ACCOUNT_FAILURE" -> {
                communicator.getOTPFragment().getString(R.string.ADD_ACCOUNT_FAILURE)
            }
            "OTP_RESEND_FAILURE" -> {
                communicator.getOTPFragment().getString(R.string.OTP_RESEND_FAILURE)
            }
            else -> {
                communicator.getOTPFragment().getString(R.string.err_service_down)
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
     * Does nothing until all six digit fields are non-empty, so it can be called after every
     * keystroke and verification starts only on the last digit.
     */
    override fun validateOTP() {
        with(otp) {
            if (first.isNotEmpty() && second.isNotEmpty() && third.isNotEmpty() && fourth.isNotEmpty() && fifth.isNotEmpty() && sixth.isNotEmpty()) {
                verifyOTP()
            }
        }
    }

    /**
     * Must be set through setOTP before validateOTP or resendOTP read it.
     */
    lateinit var otp: Otp
    /**
     * One repository instance serves all four request kinds and is released in onClear.
     */
    private val repository = PaymentWalletRepository()

    private fun verifyOTP() {
        // Prevent duplicate calls
        if (getProgress()) {
            return
        }
        showProgress(true)
        // The wallet path is taken only when accountId is null or blank and batchId is empty. For
        // example, accountId null with batchId "B1" goes to the account path with accountId sent
        // as "".
        if (otpAction.accountId?.toString().isNullOrEmpty() && otpAction.batchId.isEmpty()) {
            // Verify passes true to getWalletOTPRequest, while resend passes false; the request
            // must not be null here.
            repository.verifyWalletOTP(otpAction.getWalletOTPRequest(true, otp.otpValue)!!, object : SDGResponseCallback<TransactionResponse> {
                override fun onResponse(response: SDGResponse<TransactionResponse>) {
                    // Only the first entry named "statusCode" is checked. If there is none,
                    // neither completion nor an error is reported, and only the progress flag is
                    // cleared below.
                    response.body().transactionDetails?.mapEntries.orEmpty().firstOrNull { it.name == "statusCode" }?.let { propertyMap ->
                        if (propertyMap.value == "00") {
                            communicator.getOTPFragment().requireContext().let {
                                logEvent(it, "pay_noqodi", true, null)
                            }
                            // The whole transaction body is handed over on success, unlike the
                            // account path, which passes null.
                            otpAction.onOTPCompletion(response.body(), WalletStatus.VERIFIED)
                        } else {

                            communicator.getOTPFragment().requireContext().let {
                                logEvent(it, "pay_noqodi", false, null)
                            }
                            showError(
                                getErrorMsg(propertyMap.value),
                                getErrorMsg(propertyMap.value)
                            )
                        }
                    }
                    // Runs after either branch, including after showError, which has already
                    // cleared the flag.
                    showProgress(false)
                }

                override fun onFailure(error: SDGResponseError) {
                    communicator.getOTPFragment().requireContext().let {
                        logEvent(it, "pay_noqodi", false, error.code().toString())
                    }
                    showProgress(false)
                    handleException(error)
                }
            })
        } else {
            repository.verifyOTP(
                callback = object : SDGResponseCallback<AddPaymentAccountResponse> {
                    override fun onResponse(response: SDGResponse<AddPaymentAccountResponse>) {
                        with(response.body()) {
                            // Any status other than VERIFIED is shown as an error. Its enum name
                            // is looked up in getErrorMsg, so a status named INVALID_OTP gets the
                            // invalid-OTP text and the rest get the service-down text.
                            when (responseStatus.statusCode) {
                                // On VERIFIED the progress flag is cleared after completion.
                                WalletStatus.VERIFIED -> {
                                    communicator.getOTPFragment().requireContext().let {
                                        logEvent(it, "add_noqodi", true, null)
                                    }
                                    otpAction.onOTPCompletion(null, responseStatus.statusCode)
                                    showProgress(false)
                                }
                                else -> {
                                    communicator.getOTPFragment().requireContext().let {
                                        logEvent(it, "add_noqodi", false, null)
                                    }
                                    showError(
                                        getErrorMsg(responseStatus.statusCode.name),
                                        getErrorMsg(responseStatus.statusCode.name)
                                    )
                                    showProgress(false)
                                }
                            }
                        }
                    }

                    override fun onFailure(error: SDGResponseError) {
                        communicator.getOTPFragment().requireContext().let {
                            logEvent(it, "add_noqodi", false, error.code().toString())
                        }
                        showProgress(false)
                        handleException(error)
                    }

                },
                accountId = otpAction.accountId ?: "",
                otp = otp.otpValue,
                batchId = otpAction.batchId,
                verificationMode = otpAction.verificationMode
            )
        }
    }

    /**
     * Wraps the message in a UserException inside an SDGResponseError, so user-facing failures
     * reach observers through the same Exception state as network failures. Both arguments are the
     * same text at every call here.
     */
    private fun showError(message: String, displayMessage: String) {
        showProgress(false)
        val exception = UserException(Throwable(message))
        exception.setDisplayMessage(displayMessage)

        val error = SDGResponseError(exception)
        error.setBaseException(exception)
        handleException(error)
    }

    /**
     * Follows the same routing rule and shared progress guard as verifyOTP. isSilent is not read.
     */
    override fun resendOTP(isSilent: Boolean?) {
        if (getProgress()) {
            return
        }
        showProgress(true)
        if (otpAction.accountId?.toString().isNullOrEmpty() && otpAction.batchId.isEmpty()) {
            repository.resendWalletOTP(otpAction.getWalletOTPRequest(false, otp.otpValue)!!, object : SDGResponseCallback<TransactionResponse> {
                override fun onResponse(response: SDGResponse<TransactionResponse>) {
                    // Progress is cleared before the status is checked, so every response ends
                    // loading even when no statusCode entry is present.
                    showProgress(false)
                    response.body().transactionDetails?.mapEntries.orEmpty().firstOrNull { it.name == "statusCode" }?.let {
                        // "5000001" is the only status treated as a successful resend. A missing
                        // statusCode entry is skipped.
                        if (it.value == "5000001") {
                            // NO NEED TO ERROR
                        } else {
                            showError(
                                getErrorMsg(it.value),
                                getErrorMsg(it.value)
                            )
                        }
                    }
                }

                override fun onFailure(error: SDGResponseError) {
                    showProgress(false)
                    handleException(error)
                }
            })
        } else {
            repository.resendOTP(
                object : SDGResponseCallback<AddPaymentAccountResponse> {
                    override fun onResponse(response: SDGResponse<AddPaymentAccountResponse>) {
                        showProgress(false)
                        with(response.body()) {
                            // Only OTP_SENT_SUCCESSFULLY stays silent; every other status is
                            // mapped to an error message by its enum name.
                            when (responseStatus.statusCode) {
                                WalletStatus.OTP_SENT_SUCCESSFULLY -> {
                                    // NO NEED TO ERROR
                                }
                                else -> {
                                    showError(
                                        getErrorMsg(responseStatus.statusCode.name),
                                        getErrorMsg(responseStatus.statusCode.name)
                                    )
                                }
                            }
                        }
                    }

                    override fun onFailure(error: SDGResponseError) {
                        showProgress(false)
                        handleException(error)
                    }
                },
                accountId = otpAction.accountId ?: "",
                batchId = otpAction.batchId,
                verificationMode = otpAction.verificationMode
            )
        }
    }

    /**
     * Publishes the error as OTPResponse.Exception on the shared LiveData. It is also the final
     * step of showError.
     */
    fun handleException(error: SDGResponseError) {
        otpResponse.value = OTPResponse.Exception(error)
    }

    /**
     * Carries both Loading and Exception states. Success is reported through
     * otpAction.onOTPCompletion instead.
     */
    private val otpResponse = MutableLiveData<OTPResponse>()
    override fun onHandleResponse(): MutableLiveData<OTPResponse> {
        return otpResponse
    }

    /**
     * Disposes the shared repository; the view model does not guard against requests made after
     * this.
     */
    override fun onClear() {
        repository.dispose()
    }

    /**
     * Always returns false and ignores args.
     */
    override fun onInit(args: Bundle?): Boolean {
        return false
    }

    override fun getDescription(): String {
        return ""
    }


}
