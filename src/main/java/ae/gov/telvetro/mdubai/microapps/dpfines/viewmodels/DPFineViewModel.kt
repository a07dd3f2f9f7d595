/*
 * Holds the DPFINE service's bills for the bills list and answers each row's questions from that
 * bill's identifiers map. setItems flattens the service groups into one bill list and gives it to
 * the BillsImplementor that draws the rows. It then recomputes the selection and, while no plate
 * code lookups are held, starts loading them; their arrival redraws the list so plate codes show
 * their lookup text. A bill with no plate number claim is treated as a traffic file: it can't be
 * edited, and createBills copies its identifiers into its customer claims. getPaymentBills
 * rebuilds one ServiceBills per service group from the checked, payable bills.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.viewmodels

import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillListInterface
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillOptionsController
import ae.gov.telvetro.mdubai.microapps.dpfines.DPConstants
import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.BillsImplementor
import ae.gov.telvetro.mdubai.microapps.dpfines.models.DPLookup
import ae.gov.telvetro.mdubai.microapps.dpfines.models.VehiclePlateInfo
import ae.gov.telvetro.mdubai.microapps.dpfines.network.repositories.DPFinesRepository
import ae.gov.telvetro.mpay.control.IBillInfo
import ae.gov.telvetro.mpay.control.payment.Bill
import ae.gov.telvetro.mpay.model.payment.ServiceBills
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.LocalizationUtility

import android.app.Application

import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R

/**
 * The Dubai Police fines of the customer's DPFINE accounts in the bills list (PayBillsFragmentV2):
 * each account a vehicle (its plate claims) or a traffic file, with the fines' balance. A row's
 * options open its fines (by plate or by traffic file), edit or remove it; the chosen rows are
 * paid as their services' accounts. Plate codes are claimed by lookup id and shown by the DP
 * plate codes lookup.
 */
