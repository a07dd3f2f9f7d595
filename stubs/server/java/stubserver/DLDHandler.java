package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the replacement server (stubs/server): the DLD directories that the journeys' data
 * listings ask through DLDDataSource, from dld.json. GET /SDG-DLD-Directory/1.0.0/{brokers,
 * offices, developers, projects, communities, properties} with the data source's parameters: each
 * filter parameter that the list names (a value, or a JSON array of values as the data source
 * sends a multiple choice, e.g. areas=[3,5]) keeps the rows whose field holds one of the asked
 * values; sort=1 orders them by their Arabic name, else by the English one; page and size cut a
 * page. Answers {"data": rows}, each broker or office row with totalRowsCount, the number of rows
 * that matched. Offices are the brokers' offices, one per realEstateNumber.
 */
final class DLDHandler extends StubHandler {

    static final String PATH = "/SDG-DLD-Directory/1.0.0/";

    private final JsonObject lists;

    DLDHandler(StubServer server) throws IOException {
        super(server);
        lists = server.data("dld.json").getAsJsonObject();
    }

    @Override
    void serve(Call call) throws IOException {
        String name = call.path.substring(PATH.length());
        JsonObject list = lists.has(name) && lists.get(name).isJsonObject() ? lists.getAsJsonObject(name) : null;
        if (list == null) {
            call.error(404, "No DLD directory " + name);
            return;
        }
        if (!call.method.equals("GET")) {
            call.error(405, call.method + " not allowed");
            return;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : rows(list)) {
            if (matches(row.getAsJsonObject(), list.getAsJsonObject("filters"), call.params)) rows.add(row.getAsJsonObject().deepCopy());
        }
        boolean arabic = "1".equals(call.params.get("sort"));
        String sortField = list.get("sort").getAsString();
        rows.sort(Comparator.comparing(row -> text(row.get(sortField), arabic)));
        int total = rows.size();
        if (call.params.containsKey("page") && call.params.containsKey("size")) {
            int size = Integer.parseInt(call.params.get("size"));
            int from = Math.min(total, Integer.parseInt(call.params.get("page")) * size);
            rows = rows.subList(from, Math.min(total, from + size));
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            if (name.equals("brokers") || name.equals("offices")) row.addProperty("totalRowsCount", total);
            data.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        call.reply(200, answer);
    }

    /** The list's rows, or for a list made from another, one row per value of its key. */
    private JsonArray rows(JsonObject list) {
        if (!list.has("from")) return list.getAsJsonArray("rows");
        String key = list.get("key").getAsString();
        Map<String, JsonElement> byKey = new LinkedHashMap<>();
        for (JsonElement row : lists.getAsJsonObject(list.get("from").getAsString()).getAsJsonArray("rows")) {
            byKey.putIfAbsent(row.getAsJsonObject().get(key).getAsString(), row);
        }
        JsonArray rows = new JsonArray();
        byKey.values().forEach(rows::add);
        return rows;
    }

    private static boolean matches(JsonObject row, JsonObject filters, Map<String, String> params) {
        for (Map.Entry<String, JsonElement> filter : filters.entrySet()) {
            String asked = params.get(filter.getKey());
            if (asked == null || asked.isEmpty()) continue;
            Set<String> values = new HashSet<>();
            if (asked.startsWith("[")) {
                for (JsonElement value : JsonParser.parseString(asked).getAsJsonArray()) values.add(value.getAsString());
            } else {
                values.add(asked);
            }
            if (values.isEmpty()) continue;
            JsonElement field = field(row, filter.getValue().getAsString());
            boolean found = false;
            if (field != null && field.isJsonArray()) {
                for (JsonElement value : field.getAsJsonArray()) found |= values.contains(value.getAsString());
            } else if (field != null && !field.isJsonNull()) {
                found = values.contains(field.getAsString());
            }
            if (!found) return false;
        }
        return true;
    }

    /** The row's value at a dotted path, null when it has none. */
    private static JsonElement field(JsonObject row, String path) {
        JsonElement element = row;
        for (String part : path.split("\\.")) {
            if (element == null || !element.isJsonObject()) return null;
            element = element.getAsJsonObject().get(part);
        }
        return element;
    }

    /** A sort text: a name's Arabic or English form, or the value itself. */
    private static String text(JsonElement value, boolean arabic) {
        if (value == null || value.isJsonNull()) return "";
        if (value.isJsonObject()) {
            JsonElement name = value.getAsJsonObject().get(arabic ? "arabicName" : "englishName");
            return name == null ? "" : name.getAsString();
        }
        return value.getAsString();
    }
}
