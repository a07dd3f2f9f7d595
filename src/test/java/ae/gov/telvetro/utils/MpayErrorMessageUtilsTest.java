/*
 * Checks that the message for a login result depends on its status code. Code 6 gives the retry
 * text filled with the retry-after minutes, and code 10 gives the expired-code text. An unlisted
 * code such as 42 falls back to the status description.
 */
package ae.gov.telvetro.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import ae.gov.telvetro.mpay.model.login.LoginAuthenticationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MpayErrorMessageUtilsTest {

    /**
     * Only the status code, the description and the retry-after minutes vary. The other
     * constructor arguments are null, false or empty.
     */
    private static LoginAuthenticationModel model(String statusCode, String statusDesc, String retryAfterMin) {
        return new LoginAuthenticationModel(null, null, null, statusCode, statusDesc, false, retryAfterMin, "");
    }

    @Test
    public void theLoginStatusChoosesTheMessage() {
        Context context = RuntimeEnvironment.getApplication();
        // The value 15 in the message comes from the retry-after argument, not from the status
        // description.
        assertEquals("Too many attempts. Please try again after 15 minutes.",
                MpayErrorMessageUtils.Companion.getErrorMessageFromLoginAuthenticationModel(context, model("6", "Maximum retry reached", "15")));
        assertEquals("The verification code has expired. Please request a new one.",
                MpayErrorMessageUtils.Companion.getErrorMessageFromLoginAuthenticationModel(context, model("10", "Expired OTP", null)));
        assertEquals("Account locked",
                MpayErrorMessageUtils.Companion.getErrorMessageFromLoginAuthenticationModel(context, model("42", "Account locked", null)));
    }
}
