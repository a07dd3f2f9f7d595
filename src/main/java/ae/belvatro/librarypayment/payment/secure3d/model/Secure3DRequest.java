package ae.belvatro.librarypayment.payment.secure3d.model;

import com.google.gson.annotations.SerializedName;

/**
 * The onlinepaymentrequest that the 3-D Secure page is opened with: the token of the registered
 * transaction, the app's channel and the page's language.
 */
public class Secure3DRequest {
    @SerializedName("paymentToken")
    private String paymentToken;

    @SerializedName("channel")
    private String channel;

    @SerializedName("lang")
    private String lang;

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
