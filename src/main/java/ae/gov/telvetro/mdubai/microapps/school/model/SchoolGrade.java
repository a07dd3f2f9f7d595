/*
 * Holds one grade entry of a curriculum, parsed by Gson, and offers it as a Lookup. getId returns
 * the CurriculumID value, not the GradeID, so lookups and the loadGrades sort work on the
 * curriculum id. getDescription picks the Arabic or English grade name from
 * ApplicationScope.isLangArabic, where GradeTotalFee uses LocalizationUtility instead. The other
 * fields are plain values with getters and setters.
 */
package ae.gov.telvetro.mdubai.microapps.school.model;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.utils.Lookup;

import com.google.gson.annotations.SerializedName;

public class SchoolGrade implements DSGJsonResponse, Lookup {
    private static final long serialVersionUID = 6117221375320114319L;
    /**
     * Bound to the JSON key CurriculumID. The grade's own id is held separately in gradeID.
     */
    @SerializedName("CurriculumID")
    private String id;

    @SerializedName("GROUPID")
    private Integer groupId;

    @SerializedName("GradeID")
    private Integer gradeID;

    @SerializedName("Grade")
    private String enName;

    @SerializedName("GradeAr")
    private String arName;

    @SerializedName("CycleID")
    private Integer cycleID;

    @SerializedName("Curriculum")
    private String curriculumEn;

    @SerializedName("CurriculumAr")
    private String curriculumAr;

    public String getCurriculumEn() {
        return curriculumEn;
    }

    public void setCurriculumEn(String curriculumEn) {
        this.curriculumEn = curriculumEn;
    }

    public String getCurriculumAr() {
        return curriculumAr;
    }

    public void setCurriculumAr(String curriculumAr) {
        this.curriculumAr = curriculumAr;
    }

    public String getAcdYrStartMonth() {
        return acdYrStartMonth;
    }

    public void setAcdYrStartMonth(String acdYrStartMonth) {
        this.acdYrStartMonth = acdYrStartMonth;
    }

    /**
     * Declared among the accessors, but Gson binds it through the annotation, so its place in the
     * class does not matter.
     */
    @SerializedName("AcdYrStartMonth")
    private String acdYrStartMonth;

    public Integer getGradeID() {
        return gradeID;
    }

    public void setGradeID(Integer gradeID) {
        this.gradeID = gradeID;
    }

    public Integer getCycleID() {
        return cycleID;
    }

    public void setCycleID(Integer cycleID) {
        this.cycleID = cycleID;
    }

    @SerializedName("PeriodID")
    private Integer periodID;

    @SerializedName("RCCGrade")
    private String rccGrade;

    public Integer getPeriodID() {
        return periodID;
    }

    public void setPeriodID(Integer periodID) {
        this.periodID = periodID;
    }

    public String getRccGrade() {
        return rccGrade;
    }

    public void setRccGrade(String rccGrade) {
        this.rccGrade = rccGrade;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    @Override
    public String getId() {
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
     * Returns null when the name for the active language is missing; it does not fall back to the
     * other language.
     */
    @Override
    public String getDescription() {
        return ApplicationScope.isLangArabic() ? arName : enName;
    }
}
