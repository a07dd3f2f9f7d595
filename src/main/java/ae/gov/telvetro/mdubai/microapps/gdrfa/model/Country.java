/*
 * Country record from JSON with English and Arabic names and an on-arrival flag. getDesc and
 * getDescription both return the Arabic name when RtlUtils.isArabic() is true and the English name
 * otherwise. compareTo orders countries by that localized name, so the sort order depends on the
 * language active when sorting happens.
 */
package ae.gov.telvetro.mdubai.microapps.gdrfa.model;

import ae.gov.telvetro.entity.Entity;
import ae.gov.telvetro.utils.BilingualItem;
import ae.gov.telvetro.utils.RtlUtils;

import com.google.gson.annotations.SerializedName;

public class Country implements Entity, BilingualItem, Comparable<Country> {

    private static final long serialVersionUID = -4891343736915910831L;

    @SerializedName("id")
    private String id;
    @SerializedName("descInEnglish")
    private String descInEnglish;
    @SerializedName("descInArabic")
    private String descInArabic;
    @SerializedName("onArrivalFlag")
    private boolean onArrivalFlag;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Declared as Object to match the overridden signature, but the value is the String id or
     * null.
     */
    @Override
    public Object getId() {
        return id;
    }

    public String getDescInEnglish() {
        return descInEnglish;
    }

    public void setDescInEnglish(String descInEnglish) {
        this.descInEnglish = descInEnglish;
    }

    public String getDescInArabic() {
        return descInArabic;
    }

    public void setDescInArabic(String descInArabic) {
        this.descInArabic = descInArabic;
    }

    public String getDesc() {
        if (RtlUtils.isArabic()) {
            return getDescInArabic();
        }
        return getDescInEnglish();
    }

    public boolean isOnArrivalFlag() {
        return onArrivalFlag;
    }

    public void setOnArrivalFlag(boolean onArrivalFlag) {
        this.onArrivalFlag = onArrivalFlag;
    }

    @Override
    public String getDescription() {
        if (RtlUtils.isArabic()) {
            return getDescInArabic();
        }
        return getDescInEnglish();
    }

    /**
     * A null name sorts first, and two null names compare as 0.
     * Otherwise case is ignored, so "egypt" and "Egypt" compare as 0.
     */
    @Override
    public int compareTo(Country country) {
        // Both names are resolved in the current language at call time, so a list sorted under one
        // language is not necessarily in order under the other.
        String curr = this.getDesc();
        String another = country.getDesc();
        if (curr == null) {
            return another == null ? 0 : -1;
        } else if (another == null) {
            return 1;
        } else {
            return curr.compareToIgnoreCase(another);
        }
    }
}
