/*
 * Builds the subscription form for the EMPOWER service: an account number plus one contact value
 * that the user switches between email and mobile with a spinner. loadExtra adds the spinner and
 * contact field, fills them from an existing subscriptionInfo if there is one, and then calls
 * changeServiceType. changeServiceType sets the field's input type, hint, length limit, live
 * checks and validator for the current mode. The isMobile flag is shared state: the spinner
 * listener and prefill set it, and changeServiceType and getSubscription read it. Call loadExtra
 * before getSubscription, because getSubscription reads the fields that loadExtra creates.
 */
package ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel

import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldEditTextV2
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldSpinnerV2
import ae.gov.telvetro.mdubai.microapps.bills.v2.common.ISubscription
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseSubscriptionViewModel
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.mpay.model.subscription.Subscription
import ae.gov.telvetro.mpay.utils.Utils
import ae.gov.telvetro.ui.form.IValidate
import ae.gov.telvetro.utils.MTextWatcher
import ae.gov.telvetro.utils.Validators

import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.ixdemex.mdubai.R

import java.util.Locale

class EmpowerSubscriptionViewModel(iSubscription: ISubscription) :
    BaseSubscriptionViewModel(iSubscription) {
    /**
     * Selects which contact claim getSubscription writes and how the contact field is configured.
     * It is set by the prefill and by the spinner listener.
     */
    private var isMobile: Boolean = false
    /**
     * These three strings serve as claim names in the subscription and, for email and mobile, as
     * the spinner option ids compared in the selection listener.
     */
    private val accountId = "accountId"
    private val mobileNo = "mobileNo"
    private val emailId = "emailId"
    /**
     * This hint is 12 characters long, which equals the mobile length limit in changeServiceType.
     */
    private val mobileHint = "9715x1234567"
    var verifyTypesLookups = ArrayList<LookupOption>()

    lateinit var spinnerServiceType: DNFormFieldSpinnerV2<LookupOption>
    lateinit var editTextEmailMobile: DNFormFieldEditTextV2
    override fun getServiceDescId(): Int {
        return R.string.lbl_empower
    }

    /**
     * Locale.ROOT keeps the upper-casing the same for every device locale. The !! throws if the
     * activity is gone.
     */
    override val primaryHeader: String
        get() = iSubscription.activityContext!!.getString(R.string.empower_account_details)
            .uppercase(Locale.ROOT)

    override fun getServiceCode(): String {
        return "EMPOWER"
    }

    /**
     * Produces an account-id claim and exactly one contact claim. The claim chosen depends on
     * isMobile at the time of the call.
     */
    override fun getSubscription(): Subscription {

        val customerClaims = ArrayList<CustomerServiceClaim>()
        // editTextAccountNo comes from the base class and must exist, or !! throws.
        addClaim(accountId, editTextAccountNo!!.value.trim(), customerClaims)
        val email = editTextEmailMobile.value.trim()
        if(isMobile){
            // In mobile mode the raw field text is passed through formatPhoneNumber before it is
            // stored. Email text is stored as typed, trimmed.
            addClaim(mobileNo, Validators.MobileUtils.formatPhoneNumber(email), customerClaims)
        }else {
            addClaim(emailId, email, customerClaims)
        }
        val subscription = Subscription()
        subscription.customerClaimsList = customerClaims
        return subscription
    }

    /**
     * Hides the loader and marks loading complete first, then lets the base class load before the
     * extra fields are appended.
     */
    override fun loadExtra() {
        hideLoader()
        isLoadingComplete.setValue(true)

        super.loadExtra()
        addExtraFormFields()
    }

    private fun addExtraFormFields() {
        val c = iSubscription.activityContext
        // Skips all field setup when the activity is missing or finishing. In that case the
        // lateinit fields stay unset, and any later read of them throws.
        if (c != null && !c.isFinishing) {
            // Clearing first stops a repeat call from adding the two options twice.
            verifyTypesLookups.clear()
            verifyTypesLookups.add(LookupOption(emailId, c.getString(R.string.email_address)))
            verifyTypesLookups.add(LookupOption(mobileNo, c.getString(R.string.mobile_number)))

            spinnerServiceType = DNFormFieldSpinnerV2(c)
            setSpinnerAdapter(
                spinnerServiceType,
                verifyTypesLookups,
                c.getString(R.string.service_type)
            )
            spinnerServiceType.setRequired(true)
            spinnerServiceType.setDefaultError(c.getString(R.string.err_empower_verify_type))

            editTextEmailMobile = DNFormFieldEditTextV2(c)
            editTextEmailMobile.setRequired(true)
            // Limits the account number to 25 characters.
            editTextAccountNo!!.editText
                .setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(25)))

            addDivider()
            iSubscription.mainView.addField(spinnerServiceType)
            addDivider()
            iSubscription.mainView.addField(editTextEmailMobile)
            // Stays 0 until the selection listener has run once. This keeps the first selection
            // event from wiping a prefilled contact value.
            var count = 0
            // For a new subscription the field starts enabled. When editing an existing one, it
            // stays disabled until a spinner selection enables it.
            editTextEmailMobile.editText.isEnabled = subscriptionInfo == null

            //Pre filling data
            val subscriptionInfo = subscriptionInfo
            if (subscriptionInfo != null) {
                // Falls back to an empty account id when the claim is missing or its value is
                // null.
                var accountId = ""

                val aCP = subscriptionInfo.customerClaimsList.find { it.name == this@EmpowerSubscriptionViewModel.accountId }
                if (aCP != null) {
                    accountId = aCP.value ?: ""
                }
                editTextAccountNo?.setEditTextValue(accountId)

                var emailId = ""
                var mobileNo = ""
                var mobileValue = ""
                mobileValue = subscriptionInfo.customerClaimsList.find { it.name == this@EmpowerSubscriptionViewModel.mobileNo }?.value ?:""
                val mCP = subscriptionInfo.customerClaimsList.find { it.name == this@EmpowerSubscriptionViewModel.mobileNo }
                emailId = subscriptionInfo.customerClaimsList.find { it.name == this@EmpowerSubscriptionViewModel.emailId }?.value ?:""
                mobileNo = mCP?.value ?: ""
                // Mobile mode is chosen only when a non-empty mobile claim exists. Otherwise the
                // email claim, or an empty string, is shown.
                isMobile = mobileNo.isNotEmpty()
                if(isMobile){
                    // Removes dashes from the stored mobile value, for example "971-50-1234567"
                    // becomes "971501234567", so it fits the digits-only, 12-character field.
                    mobileValue = mobileValue.replace("-","")
                }
                editTextEmailMobile.setEditTextValue(if (isMobile) mobileValue else emailId)
                // Selects position 1 for mobile and 0 otherwise, matching the prefilled mode.
                spinnerServiceType.setSelectedPosition(if (isMobile) 1 else 0)
            }

            // Any real option enables the field and clears old errors and focus, then reconfigures
            // it for the new mode. The value is cleared only on the second and later selections.
            spinnerServiceType.setOnFormFieldSelectedItem { value ->
                isMobile = value.id == mobileNo
                editTextEmailMobile.editText.isEnabled = true
                if (count != 0) {
                    editTextEmailMobile.setEditTextValue("")
                }
                editTextEmailMobile.showError(null)
                editTextEmailMobile.editText.clearFocus()
                changeServiceType()
                count = 1
            }
            // Choosing the empty item disables and blanks the field and shows the service-type
            // prompt as its hint.
            spinnerServiceType.setOnFormFieldEmptyItemSelected {
                editTextEmailMobile.editText.isEnabled = false
                editTextEmailMobile.setEditTextValue("")
                editTextEmailMobile.editText.clearFocus()
                editTextEmailMobile.showError(null)
                editTextEmailMobile.setEditTextHint(c.getString(R.string.service_type))
            }
            // Applies the initial configuration, which uses isMobile as the prefill left it, or
            // false.
            changeServiceType()
        }
    }

    /**
     * Reconfigures the contact field for the current isMobile value. It is called once after setup
     * and again on every spinner selection.
     */
    private fun changeServiceType() {
        val activity: FragmentActivity? = iSubscription.activityContext
        if(activity != null && !activity.isFinishing) {
            var hint: String =
                if (isMobile) mobileHint else activity.getString(R.string.email_address)
            val value = editTextEmailMobile.value
            // A blank field at selected index 0 shows the service-type prompt instead of the
            // mode-specific hint.
            if (value.isBlank() && spinnerServiceType.getSelectedIndex() == 0) {
                hint = activity.getString(R.string.service_type)
            }

            // Defaults are for mobile and are replaced when in email mode.
            var inputType: Int = EditorInfo.TYPE_CLASS_NUMBER
            var errorMsg: String = activity.getString(R.string.mobile_required)
            if (!isMobile) {
                inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                errorMsg = activity.getString(R.string.err_email_invalid)
            }

            editTextEmailMobile.setInputType(inputType)
            editTextEmailMobile.setEditTextHint(hint)
            editTextEmailMobile.editText
                .setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(if (isMobile) 12 else 255)))

            editTextEmailMobile.setTextWatcher(object : MTextWatcher() {


                // Gives live feedback while typing. A non-empty invalid value shows the error text
                // in the error color, and a valid or empty value clears the helper text.
                override fun afterTextChanged(s: Editable) {
                    if (isMobile) {
                        if (s.isNotEmpty() && !Validators.isValidMobileNumber(s.toString())) {
                            errorMsg = activity.getString(R.string.err_mobile_invalid)
                            editTextEmailMobile?.setHelperTextWithColor(
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(activity, R.color.text_error)
                                ), errorMsg
                            )

                        } else {
                            editTextEmailMobile?.setHelperTextWithColor(
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(activity, R.color.text_error)
                                ), ""
                            )
                        }
                    }else{
                        if (s.isNotEmpty() && !Utils.isEmailValid(s.toString())) {
                            errorMsg = activity.getString(R.string.err_email_invalid)
                            editTextEmailMobile?.setHelperTextWithColor(
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(activity, R.color.text_error)
                                ), errorMsg
                            )

                        } else {
                            editTextEmailMobile?.setHelperTextWithColor(
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(activity, R.color.text_error)
                                ), ""
                            )
                        }
                    }
                }
            })

            // In mobile mode only, focus shows the sample-number hint and losing focus shows the
            // mobile-number label.
            editTextEmailMobile.editText
                .setOnFocusChangeListener { _, hasFocus ->
                    if(isMobile){
                        if(hasFocus){
                            editTextEmailMobile.setEditTextHint(mobileHint)
                        }else{
                            editTextEmailMobile.setEditTextHint(activity.getString(R.string.mobileNo))
                        }
                    }
                }

            editTextEmailMobile.setIValidate(object : IValidate {
                // Before each validation in mobile mode, the validator list is emptied and one
                // mobile regex, built from the current value, is added. This keeps validators from
                // piling up. Email mode adds no validator here.
                override fun onStartValidation() {
                    if(isMobile){
                        editTextEmailMobile.validators.clear()
                        errorMsg = activity.getString(R.string.err_mobile_invalid)
                        val pattern = Validators.mobileRegex(false, editTextEmailMobile?.value)
                        editTextEmailMobile?.addValidator(pattern, errorMsg)
                    }
                }

            })

            // This uses errorMsg as it stands now: mobile_required in mobile mode or
            // err_email_invalid in email mode. Later changes to errorMsg by the callbacks do not
            // reach this call.
            editTextEmailMobile.setDefaultError(errorMsg)
        }
    }

    override fun isAutoPaymentEnabled(): Boolean {
        return true
    }
}
