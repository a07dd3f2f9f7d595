/*
 * Holds one place as parsed by Gson: names, address, coordinates, dates, flags, icons and extra
 * data. It serves the Maps clustering library as a ClusterItem through getPosition and getSnippet.
 * Several fields accept an alternate JSON key on input, and coordinates are kept as strings and
 * parsed to doubles when read. Being Serializable, instances can be passed as serialized objects.
 */
package ae.gov.belvatro.journeyflow.component.map.model;

import ae.gov.belvatro.journeyflow.component.iconlisting.model.Iconitem;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.clustering.ClusterItem;

import java.io.Serializable;
import java.util.ArrayList;

public class LocationModel implements Serializable, ClusterItem {

    /**
     * Gson fills this from either name or location; alternate keys apply only when parsing, and
     * output always uses the primary key.
     */
    @SerializedName(alternate = {"location"}, value = "name")
    private String mName;
    /**
     * Starts as "" and stays so when the JSON has neither value nor label; this is what
     * MapPickerComponent reports as its form value.
     */
    @SerializedName(alternate = {"label"}, value = "value")
    private String mValue = "";
    /**
     * The address also accepts a date key and is the text returned as the marker snippet.
     */
    @SerializedName(alternate = {"date"}, value = "address")
    private String mAddress;
    @SerializedName("data")
    private ArrayList<DataParam> mData;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("icon")
    private String icon;

    @SerializedName("openHours")
    private String mOpenHours;

    /**
     * Coordinates arrive as text and are parsed only when read, so bad text surfaces in the
     * getters rather than during parsing.
     */
    @SerializedName("latitude")
    private String mLatitude;

    @SerializedName("longitude")
    private String mLongitude;

    /**
     * Boxed types, so these and the Boolean flags below are null when absent and must be checked
     * before unboxing.
     */
    @SerializedName("startDate")
    private Long mStartDate;

    @SerializedName("endDate")
    private Long mEndDate;

    @SerializedName("showAddToCalendar")
    private Boolean showAddToCalendar;

    @SerializedName("showDirections")
    private Boolean showDirections;

    @SerializedName("iconitems")
    private ArrayList<Iconitem> iconitems;

    @SerializedName("geometry")
    private Geometry geometry;


    public ArrayList<Iconitem> getIconItems() {
        return iconitems;
    }

    public void setIconItems(ArrayList<Iconitem> iconItem) {
        this.iconitems = iconItem;
    }

    public Boolean getAddToCalendar() {
        return showAddToCalendar;
    }

    public void setAddToCalendar(Boolean showAddToCalendar) {
        this.showAddToCalendar = showAddToCalendar;
    }

    public Boolean getShowDirections() {
        return showDirections;
    }

    public void setShowDirections(Boolean showDirections) {
        this.showDirections = showDirections;
    }


    public String getTitle() {
        // Lazily replaces a missing title with "" and stores it, so callers such as setText never
        // receive null.
        if (mTitle == null)
            mTitle = "";

        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }

    public ArrayList<DataParam> getData() {
        return mData;
    }

    public void setData(ArrayList<DataParam> data) {
        mData = data;
    }

    public String getOpenHours() {
        return mOpenHours;
    }

    public void setOpenHours(String openHours) {
        this.mOpenHours = openHours;
    }

    public double getLatitude() {
        // Null or empty text gives 0; any other text goes through parseDouble, which throws
        // NumberFormatException if it is not a number.
        if (TextUtils.isEmpty(mLatitude)) return 0;
        return Double.parseDouble(mLatitude);
    }

    public void setLatitude(String latitude) {
        this.mLatitude = latitude;
    }

    public double getLongitude() {
        if (TextUtils.isEmpty(mLongitude)) return 0;
        return Double.parseDouble(mLongitude);
    }

    public void setLongitude(String longitude) {
        this.mLongitude = longitude;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getPinIcon() {
        return icon;
    }

    public void setPinIcon(String pinIcon) {
        this.icon = pinIcon;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    public Long getStartDate() {
        return mStartDate;
    }

    public void setStartDate(Long startDate) {
        this.mStartDate = startDate;
    }

    public Long getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Long endDate) {
        this.mEndDate = endDate;
    }
    public Geometry getGeometry() {return geometry;}

    /**
     * A marker's detail line: the place's address.
     */
    @Override
    public String getSnippet() {
        return mAddress;
    }

    @Override
    public LatLng getPosition() {
        // Same parsing as the getters: latitude "25.2" with a null longitude yields LatLng(25.2,
        // 0).
        double lat = TextUtils.isEmpty(mLatitude) ? 0 : Double.parseDouble(mLatitude);
        double lng = TextUtils.isEmpty(mLongitude) ? 0 : Double.parseDouble(mLongitude);
        return new LatLng(lat, lng);
    }
}
