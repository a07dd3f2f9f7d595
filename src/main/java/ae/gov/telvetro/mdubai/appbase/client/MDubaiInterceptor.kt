/*
 * Adds authentication and extra headers to each outgoing OkHttp request, sends it, and may rewrite
 * the response body. intercept assembles the headers, refreshing the session's tokens first when
 * SessionManager reports they are about to expire, then hands the builder to makeRequest.
 * makeRequest logs the request and sends it. On a 401 whose body parses as an authorization error,
 * it refreshes through refreshToken and retries once, with tokens copied in by
 * updateRefreshedTokens. Refresh state is shared across requests and guarded by synchronizing on
 * the interceptor, and text responses with code 200 can be passed through httpFilter.
 */
package ae.gov.telvetro.mdubai.appbase.client

import ae.gov.telvetro.mdubai.appbase.client.models.ErrorModel
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mdubai.login.business.JWTModel
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.GSBAuthorizationHttpClient
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.IDSRequestInterface
import ae.gov.telvetro.mdubai.user.SessionManager
import ae.gov.telvetro.network.SDGHttpInterceptor
import ae.gov.telvetro.utils.AppUtils
import ae.gov.telvetro.utils.Utils

import android.util.Log

import com.google.gson.Gson

import java.io.IOException
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MDubaiInterceptor (private val httpUsername: String?, private val httpPassword: String?) :
    SDGHttpInterceptor(httpUsername,httpPassword) {
    /**
     * Set by the last refreshToken call and not cleared elsewhere, so once true every later
     * non-legacy request gets its tokens rewritten from SessionManager.
     */
    private var isTokenRefreshed: Boolean = false
    /**
     * Becomes true the first time both credentials are non-null and is not reset here; from then
     * on intercept skips the token-refresh step for every request.
     */
    private var isLegacy = false
    /**
     * Counts refresh attempts since the last successful refresh; refreshToken gives up once it
     * exceeds 3.
     */
    private var tokenRefreshCounter = 0

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain
            .request()
        var builder = originalRequest.newBuilder()

        if (httpUsername != null && httpPassword != null) {
            val authHeader = authorizationValue
            builder.addHeader("Authorization", authHeader)
            isLegacy = true
        }
        synchronized(this) {
            for (key in extraHeaders.keys) {
                val value = extraHeaders[key]
                if (value != null) builder.addHeader(key, value)
            }
        }

        if (interceptHeaders != null) {
            // The provider's headers are copied into a new map before iterating; entries with a
            // null key or value are skipped.
            val extraHeaders = ConcurrentHashMap(interceptHeaders!!.intercept())
            for (key in extraHeaders.keys) {
                val value = extraHeaders[key]
                if (key != null && value != null) builder.addHeader(key, value)
            }
        }

        if (!isLegacy) {
            // The lock makes concurrent requests refresh one at a time; a request that waited here
            // still sees isTokenRefreshed and takes the tokens another thread saved.
            synchronized(this) {
                if (SessionManager.getInstance().isTokenAboutToExpire) {
                    isTokenRefreshed = refreshToken()
                }
                if (isTokenRefreshed) {
                    builder = updateRefreshedTokens(builder)
                }
            }
        }


        return makeRequest(chain,builder,true)
    }

    /**
     * Responses with a non-image Content-Type and a body get their body read into a string,
     * possibly replaced by a retry or the filter, and are returned as a copy carrying that string;
     * other responses come back unchanged. filterResponse false turns off both the 401 retry and
     * the filter.
     */
    fun makeRequest(
        chain: Interceptor.Chain,
        builder: Request.Builder,
        filterResponse: Boolean
    ): Response {
        var builder = builder
        val request = builder.build()


        // logging parsing
        val reqBody = bodyToString(request.body)
        if (debug) {
            Log.d("SDGHTTPRequestURL:", request.url.toString())
            // tokens and credentials are kept out of the log
            Log.d("SDGHTTPRequestHeaders:", request.headers.joinToString("\n") { (name, value) ->
                if (name.equals("Authorization", ignoreCase = true) || name.equals("access_token", ignoreCase = true))
                    "$name: <redacted>"
                else
                    "$name: $value"
            })
            Log.d("SDGHTTPRequestBody:", reqBody)
        }

        var r = chain.proceed(request)
        val contentType = r.header("Content-Type")
        if (contentType != null && !contentType.contains("image") && r.body != null) {
            // string() consumes the body, which is why this branch always returns a response
            // rebuilt from res.
            var res: String = r.body?.string() ?: ""
            if (debug) Log.d("SDGHTTPResponse:", res)

            if(filterResponse && r.code == 401){
                val gson = Gson()
                // A body that does not parse as ErrorModel throws, the exception is swallowed, and
                // the 401 is returned with its original body.
                try {
                    val errorModel: ErrorModel = gson.fromJson(res,ErrorModel::class.java)
                    if(!Utils.isEmpty(errorModel.reasonCode) && errorModel.isAuthorizationError) {
                        val refreshed = synchronized(this) {
                            isTokenRefreshed = refreshToken()
                            isTokenRefreshed
                        }
                        if (refreshed) {
                            builder = updateRefreshedTokens(builder)

                            // retry once with the refreshed tokens, without filtering
                            runBlocking {
                                // The retry passes false so it is not filtered. If it returns 200,
                                // the check below filters it once. A second 401 inside the retry
                                // is returned without another refresh.
                                r = makeRequest(chain, builder, false)
                                // The retry's response was already rebuilt from a string when it
                                // had a text Content-Type, so its body can be read again here.
                                try {
                                    val body = r.body
                                    res = body?.string() ?: ""
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                }
            }
            if (filterResponse && r.code==200 && httpFilter != null) {
                    // The body is trimmed of leading and trailing spaces and control characters
                    // before filtering, and the filter's result becomes the new body through
                    // toString.
                    res = (if (httpFilter != null) httpFilter!!.filter(request.url.toUri(), res.trim { it <= ' ' }) else null).toString()
            }

            return r.newBuilder().body(res.toResponseBody(r.body?.contentType())).build()
        }
        return r
    }

    /**
     * Authorization is always set to a Bearer token from SessionManager; access_token is only
     * replaced when already present, never added.
     */
    private fun updateRefreshedTokens(builder: Request.Builder): Request.Builder {
        var builder = builder
        val request = builder.build()

        // The check searches the whole header dump, values included and case-sensitive, so any
        // header text containing Authorization makes header() replace it; otherwise a new one is
        // added.
        if(request.headers.toString().contains("Authorization")){
            builder.header("Authorization", "Bearer " + SessionManager.getInstance().jwtToken)
        }else
            builder.addHeader("Authorization", "Bearer " + SessionManager.getInstance().jwtToken)

        if(request.headers.toString().contains("access_token")){
            builder.header("access_token", SessionManager.getInstance().networkToken)
        }
        return builder
    }

    /**
     * Returns true without a network call when isTokenFresh() is false. Otherwise the counter
     * allows four attempts, at values 0 through 3, before returning false. A 200 with a body saves
     * the tokens and resets the counter; any other outcome logs the user out and returns false.
     */
    private fun refreshToken(): Boolean {
        var isTokenRefreshed: Boolean
        if(!SessionManager.getInstance().isTokenFresh()) return true
        if (tokenRefreshCounter > 3) {
            return false
        }
        tokenRefreshCounter++
        isTokenRefreshed = true

        // The Retrofit call executes synchronously on the calling thread; if the retrofit
        // instance, interface or call is null, response is null and counts as a failure.
        val response = runBlocking {
            val params = HashMap<String, String>(2)
            params["grant_type"] = "refresh_token"
            params["refresh_token"] = SessionManager.getInstance().refreshToken
            val authorizationService = GSBAuthorizationHttpClient(
                MDubaiUrls.IDS_TOKEN_URL,
                MDubaiUrls.IDS_CLIENT_ID,
                MDubaiUrls.IDS_CLIENT_SECRET
            )
            val retrofit = authorizationService.retrofit

            val idsReqInterface = retrofit?.create(IDSRequestInterface::class.java)

            val authorizationModelCall = idsReqInterface?.refreshToken(params)

            authorizationModelCall?.execute()
        }

        if (response != null && response.code() == 200 && response.body() != null) {
            val authorizationModel = response.body()

            tokenRefreshCounter = 0
            // Claims are decoded from the new ID token and saved together with the response model.
            val claims = JWTModel(authorizationModel?.idToken).jwtClaims
            SessionManager.getInstance().saveTokens(
                null,
                authorizationModel!!,
                true,
                claims,
            )
        } else {
            isTokenRefreshed = false
            AppUtils.logoutAndLogin(SessionManager.getInstance().context, null)
        }

        return isTokenRefreshed
    }
}
