/*
 * Wraps the ParkingApi calls in callback methods, and each one hands its Call and the caller's
 * SDGResponseCallback to the inherited enqueue. The client and api fields are shared state. Every
 * method except getParkingPlate rebuilds both against its own base URL, either BASE_URL or
 * STG_BASE_URL, and adds the access token before enqueueing, so the most recent call decides which
 * host api points at afterwards. getParkingPlate rebuilds nothing and reuses the api that the
 * constructor or the previous call left behind.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.network

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.activeparking.GetActiveParkingRequest
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.activeparking.GetActiveParkingResponse
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.history.HistoryRequest
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.history.HistoryResponse
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.payment.InitiateGuestUserTxnBaseResponse
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.payment.InitiateGuestUserTxnRequest
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.plates.ParkingPlates
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.tarrif.GetZoneTariffBaseResponse
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.tarrif.GetZoneTariffRequest
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.zones.GetNearestParkingZoneResponse
import ae.gov.telvetro.network.model.SDGResponseCallback

class ParkingRepository : MDubaiLogicLayer() {
    private var baseUrl = MDubaiUrls.BASE_URL + "sdg/brinorio/paperless/5.0.0/api/entity/rta/platetypes"
    private lateinit var api: ParkingApi
    /**
     * Builds an initial staging client so that the lateinit api is set before any call, including
     * getParkingPlate, which never creates its own.
     */
    init {
        client = AppHttpClient(MDubaiUrls.STG_BASE_URL)
        api = (client as AppHttpClient).createRequester(ParkingApi::class.java)
        (client as AppHttpClient).addAccessToken()
    }

    fun getNearestParkingZoneWithTime(
        latLang: String,
        callback: SDGResponseCallback<GetNearestParkingZoneResponse>
    ) {
        // The nearest-zone lookup goes to BASE_URL, unlike the staging-backed calls below.
        client = AppHttpClient(MDubaiUrls.BASE_URL)
        api = (client as AppHttpClient).createRequester(ParkingApi::class.java)
        (client as AppHttpClient).addAccessToken()
        enqueue(api.getNearestParkingZoneWithTime(latLang), callback)
    }

    fun getActiveParking(body: GetActiveParkingRequest, callback: SDGResponseCallback<GetActiveParkingResponse>) {
        client = AppHttpClient(MDubaiUrls.STG_BASE_URL)
        api = (client as AppHttpClient).createRequester(ParkingApi::class.java)
        (client as AppHttpClient).addAccessToken()
        enqueue(api.getActiveParking(body), callback)
    }

    fun getZoneTariff(body: GetZoneTariffRequest, callback: SDGResponseCallback<GetZoneTariffBaseResponse>) {
        client = AppHttpClient(MDubaiUrls.STG_BASE_URL)
        api = (client as AppHttpClient).createRequester(ParkingApi::class.java)
        (client as AppHttpClient).addAccessToken()
        enqueue(api.getZoneTariff(body), callback)
    }

    fun initiateGuestUserTnx(body: InitiateGuestUserTxnRequest, callback: SDGResponseCallback<InitiateGuestUserTxnBaseResponse>) {
        // Guest payment initiation also targets BASE_URL, and its root-relative endpoint path
        // resolves from that host's root.
        client = AppHttpClient(MDubaiUrls.BASE_URL)
        api = (client as AppHttpClient).createRequester(ParkingApi::class.java)
        (client as AppHttpClient).addAccessToken()
        enqueue(api.initiateGuestUserTnx(body), callback)
    }

    fun getParkingPlate(callback: SDGResponseCallback<List<ParkingPlates>>) {
        // Nothing is rebuilt and addAccessToken is not called here, so the request carries
        // whatever client setup the previous call applied.
        enqueue(api.getParkingPlate(baseUrl), callback)
    }

    fun getParkingHistory(body: HistoryRequest, callback: SDGResponseCallback<HistoryResponse>) {
        client = AppHttpClient(MDubaiUrls.STG_BASE_URL)
        api = (client as AppHttpClient).createRequester(ParkingApi::class.java)
        (client as AppHttpClient).addAccessToken()
        enqueue(api.getParkingHistory(body), callback)
    }

}
