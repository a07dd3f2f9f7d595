package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One dependency of a component: the action to apply, the components it applies to, and the value
 * or action that the dependent components take ("&gt;" and "&lt;" step a value up and down).
 */
public class Dependency implements Serializable {

    @SerializedName("action")
    private DependencyAction action;

    @SerializedName("components")
    private List<Component> components;

    @SerializedName("updateValue")
    private String updateValue;

    @SerializedName("performAction")
    private DependencyAction performAction;

    // The address that a HOOK dependency asks for the dependent's new options.
    @SerializedName("urlOb")
    private UrlOb urlOb;

    public UrlOb getUrlOb() {
        return urlOb;
    }

    public DependencyAction getAction() {
        return action;
    }

    public void setAction(DependencyAction action) {
        this.action = action;
    }

    /**
     * Never null: a dependency without components gets an empty list.
     */
    public List<Component> getComponents() {
        if (components == null) {
            components = new ArrayList<>();
        }
        return components;
    }

    public void setComponents(List<Component> components) {
        this.components = components;
    }

    public String getUpdateValue() {
        return updateValue;
    }

    public void setUpdateValue(String updateValue) {
        this.updateValue = updateValue;
    }

    public DependencyAction getPerformAction() {
        return performAction;
    }

    public void setPerformAction(DependencyAction performAction) {
        this.performAction = performAction;
    }
}
