package ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces;

import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mpay.control.IBillInfo;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The screen that shows a bills list, as its view model sees it: told what is selected for
 * payment, asked for its activity and provider, and asked to open screens, confirm deletions and
 * show messages. Screens that do not offer an action keep its default, which does nothing; a
 * message to the activity goes through BaseBillsFragment.
 */
public interface BillOptionsController {

    /** The selected bills, their total and whether every payable bill is selected. */
    void onEnablePayment(List bills, float sum, boolean allSelected);

    FragmentActivity getActivityContext();

    default <T extends UIBaseFragment> void onPushFragment(T fragment, T target, Bundle args) {
    }

    default ServiceProvider getServiceProvider() {
        return null;
    }

    default void onShowSnackbar(int icon, String msg) {
    }

    default void onDeleteConfirmation(IBillInfo bill, int position, int title, int message) {
    }

    void sendMessageToActivity(FragmentMessages message, String value);
}
