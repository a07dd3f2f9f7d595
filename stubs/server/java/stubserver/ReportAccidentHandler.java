package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Part of the replacement server (stubs/server): Dubai Police's report an accident, under
 * MDubaiUrls.BASE_URL sdg/brinorio/paperless/5.0.0/api/entity/dp/reportaccident/, from
 * reportaccident.json (the reports of each customer, by e-mail address).
 * <ul>
 * <li>GET history: the signed-in customer's reports ({referenceNo, createdDate "dd/MM/yyyy",
 * statusEn, statusAr, statusCode, areaEn, areaAr, latitude, longitude, noOfCars,
 * accidentVehicles}); 401 without a signed-in customer.</li>
 * </ul>
 */
final class ReportAccidentHandler extends StubHandler {

    static final String PATH = "/secure/sdg/brinorio/paperless/5.0.0/api/entity/dp/reportaccident/";

    private final JsonObject reports;

    ReportAccidentHandler(StubServer server) throws IOException {
        super(server);
        String dir = System.getProperty("stubserver.data", "stubs/server/data");
        reports = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dir, "reportaccident.json")), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("reports");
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
            default:
                call.error(404, "No report an accident endpoint " + call.method + " " + call.path);
        }
    }

    /** The customer's list of reports, made (empty) on first use. */
    private synchronized JsonArray reportsOf(String email) {
        if (!reports.has(email)) {
            reports.add(email, new JsonArray());
        }
        return reports.getAsJsonArray(email);
    }
}
