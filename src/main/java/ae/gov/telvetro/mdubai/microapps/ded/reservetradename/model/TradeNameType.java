/*
 * Models one trade-name type read by Gson from the TN_TYPE keys, with an id and Arabic and English
 * names, all as strings. As a TypeFilterable it gives a title in the current language and a
 * combined description. ReserveTradeNameState.setTradeNameType copies the id and names into its
 * state entries.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model;

import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.TypeFilterable;
import ae.gov.telvetro.utils.LocalizationUtility;

import com.google.gson.annotations.SerializedName;

public class TradeNameType implements TypeFilterable {

    /**
     * Text, not a number. It becomes cpID in StateTradeNameType.
     */
    @SerializedName("TN_TYPE")
    private String TradeNameTypeId;
    @SerializedName("TN_TYPE_A")
    private String TradeNameTypeAr;
    @SerializedName("TN_TYPE_E")
    private String TradeNameTypeEn;

    public TradeNameType() {
    }

    public String getTradeNameTypeId() {
        return TradeNameTypeId;
    }

    public void setTradeNameTypeId(String tradeNameTypeId) {
        TradeNameTypeId = tradeNameTypeId;
    }

    public String getTradeNameTypeEn() {
        return TradeNameTypeEn;
    }

    public void setTradeNameTypeEn(String tradeNameTypeEn) {
        TradeNameTypeEn = tradeNameTypeEn;
    }

    public String getTradeNameTypeAr() {
        return TradeNameTypeAr;
    }

    public void setTradeNameTypeAr(String tradeNameTypeAr) {
        TradeNameTypeAr = tradeNameTypeAr;
    }

    @Override
    public String getTitle() {
        return LocalizationUtility.isArabic() ? TradeNameTypeAr : TradeNameTypeEn;
    }

    @Override
    public String getDescription() {
        // Joins Arabic then English with no separator. A null name shows as "null".
        return TradeNameTypeAr + TradeNameTypeEn;
    }
}
