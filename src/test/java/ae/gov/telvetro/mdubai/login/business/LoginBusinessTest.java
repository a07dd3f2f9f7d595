package ae.gov.telvetro.mdubai.login.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.UserType;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AppUtils;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/**
 * The silent re-login that the splash screen runs with a saved refresh token.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginBusinessTest {

    private StubServer server;
    private Activity activity;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        server = MainScreenService.serve();
        // As the splash screen does: clients built for an earlier server are dropped.
        ServiceClientFactory.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        // Signed out again, so that the next test starts as a guest, as a new install does.
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        MainScreenService.stop(server);
    }

    @Test
    public void savedRefreshTokenSignsTheUserInAgain() throws Exception {
        Object answer = refresh(savedRefreshToken());

        assertEquals(Boolean.TRUE, answer);
        assertEquals(UserType.DUBAI_NOW, SessionManager.Companion.getInstance().getUserType());
        assertTrue(server.received().contains("GET /secure/dsg/mpaysubscription/5.0.0/customer"));
    }

    @Test
    public void refusedRefreshTokenFails() throws Exception {
        Object answer = refresh("no-such-token");

        assertTrue(String.valueOf(answer), answer instanceof SDGResponseError);
        assertEquals(400, ((SDGResponseError) answer).code());
    }

    /** The refresh token of an earlier password sign-in of the test user. */
    private String savedRefreshToken() throws Exception {
        return server.passwordSignIn("test.user@example.ae", "Passw0rd!").get("refresh_token").getAsString();
    }

    /** The body of the answer, or the error; the main looper runs until one has come. */
    private Object refresh(String refreshToken) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        new LoginBusiness().loginUserWithRefreshToken(activity, refreshToken, new SDGResponseCallback<Boolean>() {
            @Override
            public void onResponse(SDGResponse<Boolean> response) {
                answer.set(response.body());
            }

            @Override
            public void onFailure(SDGResponseError error) {
                answer.set(error);
            }
        });
        for (int i = 0; i < 1000 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }
}
