/*
 * Checks the registration wizard's static rule helpers through their Companion objects using plain
 * strings, so no screen, server or Android runtime is involved.
 */
package ae.gov.telvetro.mdubai.login.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.mdubai.login.model.PasswordValidation;

import org.junit.Test;

/**
 * The registration wizard's input rules: password, Emirates ID, name and mobile number.
 */
public class CreateAccountRulesTest {

    @Test
    public void passwordNeedsEveryRule() {
        assertTrue(PasswordValidation.Companion.of("Str0ng!pass").isValid());
        // "Str0ngpass" lacks only a special character, so the overall result is invalid while the
        // upper case, lower case and digit flags all stay true; each rule is reported as its own
        // flag.
        PasswordValidation noSpecial = PasswordValidation.Companion.of("Str0ngpass");
        assertFalse(noSpecial.isValid());
        assertFalse(noSpecial.getSpecialCharacter());
        assertTrue(noSpecial.getUpperCase() && noSpecial.getLowerCase() && noSpecial.getNumeric());
        // "Sh0rt!" has six characters, and its length flag is false.
        assertFalse(PasswordValidation.Companion.of("Sh0rt!").getCharacterLength());
        assertFalse(PasswordValidation.Companion.of("str0ng!pass").getUpperCase());
        // A null password gives an invalid result rather than an exception.
        assertFalse(PasswordValidation.Companion.of(null).isValid());
    }

    @Test
    public void emiratesIdIsFormattedAndChecked() {
        // The digits are grouped 3-4-7-1, so 784199512345674 becomes 784-1995-1234567-4.
        assertEquals("784-1995-1234567-4", CreateAccountEmiratesIDViewModel.Companion.format("784199512345674"));
        // A partial input gets only the dashes it has reached.
        assertEquals("784-19", CreateAccountEmiratesIDViewModel.Companion.format("78419"));
        // A longer input, already dashed, is cut back to fifteen digits.
        assertEquals("784-1995-1234567-4", CreateAccountEmiratesIDViewModel.Companion.format("784-1995-1234567-45"));
        assertTrue(CreateAccountEmiratesIDViewModel.Companion.isValidEmiratesId("784199512345674"));
        // The same digits with a different first group are refused, and so is a fourteen-digit
        // number.
        assertFalse(CreateAccountEmiratesIDViewModel.Companion.isValidEmiratesId("785199512345674"));
        assertFalse(CreateAccountEmiratesIDViewModel.Companion.isValidEmiratesId("78419951234567"));
    }

    @Test
    public void namesAndMobileNumbers() {
        assertTrue(CreateAccountNameViewModel.Companion.isValidName("Al-Mansoori"));
        assertTrue(CreateAccountNameViewModel.Companion.isValidName("سارة"));
        assertFalse(CreateAccountNameViewModel.Companion.isValidName("A"));
        // A single letter and a name containing a digit are refused, while a hyphen and Arabic
        // letters are accepted.
        assertFalse(CreateAccountNameViewModel.Companion.isValidName("Sara2"));
        // The country code is checked together with the number: 0501112233 passes for 971 but
        // 401112233 does not, and a ten-digit number passes for 44.
        assertTrue(CreateAccountEmailViewModel.Companion.isValidMobile("971", "0501112233"));
        assertFalse(CreateAccountEmailViewModel.Companion.isValidMobile("971", "401112233"));
        assertTrue(CreateAccountEmailViewModel.Companion.isValidMobile("44", "7911123456"));
    }
}
