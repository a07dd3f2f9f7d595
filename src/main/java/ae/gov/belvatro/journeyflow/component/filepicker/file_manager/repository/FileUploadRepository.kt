/*
 * Each repository is bound to one upload URL and one body format. uploadFile runs the request
 * synchronously on the calling thread and reports only through the callback. requestBody decides
 * between the multipart and the JSON format.
 */
package ae.gov.belvatro.journeyflow.component.filepicker.file_manager.repository

import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.belvatro.journeyflow.business.RequestInterceptor
import ae.gov.belvatro.journeyflow.component.filepicker.interfaces.IFileUploadInfo
import ae.gov.belvatro.journeyflow.component.filepicker.models.FileParams
import ae.gov.belvatro.journeyflow.component.filepicker.models.FileUploadResponse

import android.content.Context
import android.webkit.MimeTypeMap

import com.google.gson.Gson
import com.google.gson.JsonObject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.IOException

/**
 * Sends one picked file to the source's upload URL: as a multipart form (the file as a part named
 * requestParamName, the body params as fields), or else as a JSON object of the body params (the
 * file already in them as Base64). The interceptor's extra headers and the source's headers go
 * with it; the answer is read as a FileUploadResponse.
 */
internal class FileUploadRepository(
    private val interceptor: RequestInterceptor,
    private val baseUrl: String,
    private val isMultiPart: Boolean
) {
    /**
     * Built on first use and reused by every upload through this instance, with the interceptor's
     * HTTP interceptor added when it has one.
     */
    private val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        interceptor.sdgHttpInterceptor?.let { builder.addInterceptor(it) }
        builder.build()
    }

    fun uploadFile(
        context: Context,
        file: IFileUploadInfo,
        body: List<FileParams>,
        headers: List<FileParams>?,
        requestParamName: String,
        callback: SDGResponseCallback<FileUploadResponse>
    ) {
        // Only IOException becomes onFailure, including the one requestBody throws for an
        // unreadable file. Any other exception reaches the caller.
        try {
            val request = Request.Builder().url(baseUrl).post(requestBody(context, file, body, requestParamName))
            interceptor.extraHeaders?.forEach { (key, value) -> request.header(key, value) }
            // header() replaces an earlier value with the same name, so a source header overrides
            // an interceptor extra header of that name. A null value is sent as empty.
            headers?.forEach { request.header(it.key, it.value ?: "") }
            // execute() blocks until the answer arrives, so this must not run on the main thread.
            // use closes the response and its body afterwards.
            client.newCall(request.build()).execute().use { response ->
                val text = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    callback.onResponse(SDGResponse(true, response.code, Gson().fromJson(text, FileUploadResponse::class.java)))
                } else {
                    // The body text of a failed answer is kept as the error message; for example,
                    // a 400 gives code 400 with the server's text.
                    val error = SDGResponseError(response.code, IOException("HTTP " + response.code))
                    error.errorMessage = text
                    callback.onFailure(error)
                }
            }
        } catch (e: IOException) {
            callback.onFailure(SDGResponseError(e))
        }
    }

    private fun requestBody(context: Context, file: IFileUploadInfo, body: List<FileParams>, requestParamName: String): RequestBody {
        if (!isMultiPart) {
            val json = JsonObject()
            // The file itself is not read in this branch. A null param value becomes a JSON null.
            body.forEach { json.addProperty(it.key, it.value) }
            return json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
        val uri = file.file!!
        val resolver = context.contentResolver
        // The type comes from the content resolver, else from the Uri's extension, else it
        // defaults to application/octet-stream.
        val mimeType = resolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
            ?: "application/octet-stream"
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        // The whole file is read into memory before the request is built.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("Cannot read $uri")
        // For example, an image/jpeg file with the upload name scan is sent as scan.jpg. With no
        // known extension, the name is left bare.
        val name = if (extension.isNullOrEmpty()) file.uploadFileName else file.uploadFileName + "." + extension
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        body.forEach { form.addFormDataPart(it.key, it.value ?: "") }
        form.addFormDataPart(requestParamName, name, bytes.toRequestBody(mimeType.toMediaTypeOrNull()))
        return form.build()
    }
}
