/*
 * Holds one yearly inspection result of a school, parsed by Gson, with year and overall
 * performance texts in English and Arabic. getPerformance and getInspectionYear choose between the
 * two with ApplicationScope.isLangArabic. getAllPerformanceId returns the overall performance id
 * as a primitive int.
 */
package ae.gov.telvetro.mdubai.microapps.school.model;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.mpay.ApplicationScope;

import com.google.gson.annotations.SerializedName;

public class SchoolInspection implements DSGJsonResponse {
    private static final long serialVersionUID = -7281346154738547707L;

    @SerializedName("Inspection_TRX_ID")
    private Integer inspectionTRXID;

    @SerializedName("EducationCenterID")
    private Integer educationCenterID;

    @SerializedName("InspectionYear")
    private String inspectionYearEn;

    @SerializedName("InspectionYearAr")
    private String inspectionYearAr;

    @SerializedName("OverallPerformanceAr")
    private String performanceAr;

    @SerializedName("OverallPerformanceEn")
    private String performanceEn;

    @SerializedName("InspectionYearNumber")
    private Integer inspectionYearNumber;

    @SerializedName("InspectionReportPDFIdAr")
    private Integer inspectionReportPDFIdAr;

    @SerializedName("InspectionReportPDFId")
    private Integer inspectionReportPDFId;

    @SerializedName("BGColorCode")
    private String bGColorCode;

    @SerializedName("OrderRating")
    private Integer orderRating;

    @SerializedName("OverallPerformanceID")
    private Integer overallPerformanceID;

    @SerializedName("ScaleWeightNew")
    private Integer scaleWeightNew;


    public String getInspectionYearEn() {
        return inspectionYearEn;
    }

    public void setInspectionYearEn(String inspectionYearEn) {
        this.inspectionYearEn = inspectionYearEn;
    }

    public String getInspectionYearAr() {
        return inspectionYearAr;
    }

    public void setInspectionYearAr(String inspectionYearAr) {
        this.inspectionYearAr = inspectionYearAr;
    }

    public String getPerformanceEn() {
        return performanceEn;
    }

    public void setPerformanceEn(String performanceEn) {
        this.performanceEn = performanceEn;
    }

    public String getPerformanceAr() {
        return performanceAr;
    }

    public void setPerformanceAr(String performanceAr) {
        this.performanceAr = performanceAr;
    }

    /**
     * Does not fall back: if the Arabic text is null while Arabic is active, the result is null
     * even when the English text is set.
     */
    public String getPerformance() {
        return ApplicationScope.isLangArabic() ? performanceAr : performanceEn;
    }

    public String getInspectionYear() {
        return ApplicationScope.isLangArabic() ? inspectionYearAr : inspectionYearEn;
    }

    /**
     * Unboxes overallPerformanceID, so it throws NullPointerException when that field is null, for
     * example when the JSON had no OverallPerformanceID.
     */
    public int getAllPerformanceId(){
        return overallPerformanceID;
    }


}
