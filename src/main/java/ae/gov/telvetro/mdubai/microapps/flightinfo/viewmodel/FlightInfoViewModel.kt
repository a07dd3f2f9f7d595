/*
 * Backs the flight information screens. It loads the user's watch list, then fetches either
 * departures or arrivals for a date, or the live status of watched flights, and publishes the
 * results through LiveData streams. Each stream is created lazily by its getter, and every write
 * goes through a safe call, so a value set before the screen asks for that stream is skipped.
 * Loading starts with loadFlightsForDate, which prunes old watch entries and passes a list and an
 * id-keyed map to handleFlightResults. There, kind 2 picks the watched-flights path and any other
 * kind picks a dated flight list.
 */
package ae.gov.telvetro.mdubai.microapps.flightinfo.viewmodel

import ae.gov.telvetro.analytics.Analytics
import ae.gov.telvetro.mdubai.appbase.core.session.SessionInfo
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.microapps.flightinfo.business.FlightInfoBusiness
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.Arrivals
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.Departures
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfo
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfoModel
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfoRequest
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfoResult
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightStatusResponse
import ae.gov.telvetro.mpay.util.PreferenceUtils
import ae.gov.telvetro.network.api.ApiResponse
import ae.gov.telvetro.network.api.NetworkError
import ae.gov.telvetro.network.api.ResponseCallback
import ae.gov.telvetro.utils.DateUtil

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.util.Log

import java.util.Calendar
import java.util.Date

class FlightInfoViewModel : ViewModel() {

    /**
     * One business instance serves every network call; its callbacks write back into the streams
     * below.
     */
    private val business = FlightInfoBusiness()

    private var flightInfoModel: MutableLiveData<FlightInfoModel>? = null
    private var loading: MutableLiveData<Boolean>? = null
    private var searchResults: MutableLiveData<List<FlightInfo>>? = null
    private var filteredFlights: MutableLiveData<List<FlightInfo>>? = null
    private var flightIndex: MutableLiveData<Int>? = null
    /**
     * Maps published here use fixed integer keys: 0 holds the flight list, 1 the filtered list and
     * 2 the watch list map keyed by entry id.
     */
    private var watchListData: MutableLiveData<HashMap<Int, Any>>? = null
    /**
     * Toggle results use key 0 for a success flag, 1 for the deleted watch entry id and 2 for the
     * position passed to updateWatchStatus.
     */
    private var watchToggleData: MutableLiveData<HashMap<Int, Any>>? = null

    /**
     * Same lazy pattern as the functions below, but as a property; repeated reads return the same
     * instance, so earlier observers keep receiving results.
     */
    val watchToggleResult: LiveData<HashMap<Int, Any>>
        get() {
            if (watchToggleData == null) {
                watchToggleData = MutableLiveData()
            }
            return watchToggleData as MutableLiveData<HashMap<Int, Any>>
        }

    fun filteredFlights(): LiveData<List<FlightInfo>> {
        if (filteredFlights == null) {
            filteredFlights = MutableLiveData()
        }
        return filteredFlights as MutableLiveData<List<FlightInfo>>
    }

    fun watchListResult(): LiveData<HashMap<Int, Any>> {
        if (watchListData == null) {
            watchListData = MutableLiveData()
        }
        return watchListData as MutableLiveData<HashMap<Int, Any>>
    }


    fun flightIndex(): LiveData<Int> {
        if (flightIndex == null) {
            flightIndex = MutableLiveData()
        }
        return flightIndex as MutableLiveData<Int>
    }

    fun flightInfoModel(): LiveData<FlightInfoModel> {
        if (flightInfoModel == null) {
            flightInfoModel = MutableLiveData()
        }
        return flightInfoModel as MutableLiveData<FlightInfoModel>
    }

    fun loading(): LiveData<Boolean> {
        if (loading == null) {
            loading = MutableLiveData()
        }
        return loading as MutableLiveData<Boolean>
    }

    fun searchResults(): LiveData<List<FlightInfo>> {
        if (searchResults == null) {
            searchResults = MutableLiveData()
        }
        return searchResults as MutableLiveData<List<FlightInfo>>
    }

