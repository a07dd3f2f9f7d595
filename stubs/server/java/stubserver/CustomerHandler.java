package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.UUID;

/**
 * Part of the replacement server (stubs/server): the mPay customer service, under
 * MDubaiUrls.UAE_PASS_BASE_URL (BASE_URL + "dsg/mpaysubscription/5.0.0/"). Customers are the
 * users of users.json plus those registered here.
 * <ul>
 * <li>POST customer/authenticate {userName, password, deviceSignature}: the device login, answered
 * as LoginAuthenticationModel: statusCode "0" with a one-time accessToken (for the IDS password
 * grant), or "2" (invalid username / password).</li>
 * <li>POST customer[?verifyUnique=false], a Customer, with a bearer token (the device's IDS
 * token): registers it; true, or 409 when the email is taken (with verifyUnique=false a guest
 * customer of that email is replaced, e.g. a reinstalled device's guest). With uaePass=true and a
 * UAE PASS user's token, a user whom no account matches registers from its UAE PASS profile and
 * is linked to the new account.</li>
 * <li>GET customer: the caller's Customer (without password).</li>
 * <li>POST customer/status {processTypeId}: the caller's CustomerStatus.</li>
 * <li>GET customer/classification: the caller's UserClassification, from the national id (born
 * 60 or more years ago: senior), nationalityId "AE" (emarati), cityId "1" (Dubai) and the flags
 * peopleOfDetermination / retired; nonLocal when not emarati.</li>
 * <li>POST customer/devicetoken {deviceToken, platform}: keeps the caller's push token; true.</li>
 * <li>POST customer/emiratesid {emiratesId}: sets the caller's national id; true, or false when
 * it is not a 15-digit 784 id or another customer holds it.</li>
 * <li>POST customer/myid/link {emailAddress, password, myId}, from a MyID (loginSource DUBAI_ID)
 * user's token: links that user, named by its uuid or national id, to the mPay account of that
 * email and password (IdsHandler then signs the MyID user in to it); true, or false when the id is
 * not the caller's, the caller is no unlinked MyID user, or the credentials are wrong.</li>
 * <li>POST customer/personaldata {fullName, nationalityId, nationalId, cityId, birthDate
 * (yyyy-MM-dd), smsLanguageId}: sets the fields given; true, or false when the name is blank, the
 * national id is not a 15-digit 784 id or is another customer's, a nationality or emirate is not in
 * lookups.json, or the birth date is not in the past.</li>
 * <li>The contact change and deactivation OTPs (processTypeId 5006, 5007, 5009) are handed on to
 * RegistrationOtps.</li>
 * <li>The payment routes (POST payment/pay, payment/creditcard/..., payment/cardregistration,
 * register3Dsecuretransaction) of a signed-in customer are handed on to PaymentHandler.</li>
 * <li>A new customer's checks and registration OTP (customer/status and customer/otp/verify with
 * a changedDataValue, from any live token) are handed on to RegistrationOtps.</li>
 * </ul>
 */
final class CustomerHandler extends StubHandler {

    private static final String BASE = "/secure/dsg/mpaysubscription/5.0.0/";

    CustomerHandler(StubServer server) {
        super(server);
    }

    @Override
    void serve(Call call) throws IOException {
        String route = call.method + " " + call.path.substring(Math.min(call.path.length(), BASE.length()));
        if (route.equals("POST customer/authenticate")) {
            authenticate(call);
            return;
        }
        JsonObject principal = call.principal();
        if (principal == null) {
            call.error(401, "Invalid access token");
        } else if (route.equals("POST customer") && "true".equals(call.params.get("uaePass"))) {
            registerUaePass(call, principal);
        } else if (route.equals("POST customer")) {
            register(call);
        } else if (RegistrationOtps.serves(route, call)) {
            server.registration.serve(call, route);
        } else if (server.findUser(StubServer.str(principal, "emailAddress", "")) != principal) {
            call.error(404, "No customer for this token");
        } else if (PaymentHandler.servesMpay(route)) {
            server.payments.serveMpay(call, principal, route);
        } else if (RegistrationOtps.servesProfile(route, call)) {
            server.registration.serveProfile(call, route, principal);
        } else if (route.equals("POST customer/personaldata")) {
            call.reply(200, new JsonPrimitive(changePersonalData(principal, call.json())));
        } else if (route.equals("GET customer")) {
            JsonObject customer = principal.deepCopy();
            customer.remove("password");
            call.reply(200, customer);
        } else if (route.equals("GET customer/classification")) {
            call.reply(200, classification(principal));
        } else if (route.equals("POST customer/devicetoken")) {
            synchronized (principal) {
                principal.add("deviceToken", call.json().get("deviceToken"));
            }
            call.reply(200, new JsonPrimitive(true));
        } else if (route.equals("POST customer/emiratesid")) {
            call.reply(200, new JsonPrimitive(linkEmiratesId(principal, StubServer.str(call.json(), "emiratesId", ""))));
        } else if (route.equals("POST customer/myid/link")) {
            call.reply(200, new JsonPrimitive(linkMyId(principal, call.json())));
        } else if (route.equals("POST customer/status")) {
            JsonObject status = status(principal);
            if (status.get("newOTPSent").getAsBoolean()) {
                server.registration.sendActivation(principal, status);
                call.exchange.getResponseHeaders().set("resendOTPIntervalMin", "1");
            }
            call.reply(200, status);
        } else {
            call.error(404, "No customer endpoint " + route);
        }
    }

