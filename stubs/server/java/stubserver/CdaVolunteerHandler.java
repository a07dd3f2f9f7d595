/*
 * Routes each call by the path after BASE and by the method; the lookups come from the cda.json
 * tree loaded once per handler. Register checks the fields in a fixed order and answers with the
 * first failure, where a non-lenient parse makes an impossible date such as 31/02/2000 fail. It
 * then scans and appends to the volunteers array while locking that array, so two registrations
 * cannot both pass the duplicate check. Ids count from the array's size, so with two stored
 * volunteers the next one gets V-1003.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Part of the replacement server (stubs/server): the Community Development Authority's volunteer
 * service, under MDubaiUrls.CDA_URL (BASE_URL + "cda/volunteers/5.0.0/"), with the lookups and
 * volunteers of cda.json.
 * <ul>
 * <li>GET countries: {"countries": [{id, title}]} sorted by title.</li>
 * <li>GET employers: [{id, title}], "Other" last.</li>
 * <li>POST register {firstName, middleName, lastName, gender, nationality, emiratesId,
 * dateOfBirth (dd/MM/yyyy), mobile, email, password, employer, termsAccepted}: a missing field,
 * an unknown nationality, an Emirates ID that is not 15 digits starting 784, a mobile that is not
 * 05 and 8 digits, a date of birth that is not a past date, a password shorter than 7 characters
 * or terms not accepted answer 400; an email or Emirates ID already registered answers 409; both
 * as {status, publicUserCreationStatus}. Otherwise the volunteer is kept and the answer is
 * {status "OK", publicUserCreationStatus "Created", volunteerId}.</li>
 * </ul>
 */
final class CdaVolunteerHandler extends StubHandler {

    static final String BASE = "/secure/cda/volunteers/5.0.0/";
    private static final Pattern EMIRATES_ID = Pattern.compile("784\\d{12}");
    private static final Pattern MOBILE = Pattern.compile("05\\d{8}");
    private static final String[] REQUIRED = {"firstName", "lastName", "gender", "nationality", "emiratesId",
            "dateOfBirth", "mobile", "email", "password", "employer"};

    private final JsonObject data;

    CdaVolunteerHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("cda.json").getAsJsonObject();
    }

    @Override
    void serve(Call call) throws IOException {
        String endpoint = call.path.startsWith(BASE) ? call.path.substring(BASE.length()) : "";
        if (endpoint.equals("countries") && call.method.equals("GET")) {
            JsonArray countries = data.getAsJsonArray("countries").deepCopy();
            java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
            countries.forEach(sorted::add);
            sorted.sort((a, b) -> StubServer.str(a.getAsJsonObject(), "title", "")
                    .compareToIgnoreCase(StubServer.str(b.getAsJsonObject(), "title", "")));
            JsonArray list = new JsonArray();
            sorted.forEach(list::add);
            JsonObject answer = new JsonObject();
            answer.add("countries", list);
            call.reply(200, answer);
        } else if (endpoint.equals("employers") && call.method.equals("GET")) {
            JsonArray list = new JsonArray();
            JsonElement other = null;
            for (JsonElement e : data.getAsJsonArray("employers")) {
                if (StubServer.str(e.getAsJsonObject(), "title", "").equals("Other")) other = e;
                else list.add(e);
            }
            if (other != null) list.add(other);
            call.reply(200, list);
        } else if (endpoint.equals("register") && call.method.equals("POST")) {
            register(call);
        } else {
            call.error(404, "No CDA volunteer endpoint " + call.method + " " + call.path);
        }
    }

    private void register(Call call) throws IOException {
        JsonObject request = call.json();
        for (String field : REQUIRED) {
            if (StubServer.str(request, field, "").trim().isEmpty()) {
                refuse(call, 400, "INVALID", "The field " + field + " is required.");
                return;
            }
        }
        String nationality = StubServer.str(request, "nationality", "");
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("countries")) {
            known |= StubServer.str(e.getAsJsonObject(), "title", "").equals(nationality);
        }
        String emiratesId = StubServer.str(request, "emiratesId", "");
        String email = StubServer.str(request, "email", "").trim();
        if (!known) {
            refuse(call, 400, "INVALID", "Unknown nationality " + nationality + ".");
        } else if (!EMIRATES_ID.matcher(emiratesId).matches()) {
            refuse(call, 400, "INVALID", "The Emirates ID must be 15 digits starting with 784.");
        } else if (!MOBILE.matcher(StubServer.str(request, "mobile", "")).matches()) {
            refuse(call, 400, "INVALID", "The mobile number must be 05 followed by 8 digits.");
        } else if (!isPastDate(StubServer.str(request, "dateOfBirth", ""))) {
            refuse(call, 400, "INVALID", "The date of birth must be a past date (dd/MM/yyyy).");
        } else if (StubServer.str(request, "password", "").length() < 7) {
            refuse(call, 400, "INVALID", "The password must have at least 7 characters.");
        } else if (!request.has("termsAccepted") || !request.get("termsAccepted").getAsBoolean()) {
            refuse(call, 400, "INVALID", "The volunteer rights and duties must be accepted.");
        } else {
            JsonArray volunteers = data.getAsJsonArray("volunteers");
            synchronized (volunteers) {
                for (JsonElement e : volunteers) {
                    JsonObject volunteer = e.getAsJsonObject();
                    if (StubServer.str(volunteer, "email", "").equalsIgnoreCase(email)) {
                        refuse(call, 409, "EXISTS", "A portal account with the email " + email + " already exists.");
                        return;
                    }
                    if (StubServer.str(volunteer, "emiratesId", "").equals(emiratesId)) {
                        refuse(call, 409, "EXISTS", "A volunteer with this Emirates ID is already registered.");
                        return;
                    }
                }
                JsonObject volunteer = new JsonObject();
                String id = "V-" + (1001 + volunteers.size());
                volunteer.addProperty("volunteerId", id);
                volunteer.addProperty("email", email);
                volunteer.addProperty("emiratesId", emiratesId);
                for (String field : new String[]{"firstName", "middleName", "lastName", "gender", "nationality",
                        "dateOfBirth", "mobile", "employer"}) {
                    volunteer.addProperty(field, StubServer.str(request, field, ""));
                }
                volunteers.add(volunteer);
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "OK");
                answer.addProperty("publicUserCreationStatus", "Created");
                answer.addProperty("volunteerId", id);
                call.reply(200, answer);
            }
        }
    }

    private static boolean isPastDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            return date.before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    private static void refuse(Call call, int status, String code, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", code);
        answer.addProperty("publicUserCreationStatus", message);
        call.reply(status, answer);
    }
}
