package ae.gov.telvetro.mpay.service;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import ae.gov.telvetro.mpay.model.registration.CreditCard;
import ae.gov.telvetro.mpay.model.subscription.LookupOption;
import ae.gov.telvetro.mpay.model.subscription.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The mPay subscription service of the signed-in customer: the device's push token and the
 * Emirates ID linked to the account, changes to the customer's personal data, the accounts linked
 * to the providers' services and the mPay lookups.
 */
public class SubscriptionServiceClient extends MDubaiLogicLayer {

    interface SubscriptionApi {
        @POST("customer/devicetoken")
        Call<Boolean> registerDeviceToken(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body Map<String, String> request);

        @POST("customer/emiratesid")
        Call<Boolean> linkEmiratesIdToAccount(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body Map<String, String> request);

        @POST("customer/myid/link")
        Call<Boolean> linkMyIdToAccount(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body Map<String, String> request);

        @POST("customer/personaldata")
        Call<Boolean> changePersonalData(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body Map<String, Object> request);

        @POST("subscription/unsubscribe")
        Call<Boolean> unSubscribe(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body Map<String, String> request);

        @GET
        Call<List<LookupOption>> getLookupOptions(@Url String url);

        @POST("subscription/subscribe")
        Call<Boolean> subscribe(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body Subscription request);

        @POST("subscription/update")
        Call<Boolean> updateSubscription(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body Subscription request);

        @GET("subscription/info")
        Call<Subscription> getSubscriptionInfo(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Query("serviceCode") String serviceCode,
                @Query("nickname") String nickname);

        @POST("payment/creditcard/list")
        Call<List<CreditCard>> getAllCreditCards(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken);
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

    /**
     * Links the signed-in MyID user (by its MyID username or Emirates ID) to the mPay account of
     * that email and password; true when linked, so that MyID sign-ins load that account.
     */
    public void linkMyIdToAccount(String email, String password, String myId, SDGResponseCallback<Boolean> callback) {
        Map<String, String> request = new HashMap<>();
        request.put("emailAddress", email);
        request.put("password", password);
        request.put("myId", myId);
        enqueue(api.linkMyIdToAccount(authorization(), accessToken(), request), callback);
    }

    /**
     * Changes the fields of the signed-in customer that the request names (fullName, nationalityId,
     * nationalId, cityId, birthDate, smsLanguageId); true when they were saved.
     */
    public void changePersonalData(Map<String, Object> request, SDGResponseCallback<Boolean> callback) {
        enqueue(api.changePersonalData(authorization(), accessToken(), request), callback);
    }

    /**
     * Unlinks the customer's account of that nickname from the service; true when it is gone.
     */
    public void unSubscribe(String serviceCode, String nickname, SDGResponseCallback<Boolean> callback) {
        Map<String, String> request = new HashMap<>();
        request.put("serviceCode", serviceCode);
        request.put("nickname", nickname);
        enqueue(api.unSubscribe(authorization(), accessToken(), request), callback);
    }

    /**
     * The entries of an mPay lookup by its name (e.g. Lookup_Nationality, Lookup_Emirates).
     */
    public void getLookupOptions(String lookupName, SDGResponseCallback<List<LookupOption>> callback) {
        enqueue(api.getLookupOptions(EnvironmentMapper.BASE_URL + "dsg/lookups/5.0.0/lookups/" + lookupName), callback);
    }

    /**
     * Links a new account of the customer to the subscription's service; true when it is linked.
     */
    public void subscribe(Subscription subscription, SDGResponseCallback<Boolean> callback) {
        enqueue(api.subscribe(authorization(), accessToken(), subscription), callback);
    }

    /**
     * Saves the changes to the linked account that was named oldNickName; true when saved.
     */
    public void updateSubscription(Subscription subscription, SDGResponseCallback<Boolean> callback) {
        enqueue(api.updateSubscription(authorization(), accessToken(), subscription), callback);
    }

    /**
     * The customer's linked account of that nickname, with its claims and auto-payment settings.
     */
    public void getSubscriptionInfo(String serviceCode, String nickname, SDGResponseCallback<Subscription> callback) {
        enqueue(api.getSubscriptionInfo(authorization(), accessToken(), serviceCode, nickname), callback);
    }

    /**
     * The customer's saved credit cards, which an auto-payment is charged to.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getAllCreditCards(SDGResponseCallback<Object> callback) {
        enqueue((Call) api.getAllCreditCards(authorization(), accessToken()), (SDGResponseCallback) callback);
    }
}
