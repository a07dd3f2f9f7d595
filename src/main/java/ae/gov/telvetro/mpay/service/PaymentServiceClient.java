package ae.gov.telvetro.mpay.service;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The mPay payment service of the signed-in customer: the entities the customer pays through
 * mPay.
 */
public class PaymentServiceClient extends MDubaiLogicLayer {

    interface PaymentApi {
        @GET("payment/subscribedentities")
        Call<Map<String, ServiceProvider>> getSubscribedEntitiesForMdubai(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken);
    }

    private final PaymentApi api;

    public PaymentServiceClient(String serviceId) {
        this.serviceId = serviceId;
        client = new AppHttpClient(EnvironmentMapper.BASE_URL + "dsg/mpaysubscription/5.0.0/", false);
        api = client.createRequester(PaymentApi.class);
    }

    /**
     * The customer's subscribed entities by their code (e.g. DEWA); empty when there are none.
     */
    public void getSubscribedEntitiesForMdubai(SDGResponseCallback<Map<String, ServiceProvider>> callback) {
        MpaySessionManager session = MpaySessionManager.Companion.getInstance();
        enqueue(api.getSubscribedEntitiesForMdubai("Bearer " + session.getJwtToken(), session.getNetworkToken()), callback);
    }
}
