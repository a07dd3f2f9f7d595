package ae.gov.telvetro.mpay.model.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The outcome of paying one account: its status (paid, failed, or waiting for the wallet's OTP),
 * the amount and nickname as charged, and the ids that identify the payment: the transaction id
 * and, for a payment waiting for an OTP, the batch the OTP confirms.
 */
public class AccountPayment implements Serializable {

    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("batchId")
    private String batchId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("amount")
    private String amount;

    @SerializedName("status")
    private AccountPaymentStatus status;

    @SerializedName("statusDescription")
    private String statusDescription;

    public String getTransactionId() {
        return transactionId;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAmount() {
        return amount;
    }

    public AccountPaymentStatus getStatus() {
        return status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }
}
