package ae.belvatro.librarypayment.payment.ui.fragments;

import ae.gov.telvetro.mpay.model.registration.CreditCard;

/**
 * The screen that shows a list of payment methods: it shows its loader while a card is being
 * changed and hears which card was chosen.
 */
public interface FragmentLoader {
    void showLoader();

    void hideLoader();

    void onDefaultChange(CreditCard card);
}
