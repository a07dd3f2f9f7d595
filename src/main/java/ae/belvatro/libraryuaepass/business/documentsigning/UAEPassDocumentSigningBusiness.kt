/*
 * Wraps the document-signing calls. The constructor points an HTTP client carrying the client id
 * and secret at the base URL for the environment and Constants.serverType. uploadFileForSigning
 * sends the parameters and the file in one multipart call, and downloadDocument fetches document
 * bytes with an access token. Results come back through the supplied callbacks, not return values.
 */
package ae.belvatro.libraryuaepass.business.documentsigning

import ae.belvatro.libraryuaepass.Constants
import ae.belvatro.libraryuaepass.UAEPassDocumentDownloadCallback
import ae.belvatro.libraryuaepass.business.Environment
import ae.belvatro.libraryuaepass.business.documentsigning.model.DocSignatureProcessModel
import ae.belvatro.libraryuaepass.business.documentsigning.model.DocumentSigningRequestParams
import ae.gov.telvetro.business.AbstractLogicLayer
import ae.gov.telvetro.network.model.SDGResponseCallback

import android.content.Context

import com.google.gson.Gson

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class UAEPassDocumentSigningBusiness(
    environment: Environment,
    clientId: String,
    clientSecret: String
) :
    AbstractLogicLayer() {
    private val detailInterface: UAEPassDocumentSigningInterface

    init {
        var baseURL =  Constants.getBaseURL(environment, Constants.serverType)
            client = UAEPassDocumentSigningHttpClient(baseURL, clientId, clientSecret)
        detailInterface =
            (client as UAEPassDocumentSigningHttpClient).createRequester(
                UAEPassDocumentSigningInterface::class.java
            ) as UAEPassDocumentSigningInterface
    }

    fun uploadFileForSigning(
        headers: Map<String, String>,
        file: File,
        requestJson: DocumentSigningRequestParams,
        callback: SDGResponseCallback<DocSignatureProcessModel>
    ) {
        // The parameters travel as a JSON string in a text/plain part, next to the raw file part.
        val params = Gson().toJson(requestJson)
        val reqBody = RequestBody.create("text/plain".toMediaTypeOrNull(), params)
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // Headers are set on the shared client before the call is enqueued, so that this request
        // carries them.
        for ((key, value) in headers) {
            client!!.addHeader(key, value)
        }
        enqueue(
            detailInterface.createDocSignatureProcess(reqBody, requestFile),
            callback
        )
    }

    fun downloadDocument(context: Context, accessToken: String, documentUrl:String, callback: UAEPassDocumentDownloadCallback) {
        // Creates a new FileDownloadClient for each call; note that the argument order puts
        // documentUrl before accessToken.
        FileDownloadClient().downloadDocument(context, documentUrl, accessToken, object : ByteResponseHandler {
            // Success passes the bytes with a null error, and failure passes null bytes with the
            // message, so callers check the error argument to tell the two cases apart.
            override fun onSuccess(response: ByteArray?) {
                callback.getDocument(response, null)
            }

            override fun onFailure(error: String?) {
                callback.getDocument(null, error)
            }
        })
    }

    companion object{
        private val TAG = UAEPassDocumentSigningBusiness::class.java.name
    }

}
