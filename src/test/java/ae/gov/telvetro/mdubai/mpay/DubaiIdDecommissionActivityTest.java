package ae.gov.telvetro.mdubai.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.login.NewLoginActivity;

import android.content.Intent;

import com.ixdemex.mdubai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notice that a Dubai ID session gets on its silent re-login: signing in with UAE PASS goes
 * back to the login screen, which starts the UAE PASS sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DubaiIdDecommissionActivityTest {

    @Test
    public void signingInWithUAEPassReturnsToLoginForIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DubaiIdDecommissionActivity.class).putExtra("fromSplash", true);
        DubaiIdDecommissionActivity activity = Robolectric.buildActivity(DubaiIdDecommissionActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_sign_in_uae_pass).performClick();

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isUAEPassClicked", false));
        assertTrue(activity.isFinishing());
    }
}
