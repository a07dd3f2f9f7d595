package ae.gov.telvetro.mdubai.appbase.client;

import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.network.SDGAbstractHttpClient;
import ae.gov.telvetro.network.SDGHttpInterceptor;

import okhttp3.Dispatcher;

/**
 * Retrofit client of the app's gateway. It sends the user's JWT as a bearer token through the
 * session's interceptor, which refreshes an expired token; the other constructor uses basic
 * credentials instead.
 */
public class AppHttpClient extends SDGAbstractHttpClient {

    public AppHttpClient(String baseUrl) {
        super(baseUrl, null, null, MpaySessionManager.Companion.getInstance().getInterceptor(), getDispatcher());
        addHeader("Content-Type", "application/json");
        String jwtToken = MpaySessionManager.Companion.getInstance().getJwtToken();
        if (!jwtToken.isEmpty()) {
            addHeader("Authorization", "Bearer " + jwtToken);
        }
    }

    public AppHttpClient(String baseUrl, String username, String password) {
        super(baseUrl, null, null, new SDGHttpInterceptor(username, password), null);
        addHeader("Content-Type", "application/json");
    }

    /**
     * Adds the network token that gateway services read from the access_token header.
     */
    public void addAccessToken() {
        addHeader("access_token", MpaySessionManager.Companion.getInstance().getNetworkToken());
    }

    /**
     * While the token is about to expire, calls run one at a time, so that only the first one
     * refreshes it. Otherwise null: OkHttp's own dispatcher.
     */
    public static Dispatcher getDispatcher() {
        return ae.gov.telvetro.mpay.service.AppHttpClient.getDispatcher();
    }
}
