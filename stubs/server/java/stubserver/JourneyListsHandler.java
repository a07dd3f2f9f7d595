package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Part of the replacement server (stubs/server): the data lists that the journeys' listings ask
 * (a listing's dataUrl, read by the app's DataSource), from journey_lists.json (its rows by list
 * name). POST (or GET) .../api/journey/list/{name} with the listing's params, filters and search
 * text (under the names it filters by): the rows of that list whose field of each such name holds
 * the value given, or has it as one of its items where the field is a list (ignoring case; names
 * that no row has are not filters), a page of them when page and size are given, as {data: [...]};
 * an unknown list is a 404. A list that another handler computes from its own state (added with
 * {@link #add}) is that handler's answer to what is asked.
 */
final class JourneyListsHandler extends StubHandler {

    static final String PATH = "/secure/sdg/paperless/5.0.0/api/journey/list/";

    private final JsonObject lists;
    private final Map<String, Function<JsonObject, JsonArray>> computed = new HashMap<>();

    JourneyListsHandler(StubServer server) throws IOException {
        super(server);
        lists = server.data("journey_lists.json")
                .getAsJsonObject();
    }

    /** Adds a list whose rows the given handler computes from what is asked. */
    void add(String name, Function<JsonObject, JsonArray> rows) {
        computed.put(name, rows);
    }

    @Override
    void serve(Call call) throws IOException {
        String name = call.path.substring(PATH.length());
        JsonObject asked = call.method.equals("POST") ? call.json() : new JsonObject();
        for (Map.Entry<String, String> param : call.params.entrySet()) {
            asked.addProperty(param.getKey(), param.getValue());
        }
        JsonArray rows = rows(name, asked);
        if (rows == null) {
            call.error(404, "No list " + name);
            return;
        }
        if (asked.has("page") && asked.has("size")) {
            int size = asked.get("size").getAsInt();
            int from = asked.get("page").getAsInt() * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + size, rows.size()); i++) page.add(rows.get(i));
            rows = page;
        }
        JsonObject answer = new JsonObject();
        answer.add("data", rows);
        call.reply(200, answer);
    }

    /** The rows of the named list that match what is asked, or null for an unknown list. */
    JsonArray rows(String name, JsonObject asked) {
        if (computed.containsKey(name)) {
            return computed.get(name).apply(asked);
        }
        if (!lists.has(name)) {
            return null;
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : lists.getAsJsonArray(name)) {
            JsonObject row = e.getAsJsonObject();
            boolean matches = true;
            for (Map.Entry<String, JsonElement> filter : asked.entrySet()) {
                if (!row.has(filter.getKey()) || !filter.getValue().isJsonPrimitive()) continue;
                String wanted = filter.getValue().getAsString().toLowerCase(Locale.ROOT);
                JsonElement field = row.get(filter.getKey());
                if (field.isJsonArray()) {
                    boolean item = false;
                    for (JsonElement one : field.getAsJsonArray()) item |= one.isJsonPrimitive() && one.getAsString().equalsIgnoreCase(wanted);
                    if (!item) matches = false;
                    continue;
                }
                String value = field.isJsonPrimitive() ? field.getAsString() : field.toString();
                if (!value.toLowerCase(Locale.ROOT).contains(wanted)) matches = false;
            }
            if (matches) rows.add(row.deepCopy());
        }
        return rows;
    }
}
