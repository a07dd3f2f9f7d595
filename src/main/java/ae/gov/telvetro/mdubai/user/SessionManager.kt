/*
 * Holds the app-wide login session as a singleton: the current user type and user, the main and
 * IDS token sets, and their refresh times. The login and refresh methods call IDSBusiness
 * asynchronously. On success they decode the ID token's claims and pass the response to
 * saveTokens; on failure they call clearTokens before passing the error on. saveTokens and
 * clearTokens keep the in-memory fields, the AppPreferences entries and MpaySessionManager in
 * step, and this object is registered as MpaySessionManager's session handler while a session
 * exists. Token freshness is judged from the stored refresh time and expiry seconds through
 * validateTokenExpiry.
 */
package ae.gov.telvetro.mdubai.user

import ae.gov.telvetro.deviceinfo.DeviceInfoManager
import ae.gov.telvetro.mdubai.MDubaiApplication
import ae.gov.telvetro.mdubai.appbase.client.MDubaiInterceptor
import ae.gov.telvetro.mdubai.login.business.JWTClaims
import ae.gov.telvetro.mdubai.login.business.JWTModel
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.IDSBusiness
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.model.AuthorizationModel
import ae.gov.telvetro.mpay.service.MpaySessionManager
import ae.gov.telvetro.mpay.utils.SecureStringUtil
import ae.gov.telvetro.network.SDGHttpInterceptor
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.AppPreferences

import android.content.Context

import java.lang.ref.WeakReference
import java.util.Date

class SessionManager : MpaySessionManager.SessionHandler {


    companion object {
        /**
         * Created eagerly with the companion, so every caller shares one session state.
         */
        val instance = SessionManager()
        /** For Kotlin callers written against a Java-style singleton; Java sees instance as getInstance(). */
        @JvmName("instanceOf")
        fun getInstance() = instance
        /**
         * Exposed to Java as a plain static field; it is also the preference key for the persisted
         * refresh token.
         */
        @JvmField
        val REFRESH_TOKEN = "refresh_token"
        const val FCM_TOKEN = "FCM_TOKEN"
        val JWT_TOKEN = "jwtToken"
        /**
         * Preference flag written alongside the persisted tokens; refreshUserToken reads it to
         * decide whether refreshed tokens are persisted again.
         */
        private val SAVE_TOKENS = "save_tokens"
    }

    var userType: UserType = UserType.GUEST
    var user: User = UserGuest()
    var networkToken: String = ""
    var jwtToken: String = ""
    var refreshToken: String = ""
    var idsJwtToken: String = ""
    var idsAccessToken: String = ""
    /**
     * Nullable, unlike tokenExpiresIn; isIDSTokenFresh treats null as 0.
     */
    var idsTokenExpiresIn: Int? = 0

    var idsLastTokenRefreshedTime: Date? = null
    var lastTokenRefreshedTime: Date? = null
    /**
     * Lifetime in seconds as returned with the access token; validateTokenExpiry multiplies it by
     * 1000 to compare it with elapsed milliseconds.
     */
    var tokenExpiresIn: Int = 0
    /**
     * Held weakly so a stored Activity can still be collected. Callbacks read it when the response
     * arrives and may get null, which saveTokens and clearTokens replace with getContext().
     */
    private var contextWeakReference: WeakReference<Context>? = null


    /**
     * Returns to a guest session and overwrites the stored FCM token; the token fields and
     * MpaySessionManager are left unchanged.
     */
    fun flush(context: Context) {
        userType = UserType.GUEST
        user = UserGuest()
        saveToken(context, "")
    }

    /**
     * Maps to UserType.DUBAI_NOW.
     */
    fun isBrinoRio(): Boolean {
        return userType == UserType.DUBAI_NOW
    }

    fun isDubaiID(): Boolean {
        return userType == UserType.DUBAI_ID
    }

    fun isUAEPass(): Boolean {
        return userType == UserType.UAEPASS
    }

