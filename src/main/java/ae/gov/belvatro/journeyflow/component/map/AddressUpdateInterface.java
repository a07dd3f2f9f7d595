package ae.gov.belvatro.journeyflow.component.map;

import android.location.Location;

/**
 * Told the device's position and its address (the first address line found there, or null) each
 * time a map opened with MapComponent.newInstance(listener) finds the position.
 */
public interface AddressUpdateInterface {

    void onUpdateAddress(Location location, String address);
}
