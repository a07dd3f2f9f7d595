/*
 * Declares the Retrofit endpoints for fine searches, plate lookups, radar images, and starting and
 * closing wallet payments. Each method only builds a Call, and the repository enqueues it. Fixed
 * paths are resolved against the client's base URL. The overloads marked @Url take an address from
 * the caller, and a full address replaces the base.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.network

import ae.gov.telvetro.mdubai.microapps.dpfines.models.DPLookup
import ae.gov.telvetro.mdubai.microapps.dpfines.models.InquiryCodesRequest
import ae.gov.telvetro.mdubai.microapps.dpfines.models.PlateSourceResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.models.RadarImageResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.models.SearchFineResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.models.WalletPaymentResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface DPFinesApi {
    @POST("dubaipolice/fines/5.0.0/search")
    fun searchFine(@Body body: Map<String, String>): Call<SearchFineResponse>

    /**
     * Has no fixed path, so the caller must pass the address. The reply stays an unparsed
     * ResponseBody.
     */
    @POST
    fun searchFineBulk(
        @Url url: String,
        @Body body: InquiryCodesRequest
    ): Call<ResponseBody>

    @POST("dubaipolice/fines/inquery/5.0.0/getdetails")
    fun searchTCFine(@Body body: Map<String, String>): Call<SearchFineResponse>

    @GET("dubaipolice/lookup/5.0.0/platesources")
    fun fetchPlateSources(): Call<PlateSourceResponse>

    @POST("sdg/brinorio/paperless/5.0.0/api/service/payment")
    fun initWalletPayment(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<WalletPaymentResponse>

    @POST
    fun initWalletPayment(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Call<WalletPaymentResponse>

    /**
     * Posts to the same path as initWalletPayment, so only the body tells starting and closing
     * apart. The reply is typed as String.
     */
    @POST("sdg/brinorio/paperless/5.0.0/api/service/payment")
    fun closeWalletPayment(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<String>

    @POST
    fun closeWalletPayment(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Call<String>

    @GET("sdg/brinorio/paperless/5.0.0/api/entity/dp/trafficfines/platecodes/lookup")
    fun fetchDPLookups(): Call<List<DPLookup>>

    /**
     * With encoded = true, the ticket number goes into the path without URL-encoding. A Long only
     * renders as digits and an optional minus sign.
     */
    @GET("dubaipolice/fines/5.0.0/radar/images/{ticketNo}")
    fun getRadarImage(@Path("ticketNo", encoded = true) id: Long): Call<RadarImageResponse>

}