class DPFineViewModel(application: Application, sp: ServiceProvider, controller: BillOptionsController) :
    DPFinePlateViewModel(application, sp, controller) {

    /**
     * The bills of every service group, flattened in row order; every position passed to the row
     * methods indexes this list.
     */
    private val bills = ArrayList<Bill>()
    private val implementor = BillsImplementor(application, controller, DPFineCellModel(application))
    private val repository = DPFinesRepository(sp.serviceId.toString())
    /**
     * Null until a lookup answer with a body arrives; until then getPlateCodeNo shows the raw code
     * id.
     */
    private var dpLookups: List<DPLookup>? = null

    @Suppress("UNCHECKED_CAST")
    override fun getImplementor(): BillListInterface<RecyclerView.ViewHolder> = implementor

    override fun getAllBills(): ArrayList<Bill> = bills

    override fun getServiceCode(): String = "DPFINE"

    /**
     * The Arabic name in an Arabic locale, else the English one; an empty string when the chosen
     * name is null.
     */
    override fun getSectionHeader(): String =
        (if (LocalizationUtility.isArabic()) sp.arName else sp.enName) ?: ""

    override fun setItems(items: List<ServiceBills>) {
        hideLoader()
        // Cleared first, so a repeated call replaces the rows instead of appending to them.
        bills.clear()
        items.forEach { bills.addAll(it.bills) }
        // items is a separate list holding the same bills, typed as IBillInfo for the base model.
        this.items = ArrayList<IBillInfo>(bills)
        implementor.setItems(bills)
        // The selection is rebuilt from the isChecked flags of the new bills.
        updateBillsSelection()
        // Only fetched while nothing is held, so a failed or bodiless answer is retried on the
        // next setItems.
        if (dpLookups == null) fetchDPLookups()
    }

    /**
     * A traffic file account keeps its claims as the customer's claims, which the fines screen
     * reads its number from.
     */
    override fun createBills(serviceBills: ServiceBills, bills: ArrayList<Bill>, accounts: List<ae.gov.telvetro.mpay.model.payment.Account>) {
        super.createBills(serviceBills, bills, accounts)
        // A bill whose plate number claim is missing or empty is a traffic file row; its
        // identifiers become its customer claims, and bills with a plate keep theirs.
        bills.filter { it.identifiers[PLATE_NUMBER].isNullOrEmpty() }.forEach { it.customerClaimsList = it.identifiers }
    }

    private fun fetchDPLookups() {
        repository.fetchDPLookups(object : SDGResponseCallback<List<DPLookup>> {
            override fun onResponse(response: SDGResponse<List<DPLookup>>) {
                dpLookups = response.body()
                // Redrawn only when rows exist, so their plate codes switch from ids to lookup
                // descriptions.
                if (bills.isNotEmpty()) implementor.adapter.notifyDataSetChanged()
            }

            override fun onFailure(error: SDGResponseError) {
                // A failure is only logged; the rows keep showing raw code ids.
                logError(error)
            }
        })
    }

    override fun getDPLookups(): List<DPLookup>? = dpLookups

    /**
     * The bill's identifier by name, or an empty string when it is absent; for example, a bill
     * without plateNumber gives "".
     */
    private fun claim(position: Int, name: String) = bills[position].identifiers[name] ?: ""

    override fun isEnable(position: Int) = isEnable(bills[position])

    /**
     * Payable only for a Bill whose amount is above zero; a zero amount disables the row.
     */
    override fun isEnable(obj: IBillInfo) = obj is Bill && obj.amount > 0f

    override fun isEditable(position: Int) = !isTCPNo(position, false)

    override fun isDeletable(position: Int) = true

    /**
     * A row is a traffic file exactly when its plate number claim is missing or empty.
     */
    override fun isTCPNo(position: Int, isDetail: Boolean) = claim(position, PLATE_NUMBER).isEmpty()

    /**
     * The balance goes through the shared decimal formatter into the bill_balance string.
     */
    override fun getBalance(position: Int): String =
        getApplication<Application>().getString(R.string.bill_balance, getDecimalFormatter().format(bills[position].balance))

    override fun getTrafficFileNo(position: Int) = claim(position, DPConstants.TRAFFIC_FILE_NUMBER)

    override fun getPlateNo(position: Int) = claim(position, PLATE_NUMBER)

    /** The plate code's letters, from the DP lookup of the claimed code id. */
    override fun getPlateCodeNo(position: Int): String {
        val id = claim(position, DPConstants.PLATE_CODE)
        // This uses the lookup whose code equals the claimed id; if there are no lookups, no match
        // or a null description, the id itself is shown.
        return dpLookups?.firstOrNull { it.code == id }?.description ?: id
    }

    override fun getPlateSource(position: Int) = claim(position, DPConstants.PLATE_SOURCE)

    override fun getHeaderText(position: Int) = bills[position].nickName ?: ""

    override fun notifyItemChanged(position: Int) {
        implementor.adapter.notifyItemChanged(position)
    }

    /**
     * The plate code text comes first and its raw id fourth; an empty category claim is passed as
     * null.
     */
    override fun getVehiclePlateInfo(position: Int) = VehiclePlateInfo(
        getPlateCodeNo(position), getPlateNo(position), getPlateSource(position),
        claim(position, DPConstants.PLATE_CODE), claim(position, DPConstants.PLATE_CATEGORY).ifEmpty { null },
        null, null
    )

    override fun updateBillsSelection() {
        updateBillsSelection(bills.filter { it.isChecked })
    }

    /**
     * One ServiceBills per service of the chosen accounts; each account's balance is paid.
     */
    override fun getPaymentBills(): List<ServiceBills> {
        // Bills that are checked and also payable; a checked bill with a zero amount is left out.
        val selected = bills.filter { it.isChecked && isEnable(it) }
        // Groups keep the order of serviceBills; a null value gives no payment, and a group with
        // no chosen bill is dropped.
        return (serviceBills.value ?: emptyList()).mapNotNull { group ->
            val chosen = selected.filter { it.serviceId == group.id }
            if (chosen.isEmpty()) return@mapNotNull null
            val payment = ServiceBills()
            // Starts from the group's fields without its accounts; the amount limits and the 3DS
            // and MOTO flags are then set from the group.
            payment.copyWithoutAccounts(group)
            payment.maximumAmount = group.maximumAmount
            payment.minimumAmount = group.minimumAmount
            payment.setIs3DSEnabled(group.is3DSEnabled)
            payment.isMOTOEnabled = group.isMOTOEnabled
            payment.setIsMultiAccount3DEnabled(group.isMultiAccount3DEnabled)
            payment.bills = ArrayList(chosen)
            chosen.forEach {
                // This overwrites the balance of the account object the bill holds with the bill's
                // amount; for example, an amount of 150.0 sets the balance to "150.0".
                it.account.balance = it.amount.toString()
                payment.addAccount(it.account)
            }
            payment
        }
    }

    companion object {
        /**
         * The identifier key of the plate number claim; when it is missing, the row is a traffic
         * file.
         */
        private const val PLATE_NUMBER = "plateNumber"
    }
}
