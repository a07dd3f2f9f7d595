/*
 * A serializable holder with getter and setter pairs for a place's id, description and
 * coordinates. BATBusiness.saveLocation stores it as the body of a recent places record.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi.models;

import java.io.Serializable;

/**
 * A place the user took a taxi to or from, kept as a user data record.
 */
public class BATRecentVisitUserData implements Serializable {

    private String placeId;
    private String description;
    /**
     * The coordinates are doubles and stay 0.0 until they are set.
     */
    private double latitude;
    private double longitude;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
