package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Document signing through UAE PASS in a journey: the declaration service (the replacement
 * server's journeys/declaration.json) opened from the main screen by a signed-in customer has its
 * document signed by the user whom the device's UAE PASS session holds (the UAE PASS stand-in's
 * signer process), and the journey goes on with the signer process; without a UAE PASS session
 * nothing is signed, and another person's ends the customer's session.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentSigningJourneyTest extends JourneyTestBase {

    private static final String SIGNER_PROCESS = "POST /trustedx-resources/esignsp/v2/signer_processes";

    @Before
    public void signInAndOpen() throws Exception {
        DeviceStart.installProviders();
        MainScreenService.signIn(server, activity);
        openJourney(SERVICE_TYPE.SERVICE_ID_DECLARATION_SERVICE, "Sign your home declaration");
    }

    @After
    public void logout() {
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void theDocumentIsSignedWithUAEPassAndTheJourneyGoesOn() throws Exception {
        server.uaePass().signIn("test.user@example.ae");
        click("Sign with UAE PASS");
        waitFor(() -> find("Your declaration is signed") != null, "not signed: " + server.received());

        assertTrue(server.received().contains("GET /secure/dsg/declaration/5.0.0/document"));
        assertTrue(server.received().contains(SIGNER_PROCESS));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET /trustedx-resources/esignsp/v2/ui?signerProcessId=")));
        String process = server.received().stream().filter(r -> r.startsWith("GET /trustedx-resources/esignsp/v2/ui?signerProcessId="))
                .findFirst().get().substring("GET /trustedx-resources/esignsp/v2/ui?signerProcessId=".length());
        assertNotNull(find("Signer process " + process));
    }

    @Test
    public void withoutAUAEPassSessionNothingIsSigned() throws Exception {
        click("Sign with UAE PASS");
        String error = activity.getString(R.string.uaepass_login_error);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()), "no error shown: " + server.received());

        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().stream().noneMatch(SIGNER_PROCESS::equals));
        assertEquals(null, find("Your declaration is signed"));
    }

    @Test
    public void anotherPersonsUAEPassSessionSignsNothingAndEndsTheSession() throws Exception {
        server.uaePass().signIn("new.person@example.ae");
        click("Sign with UAE PASS");
        waitFor(activity::isFinishing, "not ended: " + server.received());

        assertTrue(activity.isFinishing());
        assertTrue(server.received().stream().noneMatch(SIGNER_PROCESS::equals));
        assertTrue(ae.gov.telvetro.mdubai.user.SessionManager.Companion.getInstance().isGuest());
    }
}
