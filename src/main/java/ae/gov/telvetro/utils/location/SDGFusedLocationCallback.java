package ae.gov.telvetro.utils.location;

import android.location.Location;

/**
 * Hears an SDGFusedLocationManager: the loader to show while it looks, each position found, a
 * refused location permission, and location left off.
 */
public interface SDGFusedLocationCallback {

    void handlePermissionDenied();

    void onHandleLoader(boolean show);

    void locationChanged(Location location);

    void locationDisabled();
}
