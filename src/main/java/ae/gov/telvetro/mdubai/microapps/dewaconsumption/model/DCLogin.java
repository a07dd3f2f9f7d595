package ae.gov.telvetro.mdubai.microapps.dewaconsumption.model;

import com.google.gson.annotations.SerializedName;

/**
 * The DEWA customer portal session of a user: who logs in (their Emirates ID) and, once logged
 * in, the session id; the contract account that the next inquiry is about.
 */
public class DCLogin {

    @SerializedName("UserId")
    private String userId;

    @SerializedName("Password")
    private String password;

    @SerializedName("SessionID")
    private String sessionID;

    @SerializedName("ContractAccount")
    private String contractAccount;

    public DCLogin(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }
}
