package ae.gov.belvatro.journeyflow.model.payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One name and value of a payment that a journey screen asks for.
 */
public class JourneyPaymentRequestParams {
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;
    // The params that cancel this payment, when the screen gives them.
    @SerializedName("params")
    private List<JourneyPaymentRequestParams> params = new ArrayList<>();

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

    public List<JourneyPaymentRequestParams> getParams() {
        return params != null ? params : new ArrayList<>();
    }
}
