/*
 * Mutable place model, filled through its setters as SDGGooglePlaces does and read by lists
 * through PlaceInterface. There, getId and getPlaceId return the same id.
 */
package ae.gov.telvetro.google.model;

import java.io.Serializable;

/**
 * A place's details: its id, name, address, city and position.
 */
public class Place implements PlaceInterface<String>, Serializable {

    private String placeId;
    private String name;
    private String address;
    private String city;
    /**
     * Both coordinates stay 0 until they are set.
     */
    private double latitude;
    private double longitude;
    /**
     * Stays 0 unless setPinIcon is called, which PlaceInterface reads as the list's own icon.
     */
    private int pinIcon;

    @Override
    public String getId() {
        return placeId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The name, or the address when it has none.
     */
    @Override
    public String getDescription() {
        // An empty name also falls back, e.g. name "" with address "Main Street" gives "Main
        // Street". Both null gives null.
        return name != null && !name.isEmpty() ? name : address;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int getPinIcon() {
        return pinIcon;
    }

    public void setPinIcon(int pinIcon) {
        this.pinIcon = pinIcon;
    }
}
