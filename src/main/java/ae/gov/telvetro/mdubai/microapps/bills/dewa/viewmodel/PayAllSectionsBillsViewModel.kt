/*
 * Drives a "pay all" bills list in which bills are grouped into service sections, each with a
 * selectable header row. setItems flattens the incoming ServiceBills into one list, `bills`, in
 * which every section is a synthetic header Bill followed by its bills. The list's indices double
 * as adapter positions for BillsImplementor and the inner view-holder model. Each path that
 * changes the selection ends in updateBillsSelection: row clicks, checkboxes, header taps,
 * select-all and typed partial amounts. That method stores selectedBillsForPayment and reports the
 * selected bills and their total to the bill controller. getPaymentBills later turns that stored
 * selection into per-service payment requests.
 */
package ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel

import ae.gov.telvetro.mdubai.MDubaiApplication
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAuthModeAccessLayer
import ae.gov.telvetro.mdubai.appbase.ui.body2
import ae.gov.telvetro.mdubai.appbase.ui.setTextCColor
import ae.gov.telvetro.mdubai.appbase.ui.subtitle1
import ae.gov.telvetro.mdubai.login.uaepass.UAEPassFVRequest
import ae.gov.telvetro.mdubai.microapps.bills.dewa.AddAccountFragmentV2
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewholders.GenericViewHolder
import ae.gov.telvetro.mdubai.microapps.bills.v2.NoDataModel
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillListInterface
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillOptionsController
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseBillViewModel
import ae.gov.telvetro.mdubai.microapps.dpfines.DPConstants
import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.BillsImplementor
import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.GenericViewHolderModel
import ae.gov.telvetro.mpay.control.IBillInfo
import ae.gov.telvetro.mpay.control.ServiceMapper
import ae.gov.telvetro.mpay.control.payment.Bill
import ae.gov.telvetro.mpay.model.payment.ServiceBills
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.MTextWatcher
import ae.gov.telvetro.utils.MdubaiCache
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.PayAllBillsHeaderBinding
import com.ixdemex.mdubai.databinding.PayBillRowV2Binding
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayAllSectionsBillsViewModel(application: Application, sp: ServiceProvider, controller: BillOptionsController) :
    BaseBillViewModel(application, sp, controller) {

    /**
     * Filled in setItems with each section's isPartialPaymentAllowed, keyed by serviceCode as a
     * string; it is overwritten per key on reload and never cleared.
     */
    private val hashHeaders = HashMap<String, Boolean>()
    /**
     * Flat adapter data in which each section is one header Bill followed by its bills, so an
     * index here is also the adapter position used by binding and click handling.
     */
    val bills: MutableList<Bill> = ArrayList()
    /**
     * At most two decimals with trailing zeros dropped, and always a dot separator whatever the
     * device locale: 10.0 shows as "10" and 1.239 as "1.24".
     */
    val formatter = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ENGLISH))
    override fun getDecimalFormatter() = formatter
    /**
     * View types returned by the implementor's lambda: header entries map to SECTION_HEADER and
     * every other entry maps to SECTION_ROW.
     */
    val SECTION_HEADER = 5
    val SECTION_ROW = 4


    /**
     * Showing the empty state also ends any loading indicator, because no setItems call will
     * follow to hide it.
     */
    override fun getEmptyListInfo(): NoDataModel {
        hideLoader()
        return NoDataModel(
            R.drawable.ic_empty_list,
            R.string.no_account, R.string.no_account_added_msg_payall, R.string.add_account
        )

    }


    override fun getSectionHeader(): String
        = getApplication<Application>().getString(R.string.dewa_accounts)


    override fun onMenuButtonClick() {
        navigateToAddScreen(null)
    }

    /**
     * When selecting, a non-topup bill is checked only if its balance reaches minPayableAmount,
     * and topups are always checked; deselecting clears everything. For example, a bill with
     * balance 20 and minimum 50 stays unchecked on select-all.
     */
    override suspend fun selectAllBills(select: Boolean) {
        bills.forEach {
            it.isChecked = if (select && !it.isTopup) {
                it.balance >= it.minPayableAmount
            } else {
                select
            }
            // Header entries also pass through the balance test above, so they are overridden here
            // to follow the select flag directly.
            if (it.isHeader) it.isChecked = select
        }
        // The list mutation can run off the main thread, but the totals callback and the adapter
        // refresh are moved onto Main.
        withContext(Dispatchers.Main) {
            val billsList = bills.filter { it.isChecked && !it.isHeader }
            updateBillsSelection(billsList)
            setSelectAllSectionText()
            implementor.adapter.notifyDataSetChanged()
        }
    }

    /**
     * A header is marked checked when any entry of its serviceCode group is checked and has a
     * non-null serviceId. first throws if a group has no header entry, so this relies on setItems
     * having added one header per section.
     */
    fun setSelectAllSectionText() {
        bills.groupBy { it.serviceCode }.forEach { (_, values) ->
            val partialValues = values.filter { it.isChecked && it.serviceId != null }
            val htIndex = values.first { it.isHeader }
            htIndex.isChecked = partialValues.isNotEmpty()
        }
    }

    /**
     * Sections are sorted by their trimmed, lowercased English name even when Arabic names are
     * displayed, and bills are sorted by nickname within each section. Each input section's bills
     * list is replaced with the sorted copy, which mutates the caller's objects.
     */
    override fun setItems(items: List<ServiceBills>) {
        hideLoader()
        bills.clear()
        val sortedList = items.sortedBy { item -> item.enName.trim().lowercase() }
        sortedList.forEach {
            val sortedBills = it.bills.sortedBy { bill -> bill.nickName.trim().lowercase() }
            it.bills = ArrayList(sortedBills)
        }
        sortedList.forEach {
            hashHeaders[it.serviceCode.toString()] = it.isPartialPaymentAllowed
            val bill = Bill()
            bill.isHeader = true
            bill.serviceName =
                (if (LocalizationUtility.isArabic()) it.arName else it.enName).uppercase()
            bill.serviceCode = it.serviceCode
            bill.isChecked = false
            bills.add(bill)
            bills.addAll(it.bills)
        }
        // The footer is turned off before the new list is handed over.
        implementor.showFooter = false
        implementor.setItems(bills)
    }

    private fun notifyItemChanged(position: Int) {
        implementor.adapter.notifyItemChanged(position)
    }

    /**
     * Rows that isEnable rejects ignore taps. A null isCheck toggles the row on a tap, while the
     * checkbox passes its new state explicitly.
     */
    private fun onItemClick(position: Int, isCheck: Boolean? = null) {
        if (!isEnable(bills[position])) return
        val bill = bills[position]
        bill.isChecked = isCheck ?: !bill.isChecked
        notifyItemChanged(position)
        val billsList = bills.filter { it.isChecked && !it.isHeader }
        updateBillsSelection(billsList)
        // Every row in the clicked bill's section sets isSelected to that same bill's state, so
        // the section header ends up mirroring the row just changed.
        var isSelected = false
        bills.forEach {
            if (it.serviceCode == bill.serviceCode) {
                isSelected = bill.isChecked
            }
        }
        // The header is found by serviceCode and isHeader and is redrawn at its own index.
        bills.forEachIndexed { index, serviceBills ->
            if (serviceBills.serviceCode == bill.serviceCode && serviceBills.isHeader) {
                serviceBills.isChecked = isSelected
                implementor.adapter.notifyItemChanged(index)
            }
        }

    }


    /**
     * Builds one ServiceBills per service that has selected bills, from the base class's
     * serviceBills value and selectedBillsForPayment. The accounts and bills lists of those
     * ServiceBills objects are cleared in place before selected accounts are added back. It
     * returns an empty list when serviceBills is null or nothing is selected.
     */
    override fun getPaymentBills(): MutableList<ServiceBills>
        {
            val serviceProvider  =  serviceBills.value?.toMutableList()
            val filterSP = mutableListOf<ServiceBills>()
            serviceProvider?.forEach { sp ->
                sp.accounts?.clear()
                sp.bills?.clear()
                val billsList = ArrayList(selectedBillsForPayment ?: ArrayList())
                billsList.forEach {
                    if (it.serviceCode == sp.serviceCode) {
                        // Topups send their entered amount. Other bills send a balance clamped
                        // into the min–max payable range (1200 with maximum 1000 becomes the
                        // maximum), and an in-range balance leaves account.balance untouched.
                        if (it.isTopup) {
                            it.account?.balance = it.amount.toString()
                        }  else {
                            when {
                                it.balance > it.maxPayableAmount -> {
                                    it.account?.balance = it.maxPayableAmount.toString()
                                }
                                it.balance < it.minPayableAmount -> {
                                    it.account?.balance = it.minPayableAmount.toString()
                                }
                            }
                        }


                        sp.accounts?.add(it.account)
                    }
                }
                // Sections that ended with no accounts are dropped from the result.
                if ((sp.accounts?.size ?: 0) > 0) {
                    filterSP.add(sp)
                }
            }
            return filterSP
        }


    /**
     * Header label text while the header is unchecked; deSelectedText is shown once it is checked.
     */
    val selectedText: String
        get() {
            return MDubaiApplication.getAppContext().getString(R.string.select_all)
        }

    val deSelectedText: String
        get() {
            return MDubaiApplication.getAppContext().getString(R.string.deselect_all)
        }

    /**
     * Rows are matched to the header by case-insensitive serviceName, not serviceCode. Selecting
     * checks only the rows isEnable accepts, and deselecting unchecks all of them. The header is
     * set to select only when some matching entry is checked, so on a select tap it becomes
     * checked only if at least one row in the section is enabled.
     */
    fun selectSection(select: Boolean, headerPosition: Int, header: Bill) {
        bills.forEach {
            if (it.serviceName.uppercase() == header.serviceName.uppercase()) {
                if (!it.isHeader) {
                    it.isChecked = if (select) {
                        isEnable(it)
                    } else {
                        select
                    }
                }
                if (it.isChecked) {
                    header.isChecked = select
                }
                implementor.adapter.notifyItemChanged(headerPosition)
            }
        }
        val billsList = bills.filter { it.isChecked && !it.isHeader }
        updateBillsSelection(billsList)
        implementor.adapter.notifyDataSetChanged()
    }

    /**
     * Topups are always selectable; other bills need a balance at or above minPayableAmount, so a
     * balance of 30 against a minimum of 50 is disabled.
     */
    private fun isEnable(bill: Bill): Boolean {

        return when {
            bill.isTopup -> {
                true
            }
            else -> {
                bill.balance >= bill.minPayableAmount
            }
        }
    }

    /**
     * Written only by updateBillsSelection and read by getPaymentBills; it stays null until the
     * first selection change.
     */
    var selectedBillsForPayment: List<Bill>? = null

    private fun checkIfItemPartialEnabled(bill: Bill): Boolean {
        return false
    }

    /**
     * Only enabled bills are kept as the payment selection. isSelectedAll starts as "list not
     * empty" and is cleared if any kept bill is unchecked. The total is summed over the list
     * passed in. For example, a topup of 100, a bill with balance 30 and minimum 50, and a bill
     * with balance 1500 and maximum 1000 total 1150.
     */
    fun updateBillsSelection(selectedBills: List<Bill>) {
        val selectedList = selectedBills.filter { isEnable(it) }
        var isSelectedAll = selectedList.isNotEmpty()
        selectedList.forEach {
            if (!it.isChecked && isEnable(it)) {
                isSelectedAll = false
            }
        }
        selectedBillsForPayment = selectedList
        // Topups pay their amount; other bills pay their balance clamped to the payable range
        val totalAmount = selectedBills.map {
            if (it.isTopup) {
                it.amount
            } else {
                val isMax = it.balance > it.maxPayableAmount
                val isMin = it.balance < it.minPayableAmount

                when {
                    isMax -> {
                        it.maxPayableAmount.toFloat()
                    }
                    isMin -> {
                        it.minPayableAmount.toFloat()
                    }
                    else -> {
                        it.balance
                    }
                }
            }
        }.sum()
        billController?.onEnablePayment(selectedList, totalAmount, isSelectedAll)
    }

    /**
     * Returns an empty string when there is no controller or activity context; otherwise it fills
     * the balance, formatted as described at the formatter, into the bill_balance string.
     */
    fun getBalance(position: Int): String {
        return billController?.getActivityContext()?.let {
            it.getString(
                R.string.bill_balance,
                formatter.format(bills[position].balance)
            )
        } ?: kotlin.run { "" }


    }

    /**
     * An unchecked row, or one never edited, has partialPayment reset to its full balance, so only
     * checked rows keep a typed amount. A blank value is returned as-is to avoid parsing an empty
     * string. Any other value is parsed and reformatted, so "10.00" shows as "10", and text that
     * isn't a number makes toFloat throw.
     */
    fun getPartialBalance(index: Int): String {
        if (bills[index].partialPayment == null || !bills[index].isChecked) {
            bills[index].partialPayment = bills[index].balance.toString()
        }
        val amount = bills[index].partialPayment
        return if (amount.isBlank()) amount
        else formatter.format(amount.toFloat())
    }

    /**
     * Both border drawables are loaded once, from the application context, when the view model is
     * constructed.
     */
    private val editTextBg = ContextCompat
        .getDrawable(application, R.drawable.rounded_border_primary)
    private val editTextBgError = ContextCompat
        .getDrawable(application, R.drawable.rounded_border_error)


    /**
     * Checks whether the logged-in user's UAE Pass auth type satisfies this service, using the
     * outer sp's serviceId. On success it pushes AddAccountFragmentV2, with addMode true when no
     * bill is given. On failure it shows the upgrade alert listing the service's auth modes.
     */
    private fun navigateToAddScreen(bill: IBillInfo?) {

        val loggedUserType = MdubaiCache.getInstance().getLoggedInUserType(billController?.getActivityContext())
        val listAuthModeForService = ServicesAuthModeAccessLayer().getAuthModesForService(sp.serviceId)
        val service = ServicesAccessLayer().getServiceWithID(sp.serviceId)
        UAEPassFVRequest.verifyUAEPassAuthType(service,loggedUserType){
            if(it){
                val bundle = Bundle()
                // This local sp shadows the constructor's provider and comes from the controller.
                // When it is null nothing is pushed, and when it is non-null billController was
                // non-null too, which the !! below depends on.
                val sp = billController?.getServiceProvider()
                if (sp != null) {
                    bundle.putParcelable(DPConstants.CURRENT_SP, sp)
                    bundle.putBoolean("addMode", bill == null)
                    bundle.putBoolean("pushNotification", false)
                    if (bill != null) {
                        bundle.putSerializable(DPConstants.BILL, bill as Serializable)
                    }
                    val addAccountFragment = AddAccountFragmentV2()
                    billController!!.onPushFragment(addAccountFragment, null, bundle)
                }
            }
            else{
                val context : Context? = billController?.getActivityContext();
                UAEPassFVRequest.showUpgradeUAEPassAlert(context,loggedUserType,listAuthModeForService)
            }
        }
    }

    override fun getImplementor(): BillListInterface<RecyclerView.ViewHolder> = implementor

    /**
     * The property's generated getter would be getImplementor(), which clashes with the override
     * above, so the JVM name is changed to getRows.
     */
    @get:JvmName("getRows")
    var implementor = BillsImplementor(
        application, controller,
        BillsViewHolderModel(application),
        { if (bills[it].isHeader) SECTION_HEADER else SECTION_ROW })

    /**
     * Declared inner so that binding and click handlers read the view model's bills list and
     * selection methods directly.
     */
    inner class BillsViewHolderModel(val context: Context) :
        GenericViewHolderModel<GenericViewHolder<ViewBinding>> {

        // Never assigned, so each getViewHolder call inflates from the parent's context and needs
        // a non-null parent.
        private var inflater: LayoutInflater? = null
        // One watcher is shared by all rows. It holds the one most recently attached on focus, and
        // that is the one removed when focus is lost.
        var textWatcher: MTextWatcher? = null

        override fun getViewHolder(parent: ViewGroup?, viewType: Int): GenericViewHolder<ViewBinding> {
            val inflater = this.inflater ?: LayoutInflater.from(parent!!.context)
            return when (viewType) {
                SECTION_HEADER -> {
                    val binding =
                        DataBindingUtil.inflate<PayAllBillsHeaderBinding>(
                            inflater,
                            R.layout.pay_all_bills_header,
                            parent,
                            false
                        )
                    GenericViewHolder(binding)
                }
                else -> {
                    val binding =
                        DataBindingUtil.inflate<PayBillRowV2Binding>(
                            inflater,
                            R.layout.pay_bill_row_v2,
                            parent,
                            false
                        )
                    GenericViewHolder(binding)
                }
            }
        }

        override fun onBindViewHolder(holder: GenericViewHolder<ViewBinding>, position: Int) {
            val binding = holder.binding
            if (binding is PayBillRowV2Binding) {
                val bill = bills[position]
                binding.textViewTitle.body2()
                binding.textViewDesc.subtitle1()
                binding.textViewSubDesc.subtitle1()
                binding.textViewBill.body2()
                binding.textViewTitle.text = bill.nickName
                binding.textViewDesc.text = bill.identifier
                binding.textViewBillAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.textViewBillAmount.text = getBillDescription(bill)
                // The old listener is detached before isChecked is set, so that binding a recycled
                // view doesn't fire onItemClick; checkBoxListener re-attaches it further down.
                binding.checkbox.setOnCheckedChangeListener(null)
                binding.checkbox.isEnabled = isEnable(bill)
                binding.checkbox.isChecked = bill.isChecked
                binding.textViewTopupMsg.visibility = View.GONE
                // A checked non-topup row outside its payable range shows the limit that will be
                // charged, truncated to a whole number by toLong: a minimum of 49.99 displays as
                // "49".
                val isMin = bill.balance < bill.minPayableAmount
                val isMax = bill.balance > bill.maxPayableAmount
                if (!bill.isTopup) {
                    if (bill.isChecked) {
                        if (isMin || isMax) {
                            binding.textViewTopupMsg.visibility = View.VISIBLE
                            val amount = if (isMin) {
                                bill.minPayableAmount.toLong().toString()
                            } else bill.maxPayableAmount.toLong().toString()
                            binding.textViewTopupMsg.text = if (isMin) {
                                java.lang.String.format(
                                    MDubaiApplication.getAppContext().getString(R.string.min_amount_aed),
                                    amount
                                )
                            } else {
                                java.lang.String.format(
                                    MDubaiApplication.getAppContext().getString(R.string.max_amount_aed),
                                    amount
                                )
                            }
                        }
                    }
                }
                binding.textViewBill.setTextCColor(R.color.text_primary)
                // A topup whose balance is below the entered amount has its balance text colored
                // as an error.
                if (bill.isTopup && bill.balance < bill.amount) {
                    binding.textViewBill.setTextCColor(R.color.text_error)
                }

                checkBoxListener(holder)
                setAutoPayText(bill.account.autoRechargeType, holder, bill.isTopup)

                // editext handling

                    binding.editText.setText(getPartialBalance(position))
                    binding.textViewBill.text = getBalance(position)
                    // The watcher is attached only while the field has focus. The position it
                    // edits is taken when focus is gained, so typing always updates the row
                    // focused at that moment.
                    binding.editText.setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            binding.editText.addTextChangedListener(
                                getTextWatcher(
                                    binding,
                                    holder.bindingAdapterPosition
                                )
                            )
                        } else {
                            binding.editText.removeTextChangedListener(textWatcher)
                        }
                    }
                binding.imageOption.visibility = View.GONE
                binding.root.setOnClickListener {
                    onItemClick(holder.bindingAdapterPosition)
                }
                // The amount field is visible only for topups that are checked.
                if (bill.isChecked && bill.isTopup) {
                    binding.textViewBillAmount.visibility = View.VISIBLE
                } else {
                    binding.textViewBillAmount.visibility = View.GONE

                }
            } else if (binding is PayAllBillsHeaderBinding) {
                val bill = bills[position]
                binding.lblServiceName.text = bill.serviceName
                // A checked header offers "deselect all", and an unchecked one offers "select
                // all".
                if (bill.isChecked) {
                    binding.lblSelectAll.text = deSelectedText
                } else binding.lblSelectAll.text = selectedText
                binding.imgSrvsLogo.setImageResource(
                    ServiceMapper.getServiceImageId(bill.serviceCode)
                )
                // These handlers use the position captured at bind time. The select path first
                // resets the header to unchecked so that selectSection can decide, from the
                // enabled rows, whether it ends checked.
                binding.parentLayout.setOnClickListener {
                    if (bill.isChecked) {
                        selectSection(false, position, bill)
                    } else {
                        binding.lblSelectAll.text = selectedText
                        bill.isChecked = false
                        implementor.adapter.notifyItemChanged(position)
                        selectSection(true, position, bill)
                    }
                }
            }
        }


        // Normalizes typed text before storing it as the row's partialPayment and recomputing
        // totals. A lone "." becomes "0.", and more than two decimals are rounded with the
        // formatter, so "1.239" becomes "1.24". The watcher removes itself around replace so that
        // its own edit doesn't trigger it again.
        fun getTextWatcher(holder: PayBillRowV2Binding, position: Int): MTextWatcher {
            textWatcher = object : MTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    val bill = bills[position]
                    var amountText = editable.toString().trim()
                    if (amountText == ".") {
                        amountText = "0."
                    }

                    // Limit the typed amount to two decimal places
                    if (amountText.contains(".")) {
                        val length = amountText.split(".")[1].length

                        if (length > 2) {
                            amountText = formatter.format(amountText.toFloat())
                            holder.editText.removeTextChangedListener(this)
                            editable.replace(0, editable.toString().length, amountText)
                            holder.editText.addTextChangedListener(this)
                        }

                    }
                    bill.partialPayment = amountText
                    val billsList = bills.filter { it.isChecked && !it.isHeader }
                    updateBillsSelection(billsList)
                }
            }
            return textWatcher!!
        }

        // The checkbox passes its explicit new state, so onItemClick sets that state rather than
        // toggling.
        private fun checkBoxListener(holder: GenericViewHolder<ViewBinding>) {
            val binding = holder.binding
            if (binding is PayBillRowV2Binding) {
                binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                    onItemClick(holder.adapterPosition, isChecked)
                }
            }
        }

        // Only an autoRechargeType of 1 shows the auto label: the recharge wording for topups and
        // the payment wording otherwise. Any other value hides the label.
        private fun setAutoPayText(
            isShow: Int,
            holder: GenericViewHolder<ViewBinding>,
            isTopUp: Boolean
        ) {
            val binding = holder.binding
            if (binding is PayBillRowV2Binding) {
                if (isShow == 1) {
                    binding.textViewAutoPay.text = if (isTopUp) {
                        MDubaiApplication.getAppContext()
                            .getString(R.string.lbl_auto_recharge)
                    } else {
                        MDubaiApplication.getAppContext()
                            .getString(R.string.lbl_auto_payment)
                    }
                    binding.textViewAutoPay.visibility = View.VISIBLE
                    binding.textViewAutoPay.textSize = MDubaiApplication.getAppContext().resources
                        .getDimension(R.dimen.four_dp)

                } else
                    binding.textViewAutoPay.visibility = View.GONE

            }
        }

    }
}
