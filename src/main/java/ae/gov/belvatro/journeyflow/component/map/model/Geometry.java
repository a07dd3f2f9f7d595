package ae.gov.belvatro.journeyflow.component.map.model;

import ae.gov.telvetro.google.model.direction.Location;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A shape drawn with a map location (read by Gson): its type ("POLYGON" is drawn), its outline's
 * points in order, and its stroke and fill (colour codes).
 */
public class Geometry implements Serializable {

    @SerializedName("type")
    private String type;
    @SerializedName("coordinates")
    private List<Location> coordinates;
    @SerializedName("strokeWidth")
    private float strokeWidth;
    @SerializedName("strokeColor")
    private String strokeColor;
    @SerializedName("fillColor")
    private String fillColor;

    public String getType() {
        return type;
    }

    public List<Location> getCoordinates() {
        return coordinates;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public String getFillColor() {
        return fillColor;
    }
}
