/*
 * Each call queues one blocking GET on a thread shared by all instances. The handler hears one
 * outcome, either the body's bytes or an error, and hears it through the main looper.
 */
package ae.belvatro.libraryuaepass.business.documentsigning

import android.content.Context
import android.os.Handler
import android.os.Looper

import okhttp3.OkHttpClient
import okhttp3.Request

import java.io.IOException
import java.util.concurrent.Executors

/**
 * Downloads a document with the signing access token; the handler hears on the main thread.
 */
class FileDownloadClient {

    /**
     * The context is not used by the download.
     */
    fun downloadDocument(context: Context, documentUrl: String, accessToken: String, handler: ByteResponseHandler) {
        executor.execute {
            try {
                val request = Request.Builder().url(documentUrl).header("Authorization", "Bearer $accessToken").build()
                http.newCall(request).execute().use { response ->
                    val bytes = response.body?.bytes()
                    // The body is read before the status is checked; a non-2xx answer reports only
                    // its code, for example The document download answered 404.
                    if (response.isSuccessful) {
                        mainHandler.post { handler.onSuccess(bytes) }
                    } else {
                        mainHandler.post { handler.onFailure("The document download answered " + response.code) }
                    }
                }
            } catch (e: IOException) {
                // A network failure reports its message, or toString when it has none.
                mainHandler.post { handler.onFailure(e.message ?: e.toString()) }
            }
        }
    }

    /**
     * Shared by all instances, so downloads from any FileDownloadClient run one at a time.
     */
    companion object {
        private val http = OkHttpClient()
        private val executor = Executors.newSingleThreadExecutor()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
