/*
 * Loads and caches each tab's flights and publishes them through LiveData. A load reads the watch
 * list records first, then asks for the day's list or each watched flight's status, and marks the
 * flights that are watched. Loaded lists are kept per tab in loadedFlights and loadedDays, and
 * postFlights filters them by searchTextMutable before posting. Adding or removing a watched
 * flight changes the FlightInfo object in place and updates watchListFlightsMutable. Every update
 * uses setValue, which LiveData allows only on the main thread.
 */
package ae.gov.telvetro.mdubai.microapps.flightinfo.viewmodel

import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.microapps.flightinfo.business.FlightInfoBusiness
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.AddDeleteWatchListModel
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfo
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfoModel
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfoResponse
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.WatchListModel
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.DateUtil
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.Status

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The flight information screen's state, shared by its three tabs (0 departures, 1 arrivals,
 * 2 the watch list): the search text, the chosen day, the user's watch list and each tab's
 * flights, which the search text filters by flight number, airline or city.
 */
class FlightInfoVM(serviceId: Int) : ViewModel() {

    /**
     * The view model takes a constructor argument, so the provider needs this factory; it returns
     * a FlightInfoVM whatever class is asked for.
     */
    class FlightInfoVMFactory(private val serviceId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FlightInfoVM(serviceId) as T
    }

    /**
     * Its requests are cancelled in onCleared.
     */
    private val business = FlightInfoBusiness(serviceId)

    /**
     * Setting this value does not re-filter by itself; filterFlightList or a load must follow.
     */
    val searchTextMutable = MutableLiveData<String>()
    val selectedCalendarMutable = MutableLiveData<Calendar>()
    /**
     * Keyed by the user data record id, which is also the id deleteFlight needs.
     */
    val watchListFlightsMutable = MutableLiveData<HashMap<Int, WatchListModel>>()
    /**
     * One stream serves all three tabs, so observers must check the flightType in each value.
     */
    val flightInfoModelMutable = MutableLiveData<SdgResponseModel<FlightInfoModel>>()
    val addDeleteWatchListMutable = MutableLiveData<SdgResponseModel<AddDeleteWatchListModel>>()

    /** Each tab's flights as loaded, before the search text filters them. */
    private val loadedFlights = HashMap<Int, ArrayList<FlightInfo>>()
    /**
     * Holds the day each tab was loaded for, as "yyyy-MM-dd", and "" for the watch list.
     */
    private val loadedDays = HashMap<Int, String>()

    /**
     * Shows the tab's flights: those already loaded for the day unless forceRefresh, else the
     * watch list is read first and the flights are loaded beside it.
     */
    fun loadWatchListFlights(flightType: Int, calendar: Calendar, forceRefresh: Boolean) {
        // Reuses the cache only when the same tab was loaded for the same day. Choosing another
        // day makes dayOf differ, so the tab reloads.
        if (!forceRefresh && loadedFlights[flightType] != null && loadedDays[flightType] == dayOf(flightType, calendar)) {
            postFlights(flightType, true)
            return
        }
        flightInfoModelMutable.value = SdgResponseModel.loading(null)
        business.loadWatchListFlights(object : SDGResponseCallback<MutableList<UserData<WatchListModel>>> {
            override fun onResponse(response: SDGResponse<MutableList<UserData<WatchListModel>>>) {
                val map = HashMap<Int, WatchListModel>()
                // Records without a body are skipped, and the record id is copied into the model
                // so the flight can later be deleted by it.
                response.body()?.forEach { record ->
                    record.body?.let {
                        it.id = record.id
                        map[record.id] = it
                    }
                }
                watchListFlightsMutable.value = map
                // loadFlight posts loading again before its own request.
                loadFlight(flightType, calendar, map)
            }

            // No record yet (or a guest): nothing is watched.
            override fun onFailure(error: SDGResponseError) {
                // A failed read counts as an empty watch list, and the flights are still loaded.
                watchListFlightsMutable.value = HashMap()
                loadFlight(flightType, calendar, HashMap())
            }
        })
    }

