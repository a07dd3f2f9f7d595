/*
 * Acts as the hub of the renewal flow. Each of four buttons records its step as the navigation
 * state's initial navigation id and then calls gotoNextFragment. The payment button is refused
 * with an alert while the state holds no completed delivery-or-pickup element. Each time the view
 * appears, the vehicle's plate is written into the info text.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements;

import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationState;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.NAVIGATION_ELEMENT;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * First step of the car licence renewal: the vehicle, and the steps (test, insurance, delivery,
 * payment), each opened from here. Payment waits for the delivery step.
 */
public class RenewCarLicenseMainFragment extends RenewCarLicenseBaseFragment {

    public static RenewCarLicenseMainFragment newInstance(NavigationState navigationState) {
        return (RenewCarLicenseMainFragment) FragmentNavigatorVCDelegate.updateNavigationState(navigationState, new RenewCarLicenseMainFragment());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ma_renew_car_license_main_fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.mycar_renew_title);
    }

    @Override
    public NavigationId getNavigationId() {
        return NAVIGATION_ELEMENT.MAIN;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStepButton(view, R.id.buttonTest, NAVIGATION_ELEMENT.VEHICLE_TEST);
        initStepButton(view, R.id.buttonInsurance, NAVIGATION_ELEMENT.VEHICLE_INSURANCE);
        initStepButton(view, R.id.buttonDelivery, NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP);
        initStepButton(view, R.id.buttonPayment, NAVIGATION_ELEMENT.VEHICLE_PAYMENT);
    }

    @Override
    public void onViewDidAppear(View view) {
        super.onViewDidAppear(view);
        Vehicle vehicle = mNavigationState.getVehicle();
        // Read on every appearance rather than once, so a vehicle set in the state later is shown
        // on return here. With no vehicle the info text keeps its layout content. Plate code "A"
        // and number "12345" give "A 12345".
        if (vehicle != null) {
            ((TextView) view.findViewById(R.id.textViewInfo)).setText(vehicle.getPlateCode() + " " + vehicle.getPlateNumber());
        }
    }

    /**
     * Binds one button to one step; step is final so the click listener can read it.
     */
    private void initStepButton(View view, int buttonId, final NAVIGATION_ELEMENT step) {
        view.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the payment step is gated; test, insurance and delivery open at any time,
                // in any order.
                if (step == NAVIGATION_ELEMENT.VEHICLE_PAYMENT && mNavigationState.getLicenseDeliveryOrPickupStepsCompleteElement() == null) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.mycar_renew_complete_delivery));
                    return;
                }
                // gotoNextFragment takes no argument, so the chosen step reaches it only through
                // the state, and it must be set before the call.
                mNavigationState.setInitialNavigationId(step);
                gotoNextFragment();
            }
        });
    }
}
