package ae.gov.belvatro.journeyflow.component.locationpicker.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The zones where an address picker's point may be picked (read by Gson from the component's
 * data): each zone a Base64-encoded polyline, and the message shown for a point outside them.
 */
public class EnabledLocationData {

    @SerializedName("locations")
    private List<String> locations;
    @SerializedName("message")
    private String message;

    public List<String> getLocations() {
        return locations != null ? locations : new ArrayList<>();
    }

    public String getMessage() {
        return message;
    }
}
