/*
 * Maps one activity entry from JSON and exposes it as an Integer-keyed Lookup, so generic lookup
 * code gets ACTIVITYID as the id and a label chosen by the current language.
 */
package ae.gov.telvetro.mdubai.microapps.traininginstitutes.response;

import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Lookup;

import com.google.gson.annotations.SerializedName;

public class TIActivitiesResponse implements Lookup<Integer>{
    @SerializedName("ACTIVITYID")
    private int ACTIVITYID;
    @SerializedName("Activity")
    private String Activity;
    @SerializedName("ActivityAr")
    private String ActivityAr;
    @SerializedName("ECCount")
    private int ECCount;


    public int getACTIVITYID() {
        return ACTIVITYID;
    }

    public void setACTIVITYID(int ACTIVITYID) {
        this.ACTIVITYID = ACTIVITYID;
    }

    public String getActivity() {
        return Activity;
    }

    public void setActivity(String activity) {
        Activity = activity;
    }

    public String getActivityAr() {
        return ActivityAr;
    }

    public void setActivityAr(String activityAr) {
        ActivityAr = activityAr;
    }

    public int getECCount() {
        return ECCount;
    }

    public void setECCount(int ECCount) {
        this.ECCount = ECCount;
    }


    /**
     * Boxes the primitive id, so an absent ACTIVITYID key yields 0 here rather than null.
     */
    @Override
    public Integer getId() {
        return getACTIVITYID();
    }

    /**
     * Picks ActivityAr when LocalizationUtility.isArabic() is true and Activity otherwise, with no
     * fallback, so an Arabic session shows null if the server left ActivityAr out.
     */
    @Override
    public String getDescription() {
        if (LocalizationUtility.isArabic()){
            return getActivityAr();
        }
        return getActivity();
    }
}
