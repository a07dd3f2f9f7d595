/*
 * Fetches one user's service config. getUserConfig builds a gateway client, makes the Retrofit
 * call from UserConfigApi and queues it through MDubaiLogicLayer.enqueue, which also adds the
 * service id and trace id headers when serviceId is set.
 */
package ae.gov.telvetro.mdubai.appbase.config;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Reads the per-user service config (which services are enabled for the user) from
 * MDubaiUrls.USER_CONFIG_URL.
 */
public class UserConfigBusiness extends MDubaiLogicLayer {

    interface UserConfigApi {
        @GET(MDubaiUrls.API_VERSION + "userconfig/{userId}")
        Call<UserConfigModel> getUserConfig (@Path("userId") String userId);
    }

    public void getUserConfig (String userID, SDGResponseCallback<UserConfigModel> callback) {
        // A new client on each call picks up the JWT current at that moment. It is stored in the
        // inherited field before enqueue, because enqueue adds its headers to that field's client.
        client = new AppHttpClient (MDubaiUrls.USER_CONFIG_URL);
        enqueue (client.createRequester (UserConfigApi.class).getUserConfig (userID), callback);
    }
}
