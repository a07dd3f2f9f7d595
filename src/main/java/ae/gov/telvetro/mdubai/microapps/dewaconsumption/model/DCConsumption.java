package ae.gov.telvetro.mdubai.microapps.dewaconsumption.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A contract account's monthly consumption of electricity or water over three calendar years,
 * the latest first.
 */
public class DCConsumption {

    @SerializedName("FirstYear")
    private List<DCConsumptionAccount> firstYear;

    @SerializedName("SecondYear")
    private List<DCConsumptionAccount> secondYear;

    @SerializedName("ThirdYear")
    private List<DCConsumptionAccount> thirdYear;

    public List<DCConsumptionAccount> getFirstYear() {
        return firstYear;
    }

    public List<DCConsumptionAccount> getSecondYear() {
        return secondYear;
    }

    public List<DCConsumptionAccount> getThirdYear() {
        return thirdYear;
    }
}
