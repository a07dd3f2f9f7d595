package ae.gov.telvetro.mdubai.microapps.journey.business.authorization;

import ae.gov.telvetro.business.AbstractLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.model.AuthorizationModel;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import java.util.HashMap;

/**
 * Token calls to IDS. Each grant sends the device id, so the tokens are bound to this device.
 */
public class IDSBusiness extends AbstractLogicLayer {

    private final IDSRequestInterface idsInterface;

    public IDSBusiness() {
        client = new GSBAuthorizationHttpClient(MDubaiUrls.IDS_TOKEN_URL, MDubaiUrls.IDS_CLIENT_ID, MDubaiUrls.IDS_CLIENT_SECRET);
        idsInterface = client.createRequester(IDSRequestInterface.class);
    }

    /**
     * An application token, not tied to a user (client credentials grant).
     */
    public void getToken(String deviceId, SDGResponseCallback<AuthorizationModel> callback) {
        HashMap<String, String> params = params("client_credentials", deviceId);
        enqueue(idsInterface.getToken(params), callback);
    }

    public void refreshToken(String refreshToken, String deviceId, SDGResponseCallback<AuthorizationModel> callback) {
        HashMap<String, String> params = params("refresh_token", deviceId);
        params.put("refresh_token", refreshToken);
        enqueue(idsInterface.refreshToken(params), callback);
    }

    /**
     * accessCode is the mPay access token of a checked email and password; deviceSignature is the
     * encrypted device info of that user.
     */
    public void loginWithBrinoRio(String username, String accessCode, String deviceSignature, String deviceId, SDGResponseCallback<AuthorizationModel> callback) {
        HashMap<String, String> params = params("password", deviceId);
        params.put("username", username);
        params.put("access_code", accessCode);
        params.put("device_signature", deviceSignature);
        enqueue(idsInterface.getToken(params), callback);
    }

    /**
     * accessCode is the authorization code UAE PASS returned to redirectUri.
     */
    public void loginUAEPass(String accessCode, String redirectUri, String deviceId, SDGResponseCallback<AuthorizationModel> callback) {
        HashMap<String, String> params = params("authorization_code", deviceId);
        params.put("code", accessCode);
        params.put("redirect_uri", redirectUri);
        enqueue(idsInterface.getToken(params), callback);
    }

    private HashMap<String, String> params(String grantType, String deviceId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("grant_type", grantType);
        params.put("scope", "openid");
        params.put("device_id", deviceId);
        return params;
    }
}
