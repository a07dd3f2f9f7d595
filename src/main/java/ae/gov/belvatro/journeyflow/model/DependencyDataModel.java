package ae.gov.belvatro.journeyflow.model;

import java.util.HashMap;

/**
 * What a component posts on the journey bus when its value changes: its name and the values
 * (params) that its dependents and the next server request read.
 */
public class DependencyDataModel {

    private String name;
    private HashMap<String, Object> params = new HashMap<>();
    private boolean leaveScreen;

    public DependencyDataModel() {
    }

    public DependencyDataModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The same name, as the form spinner reads it.
     */
    public String getComponentName() {
        return name;
    }

    /**
     * Puts the value under the key, or removes the key when the value is null.
     */
    public void addRemove(String key, Object value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params == null ? new HashMap<>() : params;
    }

    /**
     * Whether sending these values moves the journey off the current screen.
     */
    public boolean isLeaveScreen() {
        return leaveScreen;
    }

    public void setLeaveScreen(boolean leaveScreen) {
        this.leaveScreen = leaveScreen;
    }
}
