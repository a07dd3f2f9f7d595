package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Part of the replacement server (stubs/server): the IDS sign-in stand-in, under
 * MDubaiUrls.IDS_TOKEN_URL (BASE_URL_QR_IDS + "/oauth2/"). It signs in only the users that
 * users.json holds (or that registered through CustomerHandler) and the device tokens it issued.
 * <ul>
 * <li>POST /oauth2/token, parameters in the query or a form body:
 * grant_type=client_credentials&amp;device_id=.. (a device's guest token);
 * grant_type=password&amp;username=..&amp;password=.. (or access_code=.., the one-time code that
 * customer/authenticate gave; a MyID user linked by CustomerHandler signs in to its linked
 * account); grant_type=refresh_token&amp;refresh_token=.. ;
 * grant_type=authorization_code&amp;code=..&amp;redirect_uri=.. (a UAE PASS code, redeemed with the
 * UAE PASS stand-in: a linked user signs in to the account, status 10; else the token carries the
 * UAE PASS user's uuid and the match status, 11-14 or 20).
 * Answers {access_token, id_token, refresh_token, token_type, expires_in, scope}, or 400
 * {error: invalid_grant | invalid_request | unsupported_grant_type}.</li>
 * <li>GET /oauth2/userinfo with the bearer token: the user's profile claims (for an account linked
 * to a UAE PASS user, that user's level, userType SOP1-SOP3, as uaepass.json holds it), or 401.</li>
 * </ul>
 */
final class IdsHandler extends StubHandler {

    IdsHandler(StubServer server) {
        super(server);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.path.equals("/oauth2/token") && call.method.equals("POST")) {
            token(call);
        } else if (call.path.equals("/oauth2/userinfo")) {
            JsonObject user = call.principal();
            if (user == null) {
                call.error(401, "Invalid access token");
                return;
            }
            JsonObject info = new JsonObject();
            info.addProperty("sub", StubServer.str(user, "uuid", ""));
            info.addProperty("email", StubServer.str(user, "emailAddress", ""));
            info.addProperty("fullName", StubServer.str(user, "fullName", ""));
            info.addProperty("mobile", StubServer.str(user, "mobileNumber", ""));
            info.addProperty("idn", StubServer.str(user, "nationalId", ""));
            info.addProperty("http://myid.dubai.gov.ae/oidc/userVerified", user.has("nationalId") ? "1" : "0");
            JsonObject uaeUser = server.uaePass.linkedTo(user);
            if (uaeUser != null) info.addProperty("userType", StubServer.str(uaeUser, "userType", ""));
            call.reply(200, info);
        } else {
            call.error(404, "No IDS endpoint " + call.method + " " + call.path);
        }
    }

    private void token(Call call) throws IOException {
        String grant = call.params.getOrDefault("grant_type", "");
        switch (grant) {
            case "client_credentials": {
                String device = call.params.get("device_id");
                if (device == null || device.isEmpty()) {
                    refuse(call, "invalid_request", "device_id is required");
                    return;
                }
                JsonObject guest = new JsonObject();
                guest.addProperty("uuid", "device-" + device);
                guest.addProperty("guestCustomer", true);
                call.reply(200, server.issue(guest, null));
                return;
            }
            case "password": {
                JsonObject user = server.findUser(call.params.getOrDefault("username", ""));
                String code = call.params.get("access_code");
                if (code != null && user != null && server.principal(code, "code") == user) {
                    server.tokens.remove(code);
                } else if (user == null || code != null || !call.params.getOrDefault("password", "").equals(StubServer.str(user, "password", null))) {
                    refuse(call, "invalid_grant", "Invalid username or password");
                    return;
                }
                JsonObject linked = user.has("linkedAccount") ? server.findUser(StubServer.str(user, "linkedAccount", "")) : null;
                call.reply(200, server.issue(linked != null ? linked : user, null));
                return;
            }
            case "refresh_token": {
                String refresh = call.params.get("refresh_token");
                JsonObject principal = server.principal(refresh, "refresh");
                if (principal == null) {
                    refuse(call, "invalid_grant", "Unknown refresh token");
                    return;
                }
                call.reply(200, server.issue(principal, refresh));
                return;
            }
            case "authorization_code": {
                JsonObject uaeUser = server.uaePass.redeem(call.params.get("code"), call.params.get("redirect_uri"));
                if (uaeUser == null) {
                    refuse(call, "invalid_grant", "Unknown UAE PASS code");
                    return;
                }
                Object[] status = server.uaePass.statusOf(uaeUser);
                JsonObject claims = new JsonObject();
                claims.addProperty("userStatusCode", (int) status[0]);
                claims.addProperty("loginSource", "UAEPASS");
                JsonObject principal = (int) status[0] == UaePassHandler.LINKED ? (JsonObject) status[1] : new JsonObject();
                if (principal.size() == 0) {
                    principal.addProperty("uuid", StubServer.str(uaeUser, "uuid", ""));
                    principal.addProperty("nationalId", StubServer.str(uaeUser, "idn", ""));
                }
                call.reply(200, server.issue(principal, null, claims));
                return;
            }
            default:
                refuse(call, "unsupported_grant_type", "Unsupported grant_type " + grant);
        }
    }

    private void refuse(Call call, String error, String description) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("error_description", description);
        call.reply(400, answer);
    }
}
