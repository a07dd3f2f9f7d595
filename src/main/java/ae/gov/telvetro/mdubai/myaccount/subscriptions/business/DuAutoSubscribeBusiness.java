/*
 * Fetches the du customer records for one Emirates ID. The constructor points the HTTP client at
 * the du auto-subscribe base URL and builds a Retrofit requester from the private interface.
 * getSubscribedAccounts then adds the access token and passes the call and its callback to the
 * inherited enqueue.
 */
package ae.gov.telvetro.mdubai.myaccount.subscriptions.business;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.myaccount.subscriptions.models.DuCustomerInfoResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * du's customer records for auto-subscription: the customers and contracts that du holds under an
 * Emirates ID.
 */
public class DuAutoSubscribeBusiness extends MDubaiLogicLayer {

    private interface RequestInterface {
        /**
         * The path is relative to DU_AUTO_SUBSCRIBE_URL, and the Emirates ID is sent as the
         * emiratesId query parameter.
         */
        @GET("du/customer/5.0.0/customerinfo")
        Call<DuCustomerInfoResponse> getCustomerInfo(@Query("emiratesId") String emiratesId);
    }

    private final RequestInterface requestInterface;

    public DuAutoSubscribeBusiness() {
        client = new AppHttpClient(MDubaiUrls.DU_AUTO_SUBSCRIBE_URL);
        // This must run after client is assigned, because the requester is created from that
        // client.
        requestInterface = client.createRequester(RequestInterface.class);
    }

    public void getSubscribedAccounts(String emiratesId, SDGResponseCallback<DuCustomerInfoResponse> callback) {
        ((AppHttpClient) client).addAccessToken();
        enqueue(requestInterface.getCustomerInfo(emiratesId), callback);
    }
}
