package ae.gov.telvetro.mdubai.mpay.business;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.mpay.service.AppHttpClient;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Registers a new mPay customer with the tokens of the caller's IDS or UAE PASS session (the user
 * has no mPay session yet).
 */
public class RegistrationBusiness extends MDubaiLogicLayer {

    interface RegistrationApi {
        @POST("customer")
        Call<Boolean> registerCustomer(@Header("Authorization") String authorization, @Header("access_token") String accessToken,
                @Query("verifyUnique") boolean verifyUnique, @Query("uaePass") boolean uaePass, @Body Customer customer);
    }

    private final RegistrationApi api;

    public RegistrationBusiness() {
        serviceId = "";
        client = new AppHttpClient(EnvironmentMapper.BASE_URL + "dsg/mpaysubscription/5.0.0/", false);
        api = client.createRequester(RegistrationApi.class);
    }

    /**
     * The handler gets what 1 with the server's answer (true when registered), or what 2 with the
     * SDGResponseError. Without shouldVerifyUnique the server may replace a guest customer already
     * registered under the same email.
     */
    public void registerCustomer(Customer customer, boolean shouldVerifyUnique, boolean isUAEPass, String uaePassToken,
                                 String idsToken, final CallbackHandler callbackHandler) {
        enqueue(api.registerCustomer("Bearer " + idsToken, uaePassToken, shouldVerifyUnique, isUAEPass, customer), new SDGResponseCallback<Boolean>() {
            @Override
            public void onResponse(SDGResponse<Boolean> response) {
                callbackHandler.sendMessage(callbackHandler.obtainMessage(CallbackHandler.MESSAGE_SUCCESS, Boolean.TRUE.equals(response.body())));
            }

            @Override
            public void onFailure(SDGResponseError error) {
                callbackHandler.sendMessage(callbackHandler.obtainMessage(CallbackHandler.MESSAGE_FAILED, error));
            }
        });
    }
}
