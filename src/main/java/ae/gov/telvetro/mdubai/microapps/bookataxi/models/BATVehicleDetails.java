/*
 * A serializable holder for the vehicle that a booking status reply carries. It holds the plate, a
 * type text and the coordinates, each with a getter and a setter.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi.models;

import java.io.Serializable;

/**
 * The vehicle sent for a booking: its plate, make and where it is.
 */
public class BATVehicleDetails implements Serializable {

    private String plate;
    private String type;
    /**
     * The coordinates stay 0.0 when the reply leaves them out.
     */
    private double latitude;
    private double longitude;

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
