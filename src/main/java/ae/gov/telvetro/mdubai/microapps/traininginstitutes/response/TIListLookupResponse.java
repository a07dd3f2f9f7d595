/*
 * Maps one entry of an education centre list and exposes it as an Integer-keyed Lookup whose id is
 * EducationCenterID, the same key TIDetailResponse carries.
 */
package ae.gov.telvetro.mdubai.microapps.traininginstitutes.response;

import ae.gov.telvetro.utils.Lookup;

import com.google.gson.annotations.SerializedName;

public class TIListLookupResponse implements Lookup<Integer>{
    @SerializedName("NAME_AR")
    private String NAMEAR;
    @SerializedName("NAME_ENG")
    private String NAMEENG;
    @SerializedName("EducationCenterID")
    private int EducationCenterID;
    /**
     * The area names are carried for display only; neither Lookup method reads them.
     */
    @SerializedName("AreaEn")
    private String AreaEn;
    @SerializedName("AreaAr")
    private String AreaAr;


    public int getEducationCenterID() {
        return EducationCenterID;
    }

    public void setEducationCenterID(int educationCenterID) {
        EducationCenterID = educationCenterID;
    }

    public String getNAMEENG() {
        return NAMEENG;
    }

    public void setNAMEENG(String NAMEENG) {
        this.NAMEENG = NAMEENG;
    }

    public String getNAMEAR() {
        return NAMEAR;
    }

    public void setNAMEAR(String NAMEAR) {
        this.NAMEAR = NAMEAR;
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


    /**
     * An absent EducationCenterID yields 0 here, boxed rather than null.
     */
    @Override
    public Integer getId() {
        return getEducationCenterID();
    }

    /**
     * Always returns the English NAME_ENG whatever the language, leaving NAMEAR and the area pair
     * to callers; a null English name gives a null label.
     */
    @Override
    public String getDescription() {
        return getNAMEENG();
    }
}
