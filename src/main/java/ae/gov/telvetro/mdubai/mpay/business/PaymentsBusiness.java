package ae.gov.telvetro.mdubai.mpay.business;

import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.PaymentResponse;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.subscription.ActiveEntityService;
import ae.gov.telvetro.mpay.model.subscription.LookupOption;
import ae.gov.telvetro.mpay.service.AppHttpClient;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseCancelableCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The payable services of an mPay entity (BASE_URL + dsg/mpaysubscription/5.0.0/), for the
 * signed-in customer: the services that are active now, and the entity's services as bills that a
 * payment request can carry; and the mPay lookups that offer their amounts.
 */
public class PaymentsBusiness extends MDubaiLogicLayer {

    interface PaymentServicesApi {
        @GET("payment/services/active")
        Call<List<ActiveEntityService>> getActiveServicesByEntity(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Query("entityId") String entityId);

        @GET("payment/services")
        Call<List<ServiceBills>> getServicesByEntity(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Query("entityId") String entityId);

        @GET
        Call<List<LookupOption>> getLookupOptions(@Url String url);
    }

    private final PaymentServicesApi api;

    public PaymentsBusiness(String serviceId) {
        this.serviceId = serviceId;
        client = new AppHttpClient(EnvironmentMapper.BASE_URL + "dsg/mpaysubscription/5.0.0/", false);
        api = client.createRequester(PaymentServicesApi.class);
    }

    public PaymentsBusiness(int serviceId) {
        this(String.valueOf(serviceId));
    }

    private static String authorization() {
        return "Bearer " + MpaySessionManager.Companion.getInstance().getJwtToken();
    }

    private static String accessToken() {
        return MpaySessionManager.Companion.getInstance().getNetworkToken();
    }

    /**
     * The entity's services that are active now, as a List of ActiveEntityService; empty when
     * none is.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadActiveServicesByEntity(String entityId, SDGResponseCallback callback) {
        enqueue(api.getActiveServicesByEntity(authorization(), accessToken(), entityId), (SDGResponseCallback<List<ActiveEntityService>>) callback);
    }

    /**
     * The entity's services as a List of ServiceBills without accounts (code, names, type and how
     * they are paid), to be filled with the accounts to pay.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getActivityServices(String entityId, SDGResponseCallback callback) {
        enqueue(api.getServicesByEntity(authorization(), accessToken(), entityId), (SDGResponseCallback<List<ServiceBills>>) callback);
    }

    /**
     * The entries of an mPay lookup by its name (e.g. the donation amounts Lookup_Donation_Suqia).
     */
    public void loadLookup(String lookupName, SDGResponseCallback<List<LookupOption>> callback) {
        enqueue(api.getLookupOptions(EnvironmentMapper.BASE_URL + "dsg/lookups/5.0.0/lookups/" + lookupName), callback);
    }

    /**
     * Pays the bills (each account's balance, in AED) through the payment screens
     * (PaymentControllerActivity) started from the navigation's activity. The callback hears how
     * they ended: onResponse with the services paid, onFailure with the payment's error, onCancel
     * when the customer left them.
     */
    public void doPayment(NavigationBaseFragment navigation, final List<ServiceBills> bills, final SDGResponseCancelableCallback<List<PaymentResponse>> callback) {
        FragmentActivity activity = navigation.requireActivity();
        double total = 0;
        for (ServiceBills bill : bills) {
            for (Account account : bill.getAccounts()) {
                total += Double.parseDouble(account.getBalance());
            }
        }
        EPayPaymentRequest request = new EPayPaymentRequest();
        request.setBills(new ArrayList<>(bills));
        final Intent intent = new Intent(activity, PaymentControllerActivity.class);
        intent.putExtra("serviceId", Integer.parseInt(serviceId));
        intent.putExtra(PaymentControllerActivity.PAYMENT_REQUEST, request);
        intent.putExtra(PaymentControllerActivity.TOTAL_AMOUNT, total);
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        launcher[0] = activity.getActivityResultRegistry().register("payment" + System.nanoTime(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    if (result.getResultCode() == PaymentControllerActivity.PAYMENT_SUCCESS) {
                        List<PaymentResponse> paid = new ArrayList<>();
                        for (ServiceBills bill : bills) {
                            JsonObject service = new JsonObject();
                            service.addProperty("serviceId", bill.getId());
                            service.addProperty("serviceCode", bill.getServiceCode());
                            service.addProperty("serviceName", bill.getEnName());
                            service.addProperty("serviceNameAr", bill.getArName());
                            paid.add(new Gson().fromJson(service, PaymentResponse.class));
                        }
                        callback.onResponse(new SDGResponse<>(true, 200, paid));
                    } else if (result.getResultCode() == PaymentControllerActivity.PAYMENT_FAILED) {
                        Serializable error = result.getData() != null ? result.getData().getSerializableExtra(PaymentControllerActivity.PAYMENT_RESPONSE) : null;
                        callback.onFailure(error instanceof SDGResponseError ? (SDGResponseError) error
                                : new SDGResponseError(PaymentControllerActivity.PAYMENT_FAILED, new Throwable("Payment Failed")));
                    } else {
                        callback.onCancel();
                    }
                });
        ((ActivityResultLauncher<Intent>) launcher[0]).launch(intent);
    }
}
