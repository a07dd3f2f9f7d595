/*
 * Holds one accredited professional body record as Gson fills it from JSON: an integer id, English
 * and Arabic names, and an ECCount. Unlike the sibling lookup classes, it implements no Lookup and
 * has no language-aware getter, so callers pick the En or Ar name themselves.
 */
package ae.gov.telvetro.mdubai.microapps.traininginstitutes.response;

import com.google.gson.annotations.SerializedName;

public class TIAccreditedProfessionalBodyResponse {
    /**
     * The JSON key keeps an underscore that the field name drops, so the field can be renamed
     * freely but the annotation string must stay; an absent key leaves 0.
     */
    @SerializedName("ACCREDITED_PROFESSIONAL_BODYID")
    private int ACCREDITEDPROFESSIONALBODYID;
    @SerializedName("PROFESSIONAL_BODYIDEn")
    private String PROFESSIONALBODYIDEn;
    @SerializedName("PROFESSIONAL_BODYIDAr")
    private String PROFESSIONALBODYIDAr;
    @SerializedName("ECCount")
    private int ECCount;

    public int getACCREDITEDPROFESSIONALBODYID() {
        return ACCREDITEDPROFESSIONALBODYID;
    }

    public void setACCREDITEDPROFESSIONALBODYID(int ACCREDITEDPROFESSIONALBODYID) {
        this.ACCREDITEDPROFESSIONALBODYID = ACCREDITEDPROFESSIONALBODYID;
    }

    public String getPROFESSIONALBODYIDEn() {
        return PROFESSIONALBODYIDEn;
    }

    public void setPROFESSIONALBODYIDEn(String PROFESSIONALBODYIDEn) {
        this.PROFESSIONALBODYIDEn = PROFESSIONALBODYIDEn;
    }

    public String getPROFESSIONALBODYIDAr() {
        return PROFESSIONALBODYIDAr;
    }

    public void setPROFESSIONALBODYIDAr(String PROFESSIONALBODYIDAr) {
        this.PROFESSIONALBODYIDAr = PROFESSIONALBODYIDAr;
    }

    public int getECCount() {
        return ECCount;
    }

    public void setECCount(int ECCount) {
        this.ECCount = ECCount;
    }
}
