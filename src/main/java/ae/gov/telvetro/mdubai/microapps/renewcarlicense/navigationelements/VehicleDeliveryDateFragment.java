/*
 * Finds the delivery date to offer for the chosen delivery mode. On each appearance it clears any
 * earlier date and loads the centres' calendars for the transaction. It then takes the earliest
 * date from today on through firstDate and passes it to the base's
 * validateDeliveryDateAndShowInputIfNeeded. Only a Date reported back by that check is kept in
 * mDate and shown. Next stores mDate under the selected option and moves on, or alerts while no
 * date has been accepted.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements;

import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.GetDeliveryDetailsInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RTACenter;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.AvailableDeliveryResponse.AvailableDeliveryDateResponse;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.RTACenterList;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;

import java.text.ParseException;
import java.util.Calendar;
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

    /**
     * Null until the server check reports a Date for the current appearance; Next reads it to
     * choose between the alert and moving on.
     */
    private Date mDate;

    @Override
    public void onViewDidAppear(View view) {
        super.onViewDidAppear(view);
        final TextView infoView = view.findViewById(R.id.textViewInfo);
        // Cleared on every appearance so a date from an earlier visit cannot be submitted before
        // the new check answers.
        mDate = null;
        infoView.setText(null);
        // The offered dates first: the earliest one from today on is checked with the server.
        GetDeliveryDetailsInputModel input = new GetDeliveryDetailsInputModel();
        input.setTransactionId(mNavigationState.getTransactionId());
        // Only success is handled. When the centre request fails, mDate stays null and Next keeps
        // showing the choose-date alert.
        RenewCarLicenseLogicLayer.getInstance(getActivity()).getRTACenterDetailsResponse(getActivity(), null, input, mNavigationState.getSelectedDeliveryMode(), new CallbackHandler(new CallbackResponse() {
            @Override
            public void handleSuccessMessage(Object centers) {
                super.handleSuccessMessage(centers);
                validateDeliveryDateAndShowInputIfNeeded(firstDate((RTACenterList) centers), new CallbackResponse() {
                    @Override
                    public void handleSuccessMessage(Object response) {
                        // Any other kind of response from the check is ignored, leaving mDate null
                        // and the info text empty.
                        if (response instanceof Date) {
                            mDate = (Date) response;
                            infoView.setText(RenewCarLicenseLogicLayer.getDateFormat(mDate));
                        }
                    }
                });
            }
        }));
        initNextButton(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDate == null) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.mycar_renew_choose_date));
                    return;
                }
                // The date is stored under the option selected at the time of the click.
                mNavigationState.setSelectedDeliveryDate(mDate, mNavigationState.getSelectedDeliveryOption());
                gotoNextFragment();
            }
        });
    }

    /** The earliest date the centres offer from today on; today when there is none (the server then refuses it). */
    private static Date firstDate(RTACenterList centers) {
        // Today is cut to midnight so that a date offered for today, at any time of day, does not
        // count as past; compared with the current time, a midnight offer for today would be
        // dropped.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Date first = null;
        // A null list is walked as an empty one, so the method then returns the current time.
        for (RTACenter center : centers == null ? new RTACenterList() : centers) {
            for (AvailableDeliveryDateResponse dateInfo : center.getCenterCalendarInformation()) {
                try {
                    Date date = dateInfo.getDate();
                    // Keeps the earliest date not before midnight today. With offers one day
                    // before, two days after and one day after today, first ends as the one a day
                    // after.
                    if (!date.before(today.getTime()) && (first == null || date.before(first))) {
                        first = date;
                    }
                } catch (ParseException e) {
                    // A date that does not parse is not offered.
                }
            }
        }
        // The fallback carries the current time of day, not midnight.
        return first == null ? new Date() : first;
    }
}
