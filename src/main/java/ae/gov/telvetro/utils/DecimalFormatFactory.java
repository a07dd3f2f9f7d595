package ae.gov.telvetro.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The formats of amounts shown to the user: comma grouping and English digits in both languages,
 * for example 1234.5 as "1,234.50" (TWO_DECIMALS) or "1,235" (NO_DECIMALS); halves round up.
 */
public class DecimalFormatFactory {

    public enum DECIMAL_FORMAT_STYLE {
        NO_DECIMALS, TWO_DECIMALS
    }

    public static DecimalFormat getPriceDecimalFormat() {
        return getPriceDecimalFormat(DECIMAL_FORMAT_STYLE.TWO_DECIMALS);
    }

    public static DecimalFormat getPriceDecimalFormat(DECIMAL_FORMAT_STYLE style) {
        String pattern = style == DECIMAL_FORMAT_STYLE.NO_DECIMALS ? "#,##0" : "#,##0.00";
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }
}
