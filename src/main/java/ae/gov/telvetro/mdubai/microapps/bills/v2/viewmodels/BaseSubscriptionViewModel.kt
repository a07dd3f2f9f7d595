/*
 * Builds and submits the form for creating or editing a bill subscription, with optional
 * auto-payment and auto top-up sections, for subclasses that each serve one service. loadDetails
 * starts the flow: it fills the day options, reads the saved subscription when a bill exists, then
 * loadLookups reads top-up amounts when needed, and loadExtra builds the common fields followed by
 * the top-up and auto-payment sections. Every field change calls enableButton, which publishes
 * whether the form can be saved. saveSubscription checks for saved cards when recharge settings
 * are present, then subscribe either creates or updates the subscription; the outcome goes to
 * LiveData, the activity and the event log.
 */
package ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldEditTextV2
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldSpinnerV2
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel.DewaSubscriptionViewModel
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel.DuPostpaidSubscriptionViewModel
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel.DuPrePaidSubscriptionViewModel
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel.DubaiCustomSubscriptionViewModel
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel.EmpowerSubscriptionViewModel
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel.EnocSubscriptionViewModel
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel.EtisalatPostpaidSubscriptionViewModel
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel.EtisalatPrePaidSubscriptionViewModel
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel.FewaSubscriptionViewModel
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel.NolSubscriptionViewModel
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel.SalikSubscriptionViewModel
import ae.gov.telvetro.mdubai.microapps.bills.v2.common.ISubscription
import ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVC
import ae.gov.telvetro.mpay.control.SpinnerAdapter
import ae.gov.telvetro.mpay.model.subscription.AutoRechargeInfo
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.mpay.model.subscription.Subscription
import ae.gov.telvetro.mpay.service.ServiceClientFactory
import ae.gov.telvetro.mpay.service.SubscriptionServiceClient
import ae.gov.telvetro.mpay.utils.Utils
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.ui.form.FormFieldSwitch
import ae.gov.telvetro.utils.Enum
import ae.gov.telvetro.utils.MTextWatcher
import ae.gov.telvetro.utils.Regexes
import ae.gov.telvetro.utils.UIUtils

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixdemex.mdubai.R

import java.util.Calendar

/**
 * Subclasses supply the service code, the Subscription payload and the feature flags;
 * iSubscription supplies the context, the bill being edited and the main and secondary form
 * containers.
 */
abstract class BaseSubscriptionViewModel(val iSubscription: ISubscription) : ViewModel() {

    /**
     * Created in setUpCommonUIForm, so it must not be read before loadExtra has run.
     */
    open lateinit var editTextNickname: DNFormFieldEditTextV2
    /**
     * Stays null when addAccountNoField returns false, so every use goes through a null check.
     */
    open var editTextAccountNo: DNFormFieldEditTextV2? = null
    /**
     * The top-up and auto-payment widgets below are created only when their feature is enabled;
     * enableButton and getAutoRechargeInfo check the feature flag or isInitialized before touching
     * them.
     */
    open lateinit var spinnerTopup: DNFormFieldSpinnerV2<LookupOption>
    lateinit var editTextTopup: DNFormFieldEditTextV2
    open lateinit var switchAutoTopup: FormFieldSwitch
    open lateinit var switchAutoPay: FormFieldSwitch
    open lateinit var spinnerDayOfMonth: DNFormFieldSpinnerV2<LookupOption>
    open lateinit var switchSetMax: FormFieldSwitch
    lateinit var editTextMaxAmount: DNFormFieldEditTextV2
    /**
     * Null for a new bill, and for an existing one until getSubscriptionInfo answers.
     */
    var subscriptionInfo: Subscription? = null

    var isLoadingComplete = MutableLiveData<Boolean>()
    var isAddEditCompleted = MutableLiveData<Boolean>()

    /**
     * Observed by the UI to show a loader; showLoader and hideLoader are the only writers.
     */
    var isLoading = MutableLiveData<Boolean>()
    /**
     * Holds whether the save button may be pressed; enableButton recomputes it after each field
     * change.
     */
    var enableButton = MutableLiveData<Boolean>()
    /**
     * Posts the current time in milliseconds, so each post carries a new value even when it is
     * repeated.
     */
    var showEmptyCreditCartMsg = MutableLiveData<Long>()

    /**
     * Read once at construction from the service provider; the client below is keyed by it.
     */
    open val serviceId: String = iSubscription.getServiceProvider().serviceId.toString()

