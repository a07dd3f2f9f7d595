package ae.gov.telvetro.mdubai.appbase.maps

import ae.gov.telvetro.google.model.direction.Place
import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.network.model.SDGResponseCallback
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Client of the nearby places service, under MDubaiUrls.BASE_URL: the places of the given service
 * (ATMs, fuel stations, police stations...) near a position, nearest first. Calls carry the given
 * service id, which names the places asked for.
 */
class NearbyPlacesLogicLayer(serviceId: Int) : MDubaiLogicLayer() {

	data class NearbyPlacesResponse(@SerializedName("places") val places: List<Place>? = null)

	internal interface NearbyPlacesApi {
		@GET("sdg/nearby/" + MDubaiUrls.API_VERSION + "places")
		fun getPlaces(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Call<NearbyPlacesResponse>
	}

	private val api: NearbyPlacesApi

	init {
		this.serviceId = serviceId.toString()
		client = AppHttpClient(MDubaiUrls.BASE_URL)
		api = client.createRequester(NearbyPlacesApi::class.java)
	}

	fun getNearbyPlaces(latitude: Double, longitude: Double, callback: SDGResponseCallback<NearbyPlacesResponse>) {
		enqueue(api.getPlaces(latitude, longitude), callback)
	}
}
