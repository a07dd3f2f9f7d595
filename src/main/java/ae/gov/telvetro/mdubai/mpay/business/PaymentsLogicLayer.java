package ae.gov.telvetro.mdubai.mpay.business;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.service.AppHttpClient;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The signed-in customer's mPay payment data: the accounts that the customer linked to a
 * provider's services.
 */
public class PaymentsLogicLayer extends MDubaiLogicLayer {

    interface PaymentsApi {
        @GET("payment/accounts")
        Call<List<ServiceBills>> getAccounts(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Query("entityId") String entityId);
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
}
