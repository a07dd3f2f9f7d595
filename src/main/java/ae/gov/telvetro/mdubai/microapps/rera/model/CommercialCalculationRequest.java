package ae.gov.telvetro.mdubai.microapps.rera.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a commercial rent calculation: the unit, as the lookups
 * name it, and its current annual rent.
 */
public class CommercialCalculationRequest {

    @SerializedName("AreaID")
    private String areaId;

    @SerializedName("SubAreaID")
    private String subAreaId;

    @SerializedName("TypeID")
    private String typeId;

    @SerializedName("CurrentRent")
    private double currentRent;

    public CommercialCalculationRequest(String areaId, String subAreaId, String typeId, double currentRent) {
        this.areaId = areaId;
        this.subAreaId = subAreaId;
        this.typeId = typeId;
        this.currentRent = currentRent;
    }
}
