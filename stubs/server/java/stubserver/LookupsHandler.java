package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Part of the replacement server (stubs/server): lookups and the app's config lookups, under
 * MDubaiUrls.CONFIG_LOOKUPS_URL / DSG_LOOKUPS (BASE_URL + "dsg/lookups/") + "5.0.0/", from
 * lookups.json.
 * <ul>
 * <li>GET lookups/{key}[?parentLookupId=n]: the items of the lookup (e.g. cities, areas of a city,
 * Lookup_NolAmounts), or 404 for an unknown key.</li>
 * <li>GET config?lookupName=..&amp;lookupType=..[&amp;platform=..]: a ConfigModel {lookupName,
 * lookupType, version, platform, data (the config as a JSON string), timeStamp}. A stored name
 * also serves every longer name that starts with it (BRINORIO_ANDROID serves
 * BRINORIO_ANDROID_12.4); platform "All" serves every platform.</li>
 * </ul>
 */
final class LookupsHandler extends StubHandler {

    private static final String BASE = "/secure/dsg/lookups/5.0.0/";

    LookupsHandler(StubServer server) {
        super(server);
    }

    @Override
    void serve(Call call) throws IOException {
        String route = call.path.startsWith(BASE) ? call.path.substring(BASE.length()) : "";
        if (route.startsWith("lookups/")) {
            JsonElement items = server.lookups.getAsJsonObject("lookups").get(route.substring(8));
            if (items == null) {
                call.error(404, "No lookup " + route.substring(8));
                return;
            }
            String parent = call.params.get("parentLookupId");
            JsonArray answer = new JsonArray();
            for (JsonElement item : items.getAsJsonArray()) {
                if (parent == null || parent.equals(StubServer.str(item.getAsJsonObject(), "parentLookupId", null))) answer.add(item);
            }
            call.reply(200, answer);
        } else if (route.equals("config")) {
            JsonObject config = config(call.params.getOrDefault("lookupName", ""), call.params.getOrDefault("lookupType", ""),
                    call.params.getOrDefault("platform", "All"));
            if (config == null) {
                call.error(404, "No config " + call.params.get("lookupName"));
                return;
            }
            JsonObject answer = config.deepCopy();
            answer.addProperty("lookupName", call.params.get("lookupName"));
            answer.addProperty("data", config.get("data").toString());
            call.reply(200, answer);
        } else {
            call.error(404, "No lookups endpoint " + call.path);
        }
    }

    private JsonObject config(String name, String type, String platform) {
        JsonObject best = null;
        for (JsonElement e : server.lookups.getAsJsonArray("configs")) {
            JsonObject c = e.getAsJsonObject();
            String stored = StubServer.str(c, "lookupName", "");
            String storedPlatform = StubServer.str(c, "platform", "All");
            if (name.startsWith(stored) && type.equals(StubServer.str(c, "lookupType", ""))
                    && (storedPlatform.equals("All") || storedPlatform.equalsIgnoreCase(platform))
                    && (best == null || stored.length() > StubServer.str(best, "lookupName", "").length())) {
                best = c;
            }
        }
        return best;
    }
}
