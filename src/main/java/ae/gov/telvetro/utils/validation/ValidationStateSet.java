package ae.gov.telvetro.utils.validation;

/**
 * Several checks of one input taken together: it passes when every check (null ones are skipped)
 * passes, and its help message is that of the first check that failed.
 */
public class ValidationStateSet extends ValidationState {

    private ValidationStateSet(boolean value, String helpMessage) {
        super(value, helpMessage);
    }

    public static ValidationStateSet of(ValidationState... states) {
        for (ValidationState state : states) {
            if (state != null && !state.value()) {
                return new ValidationStateSet(false, state.getHelpMessage());
            }
        }
        return ofNone();
    }

    /**
     * No checks at all: it passes.
     */
    public static ValidationStateSet ofNone() {
        return new ValidationStateSet(true, null);
    }
}