    /**
     * The !! throws a NullPointerException during construction if the factory has no client for
     * this service id.
     */
    open val client: SubscriptionServiceClient =
        ServiceClientFactory.getInstance().getSubscriptionServiceClient(serviceId)!!

    /**
     * Filled once by fillDaysLookups and reused on later loads.
     */
    var daysLookups = ArrayList<LookupOption>()
    /**
     * Replaced by each successful lookup response in loadLookups.
     */
    var topUpLookups = ArrayList<LookupOption>()
    /**
     * Error colour used for every helper message; passing an empty text with it clears the
     * message.
     */
    var colorState: ColorStateList = ColorStateList.valueOf(
        iSubscription.getActivityContext()!!.resources.getColor(
            R.color.text_error
        )
    )

    open fun showLoader() {
        isLoading.value = true
    }

    open fun hideLoader() {
        isLoading.value = false
    }

    open val primaryHeader: String
        get() = ""

    /**
     * Auto-payment takes priority: when both features are on, the auto-payment title is shown; it
     * is empty when neither is on or the context is gone.
     */
    open val secondaryHeader: String get() {
        if (isAutoPaymentEnabled() || isTopUpEnabled()) {

            val headerRes: Int =
                if (isAutoPaymentEnabled()) R.string.auto_payment_settings else R.string.topup_payment_settings
            return iSubscription.getActivityContext()?.getString(headerRes)?.uppercase()
                ?: ""
        }
        return ""
    }

    open fun isAutoPaymentEnabled(): Boolean {
        return false
    }

    /**
     * The isEmpty check keeps repeated loadDetails calls from adding the options twice; the result
     * is 32 options, ids "1" to "31" plus "last_day_of_month".
     */
    private fun fillDaysLookups() {
        if (daysLookups.isEmpty()) {
            for (i in 1..31) {
                daysLookups.add(LookupOption(i.toString(), "$i${getDayNumberSuffix(i)}"))
            }
            daysLookups.add(
                LookupOption(
                    "last_day_of_month",
                    iSubscription.getActivityContext()?.getString(R.string.lbl_last_day_of_month)
                        ?: ""
                )
            )
        }
    }

