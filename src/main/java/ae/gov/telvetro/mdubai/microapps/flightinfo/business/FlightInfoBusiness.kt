package ae.gov.telvetro.mdubai.microapps.flightinfo.business

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfoResponse
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.WatchListModel
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.utils.DateUtil

import java.util.Calendar

/**
 * Flights of the airport (departures and arrivals of a day, the flights of a number) and the
 * user's watch list, kept as user data records of type WATCH_LIST_TYPE.
 */
class FlightInfoBusiness(serviceId: Int) : MDubaiLogicLayer() {

    companion object {
        const val WATCH_LIST_TYPE = 4
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        /** The form in which the service writes times, and the watch list keeps them. */
        const val SCHEDULED_FORMAT = "yyyy-MM-dd'T'HH:mm:ss+04:00"
    }

    private val api: FlightInfoApi
    private val userData = UserDataBusiness2(serviceId.toString())

    init {
        this.serviceId = serviceId.toString()
        client = AppHttpClient(MDubaiUrls.BASE_URL)
        client.setDateFormatter { SCHEDULED_FORMAT }
        api = client.createRequester(FlightInfoApi::class.java)
    }

    /**
     * The departures (type 0) or arrivals (type 1) of the calendar's whole day.
     */
    fun getFlights(type: Int, calendar: Calendar, callback: SDGResponseCallback<FlightInfoResponse>) {
        val start = calendar.clone() as Calendar
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        val end = start.clone() as Calendar
        end.set(Calendar.HOUR_OF_DAY, 23)
        end.set(Calendar.MINUTE, 59)
        end.set(Calendar.SECOND, 59)
        val from = DateUtil.formatDate(start.time, DATE_FORMAT)
        val to = DateUtil.formatDate(end.time, DATE_FORMAT)
        (client as AppHttpClient).addAccessToken()
        enqueue(if (type == 1) api.getArrivals(from, to) else api.getDepartures(from, to), callback)
    }

    fun getFlightStatus(flightNumber: String, callback: SDGResponseCallback<FlightInfoResponse>) {
        (client as AppHttpClient).addAccessToken()
        enqueue(api.getFlightStatus(flightNumber), callback)
    }

    /**
     * The status of each watched flight: the callback answers once per flight of the map.
     */
    fun refreshWatchListedFlights(watchList: HashMap<Int, WatchListModel>, callback: SDGResponseCallback<FlightInfoResponse>) {
        for (model in watchList.values) {
            getFlightStatus(model.flightNumber ?: "", callback)
        }
    }

    fun loadWatchListFlights(callback: SDGResponseCallback<MutableList<UserData<WatchListModel>>>) {
        userData.getUserData(WATCH_LIST_TYPE, callback)
    }

    /**
     * Watches a flight; the callback gets the new record's id.
     */
    fun addFlight(model: WatchListModel, callback: SDGResponseCallback<Int>) {
        val record = UserData<WatchListModel>(WATCH_LIST_TYPE)
        record.body = model
        record.enName = model.flightNumber
        record.arName = model.flightNumber
        userData.save(record, callback)
    }

    fun deleteFlight(id: Int?, callback: SDGResponseCallback<String>) {
        val record = UserData<WatchListModel>(WATCH_LIST_TYPE)
        record.id = id
        userData.delete(record, callback)
    }
}
