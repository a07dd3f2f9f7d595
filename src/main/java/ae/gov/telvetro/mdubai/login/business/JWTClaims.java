package ae.gov.telvetro.mdubai.login.business;

import com.google.gson.annotations.SerializedName;

/**
 * Claims of an IDS id token that decide how a login goes on. userStatusCode is -1 when the token
 * carries none (LoginBusiness shows the unexpected-error dialog for it); a loginSource the app
 * does not know reads as null.
 */
public class JWTClaims {

    public enum LOGIN_SOURCE {
        MPAY, DUBAI_ID, UAEPASS
    }

    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/uuid", alternate = {"uuid", "sub"})
    private String uniqueIdentifier;
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/idn", alternate = {"idn"})
    private String idn;
    @SerializedName("userStatusCode")
    private int userStatusCode = -1;
    @SerializedName("loginSource")
    private LOGIN_SOURCE loginSource;
    @SerializedName("mpayUser")
    private String mpayUser;

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public String getIdn() {
        return idn;
    }

    public int getUserStatusCode() {
        return userStatusCode;
    }

    public LOGIN_SOURCE getLoginSource() {
        return loginSource;
    }

    public String getMpayUser() {
        return mpayUser;
    }
}
