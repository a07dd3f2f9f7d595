package ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements;

import ae.gov.telvetro.utils.EVENT_ACTION;

import androidx.fragment.app.Fragment;

/**
 * Makes the delegate of a payment step.
 */
public class PaymentVCDelegateBuilder {

    /**
     * @param payAction the configured action that the pay button stands for; where the
     *                  configuration turns it off, the button follows that configuration.
     */
    public static <T extends Fragment & PaymentVCInterface> PaymentVCDelegate create(T paymentFragment, EVENT_ACTION payAction) {
        return new PaymentVCDelegate(paymentFragment, paymentFragment, payAction);
    }
}
