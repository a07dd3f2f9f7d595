package ae.gov.telvetro.mdubai.microapps.rera.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a shopping mall rent calculation: the unit, as the lookups
 * name it, and its current annual rent.
 */
public class ShoppingMallCalculationRequest {

    @SerializedName("MallName")
    private String mallName;

    @SerializedName("UnitType")
    private String unitType;

    @SerializedName("RetailSubType")
    private String retailSubType;

    @SerializedName("CurrentRent")
    private double currentRent;

    public ShoppingMallCalculationRequest(String mallName, String unitType, String retailSubType, double currentRent) {
        this.mallName = mallName;
        this.unitType = unitType;
        this.retailSubType = retailSubType;
        this.currentRent = currentRent;
    }
}
