package ae.gov.telvetro.utils;

/**
 * Patterns that input fields check their text against.
 */
public class Regexes {

    /**
     * Digits only, from min to max of them ("^[0-9]{1,16}$").
     */
    public static String getNoOnlyLengthRegex(int min, int max) {
        return "^[0-9]{" + min + "," + max + "}$";
    }

    /**
     * A whole number without leading zeros of at least minDigits digits; with 1, any number from 1
     * up.
     */
    public static String getNoOnlyInRange(int minDigits) {
        return "^[1-9][0-9]{" + (minDigits - 1) + ",}$";
    }
}
