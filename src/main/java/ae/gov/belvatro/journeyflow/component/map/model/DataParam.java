package ae.gov.belvatro.journeyflow.component.map.model;

import ae.gov.belvatro.journeyflow.model.ComponentProperties;
import ae.gov.belvatro.journeyflow.model.ComponentText;
import ae.gov.belvatro.journeyflow.model.Style;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An action that a map location carries in its data (read by Gson): its title, the name and type
 * it is sent under, whether it is an action, and the value, data, detail, properties, style and
 * url that it is sent with or shown by.
 */
public class DataParam implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("action")
    private Boolean action;
    @SerializedName("value")
    private String value;
    @SerializedName("data")
    private Object mData;
    @SerializedName("detail")
    private String mDetail;
    @SerializedName("properties")
    private ComponentProperties properties;
    @SerializedName("style")
    private Style mStyle;
    @SerializedName("url")
    private String url;
    @SerializedName("detailOb")
    private ComponentText detailObj;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Boolean getAction() {
        return action;
    }

    public String getValue() {
        return value;
    }

    public Object getMData() {
        return mData;
    }

    public String getMDetail() {
        return mDetail;
    }

    public ComponentProperties getProperties() {
        return properties;
    }

    public Style getMStyle() {
        return mStyle;
    }

    public String getUrl() {
        return url;
    }

    public ComponentText getDetailObj() {
        return detailObj;
    }
}
