/*
 * Declares the Retrofit endpoints for parking data: active tickets, nearest-zone lookup, zone
 * tariff, guest payment initiation, parking plates from a caller-given URL, and transaction
 * history. Each method only builds a Call, and nothing is sent until a caller enqueues it, as
 * ParkingRepository does. Relative paths resolve against whatever base URL the Retrofit instance
 * was created with, so the same interface reaches different hosts depending on how it was built.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.network

import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.activeparking.GetActiveParkingRequest
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.activeparking.GetActiveParkingResponse
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.history.HistoryRequest
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.history.HistoryResponse
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.payment.InitiateGuestUserTxnBaseResponse
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.payment.InitiateGuestUserTxnRequest
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.plates.ParkingPlates
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.tarrif.GetZoneTariffBaseResponse
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.tarrif.GetZoneTariffRequest
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.zones.GetNearestParkingZoneResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ParkingApi {

    @POST("secure/rta/activeticketservices/1.0.0/getAllChannelActiveVP")
    fun getActiveParking(@Body getActiveParkingRequest: GetActiveParkingRequest): Call<GetActiveParkingResponse>
    /**
     * The coordinate string is sent unchanged as the latLang query parameter.
     */
    @GET("sdg/brinorio/paperless/5.0.0/api/entity/rta/mapdetails")
    @Headers("Content-type: application/json")
    fun getNearestParkingZoneWithTime(@Query("latLang") latLang: String): Call<GetNearestParkingZoneResponse>

    @POST("secure/rta/smartservices/1.0.0/getZoneTariff")
    fun getZoneTariff(@Body getZoneTariffRequest: GetZoneTariffRequest): Call<GetZoneTariffBaseResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped.
     */
    @POST("/secure/sdg/brinorio/paperless/5.0.0/api/entity/rta/purchaseticket/initiate")
    fun initiateGuestUserTnx(@Body request: InitiateGuestUserTxnRequest): Call<InitiateGuestUserTxnBaseResponse>

    @GET()
    fun getParkingPlate(@Url url: String): Call<List<ParkingPlates>>

    @POST("secure/rta/smartservices/1.0.0/getTxnHistory")
    fun getParkingHistory(@Body historyRequest: HistoryRequest): Call<HistoryResponse>

}
