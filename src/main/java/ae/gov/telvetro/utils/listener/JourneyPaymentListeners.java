package ae.gov.telvetro.utils.listener;

import ae.gov.belvatro.journeyflow.model.payment.JourneyPaymentRequestParams;
import ae.gov.belvatro.journeyflow.model.payment.PaymentCompletedCallback;

/**
 * A journey host that pays what a journey's payment screen asks for: through the wallet (the
 * screen's payment parameters) or through mPay (the screen's bill data).
 */
public interface JourneyPaymentListeners {
    void handlePayment(JourneyPaymentRequestParams[] params, PaymentCompletedCallback callback);

    void handlePaymentforMpay(Object params, PaymentCompletedCallback callback);
}
