package ae.gov.telvetro.mdubai.microapps.school.model;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Lookup;

import com.google.gson.annotations.SerializedName;

/**
 * An inspection rating (outstanding, very good...); loadRatings sorts by its id.
 */
public class SchoolRating implements DSGJsonResponse, Lookup {
    private static final long serialVersionUID = 6117221375320114319L;
    @SerializedName("RatingID")
    private Integer id;

    @SerializedName("Rating")
    private String enName;

    @SerializedName("RatingAr")
    private String arName;

    @Override
    public Integer getId() {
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