    private void authenticate(Call call) throws IOException {
        JsonObject request = call.json();
        String username = StubServer.str(request, "userName", StubServer.str(request, "username", StubServer.str(request, "emailAddress", "")));
        JsonObject user = server.findUser(username);
        JsonObject answer = new JsonObject();
        if (user == null || !StubServer.str(request, "password", "").equals(StubServer.str(user, "password", null))) {
            answer.addProperty("statusCode", "2");
            answer.addProperty("statusDesc", "Invalid username / password");
        } else {
            answer.addProperty("statusCode", "0");
            answer.addProperty("statusDesc", "Success");
            answer.addProperty("accessToken", server.newToken(user, "code", System.currentTimeMillis() + 300_000));
            answer.addProperty("mobileNumber", mask(StubServer.str(user, "mobileNumber", "")));
            answer.addProperty("userProfileActive", active(user));
        }
        call.reply(200, answer);
    }

    private void register(Call call) throws IOException {
        JsonObject customer = call.json();
        String email = StubServer.str(customer, "emailAddress", "");
        JsonObject existing = server.findUser(email);
        if (email.isEmpty() || existing != null && (!"false".equals(call.params.get("verifyUnique"))
                || !existing.has("guestCustomer") || !existing.get("guestCustomer").getAsBoolean())) {
            call.error(409, "A customer with this email is already registered");
            return;
        }
        customer.addProperty("uuid", UUID.randomUUID().toString());
        customer.addProperty("userStatusCode", 0);
        customer.addProperty("loginSource", "MPAY");
        customer.addProperty("active", customer.has("guestCustomer") && customer.get("guestCustomer").getAsBoolean()
                || customer.has("activate") && customer.get("activate").getAsBoolean());
        synchronized (server.users) {
            server.users.remove(existing);
            server.users.add(customer);
        }
        call.reply(200, new JsonPrimitive(true));
    }

    /**
     * A UAE PASS user whom no account matches (the caller's UAE PASS token) becomes a customer
     * from the UAE PASS profile, active, linked to that user; 409 for any other status.
     */
    private void registerUaePass(Call call, JsonObject principal) throws IOException {
        JsonObject uaeUser = server.uaePass.user(StubServer.str(principal, "uuid", ""));
        if (uaeUser == null || (int) server.uaePass.statusOf(uaeUser)[0] != UaePassHandler.NO_MATCH) {
            call.error(409, "This UAE PASS user cannot register a new account");
            return;
        }
        JsonObject customer = call.json();
        customer.addProperty("fullName", StubServer.str(uaeUser, "fullnameEN", ""));
        customer.addProperty("emailAddress", StubServer.str(uaeUser, "email", ""));
        customer.addProperty("mobileNumber", StubServer.str(uaeUser, "mobile", ""));
        customer.addProperty("uuid", UUID.randomUUID().toString());
        customer.addProperty("userStatusCode", 0);
        customer.addProperty("loginSource", "UAEPASS");
        customer.addProperty("active", true);
        synchronized (server.users) {
            server.users.add(customer);
        }
        server.uaePass.link(uaeUser, customer);
        call.reply(200, new JsonPrimitive(true));
    }

    private JsonObject status(JsonObject user) {
        boolean active = active(user);
        JsonObject status = new JsonObject();
        status.addProperty("otpExpiryMin", 5);
        String email = StubServer.str(user, "emailAddress", "");
        status.addProperty("maskEmail", email.replaceAll("(?<=.).(?=[^@]*@)", "*"));
        status.addProperty("maskMobile", mask(StubServer.str(user, "mobileNumber", "")));
        status.addProperty("maskValue", status.get("maskMobile").getAsString());
        status.addProperty("emailVerified", active);
        status.addProperty("mobileVerified", active);
        status.addProperty("userProfileActive", active);
        status.addProperty("newOTPSent", !active);
        if (!active) status.addProperty("sentOTPProcessTypeId", "5001");
        return status;
    }

