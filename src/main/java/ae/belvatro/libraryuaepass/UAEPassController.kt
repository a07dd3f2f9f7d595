/*
 * Three flows share one OkHttp client that does not follow redirects, and one background thread.
 * Sign-in is getAccessCode, optionally through the UAE PASS app and resume. The profile flow is a
 * sign-in, then a code-for-token exchange, then the userinfo call. Document signing is a
 * client-credentials token, then the signer process upload, then the signer page. Work done on the
 * executor hands its result back through the main looper. The only state kept between calls is the
 * one pending sign-in that openUAEPassApp stores and resume takes, so a second app sign-in started
 * before the first returns replaces it.
 */
package ae.belvatro.libraryuaepass

import ae.belvatro.libraryuaepass.business.authentication.model.UAEPassAccessTokenRequestModel
import ae.belvatro.libraryuaepass.business.authentication.model.UAEPassConfigurationModel
import ae.belvatro.libraryuaepass.business.configuration.ConfigurationHandler
import ae.belvatro.libraryuaepass.business.configuration.UAEPassConfigurationBusiness
import ae.belvatro.libraryuaepass.business.documentsigning.UAEPassDocumentSigningBusiness
import ae.belvatro.libraryuaepass.business.documentsigning.model.DocSignatureProcessModel
import ae.belvatro.libraryuaepass.business.documentsigning.model.UAEPassDocumentSigningRequestModel
import ae.belvatro.libraryuaepass.business.profile.UAEPassProfileBusiness
import ae.belvatro.libraryuaepass.business.profile.model.ProfileModel
import ae.belvatro.libraryuaepass.business.profile.model.UAEPassProfileRequestModel
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.google.gson.JsonParser

import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

import java.io.IOException
import java.util.concurrent.Executors

/**
 * The UAE PASS sign-in: authorizes the user at the configuration's authorization endpoint and
 * gives the access code; the profile request also exchanges the code for a token and reads the
 * user's profile. With the mobile flow (the UAE PASS app on the device) the app is opened first
 * and the flow resumes when it comes back to scheme://successHost or scheme://failureHost
 * (resume); otherwise the authorization page is asked directly.
 */
object UAEPassController {

    /**
     * Redirects are not followed, so authorize and sign can read the Location header of the 3xx
     * answer themselves instead of loading the redirect or finish URL.
     */
    private val http = OkHttpClient.Builder().followRedirects(false).followSslRedirects(false).build()
    /**
     * One thread: the blocking token, authorization and signer-page calls run one at a time, in
     * the order they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Results computed on the executor reach the callbacks through the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The request waiting for the UAE PASS app to come back, with its authorization URL. */
    private var pending: Pair<String, UAEPassAccessTokenRequestModel>? = null
    /**
     * Set and cleared together with pending; resume needs both to go on.
     */
    private var pendingCallback: UAEPassAccessCodeCallback? = null

    /**
     * Fetches the client's configuration first, because the authorization URL is built on its
     * authorization endpoint. A failed fetch ends the sign-in with a null code, the request's
     * state and the error's display message.
     */
    @JvmStatic
    fun getAccessCode(context: Context, requestModel: UAEPassAccessTokenRequestModel, callback: UAEPassAccessCodeCallback) {
        UAEPassConfigurationBusiness(requestModel.environment).getConfiguration(requestModel.clientId,
            object : SDGResponseCallback<UAEPassConfigurationModel> {
                override fun onResponse(response: SDGResponse<UAEPassConfigurationModel>) {
                    val url = authorizationUrl(response.body(), requestModel)
                    // A substring test: any acr_values containing mobileondevice goes through the
                    // UAE PASS app, and all others ask the authorization page directly.
                    if (requestModel.acrValues.contains("mobileondevice")) {
                        openUAEPassApp(context, url, requestModel, callback)
                    } else {
                        authorize(url, requestModel, callback)
                    }
                }

                override fun onFailure(error: SDGResponseError) {
                    callback.getAccessCode(null, requestModel.state, error.getDisplayMessage(context))
                }
            })
    }

