package ae.gov.telvetro.mdubai.microapps.flightinfo.listeners

/**
 * A tab of the flight information screen that the screen can ask to load its flights again.
 */
interface FlightInfoCommunicator {
    fun refreshTab()
}
