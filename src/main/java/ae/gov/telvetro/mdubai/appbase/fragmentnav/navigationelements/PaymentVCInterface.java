package ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements;

import ae.gov.telvetro.mdubai.customviews.SectionExpandableListAdapter;

/**
 * The payment step of a stepped flow, as its {@link PaymentVCDelegate} sees it: the list of what
 * is paid, and the payment itself once the customer confirms.
 */
public interface PaymentVCInterface {

    SectionExpandableListAdapter getPaymentSectionExpandableListAdapter();

    void onPayment();
}