    private JsonObject classification(JsonObject user) {
        String idn = StubServer.str(user, "nationalId", "");
        boolean emarati = "AE".equals(StubServer.str(user, "nationalityId", ""));
        boolean senior = idn.matches("784\\d{12}") && java.time.Year.now().getValue() - Integer.parseInt(idn.substring(3, 7)) >= 60;
        boolean dubai = "1".equals(StubServer.str(user, "cityId", ""));
        JsonObject c = new JsonObject();
        c.addProperty("emarati", emarati);
        c.addProperty("dubaiLocal", emarati && dubai);
        c.addProperty("nonDubaiLocal", emarati && !dubai);
        c.addProperty("seniorEmarati", emarati && senior);
        c.addProperty("peopleOfDetermination", user.has("peopleOfDetermination") && user.get("peopleOfDetermination").getAsBoolean());
        c.addProperty("retired", user.has("retired") && user.get("retired").getAsBoolean());
        c.addProperty("nonLocal", !emarati);
        return c;
    }

    private boolean changePersonalData(JsonObject user, JsonObject request) {
        JsonObject lookups = server.lookups.getAsJsonObject("lookups");
        String name = StubServer.str(request, "fullName", null);
        String idn = StubServer.str(request, "nationalId", "");
        String nationality = StubServer.str(request, "nationalityId", "");
        String city = StubServer.str(request, "cityId", "");
        String dob = StubServer.str(request, "birthDate", "");
        if (name != null && name.trim().isEmpty()) return false;
        if (!idn.isEmpty() && !idn.equals(StubServer.str(user, "nationalId", "")) && !linkEmiratesId(user, idn)) return false;
        if (!nationality.isEmpty() && !hasOption(lookups, "Lookup_Nationality", nationality)) return false;
        if (!city.isEmpty() && !hasOption(lookups, "Lookup_Emirates", city)) return false;
        if (!dob.isEmpty()) {
            try {
                if (!java.time.LocalDate.parse(dob.substring(0, Math.min(10, dob.length()))).isBefore(java.time.LocalDate.now())) return false;
            } catch (java.time.format.DateTimeParseException e) {
                return false;
            }
            user.addProperty("birthDate", dob);
        }
        for (String field : new String[]{"fullName", "nationalityId", "cityId", "smsLanguageId"}) {
            if (request.has(field)) user.addProperty(field, StubServer.str(request, field, "").trim());
        }
        return true;
    }

    private static boolean hasOption(JsonObject lookups, String lookup, String id) {
        for (JsonElement e : lookups.getAsJsonArray(lookup)) {
            if (id.equals(StubServer.str(e.getAsJsonObject(), "id", null))) return true;
        }
        return false;
    }

    private boolean linkEmiratesId(JsonObject user, String emiratesId) {
        synchronized (server.users) {
            for (JsonElement e : server.users) {
                if (e != user && emiratesId.equals(StubServer.str(e.getAsJsonObject(), "nationalId", null))) return false;
            }
        }
        if (!emiratesId.matches("784\\d{12}")) return false;
        user.addProperty("nationalId", emiratesId);
        return true;
    }

    private boolean linkMyId(JsonObject myIdUser, JsonObject request) {
        String myId = StubServer.str(request, "myId", "");
        JsonObject account = server.findUser(StubServer.str(request, "emailAddress", ""));
        if (!"DUBAI_ID".equals(StubServer.str(myIdUser, "loginSource", "")) || myIdUser.has("linkedAccount")
                || myId.isEmpty() || !myId.equals(StubServer.str(myIdUser, "uuid", "")) && !myId.equals(StubServer.str(myIdUser, "nationalId", ""))
                || account == null || account == myIdUser || "DUBAI_ID".equals(StubServer.str(account, "loginSource", ""))
                || !StubServer.str(request, "password", "").equals(StubServer.str(account, "password", null))) {
            return false;
        }
        synchronized (myIdUser) {
            myIdUser.addProperty("linkedAccount", StubServer.str(account, "emailAddress", ""));
            myIdUser.addProperty("userStatusCode", 0);
        }
        return true;
    }

    private static boolean active(JsonObject user) {
        return !user.has("active") || user.get("active").getAsBoolean();
    }

    /** 971501234567 -> 9715*****567 */
    private static String mask(String mobile) {
        return mobile.length() < 8 ? mobile : mobile.substring(0, 4) + "*".repeat(mobile.length() - 7) + mobile.substring(mobile.length() - 3);
    }
}