    /**
     * Signs the user in as getAccessCode does, exchanges the code for an access token at the token
     * endpoint and gives the profile from the userinfo endpoint.
     */
    @JvmStatic
    fun getUserProfile(context: Context, requestModel: UAEPassProfileRequestModel, callback: UAEPassProfileCallback) {
        // Copies the profile request field by field; nationalId is not passed, so it keeps its
        // default null and no national_id parameter is sent.
        val tokenRequest = UAEPassAccessTokenRequestModel(
            requestModel.environment, requestModel.clientId, requestModel.clientSecret,
            requestModel.scheme, requestModel.failureHost, requestModel.successHost,
            requestModel.redirectUrl, requestModel.scope, requestModel.responseType,
            requestModel.acrValues, requestModel.state, requestModel.locale, requestModel.authenticationType
        )
        // Turns the sign-in result into a profile result: an error, or a null or empty code, ends
        // it with that error, or with No access code when there is none.
        getAccessCode(context, tokenRequest, UAEPassAccessCodeCallback { code, state, error ->
            if (error != null || code.isNullOrEmpty()) {
                callback.getProfile(null, state, error ?: "No access code")
                return@UAEPassAccessCodeCallback
            }
            // The code exchange is a blocking call, so it runs on the executor; the profile
            // request is then started from the main thread.
            executor.execute {
                val token = try {
                    accessToken(code, requestModel)
                } catch (e: IOException) {
                    // The IOException's message is passed as it is and can be null here.
                    mainHandler.post { callback.getProfile(null, state, e.message) }
                    return@execute
                }
                mainHandler.post {
                    // The profile client is built with the new access token, which it sends as a
                    // bearer header on every request.
                    UAEPassProfileBusiness(requestModel.environment, token).getProfile(object : SDGResponseCallback<ProfileModel> {
                        override fun onResponse(response: SDGResponse<ProfileModel>) {
                            callback.getProfile(response.body(), state, null)
                        }

                        override fun onFailure(error: SDGResponseError) {
                            callback.getProfile(null, state, error.getDisplayMessage(context))
                        }
                    })
                }
            }
        })
    }

    /**
     * Signs the document through UAE PASS: a signing token for the client (client credentials at
     * the token endpoint, with the signing scope), a signer process for the document, then the
     * signer's page, which returns to the finish callback URL with the process's status. The
     * callback gets the process id and the signed document's address, or the error.
     */
    @JvmStatic
    fun signDocument(context: Context, requestModel: UAEPassDocumentSigningRequestModel, callback: UAEPassDocumentSigningCallback) {
        UAEPassConfigurationBusiness(requestModel.environment).getConfiguration(requestModel.clientId,
            object : SDGResponseCallback<UAEPassConfigurationModel> {
                override fun onResponse(response: SDGResponse<UAEPassConfigurationModel>) {
                    // The signing token comes from the token endpoint of the configuration fetched
                    // here.
                    val tokenEndpoint = response.body().tokenEndpoint
                    executor.execute {
                        val token = try {
                            signingToken(tokenEndpoint, requestModel)
                        } catch (e: IOException) {
                            // Falls back to the exception's toString when it has no message, so
                            // the callback gets a non-null error here.
                            mainHandler.post { callback.getDocumentUrl(null, null, e.message ?: e.toString()) }
                            return@execute
                        }
                        // The upload is started from the main thread.
                        mainHandler.post { startSignerProcess(context, token, requestModel, callback) }
                    }
                }

                override fun onFailure(error: SDGResponseError) {
                    callback.getDocumentUrl(null, null, error.getDisplayMessage(context))
                }
            })
    }

    private fun startSignerProcess(context: Context, token: String, request: UAEPassDocumentSigningRequestModel, callback: UAEPassDocumentSigningCallback) {
        // The upload carries the signing token as a bearer header, with the document file and the
        // process parameters.
        UAEPassDocumentSigningBusiness(request.environment, request.clientId, request.clientSecret).uploadFileForSigning(
            mapOf("Authorization" to "Bearer $token"), request.file, request.documentSigningParams,
            object : SDGResponseCallback<DocSignatureProcessModel> {
                override fun onResponse(response: SDGResponse<DocSignatureProcessModel>) {
                    val process = response.body()
                    // The signer's page is the url of the first pending task; a missing process or
                    // tasks, an empty or missing pending list, or a null url all give null.
                    val page = process?.tasks?.pending?.firstOrNull()?.url
                    if (page == null) {
                        // Without a page, the process id, which may be null, is still handed on
                        // with no document address.
                        callback.getDocumentUrl(process?.id, null, "No signing task")
                    } else {
                        sign(page, process, request, callback)
                    }
                }

                override fun onFailure(error: SDGResponseError) {
                    callback.getDocumentUrl(null, null, error.getDisplayMessage(context))
                }
            })
    }

