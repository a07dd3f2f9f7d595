package ae.gov.belvatro.journeyflow.model.payment;

import com.google.gson.annotations.SerializedName;

/**
 * One name and value of a payment that a journey screen asks for.
 */
public class JourneyPaymentRequestParams {
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
