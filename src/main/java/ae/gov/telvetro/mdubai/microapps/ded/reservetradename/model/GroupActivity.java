/*
 * Represents an activity group that Gson reads from JSON: a numeric code, Arabic and English
 * descriptions, a display order and a sort key. Two extra flags hold selection and visibility
 * state. As a TypeFilterable it gives a localized title and one string that joins both languages.
 * ReserveTradeNameState.extractAndSetGroupActivities copies the code and both descriptions of each
 * group into its saved state.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model;

import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.TypeFilterable;
import ae.gov.telvetro.utils.LocalizationUtility;

import com.google.gson.annotations.SerializedName;

public class GroupActivity implements TypeFilterable {

    /**
     * The code is an Integer, so it is null when the JSON key is absent.
     */
    @SerializedName("ACTV_CONSIST_GRP_CD")
    private Integer ACTVCONSISTGRPCD;
    @SerializedName("ACTV_CONSIST_GRP_DS_A")
    private String ACTVCONSISTGRPDSA;
    @SerializedName("ACTV_CONSIST_GRP_DS_E")
    private String ACTVCONSISTGRPDSE;
    @SerializedName("DISPORDER")
    private Integer DISPORDER;
    @SerializedName("SORTBY")
    private String SORTBY;

    /**
     * Neither flag is bound to a SerializedName key. Because Gson builds objects through the
     * no-argument constructor, a new instance starts unselected and visible.
     */
    private boolean isSelected = false;
    private boolean isVisible = true;

    public GroupActivity() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getACTVCONSISTGRPDSA() {
        return ACTVCONSISTGRPDSA;
    }

    public void setACTVCONSISTGRPDSA(String ACTVCONSISTGRPDSA) {
        this.ACTVCONSISTGRPDSA = ACTVCONSISTGRPDSA;
    }

    public String getACTVCONSISTGRPDSE() {
        return ACTVCONSISTGRPDSE;
    }

    public void setACTVCONSISTGRPDSE(String ACTVCONSISTGRPDSE) {
        this.ACTVCONSISTGRPDSE = ACTVCONSISTGRPDSE;
    }

    public Integer getDISPORDER() {
        return DISPORDER;
    }

    public void setDISPORDER(Integer DISPORDER) {
        this.DISPORDER = DISPORDER;
    }

    public String getSORTBY() {
        return SORTBY;
    }

    public void setSORTBY(String SORTBY) {
        this.SORTBY = SORTBY;
    }

    /**
     * ReserveTradeNameState turns this value into text with String.valueOf. A code of 12 becomes
     * "12", and a null code becomes the text "null".
     */
    public Integer getACTVCONSISTGRPCD() {
        return ACTVCONSISTGRPCD;
    }

    public void setACTVCONSISTGRPCD(Integer ACTVCONSISTGRPCD) {
        this.ACTVCONSISTGRPCD = ACTVCONSISTGRPCD;
    }

    @Override
    public String getTitle() {
        return LocalizationUtility.isArabic() ? ACTVCONSISTGRPDSA : ACTVCONSISTGRPDSE;
    }

    /**
     * Joins Arabic then English with no separator, so both names sit in one string. Java string
     * concatenation writes a null part as "null", so a missing Arabic name with "Trading" yields
     * "nullTrading".
     */
    @Override
    public String getDescription() {
        return ACTVCONSISTGRPDSA + ACTVCONSISTGRPDSE;
    }
}
