/*
 * Fetches the signed-in user's IDS profile: the constructor builds a Retrofit requester for
 * UserInfoApi on the IDS token base URL, and getUserInfo sends GET userinfo with the session's JWT
 * as a Bearer header through the inherited enqueue, which reports to the callback.
 */
package ae.gov.telvetro.mdubai.login.business;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.user.UserInfo;
import ae.gov.telvetro.mpay.service.AppHttpClient;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The signed-in user's profile from the unified ID system (IDS userinfo), read with the session's
 * token.
 */
public class UserInfoBusiness extends MDubaiLogicLayer {

    interface UserInfoApi {
        @GET("userinfo")
        Call<UserInfo> getUserInfo(@Header("Authorization") String authorization);
    }

    private final UserInfoApi api;

    public UserInfoBusiness() {
        serviceId = "";
        client = new AppHttpClient(MDubaiUrls.IDS_TOKEN_URL, false);
        api = client.createRequester(UserInfoApi.class);
    }

    public void getUserInfo(SDGResponseCallback<UserInfo> callback) {
        // The token is read on each call rather than in the constructor, so one instance uses
        // whatever session is current when getUserInfo runs.
        enqueue(api.getUserInfo("Bearer " + MpaySessionManager.Companion.getInstance().getJwtToken()), callback);
    }
}
