package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the replacement server (stubs/server): the DHA registry of health professionals
 * (Sheryan) under STG_BASE_URL + "secure/dha/sheryanlookups/", from doctors.json. All GET, 1.0.0/:
 * <ul>
 * <li>GetFacilitySpecialty, GetCountry: the lookups [{id, enName, arName}];</li>
 * <li>GetProfessionals?professionalNameEnglish=..&amp;specialtyId=..&amp;gender=..&amp;
 * nationalityId=..&amp;facilityId=..&amp;pageIndex=..&amp;pageRows=..: the professionals whose
 * English or Arabic name holds the name (any case) and who match each id given ("0" or BOTH: any),
 * by English name, one page (from 1);</li>
 * <li>GetFacilities?nameEnglish=..&amp;specialtyId=..: the facilities likewise;</li>
 * <li>GetProfessionalTitle / Education / Experience / PartTimeFacilities?ProfessionalId=..: that
 * professional's list; GetProfessionalPhotoString: {"image": null} (no photos are held).</li>
 * </ul>
 */
final class DoctorsHandler extends StubHandler {

    static final String PATH = "/secure/dha/sheryanlookups/1.0.0/";
    private static final Map<String, String> DETAILS = Map.of("GetProfessionalTitle", "titles",
            "GetProfessionalEducation", "education", "GetProfessionalExperience", "experience",
            "GetProfessionalPartTimeFacilities", "partTime");

    private final JsonObject data;

    DoctorsHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("doctors.json").getAsJsonObject();
    }

    @Override
    void serve(Call call) throws IOException {
        String method = call.path.startsWith(PATH) ? call.path.substring(PATH.length()) : "";
        if (!call.method.equals("GET")) {
            call.error(405, call.method + " not allowed");
        } else if (method.equals("GetFacilitySpecialty")) {
            call.reply(200, data.get("specialities").deepCopy());
        } else if (method.equals("GetCountry")) {
            call.reply(200, data.get("countries").deepCopy());
        } else if (method.equals("GetProfessionals")) {
            call.reply(200, search(call, data.getAsJsonArray("professionals"), "professionalNameEnglish", "professionalNameArabic"));
        } else if (method.equals("GetFacilities")) {
            call.reply(200, search(call, data.getAsJsonArray("facilities"), "nameEnglish", "nameArabic"));
        } else if (DETAILS.containsKey(method)) {
            JsonObject professional = professional(call.params.get("ProfessionalId"));
            call.reply(200, professional == null ? new JsonArray() : professional.get(DETAILS.get(method)).deepCopy());
        } else if (method.equals("GetProfessionalPhotoString")) {
            JsonObject photo = new JsonObject();
            photo.add("image", null);
            call.reply(200, photo);
        } else {
            call.error(404, "No DHA endpoint " + call.path);
        }
    }

    private JsonArray search(Call call, JsonArray rows, String nameParam, String arabicParam) {
        boolean facilities = nameParam.equals("nameEnglish");
        String name = call.params.getOrDefault(nameParam, call.params.getOrDefault(arabicParam, "")).toLowerCase(Locale.ENGLISH);
        String speciality = call.params.getOrDefault("specialtyId", "0");
        int page = Integer.parseInt(call.params.getOrDefault("pageIndex", "1"));
        int size = Integer.parseInt(call.params.getOrDefault("pageRows", "25"));
        JsonArray found = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            String en = StubServer.str(row, facilities ? "facilityNameEnglish" : "professionalNameEnglish", "");
            String ar = StubServer.str(row, facilities ? "facilityNameArabic" : "professionalNameArabic", "");
            boolean matches = en.toLowerCase(Locale.ENGLISH).contains(name) || ar.contains(name);
            if (facilities) {
                matches &= speciality.equals("0") || row.getAsJsonArray("specialtyIds").contains(new JsonPrimitive(speciality));
            } else {
                matches &= any(call, "specialtyId", row, "specialtyId") && any(call, "gender", row, "gender")
                        && any(call, "nationalityId", row, "nationalityId") && any(call, "facilityId", row, "facilityId");
            }
            if (matches) {
                JsonObject copy = row.deepCopy();
                for (String key : new String[]{"titles", "education", "experience", "partTime", "specialtyIds"}) copy.remove(key);
                found.add(copy);
            }
        }
        JsonArray pageRows = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < found.size() && i < page * size; i++) pageRows.add(found.get(i));
        return pageRows;
    }

    /** True when the request leaves the parameter open ("0", BOTH or absent) or names the row's value. */
    private static boolean any(Call call, String param, JsonObject row, String key) {
        String wanted = call.params.getOrDefault(param, "0");
        return wanted.equals("0") || wanted.equals("BOTH") || wanted.equals(StubServer.str(row, key, null));
    }

    private JsonObject professional(String id) {
        for (JsonElement e : data.getAsJsonArray("professionals")) {
            if (StubServer.str(e.getAsJsonObject(), "professionalId", "").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
