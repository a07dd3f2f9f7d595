package ae.gov.telvetro.mdubai.appbase.client;

import ae.gov.telvetro.business.AbstractLogicLayer;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import ae.lordenix.tracing.TraceConstants;

import retrofit2.Call;

/**
 * Logic layer of an app service: each call it queues carries the service id and a fresh trace id,
 * so the gateway's logs can be tied to the service.
 */
public abstract class MDubaiLogicLayer extends AbstractLogicLayer {

    protected String serviceId;

    public String getServiceId() {
        return serviceId;
    }

    @Override
    protected <T> void enqueue(Call<T> call, SDGResponseCallback<T> callback) {
        String id = getServiceId();
        if (client != null && id != null && !id.isEmpty()) {
            client.addHeader("serviceId", id);
            client.addHeader("traceId", TraceConstants.getTraceId(TraceConstants.TRACE_ID_APPENDER + id));
        }
        super.enqueue(call, callback);
    }
}
