package ae.gov.telvetro.utils;

import java.security.SecureRandom;

/**
 * Text checks and small text builders.
 */
public class StringUtils {

    private static final String RANDOM_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private static final SecureRandom RANDOM = new SecureRandom();

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    /**
     * True for null, empty, or text that is only whitespace.
     */
    public static boolean isEmptyIgnoringTrailingWhitespace(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * The text with its first letter in upper case.
     */
    public static String capitalize(String text) {
        if (isEmpty(text)) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /**
     * Random upper-case letters and digits, of the given length.
     */
    public static String generateRandomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM_CHARACTERS.charAt(RANDOM.nextInt(RANDOM_CHARACTERS.length())));
        }
        return builder.toString();
    }
}
