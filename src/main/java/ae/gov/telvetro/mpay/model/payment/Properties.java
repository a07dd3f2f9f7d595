package ae.gov.telvetro.mpay.model.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The properties that the payment service sends with a voucher: its number and its amount, as
 * text.
 */
public class Properties implements Serializable {

    @SerializedName("number")
    private String number;

    @SerializedName("amount")
    private String amount;

    public String getNumber() {
        return number;
    }

    public String getAmount() {
        return amount;
    }
}
