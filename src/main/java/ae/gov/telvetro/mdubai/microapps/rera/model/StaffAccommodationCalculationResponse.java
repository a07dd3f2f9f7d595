package ae.gov.telvetro.mdubai.microapps.rera.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the staff accommodation calculation reply, nested as DoStaffAccommodationCalculationResponse, then DoStaffAccommodationCalculationResult: the
 * rent calculation.
 */
public class StaffAccommodationCalculationResponse {

    @SerializedName("DoStaffAccommodationCalculationResponse")
    private ResponseBean response;

    /**
     * The calculation, or null when the reply has none.
     */
    public RentCalculationResult getResult() {
        return response == null ? null : response.result;
    }

    public static class ResponseBean {

        @SerializedName("DoStaffAccommodationCalculationResult")
        private RentCalculationResult result;
    }
}
