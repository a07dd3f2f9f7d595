package ae.gov.telvetro.mdubai.microapps.rera.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a staff accommodation rent calculation: the unit, as the lookups
 * name it, and its current annual rent.
 */
public class StaffAccommodationCalculationRequest {

    @SerializedName("AreaID")
    private String areaId;

    @SerializedName("SubAreaID")
    private String subAreaId;

    @SerializedName("CurrentRent")
    private double currentRent;

    public StaffAccommodationCalculationRequest(String areaId, String subAreaId, double currentRent) {
        this.areaId = areaId;
        this.subAreaId = subAreaId;
        this.currentRent = currentRent;
    }
}
