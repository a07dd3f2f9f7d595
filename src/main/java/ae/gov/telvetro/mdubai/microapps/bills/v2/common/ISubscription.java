package ae.gov.telvetro.mdubai.microapps.bills.v2.common;

import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.mpay.control.payment.Bill;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.ui.form.FormUI;

import androidx.fragment.app.FragmentActivity;

/**
 * The screen that adds or edits a linked account, as its subscription view model sees it: the
 * provider, the account being edited (null when adding), and the two forms the view model fills
 * (the account's fields and the auto-payment settings).
 */
public interface ISubscription {

    FragmentActivity getActivityContext();

    ServiceProvider getServiceProvider();

    Bill getBill();

    FormUI getMainView();

    FormUI getSecondaryView();

    void sendMessageToActivity(FragmentMessages message, String value);
}
