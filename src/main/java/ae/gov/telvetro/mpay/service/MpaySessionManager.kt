package ae.gov.telvetro.mpay.service

import ae.gov.telvetro.network.SDGHttpInterceptor

import android.content.Context

/**
 * The tokens the mPay clients send, and the app's session handler, which supplies the interceptor
 * (token refresh) and says when the token is about to expire.
 */
class MpaySessionManager private constructor() {

    /**
     * Implemented by the app's session; set while a user's tokens are saved.
     */
    interface SessionHandler {
        fun getInterceptor(): SDGHttpInterceptor
        val isTokenAboutToExpire: Boolean
        fun getSharedContext(): Context?
    }

    companion object {
        private val instance = MpaySessionManager()

        fun getInstance(): MpaySessionManager = instance
    }

    private var sessionHandler: SessionHandler? = null
    private var jwtToken: String = ""
    private var facialRecognitionAuthCode: String = ""
    var networkToken: String = ""
    var refreshToken: String = ""

    fun setSessionHandler(sessionHandler: SessionHandler?) {
        this.sessionHandler = sessionHandler
    }

    fun getJwtToken(): String = jwtToken

    fun setJwtToken(jwtToken: String) {
        this.jwtToken = jwtToken
    }

    /**
     * Set just before a subscription is saved when the user confirmed it with face recognition;
     * "" clears it.
     */
    fun getFacialRecognitionAuthCode(): String = facialRecognitionAuthCode

    fun setFacialRecognitionAuthCode(authCode: String) {
        this.facialRecognitionAuthCode = authCode
    }

    /**
     * The session's interceptor, or a plain one when no session handler is set.
     */
    fun getInterceptor(): SDGHttpInterceptor =
        sessionHandler?.getInterceptor() ?: SDGHttpInterceptor(null, null)

    val isTokenAboutToExpire: Boolean
        get() = sessionHandler?.isTokenAboutToExpire ?: false
}
