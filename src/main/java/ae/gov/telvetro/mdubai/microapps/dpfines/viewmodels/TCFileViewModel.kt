/*
 * Shows the fines of one traffic file as one row per vehicle, only one row chosen at a time, and
 * pays it through DPWalletPayment. searchTCFines posts the search answer or the mapped error to
 * searchedFines, hiding the loader either way. setupImplementor groups a list of tickets by plate
 * into summary Ticket rows, keeps them in items and hands the same list to the BillsImplementor.
 * The row methods then read those summary tickets by position. dpLookups is assigned from outside
 * and is read while the rows are built, so it needs to be set before setupImplementor for each
 * row's plateCodeKey to take the lookup code.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.viewmodels

import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillListInterface
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillOptionsController
import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.BillsImplementor
import ae.gov.telvetro.mdubai.microapps.dpfines.models.DPLookup
import ae.gov.telvetro.mdubai.microapps.dpfines.models.SearchFineResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.models.Ticket
import ae.gov.telvetro.mdubai.microapps.dpfines.models.VehiclePlateInfo
import ae.gov.telvetro.mdubai.microapps.dpfines.network.repositories.DPFinesRepository
import ae.gov.telvetro.mpay.control.IBillInfo
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.SdgResponseModelHandler

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R

/**
 * The fines of a traffic file (DPTCFileFinesFragment): one row per vehicle of the file, its fines
 * summed, one vehicle chosen at a time and paid through the fines' wallet payment. Written from
 * the screen's calls.
 */
class TCFileViewModel(application: Application, sp: ServiceProvider, controller: BillOptionsController) :
    DPFinePlateViewModel(application, sp, controller) {

    private val repository = DPFinesRepository(sp.serviceId.toString())
    private val implementor = BillsImplementor(application, controller, DPFineCellModel(application))
    var dpLookups: List<DPLookup>? = null
    /**
     * Receives either the search answer or the mapped error.
     */
    val searchedFines = MutableLiveData<SdgResponseModel<Any>>()
    /**
     * Shares this model's loader and error logging; its response and error LiveData are exposed as
     * the next two fields.
     */
    private val wallet = DPWalletPayment(repository, this)
    val walletPaymentResponse = wallet.response
    val paymentError = wallet.error

    @Suppress("UNCHECKED_CAST")
    override fun getImplementor(): BillListInterface<RecyclerView.ViewHolder> = implementor

    fun searchTCFines(body: HashMap<String, String>) {
        showLoader()
        repository.searchTC(body, object : SDGResponseCallback<SearchFineResponse> {
            override fun onResponse(response: SDGResponse<SearchFineResponse>) {
                hideLoader()
                searchedFines.value = SdgResponseModelHandler().handleSuccess(response.body() as Any?)
            }

            override fun onFailure(error: SDGResponseError) {
                hideLoader()
                searchedFines.value = SdgResponseModelHandler().handleException(error.code(), null, error)
            }
        })
    }

    /**
     * One row per vehicle (plate number, code and source): its fines' total, ids and numbers
     * joined by commas, payable when any of its fines is.
     */
    fun setupImplementor(tickets: List<Ticket>) {
        // Header tickets are dropped, then tickets are grouped by plate number, code and source
        // joined with slashes, for example "12345/A/DXB". A null part becomes "null" in the key,
        // so tickets missing the same part share a group. Rows follow the order in which each
        // plate first appears. Each row copies the group's first ticket and sums its fines,
        // counting null as 0, so 500, null and 300 give 800. isPayable becomes 2 when any ticket
        // is payable; otherwise it keeps the first ticket's value.
        items = ArrayList<IBillInfo>(tickets.filter { !it.isHeader() }
            .groupBy { "${it.plateNo}/${it.plateCode}/${it.pltSrcE}" }.values.map { group ->
                group.first().copy(
                    ticketTotalFine = group.sumOf { it.ticketTotalFine ?: 0 },
                    isPayable = if (group.any { it.isFinePayable() }) 2 else group.first().isPayable
                ).apply {
                    // Only payable tickets add their ids and numbers; payable ids 7 and 9 give
                    // "7,9", and none gives an empty string.
                    ticketIds = group.filter { it.isFinePayable() }.joinToString(",") { "${it.ticketId}" }
                    ticketNos = group.filter { it.isFinePayable() }.joinToString(",") { "${it.ticketNo}" }
                    // The English source name, or plateFrom when it is null.
                    plateSource = pltSrcE ?: plateFrom
                    // The code of the lookup whose description equals the plate code text, or the
                    // text itself when no lookup matches.
                    plateCodeKey = dpLookups?.firstOrNull { it.description == plateCode }?.code ?: plateCode
                }
            })
        implementor.setItems(items)
    }

    /**
     * Every row is read as a Ticket; any other item in items throws a ClassCastException.
     */
    private fun ticket(position: Int) = items[position] as Ticket

    override fun isMultiSelection() = false

    override fun isEnable(position: Int) = isEnable(items[position])

    /**
     * A row is payable only when the ticket is marked payable and getTicketFine_2 is above zero.
     */
    override fun isEnable(obj: IBillInfo) = (obj as Ticket).isFinePayable() && obj.getTicketFine_2() > 0

    /**
     * No row offers editing, and none is treated as a traffic file row.
     */
    override fun isEditable(position: Int) = false

    override fun isTCPNo(position: Int, isDetail: Boolean) = false

    override fun getBalance(position: Int): String =
        getApplication<Application>().getString(R.string.bill_balance, getDecimalFormatter().format(ticket(position).getTicketFine_2()))

    override fun getTrafficFileNo(position: Int) = ticket(position).ticketLicNo ?: ""

    /**
     * The template turns the plate number into text whatever its type; null gives an empty string.
     */
    override fun getPlateNo(position: Int) = "${ticket(position).plateNo ?: ""}"

    override fun getPlateCodeNo(position: Int) = ticket(position).plateCode ?: ""

    override fun getPlateSource(position: Int) = ticket(position).plateSource ?: ""

    override fun getHeaderText(position: Int) = ""

    override fun notifyItemChanged(position: Int) {
        implementor.adapter.notifyItemChanged(position)
    }

    /**
     * Plate code text, plate number, source and lookup key, with the category and its English form
     * passed as they are, possibly null.
     */
    override fun getVehiclePlateInfo(position: Int) = ticket(position).let {
        VehiclePlateInfo(it.plateCode ?: "", "${it.plateNo ?: ""}", it.plateSource ?: "", it.plateCodeKey ?: "",
            it.plateCategory, it.plateCategoryEn, null)
    }

    override fun getDPLookups(): List<DPLookup>? = dpLookups

    /**
     * These overloads forward to the shared wallet; the url forms pass the given path.
     */
    fun initWalletPayment(body: HashMap<String, Any>) = wallet.init(null, body)

    fun initWalletPayment(url: String, body: HashMap<String, Any>) = wallet.init(url, body)

    fun closeWalletPayment(body: HashMap<String, String>) = wallet.close(null, body)

    fun closeWalletPayment(url: String, body: HashMap<String, String>) = wallet.close(url, body)
}
