package ae.gov.telvetro.utils.validation;

import android.view.View;

/**
 * Decides whether one input of a form holds a valid value; it may put a help message on the map.
 */
public interface UIInputValidator {

    boolean hasValidInput(UIInputValidatorMap inputValidatorMap, View input, boolean needsToHighlight);

    /**
     * Tells the user about the first invalid input of a form, with the help message its validator
     * gave; returns whether the form may still be taken.
     */
    boolean handleInvalidInput(View input, String helpMessageBody, boolean needsHighlight);
}