    /**
     * Kind 0 is logged as Departure and 1 as Arrival; any other kind logs the search text after an
     * empty prefix. The search runs synchronously and uses setValue, so it must be called on the
     * main thread.
     */
    fun searchFlights(searchText: String, kind: Int, allFlights: List<FlightInfo>) {
        val typeName = if (kind == 0) "Departure" else if (kind == 1) "Arrival" else ""
        Analytics.logEvent("flight_info_searched", SessionInfo.getUserType(), SessionInfo.getUserId(), "None", "$typeName $searchText")
        val list = business.search(allFlights, searchText)
        searchResults?.value = list

    }

    /**
     * The watch list is always fetched first so flights can be marked as watched. If that request
     * fails, the flight load still goes ahead with an empty list and map.
     */
    fun loadFlightsForDate(kind: Int, cal: Calendar) {
        loading?.value = true
        val watchListMap = HashMap<Int, FlightInfoRequest>()
        val watchList = ArrayList<FlightInfoRequest>()
        business.getWatchList(object : ResponseCallback<Any> {
            override fun onSuccess(response: ApiResponse<Any>) {
                // Each stored item carries a FlightInfoRequest as its value; the item id is copied
                // onto it so the entry can be matched and deleted later.
                val userData = response.getBody() as List<UserData>
                for (ud in userData) {
                    val fir = ud.getValue() as FlightInfoRequest
                    fir.setId(ud.getId())
                    watchList.add(fir)
                }
                for (fir in watchList) {
                    // Uses the same pattern addToWatchList saves with; a null date skips the age
                    // check and keeps the entry.
                    val date = PreferenceUtils.parseDate(fir.getScheduledDate(), "yyyy-MM-dd HH:mm:ss")
                    val dateBefore2Days = Calendar.getInstance()
                    dateBefore2Days.add(Calendar.DATE, -1)
                    // entries scheduled more than a day ago are removed from the watch list
                    if (date != null && dateBefore2Days.time.after(date)) {
                        // Deletion is fire-and-forget with empty callbacks; the entry stays in
                        // watchList but is left out of watchListMap.
                        business.deleteWatchListItem(fir.getId(), object : ResponseCallback<String> {
                            override fun onSuccess(response: ApiResponse<String>) {

                            }

                            override fun onFailure(error: NetworkError) {

                            }
                        })
                    } else {
                        watchListMap[fir.getId()] = fir
                    }
                }
                // Runs inside the watch list callback, so flights are requested only after the
                // watch entries are known.
                handleFlightResults(kind, cal, watchList, watchListMap)
            }

            override fun onFailure(error: NetworkError) {
                handleFlightResults(kind, cal, watchList, watchListMap)
            }
        })
    }

    fun handleFlightResults(
        type: Int,
        cal: Calendar,
        watchList: List<FlightInfoRequest>,
        watchListMap: HashMap<Int, FlightInfoRequest>
    ) {
        // Type 2 skips the dated request and shows only watched flights; other types pass cal and
        // type to getFlights.
        if (type != 2) {
            loading?.value = true
            business.getFlights(cal, type, object : ResponseCallback<FlightInfoResult> {
                override fun onSuccess(response: ApiResponse<FlightInfoResult>) {
                    val flightResponse = response.getBody() as FlightInfoResult
                    var data: List<FlightInfo>? = null
                    // Departures win when both responses are present; if neither is, data stays
                    // null, the model gets an empty flight list and no nearest index is set.
                    if (flightResponse.getDeparturesResponse() != null) {
                        val departures = flightResponse.getDeparturesResponse() as Departures
                        data = departures.getFlights()
                    } else if (flightResponse.getArrivalsResponse() != null) {
                        val arrivals = flightResponse.getArrivalsResponse() as Arrivals
                        data = arrivals.getFlights()
                    }
                    val model = FlightInfoModel()
                    model.setFlights(filterFlights(data, watchListMap, type))
                    model.setWatchList(watchList)
                    model.setWatchListMap(watchListMap)
                    if (data != null && data.isNotEmpty()) {
                        // getNearestFlightIndex sorts data in place by scheduled time before
                        // picking the index.
                        model.setNearestFlightIndex(getNearestFlightIndex(data as ArrayList<FlightInfo>))
                    }
                    flightInfoModel?.value = model
                    loading?.value = false
                }

                // No model is published on failure, so observers keep the previous one.
                override fun onFailure(error: NetworkError) {
                    loading?.value = false
                }
            })
        } else {
            loadWatchedFlights(watchListMap, ArrayList(), watchList)
        }
    }

