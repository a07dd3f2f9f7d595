package ae.gov.belvatro.journeyflow.utils;

import android.location.Location;

/**
 * Gets the device's position when a journey map finds it.
 */
public interface LocationListener {

    void onLocationChanged(Location location);
}
