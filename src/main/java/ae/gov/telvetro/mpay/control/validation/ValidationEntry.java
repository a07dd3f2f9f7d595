package ae.gov.telvetro.mpay.control.validation;

import android.view.View;

/**
 * One rule for a field of a form: "required" (not empty), "minLength" (at least param
 * characters) or "regex" (the whole value matches param), and the message shown when the field
 * breaks it.
 */
public class ValidationEntry {

    private final View field;
    private final int errorMessage;
    private final String rule;
    private final String param;

    public ValidationEntry(View field, int errorMessage, String rule) {
        this(field, errorMessage, rule, null);
    }

    public ValidationEntry(View field, int errorMessage, String rule, String param) {
        this.field = field;
        this.errorMessage = errorMessage;
        this.rule = rule;
        this.param = param;
    }

    public View getField() {
        return field;
    }

    public int getErrorMessage() {
        return errorMessage;
    }

    public String getRule() {
        return rule;
    }

    public String getParam() {
        return param;
    }
}