    /**
     * flights arrives empty from handleFlightResults and gets at most one flight added here.
     */
    private fun loadWatchedFlights(
        watchListMap: HashMap<Int, FlightInfoRequest>,
        flights: ArrayList<FlightInfo>,
        watchList: List<FlightInfoRequest>
    ) {
        // With nothing watched, an all-empty result is published so the screen can clear; loading
        // is posted rather than set.
        if (watchListMap.isEmpty()) {
            val map = HashMap<Int, Any>()
            map[0] = flights
            map[1] = ArrayList<FlightInfo>()
            map[2] = HashMap<Int, FlightInfoRequest>()
            watchListData?.value = map

            loading?.postValue(false)
        } else {
            business.getFlightStatus(watchListMap, object : ResponseCallback<FlightInfoResult> {
                override fun onSuccess(response: ApiResponse<FlightInfoResult>) {
                    val res = response.getBody() as FlightInfoResult
                    val status = res.getFlightStatusResponse() as FlightStatusResponse
                    val list = status.getFlights() as List<FlightInfo>
                    // Only one flight from the status response is kept, and findWatchedFlight
                    // needs a non-empty list, hence the size check.
                    if (list.size > 0) {
                        flights.add(findWatchedFlight(list, watchList))
                    }
                    val filtered = business.filter(flights, 2, true, true)
                    // An empty status list publishes nothing and only clears the loading flag.
                    if (list.size != 0) {
                        val map = HashMap<Int, Any>()
                        map[0] = flights
                        map[1] = filtered
                        map[2] = watchListMap
                        watchListData?.value = map
                    }
                    loading?.value = false
                }

                override fun onFailure(error: NetworkError) {
                    loading?.value = false

                }
            })
        }
    }

    private fun updateWatchStatus(flightId: Int, position: Int) {
        loading?.value = true
        // On success the toggle result carries the id and the position unchanged; on failure
        // nothing is published.
        business.deleteWatchListItem(flightId, object : ResponseCallback<String> {
            override fun onSuccess(response: ApiResponse<String>?) {
                loading?.value = false
                val map = HashMap<Int, Any>()
                map[0] = true
                map[1] = flightId
                map[2] = position
                watchToggleData?.value = map
            }

            override fun onFailure(error: NetworkError?) {
                loading?.value = false
            }
        })
    }

    /**
     * Walks the watch list in order and returns the first flight whose number matches and whose
     * scheduled Date equals the stored date to the millisecond. Example: entries A then B, both
     * with matching flights, return A's flight. If nothing matches, the first flight is returned,
     * so flights must not be empty.
     */
    private fun findWatchedFlight(
        flights: List<FlightInfo>,
        watchList: List<FlightInfoRequest>
    ): FlightInfo {
        watchList.let {
            for (firx in watchList) {
                val watchedDate = PreferenceUtils.parseDate(firx.getScheduledDate(), "yyyy-MM-dd HH:mm:ss")
                for (f in flights) {
                    if (f.getFlightNumber() == firx.getFlightNumber()) {
                        Log.i("WatchListModel", firx.getScheduledDate())
                        Log.i("FlightInfo", "" + f.getScheduled())
                        if (f.getScheduled() == watchedDate) {
                            return f
                        }
                    }
                }
            }
            return flights[0]
        }

    }

    /**
     * The date string is written with the same pattern that loadFlightsForDate parses and
     * filterFlights compares against, so all three must stay in step. The Int body of the response
     * is posted to flightIndex.
     */
    fun addToWatchList(flightNumber: String, scheduled: Date) {
        loading?.value = true
        val request = FlightInfoRequest()
        request.setFlightNumber(flightNumber)
        request.setTitle("Flight Info")
        request.setDescription("Flight Info")
        request.setScheduledDate(PreferenceUtils.formatDate(scheduled, "yyyy-MM-dd HH:mm:ss"))
        business.addToWatchList(request, object : ResponseCallback<Int> {
            override fun onSuccess(response: ApiResponse<Int>?) {
                loading?.value = false
                flightIndex?.postValue(response?.getBody())
            }

            override fun onFailure(error: NetworkError?) {
                loading?.value = false
            }
        })
    }

