/*
 * Starts the local HTTP server before each test and stops it after, then drives its token,
 * user-data and lookup endpoints and checks status codes and JSON bodies. The call helper sends an
 * optional bearer token and body, choosing JSON or form encoding by the body's first character.
 * Answer keeps the status and raw text so a test can parse JSON or read plain text.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Rules of the replacement server's handler groups, over plain HttpURLConnection. */
public class StubServerTest {

    private StubServer server;

    @Before
    public void setUp() throws IOException {
        // Port 0 asks for any free port, so requests are built from server.url rather than a fixed
        // port.
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void guestTokenIsIssuedAndRefreshed() throws IOException {
        // The grant parameters go in the query string with no body, so call sets no Content-Type.
        Answer issued = call("POST", "/oauth2/token?grant_type=client_credentials&device_id=dev-1", null, null);
        assertEquals(200, issued.status);
        JsonObject tokens = issued.json().getAsJsonObject();
        // The id token is a JWT: splitting on dots gives header, payload and signature, and the
        // payload at index 1 is base64url-encoded JSON.
        String[] jwt = tokens.get("id_token").getAsString().split("\\.");
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        // The subject is built from the device id, so device_id=dev-1 must give "device-dev-1".
        assertEquals("device-dev-1", claims.get("sub").getAsString());

        Answer refreshed = call("POST", "/oauth2/token", "grant_type=refresh_token&refresh_token=" + tokens.get("refresh_token").getAsString(), null);
        assertEquals(200, refreshed.status);
        // A refresh must issue a different access token from the one first issued.
        assertNotEquals(tokens.get("access_token"), refreshed.json().getAsJsonObject().get("access_token"));
    }

    @Test
    public void wrongRefreshTokenOrPasswordIsRefused() throws IOException {
        Answer refused = call("POST", "/oauth2/token", "grant_type=refresh_token&refresh_token=not-issued", null);
        assertEquals(400, refused.status);
        assertEquals("invalid_grant", refused.json().getAsJsonObject().get("error").getAsString());
        // A known user with the wrong password is refused with 400 as well.
        assertEquals(400, call("POST", "/oauth2/token", "grant_type=password&username=test.user@example.ae&password=wrong", null).status);
    }

    @Test
    public void userDataIsSavedThenListedByType() throws IOException {
        String token = call("POST", "/oauth2/token", "grant_type=password&username=test.user@example.ae&password=Passw0rd!", null)
                .json().getAsJsonObject().get("id_token").getAsString();
        String path = "/secure/dsg/userdata/5.0.0/userdata";
        // Before anything is saved, listing type 20 with a valid token gives 404, not an empty
        // list; the next request has no token and gets 401.
        assertEquals(404, call("GET", path + "?type=20", null, token).status);
        assertEquals(401, call("GET", path + "?type=41", null, null).status);

        // The body starts with "{", so call sends it as application/json.
        Answer saved = call("POST", path, "{\"objectTypeId\":20,\"enName\":\"User Settings En\",\"body\":{\"favourites\":[]}}", token);
        assertEquals(200, saved.status);
        JsonArray list = call("GET", path + "?type=20", null, token).json().getAsJsonArray();
        assertEquals(1, list.size());
        // The POST answers with the new record's id as plain text, which the listed entry's id
        // must match.
        assertEquals(Integer.parseInt(saved.text), list.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals("User Settings En", list.get(0).getAsJsonObject().get("enName").getAsString());
    }

    @Test
    public void lookupIsServedByKey() throws IOException {
        // parentLookupId 908 narrows the areas to two entries, one of them Deira.
        JsonArray areas = call("GET", "/secure/dsg/lookups/5.0.0/lookups/areas?parentLookupId=908", null, null).json().getAsJsonArray();
        assertEquals(2, areas.size());
        assertTrue(areas.toString().contains("Deira"));
        assertEquals(404, call("GET", "/secure/dsg/lookups/5.0.0/lookups/no-such-key", null, null).status);
    }

    private Answer call(String method, String path, String body, String bearer) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url + path).openConnection();
        connection.setRequestMethod(method);
        if (bearer != null) connection.setRequestProperty("Authorization", "Bearer " + bearer);
        if (body != null) {
            connection.setDoOutput(true);
            // A body starting with "{" is JSON; anything else is taken as form fields such as
            // grant_type=...&refresh_token=....
            connection.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        // HttpURLConnection.getInputStream throws for 4xx and 5xx statuses, so those are read from
        // the error stream, which can be null when there is no body; that case gives empty text.
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new Answer(status, in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static final class Answer {
        final int status;
        final String text;

        Answer(int status, String text) {
            this.status = status;
            this.text = text;
        }

        com.google.gson.JsonElement json() {
            // Parsed on demand, so answers that are not JSON, such as the saved id, stay usable
            // through text.
            return JsonParser.parseString(text);
        }
    }
}