    /**
     * The teens need their own rule, so 11, 12 and 13 give "th" while 21 gives "st", 22 "nd", 23
     * "rd" and 31 "st".
     */
    private fun getDayNumberSuffix(day: Int): String {
        if (day in 11..13) {
            return "th"
        }
        return when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    /**
     * Builds the auto-payment switch, the pay-on day spinner, the optional max-limit switch and
     * the max-amount field in the secondary view, fills them from the saved settings, and wires
     * their listeners to show or hide the dependent fields.
     */
    open fun addAutoPaymentView() {
        // Building views for a missing or finishing activity is skipped, since each widget needs a
        // live context.
        if (iSubscription.getActivityContext() != null && !iSubscription.getActivityContext()!!.isFinishing) {
            if (isAutoPaymentEnabled()) {
                iSubscription.getSecondaryView().getView()!!.visibility = View.VISIBLE
                val autoRechargeInfo = subscriptionInfo?.getAutoRechargeInfo()
                // Auto-payment counts as set whenever the server returned any recharge info; this
                // later decides the switch state and whether the fields start hidden.
                val isSettingsSet = autoRechargeInfo != null

                val context = iSubscription.getActivityContext()!!
                switchAutoPay = FormFieldSwitch(context, R.layout.form_switch_v2)
                switchAutoPay.setTitle(context.getString(R.string.lbl_auto_payment))
                spinnerDayOfMonth = DNFormFieldSpinnerV2(context)

                setSpinnerAdapter(
                    spinnerDayOfMonth,
                    daysLookups,
                    context.getString(R.string.pay_on),
                    placeholder = context.getString(R.string.lbl_selectDayOption)
                )
                subscriptionInfo?.let {
                    val autoRechargeInfo = it.getAutoRechargeInfo()
                    // Without a saved trigger value the spinner keeps its default selection.
                    if (autoRechargeInfo != null && autoRechargeInfo.getTriggerValue() != null) {
                        val index =
                            daysLookups.indexOfFirst {
                                it.id == autoRechargeInfo.getTriggerValue()
                            }
                        // The spinner position is the lookup index, as selectSpinnerFromClaims
                        // takes it by default.
                        spinnerDayOfMonth.setSelectedPosition(index)
                    }
                }
                spinnerDayOfMonth.setOnFormFieldSelectedItem {
                    enableButton()
                }
                spinnerDayOfMonth.setOnFormFieldEmptyItemSelected {
                    enableButton()
                }

                switchSetMax = FormFieldSwitch(context, R.layout.form_switch_v2)
                switchSetMax.setTitle(context.getString(R.string.set_max_limit))

                editTextMaxAmount = DNFormFieldEditTextV2(context)
                editTextMaxAmount.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                editTextMaxAmount.setEditTextHint(context.getString(R.string.max_amount))
                // The max amount is checked against a numeric pattern with a length of 1 to 16,
                // and is required.
                editTextMaxAmount.addValidator(
                    Regexes.getNoOnlyLengthRegex(1, 16),
                    context.getString(R.string.max_ammount_error)
                )

                editTextMaxAmount.setRequired(true)
                editTextMaxAmount.setDefaultError(context.getString(R.string.max_ammount_error))
                // A missing or empty saved max amount leaves the field blank instead of writing an
                // empty value into it.
                val maxAmount = autoRechargeInfo?.getMaxAmount() ?: ""
                if (maxAmount.isNotEmpty()) {
                    editTextMaxAmount.setEditTextValue(autoRechargeInfo!!.getMaxAmount())
                }
                iSubscription.getSecondaryView().addField(switchAutoPay)
                addDivider(false)
                iSubscription.getSecondaryView().addField(spinnerDayOfMonth)
                addDivider(false)
                // When the max limit is forced, no switch is offered; getAutoRechargeInfo then
                // always sends the max amount.
                if (!isMaxLimitForced()) {
                    iSubscription.getSecondaryView().addField(switchSetMax)
                    addDivider(false)
                }

                editTextMaxAmount.getView()!!.visibility = View.VISIBLE
                iSubscription.getSecondaryView().addField(editTextMaxAmount)

                // Index 5 counts the children added above; if each addField and addDivider adds
                // one child, those from 5 on are the divider after the max-limit switch and the
                // max-amount field.
                switchSetMax.getSwitch()!!.setOnCheckedChangeListener { compoundButton, b ->
                    UIUtils.hideKeyBoard(iSubscription.getActivityContext() as Activity?)
                    showFields(
                        iSubscription.getSecondaryView().getView()!! as ViewGroup,
                        5,
                        if (b) View.VISIBLE else View.GONE
                    )
                    enableButton()
                }

                // Children from index 1 onward are everything after the first child of the
                // secondary view, so with only this section present the auto-payment switch itself
                // stays visible while its dependent fields toggle.
                switchAutoPay.getSwitch()!!.setOnCheckedChangeListener { compoundButton, b ->

                    enableButton()
                    UIUtils.hideKeyBoard(iSubscription.getActivityContext() as Activity?)
                    val secondaryView = iSubscription.getSecondaryView().getView()!! as ViewGroup
                    showFields(
                        secondaryView,
                        1,
                        if (b) View.VISIBLE else View.GONE
                    )
                    // Turning auto-payment on reveals every field, so the max-amount part is
                    // hidden again if the max-limit switch is off.
                    if (b) {
                        val setLimit = switchSetMax.getSwitch()?.isChecked
                        if (setLimit == false) {
                            showFields(secondaryView, 5, View.GONE)
                        }
                    }

                    // The watcher is installed on each toggle, so it exists only after the switch
                    // has changed state at least once, which the isChecked assignment below can
                    // cause.
                    editTextMaxAmount.setTextWatcher(object : MTextWatcher() {
                        override fun afterTextChanged(p0: Editable?) {
                            if (p0!!.isEmpty()) {

                                editTextMaxAmount.setHelperTextWithColor(
                                    colorState,
                                    context.getString(R.string.max_ammount_error)
                                )
                            } else {
                                editTextMaxAmount.setHelperTextWithColor(colorState, "")
                            }
                            enableButton()
                        }
                    })
                }
                // Setting isChecked after the listeners are attached fires them when the state
                // changes, so saved settings show the fields; switchSetMax must come second,
                // because the auto-payment listener reads its still-default state and hides the
                // max part, which switchSetMax then reshows if needed.
                switchAutoPay.getSwitch()!!.isChecked = isSettingsSet
                // A saved max of "12.5" checks the switch; null becomes "0" and an unparsable text
                // becomes 0.0, and both leave it off.
                switchSetMax.getSwitch()!!.isChecked = ((autoRechargeInfo?.getMaxAmount()
                    ?: "0").toDoubleOrNull() ?: 0.0) > 0

                // A switch left unchecked fires no listener, so the dependent fields are hidden
                // here directly.
                if (!isSettingsSet) {
                    showFields(
                        iSubscription.getSecondaryView().getView()!! as ViewGroup,
                        1,
                        View.GONE
                    )
                }
            }
        }
    }

    /**
     * Builds the auto top-up switch, the recharge-amount spinner and the balance threshold field
     * in the secondary view, then restores any saved top-up settings.
     */
    open fun addTopUpView() {
        if (iSubscription.getActivityContext() != null && !iSubscription.getActivityContext()!!.isFinishing) {
            if (isTopUpEnabled()) {
                iSubscription.getSecondaryView().getView()!!.visibility = View.VISIBLE
                val context = iSubscription.getActivityContext()!!
                switchAutoTopup = FormFieldSwitch(context, R.layout.form_switch_v2)
                switchAutoTopup.setTitle(context.getString(R.string.auto_topup_payment))
                // This listener reads editTextTopup, which is created further down; it works only
                // because isChecked is first assigned after that field exists.
                switchAutoTopup.getSwitch()!!.setOnCheckedChangeListener { compoundButton, b ->

                    enableButton()
                    UIUtils.hideKeyBoard(iSubscription.getActivityContext() as Activity?)
                    // Children from index 1 onward are hidden or shown, leaving the first child of
                    // the secondary view, the switch when it was added first, always visible.
                    showFields(
                        iSubscription.getSecondaryView().getView()!! as ViewGroup,
                        1,
                        if (b) View.VISIBLE else View.GONE
                    )

                    editTextTopup.setTextWatcher(object : MTextWatcher() {
                        override fun afterTextChanged(p0: Editable?) {
                            if (p0!!.isEmpty()) {

                                editTextTopup.setHelperTextWithColor(
                                    colorState,
                                    context.getString(R.string.err_auto_pay_balance_less_than_positive)
                                )
                            } else {
                                editTextTopup.setHelperTextWithColor(colorState, "")
                            }
                            enableButton()
                        }
                    })

                }

                spinnerTopup = DNFormFieldSpinnerV2(context)

                // Options come from topUpLookups, so they are empty if the lookup request failed.
                setSpinnerAdapter(
                    spinnerTopup,
                    topUpLookups,
                    context.getString(R.string.lbl_recharge_amount),
                )

                editTextTopup = DNFormFieldEditTextV2(context)
                editTextTopup.setRequired(true)
                editTextTopup.setEditTextHint(context.getString(R.string.lbl_auto_pay_balance_less_than))
                editTextTopup.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                editTextTopup.addValidator(
                    Regexes.getNoOnlyInRange(1),
                    context.getString(R.string.err_auto_pay_balance_less_than_positive)
                )
                editTextTopup.setDefaultError(context.getString(R.string.err_auto_pay_balance_less_than_req))
                // Clears any watcher; the validating watcher is installed by the switch listener
                // when the switch changes state.
                editTextTopup.setTextWatcher(null)
                iSubscription.getSecondaryView().addField(switchAutoTopup)
                addDivider(false)
                iSubscription.getSecondaryView().addField(spinnerTopup)
                addDivider(false)
                iSubscription.getSecondaryView().addField(editTextTopup)

                val autoRechargeInfo = subscriptionInfo?.getAutoRechargeInfo()
                val isSettingsSet = autoRechargeInfo != null
                // Runs after all fields exist, because a change to true fires the listener above,
                // which uses editTextTopup.
                switchAutoTopup.getSwitch()!!.isChecked = isSettingsSet
                if (autoRechargeInfo != null) {
                    // The saved amount is matched against lookup ids; when no option matches, the
                    // index is -1 and the spinner keeps its default.
                    val index =
                        topUpLookups.indexOfFirst { it.id == autoRechargeInfo.getAmount() }
                    if (index > -1) {
                        spinnerTopup.setSelectedPosition(index)
                    }
                }
                val balance = autoRechargeInfo?.getBalance() ?: ""
                if (balance.isNotEmpty()) {
                    editTextTopup.setEditTextValue(autoRechargeInfo!!.getBalance())
                }


                if (!isSettingsSet) {
                    showFields(
                        iSubscription.getSecondaryView().getView()!! as ViewGroup,
                        1,
                        View.GONE
                    )
                }
            }

        }
    }


    /**
     * Titles the spinner, attaches a SpinnerAdapter over items and, when required, makes the title
     * its error text and enables the empty record.
     */
    open fun setSpinnerAdapter(
        spinner: DNFormFieldSpinnerV2<LookupOption>,
        items: ArrayList<LookupOption>,
        title: String,
        isRequired: Boolean = true,
        placeholder: String? = null
    ) {
        spinner.setTitle(title)
        val adapter = SpinnerAdapter(
            iSubscription.getActivityContext(),
            items,
            R.color.text_control_primary
        )
        adapter.setPlaceHolder(placeholder)
        if (isRequired) {
            spinner.setShowEmptyRecord(true)
            spinner.setDefaultError(title)
            spinner.setRequired(true)
        }

        adapter.setSelectedTextColor(R.color.text_secondary)
        spinner.setAdapter(adapter)
        // The title is also stored as the spinner's tag.
        spinner.getSpinner()?.tag = title
        // Without a context the width falls back to 0.
        spinner.getSpinner()!!.dropDownWidth =
            (iSubscription.getActivityContext()
                ?.resources
                ?.getDimension(R.dimen.dialog_dropDownWidth) ?: 0f).toInt()
        // With exactly two options, the first is selected and the spinner is locked so the user
        // cannot change it.
        if (items.size == 2) {
            spinner.setSelectedPosition(0)
            spinner.setEnabled(false)
        }
    }

    // Applies the visibility to every child of the view from index start onwards
    private fun showFields(view: ViewGroup, start: Int, visibility: Int) {
        // A start at or beyond childCount changes nothing.
        for (i in start until view.childCount) {
            view.getChildAt(i).visibility = visibility
        }
    }

    abstract fun getServiceCode(): String

    /**
     * Read twice in setUpCommonUIForm, once to create the field and once to add it, so an override
     * should return the same value each time.
     */
    open fun addAccountNoField(): Boolean {
        return true
    }

    /**
     * Builds the nickname and account-number fields in the main view from the current bill, and
     * attaches watchers that show a required message when a field is emptied and recompute
     * enableButton.
     */
    open fun setUpCommonUIForm() {
        if (iSubscription.getActivityContext() != null && !iSubscription.getActivityContext()!!.isFinishing) {
            val activity = iSubscription.getActivityContext()!!
            val bill = iSubscription.getBill()
            val nicknameError = activity.getString(R.string.nickname_required)
            editTextNickname = DNFormFieldEditTextV2(activity)
            editTextNickname.setRequired(true)
            editTextNickname.setEditTextHint(activity.getString(R.string.ejari_nickname))
            editTextNickname.setEditTextValue(bill?.getNickName() ?: "")
            editTextNickname.setDefaultError(activity.getString(R.string.nickname_required))

            // Caps the nickname at 16 characters; assigning filters replaces any filters already
            // on the edit text.
            editTextNickname.getEditText()!!.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(16))


            if (addAccountNoField()) {
                editTextAccountNo = DNFormFieldEditTextV2(activity)
                editTextAccountNo!!.setRequired(true)
                editTextAccountNo!!.setEditTextHint(activity.getString(R.string.lbl_account_number))
                val identifier = bill?.getIdentifier() ?: ""
                editTextAccountNo!!.setEditTextValue(identifier)
                // Accepts only digits and underscores, and caps the account number at 25
                // characters.
                editTextAccountNo!!.addValidator(
                    "[0-9_]*", activity.getString(R.string.err_account_number_req)
                )
                editTextAccountNo!!.setInputType(InputType.TYPE_CLASS_NUMBER)
                editTextAccountNo!!.setDefaultError(activity.getString(R.string.err_account_invalid))

                editTextAccountNo!!.getEditText()!!.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(25))

            }
            iSubscription.getMainView().addField(editTextNickname)
            if (addAccountNoField()) {
                addDivider()
                iSubscription.getMainView().addField(editTextAccountNo!!)
            }

            // The watchers are attached after the initial values are set, so prefilling from the
            // bill shows no helper text.
            editTextAccountNo?.setTextWatcher(object : MTextWatcher() {
                override fun afterTextChanged(p0: Editable?) {
                    if (p0!!.isEmpty()) {
                        editTextAccountNo?.setHelperTextWithColor(
                            colorState, activity.getString(R.string.err_account_number_req)
                        )
                    } else {
                        editTextAccountNo?.setHelperTextWithColor(colorState, "")
                    }
                    enableButton()
                }
            })


            editTextNickname.setTextWatcher(object : MTextWatcher() {
                override fun afterTextChanged(p0: Editable?) {
                    if (p0!!.isEmpty()) {

                        editTextNickname.setHelperTextWithColor(colorState, nicknameError)
                    } else {
                        editTextNickname.setHelperTextWithColor(colorState, "")
                    }
                    enableButton()
                }
            })

        }
    }

    open val journeyScreen: DynamicUIVC?
        get() = null

    open fun isTopUpEnabled(): Boolean {
        return false
    }

    open fun isMaxLimitForced(): Boolean {
        return false
    }

    open fun getDivider(): LinearLayout {
        val linearLayout = LinearLayout(iSubscription.getActivityContext())
        iSubscription.getActivityContext()?.let {
            linearLayout.setBackgroundColor(
                ContextCompat.getColor(
                    it, R.color.middle_gray
                )
            )
        }
        linearLayout.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        return linearLayout
    }

    /**
     * Adds to the main view by default; the secondary sections pass false.
     */
    open fun addDivider(isMain: Boolean = true) {
        if (isMain) {
            (iSubscription.getMainView().getView()!! as ViewGroup).addView(getDivider())
        } else {
            (iSubscription.getSecondaryView().getView()!! as ViewGroup).addView(getDivider())
        }
    }

    /**
     * Reads the top-up amounts only when top-up is enabled; on success or failure it goes on to
     * loadExtra, so the form is built even without amounts.
     */
    open fun loadLookups() {
        if (isTopUpEnabled()) {
            showLoader()
            client.getLookupOptions(getLookupName(), object : SDGResponseCallback<List<LookupOption>> {
                override fun onResponse(response: SDGResponse<List<LookupOption>>) {
                    topUpLookups.clear()

                    // The response body is asserted non-null, and its entries are sorted with
                    // Utils.sortTextNumbers before they fill the spinner.
                    topUpLookups.addAll(response.body()!! as Collection<LookupOption>)
                    Utils.sortTextNumbers(topUpLookups)

                    loadExtra()
                }

                override fun onFailure(e: SDGResponseError?) {
                    loadExtra()
                }

            })

        } else {
            loadExtra()
        }
    }

    /**
     * The entry point: day options are filled first, because addAutoPaymentView reads them; the
     * saved subscription is read only for an existing bill, while a new one goes straight to the
     * lookups.
     */
    fun loadDetails() {
        fillDaysLookups()
        val bill = iSubscription.getBill()
        if (bill != null) {
            showLoader()
            client.getSubscriptionInfo(
                getServiceCode(), bill.getNickName(), object : SDGResponseCallback<Subscription?> {
                    override fun onResponse(response: SDGResponse<Subscription?>) {
                        subscriptionInfo = response.body()
                        loadLookups()
                    }

                    // If the subscription cannot be read, the error is shown and no form is
                    // built, so its saved settings cannot be overwritten by an empty one.
                    override fun onFailure(e: SDGResponseError) {
                        hideLoader()
                        iSubscription.getActivityContext()?.let { e.handleError(it) }
                    }
                })
        } else {
            loadLookups()
        }
    }

    open fun getLookupName(): String {
        return ""
    }

    /**
     * Each later check narrows the value of the earlier ones, so every applicable check must pass.
     * With auto-pay on, a day must be picked as well. With auto top-up on, the balance field must
     * be filled as well.
     */
    fun enableButton() {
        // Text is trimmed, so a nickname of "  " counts as empty; when no account field exists,
        // the null check makes the flag false.
        val flag =
            editTextAccountNo?.getEditTextValue()?.trim()?.isNotEmpty() == true && editTextNickname.getEditTextValue()?.trim()?.isNotEmpty() == true
        enableButton.value = flag
        // The auto-payment checks apply only once its widgets exist; before that, the base flag
        // stands.
        if (isSwitchAutoPayInitialized()) {
            if (switchSetMax.getSwitch()!!.isChecked) {
                enableButton.value = enableButton.value == true && editTextMaxAmount.getEditTextValue()?.trim()?.isNotEmpty() == true
            }
            if (switchAutoPay.getSwitch()!!.isChecked) {
                if (isSpinnerDayOfMonthInitialized()) {
                    enableButton.value = enableButton.value == true && spinnerDayOfMonth.getSelectedIndex() > 0
                } else {

                    enableButton.value = false
                }
            }
        }

        // Top-up adds a check only while its switch is on; for example, a filled form with an
        // empty balance field gives false.
        if (isSwitchAutoTopupInitialized()) {
            if (switchAutoTopup.getSwitch()!!.isChecked) {
                enableButton.value = enableButton.value == true && editTextTopup.getEditTextValue()?.trim()?.isNotEmpty() == true
            }
        }
    }

    private fun isSwitchAutoPayInitialized(): Boolean {
        return ::switchAutoPay.isInitialized
    }

    private fun isSpinnerDayOfMonthInitialized(): Boolean {
        return ::spinnerDayOfMonth.isInitialized
    }

    /**
     * Order matters: the common fields come first in the main view, and top-up is added to the
     * secondary view before auto-payment, which fixes the child indices that showFields relies on.
     */
    open fun loadExtra() {
        setUpCommonUIForm()
        addTopUpView()
        addAutoPaymentView()
    }


    /**
     * Recharge settings need a saved card, so the cards are read first; without recharge settings
     * the subscription is sent directly.
     */
    fun saveSubscription() {
        showLoader()
        if (getAutoRechargeInfo() != null) {

            client.getAllCreditCards(object : SDGResponseCallback<Any> {
                override fun onResponse(response: SDGResponse<Any>) {
                    event(iSubscription.getServiceProvider().code, "success", "added")

                    // An empty card list stops the save and posts the current time to
                    // showEmptyCreditCartMsg instead.
                    if ((response.body() as Collection<*>).isNotEmpty()) {

                        subscribe()
                    } else {
                        showEmptyCreditCartMsg.setValue(Calendar.getInstance().timeInMillis)
                        hideLoader()
                    }
                }

                override fun onFailure(e: SDGResponseError) {
                    hideLoader()
                    iSubscription.getActivityContext()?.let { e.handleError(it) }
                    event(iSubscription.getServiceProvider().code, "fail", "added")

                }
            })
        } else {
            subscribe()
        }
    }

    /**
     * Builds the payload from the subclass's getSubscription and the form values; it is created
     * when there is no bill, otherwise updated.
     */
    private fun subscribe() {

        val bill = iSubscription.getBill()
        val paymentSubscription = getSubscription()
        // Carries the bill's current nickname, or null for a new subscription, while
        // accountNickName carries the edited one.
        paymentSubscription.oldNickName = bill?.getNickName()
        paymentSubscription.accountNickName = editTextNickname.getValue().trim()
        paymentSubscription.serviceCode = getServiceCode()
        paymentSubscription.autoRechargeInfo = getAutoRechargeInfo()
        if (bill == null) {
            client.subscribe(paymentSubscription, getSubscriptionCallback("added"))
        } else {
            client.updateSubscription(paymentSubscription, getSubscriptionCallback("updated"))
        }
    }

    /**
     * Returns null when neither feature is both enabled and switched on; the feature flag is
     * checked first, so uninitialized switches are never read.
     */
    protected open fun getAutoRechargeInfo(): AutoRechargeInfo? {
        val apSwitch =
            isAutoPaymentEnabled() && switchAutoPay.getSwitch()!!.isChecked
        val aTopupSwitch = isTopUpEnabled() && switchAutoTopup.getSwitch()!!.isChecked
        val hasTopSettings = apSwitch || aTopupSwitch
        if (!hasTopSettings) {
            return null
        }
        val info = AutoRechargeInfo()
        // Auto-payment wins when both are on, so only its monthly day-of-month settings are sent.
        if (apSwitch) {

            if (isMaxLimitForced() || switchSetMax.getSwitch()!!.isChecked) {
                info.setMaxAmount(editTextMaxAmount.getValue().trim())
            }

            info.setSubCategory("monthly")
            info.setTriggerType("day_of_month")
            // The trigger value is the id of the chosen day, such as "15" or "last_day_of_month";
            // enableButton requires a selection above index 0 before saving is allowed.
            info.setTriggerValue((spinnerDayOfMonth.getSelectedItem() as LookupOption).id)
        } else {
            if (aTopupSwitch) {

                info.setSubCategory("daily")
                // For top-up, the amount is the chosen lookup id and the balance is the trimmed
                // threshold text.
                info.setAmount((spinnerTopup.getSelectedItem() as LookupOption).id)
                info.setBalance(editTextTopup.getValue().trim())
            }

        }
        return info
    }

    /**
     * Subclasses that save must override this; the base version always throws.
     */
    open fun getSubscription(): Subscription {
        throw RuntimeException("getPaymentSubscription not implemented")
    }

    open fun addClaim(
        claimName: String, value: String, customerClaims: ArrayList<CustomerServiceClaim>
    ) {
        customerClaims.add(CustomerServiceClaim(claimName, value))
    }

    abstract fun getServiceDescId(): Int

    /**
     * Logs a "subscription" event with the given name, status and action; nothing is logged when
     * the context is gone.
     */
    fun event(name: String, status: String, action: String) {
        val bundle = Bundle()
        bundle.putString("name", name)
        bundle.putString("status", status)
        bundle.putString("action", action)
        iSubscription.getActivityContext()?.let {
            AppEvent.logEvent(it, "subscription", bundle)
        }
    }

    /**
     * The action, "added" or "updated", only labels the logged event; the message sent to the
     * activity is chosen again from whether a bill exists.
     */
    private fun getSubscriptionCallback(action: String): SDGResponseCallback<Boolean> {

        return object : SDGResponseCallback<Boolean> {

            override fun onResponse(response: SDGResponse<Boolean>) {
                hideLoader()
                // Posting true tells the observers that the add or edit finished.
                isAddEditCompleted.setValue(true)
                val message =
                    if (iSubscription.getBill() == null) FragmentMessages.ACCOUNT_SUBSCRIBED else FragmentMessages.ACCOUNT_UPDATED

                iSubscription.sendMessageToActivity(
                    message,
                    getServiceCode()
                )
                event(iSubscription.getServiceProvider().code, "success", action)
            }

            override fun onFailure(e: SDGResponseError) {
                hideLoader()
                iSubscription.getActivityContext()?.let { e.handleError(it) }
                event(iSubscription.getServiceProvider().code, "fail", action)
            }
        }
    }

    /**
     * Finds the claim with the given name, or an empty value, and selects the lookup with that id,
     * shifted back by minus; with ids [a, b, c], the claim "c" and minus 1, position 1 is
     * selected, and an unmatched value changes nothing.
     */
    open fun selectSpinnerFromClaims(
        claims: List<CustomerServiceClaim>,
        name: String,
        spinner: DNFormFieldSpinnerV2<LookupOption>,
        lookups: ArrayList<LookupOption>,
        minus: Int = 0

    ) {
        val claimValue = claims.firstOrNull { it.name == name }?.value ?: ""
        val index = lookups.indexOfFirst { it.id == claimValue }
        if (index > -1) {
            spinner.setSelectedPosition(index - minus)
        }
    }

    fun isSwitchAutoTopupInitialized(): Boolean {
        return ::switchAutoTopup.isInitialized
    }


    /**
     * Asks the client to cancel its outstanding requests before the ViewModel is released.
     */
    override fun onCleared() {
        client.cancelAllRequest()
        super.onCleared()
    }

    companion object {

        /**
         * Maps a service id to its subclass; DEWA and pay-all-bills share one subclass, and an
         * unknown id throws.
         */
        fun <T : ViewModel> getViewModel(serviceId: Int): Class<T> {
            val model =

                if (serviceId == Enum.SERVICE_TYPE.SERVICE_ID_EMPOWER.value) {
                    EmpowerSubscriptionViewModel::class.java
                } else if (serviceId == Enum.SERVICE_TYPE.SERVICE_ID_FEWA_SERVICES.value) {
                    FewaSubscriptionViewModel::class.java
                } else if (serviceId == Enum.SERVICE_TYPE.SERVICE_ID_DEWA.value || serviceId == Enum.SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS.value) {
                    DewaSubscriptionViewModel::class.java
                } else if (serviceId == Enum.SERVICE_TYPE.SERVICE_ID_SALIK.value) {
                    SalikSubscriptionViewModel::class.java
                } else if (serviceId == Enum.SERVICE_TYPE.SERVICE_ID_DU.value) {
                    DuPostpaidSubscriptionViewModel::class.java
                } else if (serviceId == Enum.SERVICE_TYPE.SERVICE_ID_DU_PREPAID.value) {
                    DuPrePaidSubscriptionViewModel::class.java
                } else if (serviceId == Enum.SERVICE_TYPE.SERVICE_ID_ETISALAT.value) {
                    EtisalatPostpaidSubscriptionViewModel::class.java
                } else if (serviceId == Enum.SERVICE_TYPE.SERVICE_ID_ETISALAT_PREPAID.value) {
                    EtisalatPrePaidSubscriptionViewModel::class.java

                } else if (serviceId == ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_NOL.getValue()) {
                    NolSubscriptionViewModel::class.java
                } else if (serviceId == ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ENOC_VIP_TOPUP.getValue()) {
                    EnocSubscriptionViewModel::class.java
                } else if (serviceId == ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DUBAI_CUSTOM.getValue()) {
                    DubaiCustomSubscriptionViewModel::class.java
                } else {
                    throw NullPointerException("No BaseSubscriptionViewModel found in BaseBillsFragment")
                }
            // The cast to Class<T> is unchecked, so a caller's T that does not match the chosen
            // class fails only where the class is used.
            return model as Class<T>
        }
    }
}
