package ae.gov.telvetro.mpay.service

import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError

import android.os.Handler
import android.os.Looper

import java.io.IOException
import java.util.TreeMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Base of the mPay clients built on ServiceHttpClient: the session's tokens for the calls, and
 * the outcome of each call delivered on the main thread, as AbstractLogicLayer does.
 */
abstract class MpayBaseLogicLayer {

    protected var client: ServiceHttpClient? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * "Bearer " and the customer's id token, for the Authorization header.
     */
    fun getAuthorizationToken(): String = "Bearer " + MpaySessionManager.getInstance().getJwtToken()

    /**
     * The gateway's access token, for the access_token header.
     */
    fun getNetworkToken(): String = MpaySessionManager.getInstance().networkToken

    /**
     * A 2xx answer goes to onResponse with its body and headers; any other answer to onFailure
     * with its code and error body, and a call without an answer with code 0 (marked cancelled
     * when it was).
     */
    protected fun <T> enqueue(call: Call<T>, callback: SDGResponseCallback<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    val headers = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
                    for (name in response.headers().names()) {
                        response.headers()[name]?.let { headers[name] = it }
                    }
                    val sdgResponse = SDGResponse(true, response.code(), response.body(), headers)
                    mainHandler.post { callback.onResponse(sdgResponse) }
                } else {
                    val error = SDGResponseError(response.code(), Throwable(response.message()))
                    error.errorMessage = try {
                        response.errorBody()?.string()
                    } catch (e: IOException) {
                        null
                    }
                    mainHandler.post { callback.onFailure(error) }
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                val error = SDGResponseError(t)
                error.isCancelled = call.isCanceled
                mainHandler.post { callback.onFailure(error) }
            }
        })
    }
}
