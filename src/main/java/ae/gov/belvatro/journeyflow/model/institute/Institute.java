package ae.gov.belvatro.journeyflow.model.institute;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A row of an institutes listing: its name and photo, the price its packages start from, its opening
 * hours, a note, how many locations it has, and the name and value it is picked under.
 */
public class Institute implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("startPrice")
    private double startPrice;

    @SerializedName("openHours")
    private String openHours;

    @SerializedName("info")
    private String info;

    @SerializedName("noOfLocations")
    private int noOfLocations;

    @SerializedName("photo")
    private String photo;

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    public String getTitle() {
        return title;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public String getOpenHours() {
        return openHours;
    }

    public String getInfo() {
        return info;
    }

    public int getNoOfLocations() {
        return noOfLocations;
    }

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
