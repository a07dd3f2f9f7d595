package ae.gov.telvetro.mdubai.microapps.rera.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the industrial calculation reply, nested as DoIndustrialCalculationResponse, then DoIndustrialCalculationResult: the
 * rent calculation.
 */
public class IndustrialCalculationResponse {

    @SerializedName("DoIndustrialCalculationResponse")
    private ResponseBean response;

    /**
     * The calculation, or null when the reply has none.
     */
    public RentCalculationResult getResult() {
        return response == null ? null : response.result;
    }

    public static class ResponseBean {

        @SerializedName("DoIndustrialCalculationResult")
        private RentCalculationResult result;
    }
}
