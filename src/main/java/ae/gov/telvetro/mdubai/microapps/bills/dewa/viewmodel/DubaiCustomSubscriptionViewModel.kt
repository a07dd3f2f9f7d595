/*
 * Builds the edit form for a top-up subscription: it fetches account-type lookup options, then
 * fills the main view with nickname, account number, business code, account type, top-up amount
 * and virtual bank account fields. loadExtra starts the lookup call, and both of its callbacks run
 * addExtraFormFields. That method rebuilds the view, prefills fields from any stored claims and
 * wires focus listeners that swap each field's hint. getSubscription later reads the same field
 * properties back into a claim list, so addExtraFormFields must have run first to initialise the
 * lateinit fields.
 */
package ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel

import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldEditTextV2
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldSpinnerV2
import ae.gov.telvetro.mdubai.microapps.bills.v2.common.ISubscription
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseSubscriptionViewModel
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.mpay.model.subscription.Subscription
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError

import android.text.InputType
import android.view.View

import com.ixdemex.mdubai.R

import java.util.ArrayList
import java.util.Locale

class DubaiCustomSubscriptionViewModel(subscription: ISubscription) : BaseSubscriptionViewModel(subscription) {
    /**
     * Lookup key passed to getLookupOptions to fetch the options shown in the account type
     * spinner.
     */
    private val CUSTOMER_TYPE_LOOKUP: String = "ACC_TYPES"
    /**
     * Filled from the lookup response and read by both the spinner adapter and
     * selectSpinnerFromClaims; if the lookup fails it keeps its previous contents, which are empty
     * on a first load.
     */
    private val customerTypes: ArrayList<LookupOption> = ArrayList()
    /**
     * These claim names are used both to read stored claims in addvalueforupdate and to write them
     * in getSubscription, so renaming one breaks prefilling of saved subscriptions.
     */
    val ACOUNT_NUMBER_FIELD: String = "DC_ACCOUNT_NUMBER"
    val MIRSAL2_BUSINESS_CODE_FIELD: String = "MIRSAL2_BUSINESS_CODE"
    val ACCOUNT_TYPE_FIELD: String = "DC_ACCOUNT_TYPE"
    val TOPUP_AMOUNT_FIELD: String = "TOPUP_AMOUNT"
    val VIRTUAL_BANK_ACCOUNT_CODE_FIELD: String = "VIRTUAL_BANK_ACCOUNT_CODE"
    /**
     * Assigned only in addExtraFormFields; reading any of these before it has run, for example
     * when the activity was finishing, throws UninitializedPropertyAccessException.
     */
    public lateinit var spinnerAcctype: DNFormFieldSpinnerV2<LookupOption>
    public lateinit var mirsal_bcode: DNFormFieldEditTextV2
    public lateinit var TopupAmount: DNFormFieldEditTextV2
    public lateinit var VirtualBankAccount: DNFormFieldEditTextV2

    override val primaryHeader: String get() {
        // The `!!` throws if no activity context is attached when the header is read.
        val act =iSubscription.getActivityContext()!!
        return act.getString(R.string.dc_acc_details).toUpperCase(Locale.ROOT)
    }

    override fun getServiceDescId(): Int {
        return R.string.txt_dcus_service

    }

    override fun getServiceCode(): String {
        return "DCTOPUP"
    }

    override fun loadExtra() {
        this.showLoader()
        showLoader()

        // Both callbacks hide the loader and build the form, so a failed lookup still shows the
        // form with whatever account types are held. On failure isLoadingComplete is set before
        // the fields are added; on success it is set after.
        client.getLookupOptions(CUSTOMER_TYPE_LOOKUP, object : SDGResponseCallback<List<LookupOption>> {
            override fun onFailure(error: SDGResponseError) {
                hideLoader()
                isLoadingComplete.setValue(true)
                addExtraFormFields()
            }

            override fun onResponse(response: SDGResponse<List<LookupOption>>) {
                hideLoader()
                // Clearing before addAll replaces the earlier options, so a repeated load does not
                // duplicate spinner entries.
                customerTypes.clear()
                customerTypes.addAll(response.body() as Collection<LookupOption>)
                addExtraFormFields()

                isLoadingComplete.setValue(true)
            }
        })
    }

    override fun isTopUpEnabled(): Boolean {
        return false
    }

