/*
 * Represents an organization entry with a numeric ID, Arabic and English names and a prefix. It is
 * serialized through the index-based SoapObject property methods and can also be used as a Lookup
 * item. Indexes 0–3 map to the four fields. getId turns the ID into a string, and getDescription
 * picks one of the two names according to LocalizationUtility.isArabic. The ID must be set before
 * getId is called, because a null ID makes it throw.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback.model.esuggestion;

import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Lookup;

import java.util.Hashtable;

import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapObject;

public final class Organization extends SoapObject implements Lookup {
    private Integer organizationID;
    private String organizationNameAr;
    private String organizationNameEn;
    private String organizationPrefix;

    public Organization() {
        super("", "");
    }

    public void setOrganizationID(Integer organizationID) {
        this.organizationID = organizationID;
    }

    public Integer getOrganizationID() {
        return organizationID;
    }

    public void setOrganizationNameAr(String organizationNameAr) {
        this.organizationNameAr = organizationNameAr;
    }

    public String getOrganizationNameAr() {
        return organizationNameAr;
    }

    public void setOrganizationNameEn(String organizationNameEn) {
        this.organizationNameEn = organizationNameEn;
    }

    public String getOrganizationNameEn() {
        return organizationNameEn;
    }

    public void setOrganizationPrefix(String organizationPrefix) {
        this.organizationPrefix = organizationPrefix;
    }

    public String getOrganizationPrefix() {
        return organizationPrefix;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return organizationID;

            case 1:
                return organizationNameAr;

            case 2:
                return organizationNameEn;

            case 3:
                return organizationPrefix;
        }

        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
        // The ID case parses value.toString(), so both an Integer 12 and the text "12" store 12,
        // while null or non-numeric input throws. The name and prefix cases cast and need String
        // values. Other indexes are ignored.
        switch (index) {
            case 0:
                organizationID = Integer.parseInt(value.toString());
                break;
            case 1:
                organizationNameAr = (String) value;
                break;
            case 2:
                organizationNameEn = (String) value;
                break;
            case 3:
                organizationPrefix = (String) value;
                break;
        }
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        switch (index) {
            case 0:
                info.name = "organizationID";
                info.type = Integer.class;
                break;
            case 1:
                info.name = "organizationNameAr";
                info.type = String.class;
                break;
            case 2:
                info.name = "organizationNameEn";
                info.type = String.class;
                break;
            case 3:
                info.name = "organizationPrefix";
                info.type = String.class;
                break;
        }
    }

    @Override
    public Object getId() {
        return getOrganizationID().toString();
    }

    @Override
    public String getDescription() {
        return LocalizationUtility.isArabic() ? getOrganizationNameAr() : getOrganizationNameEn();
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }
}
