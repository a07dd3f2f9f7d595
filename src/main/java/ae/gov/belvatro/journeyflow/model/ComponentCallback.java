/*
 * Holds a component name, a parameter set and a skip-validation flag as a serializable value, with
 * plain getters and setters and no checks.
 */
package ae.gov.belvatro.journeyflow.model;

import ae.gov.telvetro.utils.KeyValueParams;

import java.io.Serializable;

public class ComponentCallback implements Serializable {

    /**
     * Starts as an empty string, so getComponentName returns "" rather than null until a setter
     * stores something else.
     */
    private String mComponentName = "";
    private KeyValueParams mParams;
    private boolean skipValidation;

    public String getComponentName() {
        return mComponentName;
    }

    public void setComponentName(String mComponentName) {
        this.mComponentName = mComponentName;
    }

    public KeyValueParams getParams() {
        return mParams;
    }

    public void setParams(KeyValueParams mParams) {
        this.mParams = mParams;
    }

    public boolean isSkipValidation() {
        return skipValidation;
    }

    public void setSkipValidation(boolean skipValidation) {
        this.skipValidation = skipValidation;
    }

}
