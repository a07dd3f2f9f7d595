/*
 * The last page of the reset. It combines the password pair typed on the inherited create-account
 * password form with the request that the earlier pages filled, and posts both through
 * PasswordBusiness. The progress indicator shows while the call runs and hides on both outcomes.
 * The success body or the handled error lands in mutableSavePassword for the page to observe.
 */
package ae.gov.telvetro.mdubai.myaccount.password.viewmodel

import ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountPasswordViewModel
import ae.gov.telvetro.mdubai.myaccount.password.business.PasswordBusiness
import ae.gov.telvetro.mdubai.myaccount.password.model.ConfirmResetPasswordRequestModel
import ae.gov.telvetro.mdubai.myaccount.password.model.ResetPasswordValidateOtpRequestModel
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.model.SdgResponseModelHandler

import android.app.Application

/**
 * The new password page of the password reset: Next saves the password with the process token
 * that the verified code gave, and reports the result through mutableSavePassword.
 */
class ConfirmResetPasswordViewModel(application: Application) : CreateAccountPasswordViewModel(application) {

    private val passwordBusiness = PasswordBusiness("")
    private val sdgResponseModelHandler = SdgResponseModelHandler()

    override fun processNextButtonClick(request: ResetPasswordValidateOtpRequestModel?) {
        // Nothing happens unless enableNext holds exactly true and a request was passed; a null
        // enableNext counts as disabled.
        if (enableNext.value != true || request == null) return
        showProgress(true)
        // The two typed passwords come first. After them, the process token, mobile, email, OTP
        // type and device signature are copied unchanged from the verified-code request.
        val confirmRequest = ConfirmResetPasswordRequestModel(
            consumerData.password.value,
            consumerData.passwordConfirm.value,
            request.processToken,
            request.customerMobile,
            request.customerEmail,
            request.otpTypeId,
            request.deviceSignature
        )
        passwordBusiness.confirmResetPassword(confirmRequest, object : SDGResponseCallback<Boolean> {
            override fun onResponse(response: SDGResponse<Boolean>) {
                showProgress(false)
                mutableSavePassword.value = sdgResponseModelHandler.handleSuccess(response.body())
            }

            override fun onFailure(error: SDGResponseError) {
                showProgress(false)
                mutableSavePassword.value = sdgResponseModelHandler.handleException(error.code(), error.errorMessage, error)
            }
        })
    }

    override fun onCleared() {
        // Pending calls of this model's PasswordBusiness are cancelled as the model is discarded.
        passwordBusiness.cancelAllRequest()
        super.onCleared()
    }
}
