/*
 * Sends RTA's general inquiry for an Emirates ID. The constructor puts an AppHttpClient on the RTA
 * car retrieval URL into the inherited client field and builds a Retrofit requester from it. Each
 * lookup calls addAccessToken on that client, then passes the GET call and the caller's callback
 * to the inherited enqueue.
 */
package ae.gov.telvetro.mdubai.microapps.mycar.business;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.mycar.model.RTACarRetrievalResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * RTA's general inquiry of a person by Emirates ID: the traffic file and the vehicles registered
 * to it.
 */
public class RTACarRetrievalBusiness extends MDubaiLogicLayer {

    private interface RequestInterface {
        @GET("5.0.0/generalinquiry")
        Call<RTACarRetrievalResponse> getGeneralInquiry(@Query("emiratesId") String emiratesId);
    }

    private final RequestInterface requestInterface;

    public RTACarRetrievalBusiness() {
        client = new AppHttpClient(MDubaiUrls.RTA_CAR_RETREIVAL);
        // The requester is built from client, so client has to be assigned on the line above
        // first.
        requestInterface = client.createRequester(RequestInterface.class);
    }

    public void getRegisteredCarsByEmiratesId(String emiratesId, SDGResponseCallback<RTACarRetrievalResponse> callback) {
        ((AppHttpClient) client).addAccessToken();
        enqueue(requestInterface.getGeneralInquiry(emiratesId), callback);
    }
}
