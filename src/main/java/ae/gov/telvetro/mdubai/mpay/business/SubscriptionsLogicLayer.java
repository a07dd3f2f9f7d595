/*
 * Sends the signed-in customer's mPay subscription requests through a requester made from the
 * annotated SubscriptionsApi interface. Each answer goes to the caller's SDGResponseCallback or
 * CallbackHandler. Every call except the lookup reads the JWT and the network token from the
 * MpaySessionManager singleton when it is made, and sends them as a Bearer Authorization header
 * and an access_token header. The user classification is cached in static fields shared by all
 * instances and keyed by the JWT it was read with, so a new token forces a new request and
 * clearCache empties it. subscribe overwrites the instance's serviceId before its request is
 * queued.
 */
package ae.gov.telvetro.mdubai.mpay.business;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mpay.model.UserClassification;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.mpay.model.subscription.ActiveEntityService;
import ae.gov.telvetro.mpay.model.subscription.LookupOption;
import ae.gov.telvetro.mpay.model.subscription.Subscription;
import ae.gov.telvetro.mpay.service.AppHttpClient;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;

import java.util.ArrayList;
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
 * The signed-in customer's mPay subscription data: the customer and the groups the customer
 * belongs to. The classification is kept for the session token it was read with, until
 * clearCache.
 */
public class SubscriptionsLogicLayer extends MDubaiLogicLayer {

    interface SubscriptionsApi {
        @GET("customer")
        Call<Customer> getCustomer(@Header("Authorization") String authorization, @Header("access_token") String accessToken);

        @GET("customer/classification")
        Call<UserClassification> getUserClassification(@Header("Authorization") String authorization, @Header("access_token") String accessToken);

        @POST("subscription/unsubscribe")
        Call<Boolean> unSubscribe(@Header("Authorization") String authorization, @Header("access_token") String accessToken, @Body Map<String, String> request);

        @POST("subscription/subscribe")
        Call<Boolean> subscribe(@Header("Authorization") String authorization, @Header("access_token") String accessToken, @Body Subscription request);

        @GET("subscription/info")
        Call<Subscription> getSubscriptionInfo(@Header("Authorization") String authorization, @Header("access_token") String accessToken,
                @Query("serviceCode") String serviceCode, @Query("nickname") String nickname);

        @GET
        Call<List<LookupOption>> getLookupOptions(@Url String url);

        @GET("subscription/services")
        Call<ArrayList<ActiveEntityService>> getActiveServices(@Header("Authorization") String authorization, @Header("access_token") String accessToken, @Query("entityId") String entityId);
    }

    /**
     * Static, so the cache outlives any one instance and is seen by all of them; classifiedToken
     * is the JWT that the stored classification was fetched with.
     */
    private static UserClassification userClassification;
    private static String classifiedToken;

    private final SubscriptionsApi api;

    public SubscriptionsLogicLayer(String serviceId) {
        this.serviceId = serviceId;
        client = new AppHttpClient(EnvironmentMapper.BASE_URL + "dsg/mpaysubscription/5.0.0/", false);
        api = client.createRequester(SubscriptionsApi.class);
    }

    public SubscriptionsLogicLayer(int serviceId) {
        this(String.valueOf(serviceId));
    }

    /**
     * Drops what was kept for the previous user.
     */
    public static void clearCache() {
        // Clearing the classification alone would already force a new request; the token is
        // cleared too, so nothing of the previous session is kept.
        userClassification = null;
        classifiedToken = null;
    }

    public void loadCustomerInfo(SDGResponseCallback<Customer> callback) {
        MpaySessionManager session = MpaySessionManager.Companion.getInstance();
        enqueue(api.getCustomer("Bearer " + session.getJwtToken(), session.getNetworkToken()), callback);
    }

