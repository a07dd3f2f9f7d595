package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the replacement server (stubs/server): the land department's published transactions,
 * under MDubaiUrls.PROPERTY_TRANSACTIONS_URL (BASE_URL + "rera/transactions/") and the API version,
 * from property_transactions.json (each transaction dated its daysAgo before the server's start day).
 * <ul>
 * <li>GET procedures: {"procedures": [{procedureID, nameEN, nameAR}]}.</li>
 * <li>GET daily?procedureId=..&amp;date=yyyy-MM-dd: {"transactions": [{transactionNumber,
 * propertyType, areaNameEN, areaNameAR, propertyArea (m²), amount}]} of that procedure and day; a
 * day after the start day is not published yet and answers {} (no list).</li>
 * <li>GET monthly?procedureId=..&amp;month=1..12&amp;year=..: {year, month, transactions: [{propertyType,
 * areaNameEN, areaNameAR, count, amount}] by type and area, totalLandCount, totalBuildingCount,
 * totalUnitCount, totalLandAmount, totalBuildingAmount, totalUnitAmount}.</li>
 * </ul>
 * An unknown procedure answers 404; a bad date, month or year 400.
 */
final class PropertyTransactionsHandler extends StubHandler {

    static final String BASE = "/secure/rera/transactions/5.0.0/";

    private final JsonObject data;
    private final LocalDate startDay = LocalDate.now();

    PropertyTransactionsHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("property_transactions.json").getAsJsonObject();
    }

    @Override
    void serve(Call call) throws IOException {
        String endpoint = call.path.startsWith(BASE) ? call.path.substring(BASE.length()) : "";
        if (!call.method.equals("GET")) {
            call.error(405, call.method + " not allowed");
        } else if (endpoint.equals("procedures")) {
            JsonObject answer = new JsonObject();
            answer.add("procedures", data.getAsJsonArray("procedures"));
            call.reply(200, answer);
        } else if (endpoint.equals("daily") || endpoint.equals("monthly")) {
            String procedure = call.params.getOrDefault("procedureId", "");
            if (!knownProcedure(procedure)) {
                call.error(404, "Unknown procedure " + procedure);
            } else if (endpoint.equals("daily")) {
                daily(call, procedure);
            } else {
                monthly(call, procedure);
            }
        } else {
            call.error(404, "No property transactions endpoint " + call.path);
        }
    }

    private boolean knownProcedure(String id) {
        for (JsonElement e : data.getAsJsonArray("procedures")) {
            if (StubServer.str(e.getAsJsonObject(), "procedureID", "").equals(id)) return true;
        }
        return false;
    }

    private LocalDate dateOf(JsonObject transaction) {
        return startDay.minusDays(transaction.get("daysAgo").getAsLong());
    }

    private JsonObject area(JsonObject transaction) {
        return data.getAsJsonObject("areas").getAsJsonObject(StubServer.str(transaction, "area", ""));
    }

    private void daily(Call call, String procedure) throws IOException {
        LocalDate day;
        try {
            day = LocalDate.parse(call.params.getOrDefault("date", ""));
        } catch (DateTimeParseException e) {
            call.error(400, "The date must be yyyy-MM-dd");
            return;
        }
        JsonObject answer = new JsonObject();
        if (!day.isAfter(startDay)) {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("transactions")) {
                JsonObject t = e.getAsJsonObject();
                if (!StubServer.str(t, "procedureID", "").equals(procedure) || !dateOf(t).equals(day)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("transactionNumber", StubServer.str(t, "number", ""));
                row.addProperty("propertyType", StubServer.str(t, "propertyType", ""));
                row.addProperty("areaNameEN", StubServer.str(area(t), "en", ""));
                row.addProperty("areaNameAR", StubServer.str(area(t), "ar", ""));
                row.add("propertyArea", t.get("sizeSqm"));
                row.add("amount", t.get("amount"));
                list.add(row);
            }
            answer.add("transactions", list);
        }
        call.reply(200, answer);
    }

    private void monthly(Call call, String procedure) throws IOException {
        int month;
        int year;
        try {
            month = Integer.parseInt(call.params.getOrDefault("month", ""));
            year = Integer.parseInt(call.params.getOrDefault("year", ""));
        } catch (NumberFormatException e) {
            call.error(400, "The month and year must be numbers");
            return;
        }
        if (month < 1 || month > 12 || year < 1900) {
            call.error(400, "No month " + month + " of " + year);
            return;
        }
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Map<String, double[]> totals = new LinkedHashMap<>();
        for (String type : new String[]{"Land", "Building", "Unit"}) totals.put(type, new double[2]);
        for (JsonElement e : data.getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject();
            LocalDate date = dateOf(t);
            if (!StubServer.str(t, "procedureID", "").equals(procedure) || date.getYear() != year || date.getMonthValue() != month) continue;
            String type = StubServer.str(t, "propertyType", "");
            double amount = t.get("amount").getAsDouble();
            JsonObject group = groups.get(type + "/" + StubServer.str(t, "area", ""));
            if (group == null) {
                group = new JsonObject();
                group.addProperty("propertyType", type);
                group.addProperty("areaNameEN", StubServer.str(area(t), "en", ""));
                group.addProperty("areaNameAR", StubServer.str(area(t), "ar", ""));
                group.addProperty("count", 0);
                group.addProperty("amount", 0.0);
                groups.put(type + "/" + StubServer.str(t, "area", ""), group);
            }
            group.addProperty("count", group.get("count").getAsInt() + 1);
            group.addProperty("amount", group.get("amount").getAsDouble() + amount);
            double[] total = totals.get(type);
            if (total != null) {
                total[0]++;
                total[1] += amount;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("year", year);
        answer.addProperty("month", month);
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        answer.add("transactions", list);
        for (Map.Entry<String, double[]> total : totals.entrySet()) {
            answer.addProperty("total" + total.getKey() + "Count", total.getValue()[0]);
            answer.addProperty("total" + total.getKey() + "Amount", total.getValue()[1]);
        }
        call.reply(200, answer);
    }
}
