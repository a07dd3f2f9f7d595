package ae.gov.telvetro.mdubai.microapps.renewcarlicense.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The renewal transaction opened for a vehicle (the reply's transaction-info), or the violations
 * that stop it (a test not passed, insurance missing, fines unpaid...).
 */
public class CreateTransactionResponseLicense extends RenewCarLicenseGetResponse {
    @Expose
    @SerializedName("transactionId")
    private String mTransactionId;

    public String getTransactionId() {
        return mTransactionId;
    }
}
