package ae.gov.telvetro.mdubai.microapps.mosque.viewmodels

import ae.gov.telvetro.google.model.direction.Place
import ae.gov.telvetro.mdubai.microapps.mosque.business.MosqueLogicLayer
import ae.gov.telvetro.mdubai.microapps.mosque.model.Mosque
import ae.gov.telvetro.mdubai.microapps.mosque.response.MosqueResponse
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.SDGLocationManager
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.SdgResponseModelHandler
import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Loads the mosques near the user's position and publishes them as places, nearest first, in the
 * app's language; a failed call is published on exception, with the message to show.
 */
class MosquesViewModel(application: Application) : AndroidViewModel(application) {

	val service: SERVICE_TYPE = SERVICE_TYPE.SERVICE_ID_NEARBY_MOSQUE
	// The service's id, which the list page shows the service's icon by.
	val serviceValue = MutableLiveData(service.value)

	val places = MutableLiveData<ArrayList<Place>>()
	val isLoading = MutableLiveData<Boolean>()
	val exception = MutableLiveData<SdgResponseModel<ArrayList<Place>>>()

	// The position of the last loadMosques, set before places is published.
	var location: Location? = null
		private set

	private val business = MosqueLogicLayer(service.id)

	fun loadMosques(location: Location) {
		this.location = location
		isLoading.value = true
		business.getNearbyMosques(location.latitude, location.longitude, object : SDGResponseCallback<MosqueResponse> {
			override fun onResponse(response: SDGResponse<MosqueResponse>) {
				isLoading.value = false
				places.value = toPlaces(response.body()?.mosqueLocations.orEmpty(), location.latitude,
						location.longitude, LocalizationUtility.isArabic())
			}

			override fun onFailure(error: SDGResponseError) {
				isLoading.value = false
				// The message shown is the one for the user (no connection, server error...), not
				// the error's technical description.
				exception.value = SdgResponseModelHandler().handleException(error.code(),
						error.getDisplayMessage(getApplication()), error)
			}
		})
	}

	override fun onCleared() {
		business.cancelAllRequest()
		super.onCleared()
	}

	companion object {
		/**
		 * The mosques as places, nearest to the given point first, named in Arabic or English (the
		 * other language when that name is missing).
		 */
		fun toPlaces(mosques: List<Mosque>, latitude: Double, longitude: Double, arabic: Boolean): ArrayList<Place> {
			val places = mosques.map {
				val name = if (arabic) it.nameAr ?: it.nameEn else it.nameEn ?: it.nameAr
				val area = if (arabic) it.areaAr ?: it.areaEn else it.areaEn ?: it.areaAr
				Place(name ?: "", area ?: "", it.latitude, it.longitude)
			}
			return ArrayList(places.sortedBy { SDGLocationManager.distFrom(latitude, longitude, it.latitude, it.longitude) })
		}
	}
}
