/*
 * Request body for the 3-D Secure registration call, mapped to JSON by Gson annotations.
 * Secure3DBusiness fills walletPaymentRequest, paymentRequest or both from the Bundle it receives,
 * and always sets cardVerificationValue before sending.
 */
package ae.belvatro.librarypayment.payment.secure3d.model;

import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;

import com.google.gson.annotations.SerializedName;

public class Register3DRequest {
    /**
     * Null unless the Bundle held both a ServiceBills model and a credit card id.
     */
    @SerializedName("paymentRequest")
    private MPayServiceBill paymentRequest;

    @SerializedName("cardVerificationValue")
    private String cardVerificationValue;

    @SerializedName("walletPaymentRequest")
    private TransactionInputModel walletPaymentRequest;


    public String getCardVerificationValue() {
        return cardVerificationValue;
    }

    public TransactionInputModel getWalletPaymentRequest() {
        return walletPaymentRequest;
    }

    public void setCardVerificationValue(String cardVerificationValue) {
        this.cardVerificationValue = cardVerificationValue;
    }

    public void setWalletPaymentRequest(TransactionInputModel walletPaymentRequest) {
        this.walletPaymentRequest = walletPaymentRequest;
    }

    public MPayServiceBill getPaymentRequest() {
        return paymentRequest;
    }

    public void setPaymentRequest(MPayServiceBill paymentRequest) {
        this.paymentRequest = paymentRequest;
    }
}
