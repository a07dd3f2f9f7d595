package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A subscription package of a provider: the product, its monthly price and what it offers, the
 * provider's name and image, and the name and value it is subscribed under.
 */
public class SubscriptionPackage implements Serializable {

    @SerializedName("name")
    private String mName;

    @SerializedName("value")
    private String mValue;

    @SerializedName("productName")
    private String mProductName;

    @SerializedName("providerName")
    private String mProviderName;

    @SerializedName("providerImage")
    private String mProviderImage;

    @SerializedName("monthlyPrice")
    private String monthlyPrice;

    @SerializedName("options")
    private List<String> options;

    public String getmName() {
        return mName;
    }

    public String getmValue() {
        return mValue;
    }

    public String getmProductName() {
        return mProductName;
    }

    public String getmProviderName() {
        return mProviderName;
    }

    public String getmProviderImage() {
        return mProviderImage;
    }

    public String getMonthlyPrice() {
        return monthlyPrice;
    }

    public List<String> getOptions() {
        return options;
    }
}
