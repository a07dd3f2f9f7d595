package ae.belvatro.librarypayment.handlers;

import ae.gov.telvetro.mpay.model.paymentoptions.PaymentCode;

/**
 * Where the payment screens report the stages of the payment in progress. The caller that opens
 * PaymentControllerActivity sets a listener; the screens tell it when the payment starts, succeeds
 * or fails, and when it stops or is cancelled, after which they remove it. The payment code is
 * that of the method paid with (null when the screen does not know it, as on the 3-D Secure page).
 */
public final class PaymentState {

    public interface OnPaymentStateListener {
        void onPaymentStart(PaymentCode paymentCode);

        void onPaymentSuccess(PaymentCode paymentCode);

        void onPaymentFailed(PaymentCode paymentCode);

        void onPaymentStop(PaymentCode paymentCode);

        void onPaymentCancel(PaymentCode paymentCode);
    }

    private static OnPaymentStateListener onPaymentStateListener;

    private PaymentState() {
    }

    public static OnPaymentStateListener getOnPaymentStateListener() {
        return onPaymentStateListener;
    }

    /**
     * Null removes the listener; a later report then reaches no one.
     */
    public static void setOnPaymentStateListener(OnPaymentStateListener listener) {
        onPaymentStateListener = listener;
    }
}
