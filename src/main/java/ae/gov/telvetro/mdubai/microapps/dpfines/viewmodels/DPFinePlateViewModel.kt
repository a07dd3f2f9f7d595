/*
 * Backs a vehicle-fines list in which each row is a bill or ticket, holding the rows in items and
 * deciding selection, payment totals, navigation and row styling. Subclasses supply per-row data
 * through open accessors, most of which throw until overridden, while the inner cell model binds
 * rows by calling those accessors. A row tap or checkbox change flows through onItemClick or the
 * checkbox listener into onClick, which updates each row's isChecked flag and then calls
 * updateBillsSelection, which filters enabled bills, sums their balances and reports them to the
 * bill controller. The options sheet and detail path push fragments through the same controller,
 * with the add or edit path first passing a UAE Pass check. Selection state lives on the rows
 * themselves, plus lastSelectedIndex for single-choice mode.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.viewmodels

import ae.gov.telvetro.mdubai.MDubaiApplication
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAuthModeAccessLayer
import ae.gov.telvetro.mdubai.customviews.bottomsheet.BottomSheetAction
import ae.gov.telvetro.mdubai.customviews.bottomsheet.BottomSheetActionBuilder
import ae.gov.telvetro.mdubai.customviews.bottomsheet.BottomSheetType
import ae.gov.telvetro.mdubai.login.uaepass.UAEPassFVRequest
import ae.gov.telvetro.mdubai.microapps.bills.v2.NoDataModel
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillOptionsController
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewholders.DPFineViewHolder
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseBillViewModel
import ae.gov.telvetro.mdubai.microapps.dpfines.DPConstants
import ae.gov.telvetro.mdubai.microapps.dpfines.fragments.DPAddVehicleFragment
import ae.gov.telvetro.mdubai.microapps.dpfines.fragments.DPPlateFinesFragment
import ae.gov.telvetro.mdubai.microapps.dpfines.fragments.DPTCFileFinesFragment
import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.GenericViewHolderModel
import ae.gov.telvetro.mdubai.microapps.dpfines.models.DPLookup
import ae.gov.telvetro.mdubai.microapps.dpfines.models.Ticket
import ae.gov.telvetro.mdubai.microapps.dpfines.models.VehiclePlateInfo
import ae.gov.telvetro.mdubai.microapps.dpfines.utils.DPFineUtils
import ae.gov.telvetro.mpay.control.IBillInfo
import ae.gov.telvetro.mpay.control.payment.Bill
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.utils.MdubaiCache

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.ixdemex.mdubai.R

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class DPFinePlateViewModel(application: Application, sp: ServiceProvider, controller: BillOptionsController) : BaseBillViewModel(application, sp, controller) {

    /**
     * Rows shown by the list, indexed by adapter position; every position-based method here reads
     * from it, including header rows flagged by isHeader.
     */
    var items = arrayListOf<IBillInfo>()

    /**
     * Cached on the first bind that uses round backgrounds, together with isSingle and
     * headerPosition below, and reused by later binds; zero means not yet computed.
     */
    private var size = 0
    private var isSingle: Boolean = false
    /**
     * Position of the one checked row in single-choice mode, or -1 when none is checked.
     */
    private var lastSelectedIndex = -1
    /**
     * Last list handed to the controller by updateBillsSelection; it can also be replaced from
     * outside through the setter.
     */
    private var selectedBillsForPayment: List<IBillInfo>? = null
    private var headerPosition = -1

    fun getSelectedBillsForPayment(): List<IBillInfo>? {
        return selectedBillsForPayment
    }

    fun setSelectedBillsForPayment(selectedBillsForPayment: List<IBillInfo>?) {
        this.selectedBillsForPayment = selectedBillsForPayment
    }

    /**
     * The position-based accessors that throw here must be overridden by any subclass whose rows
     * get bound, since onBindViewHolder and onItemClick call them for each row.
     */
    open fun isEnable(position: Int): Boolean {
        throw RuntimeException("isEnable fun is not implemented!")
    }

    open fun isEnable(obj: IBillInfo): Boolean {
        throw RuntimeException("isEnable fun is not implemented!")
    }

    open fun isEditable(position: Int): Boolean {
        throw RuntimeException("isEditable fun is not implemented!")
    }

    open fun isTCPNo(position: Int, isDetail: Boolean): Boolean {
        throw RuntimeException("isTCPNo fun is not implemented!")
    }

    open fun getBalance(position: Int): String {
        throw RuntimeException("getBalance fun is not implemented!")
    }

    open fun getTrafficFileNo(position: Int): String {
        throw RuntimeException("getTrafficFileNo fun is not implemented!")
    }

    /**
     * Default label for the traffic file row; unlike most accessors around it, this one has a
     * working fallback.
     */
    open fun getTrafficFileDes(position: Int): String {
        return MDubaiApplication.getAppContext().getString(R.string.tc_number)
    }

    open fun getPlateNo(position: Int): String {
        throw RuntimeException("getPlateNo fun is not implemented!")
    }

    open fun getPlateCodeNo(position: Int): String {
        throw RuntimeException("getPlateCodeNo fun is not implemented!")
    }

    open fun getPlateSource(position: Int): String {
        throw RuntimeException("getPlateSource fun is not implemented!")
    }

    open fun notifyItemChanged(position: Int) {
        throw RuntimeException("notifyItemChanged fun is not implemented!")
    }

    open fun getVehiclePlateInfo(position: Int): VehiclePlateInfo {
        throw RuntimeException("getVehiclePlateInfo fun is not implemented!")
    }

    open fun getHeaderText(position: Int): String {
        throw RuntimeException("getHeaderText fun is not implemented!")
    }

    /**
     * Multi-selection is the default; returning false switches rows to radio-style single choice
     * in onClick and in the checkbox drawable.
     */
    open fun isMultiSelection(): Boolean {
        return true
    }

    open fun onShowDetail(): Boolean {
        return false
    }

    /**
     * Disabled rows ignore taps entirely, so a click never changes their check state.
     */
    open fun onItemClick(position: Int) {
        if (isEnable(position))
            onClick(position)
    }

    /**
     * Either jumps straight to the detail screen or shows a bottom sheet whose entries carry
     * action codes 1 for view, 2 for edit and 3 for delete; the codes, not list order, pick the
     * handler because edit and delete may be absent.
     */
    private fun showOptionsDialog(itemPos: Int) {

        if (onShowDetail()) {
            navigateToPlateDetailScreen(itemPos)
        } else {
            val actions = arrayListOf<BottomSheetAction>()

            // Without a host activity no sheet can be built, so the method returns silently.
            val context: FragmentActivity = billController?.activityContext
                ?: return

            actions.add(BottomSheetAction(context.getString(R.string.view_fines), R.drawable.ic_view, action = 1))

            if (isEditable(itemPos))
                actions.add(BottomSheetAction(context.getString(R.string.edit), R.drawable.ic_edit, action = 2))

            if (isDeletable(itemPos))
                actions.add(BottomSheetAction(context.getString(R.string.delete), R.drawable.ic_delete, action = 3))

            if (actions.isNotEmpty()) {
                // position1 indexes the actions list; with edit hidden, index 1 is delete, which
                // is why the handler reads actions[position1].action instead of the index.
                BottomSheetActionBuilder.Builder(context)
                        .addActions(actions).actionType(BottomSheetType.BOTTOM_SHEET)
                        .onItemClick { _: View, position1: Int ->
                            if (actions[position1].action == 1) navigateToPlateDetailScreen(itemPos)
                            else if (actions[position1].action == 2) navigateToAddVehicleScreen(items[itemPos])
                            else if (actions[position1].action == 3) billController!!.onDeleteConfirmation(items[itemPos], itemPos, R.string.delete, R.string.delete_car_msg)
                        }.build()
            }
        }
    }

    /**
     * Multi-selection toggles the row unless it is 3DS enabled; such rows, and all rows in single
     * mode, use radio behaviour. Example: with row 2 checked, tapping row 5 unchecks 2, checks 5
     * and stores 5; tapping 5 again unchecks it and resets the index to -1.
     */
    fun onClick(position: Int) {
        if (isMultiSelection() && !items[position].is3DSEnabled) {
            items[position].isChecked = items[position].isChecked.not()
            notifyItemChanged(position)
        } else {
            if (lastSelectedIndex == position) {
                items[position].isChecked = false
                notifyItemChanged(position)
                lastSelectedIndex = -1
            } else {
                if (lastSelectedIndex != -1) {
                    items[lastSelectedIndex].isChecked = false
                    notifyItemChanged(lastSelectedIndex)
                }

                lastSelectedIndex = position
                items[position].isChecked = true
                notifyItemChanged(position)
            }
        }

        // Selection is recomputed from every row after the change, so the controller sees the full
        // set rather than just the tapped row.
        val selectedBills = items.filter { it.isChecked }

        updateBillsSelection(selectedBills)
    }

    /**
     * Keeps only bills that pass isEnable, stores them as the payment selection and reports them
     * with their summed balance.
     */
    fun updateBillsSelection(selectedBills: List<IBillInfo>) {

        val selectedBillsEnabled = selectedBills.filter { isEnable(it) }
        // The checkbox flag starts true only when at least one enabled bill is selected, and the
        // loop clears it if any of those bills is unchecked.
        var isBillsCheckBoxes = selectedBillsEnabled.isNotEmpty()
        for (e in selectedBillsEnabled) {
            if (!e.isChecked && isEnable(e))
                isBillsCheckBoxes = false
        }
        selectedBillsForPayment = selectedBillsEnabled
        // The total sums the balances of the enabled selected bills only.
        // Example: selected balances 100 and 50, with the 50 bill disabled, give a total of 100
        // and only one bill is passed on.
        val bills = selectedBillsEnabled.map { it.balance }.toList()
        val total = bills.sum()
        billController?.onEnablePayment(selectedBillsEnabled, total, isBillsCheckBoxes)
    }

    /**
     * A null bill opens the add screen in add mode; a bill opens it for editing with the bill
     * attached through a Serializable cast, so the bill's class has to implement Serializable or
     * the cast throws.
     */
    private fun navigateToAddVehicleScreen(bill: IBillInfo?) {
        val userType = MdubaiCache.getInstance().getLoggedInUserType(billController?.activityContext)
        val authModes = ServicesAuthModeAccessLayer().getAuthModesForService(sp.serviceId)
        val service = ServicesAccessLayer().getServiceWithID(sp.serviceId)

        // The callback decides the route: users who pass get the add or edit fragment, others get
        // the upgrade alert built from the service's auth modes.
        UAEPassFVRequest.verifyUAEPassAuthType(service, userType) { isAuth ->
            if (isAuth) {
                // Nothing is pushed if either the controller or its service provider is null.
                billController?.let { controller ->
                    controller.serviceProvider?.let { serviceProvider ->
                        val arg = Bundle()
                        arg.putParcelable(DPConstants.CURRENT_SP, serviceProvider)
                        arg.putBoolean("addMode", bill == null)
                        arg.putBoolean("pushNotification", false)
                        bill?.let {
                            arg.putSerializable(DPConstants.BILL, it as Serializable)
                        }
                        controller.onPushFragment(DPAddVehicleFragment(), null, arg)
                    }
                }
            } else {
                UAEPassFVRequest.showUpgradeUAEPassAlert(billController?.activityContext, userType, authModes)
            }
        }
    }

    /**
     * Builds the arguments for the fines screen from the row; the row must be a Ticket or a Bill,
     * since any other type fails the Bill cast.
     */
    open fun navigateToPlateDetailScreen(position: Int) {

        billController?.let { controller ->
            controller.serviceProvider?.let { sp ->
                val arg = Bundle()
                arg.putParcelable(DPConstants.CURRENT_SP, sp)

                // Tickets carry their own license number and plate source, while bills take the
                // number from their customer claims map under the traffic file key.
                if (items[position] is Ticket) {
                    (items[position] as Ticket).ticketLicNo?.let {
                        arg.putString(DPConstants.LICENSE_NO, it)
                    }
                    arg.putString(DPConstants.LICENSE_SRC_FROM, (items[position] as Ticket).plateFrom)
                    arg.putString(DPConstants.LICENSE_FROM_DESC, getTrafficFileDes(position))
                } else {
                    (items[position] as Bill).customerClaimsList?.let {
                        arg.putString(DPConstants.LICENSE_NO, it[DPConstants.TRAFFIC_FILE_NUMBER])
                    }
                }

                arg.putSerializable(DPConstants.VEHICLE_PLATE_INFO, getVehiclePlateInfo(position))

                getDPLookups()?.let {
                    arg.putSerializable(DPConstants.DP_LOOKUPS, it as Serializable)
                }

                // isTCPNo with isDetail true picks the traffic file fines screen; otherwise the
                // plate fines screen opens.
                controller.onPushFragment(if (isTCPNo(position, true)) DPTCFileFinesFragment() else DPPlateFinesFragment(), null, arg)
            }
        }

    }

    /**
     * Lookups are attached to the detail arguments only when a subclass returns a list.
     */
    open fun getDPLookups(): List<DPLookup>? {
        return null
    }

    open fun addRoundBackground(): Boolean {
        return false
    }

    /**
     * Empty state shown when there are no rows, with an add-vehicle prompt.
     */
    override fun getEmptyListInfo(): NoDataModel {
        return NoDataModel(R.drawable.ic_no_car, R.string.no_vehicles_added, R.string.no_vehicles_added_msg, R.string.AddNewVehicle)
    }

    /**
     * The menu button opens the add screen with no bill, which means add mode.
     */
    override fun onMenuButtonClick() {
        navigateToAddVehicleScreen(null)
    }

    open fun isDeletable(position: Int): Boolean {
        return false
    }

    open fun getTrafficFileDesColor(): Int {
        return R.color.text_primary
    }

    /**
     * Selecting all checks only rows with a positive balance, so zero or negative balances stay
     * unchecked. Rows are changed on the calling context, then the selection report and the full
     * adapter refresh run on the main thread.
     */
    override suspend fun selectAllBills(select: Boolean) {
        for (bill in items)
            if (select) bill.isChecked = bill.balance > 0.0f
            else bill.isChecked = select

        withContext(Dispatchers.Main) {
            val selectedBills = items.filter { it.isChecked }
            updateBillsSelection(selectedBills)
            getImplementor().adapter.notifyDataSetChanged()
        }
    }

    /**
     * Creates and binds list rows, reading each row's data from the enclosing view model's open
     * accessors and items.
     */
    inner class DPFineCellModel(val context: Context) : GenericViewHolderModel<DPFineViewHolder> {

        override fun getViewHolder(parent: ViewGroup, viewType: Int): DPFineViewHolder {
            val baseView = LayoutInflater.from(context).inflate(R.layout.dpfines_row, parent, false)
            val holder = DPFineViewHolder(baseView)
            // The checkbox look follows the selection mode: a round checkbox for multi-selection,
            // a radio for single choice.
            holder.checkbox.setButtonDrawable(if (isMultiSelection()) R.drawable.round_checkbox_selector else R.drawable.radio_selector_v3)
            holder.textViewTCNo.setTextColor(ContextCompat.getColor(context, getTrafficFileDesColor()))
            holder.imageOption.setImageResource(getAuxIcon())
            return holder
        }

        override fun onBindViewHolder(holder: DPFineViewHolder, position: Int) {

            val item = items[position]
            val isTCPNo = isTCPNo(position, false)

            holder.apply {

                textViewTCNo.text = getTrafficFileDes(position)

                layoutPlate.visibility = if (isTCPNo) View.GONE else View.VISIBLE
                textViewTCNo.visibility = if (isTCPNo) View.VISIBLE else View.GONE
                textViewTCValue.visibility = if (isTCPNo) View.VISIBLE else View.GONE

                // The old listener is removed before isChecked is set, so a recycled view does not
                // fire a change for the previous row and alter its selection.
                checkbox.setOnCheckedChangeListener(null)
                checkbox.isEnabled = isEnable(position)
                checkbox.isChecked = item.isChecked
                checkBoxListener(this)

                textViewBill.text = getBalance(position)

                if (isTCPNo) {
                    textViewTCValue.text = getTrafficFileNo(position)
                } else
                    setUpPlateView(position, this)

                // Error text comes from the base class and shows only where getBillErrorVisibility
                // allows it for this row.
                if (getBillErrorVisibility(position)) {
                    textViewError.visibility = View.VISIBLE
                    textViewError.text = getBillError()
                } else
                    textViewError.visibility = View.GONE

                imageOption.setOnClickListener { showOptionsDialog(bindingAdapterPosition) }
                // With the round more icon only the icon opens options; other aux icons make the
                // balance text open them too.
                if (getAuxIcon() != R.drawable.ic_more_round)
                    textViewBill.setOnClickListener { showOptionsDialog(bindingAdapterPosition) }
                // bindingAdapterPosition is read at click time, so clicks follow the row's current
                // position rather than the one it was bound at.
                v.setOnClickListener { onItemClick(bindingAdapterPosition) }

                // Picks a card shape from the row's place relative to the list edges and the first
                // header. Example: items row, header, row, row give headerPosition 1, size 4 and
                // isSingle false; row 0 sits before the header at position 0 and stays fully
                // rounded, row 2 follows the header and gets the top shape, row 3 is last and gets
                // the bottom shape, and the header itself gets the plain middle colour.
                if (addRoundBackground()) {
                    if (size == 0) {
                        size = items.size
                        isSingle = items.filter { !it.isHeader }.size == 1
                        headerPosition = items.indexOfFirst { it.isHeader }
                    }

                    var isFirst = position == 0
                    var isLast = position == size - 1

                    // A row alone between the list edge and a header keeps all corners rounded
                    var showSingle = true

                    if (headerPosition > -1) {
                        var prevIsHeader = false
                        var nestIsHeader = false

                        if (headerPosition == position + 1) nestIsHeader = true
                        if (headerPosition == position - 1) prevIsHeader = true

                        if (nestIsHeader || prevIsHeader) {
                            if (nestIsHeader) {
                                if (position != 0) {
                                    isLast = true
                                    showSingle = isSingle
                                }
                            } else if (prevIsHeader) {
                                if (!isLast) {
                                    isFirst = true
                                    showSingle = isSingle
                                }
                            }
                        } else
                            showSingle = isSingle
                    } else
                        showSingle = isSingle

                    val drawableRes = if (showSingle) R.drawable.cardview_primary_background
                    else if (isFirst) R.drawable.cardview_primary_background_semi_top
                    else if (isLast) R.drawable.cardview_primary_background_semi_bottom
                    else R.color.journey_group_main_color_primary

                    holder.v.background = ContextCompat.getDrawable(holder.checkbox.context, drawableRes)
                }
            }
        }

        override fun getHeaderTitle(position: Int): String? {
            return getHeaderText(position)
        }

        /**
         * In multi-selection the box already shows the new state, so only the row flag and the
         * payment selection are updated; otherwise the change goes through onItemClick, so the
         * radio rules and isEnable apply.
         */
        private fun checkBoxListener(holder: DPFineViewHolder) {
            holder.checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isMultiSelection() && !items[holder.bindingAdapterPosition].is3DSEnabled) {
                    items[holder.bindingAdapterPosition].isChecked = isChecked
                    val selectedBills = items.filter { it.isChecked }
                    updateBillsSelection(selectedBills)
                } else
                    onItemClick(holder.bindingAdapterPosition)
            }
        }

        private fun setUpPlateView(position: Int, holder: DPFineViewHolder) {
            holder.apply {
                // The source is lowercased before being handed to the shared plate view setup
                // along with the plate code and number.
                val source: String = getPlateSource(position).toLowerCase()
                DPFineUtils.setUpPlateView(textViewPlateCodeContainer, textViewPlateCode, textViewPlateNo,
                        imageViewPlate, getPlateCodeNo(position), getPlateNo(position), source)
            }
        }
    }
}
