package ae.gov.telvetro.mpay.service;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mpay.model.payment.SearchCriteria;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.payment.Transaction;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The mPay payment service of the signed-in customer: the entities the customer pays through
 * mPay and the bills of all the accounts linked to them.
 */
public class PaymentServiceClient extends MDubaiLogicLayer {

    interface PaymentApi {
        @GET("payment/subscribedentities")
        Call<Map<String, ServiceProvider>> getSubscribedEntitiesForMdubai(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken);

        @GET("payment/bills/all")
        Call<List<ServiceProvider>> getAllPayServicesList(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken);

        @POST("payment/services/search")
        Call<List<ServiceBills>> search(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body SearchCriteria criteria);

        @POST("payment/transactions")
        Call<List<Transaction>> getTransactions(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body Map<String, String> filter);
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

    /**
     * Every provider that the customer linked accounts to, each with its services and their
     * accounts and balances (the pay-all list).
     */
    public void getAllPayServicesList(SDGResponseCallback<List<ServiceProvider>> callback) {
        MpaySessionManager session = MpaySessionManager.Companion.getInstance();
        enqueue(api.getAllPayServicesList("Bearer " + session.getJwtToken(), session.getNetworkToken()), callback);
    }

    /**
     * The payable bills that match the criteria, as a List of ServiceBills: one per service, whose
     * accounts carry the vouchers found (each with its number and amount in its properties).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void search(SearchCriteria criteria, SDGResponseCallback callback) {
        MpaySessionManager session = MpaySessionManager.Companion.getInstance();
        enqueue(api.search("Bearer " + session.getJwtToken(), session.getNetworkToken(), criteria), (SDGResponseCallback<List<ServiceBills>>) callback);
    }

    /**
     * The customer's payment history, latest first; empty when nothing was paid.
     */
    public void getTransactionHistory(SDGResponseCallback<List<Transaction>> callback) {
        MpaySessionManager session = MpaySessionManager.Companion.getInstance();
        enqueue(api.getTransactions("Bearer " + session.getJwtToken(), session.getNetworkToken(), new java.util.HashMap<>()), callback);
    }
}
