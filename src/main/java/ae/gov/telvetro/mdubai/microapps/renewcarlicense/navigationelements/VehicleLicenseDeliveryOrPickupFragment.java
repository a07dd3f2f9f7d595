/*
 * Lets the customer pick one delivery option from a radio group and stores it in the navigation
 * state before moving on. On each appearance the state's option is checked again, so returning
 * here shows the earlier choice. Both restoring and storing map between radio buttons and options
 * by position.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements;

import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationState;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.NAVIGATION_ELEMENT;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.UI_DELIVERY_OPTION;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import com.ixdemex.mdubai.R;

/**
 * Car licence renewal: how the licence reaches the customer (courier, mail, an RTA office or kiosk,
 * e-documents); the buttons stand in the order of the options' positions.
 */
public class VehicleLicenseDeliveryOrPickupFragment extends RenewCarLicenseBaseFragment {

    public static VehicleLicenseDeliveryOrPickupFragment newInstance(NavigationState navigationState) {
        return (VehicleLicenseDeliveryOrPickupFragment) FragmentNavigatorVCDelegate.updateNavigationState(navigationState, new VehicleLicenseDeliveryOrPickupFragment());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ma_renew_car_license_delivery_or_pickup_fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.mycar_renew_deliveryOrPickupTitle);
    }

    @Override
    public NavigationId getNavigationId() {
        return NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP;
    }

    @Override
    public void onViewDidAppear(View view) {
        super.onViewDidAppear(view);
        final RadioGroup radioGroup = view.findViewById(R.id.radioGroupDelivery);
        UI_DELIVERY_OPTION selected = mNavigationState.getSelectedDeliveryOption();
        if (selected != null) {
            // getPosition picks the radio child to check. On Next the checked child's index is
            // read back through values(), so a restored button maps back to the same option only
            // while getPosition equals the option's place in values().
            radioGroup.check(radioGroup.getChildAt(selected.getPosition()).getId());
        }
        initNextButton(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, getCheckedRadioButtonId gives -1, no view is found and
                // indexOfChild returns -1, which triggers the alert. A checked button that is not
                // a direct child of the group also gives -1.
                int position = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
                if (position < 0) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.mycar_renew_choose_delivery));
                    return;
                }
                // The index is used as a place in values(): the third radio child selects the
                // third declared option.
                mNavigationState.setSelectedDeliveryOption(UI_DELIVERY_OPTION.values()[position]);
                gotoNextFragment();
            }
        });
    }
}
