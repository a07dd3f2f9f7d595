/*
 * Wraps ReportAccidentApi so that each public method builds one Retrofit call and hands it, with
 * the caller's callback, to the inherited enqueue, and results arrive only through
 * SDGResponseCallback. The init block must run before any call, because it sets the inherited
 * serviceId and client and then creates the api from that client. uploadAttachment is the only
 * method that does local work first: it turns a file Uri into a multipart request, or it fails
 * through the callback.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.network

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.DrivingLicense
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.HistoryAccidentVehiclesResponse
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.LockAccidentLocation
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.LookupOptionV2
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.ReportAccidentResponse
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.ReportAccidentVehicle
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.belvatro.journeyflow.component.filepicker.models.FileUploadResponse
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.Calendar

class ReportAccidentRepository(
    serviceId: String
) : MDubaiLogicLayer() {

    /**
     * This value is appended to BASE_URL to form the client's base, so fixed paths such as
     * 5.0.0/api/... resolve beneath it. The trailing slash stops Retrofit from dropping the last
     * segment.
     */
    val version = "sdg/brinorio/paperless/"
    private var api: ReportAccidentApi

    init {
        this.serviceId = serviceId
        client = AppHttpClient("${MDubaiUrls.BASE_URL}$version")
        // The requester is built from the client configured above
        api = client.createRequester(ReportAccidentApi::class.java)
    }

    fun lockAccidentLocation(
        body: Map<String, String>,
        callback: SDGResponseCallback<LockAccidentLocation>
    ) {
        enqueue(api.lockAccidentLocation(MDubaiUrls.LOCATION_NEW, body), callback)
    }

    fun fetchVehicles(
        body: Map<String, Any>,
        callback: SDGResponseCallback<List<ReportAccidentVehicle>>
    ) {
        enqueue(api.fetchVehicles(MDubaiUrls.MPARKING_NEW, body), callback)
    }

    fun fetchLicences(
        callback: SDGResponseCallback<ArrayList<DrivingLicense>>
    ) {
        enqueue(api.fetchLicences(MDubaiUrls.LICENSES_NEW), callback)
    }

    fun fetchCodeLookups(
        callback: SDGResponseCallback<List<LookupOptionV2>>,
        emiratesOnly: Boolean = true
    ) {
        enqueue(api.fetchCodeLookups(emiratesOnly = emiratesOnly), callback)
    }

    fun reportAnAccident(
        body: Map<String, Any>,
        callback: SDGResponseCallback<ReportAccidentResponse>
    ) {
        enqueue(api.reportAnAccident(body), callback)
    }

    fun uploadAttachment(uri: Uri, callback: SDGResponseCallback<FileUploadResponse>) {
        // The elvis operator binds looser than +, so when there is no last segment the whole
        // fallback applies and gives a name like fileName<millis>.jpg.
        val fileName: String = uri.lastPathSegment ?: "fileName" + Calendar.getInstance().timeInMillis + ".jpg"
        val file = File(uri.path)

        // If the file is missing (a content URI, or a file since removed), nothing is enqueued and
        // the callback's onFailure is called at once.
        if (file.exists()) {
            val mediaType = "image/*"
            val requestFile = file.asRequestBody((if (mediaType.startsWith("image/")) "image/jpeg" else mediaType).toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("file", fileName, requestFile)
            // The fileInfo part is an empty JSON object typed as multipart/form-data.
            val description = "{}".toRequestBody(MultipartBody.FORM)

            enqueue(api.uploadAttachment(body, description), callback)
        } else {
            callback.onFailure(SDGResponseError(IllegalArgumentException("No local file at $uri")))
        }
    }

    fun fetchAccidentVehiclesHistory(
        callback: SDGResponseCallback<ArrayList<HistoryAccidentVehiclesResponse>>
    ) {
        enqueue(api.fetchAccidentVehiclesHistory(), callback)
    }
}
