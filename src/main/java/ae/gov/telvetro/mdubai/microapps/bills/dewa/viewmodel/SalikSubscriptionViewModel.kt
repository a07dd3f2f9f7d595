/*
 * Drives the Salik subscription form: when the subscription has no bill it supplies a dynamic
 * journey screen, and otherwise the base form is used. loadExtra adds a 4-digit PIN field and a
 * recharge amount spinner to the main view, prefilling both from any saved customer claims.
 * getSubscription later reads those same fields back into account number, amount id and PIN
 * claims. loadExtra must therefore have run before getSubscription or the primary header are used,
 * since the lateinit fields are only set there.
 */
package ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel

import ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer.JourneysAccessLayer
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldEditTextV2
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldSpinnerV2
import ae.gov.telvetro.mdubai.microapps.bills.v2.common.ISubscription
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseSubscriptionViewModel
import ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVC
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.mpay.model.subscription.Subscription
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.belvatro.journeyflow.model.JourneyRequest

import android.text.InputFilter
import android.text.InputType

import com.ixdemex.mdubai.R

import java.util.ArrayList
import java.util.Locale

class SalikSubscriptionViewModel(subscription: ISubscription) : BaseSubscriptionViewModel(subscription) {

    private val salikLookupName = "Salik_Recharge_Amounts"
    private val topUpEnabled = true
    lateinit var spinnerRechargeAmount : DNFormFieldSpinnerV2<LookupOption>
    private val salikPin = "salikPIN"
    private val accountNo = "salikAccountNumber"
    private val chargeAmount = "chargeAmount"
    /**
     * One id serves three roles: the journey lookup key, the "#journey" request parameter and the
     * screen id passed to the dynamic UI.
     */
    private val journeyId = 10006

    private lateinit var editTextSalikPin : DNFormFieldEditTextV2

    override val journeyScreen: DynamicUIVC?
        get(){
            val subscriptionProcess = JourneysAccessLayer().getJourneyById(journeyId)
            // A screen is built only for a subscription without a bill and only when the journey
            // is found; either condition failing yields null.
            return if(iSubscription.bill==null && subscriptionProcess!=null) {


                val params = hashMapOf<String, Any?>()
                params["#journey"] = journeyId.toString()
                val journeyRequest = JourneyRequest()
                journeyRequest.params = params
                val billFrag = DynamicUIVC.newInstance(null,
                    null,
                    journeyRequest,
                    journeyId.toString(),
                    SERVICE_TYPE.SERVICE_ID_SALIK.value)
                billFrag.fragmentTag = "empty_dynamic_fragment"

                return billFrag
            } else null
        }

    override fun loadExtra() {
        val activity = iSubscription.activityContext
        // When the activity is missing or finishing, nothing is built and the lateinit fields stay
        // unset, so getSubscription would then throw.
        if (activity != null && !activity.isFinishing) {
            hideLoader()
            isLoadingComplete.value = true
            super.loadExtra()
            editTextSalikPin = DNFormFieldEditTextV2(activity)
            editTextSalikPin.setRequired(true)
            editTextSalikPin.inputType = InputType.TYPE_CLASS_NUMBER
            editTextSalikPin.setEditTextHint(activity.getString(R.string.lbl_salik_pin))
            // The saved PIN comes from the claim named "salikPIN"; with no such claim the field
            // starts empty.
            subscriptionInfo?.let { info ->
                editTextSalikPin.setEditTextValue(info.customerClaimsList.find { it.name == salikPin }?.value?:"")
            }
            // The pattern accepts one to four characters, while the filter below stops typing past
            // four, so a value of "12345" can never reach validation.
            editTextSalikPin.addValidator(
                "[0-9_]{1,4}",
                activity.getString(R.string.err_salik_pin_length)
            )
            // Assigning a new array replaces any filters the field already had with this single
            // length cap.
            editTextSalikPin.editText.filters =
                arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        4
                    )
                )
            editTextSalikPin.setDefaultError(activity.getString(R.string.err_salik_pin_req))
            editTextSalikPin.setTextWatcher(null)

            spinnerRechargeAmount = DNFormFieldSpinnerV2(activity)
            // The lookups are copied into a new list before being handed to the adapter.
            setSpinnerAdapter(spinnerRechargeAmount, ArrayList(topUpLookups), activity.getString(R.string.lbl_recharge_amount))
            spinnerRechargeAmount.setRequired(true)
            spinnerRechargeAmount.setDefaultError(activity.getString(R.string.err_auto_recharge_amount_req))

            // Preselects the spinner entry that matches the saved "chargeAmount" claim.
            subscriptionInfo?.let { info ->
                selectSpinnerFromClaims(
                    info.customerClaimsList,
                    chargeAmount,
                    spinnerRechargeAmount,
                    topUpLookups)
            }
            addDivider()

            iSubscription.mainView.addField(editTextSalikPin)
            addDivider()
            iSubscription.mainView.addField(spinnerRechargeAmount)
            // Clearing the selection disables the button, and choosing an amount hands control
            // back to enableButton().
            spinnerRechargeAmount.setOnFormFieldEmptyItemSelected {
                enableButton.value = false
            }
            spinnerRechargeAmount.setOnFormFieldSelectedItem { enableButton() }
        }
    }

    override fun getLookupName(): String = salikLookupName

    override fun getSubscription(): Subscription {
            val customerClaims = arrayListOf<CustomerServiceClaim>()
            // The account number field comes from the base model; the !! throws if it was never
            // created.
            addClaim(accountNo, editTextAccountNo!!.value.trim(), customerClaims)
            // The chosen recharge amount; the form requires one before it saves.
            addClaim(chargeAmount, (spinnerRechargeAmount.selectedItem as LookupOption).id, customerClaims)
            addClaim(salikPin, editTextSalikPin.value.trim(), customerClaims)
            return Subscription().apply {
                customerClaimsList = customerClaims
            }
        }
    override fun getServiceCode(): String = "RTASALIK"

    override fun getServiceDescId(): Int = R.string.salik_service

    override fun isTopUpEnabled(): Boolean = topUpEnabled

    /**
     * Locale.ROOT keeps the upper-casing independent of the device language, so a dotted i, for
     * example, is not turned into a Turkish capital.
     */
    override val primaryHeader: String
        get() = iSubscription.activityContext!!.getString(R.string.salik_account_details).toUpperCase(
            Locale.ROOT)

}
