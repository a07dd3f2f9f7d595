package ae.gov.telvetro.mdubai.microapps.flightinfo.listeners

import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfo

/**
 * Opens the details of a flight tapped in a list.
 */
interface FlightInfoDetailsListener {
    fun openFlightDetails(flightInfo: FlightInfo)
}
