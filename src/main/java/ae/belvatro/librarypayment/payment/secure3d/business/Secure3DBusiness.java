/*
 * Registers a 3-D Secure transaction with the payment backend, then opens the secure payment page
 * in a WebView. register3DSecure builds a Register3DRequest from a Bundle and sends it through the
 * Retrofit requester made in the constructor. The caller's callback receives a Register3DResponse,
 * and the caller then passes that response to loadWebView, which uses its responseToken. This
 * object is also the client's HTTP filter: filter unwraps a JSON body that arrives as a quoted,
 * escaped string literal.
 */
package ae.belvatro.librarypayment.payment.secure3d.business;

import ae.gov.telvetro.business.AbstractLogicLayer;
import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.service.AppHttpClient;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.SDGHttpResponseFilter;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.belvatro.librarypayment.payment.secure3d.client.Secure3DInterface;
import ae.belvatro.librarypayment.payment.secure3d.model.MPayServiceBill;
import ae.belvatro.librarypayment.payment.secure3d.model.Register3DRequest;
import ae.belvatro.librarypayment.payment.secure3d.model.Register3DResponse;
import ae.belvatro.librarypayment.payment.secure3d.model.Secure3DRequest;

import android.os.Bundle;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.net.URI;

public class Secure3DBusiness extends AbstractLogicLayer implements SDGHttpResponseFilter {
    private final Secure3DInterface secure3DInterface;

    /**
     * The requester is created from the same client that was given this object as its HTTP filter.
     */
    public Secure3DBusiness() {
        client = new AppHttpClient(EnvironmentMapper.BASE_URL, true);
        client.setHttpFilter(this);
        secure3DInterface = client.createRequester(Secure3DInterface.class);
    }

    public void register3DSecure(SDGResponseCallback<Register3DResponse> callback, Bundle bundle) {
        Register3DRequest request = new Register3DRequest();
        // A wallet payment and a card bill payment can both be set on one request, because each
        // depends only on its own Bundle key.
        if (bundle.containsKey("walletPayment")) {
            request.setWalletPaymentRequest(bundle.getParcelable("walletPayment"));
        }
        if (bundle.containsKey("mPayModel")) {
            String creditCardId = bundle.getString("creditCardId");
            ServiceBills serviceBills = bundle.getParcelable("mPayModel");
            if(serviceBills != null) {
                MPayServiceBill paymentRequest = new MPayServiceBill(serviceBills);
                // The card bill is attached only when both the ServiceBills parcelable and
                // creditCardId are non-null; otherwise paymentRequest stays null.
                if(creditCardId != null){
                    paymentRequest.setCreditCardId(creditCardId);
                    request.setPaymentRequest(paymentRequest);
                }
            }
        }
        request.setCardVerificationValue("");
        enqueue(secure3DInterface.register3DRequest(MpaySessionManager.Companion.getInstance().getNetworkToken(), request), callback);
    }

    // The response arrives as an escaped, quoted JSON string; strip backslashes and the surrounding quotes.
    @Override
    public String filter(URI uri, String responseBody) {
        // For example, the body "{\"id\":1}", with its outer quotes, first loses its backslashes
        // to become "{"id":1}", and then loses its outer quotes to become {"id":1}.
        String filtered = responseBody.replace("\\", "");
        if (filtered.startsWith("\"")) {
            filtered = filtered.substring(1);
        }
        if (filtered.endsWith("\"")) {
            filtered = filtered.substring(0, filtered.length() - 1);
        }
        return filtered;
    }

    public void loadWebView(Register3DResponse model, WebView webViewPayment) {
        String url = EnvironmentMapper.BASE_URL_SECURE_PAYMENT + "OnlinePaymentController/secureSignOn";
        String accessToken = "Bearer " + MpaySessionManager.Companion.getInstance().getNetworkToken();

        Secure3DRequest request = new Secure3DRequest();
        request.setChannel("Android");
        request.setLang(ApplicationScope.isLangArabic() ? "ar" : "en");
        request.setPaymentToken(model.getResponseToken());
        String json = new Gson().toJson(request);
        // The form body has three fields: the Gson JSON of the request, the network token with a
        // Bearer prefix, and the JWT token. WebView.postUrl sends it as a POST to the secureSignOn
        // page.
        String postData = "onlinepaymentrequest=" + json + "&authorization=" +
                accessToken + "&brinorioIdToken=" + MpaySessionManager.Companion.getInstance().getJwtToken();
        webViewPayment.postUrl(url, postData.getBytes());
    }

}
