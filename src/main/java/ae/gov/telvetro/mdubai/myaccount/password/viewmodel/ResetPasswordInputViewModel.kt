/*
 * Drives the first reset page, where inputType fixes once whether the user types a mobile number
 * or an email. initView sets the country code, and validateFields updates formValidationMutable as
 * the input changes. resetPassword sends the request through PasswordBusiness. On success it packs
 * everything the OTP page needs into a Bundle and posts it in updateIntentMutable as a success. On
 * failure it posts the handled error to the same LiveData, so the page observes a single outcome
 * stream.
 */
package ae.gov.telvetro.mdubai.myaccount.password.viewmodel

import ae.gov.telvetro.mdubai.login.model.ConsumerData
import ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountEmailViewModel
import ae.gov.telvetro.mdubai.myaccount.password.business.PasswordBusiness
import ae.gov.telvetro.mdubai.myaccount.password.model.InputTypeEnum
import ae.gov.telvetro.mdubai.myaccount.password.model.ResetPasswordRequestModel
import ae.gov.telvetro.mdubai.myaccount.password.model.ResetPasswordResponseModel
import ae.gov.telvetro.mdubai.myaccount.password.model.ResetPasswordValidateOtpRequestModel
import ae.gov.telvetro.mpay.model.registration.CountryCodeData
import ae.gov.telvetro.mpay.model.registration.OTPProcessType
import ae.gov.telvetro.mpay.model.registration.OTPType
import ae.gov.telvetro.mpay.utils.DeviceUtils
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.SdgResponseModelHandler

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixdemex.mdubai.R

import java.util.Locale

/**
 * The first page of the password reset: the account's mobile number (or email). Proceed asks the
 * server to send the reset code there, and hands the OTP page its arguments.
 */
class ResetPasswordInputViewModel(private val context: Context, private val inputType: InputTypeEnum) : ViewModel() {

    /**
     * It starts false, so the form counts as invalid until validateFields first runs.
     */
    val formValidationMutable = MutableLiveData<Boolean>(false)
    val countryCodeMutable = MutableLiveData<CountryCodeData>()
    val updateIntentMutable = MutableLiveData<SdgResponseModel<Bundle>>()

    private val passwordBusiness = PasswordBusiness("")
    private val sdgResponseModelHandler = SdgResponseModelHandler()

    /** The mobile number's country is the UAE. */
    fun initView() {
        // validateFields reads this code for mobile input, so initView should run first; otherwise
        // isValidMobile receives a null code.
        countryCodeMutable.value = CountryCodeData("United Arab Emirates", "UAE", ConsumerData.UAE_COUNTRY_CODE)
    }

    fun validateFields(input: String) {
        formValidationMutable.value = if (inputType == InputTypeEnum.MOBILE)
            CreateAccountEmailViewModel.isValidMobile(countryCodeMutable.value?.code, input)
        else CreateAccountEmailViewModel.isValidEmail(input)
    }

    /** input: the full mobile number (country code first) or the email. */
    fun resetPassword(input: String) {
        val isMobile = inputType == InputTypeEnum.MOBILE
        val value = input.trim().lowercase(Locale.ENGLISH)
        val otpType = if (isMobile) OTPType.PHONE else OTPType.EMAIL
        // The signature is computed once from the normalised value and reused in the request, in
        // the OTP page's extras and in the prebuilt verify request, so all three match.
        val signature = DeviceUtils.getEncryptedDeviceInfo(context, value) ?: ""
        // Exactly one of mobile and email is set, matching inputType, and the other is null.
        val request = ResetPasswordRequestModel(if (isMobile) value else null, if (isMobile) null else value, otpType.value, signature)
        passwordBusiness.resetPassword(request, object : SDGResponseCallback<ResetPasswordResponseModel> {
            override fun onResponse(response: SDGResponse<ResetPasswordResponseModel>) {
                val answer = response.body()
                val bundle = Bundle()
                bundle.putSerializable("otpType", otpType)
                bundle.putSerializable("otpProcessType", OTPProcessType.FORGOT_CUSTOMER_PASSWORD)
                // The OTP page shows the server's masked value when the answer has one; otherwise
                // it shows the normalised input.
                bundle.putString(if (isMobile) "mobileNumber" else "email", answer?.maskValue ?: value)
                bundle.putString("deviceSignature", signature)
                // The verify request reuses the reset request's mobile, email and signature, so
                // the code is checked for the same account that received it.
                bundle.putParcelable("resetPasswordOtpRequest", ResetPasswordValidateOtpRequestModel(
                    null, OTPProcessType.FORGOT_CUSTOMER_PASSWORD.value, otpType.value, null,
                    request.customerMobile, request.customerEmail, signature))
                // The OTP page receives a new ResetPasswordOTPViewModel instance through the
                // bundle.
                bundle.putSerializable("iotpViewModel", ResetPasswordOTPViewModel())
                bundle.putSerializable("isBackButtonEnabled", true)
                bundle.putBoolean("isShowCancel", true)
                // The OTP page's footer offers the email instead of the mobile number
                if (isMobile) bundle.putString("footerButtonText", context.getString(R.string.send_code_email))
                updateIntentMutable.value = sdgResponseModelHandler.handleSuccess(bundle)
            }

            override fun onFailure(error: SDGResponseError) {
                // The error's code and message pass to the handler unchanged.
                updateIntentMutable.value = sdgResponseModelHandler.handleException(error.code(), error.errorMessage, error)
            }
        })
    }

    override fun onCleared() {
        // Pending calls are cancelled when the model is discarded.
        passwordBusiness.cancelAllRequest()
        super.onCleared()
    }
}
