/*
 * Checks AbstractLogicLayer.enqueue by sending a lookup call through a small subclass and
 * recording which callback runs. Each test builds a LookupsLayer for a base URL, pointing either
 * at the stub server or at a port with no listener. It starts the call with an Outcome as the
 * callback, then await advances the main looper until a response or an error arrives. The success
 * and error tests also require the callback to run on the main thread.
 */
package ae.gov.telvetro.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.os.Looper;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import stubserver.StubServer;

/**
 * enqueue against the replacement server (stubs/server): each outcome reaches its callback branch
 * on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class AbstractLogicLayerTest {

    /**
     * Retrofit resolves the relative path "lookups/{key}" against the layer's base URL, so that
     * URL must end in a slash.
     */
    interface LookupsApi {
        @GET("lookups/{key}")
        Call<JsonArray> lookup(@Path("key") String key);
    }

    static class LookupsLayer extends AbstractLogicLayer {
        LookupsLayer(String baseUrl) {
            // client is the field that lookup builds its request from, so every call goes to
            // baseUrl.
            client = new AppHttpClient(baseUrl);
        }

        void lookup(String key, SDGResponseCallback<JsonArray> callback) {
            enqueue(client.createRequester(LookupsApi.class).lookup(key), callback);
        }
    }

    /**
     * Records whichever callback fires and on which thread. response and error stay null until a
     * callback sets one of them.
     */
    static class Outcome implements SDGResponseCallback<JsonArray> {
        SDGResponse<JsonArray> response;
        SDGResponseError error;
        boolean onMainThread;

        @Override
        public void onResponse(SDGResponse<JsonArray> response) {
            this.response = response;
            // Comparing with the main looper lets tests require delivery on the main thread.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(SDGResponseError error) {
            this.error = error;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        Outcome await() throws InterruptedException {
            // Runs up to 500 rounds of a 10 ms sleep plus a main-looper idle, about five seconds,
            // and stops once either callback has run. If neither runs, it returns with both fields
            // null.
            for (int i = 0; i < 500 && response == null && error == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    private StubServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; server.url then gives the address to use.
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private Outcome lookup(String baseUrl, String key) throws InterruptedException {
        Outcome outcome = new Outcome();
        new LookupsLayer(baseUrl).lookup(key, outcome);
        return outcome.await();
    }

    @Test
    public void successReachesOnResponse() throws Exception {
        // Because the base URL ends in a slash, the request path becomes
        // /secure/dsg/lookups/5.0.0/lookups/cities, the line checked in the server log.
        Outcome outcome = lookup(server.url + "/secure/dsg/lookups/5.0.0/", "cities");
        assertNull(outcome.error);
        assertTrue(outcome.response.isSuccessful());
        assertEquals(200, outcome.response.code());
        assertTrue(outcome.response.body().size() > 0);
        assertNotNull(outcome.response.getHeaderValueForKey("Content-Type"));
        assertTrue(outcome.onMainThread);
        assertTrue(server.received().contains("GET /secure/dsg/lookups/5.0.0/lookups/cities"));
    }

    @Test
    public void errorAnswerReachesOnFailureWithCodeAndBody() throws Exception {
        Outcome outcome = lookup(server.url + "/secure/dsg/lookups/5.0.0/", "noSuchLookup");
        assertNull(outcome.response);
        assertEquals(404, outcome.error.code());
        // An error answer still carries its body: the 404 text names the missing key.
        assertTrue(outcome.error.getErrorMessage().contains("noSuchLookup"));
        assertFalse(outcome.error.isCancelled());
        assertTrue(outcome.onMainThread);
    }

    @Test
    public void networkFailureReachesOnFailureWithoutCode() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket again leaves a port with no listener, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Outcome outcome = lookup("http://127.0.0.1:" + closedPort + "/", "cities");
        assertNull(outcome.response);
        // With no HTTP answer, the error has code 0 and the IOException as its cause.
        assertEquals(0, outcome.error.code());
        assertTrue(outcome.error.getCause() instanceof java.io.IOException);
        assertFalse(outcome.error.isCancelled());
    }
}
