package ae.gov.telvetro.mdubai.microapps.renewcarlicense.response;

/**
 * The delivery modes of the available delivery reply, one for each option offered on screen.
 */
public enum DELIVERY_MODE {
    COURIER,
    COLLECTION,
    MAIL,
    KIOSK,
    EDOCUMENTS
}