    /**
     * Answers from the static cache when it holds a classification read with the current JWT,
     * without any request; otherwise it fetches one, stores it with that token, and then answers.
     */
    public void getUserClassification(final SDGResponseCallback<UserClassification> callback) {
        final MpaySessionManager session = MpaySessionManager.Companion.getInstance();
        final String token = session.getJwtToken();
        // Calling equals on token rather than classifiedToken keeps the check working before the
        // first fetch, when classifiedToken is null. For example, a value fetched under token A is
        // not reused once the session holds token B, so the request is sent again and the cache is
        // overwritten with B's answer.
        if (userClassification != null && token.equals(classifiedToken)) {
            sendSuccess(userClassification, callback);
            return;
        }
        enqueue(api.getUserClassification("Bearer " + token, session.getNetworkToken()), new SDGResponseCallback<UserClassification>() {
            @Override
            public void onResponse(SDGResponse<UserClassification> response) {
                // The body is stored even when it is null, and a null cache fails the check above,
                // so the next call fetches again.
                userClassification = response.body();
                // This is the token captured before the request, not one reread now, so the cache
                // is keyed by the JWT that the answer was actually fetched with.
                classifiedToken = token;
                sendSuccess(response, callback);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                // A failure leaves any earlier cached classification and its token as they were.
                sendFailure(error, callback);
            }
        });
    }

    /**
     * Unlinks the customer's account of that nickname from the service; true when it is gone.
     */
    public void unSubscribe(String nickname, String serviceCode, SDGResponseCallback<Boolean> callback) {
        MpaySessionManager session = MpaySessionManager.Companion.getInstance();
        // serviceCode and nickname go in the POST body as a map here, whereas loadSubscriptionInfo
        // sends the same pair as query parameters.
        Map<String, String> request = new HashMap<>();
        request.put("serviceCode", serviceCode);
        request.put("nickname", nickname);
        enqueue(api.unSubscribe("Bearer " + session.getJwtToken(), session.getNetworkToken(), request), callback);
    }

    /**
     * Links a new account of the customer to the subscription's service, for the app service
     * serviceId; true when it is linked.
     */
    public void subscribe(Subscription subscription, String serviceId, SDGResponseCallback<Boolean> callback) {
        // Replaces this instance's serviceId before the request is queued, so this call and every
        // later call on the same instance carry the new value.
        this.serviceId = serviceId;
        MpaySessionManager session = MpaySessionManager.Companion.getInstance();
        enqueue(api.subscribe("Bearer " + session.getJwtToken(), session.getNetworkToken(), subscription), callback);
    }

    /**
     * The customer's account of that nickname on the service, as a Subscription with the claims
     * (e.g. the plate of a DPFINE account) it was linked with.
     */
    public void loadSubscriptionInfo(String serviceCode, String nickname, SDGResponseCallback<Subscription> callback) {
        MpaySessionManager session = MpaySessionManager.Companion.getInstance();
        enqueue(api.getSubscriptionInfo("Bearer " + session.getJwtToken(), session.getNetworkToken(), serviceCode, nickname), callback);
    }

    /**
     * The entries of an mPay lookup by its name (e.g. PLATE_CODE, PLATE_SOURCE).
     */
    public void loadLookUp(String lookupName, SDGResponseCallback<List<LookupOption>> callback) {
        // The URL is built from BASE_URL and the lookups path, not the subscription base, and it
        // is sent without session tokens. For example, PLATE_CODE gives BASE_URL followed by
        // dsg/lookups/5.0.0/lookups/PLATE_CODE, with the name appended as it is.
        enqueue(api.getLookupOptions(EnvironmentMapper.BASE_URL + "dsg/lookups/5.0.0/lookups/" + lookupName), callback);
    }

    /**
     * The provider's services that are active in mPay: the handler gets MESSAGE_SUCCESS with the
     * list (an ArrayList of ActiveEntityService), or MESSAGE_FAILED with the error.
     */
    public void loadActiveServicesByEntity(String entityId, final CallbackHandler handler) {
        MpaySessionManager session = MpaySessionManager.Companion.getInstance();
        enqueue(api.getActiveServices("Bearer " + session.getJwtToken(), session.getNetworkToken(), entityId), new SDGResponseCallback<ArrayList<ActiveEntityService>>() {
            @Override
            public void onResponse(SDGResponse<ArrayList<ActiveEntityService>> response) {
                // A null body becomes an empty ArrayList, so on success the handler always
                // receives a list and never null.
                handler.sendSuccessMessage(response.body() == null ? new ArrayList<ActiveEntityService>() : response.body());
            }

            @Override
            public void onFailure(SDGResponseError error) {
                // The SDGResponseError is wrapped in a new Throwable whose message is its
                // String.valueOf text.
                handler.sendFailedMessage(new Throwable(String.valueOf(error)));
            }
        });
    }
}
