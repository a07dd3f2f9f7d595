package ae.gov.telvetro.utils.validation;

/**
 * The result of one check of an input: whether it passed, and the help message to show when it
 * did not (may be null).
 */
public class ValidationState {

    private final boolean value;
    private final String helpMessage;

    protected ValidationState(boolean value, String helpMessage) {
        this.value = value;
        this.helpMessage = helpMessage;
    }

    public static ValidationState of(boolean value) {
        return new ValidationState(value, null);
    }

    public static ValidationState of(boolean value, String helpMessage) {
        return new ValidationState(value, helpMessage);
    }

    /**
     * Passes when the text is at most maxLength characters long (null counts as empty).
     */
    public static ValidationState ofContentHasMaxLength(String text, int maxLength) {
        return of(text == null || text.length() <= maxLength);
    }

    public boolean value() {
        return value;
    }

    public String getHelpMessage() {
        return helpMessage;
    }
}
