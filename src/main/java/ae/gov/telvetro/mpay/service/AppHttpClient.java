/*
 * Configures a JSON HTTP client whose requests pass through the MpaySessionManager interceptor
 * and, when asked, carry a bearer token from the same session manager.
 */
package ae.gov.telvetro.mpay.service;

import ae.gov.telvetro.network.SDGAbstractHttpClient;

import okhttp3.Dispatcher;

public class AppHttpClient extends SDGAbstractHttpClient {

    public AppHttpClient(String baseUrl, boolean authentication) {
        super(baseUrl, null, null, MpaySessionManager.Companion.getInstance().getInterceptor(), getDispatcher());
        addHeader("Content-Type", "application/json");
        if (authentication) {
            addAuthenticationHeader();
        }
    }

    public void addAuthenticationHeader() {
        addHeader("Authorization", "Bearer " + MpaySessionManager.Companion.getInstance().getJwtToken());
    }

    /**
     * Returns null unless the session token is about to expire; in that case it returns a
     * dispatcher limited to one request at a time. The check runs once, when the client is
     * constructed.
     */
    public static Dispatcher getDispatcher() {
        if (!MpaySessionManager.Companion.getInstance().isTokenAboutToExpire()) return null;
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1);
        return dispatcher;
    }
}
