package ae.gov.telvetro.mdubai.login.viewmodels

import ae.gov.telvetro.mpay.model.registration.OTPProcessType

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The Emirates ID page (optional: Skip moves on without one). The ID is typed as 15 digits and
 * shown with dashes, "784-1990-1234567-1"; Next checks that no other account holds it.
 */
class CreateAccountEmiratesIDViewModel(application: Application) : CreateAccountBaseViewModel(application) {

    private val mutableModifiedInputText = MutableLiveData<String>()
    val modifiedInputText: LiveData<String>
        get() = mutableModifiedInputText

    fun validateEmiratesID() {
        enableNext.value = isValidEmiratesId(consumerData.getEmiratesIdDigits())
    }

    /**
     * Puts the dashes where they belong; posts the text only when it changes, so the page's
     * setText, which calls this again, ends the round.
     */
    fun appendDash(input: String) {
        val formatted = format(input)
        if (formatted != input) {
            mutableModifiedInputText.value = formatted
        }
    }

    fun isFieldUnique() {
        if (enableNext.value != true) return
        showProgress(true)
        checkNewCustomerValue(OTPProcessType.CUSTOMER_PROFILE_STATUS, null, consumerData.getEmiratesIdDigits(), NATIONAL_ID_FIELD) {
            showProgress(false)
            moveToNextScreen()
        }
    }

    companion object {
        private val GROUPS = intArrayOf(3, 4, 7, 1)

        /** 15 digits starting with 784 (the UAE's code). */
        fun isValidEmiratesId(digits: String): Boolean = digits.matches(Regex("784\\d{12}"))

        /** "78419901234567" -> "784-1990-1234567"; other characters are dropped, at most 15 digits kept. */
        fun format(input: String): String {
            val digits = input.filter { it.isDigit() }.take(15)
            val out = StringBuilder()
            var start = 0
            for (size in GROUPS) {
                if (start >= digits.length) break
                if (start > 0) out.append('-')
                out.append(digits, start, minOf(start + size, digits.length))
                start += size
            }
            return out.toString()
        }
    }
}
