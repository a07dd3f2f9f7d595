package ae.gov.telvetro.model;

import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

/**
 * A saved address of the user (user data type 41): its type (home, work or other), name, city,
 * area, apartment and Makani numbers, position and whether it is the default ("1") or not ("0").
 */
public class AddressesModel {

    private KeyValueOptions addressType;
    private String addressName;
    private KeyValueOptions city;
    private KeyValueOptions area;
    private String apartmentNo;
    private String makaniNo;
    private String lat;
    private String lng;
    private String isDefault;

    /**
     * Whether a list shows the address as chosen; not saved.
     */
    private transient boolean isSelected;

    /**
     * A row that only has a type, such as a list's "new address" row.
     */
    public AddressesModel(KeyValueOptions addressType) {
        this.addressType = addressType;
    }

    public AddressesModel(KeyValueOptions addressType, String addressName, KeyValueOptions city, KeyValueOptions area,
                          String apartmentNo, String makaniNo, String lat, String lng, String isDefault) {
        this(addressType, addressName, city, area, apartmentNo, makaniNo, lat, lng, isDefault, false);
    }

    public AddressesModel(KeyValueOptions addressType, String addressName, KeyValueOptions city, KeyValueOptions area,
                          String apartmentNo, String makaniNo, String lat, String lng, String isDefault,
                          boolean isSelected) {
        this.addressType = addressType;
        this.addressName = addressName;
        this.city = city;
        this.area = area;
        this.apartmentNo = apartmentNo;
        this.makaniNo = makaniNo;
        this.lat = lat;
        this.lng = lng;
        this.isDefault = isDefault;
        this.isSelected = isSelected;
    }

    public KeyValueOptions getAddressType() {
        return addressType;
    }

    public String getAddressName() {
        return addressName;
    }

    public KeyValueOptions getCity() {
        return city;
    }

    public KeyValueOptions getArea() {
        return area;
    }

    public String getApartmentNo() {
        return apartmentNo;
    }

    public String getMakaniNo() {
        return makaniNo;
    }

    public String getLat() {
        return lat;
    }

    public String getLong() {
        return lng;
    }

    /**
     * "1" for the default address, "0" otherwise.
     */
    public String isDefault() {
        return isDefault;
    }

    public void setDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
