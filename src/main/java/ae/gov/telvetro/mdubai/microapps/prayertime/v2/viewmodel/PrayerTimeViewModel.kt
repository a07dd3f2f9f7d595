package ae.gov.telvetro.mdubai.microapps.prayertime.v2.viewmodel

import ae.gov.telvetro.mdubai.microapps.prayertime.v2.PRAYERS
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.business.PrayerTimeLogicLayer
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.model.NextPrayerInfo
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.model.PrayerTimes
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.utils.PrayerUtils
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.SdgResponseModelHandler
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixdemex.mdubai.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The prayer times screen: loads the days around the picked one (the whole month, with yesterday,
 * today and tomorrow), publishes the picked day's times, and keeps the next prayer, its countdown
 * and progress up to date every second. For START_WINDOW_SECONDS after a prayer's time, that
 * prayer is shown instead of the next one, with the time since it began.
 */
class PrayerTimeViewModel(application: Application, serviceId: Int) : AndroidViewModel(application) {

	val isLoading = MutableLiveData<Boolean>()
	val exception = MutableLiveData<SdgResponseModel<List<PrayerTimes>>?>()
	val prayersForMonths = MutableLiveData<List<PrayerTimes>>()
	val prayersForSelectedDay = MutableLiveData<PrayerTimes?>()
	val prayersForCurrentDay = MutableLiveData<PrayerTimes?>()
	val displayPrayerInfo = MutableLiveData<NextPrayerInfo?>()
	val nextPrayerTimer = MutableLiveData<String?>()
	val nextPrayerMaxProgress = MutableLiveData<Int>()
	val nextPrayerProgress = MutableLiveData<Int>()
	val prevPrayerProgress = MutableLiveData<Int>()
	val showProgressbar = MutableLiveData<Boolean>()

	/**
	 * Midnight of the day of the next prayer: today, or tomorrow once today's Isha has passed.
	 */
	var displayPrayerTime: Calendar = PrayerUtils.resetCalendarHMS(Date())
		private set

	private val business = PrayerTimeLogicLayer(application, serviceId.toString())
	private val preferences = AppPreferences.getInstance(application)
	private val handler = Handler(Looper.getMainLooper())
	private var prayers: List<PrayerTimes> = emptyList()
	private val ticker = object : Runnable {
		override fun run() {
			updateNextPrayer(Calendar.getInstance())
			handler.postDelayed(this, 1000)
		}
	}

	/**
	 * Loads the day (month zero-based, as Calendar and DatePickerDialog give it) and the days it
	 * needs around it, then publishes them.
	 */
	fun fetchPrayerTimes(year: Int, month: Int, day: Int) {
		val selected = PrayerUtils.resetCalendarHMS(Date()).apply { set(year, month, day) }
		val today = PrayerUtils.resetCalendarHMS(Date())
		val from = (selected.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
		val yesterday = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }
		if (yesterday.before(from)) from.time = yesterday.time
		val to = (selected.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
		val tomorrow = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
		if (tomorrow.after(to)) to.time = tomorrow.time

		isLoading.value = true
		business.getPrayerTimes(from.time, to.time, object : SDGResponseCallback<List<PrayerTimes>> {
			override fun onResponse(response: SDGResponse<List<PrayerTimes>>) {
				isLoading.value = false
				prayers = response.body().orEmpty()
				prayersForMonths.value = prayers
				handler.removeCallbacks(ticker)
				updateNextPrayer(Calendar.getInstance())
				prayersForSelectedDay.value = dayOf(prayers, selected)
				handler.postDelayed(ticker, 1000)
			}

			override fun onFailure(error: SDGResponseError) {
				isLoading.value = false
				exception.value = SdgResponseModelHandler().handleException(error.code(),
						error.getDisplayMessage(getApplication()), error)
			}
		})
	}

	/**
	 * Moves the next-prayer panel to the given time: the day shown, the prayer, its countdown and
	 * progress. The picked day's list is published again when the prayer to mark on it changes.
	 */
	private fun updateNextPrayer(now: Calendar) {
		val (prev, next) = nextPrayer(prayers, now) ?: return
		val day = dayOf(prayers, next.dateTime!!) ?: return
		val nextChanged = day.nextPrayerUIInfo?.dateTime != next.dateTime
		day.nextPrayerUIInfo = next
		day.prevPrayerUIInfo = prev
		displayPrayerTime = day.currntDate
		if (prayersForCurrentDay.value !== day) prayersForCurrentDay.value = day
		if (nextChanged && prayersForSelectedDay.value != null) prayersForSelectedDay.value = prayersForSelectedDay.value

		val sincePrev = if (prev == null) Long.MAX_VALUE else seconds(prev.dateTime!!, now)
		val starting = sincePrev < START_WINDOW_SECONDS
		if (showProgressbar.value != starting) showProgressbar.value = starting
		val shown = if (starting) prev else next
		if (displayPrayerInfo.value != shown) displayPrayerInfo.value = shown
		if (starting) {
			prevPrayerProgress.value = sincePrev.toInt()
			nextPrayerTimer.value = getApplication<Application>().getString(R.string.prayer_started_ago,
					TimeUnit.SECONDS.toMinutes(sincePrev))
		} else {
			val remaining = seconds(now, next.dateTime!!)
			if (prev != null) {
				nextPrayerMaxProgress.value = seconds(prev.dateTime!!, next.dateTime!!).toInt()
				nextPrayerProgress.value = sincePrev.toInt()
			}
			nextPrayerTimer.value = getApplication<Application>().getString(R.string.prayer_time_remaining,
					remaining / 3600, remaining / 60 % 60, remaining % 60)
		}
	}

	/**
	 * A time "HH:mm:ss" as the clock time ("05:12") and its AM/PM mark, in the app's language.
	 */
	fun getFormattedTimes(time: String): Pair<String, String> {
		val date = try {
			SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).parse(time)
		} catch (e: Exception) {
			SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(time)
		}
		return Pair(SimpleDateFormat("hh:mm", Locale.ENGLISH).format(date!!),
				SimpleDateFormat("a", appLocale()).format(date))
	}

