package ae.gov.belvatro.journeyflow.business;

import ae.gov.telvetro.network.SDGHttpInterceptor;
import ae.gov.telvetro.network.model.SDGResponseError;

import java.util.Map;

import okhttp3.Dispatcher;

/**
 * What the host app adds to every journey request (headers, params, the HTTP interceptor and
 * dispatcher) and how it handles a failed one. The defaults add nothing and handle nothing.
 */
public abstract class RequestInterceptor {

    public Map<String, String> getExtraHeaders() {
        return null;
    }

    public Map<String, Object> getExtraParams() {
        return null;
    }

    /**
     * The service the journey belongs to, sent with facial verification.
     */
    public String getServiceId() {
        return "";
    }

    public void onError(SDGResponseError responseError) {
    }

    public SDGHttpInterceptor getSdgHttpInterceptor() {
        return null;
    }

    public Dispatcher getSdgHttpDispatcher() {
        return null;
    }
}
