package ae.gov.belvatro.journeyflow.utils;

import ae.gov.telvetro.utils.LatLng;
import ae.gov.belvatro.journeyflow.model.Component;

/**
 * What a journey map tells its component: the point under its pin when the camera stops (with the
 * visible radius in metres), a tapped marker's component, and a tap on the map itself.
 */
public interface OnLocationChangedListener {

    void onLocationChanged(LatLng latLng, int radius);

    void onPinClicked(Component component);

    void onMapClicked();
}
