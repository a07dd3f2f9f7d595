/*
 * Builds a mail-delivery address form from the direct children of the layout's form container,
 * each wired into one shared validator map. On Next it asks the server for the mail date of the
 * current transaction, then hands the form to the base's submitDeliveryForm. The validator map is
 * created in onViewCreated and read later by the click callback, so it always belongs to the
 * current view. A successful date request and a failed one both end in the same submit; only
 * success first records the date in the navigation state.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements;

import ae.gov.telvetro.mdubai.appbase.fieldset.Fields;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationState;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.NAVIGATION_ELEMENT;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.GetDeliveryDetailsInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.UI_DELIVERY_OPTION;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;
import ae.gov.telvetro.utils.validation.UIInputValidatorMap;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixdemex.mdubai.R;

import java.util.Date;

/**
 * Car licence renewal: the address the licence is mailed to.
 * The form's fields are built and checked by the base; the delivery is applied on submit, on the
 * date the server offers for mail.
 */
public class MailDeliveryFormFragment extends RenewCarLicenseBaseFragment {

    /**
     * Holds the validators of the current view's fields. It is replaced on each onViewCreated, so
     * validators registered for an earlier view are not in the map the next submit reads.
     */
    private UIInputValidatorMap mInputValidatorMap;

    public static MailDeliveryFormFragment newInstance(NavigationState navigationState) {
        return (MailDeliveryFormFragment) FragmentNavigatorVCDelegate.updateNavigationState(navigationState, new MailDeliveryFormFragment());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ma_renew_car_license_mail_delivery_form_fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.mycar_renew_mail);
    }

    @Override
    public NavigationId getNavigationId() {
        return NAVIGATION_ELEMENT.MAIL_DELIVERY_FORM;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ViewGroup form = view.findViewById(R.id.form);
        mInputValidatorMap = new UIInputValidatorMap();
        // The emirate's spinner keeps the selection listener set when its items are put.
        Fields.setFieldItemSelectListener(this);
        // Only the form's direct children go to initField; a field wrapped in a nested layout is
        // passed as that layout.
        for (int i = 0; i < form.getChildCount(); i++) {
            initField(this, mInputValidatorMap, form.getChildAt(i));
        }
        initNextButton(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mail goes on the one date the server offers for it: asked for, then the form sent.
                GetDeliveryDetailsInputModel input = new GetDeliveryDetailsInputModel();
                // The mail date is asked for this transaction only, using the id held in the
                // shared navigation state.
                input.setTransactionId(mNavigationState.getTransactionId());
                RenewCarLicenseLogicLayer.getInstance(getActivity()).getMailAvailableDate(getActivity(), input, new CallbackHandler(new CallbackResponse() {
                    @Override
                    public void handleSuccessMessage(Object date) {
                        // The date is stored under MAIL_DELIVERY before submitting. A later read
                        // keyed by that option, such as the date confirmation step, then finds it.
                        mNavigationState.setSelectedDeliveryDate((Date) date, UI_DELIVERY_OPTION.MAIL_DELIVERY);
                        submitDeliveryForm(form, mInputValidatorMap, null);
                    }

                    @Override
                    public void handleFailedMessage(Throwable t) {
                        // On failure the form is still submitted, but no mail date is recorded
                        // here.
                        submitDeliveryForm(form, mInputValidatorMap, null);
                    }
                }));
            }
        });
    }
}
