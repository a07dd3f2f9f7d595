package ae.gov.telvetro.mdubai.microapps.dewaconsumption.model;

import com.google.gson.annotations.SerializedName;

/**
 * The DEWA customer that an mPay user linked, kept in their data (type 19).
 */
public class DCDewaUser {

    @SerializedName("businessPartnerNumber")
    private String businessPartnerNumber;
}
