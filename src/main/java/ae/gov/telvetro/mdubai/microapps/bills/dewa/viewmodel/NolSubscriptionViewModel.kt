/*
 * A view model for a Nol card subscription form builds its fields only after a lookup call returns
 * the allowed top-up amounts. loadExtra fetches those options and keeps them in balanceLookups. It
 * then calls addExtraFormFields, which clears the main view, adds the nickname, card number and
 * amount fields, and fills them from an existing subscription's claims. getSubscription turns the
 * entered card number and the chosen option's id into two claims, so it depends on the fields
 * having been built first.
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
import ae.gov.telvetro.ui.form.FormField
import ae.gov.telvetro.utils.Regexes
import android.text.InputFilter
import com.ixdemex.mdubai.R
import java.util.Locale

class NolSubscriptionViewModel(subscription: ISubscription) :
    BaseSubscriptionViewModel(subscription) {
    /**
     * Set up only in addExtraFormFields; because it is lateinit, getSubscription throws if it runs
     * before that step.
     */
    private lateinit var spinnerRecharge: DNFormFieldSpinnerV2<LookupOption>
    private val lookUpName: String = "Lookup_NolAmounts"
    /**
     * Claim name under which the chosen top-up option's id is saved and read back.
     */
    private val serviceType: String = "DefinedTopupAmount"
    /**
     * Claim name under which the card number is saved and read back.
     */
    private val accountNo = "CardTagID"
    /**
     * Card numbers must be exactly this long: the value caps typing and is used as both bounds of
     * the validator.
     */
    private val maxLimit = 10

    private var balanceLookups: ArrayList<LookupOption> = ArrayList()

    /**
     * The !! throws if the activity context is null; Locale.ROOT keeps the upper-casing
     * independent of the device language.
     */
    override val primaryHeader: String
        get() = iSubscription.activityContext!!.getString(R.string.nol_details)
            .uppercase(Locale.ROOT)


    override fun getLookupName(): String {
        return lookUpName
    }


    /**
     * Shows the loader and waits for the amount options; the form itself is built only in the
     * success callback.
     */
    override fun loadExtra() {
        showLoader()

        client.getLookupOptions(
            getLookupName(),
            object : SDGResponseCallback<List<LookupOption>> {
                override fun onResponse(response: SDGResponse<List<LookupOption>>) {
                    hideLoader()
                    // Clearing first means a repeated call replaces the options rather than
                    // appending a second copy.
                    balanceLookups.clear()
                    balanceLookups.addAll(response.body() as Collection<LookupOption>)
                    // Sorting happens before addExtraFormFields hands the list to the spinner, so
                    // the saved-option search later runs over the same order the spinner shows.
                    Utils.sortDesc(balanceLookups)
                    isLoadingComplete.value = true
                    addExtraFormFields()
                }

                // On failure the loader is hidden and loading is marked complete, but no form
                // fields are added.
                override fun onFailure(error: SDGResponseError) {
                    hideLoader()
                    isLoadingComplete.value = true
                }
            }
        )
    }

    private fun addExtraFormFields() {
        val activity = iSubscription.activityContext
        // Building stops when the activity is gone or closing, since every label and field is
        // created from it.
        if (activity == null || activity.isFinishing) return
        super.loadExtra()
        //Reset the views.
        iSubscription.mainView.clear()

        //Create UI elements.
        spinnerRecharge = DNFormFieldSpinnerV2(activity)
        // The spinner is backed by balanceLookups, which is the same list searched for the saved
        // option below.
        setSpinnerAdapter(spinnerRecharge, balanceLookups,
                activity.getString(R.string.lbl_recharge_amount)
            )
        spinnerRecharge.setRequired(true)
        spinnerRecharge.setDefaultError(
            activity.getString(R.string.err_auto_recharge_amount_req)
        )

        //customer account no
        editTextAccountNo!!.let {
            it.setEditTextHint(
                activity.getString(
                    R.string.lbl_nol_card_number
                )
            )

            //reduce allowed card length to 10
            editTextAccountNo!!.editText.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(
                        maxLimit
                    )
                )
            )

            // Passes maxLimit as both bounds, so input of any other length fails with the length
            // error.
            it.addValidator(
                Regexes.getNoOnlyLengthRegex(maxLimit, maxLimit),
                activity.getString(R.string.err_nol_card_number_length)
            )
        }

        // Add UI elements to the view.
        iSubscription.mainView.addField(editTextNickname as FormField)
        addDivider()
        iSubscription.mainView.addField(editTextAccountNo as FormField)
        addDivider()
        iSubscription.mainView.addField(spinnerRecharge as FormField)

        // Shows a hint while the card field has focus and restores the label text when focus
        // leaves.
        editTextAccountNo!!.editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                editTextAccountNo!!.setEditTextHint(
                    v.context.getString(R.string.hint_nol_card_number)
                )
            } else {
                editTextAccountNo!!.setEditTextHint(
                    v.context.getString(R.string.lbl_nol_card_number)
                )
            }
        }


        //Initialize the data.
        subscriptionInfo?.let {
            // A missing claim becomes an empty string, which leaves the card field blank.
            val accountNo = it.customerClaimsList.firstOrNull { it.name == accountNo }?.value ?: ""
            editTextAccountNo?.setEditTextValue(accountNo)
            val savedBundle = it.customerClaimsList.firstOrNull { it.name == serviceType }?.value ?: ""

            val index = balanceLookups.indexOfFirst { it.id == savedBundle }
            // indexOfFirst gives -1 when no saved id matches. A match at list index 3 selects
            // position 3.
            spinnerRecharge.setSelectedPosition(index)
        }

        spinnerRecharge.setOnFormFieldEmptyItemSelected {
            editTextAccountNo?.setEditTextValue("")
        }
        // Choosing the empty item disables the submit button, and picking a real option
        // re-evaluates it through enableButton().
        spinnerRecharge.setOnFormFieldEmptyItemSelected { enableButton.value = false }
        spinnerRecharge.setOnFormFieldSelectedItem { lookupOption -> enableButton() }

    }

    /**
     * Builds a subscription holding only these two claims; the trim drops spaces around the card
     * number.
     */
    override fun getSubscription(): Subscription {
        val claims = ArrayList<CustomerServiceClaim>()

        addClaim(accountNo, editTextAccountNo!!.value.trim(), claims)
        // The chosen top-up amount; the form requires one before it saves.
        addClaim(serviceType, (spinnerRecharge.selectedItem as LookupOption).id, claims)

        val sub = Subscription()
        sub.customerClaimsList = claims
        return sub
    }




    /**
     * Fixed code identifying the Nol service.
     */
    override fun getServiceCode(): String {
        return "RTANOL"
    }

    override fun getServiceDescId(): Int {
        return R.string.txt_nol_service
    }

}
