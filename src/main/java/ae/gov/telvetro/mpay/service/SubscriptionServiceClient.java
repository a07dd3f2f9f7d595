package ae.gov.telvetro.mpay.service;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The mPay subscription service of the signed-in customer: the device's push token and the
 * Emirates ID linked to the account.
 */
public class SubscriptionServiceClient extends MDubaiLogicLayer {

    interface SubscriptionApi {
        @POST("customer/devicetoken")
        Call<Boolean> registerDeviceToken(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body Map<String, String> request);

        @POST("customer/emiratesid")
        Call<Boolean> linkEmiratesIdToAccount(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body Map<String, String> request);
    }

    private final SubscriptionApi api;

    public SubscriptionServiceClient(String serviceId) {
        this.serviceId = serviceId;
        client = new AppHttpClient(EnvironmentMapper.BASE_URL + "dsg/mpaysubscription/5.0.0/", false);
        api = client.createRequester(SubscriptionApi.class);
    }

    private static String authorization() {
        return "Bearer " + MpaySessionManager.Companion.getInstance().getJwtToken();
    }

    private static String accessToken() {
        return MpaySessionManager.Companion.getInstance().getNetworkToken();
    }

    /**
     * The Firebase token that push notifications for this customer go to.
     */
    public void registerDeviceToken(String token, SDGResponseCallback<Boolean> callback) {
        Map<String, String> request = new HashMap<>();
        request.put("deviceToken", token);
        request.put("platform", "Android");
        enqueue(api.registerDeviceToken(authorization(), accessToken(), request), callback);
    }

    /**
     * True when the Emirates ID is now the customer's national id.
     */
    public void linkEmiratesIdToAccount(String emiratesId, SDGResponseCallback<Boolean> callback) {
        Map<String, String> request = new HashMap<>();
        request.put("emiratesId", emiratesId);
        enqueue(api.linkEmiratesIdToAccount(authorization(), accessToken(), request), callback);
    }
}
