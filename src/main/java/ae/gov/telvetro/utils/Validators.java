package ae.gov.telvetro.utils;

import java.util.regex.Pattern;

/**
 * Checks of user input: numbers, emails and UAE phone numbers.
 */
public class Validators {

    /**
     * A UAE mobile number: 5 and eight digits, after +971, 00971, 971 or 0 (or nothing).
     */
    private static final String MOBILE_REGEX = "^(\\+971|00971|971|0)?5[0-9]{8}$";

    private static final Pattern SIGNED_NUMERIC = Pattern.compile("^-?[0-9]+$");

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * Whole numbers with an optional minus sign, such as "12" or "-3".
     */
    public static boolean isSignedNumeric(String text) {
        return text != null && SIGNED_NUMERIC.matcher(text).matches();
    }

    public static boolean isValueNotEmpty(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * A UAE landline: an area code matching areaCodeRegex (such as "0?[234679]") and seven digits;
     * with withCountryCode, +971, 00971 or 971 may come first.
     */
    public static boolean isValidPhoneNumber(String number, String areaCodeRegex, boolean withCountryCode) {
        String prefix = withCountryCode ? "(\\+971|00971|971)?" : "";
        return number != null && number.trim().matches("^" + prefix + areaCodeRegex + "[0-9]{7}$");
    }

    public static boolean isValidMobileNumber(String number) {
        return number != null && number.trim().matches(MOBILE_REGEX);
    }

    /**
     * The regex that a mobile field checks its value against. An optional field also accepts an
     * empty value; a required one only when the value is a mobile number.
     */
    public static String mobileRegex(boolean optional, String value) {
        return optional && (value == null || value.isEmpty()) ? "^$|" + MOBILE_REGEX : MOBILE_REGEX;
    }

    /**
     * Phone numbers in one form, so that numbers typed in different ways can be compared.
     */
    public static class MobileUtils {

        private static final String DEFAULT_REGION = "AE";
        private static final String UAE_CODE = "971";

        public static String formatPhoneNumber(String number) {
            return formatPhoneNumber(number, DEFAULT_REGION);
        }

        public static String formatPhoneNumber(String number, String region) {
            return formatPhoneNumber(number, region, false);
        }

        /**
         * The number in international form, "+971" and the national digits without their leading
         * 0, or with national true in national form, "0" and those digits. Spaces and dashes are
         * dropped. Only the UAE region (null counts as "AE") is known; another region or a number
         * that holds anything but digits throws IllegalArgumentException.
         */
        public static String formatPhoneNumber(String number, String region, boolean national) {
            if (region != null && !DEFAULT_REGION.equalsIgnoreCase(region)) {
                throw new IllegalArgumentException("Unknown region " + region);
            }
            String digits = number.replaceAll("[\\s-]", "");
            if (digits.startsWith("+")) {
                digits = digits.substring(1);
            } else if (digits.startsWith("00")) {
                digits = digits.substring(2);
            } else if (digits.startsWith("0")) {
                digits = UAE_CODE + digits.substring(1);
            } else if (!digits.startsWith(UAE_CODE)) {
                digits = UAE_CODE + digits;
            }
            if (!digits.matches("[0-9]+") || !digits.startsWith(UAE_CODE)) {
                throw new IllegalArgumentException("Not a UAE phone number: " + number);
            }
            String nationalDigits = digits.substring(UAE_CODE.length());
            return national ? "0" + nationalDigits : "+" + UAE_CODE + nationalDigits;
        }
    }
}
