/*
 * Builds the Etisalat postpaid subscription form on top of BaseSubscriptionViewModel. loadExtra
 * fetches the service-type lookups and sorts them, and only then does addExtraFormFields build the
 * nickname, service-type spinner and account-number fields, prefilling them from any existing
 * claims. Spinner selection and focus changes both go through setHintsAndFilters, which sets the
 * account field's hint and length cap for the chosen type. getSubscription writes the field values
 * back as claims under the same names the prefill reads, so it relies on the lookups having loaded
 * first.
 */
package ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel

import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldSpinnerV2
import ae.gov.telvetro.mdubai.microapps.bills.v2.common.ISubscription
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseSubscriptionViewModel
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.mpay.model.subscription.Subscription
import ae.gov.telvetro.mpay.utils.Utils
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError

import android.text.InputFilter
import android.view.View

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ixdemex.mdubai.R

import java.util.Locale

class EtisalatPostpaidSubscriptionViewModel(subscription: ISubscription) : BaseSubscriptionViewModel(subscription) {


    /**
     * Lookup name sent to getLookupOptions to fetch the service types that fill the spinner.
     */
    private val lookUpName = "ETISALAT_POST_PAID_SERVICES"
    var serviceTypeLookups = ArrayList<LookupOption>()
    /**
     * Assigned only in addExtraFormFields, so setHintsAndFilters and getSubscription throw if they
     * run before a lookup request succeeds.
     */
    lateinit var spinnerServiceType: DNFormFieldSpinnerV2<LookupOption>
    /**
     * Claim names: prefill reads these keys from customerClaimsList, and getSubscription writes
     * them back.
     */
    private val serviceType = "EtisalatServiceType"
    private val accountNo = "NationalNumber"
    /**
     * Compared against the id of the selected LookupOption.
     */
    private val typeGSM = "GSM"
    private val typeLandline = "DEL"
    private val typeBroadband = "BROADBAND"
    private val typeDialup = "DIALUP"
    private val typeEvision = "EVISION"

    private val hintGsm = "0501234567"
    private val hintLandline = "041234567"
    private val hintEvision = "800000040001"
    private val hintBroadband = "490100001"
    private val hintDialup = "31300001"

    /**
     * Each cap matches its hint's length: GSM "0501234567" is 10 characters and landline
     * "041234567" is 9.
     */
    private val lengthGSM = 10
    private val lengthLandLine = 9
    private val lengthMobile = 12

    /**
     * Allows one retry per failure run; the success path clears it, so a later failure can retry
     * again.
     */
    private var lookupRetried = false

    private val typeMobileNo = "M"
    private val typePrepaidNo = "WASELRECHARGE"

    override val primaryHeader: String
        get() = (iSubscription.activityContext!!.getString(R.string.etisalat_postpaid_accounts)).toUpperCase(Locale.ROOT)

    override fun loadExtra() {
        showLoader()
        client.getLookupOptions(lookUpName, object : SDGResponseCallback<List<LookupOption>> {
            override fun onResponse(response: SDGResponse<List<LookupOption>>) {
                hideLoader()
                lookupRetried = false
                serviceTypeLookups.clear()
                serviceTypeLookups.addAll(response.body())
                // sorting the list
                Utils.sortDesc(serviceTypeLookups)
                // Loading is flagged complete before the form is built.
                isLoadingComplete.value = true
                addExtraFormFields()
            }

            override fun onFailure(error: SDGResponseError) {
                // On failure the lookup is requested again once; the loader is hidden before that.
                hideLoader()
                // The first failure sets the flag and calls loadExtra again. A second failure only
                // marks loading complete, so no form fields are added and spinnerServiceType stays
                // uninitialised.
                if (!lookupRetried) {
                    lookupRetried = true
                    loadExtra()
                    return
                }
                isLoadingComplete.value = true
            }
        })
    }

