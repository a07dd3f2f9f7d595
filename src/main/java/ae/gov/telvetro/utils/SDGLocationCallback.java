package ae.gov.telvetro.utils;

import android.location.Location;

/**
 * Receives the result of SDGLocationManager.requestLocation.
 */
public interface SDGLocationCallback {

    void locationChanged(Location location);

    /**
     * Location is switched off on the device, so no position can come.
     */
    void locationDisabled();
}
