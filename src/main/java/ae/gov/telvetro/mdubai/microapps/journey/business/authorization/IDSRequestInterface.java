package ae.gov.telvetro.mdubai.microapps.journey.business.authorization;

import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.model.AuthorizationModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The IDS OAuth2 token endpoint (relative to MDubaiUrls.IDS_TOKEN_URL). The map's entries are
 * sent form-encoded in the POST body; grant_type picks the grant.
 */
public interface IDSRequestInterface {

    @FormUrlEncoded
    @POST("token")
    Call<AuthorizationModel> getToken(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("token")
    Call<AuthorizationModel> refreshToken(@FieldMap HashMap<String, String> params);
}
