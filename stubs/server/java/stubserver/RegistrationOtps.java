package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the replacement server (stubs/server): the checks and OTPs of a new customer's
 * registration, served inside CustomerHandler's paths to any live token (a device's guest token
 * too, since the customer does not exist yet).
 * <ul>
 * <li>POST customer/status {processTypeId, otpTypeId, changedDataValue} with processTypeId 5003
 * (CUSTOMER_PROFILE_STATUS) or 5005 (CUSTOMER_NEW_REGISTRATION): 409 when the value (an email,
 * mobile number or Emirates ID) is held by a registered customer; else a CustomerStatus, and for
 * 5005 a new six-digit OTP "sent" to the value (newOTPSent, header resendOTPIntervalMin).</li>
 * <li>POST customer/otp/verify {otp, otpTypeId, otpProcessTypeId 5005, changedDataValue}: the OTP
 * last sent to the value; right, it is used up and a CustomerStatus answers; wrong or none, 400.
 * After three wrong tries the OTP is dropped and a new one must be asked for.</li>
 * <li>A signed-in customer's contact change and deactivation (processTypeId 5006 email, 5007
 * mobile, 5009 deactivate), from CustomerHandler: POST customer/status {processTypeId, otpTypeId,
 * changedDataValue} checks the new email (an address) or mobile (971 and nine digits; 400 when
 * not, 409 when another customer holds it) and sends an OTP to it; for 5009 the OTP goes to the
 * customer's mobile (otpTypeId 1002) or email (1001). POST customer/otp/resend sends a new one.
 * POST customer/otp/verify with the right OTP makes the change (for 5009 the customer is removed:
 * customerUnregistered); a wrong one counts as above.</li>
 * <li>An inactive customer's activation (processTypeId 5001): its status check (customer/status
 * 5003, from CustomerHandler) sends an OTP to the customer's mobile ({@link #sendActivation});
 * customer/otp/resend and customer/otp/verify {otp, otpTypeId, otpProcessTypeId 5001} work as for
 * a contact change, and the right OTP activates the customer.</li>
 * </ul>
 * Tests read the OTP that was sent with {@link #sentOtp(String)}.
 */
public final class RegistrationOtps {

    static final int ACTIVATION = 5001;
    static final int PROFILE_STATUS = 5003;
    static final int NEW_REGISTRATION = 5005;
    static final int CHANGE_EMAIL = 5006;
    static final int CHANGE_MOBILE = 5007;
    static final int DEACTIVATE = 5009;
    private static final int MAX_TRIES = 3;

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    /** Sent OTPs by the value they were sent to: {otp, tries}. */
    private final Map<String, JsonObject> sent = new ConcurrentHashMap<>();

    RegistrationOtps(StubServer server) {
        this.server = server;
    }

    /** Whether the call is a new customer's check or OTP, which these serve. */
    static boolean serves(String route, StubHandler.Call call) {
        if (!route.equals("POST customer/status") && !route.equals("POST customer/otp/verify")) return false;
        JsonObject request = call.json();
        int process = Integer.parseInt(StubServer.str(request, route.endsWith("status") ? "processTypeId" : "otpProcessTypeId", "0"));
        return !StubServer.str(request, "changedDataValue", "").isEmpty()
                && (process == NEW_REGISTRATION || process == PROFILE_STATUS && route.endsWith("status"));
    }

    void serve(StubHandler.Call call, String route) throws IOException {
        JsonObject request = call.json();
        String value = StubServer.str(request, "changedDataValue", "").trim();
        if (route.equals("POST customer/status")) {
            if (heldByCustomer(value)) {
                call.error(409, "This value is already registered to a customer");
                return;
            }
            boolean send = StubServer.str(request, "processTypeId", "").equals(String.valueOf(NEW_REGISTRATION));
            if (send) {
                JsonObject otp = new JsonObject();
                otp.addProperty("otp", String.format(Locale.ENGLISH, "%06d", random.nextInt(1000000)));
                otp.addProperty("tries", 0);
                sent.put(key(value), otp);
                call.exchange.getResponseHeaders().set("resendOTPIntervalMin", "1");
            }
            call.reply(200, status(request, value, send, false));
        } else {
            JsonObject otp = sent.get(key(value));
            if (otp == null) {
                call.error(400, "No OTP was sent to " + value + ". Ask for a new one.");
            } else if (!otp.get("otp").getAsString().equals(StubServer.str(request, "otp", ""))) {
                int tries = otp.get("tries").getAsInt() + 1;
                otp.addProperty("tries", tries);
                if (tries >= MAX_TRIES) sent.remove(key(value));
                call.error(400, tries >= MAX_TRIES ? "Too many wrong OTPs. Ask for a new one." : "The OTP is not valid");
            } else {
                sent.remove(key(value));
                call.reply(200, status(request, value, false, true));
            }
        }
    }

    /** Whether the call is a signed-in customer's contact change or deactivation OTP. */
    static boolean servesProfile(String route, StubHandler.Call call) {
        if (!route.equals("POST customer/status") && !route.startsWith("POST customer/otp/")) return false;
        int process = Integer.parseInt(StubServer.str(call.json(), route.endsWith("status") ? "processTypeId" : "otpProcessTypeId", "0"));
        return process == CHANGE_EMAIL || process == CHANGE_MOBILE || process == DEACTIVATE || process == ACTIVATION;
    }

    /** Sends an inactive customer's activation OTP to their mobile; the status tells the app. */
    void sendActivation(JsonObject user, JsonObject status) {
        JsonObject otp = new JsonObject();
        otp.addProperty("otp", String.format(Locale.ENGLISH, "%06d", random.nextInt(1000000)));
        otp.addProperty("tries", 0);
        otp.addProperty("process", ACTIVATION);
        sent.put(key(StubServer.str(user, "mobileNumber", "")), otp);
        status.addProperty("sentOTPTypeId", "1002");
    }

    void serveProfile(StubHandler.Call call, String route, JsonObject user) throws IOException {
        JsonObject request = call.json();
        boolean verify = route.endsWith("verify");
        int process = Integer.parseInt(StubServer.str(request, route.endsWith("status") ? "processTypeId" : "otpProcessTypeId", "0"));
        String otpType = StubServer.str(request, "otpTypeId", process == CHANGE_EMAIL ? "1001" : "1002");
        String value = StubServer.str(request, "changedDataValue", "").trim();
        if (process == DEACTIVATE || process == ACTIVATION) {
            value = StubServer.str(user, "1001".equals(otpType) ? "emailAddress" : "mobileNumber", "");
        } else if (!value.matches(process == CHANGE_EMAIL ? "[^@\\s]+@[^@\\s]+\\.[^@\\s]+" : "971\\d{9}")) {
            call.error(400, "Not a valid " + (process == CHANGE_EMAIL ? "email address" : "mobile number") + ": " + value);
            return;
        } else if (heldByCustomer(value)) {
            call.error(409, "This value is already registered to a customer");
            return;
        }
        JsonObject status = new JsonObject();
        status.addProperty("otpExpiryMin", 5);
        status.addProperty("maskValue", value.contains("@") ? value.replaceAll("(?<=.).(?=[^@]*@)", "*") : value.replaceAll("\\d(?=\\d{3})", "*"));
        status.addProperty("emailVerified", true);
        status.addProperty("mobileVerified", true);
        status.addProperty("userProfileActive", process != ACTIVATION || verify);
        if (!verify) {
            JsonObject otp = new JsonObject();
            otp.addProperty("otp", String.format(Locale.ENGLISH, "%06d", random.nextInt(1000000)));
            otp.addProperty("tries", 0);
            otp.addProperty("process", process);
            sent.put(key(value), otp);
            call.exchange.getResponseHeaders().set("resendOTPIntervalMin", "1");
            status.addProperty("newOTPSent", true);
            status.addProperty("sentOTPProcessTypeId", String.valueOf(process));
            status.addProperty("sentOTPTypeId", otpType);
            call.reply(200, status);
            return;
        }
        JsonObject otp = sent.get(key(value));
        if (otp == null || !otp.has("process") || otp.get("process").getAsInt() != process) {
            call.error(400, "No OTP was sent to " + value + ". Ask for a new one.");
        } else if (!otp.get("otp").getAsString().equals(StubServer.str(request, "otp", ""))) {
            int tries = otp.get("tries").getAsInt() + 1;
            otp.addProperty("tries", tries);
            if (tries >= MAX_TRIES) sent.remove(key(value));
            call.error(400, tries >= MAX_TRIES ? "Too many wrong OTPs. Ask for a new one." : "The OTP is not valid");
        } else {
            sent.remove(key(value));
            if (process == CHANGE_EMAIL) user.addProperty("emailAddress", value);
            else if (process == CHANGE_MOBILE) user.addProperty("mobileNumber", value);
            else if (process == ACTIVATION) user.addProperty("active", true);
            else synchronized (server.users) {
                server.users.remove(user);
            }
            status.addProperty("customerUnregistered", process == DEACTIVATE);
            call.reply(200, status);
        }
    }

    /** The OTP last sent to the value (an email or a mobile number, as the app sent it), or null. */
    public String sentOtp(String value) {
        JsonObject otp = sent.get(key(value));
        return otp == null ? null : otp.get("otp").getAsString();
    }

    /** A copy of the registered customer of that email (without its password), or null. */
    public JsonObject customer(String email) {
        JsonObject user = server.findUser(email);
        if (user == null) return null;
        JsonObject copy;
        synchronized (user) {
            copy = user.deepCopy();
        }
        copy.remove("password");
        return copy;
    }

    private static String key(String value) {
        return value.trim().toLowerCase(Locale.ENGLISH);
    }

    boolean heldByCustomer(String value) {
        synchronized (server.users) {
            for (JsonElement e : server.users) {
                JsonObject user = e.getAsJsonObject();
                if (user.has("guestCustomer") && user.get("guestCustomer").getAsBoolean()) continue;
                for (String field : new String[]{"emailAddress", "mobileNumber", "nationalId"}) {
                    if (key(value).equals(key(StubServer.str(user, field, "")))) return true;
                }
            }
        }
        return false;
    }

    private static JsonObject status(JsonObject request, String value, boolean sent, boolean verified) {
        boolean email = value.contains("@");
        JsonObject status = new JsonObject();
        status.addProperty("otpExpiryMin", 5);
        status.addProperty("maskValue", email ? value.replaceAll("(?<=.).(?=[^@]*@)", "*") : value.replaceAll("\\d(?=\\d{3})", "*"));
        status.addProperty("emailVerified", verified && email);
        status.addProperty("mobileVerified", verified && !email);
        status.addProperty("userProfileActive", false);
        status.addProperty("newRegistration", true);
        status.addProperty("newOTPSent", sent);
        if (sent) {
            status.addProperty("sentOTPProcessTypeId", String.valueOf(NEW_REGISTRATION));
            status.addProperty("sentOTPTypeId", StubServer.str(request, "otpTypeId", "1002"));
        }
        return status;
    }
}
