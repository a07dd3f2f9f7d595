package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the replacement server (stubs/server): the nearby places service of the nearby maps
 * (NearbyPlacesLogicLayer), from nearby_places.json. GET 5.0.0/places?latitude=..&amp;longitude=..
 * with the "serviceId" header answers {"places": [{name, address, latitude, longitude}]}: that
 * service's places, nearest first; none for a service that has none.
 */
final class NearbyPlacesHandler extends StubHandler {

    static final String PATH = "/secure/sdg/nearby/5.0.0/places";

    private final JsonObject places;

    NearbyPlacesHandler(StubServer server) throws IOException {
        super(server);
        places = server.data("nearby_places.json").getAsJsonObject().getAsJsonObject("services");
    }

    @Override
    void serve(Call call) throws IOException {
        if (!call.method.equals("GET")) {
            call.error(405, call.method + " not allowed");
            return;
        }
        double latitude = Double.parseDouble(call.params.get("latitude"));
        double longitude = Double.parseDouble(call.params.get("longitude"));
        String service = call.exchange.getRequestHeaders().getFirst("serviceId");
        List<JsonObject> found = new ArrayList<>();
        if (service != null && places.has(service)) {
            for (JsonElement e : places.getAsJsonArray(service)) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparingDouble(p -> MosquesHandler.distance(latitude, longitude, p)));
        JsonArray list = new JsonArray();
        for (JsonObject p : found) {
            list.add(p.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add("places", list);
        call.reply(200, answer);
    }
}
