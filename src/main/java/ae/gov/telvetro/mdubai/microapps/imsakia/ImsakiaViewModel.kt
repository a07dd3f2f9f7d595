package ae.gov.telvetro.mdubai.microapps.imsakia

import ae.gov.telvetro.mdubai.microapps.imsakia.model.ImsakPrayerResponseModel
import ae.gov.telvetro.mdubai.microapps.imsakia.model.ImsakPrayerTimeModel
import ae.gov.telvetro.mdubai.microapps.imsakia.model.ImsakPrayerTimingsCell
import ae.gov.telvetro.mdubai.microapps.imsakia.model.ImsakUpcomingPrayerModel
import ae.gov.telvetro.mdubai.microapps.imsakia.model.SelectedPrayerModel
import ae.gov.telvetro.mdubai.microapps.prayertime.model.PrayerTime.PRAYER_TIME
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.DateUtil
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.SdgResponseModelHandler
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdemex.mdubai.R
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The Ramadan timetable (Imsakia): downloads the month's times, publishes the times of a day of the
 * month (today's first, or the first day before Ramadan), and the coming Imsak or Iftar (Maghrib),
 * which stays the one shown for PASSED_MINUTES after its time. The time helpers also serve the
 * timetable's rows.
 */
class ImsakiaViewModel : ViewModel() {

	val prayerTimingsForDate: MutableLiveData<SdgResponseModel<SelectedPrayerModel>>? = MutableLiveData()
	val upcomingPrayerModel: MutableLiveData<SdgResponseModel<ImsakUpcomingPrayerModel>>? = MutableLiveData()

	/** The number of days of the month, once downloaded. */
	var monthdays: Int? = null
		private set

	private var timetable: ImsakPrayerResponseModel? = null
	private var business: ImsakiaLogicLayer? = null

	fun downloadLookup() {
		prayerTimingsForDate?.value = SdgResponseModel.loading(null)
		val layer = business ?: ImsakiaLogicLayer(SERVICE_TYPE.SERVICE_ID_IMSAKIA.id).also { business = it }
		layer.getImsakia(object : SDGResponseCallback<ImsakPrayerResponseModel> {
			override fun onResponse(response: SDGResponse<ImsakPrayerResponseModel>) {
				val model = response.body()
				if (model == null || model.imsakTimingsMap.isEmpty()) {
					prayerTimingsForDate?.value = SdgResponseModelHandler().handleException(response.code(), null,
							SDGResponseError(response.code(), Throwable("No Imsakia timetable")))
					return
				}
				timetable = model
				monthdays = model.imsakTimingsMap.size
				val now = Date()
				// The coming Imsak or Iftar first: its observer sets up the month's days, which the
				// day's times then select.
				upcomingPrayerModel?.value = SdgResponseModelHandler().handleSuccess(upcomingPrayer(model, now))
				model.getPrayerTimeModelForGregorianDate(now)?.let {
					prayerTimingsForDate?.value = SdgResponseModelHandler().handleSuccess(selectedDay(it))
				}
			}

			override fun onFailure(error: SDGResponseError) {
				// An empty message: the screen shows the error's message for the user.
				prayerTimingsForDate?.value = SdgResponseModelHandler().handleException(error.code(), "", error)
			}
		})
	}

	/**
	 * Publishes the times of the day of the month ("1".."30"); a day not in the month is ignored.
	 */
	fun getPrayerTimingsForSelectedDate(day: String) {
		timetable?.getPrayerTimeModelForKey(day)?.let {
			prayerTimingsForDate?.value = SdgResponseModelHandler().handleSuccess(selectedDay(it))
		}
	}

	/**
	 * The AM/PM mark of a time "hh:mm a" in the app's language.
	 */
	fun getAmPmFromTime(context: Context?, time: String): String {
		val date = DateUtil.parseDate(time, "hh:mm a") ?: return ""
		return DateUtil.formatDate(date, "a", if (LocalizationUtility.isArabic()) Locale("ar") else Locale.ENGLISH)
	}

	/** Whole minutes from current until target, negative once target has passed. */
	fun getTimeDifferenceInMins(current: Date, target: Date?): Long? =
			target?.let { TimeUnit.MILLISECONDS.toMinutes(it.time - current.time) }

	/** Whole seconds from current until target, negative once target has passed. */
	fun getTimeDifferenceInSeconds(current: Date, target: Date?): Long? =
			target?.let { TimeUnit.MILLISECONDS.toSeconds(it.time - current.time) }

	/**
	 * The time from current until target as "hh:mm:ss" (nothing for no target).
	 */
	fun getTimeRemainingLabel(current: Date, target: Date?): String {
		val seconds = getTimeDifferenceInSeconds(current, target) ?: return ""
		val left = Math.max(seconds, 0)
		return String.format(Locale.ENGLISH, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)
	}

	public override fun onCleared() {
		business?.cancelAllRequest()
		super.onCleared()
	}

	companion object {
		/** How long a passed Imsak or Iftar stays the one shown. */
		const val PASSED_MINUTES = 60L

		/** The rows of a day, in the order of the day. */
		private val ROWS = listOf(PRAYER_TIME.IMSAK, PRAYER_TIME.FAJR, PRAYER_TIME.SHOROOQ, PRAYER_TIME.DOHUR,
				PRAYER_TIME.ASR, PRAYER_TIME.MAGRIB, PRAYER_TIME.ISHA)

		@JvmStatic
		fun selectedDay(day: ImsakPrayerTimeModel): SelectedPrayerModel {
			val cells = ArrayList(ROWS.map { ImsakPrayerTimingsCell(day.prayerTime.getTime(it), it, icon(it), name(it)) })
			val date = DateUtil.parseDate(day.date.gregorianDate, "dd MMMM yyyy")
			return SelectedPrayerModel(DateUtil.formatDate(date, "dd MMM yyyy") ?: day.date.gregorianDate, day.date.hijriDay, cells)
		}

		/**
		 * The first Imsak or Iftar of the month that is not more than PASSED_MINUTES past now, or
		 * null when the month is over.
		 */
		@JvmStatic
		fun upcomingPrayer(timetable: ImsakPrayerResponseModel, now: Date): ImsakUpcomingPrayerModel? {
			val since = Date(now.time - TimeUnit.MINUTES.toMillis(PASSED_MINUTES))
			for (day in timetable.imsakTimingsMap.values.sortedBy { it.date.hijriDay }) {
				for (type in listOf(PRAYER_TIME.IMSAK, PRAYER_TIME.MAGRIB)) {
					val time = day.prayerTime.getTime(type)
					val at = DateUtil.parseDate(day.date.gregorianDate + " " + time, "dd MMMM yyyy hh:mm a") ?: continue
					if (at.after(since)) {
						val date = DateUtil.parseDate(day.date.gregorianDate, "dd MMMM yyyy")
						return ImsakUpcomingPrayerModel(DateUtil.formatDate(date, "dd MMM yyyy"), day.date.hijriDateEnglish,
								day.date.hijriDateArabic, type, time, at)
					}
				}
			}
			return null
		}

		private fun icon(prayer: PRAYER_TIME): Int = when (prayer) {
			PRAYER_TIME.IMSAK -> R.drawable.ic_prayer_timing_imsak
			PRAYER_TIME.FAJR -> R.drawable.ic_prayer_timing_fajr
			PRAYER_TIME.SHOROOQ -> R.drawable.ic_prayer_timing_sunrise
			PRAYER_TIME.DOHUR -> R.drawable.ic_prayer_timing_duhur
			PRAYER_TIME.ASR -> R.drawable.ic_prayer_timing_asr
			PRAYER_TIME.MAGRIB -> R.drawable.ic_prayer_timing_maghrib
			PRAYER_TIME.ISHA -> R.drawable.ic_prayer_timing_isha
		}

		private fun name(prayer: PRAYER_TIME): Int = when (prayer) {
			PRAYER_TIME.IMSAK -> R.string.imsak
			PRAYER_TIME.FAJR -> R.string.fajar
			PRAYER_TIME.SHOROOQ -> R.string.sunrise
			PRAYER_TIME.DOHUR -> R.string.duhr
			PRAYER_TIME.ASR -> R.string.asr
			PRAYER_TIME.MAGRIB -> R.string.maghrib
			PRAYER_TIME.ISHA -> R.string.isha
		}
	}
}
