package ae.gov.telvetro.mdubai.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.ixdemex.mdubai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * UAE PASS registration from the login screen's "create account": the UAE PASS registration page
 * opens in the web view, and its return to the app's redirect URL or to UAE PASS self-care ends it
 * for a new sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UAEPassRegistrationActivityTest {

    @Test
    public void createAccountOpensTheUAEPassRegistrationPageAndItsReturnSignsInAgain() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.lbl_create_new_account).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(UAEPassRegistrationActivity.class.getName(), intent.getComponent().getClassName());

        UAEPassRegistrationActivity registration = Robolectric.buildActivity(UAEPassRegistrationActivity.class, intent).setup().get();
        WebView web = registration.findViewById(ae.gov.telvetro.R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("registration.uaepass.ae/?"));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://oauthtest.com/authorization/return?code=x");
        assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());

        // Registration that ends on the UAE PASS self-care page ends the same way.
        registration = Robolectric.buildActivity(UAEPassRegistrationActivity.class, intent).setup().get();
        web = registration.findViewById(ae.gov.telvetro.R.id.webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://selfcare.uaepass.ae/?redirect_uri=https://oauthtest.com/authorization/return&response_type=code&scope=openid&ui_locales=en");
        assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());
    }
}
