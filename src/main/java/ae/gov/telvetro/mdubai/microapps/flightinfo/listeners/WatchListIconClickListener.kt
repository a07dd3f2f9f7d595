package ae.gov.telvetro.mdubai.microapps.flightinfo.listeners

import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfo

/**
 * The watch-list icon of a flight row: isAdd is true when the flight is not watched yet.
 */
interface WatchListIconClickListener {
    fun watchListIconClicked(flightInfo: FlightInfo, isAdd: Boolean, position: Int)
}
