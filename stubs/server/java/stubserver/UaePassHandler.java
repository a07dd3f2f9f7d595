package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Part of the replacement server (stubs/server): the UAE PASS sign-in stand-in (a sign-in
 * service), under the library's identity host (/idshub/), with its users in uaepass.json. The
 * person holding the device signs in to it with {@link #signIn(String)}, as they would in the UAE
 * PASS app; until then the authorization is refused.
 * <ul>
 * <li>GET /idshub/authorize?client_id&amp;redirect_uri&amp;state&amp;scope[&amp;national_id]: 302 to
 * redirect_uri?code=..&amp;state=.. for the signed-in user (a one-time code), or
 * ?error=access_denied when no one is signed in or national_id is not theirs.</li>
 * <li>POST /idshub/token grant_type=authorization_code&amp;code&amp;redirect_uri: {access_token}.</li>
 * <li>GET /idshub/userinfo with the bearer token: the user's profile.</li>
 * </ul>
 * The IDS stand-in redeems the codes too ({@link #redeem}) and asks {@link #statusOf} how the UAE
 * PASS user stands with the app's accounts. POST /secure/dsg/mpaysubscription/5.0.0/uaepass/link
 * {uuid} with the UAE PASS session's token links the user to the account that fully matches; with
 * {uuid, accessCode, email} to that account, whose one-time code (customer/authenticate) proves it.
 * Answers "true", or 400/401. Document signing ({@link UaePassSigning}) is under
 * /trustedx-resources/esignsp/v2/, its client token from /idshub/token grant_type=client_credentials.
 */
public final class UaePassHandler extends StubHandler {

    /** Status codes of a UAE PASS sign-in, as the IDS token carries them. */
    static final int LINKED = 10, FULL_MATCH = 11, PARTIAL_MATCH = 12, NO_MATCH = 13, DUPLICATE = 14, UNVERIFIED = 20;

    private final List<JsonObject> users = new ArrayList<>();
    private volatile JsonObject signedIn;
    private final UaePassSigning signing = new UaePassSigning(this);

    /** The signing service's path (signer processes, the signer's page, the documents). */
    static final String SIGNING = "/trustedx-resources/esignsp/v2/";

    /** The user whom the device's UAE PASS session holds, or null. */
    JsonObject signedIn() {
        return signedIn;
    }

    UaePassHandler(StubServer server, JsonElement data) {
        super(server);
        for (JsonElement e : data.getAsJsonObject().getAsJsonArray("users")) users.add(e.getAsJsonObject());
    }

    /** Signs the device's UAE PASS session in as the user of that email (null signs it out). */
    public void signIn(String email) {
        signedIn = null;
        for (JsonObject user : users) {
            if (StubServer.str(user, "email", "").equalsIgnoreCase(String.valueOf(email))) signedIn = user;
        }
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.path.endsWith("/uaepass/link") && call.method.equals("POST")) {
            link(call);
        } else if (call.path.startsWith(SIGNING)) {
            signing.serve(call);
        } else if (call.path.equals("/idshub/token") && "client_credentials".equals(call.params.get("grant_type"))) {
            signing.token(call);
        } else if (call.path.equals("/idshub/authorize")) {
            authorize(call);
        } else if (call.path.equals("/idshub/token") && call.method.equals("POST")) {
            JsonObject user = "authorization_code".equals(call.params.get("grant_type")) ? redeem(call.params.get("code"), call.params.get("redirect_uri")) : null;
            if (user == null) {
                call.error(400, "invalid_grant");
                return;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", server.newToken(user, "uaepass", System.currentTimeMillis() + StubServer.EXPIRES_IN * 1000L));
            answer.addProperty("token_type", "Bearer");
            answer.addProperty("expires_in", StubServer.EXPIRES_IN);
            call.reply(200, answer);
        } else if (call.path.equals("/idshub/userinfo")) {
            String auth = call.exchange.getRequestHeaders().getFirst("Authorization");
            JsonObject user = auth == null ? null : server.principal(auth.replaceFirst("(?i)^Bearer ", "").trim(), "uaepass");
            if (user == null) {
                call.error(401, "Invalid access token");
                return;
            }
            JsonObject profile = user.deepCopy();
            profile.remove("linkedEmail");
            profile.addProperty("sub", StubServer.str(user, "uuid", ""));
            call.reply(200, profile);
        } else {
            call.error(404, "No UAE PASS endpoint " + call.method + " " + call.path);
        }
    }

    private void authorize(Call call) throws IOException {
        String redirect = call.params.get("redirect_uri");
        if (redirect == null || redirect.isEmpty()) {
            call.error(400, "redirect_uri is required");
            return;
        }
        JsonObject user = signedIn;
        String nationalId = call.params.get("national_id");
        String query;
        if (user == null || nationalId != null && !nationalId.equals(StubServer.str(user, "idn", ""))) {
            query = "error=access_denied&error_description=" + enc(user == null ? "User cancelled the login" : "Another person is signed in");
        } else {
            JsonObject grant = new JsonObject();
            grant.add("user", user);
            grant.addProperty("redirect_uri", redirect);
            query = "code=" + server.newToken(grant, "uaepass-code", System.currentTimeMillis() + 600_000L);
        }
        query += "&state=" + enc(call.params.getOrDefault("state", ""));
        call.exchange.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + query);
        call.exchange.sendResponseHeaders(302, -1);
    }

    /** The UAE PASS user of a live one-time code given for that redirect URI (used up), or null. */
    JsonObject redeem(String code, String redirectUri) {
        JsonObject grant = server.principal(code, "uaepass-code");
        if (grant == null || !StubServer.str(grant, "redirect_uri", "").equals(redirectUri)) return null;
        server.tokens.remove(code);
        return grant.getAsJsonObject("user");
    }

    /**
     * How the UAE PASS user stands with the app's accounts: {status, customer}. Linked: the
     * account. Else unverified (SOP1); else the non-guest customers with the same Emirates ID,
     * email or mobile: one with the same Emirates ID and email is a full match, another one a
     * partial match, none no match, more than one a duplicate.
     */
    Object[] statusOf(JsonObject uaeUser) {
        JsonObject linked = server.findUser(StubServer.str(uaeUser, "linkedEmail", ""));
        if (linked != null) return new Object[]{LINKED, linked};
        if ("SOP1".equals(StubServer.str(uaeUser, "userType", ""))) return new Object[]{UNVERIFIED, null};
        List<JsonObject> matches = new ArrayList<>();
        synchronized (server.users) {
            for (JsonElement e : server.users) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("guestCustomer") && c.get("guestCustomer").getAsBoolean()) continue;
                if (same(c, "nationalId", uaeUser, "idn") || same(c, "emailAddress", uaeUser, "email") || same(c, "mobileNumber", uaeUser, "mobile")) matches.add(c);
            }
        }
        if (matches.isEmpty()) return new Object[]{NO_MATCH, null};
        if (matches.size() > 1) return new Object[]{DUPLICATE, null};
        JsonObject c = matches.get(0);
        return new Object[]{same(c, "nationalId", uaeUser, "idn") && same(c, "emailAddress", uaeUser, "email") ? FULL_MATCH : PARTIAL_MATCH, c};
    }

    /** The UAE PASS user linked to that account, or null. */
    JsonObject linkedTo(JsonObject customer) {
        for (JsonObject user : users) {
            if (same(user, "linkedEmail", customer, "emailAddress")) return user;
        }
        return null;
    }

    /** The UAE PASS user of that uuid, or null. */
    JsonObject user(String uuid) {
        for (JsonObject user : users) {
            if (StubServer.str(user, "uuid", "").equals(uuid)) return user;
        }
        return null;
    }

    private void link(Call call) throws IOException {
        JsonObject session = call.principal();
        JsonObject request = call.json();
        JsonObject uaeUser = user(StubServer.str(request, "uuid", ""));
        if (session == null || uaeUser == null || !StubServer.str(session, "uuid", "").equals(StubServer.str(uaeUser, "uuid", ""))) {
            call.error(401, "Not the UAE PASS user's session");
            return;
        }
        JsonObject customer;
        String code = StubServer.str(request, "accessCode", null);
        if (code != null) {
            customer = server.findUser(StubServer.str(request, "email", ""));
            if (customer == null || server.principal(code, "code") != customer) {
                call.error(400, "The account's sign-in could not be verified");
                return;
            }
            server.tokens.remove(code);
        } else {
            Object[] status = statusOf(uaeUser);
            if ((int) status[0] != FULL_MATCH) {
                call.error(400, "No account fully matches this UAE PASS user");
                return;
            }
            customer = (JsonObject) status[1];
        }
        link(uaeUser, customer);
        call.send(200, "true", "text/plain; charset=utf-8");
    }

    /** Links the UAE PASS user to the customer; the customer takes the user's Emirates ID. */
    void link(JsonObject uaeUser, JsonObject customer) {
        uaeUser.addProperty("linkedEmail", StubServer.str(customer, "emailAddress", ""));
        customer.addProperty("nationalId", StubServer.str(uaeUser, "idn", ""));
    }

    private static boolean same(JsonObject a, String keyA, JsonObject b, String keyB) {
        String va = StubServer.str(a, keyA, "").trim().toLowerCase(Locale.ENGLISH);
        return !va.isEmpty() && va.equals(StubServer.str(b, keyB, "").trim().toLowerCase(Locale.ENGLISH));
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
