package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the replacement server (stubs/server): the forgotten password of a registered customer,
 * under /secure/dsg/mpaysubscription/5.0.0/customer/password/, for any live token (the device's
 * guest token too, since the user is not signed in).
 * <ul>
 * <li>POST forgot {customerMobile | customerEmail, otpTypeId}: a new six-digit code is "sent" to
 * that value when a customer holds it (404 when none does, its message as plain text); {otpExpiryMin, maskValue}.</li>
 * <li>POST forgot/otp/verify {otp, customerMobile | customerEmail}: the right code gives
 * {processToken}; a wrong one is refused (400), and after three the code is dropped.</li>
 * <li>POST reset {newPassword, confirmPassword, processToken}: sets the customer's password
 * (true); 400 when the two differ or the token is not live.</li>
 * <li>POST change {oldPassword, newPassword, confirmPassword}: the signed-in (non-guest) customer of
 * the token sets a new password (true); 400 when the current one is wrong or the two new differ.</li>
 * </ul>
 * Tests read the code that was sent with {@link #sentOtp(String)}.
 */
public final class PasswordHandler extends StubHandler {

    private static final String BASE = "/secure/dsg/mpaysubscription/5.0.0/customer/password/";
    private static final int MAX_TRIES = 3;

    private final SecureRandom random = new SecureRandom();
    /** Sent codes by the value they were sent to: {otp, tries, user}. */
    private final Map<String, JsonObject> sent = new ConcurrentHashMap<>();

    PasswordHandler(StubServer server) {
        super(server);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.principal() == null) {
            call.error(401, "Invalid access token");
            return;
        }
        String route = call.method + " " + call.path.substring(Math.min(call.path.length(), BASE.length()));
        JsonObject request = call.json();
        String value = StubServer.str(request, "customerMobile", null);
        if (value == null) value = StubServer.str(request, "customerEmail", "");
        value = value.trim().toLowerCase(Locale.ENGLISH);
        if (route.equals("POST forgot")) {
            JsonObject user = holder(value);
            if (user == null) {
                // Plain text: the forgot password screen shows the error body as it is.
                call.send(404, "No account is registered with " + value, "text/plain; charset=utf-8");
                return;
            }
            JsonObject otp = new JsonObject();
            otp.addProperty("otp", String.format(Locale.ENGLISH, "%06d", random.nextInt(1000000)));
            otp.addProperty("tries", 0);
            sent.put(value, otp);
            JsonObject answer = new JsonObject();
            answer.addProperty("otpExpiryMin", 5);
            answer.addProperty("maskValue", value.contains("@") ? value.replaceAll("(?<=.).(?=[^@]*@)", "*") : value.replaceAll("\\d(?=\\d{3})", "*"));
            call.exchange.getResponseHeaders().set("resendOTPIntervalMin", "1");
            call.reply(200, answer);
        } else if (route.equals("POST forgot/otp/verify")) {
            JsonObject otp = sent.get(value);
            if (otp == null) {
                call.error(400, "No OTP was sent to " + value + ". Ask for a new one.");
            } else if (!otp.get("otp").getAsString().equals(StubServer.str(request, "otp", ""))) {
                int tries = otp.get("tries").getAsInt() + 1;
                otp.addProperty("tries", tries);
                if (tries >= MAX_TRIES) sent.remove(value);
                call.error(400, tries >= MAX_TRIES ? "Too many wrong OTPs. Ask for a new one." : "The OTP is not valid");
            } else {
                sent.remove(value);
                JsonObject answer = new JsonObject();
                answer.addProperty("processToken", server.newToken(holder(value), "password-reset", System.currentTimeMillis() + 600_000L));
                call.reply(200, answer);
            }
        } else if (route.equals("POST reset")) {
            String token = StubServer.str(request, "processToken", "");
            JsonObject user = server.principal(token, "password-reset");
            String password = StubServer.str(request, "newPassword", "");
            if (user == null || password.isEmpty() || !password.equals(StubServer.str(request, "confirmPassword", ""))) {
                call.error(400, user == null ? "The reset has expired. Start again." : "The passwords do not match");
                return;
            }
            server.tokens.remove(token);
            synchronized (user) {
                user.addProperty("password", password);
            }
            call.reply(200, new JsonPrimitive(true));
        } else if (route.equals("POST change")) {
            change(call, request);
        } else {
            call.error(404, "No password endpoint " + route);
        }
    }

    private void change(Call call, JsonObject request) throws IOException {
        JsonObject user = call.principal();
        if (user.has("guestCustomer") && user.get("guestCustomer").getAsBoolean()
                || server.findUser(StubServer.str(user, "emailAddress", "")) != user) {
            call.error(403, "Sign in to change the password");
            return;
        }
        String password = StubServer.str(request, "newPassword", "");
        synchronized (user) {
            if (!StubServer.str(user, "password", "").equals(StubServer.str(request, "oldPassword", ""))) {
                call.error(400, "The current password is not correct");
                return;
            }
            if (password.isEmpty() || !password.equals(StubServer.str(request, "confirmPassword", ""))) {
                call.error(400, "The passwords do not match");
                return;
            }
            user.addProperty("password", password);
        }
        call.reply(200, new JsonPrimitive(true));
    }

    /** The code last sent to the value (a mobile number or an email), or null. */
    public String sentOtp(String value) {
        JsonObject otp = sent.get(value.trim().toLowerCase(Locale.ENGLISH));
        return otp == null ? null : otp.get("otp").getAsString();
    }

    /** The registered (non-guest) customer whose mobile number or email is the value, or null. */
    private JsonObject holder(String value) {
        synchronized (server.users) {
            for (JsonElement e : server.users) {
                JsonObject user = e.getAsJsonObject();
                if (user.has("guestCustomer") && user.get("guestCustomer").getAsBoolean()) continue;
                if (value.equalsIgnoreCase(StubServer.str(user, "mobileNumber", "")) || value.equalsIgnoreCase(StubServer.str(user, "emailAddress", ""))) return user;
            }
        }
        return null;
    }
}
