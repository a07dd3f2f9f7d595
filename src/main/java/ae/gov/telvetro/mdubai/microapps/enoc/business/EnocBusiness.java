/*
 * Wraps the ENOC service's four endpoints in callback methods. Each public method builds its
 * Retrofit call and passes it with the caller's callback to the inherited enqueue. The constructor
 * sets the inherited serviceId. It then points the client at MDubaiUrls.ENOC_URL with an access
 * token and creates the requester for EnocApi.
 */
package ae.gov.telvetro.mdubai.microapps.enoc.business;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.enoc.request.SaleCompletionRequest;
import ae.gov.telvetro.mdubai.microapps.enoc.request.SaleQueryRequest;
import ae.gov.telvetro.mdubai.microapps.enoc.request.SaleRequest;
import ae.gov.telvetro.mdubai.microapps.enoc.response.SaleCompletionResponse;
import ae.gov.telvetro.mdubai.microapps.enoc.response.SaleQueryResponse;
import ae.gov.telvetro.mdubai.microapps.enoc.response.SaleResponse;
import ae.gov.telvetro.mdubai.microapps.enoc.response.SiteResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Client of the ENOC fuel service (MDubaiUrls.ENOC_URL): the stations, and a sale at a pump
 * started, read (its amount once the pump has finished) and completed.
 */
public class EnocBusiness extends MDubaiLogicLayer {

    /**
     * Retrofit implements this interface. Every path starts with MDubaiUrls.API_VERSION and is
     * resolved against the client's base URL.
     */
    interface EnocApi {
        @GET(MDubaiUrls.API_VERSION + "sites")
        Call<List<SiteResponse>> getSites();

        @POST(MDubaiUrls.API_VERSION + "sale/initiate")
        Call<SaleQueryResponse> initiateSale(@Body SaleQueryRequest request);

        @POST(MDubaiUrls.API_VERSION + "sale")
        Call<SaleResponse> getSale(@Body SaleRequest request);

        @POST(MDubaiUrls.API_VERSION + "sale/completion")
        Call<SaleCompletionResponse> saleCompletion(@Body SaleCompletionRequest request);
    }

    private final EnocApi api;

    public EnocBusiness(int serviceId) {
        // The inherited serviceId field holds the id as a string.
        this.serviceId = String.valueOf(serviceId);
        client = new AppHttpClient(MDubaiUrls.ENOC_URL);
        ((AppHttpClient) client).addAccessToken();
        api = client.createRequester(EnocApi.class);
    }

    public void getSites(SDGResponseCallback<List<SiteResponse>> callback) {
        // Like the other three methods, this only makes the call and enqueues it; the result or
        // failure reaches the callback.
        enqueue(api.getSites(), callback);
    }

    public void initiateSale(SaleQueryRequest request, SDGResponseCallback<SaleQueryResponse> callback) {
        enqueue(api.initiateSale(request), callback);
    }

    public void getSale(SaleRequest request, SDGResponseCallback<SaleResponse> callback) {
        enqueue(api.getSale(request), callback);
    }

    public void saleCompletion(SaleCompletionRequest request, SDGResponseCallback<SaleCompletionResponse> callback) {
        enqueue(api.saleCompletion(request), callback);
    }
}
