package ae.gov.belvatro.journeyflow.model.payment;

/**
 * Told how a journey's payment ended: an error (null on success), the payment's response, and
 * whether the user went back instead of paying.
 */
public interface PaymentCompletedCallback {
    void onPaymentCompleted(String error, PaymentResponse response, boolean isBack);
}
