package ae.gov.belvatro.journeyflow.model.property;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A property to let or buy: its title, name and location, its digital label, bedrooms, washrooms and
 * area, its price for the period, its image, whether it is a villa (else an apartment), and the
 * value it is picked under.
 */
public class Property implements Serializable {

    @SerializedName("title")
    private String propertyTitle;

    @SerializedName("name")
    private String propertyName;

    @SerializedName("location")
    private String location;

    @SerializedName("digital")
    private String digital;

    @SerializedName("bedrooms")
    private int bedrooms;

    @SerializedName("washrooms")
    private int washrooms;

    @SerializedName("sqft")
    private String sqft;

    @SerializedName("price")
    private int price;

    @SerializedName("pricePeriod")
    private String pricePeriod;

    @SerializedName("image")
    private String mProviderImage;

    @SerializedName("isVilla")
    private boolean villa;

    @SerializedName("value")
    private String mValue;

    public String getPropertyTitle() {
        return propertyTitle;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getLocation() {
        return location;
    }

    public String getDigital() {
        return digital;
    }

    public int getBedrooms() {
        return bedrooms;
    }

    public int getWashrooms() {
        return washrooms;
    }

    public String getSqft() {
        return sqft;
    }

    public int getPrice() {
        return price;
    }

    public String getPricePeriod() {
        return pricePeriod;
    }

    public String getmProviderImage() {
        return mProviderImage;
    }

    public boolean isVilla() {
        return villa;
    }

    public String getmValue() {
        return mValue;
    }
}
