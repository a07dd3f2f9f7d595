package ae.gov.telvetro.mdubai.microapps.fewa.models;

import com.google.gson.annotations.SerializedName;

/**
 * A FEWA account's balance due, as the inquiry answers it.
 */
public class BalanceResponse {

    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("balance")
    private Double balance;

    public Double getBalance() {
        return balance;
    }
}
