/*
 * Drives the subscription form for a bill service whose account is either a mobile number or an
 * account number. loadExtra fetches service-type lookups, and only after a successful response are
 * the nickname field, a service-type spinner and the account field built, prefilled from any
 * existing subscriptionInfo. The isMobile flag comes from the saved claim or the spinner choice.
 * changeServiceType and its focus listener share it to pick the input type, hint, validator and
 * length limit. getSubscription then turns the account field and spinner into two claims, named as
 * the prefill step reads them back.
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
import android.text.InputType
import android.view.View

import com.ixdemex.mdubai.R

import java.util.ArrayList

class DuPostpaidSubscriptionViewModel(subscription: ISubscription) :
    BaseSubscriptionViewModel(subscription) {
    override val primaryHeader: String
        get() = iSubscription.activityContext!!.getString(R.string.du_postpaid_account_details)
            .uppercase()
    override fun getLookupName(): String = lookUpName
    lateinit var spinnerServiceType: DNFormFieldSpinnerV2<LookupOption>
    private val lookUpName = "DU_TYPES"
    private val uniqueNo = "UniqNumber"
    private val duServiceType = "duServiceType"
    private val typeMobileId = "M"
    /**
     * Character limits used by the LengthFilter in the focus listener: 12 in mobile mode, 25
     * otherwise.
     */
    private val MOBILE_NUMBER_LENGTH = 12
    private val ACCOUNT_NUMBER_LENGTH = 25
    var serviceTypeLookups: ArrayList<LookupOption> = ArrayList()
    /**
     * Starts true, so with no saved subscription the first changeServiceType call applies the
     * mobile settings.
     */
    private var isMobile = true

    /**
     * The form is built only after the lookup call succeeds. On failure, loading is still marked
     * complete, but no fields are added and super.loadExtra is never called.
     */
    override fun loadExtra() {
        showLoader()
        client.getLookupOptions(getLookupName(), object : SDGResponseCallback<List<LookupOption>> {
            override fun onResponse(response: SDGResponse<List<LookupOption>>) {
                hideLoader()
                serviceTypeLookups.clear()
                serviceTypeLookups.addAll(response.body() as Collection<LookupOption>)
                Utils.sortDesc(serviceTypeLookups)
                isLoadingComplete.value = true
                addExtraFormFields()
            }

            override fun onFailure(error: SDGResponseError) {
                hideLoader()
                isLoadingComplete.value = true
            }
        })
    }

    private fun addExtraFormFields() {
        val context = iSubscription.activityContext

        // The response arrives asynchronously, so nothing is built if the activity is gone or
        // finishing by then.
        if (context != null && !context.isFinishing) {

            super.loadExtra()

            // The view is cleared after super.loadExtra. The fields below are then laid out from
            // empty in the order nickname, service type, account number.
            iSubscription.mainView.clear()

            spinnerServiceType = DNFormFieldSpinnerV2(context)

            val hint = context.getString(R.string.service_type)
            setSpinnerAdapter(spinnerServiceType, serviceTypeLookups, hint)
            spinnerServiceType.setRequired(true)
            spinnerServiceType
                .setDefaultError(context
                    .getString(R.string.select_service_type))

            iSubscription.mainView.addField(editTextNickname)
            addDivider()

            iSubscription.mainView.addField(spinnerServiceType)
            addDivider()

            iSubscription.mainView.addField(editTextAccountNo)
            val info = subscriptionInfo
            if (info != null) {
                editTextAccountNo
                    ?.setEditTextValue(info.customerClaimsList.firstOrNull { it.name == uniqueNo}?.value ?: "")
                val serviceType = info.customerClaimsList.firstOrNull {it.name == duServiceType}?.value ?: ""
                isMobile = serviceType == typeMobileId
                // indexOfFirst yields -1 when the saved type id is not among the fetched lookups,
                // and that -1 is assigned as the selected position.
                val serviceTypePosition = serviceTypeLookups.indexOfFirst { it.id == serviceType }
                spinnerServiceType.selectedPosition = serviceTypePosition
            }

            spinnerServiceType.setOnFormFieldSelectedItem { selectedOption ->
                isMobile = (selectedOption.id == typeMobileId)
                changeServiceType()
            }

            // Applied once here so the account field matches isMobile before the user picks
            // anything.
            changeServiceType()

            // Only non-blank text is written back through setText, after the input type and hint
            // above have changed.
            if (editTextAccountNo?.editText?.text?.trim()?.isNotEmpty() == true){

                editTextAccountNo?.editText?.setText(editTextAccountNo?.editText?.text)

            }
        }
    }

    private fun changeServiceType() {
        val context = iSubscription.activityContext
        if (context != null && !context.isFinishing) {

            var invalidFormatResId = R.string.hint_account_number_du
            // Account mode accepts the signed and decimal number flags; mobile mode narrows this
            // to plain digits.
            var inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
            if (isMobile) {
                invalidFormatResId = R.string.hint_mobile_number_du
                inputType = InputType.TYPE_CLASS_NUMBER
            }

            val errorMessage = context.getString(R.string.invalid_du_account_number_req)
            editTextAccountNo!!.setInputType(inputType)
            editTextAccountNo!!.setEditTextHint(context.getString(invalidFormatResId))
            // Here the field is only marked required. The pattern and length filter are added in
            // the listener below, so they take effect only once the field's focus changes.
            editTextAccountNo!!.validators.clear()
            editTextAccountNo!!.setRequired(true)
            editTextAccountNo!!.editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    editTextAccountNo!!.validators.clear()
                    if (isMobile) {
                        // Allows 1 to 12 digits or underscores. Account mode gets no pattern, only
                        // the required check.
                        editTextAccountNo!!.addValidator("[0-9_]{1,12}", errorMessage)
                        if (hasFocus) {
                            editTextAccountNo!!.setEditTextHint(
                                context.getString(R.string.hint_mobile_number_du)
                            )
                        } else {
                            editTextAccountNo!!.setEditTextHint(context.getString(R.string.mobileNo))
                        }
                    }

                    // Replaces any earlier filter. For example, after switching to account mode,
                    // the next focus change raises the limit from 12 to 25 characters.
                    editTextAccountNo!!.editText.filters =  arrayOf<InputFilter>(
                        InputFilter.LengthFilter(
                        if (isMobile) MOBILE_NUMBER_LENGTH else ACCOUNT_NUMBER_LENGTH))
            }

            editTextAccountNo!!.setDefaultError(errorMessage)

        }
    }

    /**
     * The trimmed account text is stored under UniqNumber and the selected lookup id under
     * duServiceType, the same names addExtraFormFields uses to prefill.
     */
    override fun getSubscription(): Subscription {
        val list = ArrayList<CustomerServiceClaim>()
        addClaim(
            uniqueNo,
            editTextAccountNo!!.value.trim(),
            list
        )

        // The chosen service type; the form requires one before it saves.
        val serviceType = (spinnerServiceType.selectedItem as LookupOption)
        addClaim(duServiceType, serviceType.id, list)

        val subscription = Subscription()
        subscription.customerClaimsList = list
        return subscription
    }

    override fun getServiceCode() = "DUBILL"
    override fun getServiceDescId() = R.string.txt_du_service
    override fun isAutoPaymentEnabled() = true
}
