/*
 * Immutable model built once through its constructor by SDGGooglePlaces.getReverseGeoCode and read
 * through getters. As a PlaceInterface, its id is the place id and its description the full
 * address text.
 */
package ae.gov.telvetro.google.model;

/**
 * An address found at a position: its place id, full text, street number, street (route) and
 * locality, and how exactly it lies there (the location type: ROOFTOP for an address on the spot).
 */
public class ReverseGeoCode implements PlaceInterface<String> {

    private String placeId;
    private String formattedAddress;
    /**
     * These three are null when the answer has no address component of that type.
     */
    private String streetNumber;
    private String route;
    private String locality;
    /**
     * getAccurateLocation compares this with "ROOFTOP", so any other value, or null, causes the
     * entry to be skipped there.
     */
    private String locationType;
    private double latitude;
    private double longitude;

    public ReverseGeoCode(String placeId, String formattedAddress, String streetNumber, String route, String locality,
                          String locationType, double latitude, double longitude) {
        this.placeId = placeId;
        this.formattedAddress = formattedAddress;
        this.streetNumber = streetNumber;
        this.route = route;
        this.locality = locality;
        this.locationType = locationType;
        // Position of the found address, read from its geometry, which may differ from the
        // position that was asked.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getPlaceId() {
        return placeId;
    }

    @Override
    public String getId() {
        return placeId;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    @Override
    public String getDescription() {
        return formattedAddress;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getRoute() {
        return route;
    }

    public String getLocality() {
        return locality;
    }

    public String getLocationType() {
        return locationType;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public int getPinIcon() {
        // Returns 0, so lists show their own icon for it.
        return 0;
    }
}
