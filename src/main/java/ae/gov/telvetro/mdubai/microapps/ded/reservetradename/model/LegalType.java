/*
 * Describes a legal type read by Gson from JSON: a numeric code, Arabic and English identifiers, a
 * display order kept as text and an actual legal type string. As a TypeFilterable it gives a title
 * in the current language and a description that joins both languages.
 * ReserveTradeNameState.addStateLegalType copies the code and both names when one legal type is
 * chosen.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model;

import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.TypeFilterable;
import ae.gov.telvetro.utils.LocalizationUtility;

import com.google.gson.annotations.SerializedName;

public class LegalType implements TypeFilterable {
    @SerializedName("DISPORDER")
    private String displayOrder;
    /**
     * A primitive int, so the field stays 0 when the JSON omits the key. It is boxed into the
     * Integer cpID of StateLegalType when copied.
     */
    @SerializedName("LEGL_TP_CD")
    private int legalTypeID;
    @SerializedName("TN_IDENTIFIER_E")
    private String legalTypeEn;
    @SerializedName("TN_IDENTIFIER_A")
    private String legalTypeAr;
    @SerializedName("ACTUALLEGALTYPE")
    private String actualLegalType;

    public String getLegalTypeAr() {
        return legalTypeAr;
    }

    public void setLegalTypeAr(String legalTypeAr) {
        this.legalTypeAr = legalTypeAr;
    }

    public String getLegalTypeEn() {
        return legalTypeEn;
    }

    public void setLegalTypeEn(String legalTypeEn) {
        this.legalTypeEn = legalTypeEn;
    }

    public int getLegalTypeID() {
        return legalTypeID;
    }

    public void setLegalTypeID(int legalTypeID) {
        this.legalTypeID = legalTypeID;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getActualLegalType() {
        return actualLegalType;
    }

    public void setActualLegalType(String actualLegalType) {
        this.actualLegalType = actualLegalType;
    }

    @Override
    public String getTitle() {
        return LocalizationUtility.isArabic() ? legalTypeAr : legalTypeEn;
    }

    @Override
    public String getDescription() {
        // Concatenates Arabic then English with no separator. A null part appears as the text
        // "null".
        return legalTypeAr + legalTypeEn;
    }
}
