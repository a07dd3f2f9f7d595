package ae.gov.belvatro.journeyflow.component.datalist.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A row of a seller offers listing: the seller, the offer's amount in its currency, a contact line
 * after its icon, the state shown in colour, and the name and value it is picked under.
 */
public class SellerOffer implements Serializable {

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

    @SerializedName("icon")
    private String icon;

    @SerializedName("status")
    private StateStatus status;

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

    public String getIcon() {
        return icon;
    }

    public StateStatus getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
