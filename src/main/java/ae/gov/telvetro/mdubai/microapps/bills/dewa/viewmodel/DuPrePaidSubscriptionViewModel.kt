/*
 * Loads two lookup lists one after the other (service types, then recharge amounts) and then
 * builds a form of nickname, service type, account number and amount. If a subscription already
 * exists, the form is prefilled from its claims. The filled form is turned back into a
 * Subscription holding three claims. The calls chain from loadExtra to loadRechargeAmount to
 * addExtraFormFields, and a failed request still moves on, so the form is always built from
 * whatever lookup lists are held at that point.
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

import com.ixdemex.mdubai.R

import java.util.Locale

class DuPrePaidSubscriptionViewModel(subscription: ISubscription) :
    BaseSubscriptionViewModel(subscription) {
    private val lookUpTypeName = "DU_PREPAID_TYPES"
    private val lookUpRechargeName = "Lookup_DU_Prepaid"
    /**
     * These three claim names are used both to read prefill values and to write claims in
     * getSubscription, so the two sides must keep the same strings.
     */
    private val uniqueNo = "UniqNumber"
    private val duServiceType = "duServiceType"
    private val duRechargeAmount = "DuRechargeAmount"

    /**
     * Assigned only in addExtraFormFields; reading either spinner before the form is built, or
     * after that method returned early, throws UninitializedPropertyAccessException.
     */
    lateinit var spinnerServiceType: DNFormFieldSpinnerV2<LookupOption>
    lateinit var spinnerAmount: DNFormFieldSpinnerV2<LookupOption>

    override val primaryHeader: String
        get() = iSubscription.activityContext!!.getString(R.string.du_prepaid_account_details)
            .toUpperCase(Locale.ROOT)

    var serviceTypeLookups: ArrayList<LookupOption> = ArrayList<LookupOption>()
    var amountLookups: ArrayList<LookupOption> = ArrayList<LookupOption>()

    override fun getLookupName(): String {
        return lookUpRechargeName
    }

    override fun loadExtra() {
        showLoader()
        // Both callbacks chain into loadRechargeAmount, so the second request only starts once the
        // first has finished.
        client.getLookupOptions(lookUpTypeName, object : SDGResponseCallback<List<LookupOption>> {
            override fun onResponse(response: SDGResponse<List<LookupOption>>) {
                // Clearing first makes a repeated load replace the list rather than append
                // duplicates.
                serviceTypeLookups.clear()
                serviceTypeLookups.addAll(response.body() as Collection<LookupOption>)
                Utils.sortDesc(serviceTypeLookups)
                loadRechargeAmount()
            }

            override fun onFailure(error: SDGResponseError) {
                // The service type list keeps its previous contents, which are empty on a first
                // load, and the flow still continues.
                loadRechargeAmount()
            }

        })
    }

    private fun loadRechargeAmount() {

        client.getLookupOptions(getLookupName(), object : SDGResponseCallback<List<LookupOption>> {
            override fun onResponse(response: SDGResponse<List<LookupOption>>) {

                // Hides the loader that was shown in loadExtra; the first request's callbacks
                // never hide it.
                hideLoader()
                amountLookups.clear()
                amountLookups.addAll(response.body() as Collection<LookupOption>)
                Utils.sortDesc(amountLookups)

                // Loading is flagged complete before the fields exist, in both success and
                // failure.
                isLoadingComplete.value = true
                addExtraFormFields()
            }

            override fun onFailure(error: SDGResponseError) {
                // build the form with the lookups already held
                hideLoader()
                isLoadingComplete.value = true
                addExtraFormFields()

            }

        })
    }

    private fun addExtraFormFields() {
        // Stops if the activity is gone or finishing, so no views are created on a dead context.
        if ((iSubscription.activityContext == null || iSubscription.activityContext!!.isFinishing)
        )
            return
        val context = iSubscription.activityContext!!

        // The base class's loadExtra runs here, after both lookups, because this class overrides
        // loadExtra for its own loading.
        super.loadExtra()
        // Clears the view first so that rebuilding the form does not add the fields twice.
        iSubscription.mainView.clear()


        spinnerServiceType = DNFormFieldSpinnerV2(context)
        setSpinnerAdapter(spinnerServiceType, serviceTypeLookups, context.getString(R.string.service_type))
        spinnerServiceType.setDefaultError(context.getString(R.string.select_service_type))


        spinnerAmount = DNFormFieldSpinnerV2(context)
        setSpinnerAdapter(spinnerAmount, amountLookups, context.getString(R.string.lbl_recharge_amount))
        spinnerAmount.setDefaultError(context.getString(R.string.err_auto_recharge_amount_req))


        subscriptionInfo?.let {
            // With no UniqNumber claim, the account field is set to an empty string.
            var value =
                it.customerClaimsList.firstOrNull { customerServiceClaim -> customerServiceClaim.name == uniqueNo }?.value
                    ?: ""
            editTextAccountNo?.setEditTextValue(value)
            selectSpinnerFromClaims(
                it.customerClaimsList,
                duServiceType,
                spinnerServiceType,
                serviceTypeLookups
            )
            selectSpinnerFromClaims(
                it.customerClaimsList,
                duRechargeAmount,
                spinnerAmount,
                amountLookups
            )
        }


        // Clearing the service type also clears the account number.
        spinnerServiceType.setOnFormFieldEmptyItemSelected {
            editTextAccountNo?.setEditTextValue("")
        }


        val duInvalid = context.getString(R.string.invalid_du_account_number_req)
        editTextAccountNo!!.setEditTextHint(context.getString(R.string.mobileNo))
        // On focus the DU-specific hint is shown, and on blur the generic mobile number hint
        // returns.
        editTextAccountNo!!.editText.setOnFocusChangeListener { view, b ->
            if (b) {
                editTextAccountNo!!.setEditTextHint(context.getString(R.string.hint_mobile_number_du))
            } else editTextAccountNo!!.setEditTextHint(context.getString(R.string.mobileNo))
        }

        // Accepts 1 to 12 digits or underscores, so "0501234567" passes, while an empty value or
        // 13 digits fails.
        editTextAccountNo!!.addValidator("[0-9_]{1,12}", duInvalid)
        editTextAccountNo!!.setDefaultError(duInvalid)



        // The fields are added in the order nickname, service type, account number, amount, with a
        // divider between each pair and none after the last.
        iSubscription.mainView.addField(editTextNickname)
        addDivider()

        iSubscription.mainView.addField(spinnerServiceType)
        addDivider()

        iSubscription.mainView.addField(editTextAccountNo)
        addDivider()

        iSubscription.mainView.addField(spinnerAmount)


    }

    override fun getSubscription(): Subscription {
        val claimsList = ArrayList<CustomerServiceClaim>()
        // Trimmed so that surrounding spaces typed into the field are not sent in the claim.
        addClaim(uniqueNo, editTextAccountNo!!.value.trim(), claimsList)
        // The claims take the options chosen in the spinners; the form requires both.
        addClaim(duServiceType, (spinnerServiceType.selectedItem as LookupOption).id, claimsList)
        addClaim(duRechargeAmount, (spinnerAmount.selectedItem as LookupOption).id, claimsList)

        val subscription = Subscription()
        subscription.customerClaimsList = claimsList
        return subscription
    }

    override fun getServiceCode(): String {
        return "DUTOPUP"
    }

    /**
     * Top-up is switched off for this service whatever the subscription holds.
     */
    override fun isTopUpEnabled(): Boolean {
        return false
    }

    override fun getServiceDescId(): Int {
        return R.string.txt_du_service
    }
}