    /**
     * Asks the signer's page; its redirect to the finish callback URL tells whether the process
     * finished (signed) or not.
     */
    private fun sign(page: String, process: DocSignatureProcessModel, request: UAEPassDocumentSigningRequestModel, callback: UAEPassDocumentSigningCallback) {
        // Runs on the executor because the page request blocks; a non-redirect answer, a redirect
        // elsewhere, or a status other than finished each become the error.
        executor.execute {
            var error: String? = null
            try {
                http.newCall(Request.Builder().url(page).build()).execute().use { response ->
                    val location = response.header("Location")
                    // Only a 3xx whose Location starts with the request's finishCallbackUrl counts
                    // as an answer; a 200, for example, gives UAE PASS answered 200.
                    if (!response.isRedirect || location == null || !location.startsWith(request.finishCallbackUrl)) {
                        error = "UAE PASS answered " + response.code
                    } else {
                        // The status query parameter of the finish URL decides: finished means
                        // signed, ?status=x gives the error x, and no status gives not signed.
                        val status = location.toHttpUrl().queryParameter("status")
                        if (status != "finished") error = status ?: "not signed"
                    }
                }
            } catch (e: IOException) {
                error = e.message ?: e.toString()
            }
            // Copied into a val so that the posted lambda captures a fixed value rather than the
            // var.
            val err = error
            // The document address is the url of the process's first document, taken from the
            // process as it was created, and is passed only when there is no error.
            val document = process.documents?.firstOrNull()?.url
            mainHandler.post { callback.getDocumentUrl(process.id, if (err == null) document else null, err) }
        }
    }

