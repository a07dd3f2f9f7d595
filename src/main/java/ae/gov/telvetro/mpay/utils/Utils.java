package ae.gov.telvetro.mpay.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Patterns;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import ae.gov.telvetro.utils.Lookup;

/**
 * Helpers of the mPay screens: emptiness, dates, lookup ordering, the mPay preferences file.
 */
public class Utils {

    private static final String PREFERENCES_NAME = "mpay_preferences";

    private static final String UAE_CODE = "971";

    private static final SecureRandom RANDOM = new SecureRandom();

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Formats the date with the pattern (English digits); a null date gives null.
     */
    public static String formatDate(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * Parses the text with the pattern, or returns null if it is null or doesn't match.
     */
    public static Date parseDate(String text, String pattern) {
        return parseDate(text, pattern, true);
    }

    /**
     * Like parseDate(text, pattern), reading month and day names in English or, with english
     * false, in the device's language.
     */
    public static Date parseDate(String text, String pattern, boolean english) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, english ? Locale.ENGLISH : Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A service date-time in GMT ("2020-01-27T00:00:00.000Z", fraction and zone optional) as the
     * local date "dd/MM/yyyy". Text in another form is returned as it is.
     */
    public static String getGMTParsedDate(String text) {
        if (text == null || text.length() < 19) {
            return text;
        }
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        parser.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return formatDate(parser.parse(text.substring(0, 19)), "dd/MM/yyyy");
        } catch (ParseException e) {
            return text;
        }
    }

    /**
     * Orders the lookup entries by description, Z to A.
     */
    public static <T extends Lookup<?>> void sortDesc(List<T> lookups) {
        if (lookups != null) {
            Collections.sort(lookups, (first, second) -> String.valueOf(second.getDescription())
                    .compareTo(String.valueOf(first.getDescription())));
        }
    }

    /**
     * Orders the lookup entries by the number their description holds, smallest first ("50" before
     * "100"); entries without a number come last, in their order.
     */
    public static <T extends Lookup<?>> void sortTextNumbers(List<T> lookups) {
        if (lookups != null) {
            Collections.sort(lookups, (first, second) -> Double.compare(
                    numberOf(first.getDescription()), numberOf(second.getDescription())));
        }
    }

    private static double numberOf(String text) {
        try {
            return Double.parseDouble(text.replace(",", "").trim());
        } catch (NumberFormatException | NullPointerException e) {
            return Double.MAX_VALUE;
        }
    }

    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * A string of the given number of random digits.
     */
    public static String getRandomNumber(int digits) {
        StringBuilder builder = new StringBuilder(digits);
        for (int i = 0; i < digits; i++) {
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }

    /**
     * The mPay preferences file (the language choice "arabic", saved credentials, flags).
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void savePreferences(Map<String, String> values, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /**
     * The saved text under the key, or null.
     */
    public static String getPrefrencesValue(String key, Context context) {
        return getSharedPreferences(context).getString(key, null);
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * A mobile number in the customer form, country code and number digits only: "+971 50 123
     * 4567", "00971501234567" and "0501234567" all give "971501234567". Null gives null.
     */
    public static String formatMobileNumber(String mobile) {
        if (mobile == null) {
            return null;
        }
        String digits = mobile.replaceAll("[^0-9]", "");
        if (digits.startsWith("00")) {
            digits = digits.substring(2);
        } else if (digits.startsWith("0")) {
            digits = UAE_CODE + digits.substring(1);
        } else if (!digits.startsWith(UAE_CODE)) {
            digits = UAE_CODE + digits;
        }
        return digits;
    }
}
