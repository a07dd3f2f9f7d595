/*
 * Checks the Validators helpers for mobile numbers, phone formatting and whole signed numbers
 * against sample inputs.
 */
package ae.gov.telvetro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorsTest {

    @Test
    public void mobileNumberIsAUaeMobileWithAnyPrefix() {
        assertTrue(Validators.isValidMobileNumber("0501234567"));
        assertTrue(Validators.isValidMobileNumber("+971501234567"));
        assertTrue(Validators.isValidMobileNumber("00971501234567"));
        // Ten digits starting 04 must still be refused, and eight digits after 050 is too short to
        // pass.
        assertFalse(Validators.isValidMobileNumber("042080808"));
        assertFalse(Validators.isValidMobileNumber("05012345"));
    }

    @Test
    public void phoneNumbersAreWrittenInOneForm() {
        assertEquals("+971501234567", Validators.MobileUtils.formatPhoneNumber("050 123-4567"));
        assertEquals("+971501234567", Validators.MobileUtils.formatPhoneNumber("00971501234567"));
        // With the extra null and true arguments the result is the local form, a leading 0 in
        // place of +971.
        assertEquals("0501234567", Validators.MobileUtils.formatPhoneNumber("+971501234567", null, true));
    }

    @Test
    public void signedNumericIsAWholeNumber() {
        assertTrue(Validators.isSignedNumeric("-25"));
        assertFalse(Validators.isSignedNumeric("12.5"));
        // The empty string is not a number, so it must give false.
        assertFalse(Validators.isSignedNumeric(""));
    }
}
