/*
 * Holds one selectable option parsed from JSON by Gson: a key, a value, optional params, a parent
 * value and an icon, plus a local selection flag. The key also serves as the option's id and its
 * description, so lookups and display both use that one string.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeyValueOptions implements ae.gov.telvetro.utils.Lookup<String>, ae.gov.telvetro.model.IValue {
    /**
     * Gson fills this field from whichever of "key", "label" or "name" appears in the input, and
     * writes it back out under "key".
     */
    @SerializedName(alternate = {"label", "name"}, value = "key")
    private String key;
    @SerializedName("value")
    private String value;
    @SerializedName("params")
    private List<ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params> paramsList;
    @SerializedName("valueOfParent")
    private String valueOfParent;
    @SerializedName("icon")
    private String icon;
    /**
     * Toggled only through isChecked and setChecked; it has no explicit JSON name, unlike the
     * other fields.
     */
    private boolean isSelected;

    public KeyValueOptions() {
    }

    /**
     * Sets only key and value; params, parent value and icon stay null until deserialization or
     * setParamsList fills them.
     */
    public KeyValueOptions(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns the key, not the value, so the same string is both shown and used as the id.
     */
    public String getDescription() {
        return this.key;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getId() {
        return this.key;
    }

    public String getKey() {
        return this.key;
    }

    public List<ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params> getParamsList() {
        return this.paramsList;
    }

    public String getValue() {
        return this.value;
    }

    public String getValueOfParent() {
        return this.valueOfParent;
    }

    public boolean isChecked() {
        return this.isSelected;
    }

    public void setChecked(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setParamsList(List<ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params> paramsList) {
        this.paramsList = paramsList;
    }
}
