package ae.gov.telvetro.mdubai.microapps.renewcarlicense.model;

import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.AvailableDeliveryResponse.AvailableDeliveryDateResponse;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * A place where the renewed licence is collected or from which it is delivered: an RTA office
 * (with its calendar of dates) or a kiosk.
 */
public interface RTACenter {
    Object getId();

    /**
     * The name in the app's language.
     */
    String getName();

    String getName(Locale locale);

    /**
     * Null when the place has no coordinates.
     */
    LatLng getGoogleMapsCoordinates();

    /**
     * The dates offered; empty where the place keeps no calendar.
     */
    AvailableDeliveryDateResponse[] getCenterCalendarInformation();
}
