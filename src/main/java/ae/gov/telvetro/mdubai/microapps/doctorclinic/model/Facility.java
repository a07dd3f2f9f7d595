/*
 * Holds a facility's id and its name and subcategory in English and in Arabic. There are no
 * setters, and no language is chosen here: callers pick the English or the Arabic getter
 * themselves.
 */
package ae.gov.telvetro.mdubai.microapps.doctorclinic.model;

/**
 * A clinic or hospital as the DHA facilities search gives it.
 */
public class Facility {

    private String facilityId;
    private String facilityNameEnglish;
    private String facilityNameArabic;
    private String subCategoryEnglish;
    private String subCategoryArabic;

    public String getFacilityId() {
        return facilityId;
    }

    public String getFacilityNameEnglish() {
        return facilityNameEnglish;
    }

    public String getFacilityNameArabic() {
        return facilityNameArabic;
    }

    public String getSubCategoryEnglish() {
        return subCategoryEnglish;
    }

    public String getSubCategoryArabic() {
        return subCategoryArabic;
    }
}
