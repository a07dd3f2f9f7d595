package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the name availability check: whether the names are free, and the service's text.
 */
public class TradeNameVerificationResponse {

    @SerializedName("verified")
    private boolean mVerified;
    @SerializedName("response")
    private String mResponse;

    public boolean isVerified() {
        return mVerified;
    }

    public String getResponse() {
        return mResponse;
    }
}
