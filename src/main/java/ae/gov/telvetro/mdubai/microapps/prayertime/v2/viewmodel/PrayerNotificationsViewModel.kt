package ae.gov.telvetro.mdubai.microapps.prayertime.v2.viewmodel

import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.microapps.prayertime.model.PrayerInfo
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.PRAYERS
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.business.PrayerTimeLogicLayer
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.model.PrayerTimes
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.AlarmManagerBroadcastReceiver
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.MdubaiCache
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.SdgResponseModelHandler
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixdemex.mdubai.R
import java.util.Calendar
import java.util.Date

/**
 * The prayer reminders: which prayers notify the user, kept in the signed-in user's data (records
 * of type PRAYER_USER_DATA_TYPE, one per prayer that is on) and in the preferences (by PRAYERS.key),
 * with an alarm at each such prayer's next time. Guests keep them on the device only. Also fetches
 * the rest of the year's prayer times in the background at start, which the alarms are set from.
 */
class PrayerNotificationsViewModel(application: Application, serviceId: String) : AndroidViewModel(application) {

	constructor(application: Application, serviceId: Int) : this(application, serviceId.toString())

	val isLoading = MutableLiveData<Boolean>()
	val exception = MutableLiveData<SdgResponseModel<Any>?>()
	val isSaved = MutableLiveData<Boolean>()
	val userPrayers = MutableLiveData<List<UserData<PrayerInfo>>?>()

	/** true once the year's prayer times are fetched and the alarms set, false if the fetch failed. */
	val isSilentCallFinished = MutableLiveData<Boolean>()

	private val userData = UserDataBusiness2(serviceId)
	private val prayerTimes = PrayerTimeLogicLayer(application, serviceId)
	private val preferences = AppPreferences.getInstance(application)
	private val alarm = AlarmManagerBroadcastReceiver()

	/**
	 * The user's saved reminders (none for a guest, or when the user has none).
	 */
	fun getUserPrayerAlarms() {
		if (isGuest()) {
			userPrayers.value = emptyList()
			return
		}
		isLoading.value = true
		// MutableList: its Java signature has no wildcard, so the records' bodies are read as PrayerInfo.
		userData.getUserData(PRAYER_USER_DATA_TYPE, object : SDGResponseCallback<MutableList<UserData<PrayerInfo>>> {
			override fun onResponse(response: SDGResponse<MutableList<UserData<PrayerInfo>>>) {
				isLoading.value = false
				userPrayers.value = response.body().orEmpty()
			}

			override fun onFailure(error: SDGResponseError) {
				isLoading.value = false
				// The user data service answers 404 for a user with no records of the type.
				if (error.code() == 404) userPrayers.value = emptyList()
				else exception.value = failure(error)
			}
		})
	}

	/**
	 * Saves the reminders as switched: a prayer turned on gets a record (its id is kept on the
	 * prayer), one turned off loses its record; then the preferences and alarms follow and isSaved
	 * is published. A failed call is published on exception and nothing is applied locally.
	 */
	fun addPrayerToUserData(prayers: ArrayList<PrayerInfo>) {
		isLoading.value = true
		val changes = if (isGuest()) emptyList() else prayers.filter { it.checked != (it.id != null) }
		if (changes.isEmpty()) {
			saved(prayers)
			return
		}
		var pending = changes.size
		var failed = false
		val done = {
			pending--
			if (pending == 0 && !failed) saved(prayers)
		}
		val onFailure = { error: SDGResponseError ->
			if (!failed) {
				failed = true
				isLoading.value = false
				exception.value = failure(error)
			}
		}
		for (prayer in changes) {
			if (prayer.checked) {
				val record = UserData<PrayerInfo>(PRAYER_USER_DATA_TYPE).apply {
					enName = prayer.key
					arName = prayer.key
					body = PrayerInfo().apply {
						key = prayer.key
						checked = true
					}
				}
				userData.save(record, object : SDGResponseCallback<Int> {
					override fun onResponse(response: SDGResponse<Int>) {
						prayer.id = response.body()
						done()
					}

					override fun onFailure(error: SDGResponseError) = onFailure(error)
				})
			} else {
				val record = UserData<PrayerInfo>(PRAYER_USER_DATA_TYPE).apply { id = prayer.id }
				userData.delete(record, object : SDGResponseCallback<String> {
					override fun onResponse(response: SDGResponse<String>) {
						prayer.id = null
						done()
					}

					override fun onFailure(error: SDGResponseError) = onFailure(error)
				})
			}
		}
	}

	private fun saved(prayers: List<PrayerInfo>) {
		prayers.forEach { preferences.saveBoolean(it.key, it.checked) }
		scheduleReminders()
		isLoading.value = false
		isSaved.value = true
	}

	/**
	 * Fetches, and stores, the prayer times from yesterday to the end of the year (nothing is
	 * fetched when they are all stored), forgets older days, and sets the reminders' alarms.
	 */
	fun fetchAllYearPrayers() {
		val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
		val endOfYear = Calendar.getInstance().apply {
			set(Calendar.MONTH, Calendar.DECEMBER)
			set(Calendar.DAY_OF_MONTH, 31)
		}
		prayerTimes.getPrayerTimes(yesterday.time, endOfYear.time, object : SDGResponseCallback<List<PrayerTimes>> {
			override fun onResponse(response: SDGResponse<List<PrayerTimes>>) {
				prayerTimes.deleteOldPrayers(yesterday.time)
				scheduleReminders()
				isSilentCallFinished.value = true
			}

			override fun onFailure(error: SDGResponseError) {
				isSilentCallFinished.value = false
			}
		})
	}

	/**
	 * Sets each prayer whose reminder is on to ring daily from its next time (from the stored
	 * prayer times), and cancels the others.
	 */
	private fun scheduleReminders() {
		val context = getApplication<Application>()
		val days = prayerTimes.getStoredPrayersFrom(Date())
		val now = Calendar.getInstance()
		for (prayer in PRAYERS.values()) {
			if (!preferences.getBoolean(prayer.key, false)) {
				alarm.cancelAlarm(context, prayer.id)
				continue
			}
			val next = nextTime(days, prayer, now) ?: continue
			val message = context.getString(R.string.prayer_reminder_message, context.getString(prayer.prayerName), next.first.city)
			alarm.setAlarm(context, message, next.second.timeInMillis, prayer.id)
		}
	}

	override fun onCleared() {
		userData.cancelAllRequest()
		prayerTimes.cancelAllRequest()
		super.onCleared()
	}

	private fun isGuest() = MdubaiCache.getInstance().isGuestLogin(getApplication())

	private fun failure(error: SDGResponseError): SdgResponseModel<Any> =
			SdgResponseModelHandler().handleException(error.code(), error.getDisplayMessage(getApplication()), error)

	companion object {
		/** The object type of the prayer reminder records in the user's data. */
		const val PRAYER_USER_DATA_TYPE = 7

		/**
		 * The day and time of the prayer's first time after now among the days.
		 */
		@JvmStatic
		fun nextTime(days: List<PrayerTimes>, prayer: PRAYERS, now: Calendar): Pair<PrayerTimes, Calendar>? {
			for (day in days.sortedBy { it.currntDate.timeInMillis }) {
				val at = PrayerTimeViewModel.timeOf(day, prayer)
				if (at != null && at.after(now)) return Pair(day, at)
			}
			return null
		}
	}
}
