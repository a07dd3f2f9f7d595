package ae.belvatro.librarypayment.payment.interfaces;

import ae.gov.telvetro.mpay.model.paymentoptions.PaymentCode;
import ae.gov.telvetro.mpay.model.registration.CreditCard;

/**
 * Told when the menu of a saved card or wallet account is tapped in the list of payment methods.
 */
public interface OnItemClickListener {
    void onItemClick(PaymentCode paymentCode, CreditCard card, int position);
}
