/*
 * Gson model of a curriculum lookup entry, read from CurriculumID, Curriculum and CurriculumAr;
 * through Lookup it gives its id and its name in the current language.
 */
package ae.gov.telvetro.mdubai.microapps.school.model;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Lookup;

import com.google.gson.annotations.SerializedName;

/**
 * A curriculum that schools teach.
 */
public class SchoolCurriculum implements DSGJsonResponse, Lookup {
    private static final long serialVersionUID = 6117221375320114319L;
    @SerializedName("CurriculumID")
    private String id;

    @SerializedName("Curriculum")
    private String enName;

    @SerializedName("CurriculumAr")
    private String arName;

    /**
     * Here the id is a string, where School and SchoolRating use an Integer.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * Chosen by LocalizationUtility.isArabic; the lists are sorted on it.
     */
    @Override
    public String getDescription() {
        return LocalizationUtility.isArabic() ? arName : enName;
    }
}