    fun isGuest(): Boolean {
        return userType == UserType.GUEST
    }

    fun isLoggedIn(): Boolean {
        // Any type other than GUEST counts as logged in.
        return userType != UserType.GUEST
    }

    /** isBrinoRio, isGuest and isLoggedIn for Kotlin callers that read them as properties. */
    val isBrinoRio: Boolean @JvmName("brinoRioNow") get() = isBrinoRio()
    val isGuest: Boolean @JvmName("guestNow") get() = isGuest()
    val isLoggedIn: Boolean @JvmName("loggedInNow") get() = isLoggedIn()

    fun refreshUserToken(refreshToken: String? = null, callback: SDGResponseCallback<JWTClaims>) {
        // Falls back to the token held in memory when none is passed.
        IDSBusiness().refreshToken(
            refreshToken ?: instance.refreshToken,
            deviceId,
            object : SDGResponseCallback<AuthorizationModel> {
                override fun onResponse(response: SDGResponse<AuthorizationModel>) {
                    val resp = response.body()
                    val context = contextWeakReference?.get()
                    // Refreshed tokens are persisted only if the earlier session had set the
                    // SAVE_TOKENS flag.
                    val saveTokens = AppPreferences.getInstance(context).getBoolean(SAVE_TOKENS, false)
                    val jwtClaims = JWTModel(resp.idToken).jwtClaims

                    saveTokens(context, resp, saveTokens, jwtClaims)
                    callback.onResponse(SDGResponse(true, 200, jwtClaims))
                }

                override fun onFailure(error: SDGResponseError) {
                    // A failure ends the session: both token sets and the stored preference
                    // entries are cleared.
                    clearTokens(contextWeakReference?.get())
                    callback.onFailure(error)
                }
            })
    }

    fun loginWithBrinoRio(username: String, accessCode: String, deviceSignature: String, isSaveTokens: Boolean, rememberUser: Boolean, sdgResponseCallback: SDGResponseCallback<AuthorizationModel>) {
        IDSBusiness().loginWithBrinoRio(username, accessCode, deviceSignature, deviceId, object : SDGResponseCallback<AuthorizationModel> {
            override fun onResponse(response: SDGResponse<AuthorizationModel>) {
                val resp = response.body()
                val context = contextWeakReference?.get()
                val jwtClaims = JWTModel(resp.idToken).jwtClaims
                // isSaveTokens decides whether the session is updated at all, and rememberUser
                // decides whether it is also written to preferences; the caller gets the full
                // AuthorizationModel rather than the claims.
                if (isSaveTokens)
                    saveTokens(context, resp, rememberUser, jwtClaims)
                sdgResponseCallback.onResponse(SDGResponse(true, 200, resp))
            }

            override fun onFailure(error: SDGResponseError) {
                clearTokens(contextWeakReference?.get())
                sdgResponseCallback.onFailure(error)
            }

        })
    }

    fun loginUserUaePass(accessCode: String, redirectUri: String, saveToken: Boolean = true, callback: SDGResponseCallback<JWTClaims>) {
        val deviceId = deviceId
        IDSBusiness().loginUAEPass(accessCode, redirectUri, deviceId, object : SDGResponseCallback<AuthorizationModel> {

            override fun onResponse(response: SDGResponse<AuthorizationModel>) {
                val resp = response.body()
                val context = contextWeakReference?.get()
                val jwtClaims = JWTModel(resp.idToken).jwtClaims
                if (saveToken)
                    // Persistence is always requested here, still subject to canSave.
                    saveTokens(context, resp, true, jwtClaims)
                callback.onResponse(SDGResponse(true, 200, jwtClaims))
            }

            override fun onFailure(error: SDGResponseError) {
                clearTokens(contextWeakReference?.get())
                callback.onFailure(error)

            }

        })
    }

