/*
 * Declares the Retrofit calls of the flight service, with paths relative to the client's base URL.
 * Each method only builds a Call; FlightInfoBusiness formats the range bounds, adds the access
 * token and enqueues the call.
 */
package ae.gov.telvetro.mdubai.microapps.flightinfo.business

import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfoResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The airport's flight information service, below MDubaiUrls.BASE_URL (beside
 * MDubaiUrls.DAC_FLIGHT_STATUS_URL). Times are "yyyy-MM-dd'T'HH:mm:ss" in Dubai time.
 */
interface FlightInfoApi {

    @GET("dac/flightinfo/5.0.0/departuresdatetimerange")
    fun getDepartures(@Query("startDateTime") start: String, @Query("endDateTime") end: String): Call<FlightInfoResponse>

    @GET("dac/flightinfo/5.0.0/arrivalsdatetimerange")
    fun getArrivals(@Query("startDateTime") start: String, @Query("endDateTime") end: String): Call<FlightInfoResponse>

    /**
     * The number is sent as given; the view model sends an empty string for a watched model
     * without one.
     */
    @GET("dac/flightinfo/5.0.0/flightstatusbynumber")
    fun getFlightStatus(@Query("flightNumber") flightNumber: String): Call<FlightInfoResponse>
}
