package ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements;

import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationState;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.NAVIGATION_ELEMENT;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.UI_DELIVERY_OPTION;
import ae.gov.telvetro.utils.validation.UIInputValidatorMap;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixdemex.mdubai.R;

import java.util.Date;

/**
 * Car licence renewal: the contact of the customer who picks the licence up at an RTA office or kiosk.
 * The form's fields are built and checked by the base; the delivery is applied on submit.
 */
public class RTAContactInformationDeliveryFormFragment extends RenewCarLicenseBaseFragment {

    private UIInputValidatorMap mInputValidatorMap;

    public static RTAContactInformationDeliveryFormFragment newInstance(NavigationState navigationState) {
        return (RTAContactInformationDeliveryFormFragment) FragmentNavigatorVCDelegate.updateNavigationState(navigationState, new RTAContactInformationDeliveryFormFragment());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ma_renew_car_license_rta_contact_information_form_fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.mycar_renew_contactTitle);
    }

    @Override
    public NavigationId getNavigationId() {
        return NAVIGATION_ELEMENT.RTA_OFFICE_OR_KIOSK_CONTACT_INFORMATION_FORM;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ViewGroup form = view.findViewById(R.id.form);
        mInputValidatorMap = new UIInputValidatorMap();
        for (int i = 0; i < form.getChildCount(); i++) {
            initField(this, mInputValidatorMap, form.getChildAt(i));
        }
        initNextButton(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A kiosk keeps no calendar: its licence is collected from the day it is applied for.
                if (mNavigationState.getSelectedDeliveryOption() == UI_DELIVERY_OPTION.RTA_KIOSK) {
                    mNavigationState.setSelectedDeliveryDate(new Date(), UI_DELIVERY_OPTION.RTA_KIOSK);
                }
                submitDeliveryForm(form, mInputValidatorMap, null);
            }
        });
    }
}
