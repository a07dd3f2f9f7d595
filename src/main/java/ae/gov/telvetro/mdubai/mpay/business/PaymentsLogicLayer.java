package ae.gov.telvetro.mdubai.mpay.business;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.payment.Transaction;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.service.AppHttpClient;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The signed-in customer's mPay payment data: the accounts that the customer linked to a
 * provider's services, the pay-all list of every provider with linked accounts, and the payment
 * history.
 */
public class PaymentsLogicLayer extends MDubaiLogicLayer {

    interface PaymentsApi {
        @GET("payment/accounts")
        Call<List<ServiceBills>> getAccounts(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Query("entityId") String entityId);

        @GET("payment/bills/all")
        Call<List<ServiceProvider>> getAllPayServices(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken);

        @POST("payment/transactions")
        Call<List<Transaction>> getTransactions(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body Map<String, String> filter);
    }

    private final PaymentsApi api;

    public PaymentsLogicLayer(String serviceId) {
        this.serviceId = serviceId;
        client = new AppHttpClient(EnvironmentMapper.BASE_URL + "dsg/mpaysubscription/5.0.0/", false);
        api = client.createRequester(PaymentsApi.class);
    }

    public PaymentsLogicLayer(int serviceId) {
        this(String.valueOf(serviceId));
    }

    /**
     * The provider's services, each with the customer's linked accounts (their balances and top-up
     * amounts).
     */
    public void loadAccounts(String entityId, SDGResponseCallback<List<ServiceBills>> callback) {
        enqueue(api.getAccounts("Bearer " + MpaySessionManager.Companion.getInstance().getJwtToken(),
                MpaySessionManager.Companion.getInstance().getNetworkToken(), entityId), callback);
    }

    /**
     * Every provider that the customer linked accounts to, each with its services and their
     * accounts (the pay-all list).
     */
    public void loadActiveServices(SDGResponseCallback<List<ServiceProvider>> callback) {
        enqueue(api.getAllPayServices("Bearer " + MpaySessionManager.Companion.getInstance().getJwtToken(),
                MpaySessionManager.Companion.getInstance().getNetworkToken()), callback);
    }

    /**
     * The customer's payment history, latest first: the handler gets 1 with the List of
     * Transaction (empty when nothing was paid), 2 with the error.
     */
    public void loadAllTransactions(final CallbackHandler handler) {
        enqueue(api.getTransactions("Bearer " + MpaySessionManager.Companion.getInstance().getJwtToken(),
                MpaySessionManager.Companion.getInstance().getNetworkToken(), new HashMap<String, String>()),
                new SDGResponseCallback<List<Transaction>>() {
                    @Override
                    public void onResponse(SDGResponse<List<Transaction>> response) {
                        handler.sendSuccessMessage(response.body());
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        handler.sendFailedMessage(error.getCause());
                    }
                });
    }
}
