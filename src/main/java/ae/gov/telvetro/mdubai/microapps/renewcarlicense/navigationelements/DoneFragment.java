/*
 * Shows the renewal's closing message in the shared step info layout, and sends the user back with
 * its next button. Both are set in onViewDidAppear rather than onViewCreated, so they are applied
 * again each time the step appears.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements;


import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationState;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.NAVIGATION_ELEMENT;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * Car licence renewal, last step: the renewal is done; back to where the renewal was opened from.
 */
public class DoneFragment extends RenewCarLicenseBaseFragment {

    public static DoneFragment newInstance(NavigationState navigationState) {
        return (DoneFragment) FragmentNavigatorVCDelegate.updateNavigationState(navigationState, new DoneFragment());
    }

    @Override
    public int getLayoutResId() {
        // The generic info layout is reused, and its text is filled in code when the view appears.
        return R.layout.ma_renew_car_license_step_info_fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.mycar_renew_thankYou);
    }

    @Override
    public NavigationId getNavigationId() {
        return NAVIGATION_ELEMENT.LAST;
    }

    @Override
    public void onViewDidAppear(View view) {
        super.onViewDidAppear(view);
        ((TextView) view.findViewById(R.id.textViewInfo)).setText(R.string.mycar_renew_done);
        initNextButton(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the flow by going to the base fragment's previous fragment rather than to
                // another step of the renewal.
                getBaseFragment().gotoPreviousFragment();
            }
        });
    }
}
