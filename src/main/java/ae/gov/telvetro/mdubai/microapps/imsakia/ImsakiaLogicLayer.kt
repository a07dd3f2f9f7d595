package ae.gov.telvetro.mdubai.microapps.imsakia

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mdubai.microapps.imsakia.model.ImsakPrayerResponseModel
import ae.gov.telvetro.network.model.SDGResponseCallback
import retrofit2.Call
import retrofit2.http.GET

/**
 * Client of the Ramadan timetable (Imsakia) of the prayer times service, under
 * MDubaiUrls.PRAYER_TIME_URL_V2: the times of each day of the Ramadan under way, or of the next
 * one, by the day of the month ("1".."30"). Calls carry the given service id.
 */
class ImsakiaLogicLayer(serviceId: Int) : MDubaiLogicLayer() {

	internal interface ImsakiaApi {
		@GET("1.0.0/imsakia")
		fun getImsakia(): Call<ImsakPrayerResponseModel>
	}

	private val api: ImsakiaApi

	init {
		this.serviceId = serviceId.toString()
		client = AppHttpClient(MDubaiUrls.PRAYER_TIME_URL_V2)
		api = client.createRequester(ImsakiaApi::class.java)
	}

	fun getImsakia(callback: SDGResponseCallback<ImsakPrayerResponseModel>) {
		enqueue(api.getImsakia(), callback)
	}
}