    /**
     * Loads the departures or arrivals of the day, or the current status of the watched flights.
     */
    fun loadFlight(flightType: Int, calendar: Calendar, watchList: HashMap<Int, WatchListModel>?) {
        val watched = watchList ?: HashMap()
        flightInfoModelMutable.value = SdgResponseModel.loading(null)
        // The watch list tab ignores the calendar.
        if (flightType == 2) {
            loadWatchedFlights(watched)
            return
        }
        business.getFlights(flightType, calendar, object : SDGResponseCallback<FlightInfoResponse> {
            override fun onResponse(response: SDGResponse<FlightInfoResponse>) {
                // Copied into a mutable list, which stays empty when the body or its flights are
                // missing.
                val flights = ArrayList(response.body()?.flights ?: emptyList())
                for (flight in flights) {
                    markWatched(flight, watched)
                }
                // Ascending order is what postFlights relies on to find the first flight not yet
                // gone.
                flights.sortBy { it.scheduled }
                loadedFlights[flightType] = flights
                // The day is recorded only on success, so a failed load is not treated as cached.
                loadedDays[flightType] = dayOf(flightType, calendar)
                postFlights(flightType, true)
            }

            override fun onFailure(error: SDGResponseError) {
                postError(flightInfoModelMutable, error)
            }
        })
    }

    /**
     * Each watched flight's status, asked by its number; the flight of the watched time is kept.
     */
    private fun loadWatchedFlights(watched: HashMap<Int, WatchListModel>) {
        val flights = ArrayList<FlightInfo>()
        if (watched.isEmpty()) {
            // With nothing watched, an empty list is posted at once, with no jump.
            loadedFlights[2] = flights
            postFlights(2, false)
            return
        }
        // Answers can arrive in any order; the list is posted once, when the count of answers,
        // whether successes or failures, reaches the number of watched flights.
        var answers = 0
        for ((id, model) in watched) {
            business.getFlightStatus(model.flightNumber ?: "", object : SDGResponseCallback<FlightInfoResponse> {
                override fun onResponse(response: SDGResponse<FlightInfoResponse>) {
                    // The status call may return several flights of that number, so only the one
                    // whose scheduled time equals the saved one is kept. If none matches, the
                    // flight is left out.
                    response.body()?.flights?.firstOrNull { isWatched(it, model) }?.let {
                        it.watchListModel = model
                        it.watchListId = id
                        flights.add(it)
                    }
                    done()
                }

                override fun onFailure(error: SDGResponseError) {
                    done()
                }

                fun done() {
                    answers++
                    if (answers == watched.size) {
                        // Sorted only after every answer is in, since the answers arrive out of
                        // order.
                        flights.sortBy { it.scheduled }
                        loadedFlights[2] = flights
                        postFlights(2, false)
                    }
                }
            })
        }
    }

    /**
     * The filter itself reads searchTextMutable, not this argument, which only decides whether to
     * jump to the current time.
     */
    fun filterFlightList(searchText: String, flightType: Int) {
        if (loadedFlights[flightType] != null) {
            postFlights(flightType, searchText.isEmpty())
        }
    }

    fun addFlightToWatchList(flightInfo: FlightInfo, position: Int, flightType: Int) {
        // Saves the scheduled time in SCHEDULED_FORMAT, the same string isWatched compares, so
        // later loads recognise this flight.
        val model = WatchListModel(flightInfo.flightNumber, DateUtil.formatDate(flightInfo.scheduled, FlightInfoBusiness.SCHEDULED_FORMAT))
        addDeleteWatchListMutable.value = SdgResponseModel.loading(null)
        business.addFlight(model, object : SDGResponseCallback<Int> {
            override fun onResponse(response: SDGResponse<Int>) {
                model.id = response.body()
                flightInfo.watchListModel = model
                flightInfo.watchListId = model.id
                val map = watchListFlightsMutable.value ?: HashMap()
                // A null id from the service leaves the map unchanged, although the flight is
                // still marked as watched.
                model.id?.let { map[it] = model }
                // Setting the value again, on the same map object, is what notifies observers.
                watchListFlightsMutable.value = map
                addDeleteWatchListMutable.value = SdgResponseModel(Status.SUCCESS, AddDeleteWatchListModel(true, position, flightInfo), null, response.code(), null)
            }

            override fun onFailure(error: SDGResponseError) {
                postError(addDeleteWatchListMutable, error)
            }
        })
    }

