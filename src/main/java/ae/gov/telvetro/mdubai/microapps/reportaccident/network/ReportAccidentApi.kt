/*
 * Declares the Retrofit endpoints that the repository turns into calls, with each method returning
 * an unexecuted Call typed to the model it expects back. Methods marked @Url take their target
 * address from the caller. The other methods use fixed relative paths that resolve against the
 * client's base URL.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.network

import ae.gov.telvetro.mdubai.microapps.reportaccident.models.DrivingLicense
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.HistoryAccidentVehiclesResponse
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.LockAccidentLocation
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.LookupOptionV2
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.ReportAccidentResponse
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.ReportAccidentVehicle
import ae.gov.belvatro.journeyflow.component.filepicker.models.FileUploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Stops Kotlin from emitting wildcard generics such as Map<String, ? extends Object>, which
 * Retrofit rejects in parameter types.
 */
@JvmSuppressWildcards
interface ReportAccidentApi {
    @POST
    fun lockAccidentLocation(@Url url: String, @Body body: Map<String, String>): Call<LockAccidentLocation>

    @POST
    fun fetchVehicles(@Url url: String, @Body body: Map<String, Any>): Call<List<ReportAccidentVehicle>>

    @GET
    fun fetchLicences(@Url url: String): Call<ArrayList<DrivingLicense>>

    /**
     * The flag is sent as the query string emiratesOnly=true or false, and the Kotlin default
     * applies only to Kotlin callers.
     */
    @GET("5.0.0/api/entity/dp/reportaccident/platecodes")
    fun fetchCodeLookups(@Query("emiratesOnly") emiratesOnly: Boolean = true): Call<List<LookupOptionV2>>

    @POST("5.0.0/api/entity/dp/reportaccident/final/report")
    fun reportAnAccident(@Body body: Map<String, Any>): Call<ReportAccidentResponse>

    /**
     * Sends a multipart body in which the file part carries its own form-data name, while the
     * fileInfo part takes its name from the annotation.
     */
    @Multipart
    @POST("document/5.0.0/upload")
    fun uploadAttachment(
        @Part imageFile: MultipartBody.Part,
        @Part("fileInfo") description: RequestBody
    ): Call<FileUploadResponse>

    @GET("5.0.0/api/entity/dp/reportaccident/history")
    fun fetchAccidentVehiclesHistory(): Call<ArrayList<HistoryAccidentVehiclesResponse>>
}
