package ae.gov.telvetro.google.model;

/**
 * A place that a search suggests for the text typed: its id and description. Its position comes
 * with its details.
 */
public class PlacePrediction implements PlaceInterface<String> {

    private final String placeId;
    private final String description;

    public PlacePrediction(String placeId, String description) {
        this.placeId = placeId;
        this.description = description;
    }

    @Override
    public String getId() {
        return placeId;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public double getLatitude() {
        return 0;
    }

    @Override
    public double getLongitude() {
        return 0;
    }

    @Override
    public int getPinIcon() {
        return 0;
    }
}
