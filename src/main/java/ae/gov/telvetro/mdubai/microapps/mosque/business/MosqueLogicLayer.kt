package ae.gov.telvetro.mdubai.microapps.mosque.business

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mdubai.microapps.mosque.response.MosqueResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Client of the mosque locator service, under MDubaiUrls.MOSQUE_URL. Without a position it lists
 * every mosque; with one, the mosques near it. Names come in English and Arabic. Calls carry the given service id.
 */
class MosqueLogicLayer(serviceId: Int) : MDubaiLogicLayer() {

	internal interface MosqueApi {
		/**
		 * latitude and longitude are left out (null) to list every mosque.
		 */
		@GET("iacad/mosquelocator/" + MDubaiUrls.API_VERSION + "mosques")
		fun getMosques(@Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?): Call<MosqueResponse>
	}

	private val api: MosqueApi

	init {
		this.serviceId = serviceId.toString()
		client = AppHttpClient(MDubaiUrls.MOSQUE_URL)
		api = client.createRequester(MosqueApi::class.java)
	}

	fun getMosques(callback: SDGResponseCallback<MosqueResponse>) {
		enqueue(api.getMosques(null, null), callback)
	}

	fun getNearbyMosques(latitude: Double, longitude: Double, callback: SDGResponseCallback<MosqueResponse>) {
		enqueue(api.getMosques(latitude, longitude), callback)
	}
}
