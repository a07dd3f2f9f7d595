package ae.gov.telvetro.mpay.model.payment;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A search for the payable bills of one service: the service's code and the values that identify
 * the bill, by name (for example "voucherNumber"). Sent as the body of the payment search.
 */
public class SearchCriteria {

    @SerializedName("serviceCode")
    private String serviceCode;

    @SerializedName("criteria")
    private final Map<String, String> criteria = new LinkedHashMap<>();

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * Adding a name again replaces its value.
     */
    public void addCriteria(String name, String value) {
        criteria.put(name, value);
    }

    public Map<String, String> getCriteria() {
        return criteria;
    }
}
