package ae.gov.telvetro.mdubai.microapps.rera.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the shopping mall calculation reply, nested as DoCommercialShoppingMallCalculationResponse, then DoCommercialShoppingMallCalculationResult: the
 * rent calculation.
 */
public class ShoppingMallCalculationResponse {

    @SerializedName("DoCommercialShoppingMallCalculationResponse")
    private ResponseBean response;

    /**
     * The calculation, or null when the reply has none.
     */
    public RentCalculationResult getResult() {
        return response == null ? null : response.result;
    }

    public static class ResponseBean {

        @SerializedName("DoCommercialShoppingMallCalculationResult")
        private RentCalculationResult result;
    }
}
