/*
 * Wraps DPFinesApi so that screens can run fine searches, lookups, radar-image requests and wallet
 * payments through callbacks. The init block sets the inherited serviceId and client, then builds
 * the api from that client, so every method can enqueue right after construction. Each method
 * builds one Call from the api and hands it, with the caller's SDGResponseCallback, to the
 * inherited enqueue. Results and failures reach the caller only through that callback.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.network.repositories

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mdubai.microapps.dpfines.models.DPLookup
import ae.gov.telvetro.mdubai.microapps.dpfines.models.InquiryCodesRequest
import ae.gov.telvetro.mdubai.microapps.dpfines.models.PlateSourceResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.models.RadarImageResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.models.SearchFineResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.models.WalletPaymentResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.network.DPFinesApi
import ae.gov.telvetro.mpay.utils.EnvironmentMapper
import ae.gov.telvetro.network.model.SDGResponseCallback
import okhttp3.ResponseBody

class DPFinesRepository(serviceId: String) : MDubaiLogicLayer() {
    private var api: DPFinesApi

    /**
     * Order matters here: client must be assigned before createRequester is called on it. The api
     * is a non-null property with no initializer, so it must be set in this block.
     */
    init {
        this.serviceId = serviceId
        client = AppHttpClient(MDubaiUrls.BASE_URL)
        api = client.createRequester(DPFinesApi::class.java)
    }

    fun search(body: Map<String, String>, callback: SDGResponseCallback<SearchFineResponse>) {
        enqueue(api.searchFine(body), callback)
    }

    fun searchFineBulk(
        body: InquiryCodesRequest,
        callback: SDGResponseCallback<ResponseBody>
    ) {
        // Built from EnvironmentMapper.CLASSIFICATION_URL rather than the client's base URL.
        // Because the api method takes an @Url, this full address replaces the base.
        val url =
            EnvironmentMapper.CLASSIFICATION_URL + "sdg/dxbnw/mw-services/1.0.0/api/services/dp/trafficfines/bulk/search"
        enqueue(api.searchFineBulk(url, body), callback)
    }

    fun searchTC(
        body: Map<String, String>,
        callback: SDGResponseCallback<SearchFineResponse>
    ) {
        enqueue(api.searchTCFine(body), callback)
    }

    fun fetchPlateSources(callback: SDGResponseCallback<PlateSourceResponse>) {
        enqueue(api.fetchPlateSources(), callback)
    }

    fun initWalletPayment(
        body: Map<String, Any>,
        callback: SDGResponseCallback<WalletPaymentResponse>
    ) {
        enqueue(api.initWalletPayment(body), callback)
    }

    fun initWalletPayment(
        url: String,
        body: Map<String, Any>,
        callback: SDGResponseCallback<WalletPaymentResponse>
    ) {
        enqueue(api.initWalletPayment(url, body), callback)
    }

    fun closeWalletPayment(body: Map<String, Any>, callback: SDGResponseCallback<String>) {
        enqueue(api.closeWalletPayment(body), callback)
    }

    fun closeWalletPayment(
        url: String,
        body: Map<String, Any>,
        callback: SDGResponseCallback<String>
    ) {
        enqueue(api.closeWalletPayment(url, body), callback)
    }

    fun fetchDPLookups(callback: SDGResponseCallback<List<DPLookup>>) {
        enqueue(api.fetchDPLookups(), callback)
    }

    fun getRadarImage(ticketNo: Long, callback: SDGResponseCallback<RadarImageResponse>) {
        enqueue(api.getRadarImage(ticketNo), callback)
    }

    /**
     * A null serviceId is reported as an empty string, because this override must return a
     * non-null String.
     */
    override fun getServiceId(): String {
        return serviceId ?: ""
    }
}
