package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the replacement server (stubs/server): Dubai Municipality's land map services, under
 * PATH (the journeys' DM map component's MapConfigManager.getBaseUrl()), from dm_lands.json.
 * <ul>
 * <li>GET PATH + "token": {"token": ..}, a new token, kept;</li>
 * <li>POST PATH + "lands" with {token, username, owner}: {"lands": [{plotNo, plotArea, area,
 * latitude, longitude}]}, the lands of that owner; a token not given here is a 401.</li>
 * </ul>
 */
final class DMLandsHandler extends StubHandler {

    static final String PATH = "/secure/dm/gis/5.0.0/";

    private final JsonArray lands;
    private final Set<String> tokens = new HashSet<>();
    private final AtomicInteger counter = new AtomicInteger();

    DMLandsHandler(StubServer server) throws IOException {
        super(server);
        lands = server.data("dm_lands.json")
                .getAsJsonObject().getAsJsonArray("lands");
    }

    @Override
    void serve(Call call) throws IOException {
        String endpoint = call.method + " " + call.path.substring(Math.min(PATH.length(), call.path.length()));
        if (endpoint.equals("GET token")) {
            JsonObject answer = new JsonObject();
            String token = "DM-" + counter.incrementAndGet();
            synchronized (tokens) {
                tokens.add(token);
            }
            answer.addProperty("token", token);
            call.reply(200, answer);
        } else if (endpoint.equals("POST lands")) {
            JsonObject request = call.json();
            synchronized (tokens) {
                if (!tokens.contains(StubServer.str(request, "token", ""))) {
                    call.error(401, "The map token is not valid");
                    return;
                }
            }
            String owner = StubServer.str(request, "owner", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : lands) {
                JsonObject land = e.getAsJsonObject().deepCopy();
                if (land.remove("owner").getAsString().equals(owner)) found.add(land);
            }
            JsonObject answer = new JsonObject();
            answer.add("lands", found);
            call.reply(200, answer);
        } else {
            call.error(404, "No DM map endpoint " + call.method + " " + call.path);
        }
    }
}
