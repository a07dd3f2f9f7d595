/*
 * Holds a voucher's number, amount and properties for Gson and Java serialization, and only
 * setAmount normalises the amount text.
 */
package ae.gov.telvetro.mpay.model.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class Voucher implements Serializable {

    @SerializedName("properties")
    private Properties properties;

    @SerializedName("number")
    private String number;

    @SerializedName("amount")
    private String amount;

    public Voucher(Properties properties) {
        this.properties = properties;
    }

    /**
     * The constructors store the amount unformatted; only setAmount applies the two-decimal
     * format.
     */
    public Voucher(String number, String amount, Properties properties) {
        this.number = number;
        this.amount = amount;
        this.properties = properties;
    }

    public Voucher(String number, String amount) {
        this.number = number;
        this.amount = amount;
    }

    public Voucher() {
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        // A numeric amount is rewritten with two decimals and a trailing space, using English
        // digits whatever the device locale: "5" becomes "5.00 " and "12.5" becomes "12.50 ". A
        // null amount throws inside the try and is stored as null.
        try {
            double temp = Double.parseDouble(amount);
            amount = String.format(Locale.ENGLISH, "%.2f ", temp);
        }catch (Exception e){
            // not a number: keep the value as given
        }
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "number :"+number+ " amount:"+amount;
    }
}
