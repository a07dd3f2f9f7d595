package ae.gov.telvetro.utils;

/**
 * Numbers read from service text.
 */
public class NSNumber {

    /**
     * The number in the text (spaces around it ignored), or 0 when the text is empty or not a
     * number.
     */
    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
