/*
 * Backs an ENOC top-up subscription form. It fetches three lookup lists in a chain, builds the
 * customer code, PIN and recharge-amount fields, and turns the filled form back into named claims.
 * loadExtra starts the chain, and each request goes on to the next whether it succeeds or fails,
 * so addExtraFormFields is reached once the amounts request ends. The three lists are shared by
 * the chain, the form build and getSubscription. getSubscription must run only after
 * addExtraFormFields has built the fields, because spinnerAmount and editTextPin are assigned
 * there.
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
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.Regexes

import android.content.Context

import com.ixdemex.mdubai.R

import java.util.ArrayList

class EnocSubscriptionViewModel(subscription: ISubscription) : BaseSubscriptionViewModel(subscription) {

    /**
     * The first three values are lookup names passed to client.getLookupOptions. The rest are
     * claim keys, used both to read claims from an existing subscription and to write them in
     * getSubscription.
     */
    private val CARD_TYPE_LOOKUP = "ENOC_VIP_cardType"
    private val CUSTOMER_TYPE_LOOKUP = "ENOC_VIP_customerType"
    private val lookUpRechargeName = "ENOC_Recharge_Amounts"
    private val rechargeAmount = "amount"
    private val pin = "pin"

    private val customerCode = "customerCode"
    private val customerType = "customerType"
    private val cardType = "cardType"

    /**
     * Filled by the lookup chain; getSubscription reads only the first entry of each.
     */
    private val cardTypes = ArrayList<LookupOption>()
    private val customerTypes = ArrayList<LookupOption>()
    /**
     * Both lateinit fields are assigned only inside addExtraFormFields, and reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var spinnerAmount: DNFormFieldSpinnerV2<LookupOption>
    lateinit var editTextPin: DNFormFieldEditTextV2
    /**
     * Recharge amounts that feed the amount spinner and the preselection from an existing amount
     * claim.
     */
    var amountLookups = ArrayList<LookupOption>()

    /**
     * loadRechargeAmount calls this to choose which lookup supplies the recharge amounts.
     */
    override fun getLookupName(): String {
        return lookUpRechargeName
    }

    /**
     * The non-null assertion throws if no activity context is attached when the header is read.
     */
    override val primaryHeader: String
        get() = iSubscription.activityContext!!.getString(R.string.enoc_account_details).uppercase();



    override fun getServiceDescId(): Int {
        return R.string.txt_enoc_vip_topup_service
    }

    override fun isTopUpEnabled(): Boolean {
        return true
    }

    override fun getServiceCode(): String {
        return "ENOCTopup"
    }

    // Loads card types, then customer types, then recharge amounts before building the form
    override fun loadExtra() {
        // The loader shown here stays up across the whole chain and is hidden only when the
        // amounts request ends.
        showLoader()
        client.getLookupOptions(CARD_TYPE_LOOKUP, object : SDGResponseCallback<List<LookupOption>> {
            override fun onResponse(response: SDGResponse<List<LookupOption>>) {
                cardTypes.clear()
                cardTypes.addAll(response!!.body() as List<LookupOption>)
                loadCustomerType()
            }

            override fun onFailure(error: SDGResponseError) {
                // A failed card-type request leaves cardTypes as it was, which may be empty, and
                // still moves on to the next lookup.
                loadCustomerType()
            }
        })
    }

    private fun loadCustomerType() {
        showLoader()
        client.getLookupOptions(CUSTOMER_TYPE_LOOKUP, object : SDGResponseCallback<List<LookupOption>> {
            override fun onResponse(response: SDGResponse<List<LookupOption>>) {
                customerTypes.clear()
                customerTypes.addAll(response!!.body() as List<LookupOption>)
                loadRechargeAmount()
            }

            override fun onFailure(error: SDGResponseError) {
                // As with card types, a failure keeps the old customerTypes and continues to the
                // amounts request.
                loadRechargeAmount()
            }
        })
    }

    private fun loadRechargeAmount() {
        client.getLookupOptions(getLookupName(), object : SDGResponseCallback<List<LookupOption>> {
            override fun onResponse(response: SDGResponse<List<LookupOption>>) {
                hideLoader()
                amountLookups.clear()
                amountLookups.addAll(response!!.body() as List<LookupOption>)
                // Sorted with Utils.sortDesc before the spinner is built, so the spinner lists the
                // amounts in that order.
                Utils.sortDesc(amountLookups)
                // On success the loading flag is set before the fields are built; on failure it is
                // set after.
                isLoadingComplete.value = true
                addExtraFormFields()
            }

            override fun onFailure(error: SDGResponseError) {
                // On failure the form fields are built with whatever amounts are already loaded.
                addExtraFormFields()
                hideLoader()
                isLoadingComplete.value = true
            }
        })
    }

    private fun addExtraFormFields() {
        val actContext = iSubscription.activityContext
        // Nothing is built if the activity is gone or finishing. The lateinit fields then stay
        // unassigned, and getSubscription would throw.
        if (!(actContext == null || actContext.isFinishing)) {
            // The base setup runs first. Then mainView is emptied, so the fields are re-added
            // below in a fixed order.
            super.loadExtra()
            iSubscription.mainView.clear()

            spinnerAmount = DNFormFieldSpinnerV2<LookupOption>(actContext as Context)
            setSpinnerAdapter(spinnerAmount, amountLookups, actContext.getString(R.string.lbl_recharge_amount))
            spinnerAmount!!.setDefaultError(actContext.getString(R.string.err_auto_recharge_amount_req))

            var editTextInval = DNFormFieldEditTextV2(actContext as Context)
            editTextInval!!.setEditTextHint(actContext.getString(R.string.lbl_enoc_vip_topup_pin))
            editTextInval!!.setRequired(true)
            editTextInval!!.setDefaultError(actContext.getString(R.string.err_enoc_vip_topup_pin_req))
            editTextPin = editTextInval!!


            // When an existing subscription is present, each field is prefilled from the claim
            // with the matching name; a missing claim yields empty text.
            val sub = subscriptionInfo
            if (sub != null) {
                var edit = sub.customerClaimsList.firstOrNull { it.name == customerCode };
                val editText = edit?.value ?: ""
                editTextAccountNo?.setEditTextValue(editText)

                edit = sub.customerClaimsList.firstOrNull { it.name == pin };
                val pinVal = edit?.value ?: ""
                editTextPin.setEditTextValue(pinVal)

                // Passes the amount claim key and the loaded amounts, so the spinner can be
                // preselected from the stored amount.
                selectSpinnerFromClaims(
                    sub.customerClaimsList,
                    rechargeAmount,
                    spinnerAmount,
                    amountLookups
                )
            }

            editTextAccountNo!!.setEditTextHint(actContext.getString(R.string.lbl_enoc_vip_topup_customer_id))
            // While the field has focus it shows the hint string; otherwise it shows the label
            // string.
            editTextAccountNo!!.editText.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    editTextAccountNo!!.setEditTextHint(actContext.getString(R.string.hint_enoc_vip_topup_customer_id))
                } else {
                    editTextAccountNo!!.setEditTextHint(actContext.getString(R.string.lbl_enoc_vip_topup_customer_id))
                }
            }
            // Input is capped at 18 characters, and the validator is built with both bounds at 18.
            // A value of any other length therefore gets the length error.
            editTextAccountNo!!.setMaxInputLimit(18)
            editTextAccountNo!!.addValidator(
                Regexes.getNoOnlyLengthRegex(18, 18),
                actContext.getString(R.string.err_enoc_vip_topup_customer_id_length)
            )
            editTextAccountNo!!.setDefaultError(actContext.getString(R.string.err_enoc_vip_topup_customer_id_req))

            // Fields go in as nickname, customer code, PIN and amount, with a divider between each
            // pair.
            iSubscription.mainView.addField(editTextNickname)
            addDivider()
            iSubscription.mainView.addField(editTextAccountNo)
            addDivider()
            iSubscription.mainView.addField(editTextPin)
            addDivider()
            iSubscription.mainView.addField(spinnerAmount)
        }
    }

    override fun getSubscription(): Subscription {
        val claims = ArrayList<CustomerServiceClaim>()
        // Text values are trimmed before they become claims.
        addClaim(customerCode, editTextAccountNo!!.value.trim(), claims)
        addClaim(pin, editTextPin.value.trim(), claims)
        // The chosen recharge amount; the form requires one before it saves.
        val amount = (spinnerAmount.selectedItem as LookupOption).id
        addClaim(rechargeAmount, amount, claims)
        // Only the first customer type and card type are sent; a type whose lookup returned no
        // option is left out.
        customerTypes.firstOrNull()?.let { addClaim(customerType, it.id, claims) }
        cardTypes.firstOrNull()?.let { addClaim(cardType, it.id, claims) }

        val subscription = Subscription()
        subscription.customerClaimsList = claims
        return subscription
    }
}
