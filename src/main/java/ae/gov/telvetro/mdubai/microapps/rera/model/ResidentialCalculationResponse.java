package ae.gov.telvetro.mdubai.microapps.rera.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the residential calculation reply, nested as DoResidentialCalculationResponse, then DoResidentialCalculationResult: the
 * rent calculation.
 */
public class ResidentialCalculationResponse {

    @SerializedName("DoResidentialCalculationResponse")
    private ResponseBean response;

    /**
     * The calculation, or null when the reply has none.
     */
    public RentCalculationResult getResult() {
        return response == null ? null : response.result;
    }

    public static class ResponseBean {

        @SerializedName("DoResidentialCalculationResult")
        private RentCalculationResult result;
    }
}
