package ae.gov.telvetro.mdubai.myaccount.model;

import java.util.List;

/**
 * Told by AutoSubscriptionsManager, once every provider answered, of the accounts that the
 * providers hold for the customer and that are not linked yet; failed is true when no provider's
 * data arrived.
 */
public interface AutoSubscriptionsListener {

    void onAutoSubscriptionsAccountsReceivedListener(List<AutoSubscribeAccount> accounts, boolean failed);

    void onAutoSubscriptionReceivedListener(List<AutoSubscribeAccount> accounts, boolean failed);
}
