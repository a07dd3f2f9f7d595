package ae.gov.telvetro.mdubai.appbase.dialogs.fitnesschallenge.models;

import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Lookup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * A country of the lookups service's "countries" list: its lookup id and its name in English and
 * Arabic ({"loopkupId": 1, "name": {"en": .., "ar": ..}}). Shown by the name in the app's language.
 */
public class Country implements Lookup<String>, Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("loopkupId")
    private int lookupId;

    @SerializedName("name")
    private Map<String, String> name;

    @Override
    public String getId() {
        return String.valueOf(lookupId);
    }

    public String getNameEn() {
        return name == null ? null : name.get("en");
    }

    public String getNameAr() {
        return name == null ? null : name.get("ar");
    }

    /**
     * The name in the app's language, or the other one when that is missing.
     */
    @Override
    public String getDescription() {
        String en = getNameEn();
        String ar = getNameAr();
        if (LocalizationUtility.isArabic()) {
            return ar != null ? ar : en;
        }
        return en != null ? en : ar;
    }

    /**
     * The text that a spinner's ArrayAdapter shows for it.
     */
    @Override
    public String toString() {
        String description = getDescription();
        return description == null ? "" : description;
    }
}
