package ae.gov.telvetro.mdubai.microapps.dewaconsumption.response;

import ae.gov.telvetro.mdubai.microapps.dawaconsumption.model.DCContractAccount;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ixdemex.mdubai.R;

import java.util.List;

/**
 * The answer of the DEWA customer inquiries (the contract accounts of a session, an account link):
 * a response code ("000" is success), its description and, for the inquiry, the accounts.
 */
public class DCInquiryResponse {

    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("Description")
    private String description;

    @SerializedName("Account")
    private List<DCContractAccount> accountList;

    public String getResponseCode() {
        return responseCode;
    }

    public boolean isSuccess() {
        return "000".equals(responseCode);
    }

    /**
     * The service's description, or the generic error when it gives none.
     */
    public String getDescription(Context context) {
        return TextUtils.isEmpty(description) ? context.getString(R.string.alert_view_error) : description;
    }

    public List<DCContractAccount> getAccountList() {
        return accountList;
    }
}
