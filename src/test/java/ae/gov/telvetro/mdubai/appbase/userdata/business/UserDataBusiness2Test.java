/*
 * Exercises the user-data business class against a stub server with a password-signed-in user. The
 * set-up puts the server's token in the mpay session and points the environment mapper at the
 * server. The test reads a record, then adds, updates and deletes one, and passes each callback's
 * result through an AtomicReference. await polls the main looper until that reference is filled.
 * The order matters: the id returned by the add is what the update and the delete address.
 */
package ae.gov.telvetro.mdubai.appbase.userdata.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The signed-in user's records go to the replacement server and come back with their body typed
 * as the caller's callback declares.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDataBusiness2Test {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start(0);
        // The access token from a password sign-in becomes the JWT for the calls under test.
        MpaySessionManager.Companion.getInstance().setJwtToken(server.passwordSignIn("test.user@example.ae", "Passw0rd!").get("access_token").getAsString());
        // Requests built by the app go to this server's URL, through the system property that the
        // mapper reads.
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, server.url);
        MDubaiUrls.setEnvironment(ENVIRONMENT.PROD);
    }

    @After
    public void stop() {
        // An empty token leaves no signed-in session for the next test.
        MpaySessionManager.Companion.getInstance().setJwtToken("");
        MainScreenService.stop(server);
    }

    @Test
    public void readsSavesUpdatesAndDeletesRecords() throws Exception {
        UserDataBusiness2 business = new UserDataBusiness2("");

        AtomicReference<Object> street = new AtomicReference<>();
        // Asks for records of type 41 and declares their body as a JsonObject, so the body is
        // parsed to that type.
        business.getUserData(41, new SDGResponseCallback<List<UserData<JsonObject>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<JsonObject>>> response) {
                street.set(response.body().get(0).getBody().get("street").getAsString());
            }

            @Override
            public void onFailure(SDGResponseError error) {
                // A failure is stored as well, so await stops, and the assertion then fails
                // showing the error.
                street.set(error);
            }
        });
        assertEquals("Al Wasl Road", await(street));

        // A new record of type 20, with no id yet, so addOrUpdate saves it as new.
        UserData<JsonObject> settings = new UserData<>(20);
        settings.setBody(new JsonObject());
        settings.getBody().addProperty("language", "ar");
        AtomicReference<Object> id = new AtomicReference<>();
        business.addOrUpdate(settings, new Answer<>(id));
        // The add answers with the new id as a String, and the record takes that id.
        settings.setId(Integer.valueOf((String) await(id)));

        AtomicReference<Object> updated = new AtomicReference<>();
        business.addOrUpdate(settings, new Answer<>(updated));
        assertEquals(String.valueOf(settings.getId()), await(updated));

        AtomicReference<Object> deleted = new AtomicReference<>();
        business.delete(settings, new Answer<>(deleted));
        // The delete answers with the string true.
        assertEquals("true", await(deleted));

        assertTrue(server.received().contains("PUT /secure/dsg/userdata/5.0.0/userdata/" + settings.getId()));
        assertTrue(server.received().contains("DELETE /secure/dsg/userdata/5.0.0/userdata/" + settings.getId()));
    }

    /** Keeps the body of the answer, or the error. */
    private static class Answer<T> implements SDGResponseCallback<T> {
        /**
         * Where the callback stores its outcome: the body on success, the error on failure.
         */
        private final AtomicReference<Object> into;

        Answer(AtomicReference<Object> into) {
            this.into = into;
        }

        @Override
        public void onResponse(SDGResponse<T> response) {
            into.set(response.body());
        }

        @Override
        public void onFailure(SDGResponseError error) {
            into.set(error);
        }
    }

    /** Runs the main looper, where answers are delivered, until one has come. */
    private static Object await(AtomicReference<Object> answer) throws InterruptedException {
        // Polls every 10 ms for at most 400 rounds (about 4 s), idling the looper so queued
        // callbacks run.
        for (int i = 0; i < 400 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns null if no answer came in time, and the caller's assertion then fails.
        return answer.get();
    }
}
