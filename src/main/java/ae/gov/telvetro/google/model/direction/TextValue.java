package ae.gov.telvetro.google.model.direction;

/**
 * A distance (metres) or duration (seconds) with its text in the asked language.
 */
public class TextValue {

    private String text;
    private long value;

    public String getText() {
        return text;
    }

    public long getValue() {
        return value;
    }
}
