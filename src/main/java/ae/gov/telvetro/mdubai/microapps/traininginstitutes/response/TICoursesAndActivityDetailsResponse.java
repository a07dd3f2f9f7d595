/*
 * Holds one row linking an education centre to a course, its activity, that activity's parent and
 * an accredited professional body, with English and Arabic text where present. As a Lookup it is
 * keyed by CourseID, so a list of these rows can back a course chooser. EducationCenterID uses the
 * same JSON key that TIDetailResponse and TIListLookupResponse read, so values can be compared
 * across those classes. Localized reads go through getCourseName and getActivity, and both check
 * LocalizationUtility.isArabic() on every call.
 */
package ae.gov.telvetro.mdubai.microapps.traininginstitutes.response;

import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Lookup;

import com.google.gson.annotations.SerializedName;

public class TICoursesAndActivityDetailsResponse implements Lookup<Integer>{
    @SerializedName("EducationCenterID")
    private int EducationCenterID;
    @SerializedName("CourseID")
    private int CourseID;
    @SerializedName("Course")
    private String Course;
    @SerializedName("CourseAr")
    private String CourseAr;
    @SerializedName("ACTIVITYID")
    private int ACTIVITYID;
    @SerializedName("Activity")
    private String Activity;
    @SerializedName("ActivityAr")
    private String ActivityAr;
    /**
     * The parent activity id is a primitive, so an absent key leaves 0, which cannot be told apart
     * from a real id of 0.
     */
    @SerializedName("PARENTACTIVITYID")
    private int PARENTACTIVITYID;
    @SerializedName("ParentActivity")
    private String ParentActivity;
    @SerializedName("ParentActivityAr")
    private String ParentActivityAr;
    @SerializedName("ACCREDITED_PROFESSIONAL_BODYID")
    private int ACCREDITEDPROFESSIONALBODYID;
    @SerializedName("PROFESSIONAL_BODYIDEn")
    private String PROFESSIONALBODYIDEn;
    @SerializedName("PROFESSIONAL_BODYIDAr")
    private String PROFESSIONALBODYIDAr;

    public int getEducationCenterID() {
        return EducationCenterID;
    }

    public void setEducationCenterID(int educationCenterID) {
        EducationCenterID = educationCenterID;
    }

    public int getCourseID() {
        return CourseID;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public String getCourse() {
        return Course;
    }

    public void setCourse(String course) {
        Course = course;
    }

    public String getCourseAr() {
        return CourseAr;
    }

    public void setCourseAr(String courseAr) {
        CourseAr = courseAr;
    }

    /**
     * Returns CourseAr in an Arabic session and Course otherwise, checking the language again on
     * each call, so a cached row follows a language switch without being parsed again.
     */
    public String getCourseName() {
        if(LocalizationUtility.isArabic()){
            return getCourseAr();
        }
        return getCourse();
    }

    public int getACTIVITYID() {
        return ACTIVITYID;
    }

    public void setACTIVITYID(int ACTIVITYID) {
        this.ACTIVITYID = ACTIVITYID;
    }

    /**
     * Returns the localized activity text: ActivityAr when Arabic is active, Activity otherwise.
     * Because setActivity writes only the English field, after setActivity("Sports") an Arabic
     * session still reads the old ActivityAr.
     */
    public String getActivity() {
        if(LocalizationUtility.isArabic()){
            return ActivityAr;
        }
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

    /**
     * Keyed by CourseID rather than EducationCenterID or ACTIVITYID, so two rows for the same
     * course under different activities share an id.
     */
    @Override
    public Integer getId() {
        return getCourseID();
    }

    /**
     * Always returns the English Course whatever the language; getCourseName is the language-aware
     * form.
     */
    @Override
    public String getDescription() {
        return getCourse();
    }
}
