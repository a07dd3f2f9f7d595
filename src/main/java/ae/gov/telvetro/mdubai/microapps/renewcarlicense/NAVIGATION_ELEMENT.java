package ae.gov.telvetro.mdubai.microapps.renewcarlicense;

import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.STATE;

/**
 * The steps of the car licence renewal, in the order the delegate creates their fragments. NONE is
 * the root, which has no fragment of its own: what follows it is the first step.
 */
public enum NAVIGATION_ELEMENT implements NavigationId {
    NONE,
    MAIN,
    VEHICLE_TEST,
    VEHICLE_INSURANCE,
    VEHICLE_DELIVERY_OR_PICKUP,
    RTA_MAP,
    COURIER_DELIVERY_FORM,
    EDOCUMENT_DELIVERY_FORM,
    MAIL_DELIVERY_FORM,
    RTA_OFFICE_OR_KIOSK_CONTACT_INFORMATION_FORM,
    MAIL_CONTACT_INFORMATION_FORM,
    VEHICLE_DELIVERY_OR_PICKUP_DATE,
    VEHICLE_DELIVERY_OR_PICKUP_DATE_CONFIRM,
    VEHICLE_PAYMENT,
    LAST;

    private STATE mState = STATE.INCOMPLETE;

    @Override
    public int getId() {
        return ordinal();
    }

    public STATE getState() {
        return mState;
    }

    public void setState(STATE state) {
        mState = state;
    }
}
