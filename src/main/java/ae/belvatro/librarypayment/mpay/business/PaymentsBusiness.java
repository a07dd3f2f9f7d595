package ae.belvatro.librarypayment.mpay.business;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mpay.model.payment.PaymentResponse;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.registration.CreditCard;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.model.subscription.Subscription;
import ae.gov.telvetro.mpay.service.AppHttpClient;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.belvatro.librarypayment.payment.secure3d.model.MPayServiceBill;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The mPay payment service of the signed-in customer (BASE_URL + dsg/mpaysubscription/5.0.0/):
 * the bills of the accounts that the customer linked to a provider, paying service bills with a
 * saved card or wallet account, and the saved cards' upkeep.
 */
public class PaymentsBusiness extends MDubaiLogicLayer {

    interface PaymentsApi {
        @POST("payment/pay")
        Call<List<PaymentResponse>> pay(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body List<MPayServiceBill> request);

        @GET("payment/bills")
        Call<List<ServiceBills>> getBills(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Query("entityId") String entityId,
                @Query("serviceCode") String serviceCode);

        @GET("payment/accounts")
        Call<List<ServiceBills>> getAccounts(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Query("entityId") String entityId);

        @POST("payment/creditcard/delete")
        Call<Boolean> deleteCard(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body Map<String, String> request);

        @POST("payment/creditcard/default")
        Call<Boolean> setDefaultCard(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body Map<String, String> request);
    }

    private final PaymentsApi api;

    public PaymentsBusiness(String serviceId) {
        this.serviceId = serviceId;
        client = new AppHttpClient(EnvironmentMapper.BASE_URL + "dsg/mpaysubscription/5.0.0/", false);
        api = client.createRequester(PaymentsApi.class);
    }

    /**
     * The services of the pay-all list's providers that hold at least one of the customer's
     * accounts, in the providers' order; empty when there are none.
     */
    public static List<ServiceBills> filterAllServices(List<ServiceProvider> providers) {
        List<ServiceBills> services = new ArrayList<>();
        if (providers == null) {
            return services;
        }
        for (ServiceProvider provider : providers) {
            if (provider.getServices() == null) {
                continue;
            }
            for (ServiceBills service : provider.getServices()) {
                if (service.getAccounts() != null && !service.getAccounts().isEmpty()) {
                    services.add(service);
                }
            }
        }
        return services;
    }

    private static String authorization() {
        return "Bearer " + MpaySessionManager.Companion.getInstance().getJwtToken();
    }

    private static String accessToken() {
        return MpaySessionManager.Companion.getInstance().getNetworkToken();
    }

    /**
     * The provider's services (only the one of the code, unless it is empty) as a List of
     * ServiceBills, each with the customer's linked accounts and their balances.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getPayServicesListV2(String entityId, String serviceCode, SDGResponseCallback callback) {
        enqueue(api.getBills(authorization(), accessToken(), entityId, serviceCode == null || serviceCode.isEmpty() ? null : serviceCode),
                (SDGResponseCallback<List<ServiceBills>>) callback);
    }

    /**
     * The provider's accounts of the customer (Dubai Customs' deposit accounts), as a List of
     * ServiceBills with their accounts and balances.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getAccounts(String entityId, SDGResponseCallback callback) {
        enqueue(api.getAccounts(authorization(), accessToken(), entityId), (SDGResponseCallback<List<ServiceBills>>) callback);
    }

    /**
     * Pays every account of the bills with the card (or wallet account): one entry per service,
     * with its code and accounts. The answer has one PaymentResponse per service, each with the
     * outcome of its accounts: paid, failed (declined), or waiting for the wallet's OTP.
     */
    public void doPayments(List<ServiceBills> bills, CreditCard card, SDGResponseCallback<List<PaymentResponse>> callback) {
        List<MPayServiceBill> request = new ArrayList<>();
        for (ServiceBills serviceBills : bills) {
            MPayServiceBill bill = new MPayServiceBill(serviceBills);
            bill.setCreditCardId(card.getCreditCardId());
            request.add(bill);
        }
        enqueue(api.pay(authorization(), accessToken(), request), callback);
    }

    /**
     * Removes a saved card; true when it was the customer's and is gone.
     */
    public void deleteCard(String creditCardId, SDGResponseCallback<Boolean> callback) {
        Map<String, String> request = new HashMap<>();
        request.put("creditCardId", creditCardId);
        enqueue(api.deleteCard(authorization(), accessToken(), request), callback);
    }

    /**
     * Makes the card the customer's default card, the one a payment offers first.
     */
    public void setDefaultCard(CreditCard card, SDGResponseCallback<Boolean> callback) {
        Map<String, String> request = new HashMap<>();
        request.put("creditCardId", card.getCreditCardId());
        enqueue(api.setDefaultCard(authorization(), accessToken(), request), callback);
    }

    /**
     * A lookup's options (as the subscription forms list them), answered as a list of LookupOption.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getLookupOptionsV2(String lookupName, SDGResponseCallback callback) {
        ServiceClientFactory.getInstance().getSubscriptionServiceClient(serviceId).getLookupOptions(lookupName, callback);
    }

    /**
     * Links a new account of the customer to the subscription's service; true when it is linked.
     */
    public void subscribe(Subscription subscription, SDGResponseCallback<Boolean> callback) {
        ServiceClientFactory.getInstance().getSubscriptionServiceClient(serviceId).subscribe(subscription, callback);
    }

    /**
     * Saves the changes to the linked account that was named oldNickName; true when saved.
     */
    public void updateSubscription(Subscription subscription, SDGResponseCallback<Boolean> callback) {
        ServiceClientFactory.getInstance().getSubscriptionServiceClient(serviceId).updateSubscription(subscription, callback);
    }
}
