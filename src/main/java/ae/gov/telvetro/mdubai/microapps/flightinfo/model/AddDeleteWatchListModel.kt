package ae.gov.telvetro.mdubai.microapps.flightinfo.model

/**
 * The result of adding a flight to, or removing it from, the watch list, with the row it was
 * asked from.
 */
data class AddDeleteWatchListModel(
    var isAdded: Boolean = false,
    var adapterPosition: Int? = null,
    var flightInfo: FlightInfo? = null
)
