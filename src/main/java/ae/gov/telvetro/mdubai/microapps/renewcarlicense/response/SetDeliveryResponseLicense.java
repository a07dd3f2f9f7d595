package ae.gov.telvetro.mdubai.microapps.renewcarlicense.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The RTA's answer to the delivery chosen for a transaction: its violations, if any.
 */
public class SetDeliveryResponseLicense extends RenewCarLicenseGetResponse {
    @Expose
    @SerializedName("transactionId")
    private String mTransactionId;

    public String getTransactionId() {
        return mTransactionId;
    }
}
