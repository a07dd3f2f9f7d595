/*
 * Shows, read-only, the delivery date stored in the navigation state for the selected delivery
 * option. When a centre name is cached for that option, it appears first on its own line. With no
 * option chosen, nothing is looked up and the info text is blank. The Next button is set up with
 * no listener of its own.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements;

import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.UI_DELIVERY_OPTION;

import java.util.Date;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationState;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.NAVIGATION_ELEMENT;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * Car licence renewal: the delivery date chosen, and where (the centre, when one was chosen).
 */
public class VehicleDeliveryDateConfirmFragment extends RenewCarLicenseBaseFragment {

    public static VehicleDeliveryDateConfirmFragment newInstance(NavigationState navigationState) {
        return (VehicleDeliveryDateConfirmFragment) FragmentNavigatorVCDelegate.updateNavigationState(navigationState, new VehicleDeliveryDateConfirmFragment());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ma_renew_car_license_step_info_fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.mycar_renew_deliveryDateTitle);
    }

    @Override
    public NavigationId getNavigationId() {
        return NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP_DATE_CONFIRM;
    }

    @Override
    public void onViewDidAppear(View view) {
        super.onViewDidAppear(view);
        initNextButton(view, null);
        UI_DELIVERY_OPTION option = mNavigationState.getSelectedDeliveryOption();
        // Both lookups are keyed by the selected option, so a date or centre stored for another
        // option is not shown.
        Date date = option == null ? null : mNavigationState.getSelectedDeliveryDate(option);
        String centerName = option == null ? null : mNavigationState.getCachedCenterName(option);
        // With a name and a date, the text is the name, a line break, then the date as
        // getDateFormat renders it. With a name but no date, it is the name followed by an empty
        // line.
        String text = date == null ? "" : RenewCarLicenseLogicLayer.getDateFormat(date);
        ((TextView) view.findViewById(R.id.textViewInfo)).setText(centerName == null ? text : centerName + "\n" + text);
    }
}
