/*
 * Tests three Utils helpers: ordering lookups by the number in their description, normalising
 * mobile numbers, and showing a UTC timestamp as a date in the default zone.
 */
package ae.gov.telvetro.mpay.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import ae.gov.telvetro.utils.Lookup;

import org.junit.Test;

public class UtilsTest {

    /**
     * Anonymous Lookup whose id and description are the same string.
     */
    private static Lookup<String> lookup(String description) {
        return new Lookup<String>() {
            @Override
            public String getId() {
                return description;
            }

            @Override
            public String getDescription() {
                return description;
            }
        };
    }

    @Test
    public void amountLookupsAreOrderedByTheirNumber() {
        List<Lookup<String>> lookups = new ArrayList<>();
        lookups.add(lookup("100"));
        lookups.add(lookup("Other"));
        lookups.add(lookup("1,000"));
        lookups.add(lookup("50"));
        // Descriptions are compared as numbers, with grouping commas allowed, so "1,000" comes
        // after "100". The non-numeric "Other" sorts last.
        Utils.sortTextNumbers(lookups);
        assertEquals("50", lookups.get(0).getDescription());
        assertEquals("100", lookups.get(1).getDescription());
        assertEquals("1,000", lookups.get(2).getDescription());
        assertEquals("Other", lookups.get(3).getDescription());
    }

    @Test
    public void mobileNumbersTakeTheCustomerForm() {
        // The plus sign with spaces and the leading zero both end in the same 971-prefixed form
        // with no separators.
        assertEquals("971501234567", Utils.formatMobileNumber("+971 50 123 4567"));
        assertEquals("971501234567", Utils.formatMobileNumber("0501234567"));
    }

    @Test
    public void serviceDatesAreReadInGmt() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is set to Asia/Dubai, four hours ahead of UTC, and restored in finally.
        // 22:00 UTC on the 26th is then 02:00 on the 27th, which gives 27/01/2020.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dubai"));
        try {
            assertEquals("27/01/2020", Utils.getGMTParsedDate("2020-01-26T22:00:00.000Z"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