    /** A signing access token for the client (client credentials as basic authentication). */
    private fun signingToken(tokenEndpoint: String, request: UAEPassDocumentSigningRequestModel): String {
        // A client-credentials grant with the request's scope; the client id and secret go as
        // basic authentication, not in the body.
        val body = FormBody.Builder()
            .add("grant_type", "client_credentials")
            .add("scope", request.scope)
            .build()
        val call = Request.Builder().url(tokenEndpoint)
            .header("Authorization", Credentials.basic(request.clientId, request.clientSecret))
            .post(body).build()
        // Any non-2xx status becomes an IOException, which signDocument reports; on success the
        // access_token member of the JSON answer is returned.
        http.newCall(call).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("UAE PASS token request answered " + response.code)
            return JsonParser.parseString(text).asJsonObject.get("access_token").asString
        }
    }

    /**
     * The UAE PASS app came back to the app's scheme: at the success host the waiting sign-in goes
     * on, at the failure host it ends with an error. Any other URL, or no waiting sign-in, is left.
     */
    @JvmStatic
    fun resume(url: String?) {
        // Each missing piece returns without touching pending, so a null URL leaves the sign-in
        // waiting.
        val waiting = pending ?: return
        val callback = pendingCallback ?: return
        val uri = Uri.parse(url ?: return)
        val request = waiting.second
        // The scheme is compared ignoring case; a URL with another scheme also leaves the sign-in
        // waiting.
        if (!request.scheme.equals(uri.scheme, true)) return
        // Cleared before the outcome is dispatched, so a repeated return to the app does nothing.
        pending = null
        pendingCallback = null
        // The host must equal successHost exactly; the failure host and every other host of the
        // scheme end the sign-in as cancelled.
        if (uri.host == request.successHost) {
            // The stored authorization URL, without the successurl and failureurl parameters, is
            // now asked directly.
            authorize(waiting.first, request, callback)
        } else {
            callback.getAccessCode(null, request.state, "cancelled")
        }
    }

    private fun authorizationUrl(configuration: UAEPassConfigurationModel, request: UAEPassAccessTokenRequestModel): String {
        // The request's values become query parameters on the configuration's authorization
        // endpoint; addQueryParameter percent-encodes them, so a redirect URL with its own query
        // stays one value.
        val builder = configuration.authorizationEndpoint.toHttpUrl().newBuilder()
            .addQueryParameter("response_type", request.responseType)
            .addQueryParameter("client_id", request.clientId)
            .addQueryParameter("scope", request.scope)
            .addQueryParameter("state", request.state)
            .addQueryParameter("redirect_uri", request.redirectUrl)
            .addQueryParameter("acr_values", request.acrValues)
            .addQueryParameter("ui_locales", request.locale.value)
        // national_id is added only when the request has one.
        request.nationalId?.let { builder.addQueryParameter("national_id", it) }
        return builder.build().toString()
    }

    private fun openUAEPassApp(context: Context, url: String, request: UAEPassAccessTokenRequestModel, callback: UAEPassAccessCodeCallback) {
        val appUrl = url.toHttpUrl().newBuilder()
            .addQueryParameter("successurl", request.scheme + "://" + request.successHost)
            .addQueryParameter("failureurl", request.scheme + "://" + request.failureHost)
            .build().toString()
        // Stored before the app opens, so that resume can find the request when the app comes
        // back.
        pending = Pair(url, request)
        pendingCallback = callback
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the app be started from a context that is not an
            // activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // With nothing to handle the URL, the waiting request is dropped and the sign-in falls
            // back to the authorization page.
            pending = null
            pendingCallback = null
            authorize(url, request, callback)
        }
    }

    /**
     * Asks the authorization page; its redirect to the redirect URL carries the code (or the
     * error) and the state, which must be the request's own.
     */
    private fun authorize(url: String, request: UAEPassAccessTokenRequestModel, callback: UAEPassAccessCodeCallback) {
        // The authorization page is requested on the executor; like sign, this reads the redirect
        // rather than following it.
        executor.execute {
            var code: String? = null
            var error: String? = null
            try {
                http.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val location = response.header("Location")
                    // Only a redirect whose Location starts with redirectUrl carries a result;
                    // anything else reports the HTTP status, for example UAE PASS answered 200.
                    if (!response.isRedirect || location == null || !location.startsWith(request.redirectUrl)) {
                        error = "UAE PASS answered " + response.code
                    } else {
                        val redirect = location.toHttpUrl()
                        // A missing state parameter also counts as a mismatch, since null differs
                        // from the request's state.
                        if (redirect.queryParameter("state") != request.state) {
                            error = "state mismatch"
                        } else {
                            code = redirect.queryParameter("code")
                            // An error parameter, when present, outweighs any code, because the
                            // code is passed on only when there is no error.
                            error = redirect.queryParameter("error")
                        }
                    }
                }
            } catch (e: IOException) {
                error = e.message ?: e.toString()
            }
            val accessCode = code
            // A redirect with the right state but neither code nor error, such as ?state=abc, ends
            // with No access code.
            val err = if (accessCode.isNullOrEmpty() && error == null) "No access code" else error
            // The code is passed only when there is no error; the state is always the request's
            // own.
            mainHandler.post { callback.getAccessCode(if (err == null) accessCode else null, request.state, err) }
        }
    }

    /** Exchanges the code at the token endpoint (client credentials as basic authentication). */
    private fun accessToken(code: String, request: UAEPassProfileRequestModel): String {
        // An authorization-code grant whose redirect_uri is the same value that the authorization
        // URL sent, since getUserProfile copies it from the same request.
        val body = FormBody.Builder()
            .add("grant_type", "authorization_code")
            .add("code", code)
            .add("redirect_uri", request.redirectUrl)
            .build()
        // The token endpoint is read from ConfigurationHandler.configurationModel at call time,
        // not from the configuration fetched by getAccessCode.
        val call = Request.Builder().url(ConfigurationHandler.configurationModel.tokenEndpoint)
            .header("Authorization", Credentials.basic(request.clientId, request.clientSecret))
            .post(body).build()
        http.newCall(call).execute().use { response ->
            val text = response.body?.string().orEmpty()
            // A non-2xx answer becomes an IOException, which getUserProfile reports; the body text
            // is read before the status is checked.
            if (!response.isSuccessful) throw IOException("UAE PASS token request answered " + response.code)
            return JsonParser.parseString(text).asJsonObject.get("access_token").asString
        }
    }
}
