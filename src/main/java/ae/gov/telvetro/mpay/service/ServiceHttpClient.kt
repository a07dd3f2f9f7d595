package ae.gov.telvetro.mpay.service

import ae.gov.telvetro.network.SDGAbstractHttpClient
import ae.gov.telvetro.network.SDGHttpResponseFilter
import ae.gov.telvetro.network.SDGResponseDateFormatter

import java.net.URI

/**
 * The HTTP client of the mPay wallet clients: the session's interceptor and dispatcher, as
 * AppHttpClient, with a settable date pattern and a response filter given as a function.
 */
class ServiceHttpClient(baseUrl: String) : SDGAbstractHttpClient(
    baseUrl, null, null,
    MpaySessionManager.getInstance().getInterceptor(),
    AppHttpClient.getDispatcher()
) {

    init {
        addHeader("Content-Type", "application/json")
    }

    /**
     * The pattern that dates of the answers are read with and dates of the requests are written
     * with, e.g. "dd/MM/yyyy kk:mm:ss"; null leaves dates unread.
     */
    var dataFormatter: String? = null
        set(value) {
            field = value
            setDateFormatter(if (value == null) null else SDGResponseDateFormatter { value })
        }

    /**
     * Rewrites the text of each 200 answer before it is parsed, given its URL; null passes the
     * text through.
     */
    var httpFilter: ((URI, String) -> String)? = null
        set(value) {
            field = value
            val filter: SDGHttpResponseFilter? =
                if (value == null) null else SDGHttpResponseFilter { uri, body -> value(uri, body) }
            setHttpFilter(filter)
        }
}
