package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response;

import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.TradeNameType;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the trade name types lookup: the types, or the service's error text.
 */
public class TradeNameResponse {

    @SerializedName("error")
    private String mError;
    @SerializedName("items")
    private List<TradeNameType> mItems;

    public String getError() {
        return mError;
    }

    public List<TradeNameType> getItems() {
        return mItems;
    }
}
