package ae.gov.telvetro.mdubai.login.viewmodels

import ae.gov.telvetro.mdubai.login.model.ConsumerData
import ae.gov.telvetro.mpay.model.registration.CountryCodeData
import ae.gov.telvetro.mpay.model.registration.OTPProcessType
import ae.gov.telvetro.mpay.model.registration.OTPType

import android.app.Application
import android.util.Patterns

/**
 * The email and mobile page. Next checks with the server that neither is held by another account
 * (the email first), then moves on.
 */
class CreateAccountEmailViewModel(application: Application) : CreateAccountBaseViewModel(application) {

    /** The mobile number's country defaults to the UAE. */
    fun initView() {
        if (consumerData.countryCodeData.value == null) {
            consumerData.countryCodeData.value = CountryCodeData("United Arab Emirates", "UAE", ConsumerData.UAE_COUNTRY_CODE)
        }
        validateFields()
    }

    fun validateFields() {
        enableNext.value = isValidEmail(consumerData.email.value) &&
                isValidMobile(consumerData.countryCodeData.value?.code, consumerData.phone.value)
    }

    fun isFieldUnique() {
        if (enableNext.value != true) return
        showProgress(true)
        val email = consumerData.email.value!!.trim()
        checkNewCustomerValue(OTPProcessType.CUSTOMER_PROFILE_STATUS, OTPType.EMAIL, email, EMAIL_FIELD) {
            checkNewCustomerValue(OTPProcessType.CUSTOMER_PROFILE_STATUS, OTPType.PHONE,
                consumerData.getFullMobileNumber(), MOBILE_FIELD) {
                showProgress(false)
                moveToNextScreen()
            }
        }
    }

    companion object {
        fun isValidEmail(email: String?): Boolean =
            !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

        /**
         * A UAE mobile number is 5 and eight digits ("501234567", a leading 0 allowed); other
         * countries' numbers are 6 to 12 digits.
         */
        fun isValidMobile(countryCode: String?, phone: String?): Boolean {
            val digits = phone?.trim()?.trimStart('0') ?: return false
            return if (countryCode == null || countryCode == ConsumerData.UAE_COUNTRY_CODE) {
                digits.matches(Regex("5\\d{8}"))
            } else {
                digits.matches(Regex("\\d{6,12}"))
            }
        }
    }
}
