package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the name format reply: the names as DED writes them for the chosen legal type, or
 * the reason (ERRMSG) why they can't be used.
 */
public class TradeNameFormateResponse {

    @SerializedName("ERRMSG")
    private String mERRMSG;
    @SerializedName("TN_E")
    private String mTradeNameEn;
    @SerializedName("TN_A")
    private String mTradeNameAr;

    public String getERRMSG() {
        return mERRMSG;
    }

    public String getTradeNameEn() {
        return mTradeNameEn;
    }

    public void setTradeNameEn(String tradeNameEn) {
        mTradeNameEn = tradeNameEn;
    }

    public String getTradeNameAr() {
        return mTradeNameAr;
    }

    public void setTradeNameAr(String tradeNameAr) {
        mTradeNameAr = tradeNameAr;
    }
}
