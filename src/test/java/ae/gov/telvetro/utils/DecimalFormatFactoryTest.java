/*
 * Checks the shared price formats: grouping commas, with two decimals by default and none with
 * NO_DECIMALS, where 1234.5 rounds up to 1,235.
 */
package ae.gov.telvetro.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DecimalFormatFactoryTest {

    @Test
    public void amountsHaveGroupingAndEnglishDigitsInBothStyles() {
        assertEquals("1,234,567.50", DecimalFormatFactory.getPriceDecimalFormat().format(1234567.5));
        assertEquals("1,235", DecimalFormatFactory.getPriceDecimalFormat(
                DecimalFormatFactory.DECIMAL_FORMAT_STYLE.NO_DECIMALS).format(1234.5));
    }
}