    fun getIDSAccessToken(sdgResponseCallback: SDGResponseCallback<AuthorizationModel>) {
        // A cached IDS token is returned without a network call; otherwise a new one is fetched
        // and cached. Unlike the login paths, a failure here leaves all stored tokens untouched.
        if (isIDSTokenFresh) {
            val authorizationModel = AuthorizationModel()
            authorizationModel.accessToken = idsAccessToken
            authorizationModel.idToken = idsJwtToken
            sdgResponseCallback.onResponse(SDGResponse(true, 200, authorizationModel))
        } else {
            val deviceId = deviceId
            IDSBusiness().getToken(deviceId, object : SDGResponseCallback<AuthorizationModel> {
                override fun onResponse(response: SDGResponse<AuthorizationModel>) {
                    saveIDSTokens(response.body())
                    sdgResponseCallback.onResponse(SDGResponse(true, 200, response.body()))
                }

                override fun onFailure(error: SDGResponseError) {
                    sdgResponseCallback.onFailure(error)

                }

            })
        }
    }


    fun saveTokens(
            context: Context?,
            resp: AuthorizationModel,
            save: Boolean,
            claims: JWTClaims
    ) {

        networkToken = resp.accessToken
        jwtToken = resp.idToken
        refreshToken = resp.refreshToken
        // The refresh time is taken when the response is handled, so expiry is measured from this
        // moment.
        lastTokenRefreshedTime = Date()
        tokenExpiresIn = resp.expiresIn
        var ctx = context
        if (ctx == null)
            ctx = getContext()

        ctx?.let {
            // Tokens are persisted only for user statuses that allow it
            if (save && canSave(claims.userStatusCode)) {
                AppPreferences.getInstance(it).saveString(REFRESH_TOKEN, refreshToken)
                AppPreferences.getInstance(it).saveString(JWT_TOKEN, jwtToken)
                AppPreferences.getInstance(it).saveBoolean(SAVE_TOKENS, true)
            }
        }
        // Pushed after the fields are set, so MpaySessionManager receives the new values and can
        // call back through the SessionHandler overrides below.
        MpaySessionManager.getInstance().setJwtToken(jwtToken)
        MpaySessionManager.getInstance().networkToken = networkToken
        MpaySessionManager.getInstance().refreshToken = refreshToken
        MpaySessionManager.getInstance().setSessionHandler(this)

    }

    fun saveIDSTokens(resp: AuthorizationModel) {
        idsAccessToken = resp.accessToken
        idsJwtToken = resp.idToken
        idsLastTokenRefreshedTime = Date()
        idsTokenExpiresIn = resp.expiresIn
    }

    /**
     * Resets both token sets, deletes the persisted entries and detaches from MpaySessionManager.
     */
    fun clearTokens(context: Context?) {
        networkToken = ""
        jwtToken = ""
        refreshToken = ""
        lastTokenRefreshedTime = null
        tokenExpiresIn = 0

        idsJwtToken = ""
        idsAccessToken = ""
        idsLastTokenRefreshedTime = null
        idsTokenExpiresIn = 0
        var ctx = context

        if (ctx == null)
            ctx = getContext()

        ctx?.let {
            AppPreferences.getInstance(it).removeKey(REFRESH_TOKEN)
            AppPreferences.getInstance(it).removeKey(JWT_TOKEN)
            AppPreferences.getInstance(it).removeKey(SAVE_TOKENS)

        }
        MpaySessionManager.getInstance().setJwtToken("")
        MpaySessionManager.getInstance().networkToken = ""
        MpaySessionManager.getInstance().refreshToken = ""
        MpaySessionManager.getInstance().setSessionHandler(null)
    }


    /**
     * Does the same in-memory and MpaySessionManager reset as clearTokens but leaves preferences
     * alone, so getSavedRefreshToken still returns a persisted refresh token.
     */
    fun flushTokens() {
        networkToken = ""
        jwtToken = ""
        refreshToken = ""
        lastTokenRefreshedTime = null
        tokenExpiresIn = 0

        idsJwtToken = ""
        idsAccessToken = ""
        idsLastTokenRefreshedTime = null
        idsTokenExpiresIn = 0


        MpaySessionManager.getInstance().setJwtToken("")
        MpaySessionManager.getInstance().networkToken = ""
        MpaySessionManager.getInstance().refreshToken = ""
        MpaySessionManager.getInstance().setSessionHandler(null)
    }


