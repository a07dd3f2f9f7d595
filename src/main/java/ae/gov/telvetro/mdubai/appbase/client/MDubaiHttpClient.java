package ae.gov.telvetro.mdubai.appbase.client;

import ae.belvatro.libraryuaepass.network.AbstractHttpClient;
import ae.gov.telvetro.mpay.service.MpaySessionManager;

import ae.lordenix.tracing.TraceConstants;

import android.content.Context;

/**
 * Callback-style (loopj) client of the app's gateway, for the older services. It sends the
 * user's JWT as a bearer token; addHeadersForTracing also tags the requests with a service.
 */
public abstract class MDubaiHttpClient extends AbstractHttpClient {

    protected String serviceId;

    public MDubaiHttpClient(Context context) {
        super(context);
        addSessionHeaders();
    }

    public String getServiceId() {
        return serviceId;
    }

    /**
     * Sets the bearer token again (after removeAllHeaders, for instance) and adds the service id
     * with a fresh trace id.
     */
    protected void addHeadersForTracing(String serviceId) {
        addSessionHeaders();
        if (serviceId != null && !serviceId.isEmpty()) {
            addHeader("serviceId", serviceId);
            addHeader("traceId", TraceConstants.getTraceId(TraceConstants.TRACE_ID_APPENDER + serviceId));
        }
    }

    private void addSessionHeaders() {
        String jwtToken = MpaySessionManager.Companion.getInstance().getJwtToken();
        if (!jwtToken.isEmpty()) {
            addHeader("Authorization", "Bearer " + jwtToken);
        }
    }

    /**
     * The object as this client's Gson writes it (its date format and adapters), for logs.
     */
    public String toJsonString(Object object) {
        return getGson().toJson(object);
    }
}
