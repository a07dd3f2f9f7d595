package ae.gov.telvetro.mdubai.login.uaepass.business;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mpay.service.AppHttpClient;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Links the signed-in UAE PASS identity to an mPay account, with the session's token: the account
 * that fully matches it, or the one whose owner proved it (merge). The answer body is "true" once
 * linked.
 */
public class AuthenticationBusiness extends MDubaiLogicLayer {

    interface AuthenticationApi {
        @POST("uaepass/link")
        Call<String> link(@Body Map<String, String> request);
    }

    private final AuthenticationApi api;

    public AuthenticationBusiness() {
        serviceId = "";
        client = new AppHttpClient(MDubaiUrls.UAE_PASS_BASE_URL, true);
        api = client.createRequester(AuthenticationApi.class);
    }

    /** Links the UAE PASS user of that uuid to the account that fully matches it. */
    public void linkUAEPassAccount(String uuid, SDGResponseCallback<String> callback) {
        Map<String, String> request = new HashMap<>();
        request.put("uuid", uuid);
        enqueue(api.link(request), callback);
    }

    /**
     * Links the UAE PASS user to the account of nomatchEmail, which params prove (its uuid and the
     * account's one-time access code).
     */
    public void linkUAEPassAccount(Map<String, String> params, String nomatchEmail, SDGResponseCallback<String> callback) {
        Map<String, String> request = new HashMap<>(params);
        request.put("email", nomatchEmail);
        enqueue(api.link(request), callback);
    }
}
