package ae.gov.telvetro.mdubai.microapps.dewaconsumption.request;

import ae.gov.telvetro.mdubai.microapps.dewaconsumption.model.DCLogin;

import com.google.gson.annotations.SerializedName;

/**
 * The body of the three years' consumption inquiry: the session and its contract account.
 */
public class DCConsumptionInquiryRequest {

    @SerializedName("Login")
    private DCLogin login;

    public DCConsumptionInquiryRequest(DCLogin login) {
        this.login = login;
    }
}
