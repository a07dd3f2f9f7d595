/*
 * Posts traces as JSON arrays to the logs server through one shared OkHttpClient, and hands
 * failures to OfflineLogsManager. The singleton's sharedContext supplies the app context that both
 * saving and resending need, and url must be set before anything is sent. post(trace) files each
 * failed trace. post() later sends the whole file in one request and removes logs only after a
 * successful reply.
 */
package ae.lordenix.tracing

import ae.lordenix.tracing.utils.OfflineLogsManager
import android.util.Log
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Sends traces to the logs server at url. A trace that can't be sent (no url, no context, or the
 * call fails) is kept in the offline file, which post() sends later (LogWorker calls it).
 */
class SDLogger private constructor() {

    @JvmField
    var sharedContext: SDLoggerContext = SDLoggerContext.Builder().build()

    var url: String? = null

    private val client = OkHttpClient()

    /**
     * A new SDLoggerMeta is built on each read, so device and network details reflect that moment.
     */
    val meta: SDLoggerMeta
        get() = SDLoggerMeta(sharedContext.appContext)

    fun getSharedContext(): SDLoggerContext = sharedContext

    fun setSharedContext(sharedContext: SDLoggerContext) {
        this.sharedContext = sharedContext
    }

    fun post(trace: ITrace) {
        val json = Gson().toJson(trace)
        // send returns null when url is unset, and the elvis operator then keeps the trace offline
        // without any request being made.
        send("[$json]", object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                saveOffline(json)
            }

            override fun onResponse(call: Call, response: Response) {
                // Closing the response frees the connection; the body is never read.
                response.close()
                // Any status outside 200–299 counts as a failure, and the trace is kept.
                if (!response.isSuccessful) saveOffline(json)
            }
        }) ?: saveOffline(json)
    }

    // Sends the offline file and drops the logs that the server took.
    fun post() {
        // Without an app context the file can't be read, so nothing is sent.
        val context = sharedContext.appContext ?: return
        val logs = OfflineLogsManager.readFileLogs(context, OfflineLogsManager.FILE_NAME)
        if (logs.size() == 0) return
        val json = logs.toString()
        send(json, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // On a network failure the file is left as it is, so the next post() tries the
                // same logs again.
                Log.e(TAG, "Offline logs not sent: $e")
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
                if (response.isSuccessful) {
                    // The same json string that was sent is handed to removePublishedLogs to pick
                    // which logs to drop.
                    OfflineLogsManager.removePublishedLogs(context, OfflineLogsManager.FILE_NAME, json)
                }
            }
        })
    }

    private fun send(json: String, callback: Callback): Call? {
        // No url means no request; the caller gets null and decides what to do.
        val logsUrl = url ?: return null
        val request = Request.Builder().url(logsUrl)
            .post(json.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        // enqueue runs the call on OkHttp's dispatcher threads, so this returns at once and the
        // callbacks arrive on another thread.
        return client.newCall(request).also { it.enqueue(callback) }
    }

    private fun saveOffline(json: String) {
        // With no app context the trace is dropped silently.
        val context = sharedContext.appContext ?: return
        OfflineLogsManager.appendJson(context, OfflineLogsManager.FILE_NAME, json)
    }

    companion object {
        private const val TAG = "SDLogger"
        private val instance = SDLogger()

        @JvmStatic
        fun getInstance(): SDLogger = instance
    }
}
