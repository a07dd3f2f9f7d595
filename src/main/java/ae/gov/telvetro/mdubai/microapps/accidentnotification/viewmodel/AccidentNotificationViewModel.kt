package ae.gov.telvetro.mdubai.microapps.accidentnotification.viewmodel

import ae.gov.telvetro.mdubai.microapps.accidentnotification.model.AccidentNotificationResponseModel
import ae.gov.telvetro.mdubai.microapps.accidentnotification.model.AccidentNotificationResponseModel.AccidentModel
import ae.gov.telvetro.mdubai.microapps.accidentnotification.network.AccidentNotificationRepository
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Loads the current accidents and publishes those to show: all of them, or, while the filter is
 * on, only those reported in the last RECENT_MINUTES minutes.
 */
class AccidentNotificationViewModel : ViewModel() {

    val mutableAccidentPlaces = MutableLiveData<List<AccidentModel>>()
    val showLoader = MutableLiveData<Boolean>()

    private val repository = AccidentNotificationRepository()

    // Null until the first answer, so a filter change before it publishes nothing.
    private var allAccidents: List<AccidentModel>? = null
    private var recentOnly = false

    /**
     * A failure is shown to the user in an alert on the given context (the screen's activity).
     */
    fun getAccidentPlacesWithFilter(context: Context) {
        showLoader.value = true
        repository.fetchAccidents(object : SDGResponseCallback<AccidentNotificationResponseModel> {
            override fun onResponse(response: SDGResponse<AccidentNotificationResponseModel>) {
                showLoader.value = false
                allAccidents = response.body()?.accidents.orEmpty()
                publish()
            }

            override fun onFailure(error: SDGResponseError) {
                showLoader.value = false
                error.handleError(context)
            }
        })
    }

    fun filterAccidents(recentOnly: Boolean) {
        this.recentOnly = recentOnly
        publish()
    }

    private fun publish() {
        val accidents = allAccidents ?: return
        val now = System.currentTimeMillis()
        mutableAccidentPlaces.value = if (recentOnly) accidents.filter { isRecent(it, now) } else accidents
    }

    override fun onCleared() {
        // Cancelled calls report no error.
        repository.cancelAllRequest()
        super.onCleared()
    }

    companion object {
        const val RECENT_MINUTES = 60

        private const val TIME_FORMAT = "dd/MM/yyyy HH:mm"

        /**
         * True when the accident was reported within RECENT_MINUTES before now (or is stamped up
         * to a minute ahead of it). A missing or unreadable time is not recent.
         */
        fun isRecent(accident: AccidentModel, now: Long): Boolean {
            val time = accident.accidentTime ?: return false
            val format = SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("Asia/Dubai")
            format.isLenient = false
            val reported = try {
                format.parse(time.trim())?.time ?: return false
            } catch (e: ParseException) {
                return false
            }
            val age = now - reported
            return age >= -60_000L && age <= RECENT_MINUTES * 60_000L
        }
    }
}
