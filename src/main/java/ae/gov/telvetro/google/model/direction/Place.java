package ae.gov.telvetro.google.model.direction;

import java.io.Serializable;

/**
 * A place that a map service lists and marks: its name and address in the app's language and its
 * position. Serializable, so that lists of places travel in a screen's arguments.
 */
public class Place implements Serializable {

    private final String name;
    private final String address;
    private final double latitude;
    private final double longitude;

    public Place(String name, String address, double latitude, double longitude) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
