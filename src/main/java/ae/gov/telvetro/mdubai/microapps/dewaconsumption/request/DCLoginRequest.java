package ae.gov.telvetro.mdubai.microapps.dewaconsumption.request;

import ae.gov.telvetro.mdubai.microapps.dewaconsumption.model.DCLogin;

import com.google.gson.annotations.SerializedName;

/**
 * The body of the DEWA portal login by Emirates ID.
 */
public class DCLoginRequest {

    @SerializedName("Login")
    private DCLogin login;

    public DCLoginRequest(String userId, String password) {
        login = new DCLogin(userId, password);
    }

    public DCLogin getLogin() {
        return login;
    }
}
