package ae.gov.telvetro.mdubai.microapps.school.model;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Lookup;

import com.google.gson.annotations.SerializedName;

/**
 * A school of the KHDA's short list: its education centre id and names.
 */
public class School implements DSGJsonResponse, Lookup {
    private static final long serialVersionUID = 6117221375320114319L;
    @SerializedName("ECID")
    private Integer id;

    @SerializedName("SchoolName")
    private String enName;

    @SerializedName("SchoolNameAr")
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
