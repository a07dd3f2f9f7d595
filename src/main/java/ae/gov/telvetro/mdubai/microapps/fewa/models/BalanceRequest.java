package ae.gov.telvetro.mdubai.microapps.fewa.models;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a FEWA balance inquiry: the account asked about.
 */
public class BalanceRequest {

    @SerializedName("accountNumber")
    private String accountNumber;

    public BalanceRequest(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
