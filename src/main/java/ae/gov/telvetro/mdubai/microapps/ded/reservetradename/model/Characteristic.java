/*
 * Holds one trade-name characteristic that Gson reads from upper-case JSON keys. It carries Arabic
 * and English titles, descriptions and examples, a fee item code, and a fee value kept as text. As
 * a PaymentEntry it supplies a localized description and a numeric price. Each localized getter
 * checks LocalizationUtility.isArabic() on every call, so the text follows the current language
 * instead of a value fixed at load time.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model;

import ae.gov.telvetro.mdubai.appbase.PaymentEntry;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.utils.LocalizationUtility;

import com.google.gson.annotations.SerializedName;

public class Characteristic implements PaymentEntry {

    @SerializedName("HRD_CD_DSC_A")
    private String titleAr;
    @SerializedName("HRD_CD_DSC_E")
    private String titleEn;
    @SerializedName("DES_E")
    private String descriptionEn;
    @SerializedName("DES_A")
    private String descriptionAr;
    @SerializedName("HRD_CD_VAL")
    private String HRD_CD_VAL;
    @SerializedName("FEES_ITEM_CD")
    private String FEES_ITEM_ID;
    @SerializedName("FEES_ITEM_DS_E")
    private String characteristicExampleEn;
    @SerializedName("FEES_ITEM_DS_A")
    private String characteristicExampleAr;
    /**
     * Kept as the raw JSON string. Only getPrice turns it into a number.
     */
    @SerializedName("FEES_VALU")
    private String price;


    public Characteristic() {
    }

    public String getTitleAr() {
        return titleAr;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    /**
     * Picks the Arabic or the English title each time it is called. A missing title in the chosen
     * language comes back as null.
     */
    public String getTitle() {
        return LocalizationUtility.isArabic() ? titleAr : titleEn;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public String getDescriptionAr() {
        return descriptionAr;
    }

    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }

    public String getCharacteristicExampleEn() {
        return characteristicExampleEn;
    }

    public void setCharacteristicExampleEn(String characteristicExampleEn) {
        this.characteristicExampleEn = characteristicExampleEn;
    }

    public String getCharacteristicExampleAr() {
        return characteristicExampleAr;
    }

    public String getCharacteristicExample() {
        return LocalizationUtility.isArabic() ? characteristicExampleAr : characteristicExampleEn;
    }

    public void setCharacteristicExampleAr(String characteristicExampleAr) {
        this.characteristicExampleAr = characteristicExampleAr;
    }


    public String getHRD_CD_VAL() {
        return HRD_CD_VAL;
    }

    public void setHRD_CD_VAL(String HRD_CD_VAL) {
        this.HRD_CD_VAL = HRD_CD_VAL;
    }

    public String getFEES_ITEM_ID() {
        return FEES_ITEM_ID;
    }

    public void setFEES_ITEM_ID(String FEES_ITEM_ID) {
        this.FEES_ITEM_ID = FEES_ITEM_ID;
    }

    /**
     * Supplies no InfoCellBO cell mode, so callers of PaymentEntry get null from this entry.
     */
    @Override
    public InfoCellBO.CELL_MODE getMode() {
        return null;
    }

    /**
     * Parses the stored text on every call, so "150" gives 150.0. A null price throws
     * NullPointerException and text that is not a number throws NumberFormatException, both at
     * call time rather than during deserialization.
     */
    @Override
    public Double getPrice() {
        return Double.parseDouble(price);
    }

    /**
     * Builds the description from the title fields, not from the DES_E/DES_A descriptions. A
     * payment line therefore shows the same text as getTitle.
     */
    @Override
    public String getDescription() {
        return LocalizationUtility.isArabic() ? this.titleAr : this.titleEn;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
