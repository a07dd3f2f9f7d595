package ae.gov.telvetro.mdubai.microapps.zakatfund.repositories

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mdubai.microapps.zakatfund.models.ZakatCalResponse
import ae.gov.telvetro.mdubai.microapps.zakatfund.models.ZakatFundRequest
import ae.gov.telvetro.network.model.SDGResponseCallback

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The zakat fund's calculator (MDubaiUrls.ZAKAT_FUND): the zakat due on an amount of savings for
 * the chosen calendar, with the nisab and the gold and silver prices it was judged by.
 */
class ZakatFundRepository(serviceId: String) : MDubaiLogicLayer() {

    interface ZakatFundApi {
        @POST(MDubaiUrls.API_VERSION + "calculate")
        fun calculateZakat(@Body body: ZakatFundRequest): Call<ZakatCalResponse>
    }

    private var api: ZakatFundApi

    init {
        this.serviceId = serviceId
        // The client must be assigned before createRequester, since api is built from it.
        client = AppHttpClient(MDubaiUrls.ZAKAT_FUND)
        api = client.createRequester(ZakatFundApi::class.java)
    }

    fun calculateZakat(body: ZakatFundRequest, callback: SDGResponseCallback<ZakatCalResponse>) {
        enqueue(api.calculateZakat(body), callback)
    }
}
