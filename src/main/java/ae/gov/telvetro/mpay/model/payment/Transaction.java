package ae.gov.telvetro.mpay.model.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

/**
 * One payment of the customer's history (mPay payment/transactions), built from JSON by Gson:
 * the service paid, the account and payment method, the amount, its status and when it was made.
 */
public class Transaction implements Serializable {

    public static final String STATUS_SUCCESS = "SUCCESS";

    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("serviceCode")
    private String serviceCode;

    @SerializedName("serviceNameEn")
    private String serviceNameEn;

    @SerializedName("serviceNameAr")
    private String serviceNameAr;

    @SerializedName("accountNickname")
    private String accountNickname;

    @SerializedName("paymentMethod")
    private String paymentMethod;

    @SerializedName("amount")
    private String amount;

    @SerializedName("status")
    private String status;

    // Epoch milliseconds.
    @SerializedName("transactionDate")
    private long transactionDate;

    public String getTransactionId() {
        return transactionId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceNameEn() {
        return serviceNameEn;
    }

    public String getServiceNameAr() {
        return serviceNameAr;
    }

    /**
     * The service's name in the given language ("ar" or else English), the other one when it is
     * missing.
     */
    public String getServiceName(String language) {
        boolean arabic = "ar".equalsIgnoreCase(language);
        String name = arabic ? serviceNameAr : serviceNameEn;
        return name == null || name.isEmpty() ? (arabic ? serviceNameEn : serviceNameAr) : name;
    }

    public String getAccountNickname() {
        return accountNickname;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getAmount() {
        return amount;
    }

    /** "AED 75.00", or the amount as given when it is not a number. */
    public String getFormattedAmount() {
        try {
            return String.format(Locale.ENGLISH, "AED %,.2f", Double.parseDouble(amount));
        } catch (NumberFormatException | NullPointerException e) {
            return amount == null ? "" : amount;
        }
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccessful() {
        return STATUS_SUCCESS.equalsIgnoreCase(status);
    }

    public long getTransactionDate() {
        return transactionDate;
    }
}
