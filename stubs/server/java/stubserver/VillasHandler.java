package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Part of the replacement server (stubs/server): MRHE's villa services under BASE_URL +
 * "mrhe/1.0.0/", from villas.json. GET villasearch?noOfBedrooms=..&amp;villaStyle=..&amp;
 * villaType=..&amp;area=..: the villas matching every criterion given (none: all of them); GET
 * villadetails?plotNumber=..: that villa, or a 404.
 */
final class VillasHandler extends StubHandler {

    static final String PATH = "/secure/mrhe/1.0.0/";
    private static final String[][] CRITERIA = {{"noOfBedrooms", "noOfBedrooms"}, {"villaStyle", "villaStyleTitle"},
            {"villaType", "villaType"}, {"area", "area"}};

    private final JsonArray villas;

    VillasHandler(StubServer server) throws IOException {
        super(server);
        villas = server.data("villas.json")
                .getAsJsonObject().getAsJsonArray("villas");
    }

    @Override
    void serve(Call call) throws IOException {
        if (!call.method.equals("GET")) {
            call.error(405, call.method + " not allowed");
        } else if (call.path.equals(PATH + "villasearch")) {
            JsonArray found = new JsonArray();
            for (JsonElement e : villas) {
                boolean matches = true;
                for (String[] criterion : CRITERIA) {
                    String wanted = call.params.get(criterion[0]);
                    if (wanted != null && !wanted.equalsIgnoreCase(StubServer.str(e.getAsJsonObject(), criterion[1], null))) matches = false;
                }
                if (matches) found.add(e.deepCopy());
            }
            call.reply(200, found);
        } else if (call.path.equals(PATH + "villadetails")) {
            for (JsonElement e : villas) {
                if (StubServer.str(e.getAsJsonObject(), "plotNumber", "").equals(call.params.get("plotNumber"))) {
                    call.reply(200, e.deepCopy());
                    return;
                }
            }
            call.error(404, "No villa " + call.params.get("plotNumber"));
        } else {
            call.error(404, "No villa endpoint " + call.path);
        }
    }
}
