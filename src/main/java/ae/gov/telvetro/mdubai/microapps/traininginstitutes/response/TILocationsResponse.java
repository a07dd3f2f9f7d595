/*
 * Maps one area entry from JSON as a String-keyed Lookup, with the area id as the key and a name
 * chosen by the current language as the label.
 */
package ae.gov.telvetro.mdubai.microapps.traininginstitutes.response;

import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Lookup;

import com.google.gson.annotations.SerializedName;

public class TILocationsResponse implements Lookup<String>{

    @SerializedName("AreaID1")
    private String AreaID1;
    @SerializedName("AreaEn")
    private String AreaEn;
    @SerializedName("AreaAr")
    private String AreaAr;
    @SerializedName("ECCount")
    private int ECCount;

    public String getAreaID1() {
        return AreaID1;
    }

    public void setAreaID1(String areaID1) {
        AreaID1 = areaID1;
    }

    public String getAreaEn() {
        return AreaEn;
    }

    public void setAreaEn(String areaEn) {
        AreaEn = areaEn;
    }

    public String getAreaAr() {
        return AreaAr;
    }

    public void setAreaAr(String areaAr) {
        AreaAr = areaAr;
    }

    public int getECCount() {
        return ECCount;
    }

    public void setECCount(int ECCount) {
        this.ECCount = ECCount;
    }

    /**
     * Returns AreaID1 unchanged, so the id is null rather than 0 when the key is missing, unlike
     * the Integer-keyed lookups.
     */
    @Override
    public String getId() {
        return getAreaID1();
    }

    /**
     * Returns AreaAr when Arabic is active and AreaEn otherwise, with no fallback if the chosen
     * one is null.
     */
    @Override
    public String getDescription() {
        if (LocalizationUtility.isArabic()){
            return getAreaAr();
        }
        return getAreaEn();
    }
}
