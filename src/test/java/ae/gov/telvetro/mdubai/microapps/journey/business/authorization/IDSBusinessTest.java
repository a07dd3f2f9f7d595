/*
 * Runs IDSBusiness against a JDK HttpServer on a free local port, pointing the app's URLs at it
 * through the server-URL system property. startServer() registers a handler for /oauth2/token that
 * records the decoded form body and the Authorization header in received, then answers with fixed
 * tokens. One test checks that the base URLs resolve to that server and that no mutable URL field
 * points anywhere else. The other runs the authorization-code exchange and checks both the parsed
 * tokens and what was sent. stopServer() clears the property and stops the server after each test.
 */
package ae.gov.telvetro.mdubai.microapps.journey.business.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.model.AuthorizationModel;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * The IDS token calls, made through MDubaiUrls pointed at a local server by mdubai.server.url.
 */
@RunWith(RobolectricTestRunner.class)
public class IDSBusinessTest {

    private HttpServer server;
    /**
     * Slot 0 holds the URL-decoded request body and slot 1 the Authorization header; each request
     * overwrites both.
     */
    private final String[] received = new String[2];

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the server URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/oauth2/token", exchange -> {
            // Decoding the form body lets the checks below match plain text, such as the redirect
            // URI with its colon and slashes unescaped.
            received[0] = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            received[1] = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] body = ("{\"access_token\":\"at-1\",\"id_token\":\"a.b.c\",\"refresh_token\":\"rt-1\",\"expires_in\":3600}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The property is set before setEnvironment, so the URLs it builds take the local address.
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        MDubaiUrls.setEnvironment(ENVIRONMENT.PROD);
    }

    @After
    public void stopServer() {
        System.clearProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        server.stop(0);
    }

    @Test
    public void everyBaseUrlPointsAtTheServer() throws Exception {
        // This local string hides the server field; it holds the address the URLs must start with.
        String server = System.getProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        assertEquals(server + "/secure/", MDubaiUrls.BASE_URL);
        assertEquals(server + "/oauth2/", MDubaiUrls.IDS_TOKEN_URL);
        assertEquals(server + "/secure/dsg/myidresetpwd/5.0.0", MDubaiUrls.RESET_MYID_PASSWORD_URL);
        for (Field field : MDubaiUrls.class.getDeclaredFields()) {
            if (field.getType() == String.class && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                String value = (String) field.get(null);
                assertFalse(field.getName() + " = " + value, value != null && value.matches("^(https?|wss?)://(?!127\\.0\\.0\\.1).*"));
            }
        }
    }

    @Test
    public void uaePassCodeIsExchangedForTokens() throws Exception {
        // A one-slot array lets the anonymous callback hand its result back to the test.
        AuthorizationModel[] answer = new AuthorizationModel[1];
        new IDSBusiness().loginUAEPass("code-1", "https://oauthtest.com/authorization/return", "device-1",
                new SDGResponseCallback<AuthorizationModel>() {
                    @Override
                    public void onResponse(SDGResponse<AuthorizationModel> response) {
                        answer[0] = response.body();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        throw new AssertionError(error);
                    }
                });
        // Tries up to 500 times, 10 ms apart, about five seconds, idling the main looper so that a
        // callback posted to it can run.
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("at-1", answer[0].getAccessToken());
        assertEquals("rt-1", answer[0].getRefreshToken());
        // The stub's expires_in of 3600 must come back as the model's expiry.
        assertEquals(3600, answer[0].getExpiresIn());
        assertTrue(received[0], received[0].contains("grant_type=authorization_code"));
        assertTrue(received[0], received[0].contains("code=code-1"));
        assertTrue(received[0], received[0].contains("redirect_uri=https://oauthtest.com/authorization/return"));
        assertTrue(received[0], received[0].contains("device_id=device-1"));
        // Only the scheme of the Authorization header is checked, not its credentials.
        assertTrue(received[1], received[1].startsWith("Basic "));
    }
}
