/*
 * Shows whether the vehicle from the navigation state is insured. When the logic layer reports
 * insurance information, the insurer and expiry date from the vehicle details fill the insured
 * message; otherwise the not-insured message is shown. The text is redrawn on each appearance, and
 * the Next button gets no listener of its own.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements;

import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseLogicLayer;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationState;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.NAVIGATION_ELEMENT;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * Car licence renewal: the vehicle's insurance, as its details give it.
 */
public class VehicleInsuranceFragment extends RenewCarLicenseBaseFragment {

    public static VehicleInsuranceFragment newInstance(NavigationState navigationState) {
        return (VehicleInsuranceFragment) FragmentNavigatorVCDelegate.updateNavigationState(navigationState, new VehicleInsuranceFragment());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ma_renew_car_license_step_info_fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.mycar_renew_insuranceTitle);
    }

    @Override
    public NavigationId getNavigationId() {
        return NAVIGATION_ELEMENT.VEHICLE_INSURANCE;
    }

    @Override
    public void onViewDidAppear(View view) {
        super.onViewDidAppear(view);
        initNextButton(view, null);
        Vehicle vehicle = mNavigationState.getVehicle();
        TextView infoView = view.findViewById(R.id.textViewInfo);
        // The vehicle details are read only inside this branch, so for a vehicle without insurance
        // information getVehicleDetails is never called here. The company and the expiry date fill
        // the string's format arguments in that order.
        if (RenewCarLicenseLogicLayer.getInstance(getActivity()).hasVehicleInsuranceInformation(vehicle)) {
            infoView.setText(getString(R.string.mycar_renew_insured, vehicle.getVehicleDetails().getInsurranceCompany(), vehicle.getVehicleDetails().getInsurranceExpiryDate()));
        } else {
            infoView.setText(R.string.mycar_renew_notInsured);
        }
    }
}
