package ae.gov.telvetro.mdubai.microapps.prayertime.v2.business

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.AppDatabase
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.PrayerTimesDao
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.model.PrayerCountry
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.model.PrayerTimes
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.utils.PrayerUtils
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Client of the prayer times service, under MDubaiUrls.PRAYER_TIME_URL_V2: the times of Dubai by
 * day. Days fetched are kept in the app's database (prayer_time), so a range already there is
 * answered without a call. Results come back on the main thread.
 */
class PrayerTimeLogicLayer(private val context: Context, serviceId: String) : MDubaiLogicLayer() {

	internal interface PrayerTimeApi {
		/**
		 * Both days included, as MM/dd/yyyy.
		 */
		@GET("1.0.0/prayertimes")
		fun getPrayerTimes(@Query("fromDate") fromDate: String, @Query("toDate") toDate: String): Call<PrayerCountry>
	}

	private val api: PrayerTimeApi

	init {
		this.serviceId = serviceId
		client = AppHttpClient(MDubaiUrls.PRAYER_TIME_URL_V2)
		api = client.createRequester(PrayerTimeApi::class.java)
	}

	private val dao: PrayerTimesDao
		get() = AppDatabase.getAppDatabaseInstance(context).prayerTimesDao

	/**
	 * The days from..to (both included), in order: the stored ones when every day is there, else
	 * the service's, which are then stored.
	 */
	fun getPrayerTimes(from: Date, to: Date, callback: SDGResponseCallback<List<PrayerTimes>>) {
		val start = PrayerUtils.resetDateHMS(from)
		val end = PrayerUtils.resetDateHMS(to)
		val stored = dao.getPrayersBetween(start, end)
		if (stored.size.toLong() == daysBetween(start, end)) {
			sendSuccess(stored, callback)
			return
		}
		val format = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
		enqueue(api.getPrayerTimes(format.format(start), format.format(end)), object : SDGResponseCallback<PrayerCountry> {
			override fun onResponse(response: SDGResponse<PrayerCountry>) {
				val prayers = ArrayList(response.body()?.pray.orEmpty())
				prayers.forEach { prepare(it) }
				dao.savePrayers(prayers)
				sendSuccess(prayers.sortedBy { it.currentDate }, callback)
			}

			override fun onFailure(error: SDGResponseError) {
				sendFailure(error, callback)
			}
		})
	}

	/**
	 * The stored days from the given day on, in order.
	 */
	fun getStoredPrayersFrom(day: Date): List<PrayerTimes> = dao.getPrayersFrom(PrayerUtils.resetDateHMS(day))

	/**
	 * Forgets the stored days before the given day.
	 */
	fun deleteOldPrayers(day: Date) = dao.deleteOldPrayers(PrayerUtils.resetDateHMS(day))

	companion object {
		/**
		 * Reads the day of a prayer from its date and gives it an id of its day (yyyyMMdd), so a day
		 * fetched again replaces the stored one.
		 */
		@JvmStatic
		fun prepare(prayer: PrayerTimes): PrayerTimes {
			val day = prayer.currntDate
			prayer.id = day[Calendar.YEAR] * 10000 + (day[Calendar.MONTH] + 1) * 100 + day[Calendar.DAY_OF_MONTH]
			return prayer
		}

		private fun daysBetween(from: Date, to: Date): Long =
			TimeUnit.MILLISECONDS.toDays(to.time - from.time + TimeUnit.HOURS.toMillis(12)) + 1
	}
}
