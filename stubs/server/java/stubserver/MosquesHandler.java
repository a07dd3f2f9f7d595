package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the replacement server (stubs/server): the mosque locator, under MDubaiUrls.MOSQUE_URL
 * (BASE_URL + "iacad/mosquelocator/"), from mosques.json.
 * <ul>
 * <li>GET 5.0.0/mosques: {"mosqueLocations": [{id, nameEn, nameAr, areaEn, areaAr, latitude,
 * longitude}]}, every mosque, by English name;</li>
 * <li>GET 5.0.0/mosques?latitude=..&amp;longitude=..: the mosques within RADIUS_KM of that point,
 * nearest first, at most MAX_RESULTS. Only one of the two, a value that is not a number or out of
 * range is a 400.</li>
 * </ul>
 */
final class MosquesHandler extends StubHandler {

    static final String PATH = "/secure/iacad/mosquelocator/5.0.0/mosques";
    static final double RADIUS_KM = 10;
    static final int MAX_RESULTS = 20;

    private final JsonArray mosques;

    MosquesHandler(StubServer server) throws IOException {
        super(server);
        mosques = server.data("mosques.json")
                .getAsJsonObject().getAsJsonArray("mosques");
    }

    @Override
    void serve(Call call) throws IOException {
        if (!call.path.equals(PATH)) {
            call.error(404, "No mosque locator endpoint " + call.path);
            return;
        }
        if (!call.method.equals("GET")) {
            call.error(405, call.method + " not allowed");
            return;
        }
        String lat = call.params.get("latitude");
        String lng = call.params.get("longitude");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : mosques) {
            found.add(e.getAsJsonObject());
        }
        if (lat == null && lng == null) {
            found.sort(Comparator.comparing(m -> StubServer.str(m, "nameEn", "")));
        } else {
            if (lat == null || lng == null) {
                call.error(400, "latitude and longitude go together");
                return;
            }
            double latitude = coordinate(lat, 90);
            double longitude = coordinate(lng, 180);
            found.removeIf(m -> distance(latitude, longitude, m) > RADIUS_KM);
            found.sort(Comparator.comparingDouble(m -> distance(latitude, longitude, m)));
            if (found.size() > MAX_RESULTS) {
                found = found.subList(0, MAX_RESULTS);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : found) {
            list.add(m.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add("mosqueLocations", list);
        call.reply(200, answer);
    }

    private static double coordinate(String value, double limit) {
        double d = Double.parseDouble(value);
        if (Double.isNaN(d) || Math.abs(d) > limit) throw new IllegalArgumentException("Coordinate out of range: " + value);
        return d;
    }

    /** Great-circle distance in kilometres from the point to the mosque. */
    static double distance(double latitude, double longitude, JsonObject mosque) {
        double lat2 = mosque.get("latitude").getAsDouble();
        double lng2 = mosque.get("longitude").getAsDouble();
        double dLat = Math.toRadians(lat2 - latitude);
        double dLng = Math.toRadians(lng2 - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
