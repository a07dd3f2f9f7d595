/*
 * Gson maps the JSON keys ECCount, ParentActivityAr, ParentActivity and PARENTACTIVITYID onto the
 * like-named fields of one parent-activity record, and plain getters and setters read and write
 * them with no checks.
 */
package ae.gov.telvetro.mdubai.microapps.traininginstitutes.response;

import com.google.gson.annotations.SerializedName;

public class TIParentActivitiesResponse {


    /**
     * Gson fills these through the implicit no-argument constructor, so a key missing from the
     * JSON leaves its int field at 0 and its String field at null.
     */
    @SerializedName("ECCount")
    private int ECCount;

    @SerializedName("ParentActivityAr")
    private String ParentActivityAr;

    @SerializedName("ParentActivity")
    private String ParentActivity;

    @SerializedName("PARENTACTIVITYID")
    private int PARENTACTIVITYID;


    public int getPARENTACTIVITYID() {
        return PARENTACTIVITYID;
    }

    public void setPARENTACTIVITYID(int PARENTACTIVITYID) {
        this.PARENTACTIVITYID = PARENTACTIVITYID;
    }

    public String getParentActivity() {
        return ParentActivity;
    }

    public void setParentActivity(String parentActivity) {
        ParentActivity = parentActivity;
    }

    public String getParentActivityAr() {
        return ParentActivityAr;
    }

    public void setParentActivityAr(String parentActivityAr) {
        ParentActivityAr = parentActivityAr;
    }

    public int getECCount() {
        return ECCount;
    }

    public void setECCount(int ECCount) {
        this.ECCount = ECCount;
    }
}
