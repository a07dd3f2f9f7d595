package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Part of the replacement server (stubs/server): RERA's rent calculator, under
 * MDubaiUrls.RERA_CALCULATOR_URL (BASE_URL + "rera/rental/"), from rera.json. POST
 * 2.0.0/{doresidential, docommercial, doindustrial, dostaffaccommodation,
 * docommercialshoppingmall}calculation with the unit (the ids its lookups give) and CurrentRent:
 * the unit's average rent from the rent index, how far the current rent is below it, and the
 * increase that the bands allow (none at or above the average), in the service's
 * {"&lt;Op&gt;Response": {"&lt;Op&gt;Result": ...}} envelope. A unit that the index lacks is a 404;
 * a missing or negative rent is a 400.
 */
final class ReraHandler extends StubHandler {

    static final String PATH = "/secure/rera/rental/2.0.0/";
    private static final Map<String, String> OPERATIONS = Map.of(
            "doresidentialcalculation", "DoResidentialCalculation",
            "docommercialcalculation", "DoCommercialCalculation",
            "doindustrialcalculation", "DoIndustrialCalculation",
            "dostaffaccommodationcalculation", "DoStaffAccommodationCalculation",
            "docommercialshoppingmallcalculation", "DoCommercialShoppingMallCalculation");

    private final JsonArray bands;
    private final JsonObject averages;

    ReraHandler(StubServer server) throws IOException {
        super(server);
        JsonObject data = server.data("rera.json").getAsJsonObject();
        bands = data.getAsJsonArray("increaseBands");
        averages = data.getAsJsonObject("averageRents");
    }

    @Override
    void serve(Call call) throws IOException {
        String operation = call.path.startsWith(PATH) ? call.path.substring(PATH.length()) : "";
        if (!OPERATIONS.containsKey(operation)) {
            call.error(404, "No rent calculator endpoint " + call.path);
            return;
        }
        if (!call.method.equals("POST")) {
            call.error(405, call.method + " not allowed");
            return;
        }
        JsonObject unit = call.json();
        if (!unit.has("CurrentRent") || unit.get("CurrentRent").getAsDouble() < 0) {
            call.error(400, "CurrentRent is required");
            return;
        }
        JsonObject index = find(averages.getAsJsonArray(operation), unit);
        if (index == null) {
            call.error(404, "No rent index for this unit");
            return;
        }
        BigDecimal current = unit.get("CurrentRent").getAsBigDecimal();
        BigDecimal average = index.get("AverageRent").getAsBigDecimal();
        BigDecimal below = BigDecimal.ZERO;
        BigDecimal increase = BigDecimal.ZERO;
        if (current.compareTo(average) < 0) {
            below = average.subtract(current).multiply(BigDecimal.valueOf(100)).divide(average, 2, RoundingMode.HALF_UP);
            for (JsonElement e : bands) {
                JsonObject band = e.getAsJsonObject();
                if (!band.has("maxBelowPercent") || below.compareTo(band.get("maxBelowPercent").getAsBigDecimal()) <= 0) {
                    increase = band.get("increasePercent").getAsBigDecimal();
                    break;
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("AverageRent", average);
        result.addProperty("PercentageBelowAverage", below);
        result.addProperty("AllowedIncreasePercentage", increase);
        result.addProperty("MaximumNewRent", current.multiply(BigDecimal.valueOf(100).add(increase)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
        String name = OPERATIONS.get(operation);
        JsonObject inner = new JsonObject();
        inner.add(name + "Result", result);
        JsonObject answer = new JsonObject();
        answer.add(name + "Response", inner);
        call.reply(200, answer);
    }

    /** The index entry whose every key but AverageRent equals the unit's. */
    private static JsonObject find(JsonArray entries, JsonObject unit) {
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            boolean same = true;
            for (String key : entry.keySet()) {
                if (!key.equals("AverageRent") && !entry.get(key).getAsString().equals(StubServer.str(unit, key, null))) same = false;
            }
            if (same) return entry;
        }
        return null;
    }
}
