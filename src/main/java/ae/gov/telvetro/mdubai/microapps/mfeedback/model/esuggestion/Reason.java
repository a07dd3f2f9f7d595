/*
 * Represents a suggestion reason with Arabic and English descriptions and a numeric ID. It is
 * exposed both to the serialization layer, through three indexed properties, and to list code as a
 * Lookup item. The ID sits at index 2 rather than 0, matching the alphabetical order of the
 * element names, so any change must keep getProperty, setProperty and getPropertyInfo aligned.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback.model.esuggestion;

import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Lookup;

import java.util.Hashtable;

import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapObject;

public final class Reason extends SoapObject implements Lookup {
    private String reasonDescriptionAr;
    private String reasonDescriptionEn;
    private Integer reasonID;

    public Reason() {
        super("", "");
    }

    public void setReasonDescriptionAr(String reasonDescriptionAr) {
        this.reasonDescriptionAr = reasonDescriptionAr;
    }

    public String getReasonDescriptionAr() {
        return reasonDescriptionAr;
    }

    public void setReasonDescriptionEn(String reasonDescriptionEn) {
        this.reasonDescriptionEn = reasonDescriptionEn;
    }

    public String getReasonDescriptionEn() {
        return reasonDescriptionEn;
    }

    public void setReasonID(Integer reasonID) {
        this.reasonID = reasonID;
    }

    public Integer getReasonID() {
        return reasonID;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return reasonDescriptionAr;

            case 1:
                return reasonDescriptionEn;

            case 2:
                return reasonID;
        }

        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
        // Index 2 parses value.toString(), accepting either an Integer or numeric text such as
        // "3"; null or non-numeric input throws. Indexes 0 and 1 cast to String and need String
        // values.
        switch (index) {
            case 0:
                reasonDescriptionAr = (String) value;
                break;
            case 1:
                reasonDescriptionEn = (String) value;
                break;
            case 2:
                reasonID = Integer.parseInt(value.toString());
                break;
        }
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        switch (index) {
            case 0:
                info.name = "reasonDescriptionAr";
                info.type = String.class;
                break;
            case 1:
                info.name = "reasonDescriptionEn";
                info.type = String.class;
                break;
            case 2:
                info.name = "reasonID";
                info.type = Integer.class;
                break;
        }
    }

    @Override
    public Object getId() {
        return getReasonID().toString();
    }

    @Override
    public String getDescription() {
        return LocalizationUtility.isArabic() ? getReasonDescriptionAr() : getReasonDescriptionEn();
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }
}
