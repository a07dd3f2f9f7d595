package ae.gov.belvatro.journeyflow.component.map.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An action that a map location carries in its data (read by Gson): its title, the name and type
 * it is sent under, and whether it is an action.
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
}
