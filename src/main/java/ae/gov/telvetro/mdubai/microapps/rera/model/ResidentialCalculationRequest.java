package ae.gov.telvetro.mdubai.microapps.rera.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a residential rent calculation: the unit, as the lookups
 * name it, and its current annual rent.
 */
public class ResidentialCalculationRequest {

    @SerializedName("AreaID")
    private String areaId;

    @SerializedName("SubAreaID")
    private String subAreaId;

    @SerializedName("TypeID")
    private String typeId;

    @SerializedName("Rooms")
    private String rooms;

    @SerializedName("CurrentRent")
    private double currentRent;

    public ResidentialCalculationRequest(String areaId, String subAreaId, String typeId, String rooms, double currentRent) {
        this.areaId = areaId;
        this.subAreaId = subAreaId;
        this.typeId = typeId;
        this.rooms = rooms;
        this.currentRent = currentRent;
    }
}
