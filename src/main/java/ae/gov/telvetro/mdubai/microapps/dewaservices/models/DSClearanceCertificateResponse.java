package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * DEWA's clearance certificate details, as the service sends them.
 */
public class DSClearanceCertificateResponse {

    @SerializedName("Response")
    private JsonObject mResponse;

    public JsonObject getResponse() {
        return mResponse;
    }
}
