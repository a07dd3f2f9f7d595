/*
 * Holds one licence activity's description in Arabic and English, filled by Gson from the
 * descriptionAr and descriptionEn keys or by the two setters. getDescription picks the Arabic or
 * English text by the app's current language, so it returns null when that language's text was
 * never set.
 */
package ae.gov.telvetro.mdubai.microapps.ded.tradelicense.model;

import ae.gov.telvetro.utils.LocalizationUtility;

import com.google.gson.annotations.SerializedName;

/**
 * An activity that a trade licence allows, in both languages.
 */
public class LicenseActivity {

    @SerializedName("descriptionAr")
    private String descriptionAR;

    @SerializedName("descriptionEn")
    private String descriptionEN;

    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAR = descriptionAr;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEN = descriptionEn;
    }

    public String getDescription() {
        return LocalizationUtility.isArabic() ? descriptionAR : descriptionEN;
    }
}
