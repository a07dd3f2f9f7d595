/*
 * Exercises the session singleton across the guest and signed-in states. It covers saving tokens
 * with JWT claims, switching user type, flushing back to guest and clearing tokens, and also which
 * tokens are persisted and how expiry is judged. The tokens and claims helpers build models from
 * JSON through Gson, so only the fields a test needs are set. The @After runs clearTokens and then
 * flush because the singleton and the app preferences outlive a single test.
 */
package ae.gov.telvetro.mdubai.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.mdubai.login.business.JWTClaims;
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.model.AuthorizationModel;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.MdubaiCache;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SessionManager session = SessionManager.Companion.getInstance();

    /**
     * Builds an authorization model with fixed access, id and refresh tokens and the given
     * expires_in. The id token value "jwt" is what the mPay session is expected to hold after
     * saveTokens.
     */
    private static AuthorizationModel tokens(int expiresIn) {
        return new Gson().fromJson("{\"access_token\":\"at\",\"id_token\":\"jwt\",\"refresh_token\":\"rt\",\"expires_in\":"
                + expiresIn + "}", AuthorizationModel.class);
    }

    /**
     * Only userStatusCode is set. The tests show that code 10 lets the refresh token be saved and
     * that code 12 keeps it in memory only.
     */
    private static JWTClaims claims(int userStatusCode) {
        return new Gson().fromJson("{\"userStatusCode\":" + userStatusCode + "}", JWTClaims.class);
    }

    /**
     * Clears tokens before flushing, so the next test starts as a guest with nothing saved.
     */
    @After
    public void signOut() {
        session.clearTokens(context);
        session.flush(context);
    }

    @Test
    public void switchesFromGuestToUAEPassUserAndBack() {
        assertTrue(session.isGuest());
        assertFalse(session.isLoggedIn());
        assertEquals("guest", MdubaiCache.getInstance().getLoggedInUserType(context));

        // With true and status 10 the refresh token reaches storage, as getSavedRefreshToken shows
        // below. An expires_in of 3600 keeps isTokenAboutToExpire false.
        session.saveTokens(context, tokens(3600), true, claims(10));
        session.setUserType(UserType.UAEPASS);
        session.setUser(new UserUAEPass("ali@example.com", "u-1", "SOP2", "784-1990-1234567-1"));

        assertTrue(session.isUAEPass());
        assertTrue(session.isLoggedIn());
        assertEquals("784-1990-1234567-1", session.getUser().getEmiratesId());
        // The cached logged-in user type follows the third value of the user object ("SOP2"), not
        // the UserType constant.
        assertEquals("SOP2", MdubaiCache.getInstance().getLoggedInUserType(context));
        assertEquals("jwt", MpaySessionManager.Companion.getInstance().getJwtToken());
        assertEquals("rt", session.getSavedRefreshToken(context));
        assertFalse(session.isTokenAboutToExpire());

        // flush turns the user back into a UserGuest but leaves the tokens, which clearTokens
        // removes next. After both calls, the saved refresh token and the mPay JWT read as empty
        // strings.
        session.flush(context);
        assertTrue(session.isGuest());
        assertTrue(session.getUser() instanceof UserGuest);

        session.clearTokens(context);
        assertEquals("", session.getSavedRefreshToken(context));
        assertEquals("", MpaySessionManager.Companion.getInstance().getJwtToken());
    }

    @Test
    public void tokensOfAnUnsavableStatusStayInMemoryOnly() {
        // Status 12 keeps the refresh token in memory, where getRefreshToken returns it. Both
        // saved copies stay empty: the stored refresh token and the JWT key in AppPreferences.
        session.saveTokens(context, tokens(3600), true, claims(12));

        assertEquals("rt", session.getRefreshToken());
        assertEquals("", session.getSavedRefreshToken(context));
        assertEquals("", AppPreferences.getInstance(context).getString(SessionManager.Companion.getJWT_TOKEN(), ""));
    }

    @Test
    public void shortLivedTokenIsAboutToExpire() {
        // A 300-second lifetime is reported both as about to expire and as fresh, so the two
        // checks are not simple opposites.
        session.saveTokens(context, tokens(300), false, claims(0));

        assertTrue(session.isTokenAboutToExpire());
        assertTrue(session.isTokenFresh());
    }

    @Test
    public void freshIDSTokenIsAnsweredFromMemory() {
        session.saveIDSTokens(tokens(3600));
        // A one-element array lets the anonymous callback hand its result back. The array is read
        // right after the call without any wait, so the callback has to run synchronously for
        // freshly saved IDS tokens.
        AuthorizationModel[] answer = new AuthorizationModel[1];

        session.getIDSAccessToken(new SDGResponseCallback<AuthorizationModel>() {
            @Override
            public void onResponse(SDGResponse<AuthorizationModel> response) {
                answer[0] = response.body();
            }

            // Left empty, so a failure leaves answer[0] null and the assertion below throws a
            // NullPointerException.
            @Override
            public void onFailure(SDGResponseError error) {
            }
        });

        assertEquals("at", answer[0].getAccessToken());
        assertEquals("jwt", answer[0].getIdToken());
    }
}
