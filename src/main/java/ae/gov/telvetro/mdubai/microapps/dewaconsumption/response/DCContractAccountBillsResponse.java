package ae.gov.telvetro.mdubai.microapps.dewaconsumption.response;

import ae.gov.telvetro.mdubai.microapps.dewaconsumption.model.DCContractAccountBill;

import com.google.gson.annotations.SerializedName;

/**
 * The balance inquiry's query, as DCDewaConsumptionBusiness.filter leaves it: its result holds the
 * bill.
 */
public class DCContractAccountBillsResponse {

    @SerializedName("result")
    private DCContractAccountBill bill;

    public DCContractAccountBill getBill() {
        return bill;
    }
}
