package ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response;

import ae.gov.telvetro.handlers.DSGJsonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one licence's details as the renewal reads them: its number.
 */
public class FetchLicenseDetailsResponse implements DSGJsonResponse {

    @SerializedName("licenseNumber")
    private long mNumber;

    public long getNumber() {
        return mNumber;
    }
}
