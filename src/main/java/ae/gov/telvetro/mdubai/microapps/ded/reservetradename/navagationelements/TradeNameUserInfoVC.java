/*
 * First step of the reservation, a read-only owner screen: the owner name comes from the
 * navigation state, while the email and mobile come from the customer cached in CacheManager, and
 * the next button only returns, saving nothing.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements;

import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.Customer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * Step 1 of the reservation: the owner, the signed-in customer whose details the reservation
 * sends (name, email and mobile).
 */
public class TradeNameUserInfoVC extends ReserveTradeNameBaseFragment {

    public static TradeNameUserInfoVC newInstance(ReserveTradeNameNavigationState navigationState) {
        return (TradeNameUserInfoVC) FragmentNavigatorVCDelegate.updateNavigationState(navigationState, new TradeNameUserInfoVC());
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_trade_name_user_info_vc;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.reserve_trade_name_owner);
    }

    @Override
    public Object getStepLabel() {
        return getString(R.string.stepOfStep, 1, 7);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.reserve_trade_name));
        mStepsNavigationFragmentDelegate.initUi(view);
        // newInstance put the state into this fragment's arguments through updateNavigationState,
        // which is why it can be read back here.
        ReserveTradeNameNavigationState navigationState = (ReserveTradeNameNavigationState) FragmentNavigatorVCDelegate.getNavigationStateFromArgs(this);
        // May be null; then the email and mobile views keep whatever the layout gives them, while
        // the owner name is still filled in.
        Customer customer = CacheManager.INSTANCE.getCustomer();
        ((TextView) view.findViewById(R.id.txtOwnerName)).setText(navigationState.getOwnerName());
        if (customer != null) {
            ((TextView) view.findViewById(R.id.txtOwnerEmail)).setText(customer.getEmailAddress());
            ((TextView) view.findViewById(R.id.txtOwnerMobile)).setText(customer.getMobileNumber());
        }
        // Nothing here is editable, so there is no state to store before returning.
        view.findViewById(R.id.btn_next_step).setOnClickListener(v -> gotoPreviousFragment());
    }
}
