/*
 * Shows the bills of one provider's linked accounts as a flat list of rows. Rows are built and
 * bound by BillRowModel through the implementor. setItems flattens the provider's ServiceBills
 * into the bills list. Taps and select-all change each bill's isChecked flag. updateBillsSelection
 * then reports the checked bills and their total to the controller. getPaymentBills regroups the
 * checked bills by service for the payment.
 */
package ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel

import ae.gov.telvetro.mdubai.microapps.bills.dewa.AddAccountFragmentV2
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewholders.GenericViewHolder
import ae.gov.telvetro.mdubai.microapps.bills.v2.NoDataModel
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillListInterface
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillOptionsController
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseBillViewModel
import ae.gov.telvetro.mdubai.microapps.dpfines.DPConstants
import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.BillsImplementor
import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.GenericViewHolderModel
import ae.gov.telvetro.mpay.control.payment.Bill
import ae.gov.telvetro.mpay.model.payment.ServiceBills
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.utils.LocalizationUtility

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.PayBillRowV2Binding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The bills of the accounts linked to one provider: each account a row that can be chosen for
 * payment when its amount is payable, the chosen ones totalled for the pay button and handed to
 * the payment as their services' accounts. An account's menu asks to remove it.
 */
class PayBillsViewModel(application: Application, sp: ServiceProvider, controller: BillOptionsController) :
    BaseBillViewModel(application, sp, controller) {

    /**
     * Row positions are indexes into this list; binding and taps read bills[position] from it.
     */
    private val bills = ArrayList<Bill>()

    /**
     * BillRowModel is an inner class, so the rows it builds and binds read this view model's bills
     * list.
     */
    private val implementor = BillsImplementor(application, controller, BillRowModel())

    @Suppress("UNCHECKED_CAST")
    override fun getImplementor(): BillListInterface<RecyclerView.ViewHolder> = implementor

    override fun getAllBills(): ArrayList<Bill> = bills

    /**
     * Empty when the provider has no code, as is its name below when the name for the current
     * language is missing.
     */
    override fun getServiceCode(): String = sp.code ?: ""

    override fun getSectionHeader(): String =
        (if (LocalizationUtility.isArabic()) sp.arName else sp.enName) ?: ""

    override fun getEmptyListInfo(): NoDataModel =
        NoDataModel(R.drawable.ic_empty_list, R.string.no_account, R.string.no_account_added_msg, R.string.add_account)

    /**
     * Two services with 2 and 3 bills give 5 rows, in service order. The selection is reported
     * again, because the new bills bring their own check state.
     */
    override fun setItems(items: List<ServiceBills>) {
        hideLoader()
        bills.clear()
        items.forEach { bills.addAll(it.bills) }
        implementor.setItems(bills)
        updateBillsSelection()
    }

    /** A bill can be paid when it is a top-up or its amount (as validated) is above zero. */
    private fun isPayable(bill: Bill) = bill.isTopup || bill.amount > 0f

    /**
     * Unchecking clears every bill, while checking ticks only payable ones. The flags change on
     * the calling dispatcher; the controller and adapter are then updated on the main thread.
     */
    override suspend fun selectAllBills(select: Boolean) {
        bills.forEach { it.isChecked = select && isPayable(it) }
        withContext(Dispatchers.Main) {
            updateBillsSelection()
            implementor.adapter.notifyDataSetChanged()
        }
    }

    override fun updateBillsSelection() {
        val selected = bills.filter { it.isChecked }
        val payable = bills.filter { isPayable(it) }
        // Bills of 100.5 and 20 give 120.5. allSelected compares counts, which relies on only
        // payable bills being checked, as onItemClick and selectAllBills keep it. With no payable
        // bill it is false.
        billController?.onEnablePayment(selected, selected.map { it.amount }.sum(),
            payable.isNotEmpty() && selected.size == payable.size)
    }

    /**
     * One ServiceBills per service of the chosen bills, with their bills and accounts; each
     * account's balance is the amount to pay.
     */
    override fun getPaymentBills(): List<ServiceBills> {
        val selected = bills.filter { it.isChecked }
        // Bills are matched to a group by serviceId against the group's id, and groups with no
        // checked bill are left out. The limits, 3DS, MOTO and partial-payment settings are copied
        // explicitly after copyWithoutAccounts.
        return (serviceBills.value ?: emptyList()).mapNotNull { group ->
            val chosen = selected.filter { it.serviceId == group.id }
            if (chosen.isEmpty()) return@mapNotNull null
            val payment = ServiceBills()
            payment.copyWithoutAccounts(group)
            payment.maximumAmount = group.maximumAmount
            payment.minimumAmount = group.minimumAmount
            payment.setIs3DSEnabled(group.is3DSEnabled)
            payment.isMOTOEnabled = group.isMOTOEnabled
            payment.setIsMultiAccount3DEnabled(group.isMultiAccount3DEnabled)
            payment.isPartialPaymentAllowed = group.isPartialPaymentAllowed
            payment.bills = ArrayList(chosen)
            chosen.forEach {
                // Overwrites the account's own balance on the bill's account object: an amount of
                // 150 becomes "150.0".
                it.account.balance = it.amount.toString()
                payment.addAccount(it.account)
            }
            payment
        }
    }

    /** The add button (or the empty list's): links a new account to this provider. */
    override fun onMenuButtonClick() {
        val bundle = Bundle()
        bundle.putParcelable(DPConstants.CURRENT_SP, sp)
        bundle.putBoolean("addMode", true)
        billController?.onPushFragment(AddAccountFragmentV2(), null, bundle)
    }

    private fun onItemClick(position: Int) {
        val bill = bills[position]
        // Taps on rows that cannot be paid are ignored. Otherwise only the tapped row is redrawn,
        // and the total is reported again.
        if (!isPayable(bill)) return
        bill.isChecked = !bill.isChecked
        implementor.adapter.notifyItemChanged(position)
        updateBillsSelection()
    }

    inner class BillRowModel : GenericViewHolderModel<GenericViewHolder<PayBillRowV2Binding>> {

        /**
         * Inflated with attachToRoot false, since the RecyclerView attaches the row itself.
         */
        override fun getViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<PayBillRowV2Binding> =
            GenericViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.pay_bill_row_v2, parent, false))

        override fun onBindViewHolder(holder: GenericViewHolder<PayBillRowV2Binding>, position: Int) {
            val binding = holder.binding
            val bill = bills[position]
            binding.textViewTitle.text = bill.nickName
            binding.textViewDesc.text = getBillDescription(bill)
            binding.textViewBill.text = getApplication<Application>().getString(R.string.bill_balance, getDecimalFormatter().format(bill.balance))
            binding.textViewSubDesc.text = bill.note ?: ""
            binding.textViewSubDesc.visibility = if (bill.note.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.textViewAutoPay.visibility = if (bill.account.autoRechargeType == 1) View.VISIBLE else View.GONE
            binding.textViewAutoPay.setText(if (bill.isTopup) R.string.lbl_auto_recharge else R.string.lbl_auto_payment)
            // The listener is cleared before the check state is set, so a recycled row does not
            // fire an earlier bill's listener.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isEnabled = isPayable(bill)
            binding.checkbox.isChecked = bill.isChecked
            // The position is read when the click happens, not at bind time, so it stays right
            // after rows move.
            binding.checkbox.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
            binding.root.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
            binding.imageOption.setImageResource(getAuxIcon())
            binding.imageOption.setOnClickListener {
                // Deleting goes through the controller's confirmation, with the bill and its
                // current position.
                billController?.onDeleteConfirmation(bill, holder.bindingAdapterPosition,
                    R.string.delete_account, R.string.delete_account_msg)
            }
        }
    }
}
