/*
 * Holds one latitude and longitude pair that can't change after construction, and is Serializable.
 */
package ae.gov.telvetro.utils;

import java.io.Serializable;

/**
 * A point on the map, in degrees.
 */
public class LatLng implements Serializable {

    private final double latitude;
    private final double longitude;

    /**
     * Values are stored as given, with no range check.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
