package ae.gov.telvetro.mdubai.microapps.flightinfo.model

import com.google.gson.annotations.SerializedName

/**
 * An answer of the airport's flight information service: departures or arrivals in a time range,
 * or the flights of one number; only the part asked for is present.
 */
data class FlightInfoResponse(
    @SerializedName("GetDeparturesDateTimeRangeResponse")
    var getDeparturesDateTimeRangeResponse: GetDeparturesDateTimeRangeResponse? = null,
    @SerializedName("GetArrivalsDateTimeRangeResponse")
    var getArrivalsDateTimeRangeResponse: GetArrivalsDateTimeRangeResponse? = null,
    @SerializedName("GetFlightStatusByNumberResponse")
    var getFlightStatusByNumberResponse: GetFlightStatusByNumberResponse? = null
) {
    /**
     * The flights of whichever part is present.
     */
    val flights: List<FlightInfo>
        get() = getDeparturesDateTimeRangeResponse?.flights
            ?: getArrivalsDateTimeRangeResponse?.flights
            ?: getFlightStatusByNumberResponse?.flights
            ?: emptyList()
}

data class GetArrivalsDateTimeRangeResponse(
    @SerializedName("Arrivals24hrsDTRange")
    var flights: List<FlightInfo>? = null
)