    private fun addExtraFormFields() {
        // The callback is asynchronous, so the activity may be gone or finishing by the time it
        // runs.
        if (iSubscription.activityContext == null || iSubscription.activityContext!!.isFinishing) {
            return
        }
        super.loadExtra()
        // Fields are added in display order: nickname, divider, service type, divider, account
        // number.
        iSubscription.mainView.clear()
        spinnerServiceType = DNFormFieldSpinnerV2(iSubscription.activityContext!!)
        setSpinnerAdapter(
            spinnerServiceType,
            serviceTypeLookups,
            iSubscription.activityContext!!.getString(R.string.service_type)
        )
        spinnerServiceType.setRequired(true)
        spinnerServiceType.setDefaultError(
            iSubscription.activityContext!!.getString(R.string.select_service_type)
        )
        iSubscription.mainView.addField(editTextNickname)
        addDivider()
        iSubscription.mainView.addField(spinnerServiceType)
        addDivider()
        iSubscription.mainView.addField(editTextAccountNo)
        // On an existing subscription, the account number is prefilled from the NationalNumber
        // claim, or an empty string if that claim is absent; the !! throws if the claims list is
        // null.
        subscriptionInfo?.run {
            val value = customerClaimsList!!.find {
                it.name == accountNo
            }?.value?:""
            editTextAccountNo?.setEditTextValue(value)
            selectSpinnerFromClaims(
                customerClaimsList!!,
                this@EtisalatPostpaidSubscriptionViewModel.serviceType,
                spinnerServiceType,
                serviceTypeLookups
            )
        }
        // Each new selection reapplies the hint and filter as if the field had focus.
        spinnerServiceType.setOnFormFieldSelectedItem {
            setHintsAndFilters(true)
        }

        // Handle hint changes on focus, adding filters and so on.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(
            editTextAccountNo!!.editText,
            View.OnFocusChangeListener { _, hasFocus ->
                setHintsAndFilters(hasFocus)
            }
        )

        // Runs once at setup so the hint and cap match the prefilled selection.
        setHintsAndFilters(true)
    }

    private fun setHintsAndFilters(hasFocus: Boolean) {
        if (iSubscription.activityContext == null || iSubscription.activityContext!!.isFinishing) {
            return
        }
        //Handle hint changes based on selection and filters;
        val selectedServiceType =
            spinnerServiceType.selectedItem?.id
        val filter: InputFilter
        // Example: GSM sets the hint "0501234567" and a 10-character cap, so an 11th typed
        // character is dropped. Assigning a new filters array replaces any earlier filter.
        if (selectedServiceType == typeGSM) {
            editTextAccountNo!!.editTextHint = hintGsm
            filter = InputFilter.LengthFilter(lengthGSM)
            editTextAccountNo!!.editText.filters = arrayOf(filter)
        } else if (selectedServiceType == typeLandline) {
            editTextAccountNo!!.editTextHint = hintLandline
            filter = InputFilter.LengthFilter(lengthLandLine)
            editTextAccountNo!!.editText.filters = arrayOf(filter)
        } else if (selectedServiceType == typeBroadband) {
            // Broadband, dialup and eVision set the hint and put back the field's 25-character cap.
            editTextAccountNo!!.editTextHint = hintBroadband
            editTextAccountNo!!.editText.filters = arrayOf(InputFilter.LengthFilter(25))
        } else if (selectedServiceType == typeDialup) {
            editTextAccountNo!!.editTextHint = hintDialup
            editTextAccountNo!!.editText.filters = arrayOf(InputFilter.LengthFilter(25))
        } else if (selectedServiceType == typeEvision) {
            editTextAccountNo!!.editTextHint = hintEvision
            editTextAccountNo!!.editText.filters = arrayOf(InputFilter.LengthFilter(25))
        } else if (selectedServiceType == typePrepaidNo || selectedServiceType == typeMobileNo) {
            filter = InputFilter.LengthFilter(lengthMobile)
            editTextAccountNo!!.editText.filters = arrayOf(filter)
            editTextAccountNo!!.editTextHint = iSubscription.activityContext!!
                .getString(R.string.hint_mobile_number_etisalat)
        }
        // When the field loses focus, the hint becomes the generic account-number label, but the
        // length filter stays.
        if (!hasFocus) {
            editTextAccountNo!!.editTextHint = iSubscription.activityContext!!
                .getString(R.string.lbl_account_number)
        }
    }

    override fun getSubscription(): Subscription {
        val claims = ArrayList<CustomerServiceClaim>()
        // Surrounding whitespace is trimmed before the account number is stored.
        addClaim(accountNo, editTextAccountNo!!.value.trim(), claims)
        // The cast to non-null LookupOption throws if no service type is selected.
        addClaim(
            serviceType,
            (spinnerServiceType.selectedItem as LookupOption).id,
            claims
        )
        val subscription = Subscription()
        subscription.customerClaimsList = claims
        return subscription
    }

    override fun getServiceCode(): String {
        // Fixed service code for every subscription built here.
        return "ETISALATBILL"
    }

    /**
     * Both overrides return a constant true, whatever the selected type.
     */
    override fun isMaxLimitForced() = true

    override fun isAutoPaymentEnabled(): Boolean = true

    override fun getServiceDescId(): Int {
        return R.string.txt_etisalat_service
    }
}
