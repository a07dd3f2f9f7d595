/*
 * Declares the Retrofit call that requests a token.
 */
package ae.gov.telvetro.mdubai.microapps.journey.business.authorization;

import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.model.TokenResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AuthorizationRequestInterface {

    /**
     * Each map entry is sent as a URL query parameter on the POST to "token", not in the request
     * body.
     */
    @POST("token")
    Call<TokenResponse> getToken(@QueryMap HashMap<String, String> keyValueHashMap);
}
