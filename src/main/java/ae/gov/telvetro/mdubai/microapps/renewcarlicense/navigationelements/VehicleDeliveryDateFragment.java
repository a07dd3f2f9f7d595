package ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements;

import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseLogicLayer;
import ae.gov.telvetro.utils.CallbackResponse;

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
 * Car licence renewal: the first delivery date the chosen option offers; it is kept once the server has confirmed it.
 */
public class VehicleDeliveryDateFragment extends RenewCarLicenseBaseFragment {

    public static VehicleDeliveryDateFragment newInstance(NavigationState navigationState) {
        return (VehicleDeliveryDateFragment) FragmentNavigatorVCDelegate.updateNavigationState(navigationState, new VehicleDeliveryDateFragment());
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
        return NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP_DATE;
    }

    private Date mDate;

    @Override
    public void onViewDidAppear(View view) {
        super.onViewDidAppear(view);
        final TextView infoView = view.findViewById(R.id.textViewInfo);
        mDate = null;
        infoView.setText(null);
        validateDeliveryDateAndShowInputIfNeeded(new Date(), new CallbackResponse() {
            @Override
            public void handleSuccessMessage(Object response) {
                if (response instanceof Date) {
                    mDate = (Date) response;
                    infoView.setText(RenewCarLicenseLogicLayer.getDateFormat(mDate));
                }
            }
        });
        initNextButton(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDate == null) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.mycar_renew_choose_date));
                    return;
                }
                mNavigationState.setSelectedDeliveryDate(mDate, mNavigationState.getSelectedDeliveryOption());
                gotoNextFragment();
            }
        });
    }
}
