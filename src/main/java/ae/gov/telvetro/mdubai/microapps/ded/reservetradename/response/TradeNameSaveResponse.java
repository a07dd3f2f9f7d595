package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the saved reservation: the DED transaction that holds it until it is paid.
 */
public class TradeNameSaveResponse {

    @SerializedName("transactionNo")
    private String mTransactionNo;

    public String getTransactionNo() {
        return mTransactionNo;
    }
}
