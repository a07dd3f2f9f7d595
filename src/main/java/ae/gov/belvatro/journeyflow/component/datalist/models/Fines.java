package ae.gov.belvatro.journeyflow.component.datalist.models;

import ae.gov.belvatro.journeyflow.model.ComponentInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A row of a fines listing: its reference and name, the amount in its currency, the state shown
 * in colour under it, up to two info rows (icon and text), and the name and value it is picked under.
 */
public class Fines implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("detail")
    private String detail;

    @SerializedName("subDetail")
    private String subDetail;

    @SerializedName("currency")
    private String currency;

    @SerializedName("price")
    private String price;

    @SerializedName("status")
    private StateStatus status;

    @SerializedName("info")
    private List<ComponentInfo> infoList;

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getSubDetail() {
        return subDetail;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPrice() {
        return price;
    }

    public StateStatus getStatus() {
        return status;
    }

    public List<ComponentInfo> getInfoList() {
        return infoList;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
