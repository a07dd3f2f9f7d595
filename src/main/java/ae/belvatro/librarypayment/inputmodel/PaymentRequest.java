package ae.belvatro.librarypayment.inputmodel;

import android.os.Parcelable;

/**
 * What PaymentControllerActivity is asked to pay, passed in its intent as PAYMENT_REQUEST: a list
 * of mPay service bills (EPayPaymentRequest) or one mWallet transaction (WalletPaymentRequest).
 */
public interface PaymentRequest extends Parcelable {
}
