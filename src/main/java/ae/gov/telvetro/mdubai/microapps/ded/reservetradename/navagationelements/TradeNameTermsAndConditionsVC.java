/*
 * Terms screen of the reservation, reached from the trade name step: it shows the layout's terms
 * and, when its button is tapped, records agreement in the shared navigation state and goes back.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements;

import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ixdemex.mdubai.R;

/**
 * The terms of a trade name reservation, opened from the trade name step; agreeing ticks them.
 */
public class TradeNameTermsAndConditionsVC extends ReserveTradeNameBaseFragment {

    public static TradeNameTermsAndConditionsVC newInstance(ReserveTradeNameNavigationState navigationState) {
        return (TradeNameTermsAndConditionsVC) FragmentNavigatorVCDelegate.updateNavigationState(navigationState, new TradeNameTermsAndConditionsVC());
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_trade_name_terms_vc;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.reserve_trade_name_terms);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.reserve_trade_name_terms));
        mStepsNavigationFragmentDelegate.initUi(view);
        // Read once here and captured by the click listener below, so the tap writes into the same
        // navigation state the calling step reads.
        ReserveTradeNameNavigationState navigationState = (ReserveTradeNameNavigationState) FragmentNavigatorVCDelegate.getNavigationStateFromArgs(this);
        view.findViewById(R.id.btn_next_step).setOnClickListener(v -> {
            // Only this button sets the flag, and only to true; leaving by back keeps whatever the
            // flag was.
            navigationState.setTermsAndConditionsSelected(true);
            gotoPreviousFragment();
        });
    }
}
