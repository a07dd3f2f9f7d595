package ae.gov.telvetro.utils.validation;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The inputs of a form with the validator of each. The form is valid when every input is; the
 * help message is the one that the first failing validator gave, and that validator is told of
 * its input.
 */
public class UIInputValidatorMap {

    private final Map<View, UIInputValidator> validators = new LinkedHashMap<>();
    private String helpMessage;

    public void add(View input, UIInputValidator validator) {
        validators.put(input, validator);
    }

    public void setHelpMessage(String helpMessage) {
        this.helpMessage = helpMessage;
    }

    public String getHelpMessage() {
        return helpMessage;
    }

    /**
     * Checks every input (each one, so that all invalid ones are highlighted) and tells whether
     * all are valid.
     */
    public boolean inputIsValid() {
        boolean valid = true;
        String failureMessage = null;
        Map.Entry<View, UIInputValidator> firstInvalid = null;
        for (Map.Entry<View, UIInputValidator> entry : validators.entrySet()) {
            helpMessage = null;
            if (!entry.getValue().hasValidInput(this, entry.getKey(), true)) {
                if (valid) {
                    failureMessage = helpMessage;
                    firstInvalid = entry;
                }
                valid = false;
            }
        }
        helpMessage = failureMessage;
        if (firstInvalid != null) {
            valid = firstInvalid.getValue().handleInvalidInput(firstInvalid.getKey(), failureMessage, true);
        }
        return valid;
    }
}
