package ae.gov.telvetro.mdubai.microapps.rera.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the commercial calculation reply, nested as DoCommercialCalculationResponse, then DoCommercialCalculationResult: the
 * rent calculation.
 */
public class CommercialCalculationResponse {

    @SerializedName("DoCommercialCalculationResponse")
    private ResponseBean response;

    /**
     * The calculation, or null when the reply has none.
     */
    public RentCalculationResult getResult() {
        return response == null ? null : response.result;
    }

    public static class ResponseBean {

        @SerializedName("DoCommercialCalculationResult")
        private RentCalculationResult result;
    }
}
