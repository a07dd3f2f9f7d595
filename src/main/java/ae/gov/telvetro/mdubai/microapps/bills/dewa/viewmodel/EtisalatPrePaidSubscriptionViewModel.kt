/*
 * Builds the form for adding or editing an Etisalat prepaid recharge subscription and turns the
 * filled form back into claims. loadExtra chains two lookup requests, service types first and then
 * recharge amounts, and only a successful amount response builds the form through
 * addExtraFormFields. The form is prefilled from subscriptionInfo claims, and getSubscription
 * writes back under the same claim keys. The spinners are lateinit, so getSubscription relies on
 * the form having been built first.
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

import com.ixdemex.mdubai.R

class EtisalatPrePaidSubscriptionViewModel(subscription: ISubscription) :
    BaseSubscriptionViewModel(subscription) {


    /**
     * Needs activityContext to be non-null whenever the header is read; the resource text is
     * upper-cased.
     */
    override val primaryHeader: String
        get() = iSubscription.activityContext!!.getString(
            R.string.etisalat_prepaid_account_details
        ).uppercase()

    /**
     * The first name fills the service type spinner; the second, returned by getLookupName, fills
     * the amount spinner.
     */
    private val lookUpTypeName = "ETISALAT_PRE_PAID_SERVICES"
    private val lookUpRechargeName = "Lookup_File_Etisalat_Prepaid"

    override fun getLookupName(): String {
        return lookUpRechargeName
    }

    override fun getServiceCode(): String {
        return "WASELRECHARGE"
    }

    override fun getServiceDescId(): Int {
        return R.string.txt_etisalat_service
    }

    override fun isTopUpEnabled(): Boolean {
        return false
    }

    //Note Account No is mobile No for Etisalat
    private val uniqueNo: String = "NationalNumber"
    /**
     * Claim keys are shared by the prefill in addExtraFormFields and by getSubscription.
     * mobileHint is shown only while the field has focus, and noLength caps typed input at 12
     * characters.
     */
    private val serviceType = "EtisalatServiceType"
    private val rechargeAmount = "WaselRechargeAmount"
    private val mobileHint = "0501234567"
    private val noLength = 12

    /**
     * Assigned only in addExtraFormFields; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var spinnerServiceType: DNFormFieldSpinnerV2<LookupOption>
    lateinit var spinnerAmount: DNFormFieldSpinnerV2<LookupOption>

    /**
     * Filled by the lookup callbacks and handed to the spinner adapters.
     */
    var serviceTypeLookups = ArrayList<LookupOption>()
    var amountLookups = ArrayList<LookupOption>()


    override fun loadExtra() {

        // The loader stays up across both requests, and only loadRechargeAmount hides it.
        showLoader()
        client.getLookupOptions(lookUpTypeName, object : SDGResponseCallback<List<LookupOption>> {
            // A failed service type request still moves on to the amounts, leaving
            // serviceTypeLookups as it was.
            override fun onFailure(error: SDGResponseError) {
                loadRechargeAmount()
            }

            override fun onResponse(response: SDGResponse<List<LookupOption>>) {
                // Clearing before addAll keeps a repeated load from duplicating options.
                serviceTypeLookups.clear()
                serviceTypeLookups.addAll(response.body() as Collection<LookupOption>)
                Utils.sortDesc(serviceTypeLookups)
                loadRechargeAmount()
            }
        })
    }

    private fun loadRechargeAmount() {
        client.getLookupOptions(getLookupName(), object : SDGResponseCallback<List<LookupOption>> {
            // On failure, loading is marked complete but no form fields are added.
            override fun onFailure(error: SDGResponseError) {
                hideLoader()
                isLoadingComplete.value = true
            }

            override fun onResponse(response: SDGResponse<List<LookupOption>>) {
                hideLoader()
                amountLookups.clear()
                amountLookups.addAll(response.body() as Collection<LookupOption>)
                Utils.sortDesc(amountLookups)
                isLoadingComplete.value = true
                addExtraFormFields()
            }
        })
    }


    private fun addExtraFormFields() {
        // Returns if the activity is gone or finishing, so a late network callback does not build
        // views for a closed screen.
        val context = iSubscription.activityContext ?: return

        if (context.isFinishing) return

        // The base setup runs here, after both lookups, and not at the start of loadExtra.
        super.loadExtra()

        // Empties the container so it holds only the fields added at the end of this method, in
        // that order.
        iSubscription.mainView.clear()

        spinnerServiceType =
            DNFormFieldSpinnerV2<LookupOption>(context).apply {
                setSpinnerAdapter(
                    this, serviceTypeLookups, context.getString(R.string.service_type)
                )
                setDefaultError(context.getString(R.string.select_service_type))
            }

        spinnerAmount =
            DNFormFieldSpinnerV2<LookupOption>(context).apply {
                setSpinnerAdapter(
                    this, amountLookups, context.getString(R.string.lbl_recharge_amount)
                )
                setDefaultError(context.getString(R.string.err_auto_recharge_amount_req))
            }
        // In edit mode the account number comes from the NationalNumber claim, or an empty string
        // when that claim is missing, and both spinners are preselected from their claims.
        subscriptionInfo?.let {
            val accountNo =
                it.customerClaimsList.firstOrNull { it.name == uniqueNo }?.value
                    ?: ""
            editTextAccountNo?.let {
                it.setEditTextValue(accountNo)
            }

            selectSpinnerFromClaims(
                it.customerClaimsList,
                serviceType,
                spinnerServiceType,
                serviceTypeLookups
            )

            selectSpinnerFromClaims(
                it.customerClaimsList,
                rechargeAmount,
                spinnerAmount,
                amountLookups
            )

        }

        // Choosing the empty service type also clears the mobile number.
        spinnerServiceType.setOnFormFieldEmptyItemSelected {
            editTextAccountNo?.setEditTextValue("")
        }

        editTextAccountNo!!.setEditTextHint(context.getString(R.string.mobileNo))
        editTextAccountNo!!.editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                editTextAccountNo!!.setEditTextHint(mobileHint)
            } else {
                editTextAccountNo!!.setEditTextHint(context.getString(R.string.mobileNo))

            }
        }
        // Typing stops at 12 characters. The validator then accepts 1 to 12 digits or underscores,
        // so 0501234567 passes while an empty or lettered value fails.
        editTextAccountNo!!.editText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(noLength)
        )

        editTextAccountNo!!.addValidator(
            "[0-9_]{1,12}",
            context.getString(R.string.wrong_phone_no)
        )
        editTextAccountNo!!.setDefaultError(context.getString(R.string.err_du_account_number_req))

        iSubscription.mainView.addField(editTextNickname)
        addDivider()

        iSubscription.mainView.addField(spinnerServiceType)
        addDivider()

        iSubscription.mainView.addField(editTextAccountNo)
        addDivider()

        iSubscription.mainView.addField(spinnerAmount)
    }


    override fun getSubscription(): Subscription {
        val claims = ArrayList<CustomerServiceClaim>()

        // Spinner choices are saved by option id, not by label, under the same keys the prefill
        // reads.
        addClaim(uniqueNo, editTextAccountNo!!.value.trim(), claims)
        addClaim(serviceType, (spinnerServiceType.selectedItem as LookupOption).id, claims)
        addClaim(rechargeAmount, (spinnerAmount.selectedItem as LookupOption).id, claims)


        return Subscription().apply {
            customerClaimsList = claims
        }
    }



}