    fun deleteFlightFromWatchList(flightInfo: FlightInfo, position: Int, flightType: Int) {
        // Takes the id from watchListId, or else from the watched model.
        val id = flightInfo.watchListId ?: flightInfo.watchListModel?.id
        addDeleteWatchListMutable.value = SdgResponseModel.loading(null)
        business.deleteFlight(id, object : SDGResponseCallback<String> {
            override fun onResponse(response: SDGResponse<String>) {
                flightInfo.watchListModel = null
                flightInfo.watchListId = null
                watchListFlightsMutable.value?.remove(id)
                // The map was changed in place, so it is set again to notify observers.
                watchListFlightsMutable.value = watchListFlightsMutable.value
                // Drops the flight from the watch list tab's cache without reloading it.
                loadedFlights[2]?.remove(flightInfo)
                addDeleteWatchListMutable.value = SdgResponseModel(Status.SUCCESS, AddDeleteWatchListModel(false, position, flightInfo), null, response.code(), null)
            }

            override fun onFailure(error: SDGResponseError) {
                postError(addDeleteWatchListMutable, error)
            }
        })
    }

    /**
     * Forgets the loaded flights, so that the tabs load them again.
     */
    fun clear() {
        // The watch list map is kept, but the next load of any tab misses the cache and reads the
        // records again.
        loadedFlights.clear()
        loadedDays.clear()
    }

    override fun onCleared() {
        super.onCleared()
        business.cancelAllRequest()
    }

    /**
     * Posts a new list (the tab's own list is handed to the adapter, which empties it on the next
     * load) of the flights that match the search text, with the first one not yet gone.
     */
    private fun postFlights(flightType: Int, jumpToNow: Boolean) {
        // A null search text becomes empty, which shows every flight.
        val text = searchTextMutable.value?.trim()?.lowercase(Locale.ENGLISH) ?: ""
        // Always a new list, because the adapter empties the one it receives; the cached list must
        // never be handed out.
        val shown = ArrayList(loadedFlights[flightType]?.filter { text.isEmpty() || matches(it, text) } ?: emptyList())
        var jump = 0
        if (jumpToNow) {
            val now = Date()
            // Example: flights at 08:00, 10:00 and 12:00 with the time now 11:00 give index 2. If
            // every flight is in the past, indexOfFirst returns -1, which becomes 0.
            jump = shown.indexOfFirst { !it.scheduled.before(now) }.coerceAtLeast(0)
        }
        flightInfoModelMutable.value = SdgResponseModel(Status.SUCCESS, FlightInfoModel(flightType, shown, jump), null, 200, null)
    }

    private fun matches(flight: FlightInfo, text: String): Boolean {
        return listOf(flight.flightNumber, flight.airlineName, flight.originName, flight.destinationName)
            .any { it?.lowercase(Locale.ENGLISH)?.replace(" ", "")?.contains(text.replace(" ", "")) == true }
    }

    private fun markWatched(flight: FlightInfo, watched: HashMap<Int, WatchListModel>) {
        // The first matching entry wins, and HashMap iteration order is unspecified.
        for ((id, model) in watched) {
            if (isWatched(flight, model)) {
                flight.watchListModel = model
                flight.watchListId = id
                return
            }
        }
    }

    private fun isWatched(flight: FlightInfo, model: WatchListModel): Boolean {
        // The number is compared ignoring case; the time must equal the saved string exactly.
        return flight.flightNumber.equals(model.flightNumber, true)
                && DateUtil.formatDate(flight.scheduled, FlightInfoBusiness.SCHEDULED_FORMAT) == model.scheduled
    }

    private fun dayOf(flightType: Int, calendar: Calendar): String {
        // A constant key for the watch list, so a change of day never invalidates its cache.
        return if (flightType == 2) "" else DateUtil.formatDate(calendar.time, "yyyy-MM-dd")
    }

    private fun <T> postError(data: MutableLiveData<SdgResponseModel<T>>, error: SDGResponseError) {
        // Publishes no data, with the error's message and code.
        data.value = SdgResponseModel(Status.ERROR, null, error.errorMessage, error.code(), error)
    }
}