    private fun addExtraFormFields() {
        val act = iSubscription.getActivityContext()
        // Skips building when the activity is gone or finishing; the lateinit fields then stay
        // unset.
        if (act == null || act.isFinishing)
            return

        // The base setup runs first, then the main view is cleared, so each call starts from an
        // empty form instead of stacking fields.
        super.loadExtra()
        iSubscription.getMainView().clear()

        spinnerAcctype = DNFormFieldSpinnerV2(act)
        setSpinnerAdapter(spinnerAcctype, customerTypes, act.getString(R.string.lbl_account_type))
        spinnerAcctype.setDefaultError(act.getString(R.string.err_account_type_req))
        val editBusinessCode: DNFormFieldEditTextV2 = DNFormFieldEditTextV2(act).apply {
                  this.setEditTextHint(act.getString(R.string.lbl_mirsal_code))
                  this.setRequired(true)
                  this.setDefaultError(act.getString(R.string.err_mirsal_code_req))
        }
        mirsal_bcode=editBusinessCode;
        // Each focus listener shows a longer hint while the field is focused and restores the
        // short label when focus leaves.
        mirsal_bcode.editText.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (hasFocus) {
                mirsal_bcode.setEditTextHint(act.getString(R.string.lbl_dcus_hint_business_code))
            } else {
                mirsal_bcode.setEditTextHint(act.getString(R.string.lbl_mirsal_code))
            }
        }
        val editTopupAmount: DNFormFieldEditTextV2 = DNFormFieldEditTextV2(act).apply {
            this.setEditTextHint(act.getString(R.string.lbl_topup_amount))
            this.setInputType(InputType.TYPE_CLASS_NUMBER)
            this.setRequired(true)
            this.setDefaultError(act.getString(R.string.err_topup_amount_req))
        }
        TopupAmount=editTopupAmount;
        TopupAmount.editText.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (hasFocus) {
                TopupAmount.setEditTextHint(act.getString(R.string.lbl_dcus_hint_amount_in_aed))
            } else {
                TopupAmount.setEditTextHint(act.getString(R.string.lbl_topup_amount))
            }
        }
        val editVirtualBankAccount: DNFormFieldEditTextV2 = DNFormFieldEditTextV2(act).apply {
            this.setEditTextHint(act.getString(R.string.lbl_virtual_bank_account))
            this.setRequired(true)
            this.setDefaultError(act.getString(R.string.err_virtual_bank_account_number_req))
        }
        VirtualBankAccount=editVirtualBankAccount
        VirtualBankAccount.editText.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (hasFocus) {
                VirtualBankAccount.setEditTextHint(act.getString(R.string.lbl_dcus_hint_virtual_bank))
            } else {
                VirtualBankAccount.setEditTextHint(act.getString(R.string.lbl_virtual_bank_account))
            }
        }

        // editTextAccountNo comes from the base class; the `!!` assumes it exists by this point.
        editTextAccountNo!!.editText.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (hasFocus) {
                editTextAccountNo!!.setEditTextHint(act.getString(R.string.lbl_dcus_hint_account_number))
            } else {
                editTextAccountNo!!.setEditTextHint(act.getString(R.string.lbl_account_number))
            }
        }

        // Prefilling has to come after every field is created, because it writes into
        // mirsal_bcode, TopupAmount, VirtualBankAccount and the spinner.
        addvalueforupdate()

        // The addField calls set the display order, with a divider between each pair of
        // neighbouring fields.
        iSubscription.getMainView().addField(editTextNickname)
        addDivider()
        iSubscription.getMainView().addField(editTextAccountNo)
        addDivider()
        iSubscription.getMainView().addField(mirsal_bcode)
        addDivider()
        iSubscription.getMainView().addField(spinnerAcctype)
        addDivider()
        iSubscription.getMainView().addField(TopupAmount)
        addDivider()
        iSubscription.getMainView().addField(VirtualBankAccount)

    }
    /**
     * When subscriptionInfo is present, finds each claim by name and writes its value into the
     * matching field, using empty text when the claim is absent. For claims holding only
     * TOPUP_AMOUNT "100", the amount field shows 100 and the other text fields are set empty. When
     * subscriptionInfo is null, nothing is written.
     */
    private fun addvalueforupdate()
    {
        val info = subscriptionInfo

        if (info != null) {
            var accountNumber: String? =
                info.getCustomerClaimsList().find { it -> it.name == ACOUNT_NUMBER_FIELD }?.value
            if (accountNumber == null) accountNumber = ""
            editTextAccountNo?.setEditTextValue(accountNumber)

            var mirsalBusinessCode: String? =
                info.getCustomerClaimsList().find { it -> it.name == MIRSAL2_BUSINESS_CODE_FIELD }?.value
            if (mirsalBusinessCode == null) mirsalBusinessCode = ""
            mirsal_bcode.setEditTextValue(mirsalBusinessCode)

            var topupAmountValue: String? =
                info.getCustomerClaimsList().find { it -> it.name == TOPUP_AMOUNT_FIELD }?.value
            if (topupAmountValue == null) topupAmountValue = ""
            TopupAmount.setEditTextValue(topupAmountValue)

            var virtualBankAccountCode: String? =
                info.getCustomerClaimsList().find { it -> it.name == VIRTUAL_BANK_ACCOUNT_CODE_FIELD }?.value
            if (virtualBankAccountCode == null) virtualBankAccountCode = ""
            VirtualBankAccount.setEditTextValue(virtualBankAccountCode)



            // The selection is matched against customerTypes, which is why this runs only after
            // the lookup callback has filled that list.
            selectSpinnerFromClaims(
                info.getCustomerClaimsList(),
                ACCOUNT_TYPE_FIELD,
                spinnerAcctype,
                customerTypes
            )



        }

    }
    /**
     * Builds the claims in a fixed order, trims the text values and sends the account type as the
     * option's id rather than its label.
     */
    override fun getSubscription(): Subscription {
        val claims: ArrayList<CustomerServiceClaim> = ArrayList()


        addClaim(ACOUNT_NUMBER_FIELD, editTextAccountNo!!.value.trim(), claims)
        addClaim(MIRSAL2_BUSINESS_CODE_FIELD, mirsal_bcode.value.trim(), claims)
        // The chosen account type; the form requires one before it saves.
        val lookupAcctype = (spinnerAcctype.selectedItem as LookupOption).id
        addClaim(ACCOUNT_TYPE_FIELD, lookupAcctype, claims)
        addClaim(TOPUP_AMOUNT_FIELD, TopupAmount.value.trim(), claims)
        addClaim(VIRTUAL_BANK_ACCOUNT_CODE_FIELD, VirtualBankAccount.value.trim(), claims)

        // The returned Subscription carries only the claim list; its other properties keep their
        // constructor defaults.
        return Subscription().apply {
            customerClaimsList= claims
        }
    }

}
