package ae.gov.telvetro.mdubai.microapps.school.model;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Lookup;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class SchoolLocation implements DSGJsonResponse, Lookup {
    private static final long serialVersionUID = 6117221375320114319L;
    @SerializedName("AreaID1")
    private String id;
    @SerializedName("AreaEn")
    private String enName;

    @SerializedName("AreaAr")
    private String arName;

    @SerializedName("ECCount")
    private int ecCount;

    public int getEcCount() {
        return ecCount;
    }

    public void setEcCount(int ecCount) {
        this.ecCount = ecCount;
    }

    /**
     * Needs a non-null id. One leading letter is stripped without changing the field, so
     * every call gives the same result: "AA5" gives "A5".
     */
    @Override
    public String getId() {
        // Strip the leading "A" prefix from area ids
        if (id.toLowerCase(Locale.ENGLISH).startsWith("a"))
            return id.substring(1);
        return id;
    }

    public String getArName() {
        return arName;
    }

    public void setArName(String arName) {
        this.arName = arName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Chosen by LocalizationUtility.isArabic. loadLocations sorts on this text after trimming it.
     */
    @Override
    public String getDescription() {
        return LocalizationUtility.isArabic() ? arName : enName;
    }
}
