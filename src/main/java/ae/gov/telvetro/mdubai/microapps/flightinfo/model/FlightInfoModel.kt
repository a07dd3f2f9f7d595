package ae.gov.telvetro.mdubai.microapps.flightinfo.model

/**
 * The flights of one tab (0 departures, 1 arrivals, 2 the watch list) and the row to scroll to:
 * the first flight not yet scheduled, on a day's list.
 */
data class FlightInfoModel(
    var flightType: Int = 0,
    var allFlightList: ArrayList<FlightInfo> = ArrayList(),
    var jumpCurrentTimePosition: Int = 0
)
