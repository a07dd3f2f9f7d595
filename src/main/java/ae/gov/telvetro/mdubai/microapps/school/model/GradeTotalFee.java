/*
 * Holds one fee row for a grade, parsed by Gson from the school fee response, with English and
 * Arabic fields side by side. The grade and curriculum getters choose the Arabic or English field
 * from LocalizationUtility.isArabic. isTypeFee classifies a row by its English fee type.
 */
package ae.gov.telvetro.mdubai.microapps.school.model;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GradeTotalFee implements DSGJsonResponse, Parcelable {
    private static final long serialVersionUID = -7959445951125718620L;
    @SerializedName("Grade")
    private String grade;
    @SerializedName("GradeAr")
    private String gradeAR;
    @SerializedName("FEES")
    private String feeAmount;

    @SerializedName("FEE_TYPEEn")
    private String FEE_TYPEEn;

    @SerializedName("FEE_TYPEAr")
    private String FEE_TYPEAR;

    @SerializedName("Curriculum")
    private String Curriculum;

    @SerializedName("CurriculumAr")
    private String CurriculumAr;

    /**
     * Replaces null or the text "null" (in any case) in both fields with "" and keeps that change,
     * so the result is never null. It then returns the field for the current language.
     */
    public String getCurriculum() {
        if (CurriculumAr == null || CurriculumAr.equalsIgnoreCase("null")) {
            CurriculumAr = "";
        }

        if (Curriculum == null || Curriculum.equalsIgnoreCase("null")) {
            Curriculum = "";
        }
        return LocalizationUtility.isArabic() ? CurriculumAr : Curriculum;
    }


    public String getFEE_TYPEEn() {
        return FEE_TYPEEn;
    }

    /**
     * Matches "Tution Fee" or "Tution Fees", ignoring case. FEE_TYPEEn must be non-null, or this
     * throws NullPointerException.
     */
    public boolean isTypeFee() {
        return FEE_TYPEEn.equalsIgnoreCase("Tution Fee") || FEE_TYPEEn.equalsIgnoreCase("Tution Fees");
    }

    public void setFEE_TYPEEn(String FEE_TYPEEn) {
        this.FEE_TYPEEn = FEE_TYPEEn;
    }

    public String getFEE_TYPEAR() {
        return FEE_TYPEAR;
    }

    public void setFEE_TYPEAR(String FEE_TYPEAR) {
        this.FEE_TYPEAR = FEE_TYPEAR;
    }

    public GradeTotalFee() {
    }

    /**
     * Sets only the English grade and the amount. When Arabic is active, getGrade returns null for
     * such an object because gradeAR stays unset.
     */
    public GradeTotalFee(String grade, String feeAmount) {
        this.grade = grade;
        this.feeAmount = feeAmount;
    }

    public String getGrade() {
        return LocalizationUtility.isArabic() ? gradeAR : grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
