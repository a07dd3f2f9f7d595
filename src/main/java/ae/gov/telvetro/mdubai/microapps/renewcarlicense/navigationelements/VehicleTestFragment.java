/*
 * Asks the logic layer whether the vehicle in the navigation state has been tested and shows a
 * loader meanwhile. It then writes the tested or not-tested message into the info text. The Next
 * button is set up with no listener of its own before the request starts. The check runs again on
 * every appearance.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements;

import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseLogicLayer;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationState;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.NAVIGATION_ELEMENT;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * Car licence renewal: whether the vehicle has passed its test.
 */
public class VehicleTestFragment extends RenewCarLicenseBaseFragment {

    public static VehicleTestFragment newInstance(NavigationState navigationState) {
        return (VehicleTestFragment) FragmentNavigatorVCDelegate.updateNavigationState(navigationState, new VehicleTestFragment());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ma_renew_car_license_step_info_fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.mycar_renew_testTitle);
    }

    @Override
    public NavigationId getNavigationId() {
        return NAVIGATION_ELEMENT.VEHICLE_TEST;
    }

    @Override
    public void onViewDidAppear(final View view) {
        super.onViewDidAppear(view);
        initNextButton(view, null);
        // Final so the callback can write to it once the request returns.
        final TextView infoView = view.findViewById(R.id.textViewInfo);
        showLoader();
        // The outcome is read from which callback runs, not from the response value: any success
        // shows tested.
        RenewCarLicenseLogicLayer.getInstance(getActivity()).vehicleHasBeenTested(getActivity(), mNavigationState.getVehicle(), false, new CallbackHandler(new CallbackResponse() {
            @Override
            public void handleSuccessMessage(Object response) {
                super.handleSuccessMessage(response);
                // The loader is hidden on both paths before the text changes.
                hideLoader();
                infoView.setText(R.string.mycar_renew_tested);
            }

            @Override
            public void handleFailedMessage(Throwable t) {
                super.handleFailedMessage(t);
                hideLoader();
                infoView.setText(R.string.mycar_renew_notTested);
            }
        }));
    }
}
