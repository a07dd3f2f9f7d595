/*
 * Sends requests to the clinic registry service through the inherited JSON client and tags each
 * request with the service id for tracing. The constructor fixes the base URL and stores the id.
 * The search method clears all headers before each call, so headers set earlier are not carried
 * over.
 */
package ae.gov.telvetro.mdubai.microapps.doctorclinic.dataaccess;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiHttpClient;
import ae.gov.telvetro.mdubai.appbase.handlers.DSGResponseHandler;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class DoctorsClinicClient extends MDubaiHttpClient {
    private String serviceId;

    public DoctorsClinicClient(Context context, String serviceId) {
        super(context);
        setBaseUrl(MDubaiUrls.BASE_URL + "dha/sheryan/1.0.0/");
        this.serviceId = serviceId;
    }

    public void search(Context context, String method, RequestParams requestParams,
                       DSGResponseHandler handler, Class<? extends DSGJsonResponse> clazz) {
        removeAllHeaders();
        addHeadersForTracing(serviceId);
        getJsonResponse(context, method, handler, requestParams, clazz);
    }

    @Override
    public String getServiceId() {
        // A missing id is reported as an empty string, never as null.
        return serviceId == null ? "" : serviceId;
    }
}
