package ae.gov.telvetro.mdubai.microapps.rera.model;

import com.google.gson.annotations.SerializedName;

/**
 * What the rent calculator answers for a unit: the average rent of similar units (the rent
 * index), how far the current rent is below it, and the increase allowed on renewal, as a
 * percentage and as the highest new rent.
 */
public class RentCalculationResult {

    @SerializedName("AverageRent")
    private double averageRent;
    @SerializedName("PercentageBelowAverage")
    private double percentageBelowAverage;
    @SerializedName("AllowedIncreasePercentage")
    private double allowedIncreasePercentage;
    @SerializedName("MaximumNewRent")
    private double maximumNewRent;

    public double getAverageRent() {
        return averageRent;
    }

    public double getPercentageBelowAverage() {
        return percentageBelowAverage;
    }

    public double getAllowedIncreasePercentage() {
        return allowedIncreasePercentage;
    }

    public double getMaximumNewRent() {
        return maximumNewRent;
    }
}
