package ae.gov.telvetro.mdubai.login.model

import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.model.AuthorizationModel
import ae.gov.telvetro.mpay.model.registration.CountryCodeData

import androidx.lifecycle.MutableLiveData

/**
 * What the registration wizard's pages collect, shared by all of them (RegisterAccountActivity
 * hands it to each page). The text fields are two-way bound to the pages' layouts.
 */
object ConsumerData {

    const val UAE_COUNTRY_CODE = "971"

    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    /** The mobile number without its country code, e.g. "501234567". */
    val phone = MutableLiveData<String>()
    val countryCodeData = MutableLiveData<CountryCodeData>()
    /** As typed, with dashes: "784-1990-1234567-1". */
    val emiratesId = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val passwordConfirm = MutableLiveData<String>()

    /** The device's guest IDS tokens, asked for on the name page; the server calls use them. */
    var authorization: AuthorizationModel? = null

    /** The minutes after which the registration OTP may be sent again (the server's header). */
    var otpResendMinutes: Double = 0.5

    var rememberUser = false

    /** "Mohammed Ali" from the two name fields. */
    fun getFullName(): String =
        listOfNotNull(firstName.value?.trim(), lastName.value?.trim()).filter { it.isNotEmpty() }.joinToString(" ")

    /** The mobile number with its country code, e.g. "971501234567". */
    fun getFullMobileNumber(): String {
        val code = countryCodeData.value?.code ?: UAE_COUNTRY_CODE
        return code + (phone.value?.trim()?.trimStart('0') ?: "")
    }

    /** The Emirates ID without dashes, or "" when none was given. */
    fun getEmiratesIdDigits(): String = emiratesId.value?.replace("-", "")?.trim() ?: ""

    fun clearPassword() {
        password.value = null
        passwordConfirm.value = null
    }

    /** Forgets everything collected, when the wizard closes. */
    fun clear() {
        firstName.value = null
        lastName.value = null
        email.value = null
        phone.value = null
        countryCodeData.value = null
        emiratesId.value = null
        clearPassword()
        authorization = null
        otpResendMinutes = 0.5
        rememberUser = false
    }
}
