/*
 * Checks that a request rejected with 401 leads to one token refresh and one repeat of that
 * request. Setup signs in at the stub server with a token lifetime of zero and saves the tokens
 * into the SessionManager singleton. It then sets a ten-minute expiry on the device and raises the
 * server lifetime, so the refresh yields a live token. The test asks UserDataBusiness2 for records
 * of type 41 and polls the main looper until the callback fills an AtomicReference. It then checks
 * the street read back, the exact request sequence, and the new token and expiry.
 */
package ae.gov.telvetro.mdubai.appbase.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.login.business.JWTModel;
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.model.AuthorizationModel;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * A call whose token the gateway has expired is answered 401; the session's interceptor refreshes
 * the token once at IDS and repeats the call with the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class MDubaiInterceptorTest {

    /**
     * The request line as the stub server records it; type=41 matches the argument passed to
     * getUserData.
     */
    private static final String USER_DATA = "GET /secure/dsg/userdata/5.0.0/userdata?type=41";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A process-wide singleton, so stop() clears its tokens for later tests.
     */
    private final SessionManager session = SessionManager.Companion.getInstance();
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = MainScreenService.serve();
        session.setContext(context);

        // The token is issued already expired on the server, while the device still counts ten
        // minutes on it: past the refresh window of a 401, short of the one before each call.
        server.setTokenLifetime(0);
        AuthorizationModel tokens = new Gson().fromJson(server.passwordSignIn("test.user@example.ae", "Passw0rd!"), AuthorizationModel.class);
        // The claims saved with the tokens are read from the ID token of the same sign-in
        // response.
        session.saveTokens(context, tokens, false, new JWTModel(tokens.getIdToken()).getJWTClaims());
        // Set after saveTokens, so this is the expiry the session holds when the call is made.
        session.setTokenExpiresIn(600);
        // Raised only after sign-in, so only the refreshed token is live; its 3600 s is what the
        // last assertion expects.
        server.setTokenLifetime(3600);
    }

    @After
    public void stop() {
        session.clearTokens(context);
        MainScreenService.stop(server);
    }

    @Test
    public void expiredTokenIsRefreshedOnceAndTheCallRepeated() throws Exception {
        String expired = session.getJwtToken();
        // Typed Object so that it can hold either the street or the SDGResponseError. A failure
        // then shows up in the assertEquals message instead of as a bare null.
        AtomicReference<Object> street = new AtomicReference<>();

        new UserDataBusiness2("").getUserData(41, new SDGResponseCallback<List<UserData<JsonObject>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<JsonObject>>> response) {
                // Reads the street field from the body of the first record returned.
                street.set(response.body().get(0).getBody().get("street").getAsString());
            }

            @Override
            public void onFailure(SDGResponseError error) {
                street.set(error);
            }
        });
        // Waits at most about 4 s: 400 rounds of a 10 ms sleep, then running the tasks queued on
        // the main looper.
        for (int i = 0; i < 400 && street.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Al Wasl Road", street.get());
        List<String> received = server.received();
        // The first token POST is the sign-in from setup. After it come the rejected call, exactly
        // one refresh and the repeated call, with no second retry.
        assertEquals(List.of("POST /oauth2/token", USER_DATA, "POST /oauth2/token", USER_DATA), received);
        assertNotEquals(expired, session.getJwtToken());
        // 3600 is the server lifetime set after sign-in, so the stored expiry comes from the
        // refresh response.
        assertEquals(3600, session.getTokenExpiresIn());
    }
}
