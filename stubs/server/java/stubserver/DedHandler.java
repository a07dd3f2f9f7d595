package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Part of the replacement server (stubs/server): DED's trade licences under BASE_URL +
 * "ded/tradelicense/1.0.1/", from ded.json, in the service's shapes (TradeLicenseClient's filter
 * reads them). GET licensedetails?MYID=..: {"UserLicense": {"Licenses": {"License": [...]}}}, the
 * licences of that MyID user, or {"UserLicense": {"error": ..}} without one or with none; GET
 * inquiry?MYID=..&amp;licenseNumber=..: {"LicenseDetails": {"license": ...}}, that user's licence,
 * or a 404.
 */
final class DedHandler extends StubHandler {

    static final String PATH = "/secure/ded/tradelicense/1.0.1/";

    private final JsonArray licenses;

    DedHandler(StubServer server) throws IOException {
        super(server);
        licenses = server.data("ded.json")
                .getAsJsonObject().getAsJsonArray("licenses");
    }

    @Override
    void serve(Call call) throws IOException {
        String owner = call.params.getOrDefault("MYID", "");
        if (!call.method.equals("GET")) {
            call.error(405, call.method + " not allowed");
        } else if (call.path.equals(PATH + "licensedetails")) {
            JsonArray found = new JsonArray();
            for (JsonElement e : licenses) {
                if (owner.equals(StubServer.str(e.getAsJsonObject(), "owner", null))) found.add(copy(e));
            }
            JsonObject userLicense = new JsonObject();
            if (found.size() == 0) {
                userLicense.addProperty("error", owner.isEmpty() ? "Sign in with MyID to see your trade licences." : "No trade licence is registered to you.");
            } else {
                JsonObject list = new JsonObject();
                list.add("License", found.size() == 1 ? found.get(0) : found);
                userLicense.add("Licenses", list);
            }
            JsonObject answer = new JsonObject();
            answer.add("UserLicense", userLicense);
            call.reply(200, answer);
        } else if (call.path.equals(PATH + "inquiry")) {
            String number = call.params.getOrDefault("licenseNumber", "");
            for (JsonElement e : licenses) {
                JsonObject license = e.getAsJsonObject();
                if (owner.equals(StubServer.str(license, "owner", null)) && number.equals(StubServer.str(license, "licenseNumber", null))) {
                    JsonObject details = new JsonObject();
                    details.add("license", copy(license));
                    JsonObject answer = new JsonObject();
                    answer.add("LicenseDetails", details);
                    call.reply(200, answer);
                    return;
                }
            }
            call.error(404, "No trade licence " + number);
        } else {
            call.error(404, "No trade licence endpoint " + call.path);
        }
    }

    private static JsonObject copy(JsonElement license) {
        JsonObject copy = license.deepCopy().getAsJsonObject();
        copy.remove("owner");
        return copy;
    }
}