	/**
	 * A prayer day's date (MM/dd/yyyy, with or without a time) in the given format and language.
	 */
	fun getFormattedDate(date: String, format: String = "dd MMMM yyyy", locale: Locale = appLocale()): String {
		val day = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(date.substringBefore(' '))
		return SimpleDateFormat(format, locale).format(day!!)
	}

	/**
	 * The day's Hijri date, its month named in the app's language: "5 Ramadan 1445".
	 */
	fun getIslamicDate(prayerTimes: PrayerTimes): String =
			"${prayerTimes.hDay} ${if (LocalizationUtility.isArabic()) prayerTimes.hMonth else prayerTimes.hMonthE} ${prayerTimes.hYear}"

	fun getTextDirection(): Int =
			if (LocalizationUtility.isArabic()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR

	/**
	 * Whether the prayer's reminder is on (PRAYERS.key).
	 */
	fun getAlarmNotificationIconStatus(key: String): Boolean = preferences.getBoolean(key, false)

	/**
	 * The reminders icon: on while any prayer's reminder is on.
	 */
	fun getNotificationIcon(): Int =
			if (PRAYERS.values().any { preferences.getBoolean(it.key, false) }) R.drawable.ic_prayer_notification_on
			else R.drawable.ic_prayer_notification_off

	private fun appLocale(): Locale = if (LocalizationUtility.isArabic()) Locale("ar") else Locale.ENGLISH

	override fun onCleared() {
		handler.removeCallbacks(ticker)
		business.cancelAllRequest()
		super.onCleared()
	}

	companion object {
		/** How long a prayer is shown, after its time, instead of the next one. */
		const val START_WINDOW_SECONDS = 20 * 60L

		/**
		 * The last prayer at or before now (null when the days start after it) and the first one
		 * after now (null when the days end before it), with their time on their day. Sunrise is
		 * not a prayer.
		 */
		@JvmStatic
		fun nextPrayer(days: List<PrayerTimes>, now: Calendar): Pair<NextPrayerInfo?, NextPrayerInfo>? {
			var prev: NextPrayerInfo? = null
			for (day in days.sortedBy { it.currntDate.timeInMillis }) {
				for (prayer in PRAYERS.values()) {
					val at = timeOf(day, prayer) ?: continue
					val info = NextPrayerInfo(prayer.icon, prayer.prayerName, timeText(day, prayer), at)
					if (at.after(now)) return Pair(prev, info)
					prev = info
				}
			}
			return null
		}

		/**
		 * The day of the list that falls on the given day.
		 */
		@JvmStatic
		fun dayOf(days: List<PrayerTimes>, day: Calendar): PrayerTimes? =
				days.firstOrNull { PrayerUtils.compareDates(it.currntDate, day) }

		/**
		 * The prayer's time on its day.
		 */
		@JvmStatic
		fun timeOf(day: PrayerTimes, prayer: PRAYERS): Calendar? {
			day.currntDate
			return when (prayer) {
				PRAYERS.FAJR -> day.timeFajr
				PRAYERS.DUHUR -> day.timeDhuhr
				PRAYERS.ASR -> day.timeAsr
				PRAYERS.MAGHRIB -> day.timeMaghrib
				PRAYERS.ISHA -> day.timeIsha
			}
		}

		private fun timeText(day: PrayerTimes, prayer: PRAYERS): String = when (prayer) {
			PRAYERS.FAJR -> day.fajr
			PRAYERS.DUHUR -> day.duhr
			PRAYERS.ASR -> day.asr
			PRAYERS.MAGHRIB -> day.maghrib
			PRAYERS.ISHA -> day.isha
		}

		private fun seconds(from: Calendar, to: Calendar): Long =
				TimeUnit.MILLISECONDS.toSeconds(to.timeInMillis - from.timeInMillis)
	}
}
