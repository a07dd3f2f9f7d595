/*
 * Holds a contract account's three years of electricity and water consumption as parsed by Gson.
 * Only the two consumption blocks have getters; the description and contract number are read from
 * the JSON but not exposed.
 */
package ae.gov.telvetro.mdubai.microapps.dewaconsumption.response;

import ae.gov.telvetro.mdubai.microapps.dewaconsumption.model.DCConsumption;

import com.google.gson.annotations.SerializedName;

/**
 * A contract account's three years of consumption, as DCDewaConsumptionBusiness.filter leaves the
 * YearlyConsumption reply.
 */
public class DCConsumptionInquiryResponse {

    @SerializedName("Description")
    private String description;

    @SerializedName("ContractNumber")
    private String contractNumber;

    @SerializedName("Electricity")
    private DCConsumption electricity;

    @SerializedName("Water")
    private DCConsumption water;

    public DCConsumption getElectricity() {
        return electricity;
    }

    public DCConsumption getWater() {
        return water;
    }
}
