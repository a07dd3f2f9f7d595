package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement server (stubs/server): Dubai Police's report an accident, under
 * MDubaiUrls.BASE_URL sdg/brinorio/paperless/5.0.0/api/entity/dp/reportaccident/, from
 * reportaccident.json (the reports of each customer, by e-mail address).
 * <ul>
 * <li>GET history: the signed-in customer's reports ({referenceNo, createdDate "dd/MM/yyyy",
 * statusEn, statusAr, statusCode, areaEn, areaAr, latitude, longitude, noOfCars,
 * accidentVehicles}); 401 without a signed-in customer.</li>
 * <li>GET platecodes: the plate codes of the emirates ("plateCodes").</li>
 * <li>POST final/report {referenceNo, accidentVehicles: [{plateSrc, plateCode, plateNo, licNo,
 * licSrc, driverName, mobileNo, email, imagesUris, recordId, responsible}]}: each vehicle checked
 * against the registry ("vehicles" by emirate, code and number; "licenses" by number and source);
 * answered {status, referenceNo, vehicleInfoResponse: [{recordId, validVehicle, validLicense,
 * formValid, result}]}; when every vehicle is valid the report is kept in the customer's history
 * (under process), at the place that the reference locked, each vehicle with its plate code's
 * description (plateCodeDesc) from the plate codes.</li>
 * </ul>
 * Under STG_BASE_URL's secure/sdg/dxbnw/mw-services/1.0.0/api/services/dp/reportaccident/:
 * POST location (the place locked under a new reference), POST driver/vehicles and GET
 * driver/licenses (the registry's entries whose owner is the customer). Under the paperless base,
 * POST document/5.0.0/upload: a picture kept, answered with its id.
 */
public final class ReportAccidentHandler extends StubHandler {

    static final String PATH = "/secure/sdg/brinorio/paperless/5.0.0/api/entity/dp/reportaccident/";
    static final String MW_PATH = "/secure/sdg/dxbnw/mw-services/1.0.0/api/services/dp/reportaccident/";
    static final String UPLOAD_PATH = "/secure/sdg/brinorio/paperless/document/5.0.0/upload";

    private final JsonObject reports;
    private final JsonObject data;
    /** The places locked, by reference; the final reports received, and the pictures uploaded. */
    private final Map<String, JsonObject> locked = new HashMap<>();
    private final List<JsonObject> received = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();

    ReportAccidentHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("reportaccident.json")
                .getAsJsonObject();
        reports = data.getAsJsonObject("reports");
    }

    @Override
    void serve(Call call) throws IOException {
        JsonObject customer = call.principal();
        if (customer == null) {
            call.error(401, "Not signed in");
            return;
        }
        String email = StubServer.str(customer, "emailAddress", "");
        switch (call.method + " " + call.path) {
            case "GET " + PATH + "history":
                call.reply(200, reportsOf(email));
                return;
            case "GET " + PATH + "platecodes":
                call.reply(200, data.getAsJsonArray("plateCodes"));
                return;
            case "POST " + MW_PATH + "location":
                call.reply(200, lock(email, call.json()));
                return;
            case "POST " + MW_PATH + "driver/vehicles":
                call.reply(200, ownedBy(data.getAsJsonArray("vehicles"), email));
                return;
            case "GET " + MW_PATH + "driver/licenses":
                call.reply(200, ownedBy(data.getAsJsonArray("licenses"), email));
                return;
            case "POST " + PATH + "final/report":
                call.reply(200, report(email, call.json()));
                return;
            case "POST " + UPLOAD_PATH:
                call.reply(200, upload(call.raw));
                return;
            default:
                call.error(404, "No report an accident endpoint " + call.method + " " + call.path);
        }
    }

    /** Locks the place under a new reference, kept until the report is sent. */
    private synchronized JsonObject lock(String email, JsonObject place) {
        String ref = String.format("ACC-%d-%04d", LocalDate.now().getYear(), 1000 + locked.size() + 1);
        place.addProperty("owner", email);
        locked.put(ref, place);
        JsonObject reply = new JsonObject();
        reply.addProperty("referenceNo", ref);
        return reply;
    }

    /** The entries of a registry list whose owner is the customer, without the owner. */
    private static JsonArray ownedBy(JsonArray all, String email) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (email.equals(StubServer.str(o, "owner", ""))) {
                o.remove("owner");
                mine.add(o);
            }
        }
        return mine;
    }

    /** Whether a registry list has an entry whose keys hold the given values. */
    private boolean registered(String list, String[] keys, String... values) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            boolean all = true;
            for (int i = 0; i < keys.length; i++) {
                all &= values[i].equalsIgnoreCase(StubServer.str(e.getAsJsonObject(), keys[i], ""));
            }
            if (all) return true;
        }
        return false;
    }

    /** The description of a vehicle's plate code, from the plate codes of its emirate offered on the form. */
    private String plateCodeDesc(JsonObject vehicle) {
        for (JsonElement e : data.getAsJsonArray("plateCodes")) {
            JsonObject code = e.getAsJsonObject();
            if (StubServer.str(code, "plateSrc", "").equals(StubServer.str(vehicle, "plateSrc", ""))
                    && StubServer.str(code, "plateCode", "").equals(StubServer.str(vehicle, "plateCode", ""))) {
                return StubServer.str(code, "plateCodeDescEn", "");
            }
        }
        return "";
    }

    /** Checks each vehicle and driver; a report whose every vehicle is valid joins the history. */
    private synchronized JsonObject report(String email, JsonObject body) {
        received.add(body);
        String ref = StubServer.str(body, "referenceNo", "");
        JsonObject place = locked.get(ref);
        JsonArray vehicles = body.has("accidentVehicles") ? body.getAsJsonArray("accidentVehicles") : new JsonArray();
        JsonArray answers = new JsonArray();
        boolean valid = place != null && email.equals(StubServer.str(place, "owner", "")) && vehicles.size() >= 2;
        int record = 0;
        for (JsonElement e : vehicles) {
            JsonObject v = e.getAsJsonObject();
            boolean vehicle = registered("vehicles", new String[] {"emirate", "plateCodeId", "plateNumber"},
                    StubServer.str(v, "plateSrc", ""), StubServer.str(v, "plateCode", ""), StubServer.str(v, "plateNo", ""));
            boolean license = registered("licenses", new String[] {"licenseNumber", "emirate"},
                    StubServer.str(v, "licNo", ""), StubServer.str(v, "licSrc", ""));
            JsonObject answer = new JsonObject();
            answer.addProperty("recordId", ++record);
            answer.addProperty("validVehicle", vehicle);
            answer.addProperty("validLicense", license);
            answer.addProperty("formValid", vehicle && license);
            answer.addProperty("result", vehicle && license ? 0 : 1);
            answers.add(answer);
            valid &= vehicle && license;
        }
        if (valid) {
            JsonObject kept = new JsonObject();
            kept.addProperty("referenceNo", ref);
            kept.addProperty("createdDate", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
            kept.addProperty("statusEn", "Under process");
            kept.addProperty("statusAr", "قيد الإجراء");
            kept.addProperty("statusCode", 6);
            kept.addProperty("areaEn", StubServer.str(place, "areaEn", ""));
            kept.addProperty("areaAr", StubServer.str(place, "areaAr", ""));
            kept.addProperty("latitude", Double.parseDouble(StubServer.str(place, "latitude", "0")));
            kept.addProperty("longitude", Double.parseDouble(StubServer.str(place, "longitude", "0")));
            kept.addProperty("noOfCars", vehicles.size());
            JsonArray kv = new JsonArray();
            record = 0;
            for (JsonElement e : vehicles) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.addProperty("recordId", ++record);
                v.addProperty("referenceNo", ref);
                v.addProperty("plateCodeDesc", plateCodeDesc(v));
                kv.add(v);
            }
            kept.add("accidentVehicles", kv);
            reportsOf(email).add(kept);
            locked.remove(ref);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", valid);
        reply.addProperty("referenceNo", ref);
        reply.add("vehicleInfoResponse", answers);
        return reply;
    }

    /** Keeps an uploaded picture (the multipart body as sent) under a new id. */
    private synchronized JsonObject upload(byte[] body) {
        String id = "ACC-IMG-" + (uploads.size() + 1);
        uploads.put(id, body);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        reply.addProperty("fileName", id + ".jpg");
        reply.addProperty("fileType", "image/jpeg");
        reply.addProperty("size", body.length);
        return reply;
    }

    /** The final reports received, as sent. */
    public synchronized List<JsonObject> received() {
        return new ArrayList<>(received);
    }

    /** The customer's list of reports, made (empty) on first use. */
    private synchronized JsonArray reportsOf(String email) {
        if (!reports.has(email)) {
            reports.add(email, new JsonArray());
        }
        return reports.getAsJsonArray(email);
    }
}