    /**
     * Uses postValue throughout, so it may be called off the main thread; values reach observers
     * later, on the main thread. Success posts -1 to flightIndex.
     */
    fun removeFromWatchList(id: Int?) {
        loading?.postValue(true)
        business.deleteWatchListItem(id, object : ResponseCallback<String> {
            override fun onSuccess(response: ApiResponse<String>) {
                flightIndex?.postValue(-1)
                loading?.postValue(false)
            }

            override fun onFailure(error: NetworkError) {
                loading?.postValue(false)
            }
        })
    }

    /**
     * Re-runs filterFlights on an already loaded list, for example after the watch map changes,
     * and publishes to filteredFlights.
     */
    fun updateFlightList(
        allFlights: List<FlightInfo>,
        watchListMap: HashMap<Int, FlightInfoRequest>,
        type: Int
    ) {
        filteredFlights?.value = filterFlights(allFlights, watchListMap, type)
    }

    /**
     * Matches on flight number only and takes the first hit in HashMap iteration order; the
     * scheduled date is not checked. If nothing matches, id stays -1 and that value is still sent
     * for deletion.
     */
    fun toggleWatchFlight(
        flightInfo: FlightInfo,
        watchListMap: HashMap<Int, FlightInfoRequest>,
        type: Int
    ) {
        var id = -1
        val flightNumber = flightInfo.getFlightNumber()
        for (key in watchListMap.keys) {
            val fir = watchListMap[key]
            if (flightNumber == fir?.getFlightNumber()) {
                id = key
                break
            }
        }
        updateWatchStatus(id, type)
    }

    /**
     * Marks each flight that has a watch entry with the same number and the same scheduled time,
     * formatted to the stored string, by setting its entry and id on the flight object itself.
     * Type 2 keeps only marked flights; any other type keeps all. Example: three flights with one
     * watched give three results for type 0 but one for type 2. A null list gives an empty result.
     */
    private fun filterFlights(
        flights: List<FlightInfo>?,
        watchListMap: HashMap<Int, FlightInfoRequest>,
        type: Int
    ): List<FlightInfo> {
        val result = ArrayList<FlightInfo>()
        flights?.let {
            for (f in flights) {
                for ((key, fir) in watchListMap) {
                    if (f.getFlightNumber() == fir.getFlightNumber() && DateUtil.formatDate(f.getScheduled(), "yyyy-MM-dd HH:mm:ss") == fir.getScheduledDate()) {
                        f.setWatchListEntry(fir)
                        f.setWatchListId(key)
                        if (type == 2) {
                            result.add(f)
                        }
                        // Stops at the first matching entry, so a flight is tied to at most one
                        // watch entry.
                        break
                    }
                }
                if (type != 2) {
                    result.add(f)
                }
            }
        }
        return result
    }

    /**
     * Sorts the passed list in place, ascending by scheduled time, then returns the position of
     * the nearest flight in that sorted order. Example: flights at 09:00, 12:00 and 18:00 with the
     * time now at 13:00 give index 2; at 19:00 none is upcoming and index 0 is returned.
     */
    fun getNearestFlightIndex(flightList: ArrayList<FlightInfo>): Int {
        if (flightList.size > 1) {
            flightList.sortWith(Comparator { o1: FlightInfo, o2: FlightInfo -> compareValues(getScheduled(o1), getScheduled(o2)) })
        }
        val nearestFlight = findNearestFlight(flightList)
        return flightList.indexOf(nearestFlight)
    }

    /**
     * finds the first flight scheduled now or later
     * returns that flight, or the first flight of the list if none is upcoming
     */
    fun findNearestFlight(list: ArrayList<FlightInfo>): FlightInfo {
        val now = Date()
        for (flightDetail in list) {
            if (flightDetail.getScheduled().compareTo(now) >= 0) {
                return flightDetail
            }
        }
        // Needs ascending order for the first hit to be the earliest upcoming flight; an empty
        // list throws here.
        return list[0]
    }

    fun getScheduled(f: FlightInfo): Date {
        return f.getScheduled()
    }

    /**
     * Nulling the fields turns writes from callbacks that finish later into no-ops, since every
     * write goes through a safe call.
     */
    override fun onCleared() {
        super.onCleared()
        flightInfoModel = null
        loading = null
        searchResults = null
        watchListData = null
        flightIndex = null
        watchToggleData = null
    }

    /**
     * Clears the last add or remove result; observers receive null.
     */
    fun resetFlightIndex() {
        flightIndex?.postValue(null)
    }

}
