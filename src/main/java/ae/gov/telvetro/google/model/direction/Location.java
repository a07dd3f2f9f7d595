package ae.gov.telvetro.google.model.direction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A point of a shape's outline, as the map services give it (read by Gson).
 */
public class Location implements Serializable {

    @SerializedName("lat")
    private double latitude;
    @SerializedName("lng")
    private double longtitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }
}