    fun setContext(context: Context) {
        this.contextWeakReference = WeakReference(context)
    }

    /**
     * Falls back to the application context once the weak reference is unset or cleared.
     */
    fun getContext(): Context = contextWeakReference?.get()
            ?: MDubaiApplication.getAppContext()

    /** getContext() for Kotlin callers that read it as a property. */
    val context: Context @JvmName("contextNow") get() = getContext()

    /**
     * Reads the persisted refresh token, or an empty string if none was saved.
     */
    fun getSavedRefreshToken(context: Context): String =
            AppPreferences.getInstance(context).getString(REFRESH_TOKEN, "")!!


    /**
     * A new interceptor is built on each call.
     */
    override fun getInterceptor(): SDGHttpInterceptor =
            MDubaiInterceptor(null, null)

    /**
     * True once at least tokenExpiresIn minus 720 seconds have passed since the last save; false
     * if no token was ever saved.
     */
    val isTokenFresh: Boolean get() = validateTokenExpiry(720, lastTokenRefreshedTime, tokenExpiresIn)

    /** isTokenFresh for callers that call it as a function. */
    @JvmName("tokenFreshNow")
    fun isTokenFresh(): Boolean = isTokenFresh

    /**
     * Uses a 360-second margin, so for the same token it turns true later than isTokenFresh.
     */
    override val isTokenAboutToExpire: Boolean
        get() = validateTokenExpiry(360, lastTokenRefreshedTime, tokenExpiresIn)


    /**
     * Negated check: true only while an IDS token exists and more than 360 seconds of its lifetime
     * remain. An expiresIn of 300 gives a negative threshold, so that token is never treated as
     * fresh.
     */
    private val isIDSTokenFresh: Boolean
        get() = if (idsLastTokenRefreshedTime != null) !validateTokenExpiry(360, idsLastTokenRefreshedTime, idsTokenExpiresIn
                ?: 0) else false


    override fun getSharedContext(): Context? {
        return getContext()
    }

    // True once fewer than timeDifference seconds remain before the token expires
    private fun validateTokenExpiry(timeDifference: Int, lastTokenRefreshedTime: Date?, tokenExpiresIn: Int): Boolean {
        if (lastTokenRefreshedTime != null) {
            val differenceMillis = Date().time - lastTokenRefreshedTime.time
            // Example: tokenExpiresIn 3600 and timeDifference 720 give a threshold of 2,880,000
            // ms, so the result is true from 48 minutes after the refresh.
            return differenceMillis >= (tokenExpiresIn - timeDifference) * 1000
        }
        return false
    }

    /**
     * Looked up on every access; callers that need it more than once copy it to a local.
     */
    private val deviceId: String
        get() = DeviceInfoManager().getDeviceId(getContext(), false, true)


    fun saveToken(context: Context, token: String) {
        // The FCM token is stored encrypted with SecureStringUtil.
        AppPreferences.getInstance(context).saveString(FCM_TOKEN, SecureStringUtil.encrypt(token))
    }

    fun getFCMToken(context: Context): String {
        val encrypted = AppPreferences.getInstance(context).getString(FCM_TOKEN)
        // An empty stored value is returned as is rather than decrypted.
        return if (encrypted.isNotEmpty()) SecureStringUtil.decrypt(encrypted) else encrypted
    }

    private fun canSave(responseCode: Int): Boolean {
        // Only these user status codes from the ID token claims allow tokens to be persisted.
        return responseCode == 5 || responseCode == 6 || responseCode == 7 || responseCode == 0 || responseCode == 10
    }
}
