/*
 * Hosts the car licence renewal as a fragment that hands its lifecycle to a navigator delegate
 * built from the vehicle in its arguments. newInstance puts the vehicle in the arguments, and
 * onCreate reads it back and creates the delegate. Every later callback (view creation, state
 * saving, stop, back) forwards to that delegate, so onCreate must run before any of them. Requests
 * to change step (next, a given step, restart) pass straight to the delegate, and activity results
 * go to whichever step is shown.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.ChildFragmentNavigator;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.StepsNavigationFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixdemex.mdubai.R;

/**
 * Car licence renewal (my car): hosts the renewal's steps, which its delegate walks, in the layout's
 * fragment holder.
 */
public class RenewCarLicenseVC extends MDubaiBaseFragment {

    /**
     * The key under which newInstance stores the vehicle and onCreate reads it, so both must use
     * this same constant.
     */
    private static final String ARG_VEHICLE = "Vehicle";

    private RenewCarLicenseFragmentNavigatorVCDelegate mDelegate;

    /**
     * The vehicle travels in the fragment arguments as a Serializable, so it is still there when
     * the fragment is recreated from saved state.
     */
    public static RenewCarLicenseVC newInstance(Vehicle vehicle) {
        RenewCarLicenseVC vc = new RenewCarLicenseVC();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_VEHICLE, vehicle);
        vc.setArguments(bundle);
        return vc;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_renew_car_license_vc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the screen was created without arguments, which is the case
        // for any screen not built through newInstance.
        Vehicle vehicle = (Vehicle) requireArguments().getSerializable(ARG_VEHICLE);
        // The delegate gets the child fragment manager, so the steps' fragments live inside this
        // screen and not in the activity; savedInstanceState is then handed to the delegate as the
        // fragment received it.
        mDelegate = new RenewCarLicenseFragmentNavigatorVCDelegate(this, getChildFragmentManager(), vehicle);
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.mycar_renew_title));
        mDelegate.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The delegate saves after super, writing into the same bundle the fragment saves.
        mDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        mDelegate.onStop();
    }

    /**
     * The tab activity hands the payment's answer to this screen: it goes on to the step shown,
     * the payment step that asked for it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no navigator, or no step shown yet, the result is dropped rather than delivered.
        if (getFragmentNavigator() != null && getFragmentNavigator().getCurrentFragment() != null) {
            getFragmentNavigator().getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The screen's answer to back is whatever the delegate returns.
        return mDelegate.onBackPressed(true);
    }

    public ChildFragmentNavigator<StepsNavigationFragment> getFragmentNavigator() {
        return mDelegate.getFragmentNavigator();
    }

    public void gotoNextNavigationFragment(NavigationId fromNavigationId) {
        mDelegate.gotoNextNavigationFragment(fromNavigationId);
    }

    public void gotoNavigationFragment(NavigationId navigationId) {
        mDelegate.gotoNavigationFragment(navigationId);
    }

    /**
     * Starts the steps again from the first one, with the state as it is now.
     */
    public void reInit() {
        mDelegate.notifyNavigationStateHasChanged(mDelegate.getNavigationState());
        // The state is handed to the delegate before the jump, so MAIN is built after the
        // notification has gone out with the current state.
        mDelegate.gotoNavigationFragment(NAVIGATION_ELEMENT.MAIN);
    }

    public void popToRootViewController(int animType) {
        // Pops through the navigation fragment that hosts this screen, not through the delegate's
        // child navigator.
        getNavigationFragment().popToRootViewController();
    }
}
