package ae.gov.telvetro.mdubai.microapps.dpfines.viewmodels

import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillOptionsController
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseBillViewModel
import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.IRadioText3
import ae.gov.telvetro.mdubai.microapps.dpfines.models.PlateSourceResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.models.RadarImageResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.models.SearchFineResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.models.SearchFinesResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.network.repositories.DPFinesRepository
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.SdgResponseModelHandler

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixdemex.mdubai.R

/**
 * The fines of one plate (or licence) and of one fine: the search, the plate sources that give a
 * plate category its id, a radar ticket's image, and the wallet payment of the chosen fines,
 * opened before the payment controller runs and closed (complete or cancelled) after it. Written
 * from the calls of DPPlateFinesFragment and ViewPlateFineDetailFragment.
 */
class ViewPlateDetailViewModel(
    application: Application,
    sp: ServiceProvider,
    controller: BillOptionsController
) : BaseBillViewModel(application, sp, controller) {

    private val repository = DPFinesRepository(sp.serviceId.toString())
    private val searchedFines = MutableLiveData<SdgResponseModel<Any>>()
    private val plateSources = MutableLiveData<SdgResponseModel<Any>>()
    private val radarImage = MutableLiveData<SdgResponseModel<Any>>()
    private val wallet = DPWalletPayment(repository, this)

    fun getSearchedFines(): LiveData<SdgResponseModel<Any>> = searchedFines
    fun getPlateSources(): LiveData<SdgResponseModel<Any>> = plateSources
    fun getRadarImageResponse(): LiveData<SdgResponseModel<Any>> = radarImage
    fun getWalletPaymentResponse(): LiveData<SdgResponseModel<Any>> = wallet.response
    fun getPaymentError(): LiveData<SdgResponseModel<Boolean>> = wallet.error

    fun searchFines(body: HashMap<String, String>) {
        showLoader()
        repository.search(body, object : SDGResponseCallback<SearchFineResponse> {
            override fun onResponse(response: SDGResponse<SearchFineResponse>) {
                hideLoader()
                searchedFines.value = SdgResponseModelHandler().handleSuccess(response.body() as Any?)
            }

            override fun onFailure(error: SDGResponseError) {
                hideLoader()
                logError(error)
            }
        })
    }

    /**
     * The plate sources as options: the code as id, the English description as description.
     */
    fun fetchPlateSources() {
        repository.fetchPlateSources(object : SDGResponseCallback<PlateSourceResponse> {
            override fun onResponse(response: SDGResponse<PlateSourceResponse>) {
                hideLoader()
                val options = response.body()?.plateSourceList?.plateSource.orEmpty().filterNotNull()
                    .map { LookupOption(it.code, it.description) }
                plateSources.value = SdgResponseModelHandler().handleSuccess(options as Any)
            }

            override fun onFailure(error: SDGResponseError) {
                hideLoader()
                logError(error)
            }
        })
    }

    /**
     * The radar image (base64) of a ticket; an error (no image) is posted too, with no data, so
     * that the screen shows the fine without it.
     */
    fun getTicketRadarImage(ticketId: Int) {
        repository.getRadarImage(ticketId.toLong(), object : SDGResponseCallback<RadarImageResponse> {
            override fun onResponse(response: SDGResponse<RadarImageResponse>) {
                radarImage.value = SdgResponseModelHandler().handleSuccess(
                    response.body()?.getRadarImageResponse?.radarImage as Any?)
            }

            override fun onFailure(error: SDGResponseError) {
                radarImage.value = SdgResponseModelHandler().handleException(error.code(), null, error)
            }
        })
    }

    fun initWalletPayment(body: HashMap<String, Any>) = wallet.init(null, body)

    fun initWalletPayment(url: String, body: HashMap<String, Any>) = wallet.init(url, body)

    fun closeWalletPayment(body: HashMap<String, String>) = wallet.close(null, body)

    fun closeWalletPayment(url: String, body: HashMap<String, String>) = wallet.close(url, body)

    /**
     * The chosen tickets, their total and whether every payable ticket is chosen go to the screen.
     */
    fun onTicketsSelected(selectedItems: List<IRadioText3>, items: List<IRadioText3>) {
        val sum = selectedItems.filterIsInstance<ae.gov.telvetro.mpay.control.IBillInfo>().map { it.balance }.sum()
        val payable = items.count { it.isEnable() }
        billController?.onEnablePayment(selectedItems, sum, payable > 0 && selectedItems.size == payable)
    }

    /**
     * Under the list: how many of the fines can be paid here and their total, when some can't.
     */
    fun getFooterForFines(response: SearchFinesResponse?, context: Context?): String? {
        val summary = response?.finesSummary ?: return null
        if ((summary.totalNonPayableTicket ?: 0) == 0) return null
        return context?.getString(R.string.dp_fines_footer, summary.totalPayableTicket ?: 0,
            summary.totalNonPayableTicket ?: 0)
    }
}
