/*
 * Answers the gateway's map calls from the fixed places, localities and road network in maps.json,
 * in the JSON shape of the Google Maps web services but with fewer fields and simpler matching
 * than Google uses.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * Part of the replacement server (stubs/server): the gateway's map services, under
 * MDubaiUrls.GOOGLE_MAP_REST (STG_BASE_URL + "secure/google/maps/") + "1.0.0/api/", answering in
 * the maps services' JSON from maps.json (places, localities, a road network).
 * <ul>
 * <li>GET place/autocomplete/json?input=..&amp;location=lat,lng: the places whose name or area
 * holds the input, nearest to location first, at most MAX_PREDICTIONS.</li>
 * <li>GET place/textsearch/json?query=..: the places whose name or area holds the query, spaces
 * ignored on both sides (the app drops a search's spaces), with their details.</li>
 * <li>GET place/details/json?place_id=..: a place or a locality ("locality:NAME"); NOT_FOUND
 * else.</li>
 * <li>GET geocode/json?latlng=lat,lng: the places within ROOFTOP_METRES (ROOFTOP, nearest
 * first), then the locality that holds the point (APPROXIMATE); ZERO_RESULTS outside them.</li>
 * <li>GET directions/json?origin=lat,lng&amp;destination=lat,lng&amp;mode=driving|transit|walking:
 * the shortest way along the road network between the nodes nearest to the two points (one leg,
 * its distance and the duration at the mode's speed, the line as an encoded polyline);
 * ZERO_RESULTS when the network does not join them.</li>
 * <li>Dubai Municipality's Makani service, under MAKANI (MDubaiUrls.MAKANAI_NO + "5.0.0/makani/"):
 * GET {number}: {places: [{placeId, name, address, city, latitude, longitude}]}, the place of
 * that Makani number, or none.</li>
 * </ul>
 */
final class MapsHandler extends StubHandler {

    static final String PATH = "/secure/google/maps/1.0.0/api/";
    static final String MAKANI = "/secure/dm/makani/5.0.0/makani/";
    static final int MAX_PREDICTIONS = 5;
    static final double ROOFTOP_METRES = 150;

    private final JsonObject data;
    private final Map<String, double[]> nodes = new HashMap<>();
    private final Map<String, List<String>> links = new HashMap<>();

    MapsHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("maps.json").getAsJsonObject();
        for (Map.Entry<String, JsonElement> node : data.getAsJsonObject("nodes").entrySet()) {
            JsonArray at = node.getValue().getAsJsonArray();
            nodes.put(node.getKey(), new double[]{at.get(0).getAsDouble(), at.get(1).getAsDouble()});
            links.put(node.getKey(), new ArrayList<>());
        }
        for (JsonElement e : data.getAsJsonArray("links")) {
            String a = e.getAsJsonArray().get(0).getAsString();
            String b = e.getAsJsonArray().get(1).getAsString();
            links.get(a).add(b);
            links.get(b).add(a);
        }
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.method.equals("GET") && call.path.startsWith(MAKANI)) {
            makani(call, call.path.substring(MAKANI.length()));
            return;
        }
        String route = call.method + " " + (call.path.startsWith(PATH) ? call.path.substring(PATH.length()) : call.path);
        switch (route) {
            case "GET place/textsearch/json":
                textSearch(call);
                break;
            case "GET place/autocomplete/json":
                autocomplete(call);
                break;
            case "GET place/details/json":
                details(call);
                break;
            case "GET geocode/json":
                geocode(call);
                break;
            case "GET directions/json":
                directions(call);
                break;
            default:
                call.error(404, "No maps endpoint " + route);
        }
    }

    /**
     * Each prediction carries only place_id and description, unlike Google's Place Autocomplete,
     * which also sends fields such as structured_formatting, terms, types and matched_substrings.
     * Matching here is a plain case-insensitive substring test on the name and area.
     */
    private void autocomplete(Call call) throws IOException {
        String input = required(call, "input").toLowerCase(Locale.ROOT);
        double[] near = point(call.params.getOrDefault("location", "25.2048,55.2708"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if ((p.get("name").getAsString() + " " + p.get("area").getAsString()).toLowerCase(Locale.ROOT).contains(input)) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingDouble(p -> metres(near, at(p))));
        JsonArray predictions = new JsonArray();
        for (JsonObject p : found.subList(0, Math.min(MAX_PREDICTIONS, found.size()))) {
            JsonObject prediction = new JsonObject();
            prediction.addProperty("place_id", p.get("id").getAsString());
            prediction.addProperty("description", p.get("name").getAsString() + ", " + p.get("area").getAsString());
            predictions.add(prediction);
        }
        JsonObject answer = status(predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
        answer.add("predictions", predictions);
        call.reply(200, answer);
    }

    /**
     * Every place whose name and area, with all whitespace removed, hold the whitespace-free query
     * comes back in file order in one response, unlike Google's Text Search, which ranks its
     * results and pages them with next_page_token.
     */
    private void textSearch(Call call) throws IOException {
        String query = required(call, "query").toLowerCase(Locale.ROOT).replaceAll("\\s+", "");
        JsonArray results = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if ((p.get("name").getAsString() + " " + p.get("area").getAsString()).toLowerCase(Locale.ROOT).replaceAll("\\s+", "").contains(query)) {
                results.add(place(p, "ROOFTOP"));
            }
        }
        JsonObject answer = status(results.size() > 0 ? "OK" : "ZERO_RESULTS");
        answer.add("results", results);
        call.reply(200, answer);
    }

    private void makani(Call call, String number) throws IOException {
        JsonArray places = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("makani").getAsString().equals(number)) {
                JsonObject place = new JsonObject();
                place.addProperty("placeId", p.get("id").getAsString());
                place.addProperty("name", p.get("name").getAsString());
                place.addProperty("address", p.get("area").getAsString() + ", " + p.get("city").getAsString());
                place.addProperty("city", p.get("city").getAsString());
                place.addProperty("latitude", p.get("lat").getAsDouble());
                place.addProperty("longitude", p.get("lng").getAsDouble());
                places.add(place);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("places", places);
        call.reply(200, answer);
    }

    private void details(Call call) throws IOException {
        String id = required(call, "place_id");
        JsonObject result = null;
        for (JsonElement e : data.getAsJsonArray("places")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                result = place(e.getAsJsonObject(), "ROOFTOP");
            }
        }
        for (JsonElement e : data.getAsJsonArray("localities")) {
            if (("locality:" + e.getAsJsonObject().get("name").getAsString()).equals(id)) {
                result = locality(e.getAsJsonObject());
            }
        }
        JsonObject answer = status(result != null ? "OK" : "NOT_FOUND");
        if (result != null) {
            answer.add("result", result);
        }
        call.reply(200, answer);
    }

    /**
     * Only places within ROOFTOP_METRES and localities whose box holds the point are found, the
     * box's lower bounds inclusive and upper bounds exclusive. Google's reverse geocoding instead
     * answers most land points with addresses down to country level.
     */
    private void geocode(Call call) throws IOException {
        double[] point = point(required(call, "latlng"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("places")) {
            if (metres(point, at(e.getAsJsonObject())) <= ROOFTOP_METRES) {
                near.add(e.getAsJsonObject());
            }
        }
        near.sort(Comparator.comparingDouble(p -> metres(point, at(p))));
        JsonArray results = new JsonArray();
        for (JsonObject p : near) {
            results.add(place(p, "ROOFTOP"));
        }
        for (JsonElement e : data.getAsJsonArray("localities")) {
            JsonObject l = e.getAsJsonObject();
            if (point[0] >= l.get("minLat").getAsDouble() && point[0] < l.get("maxLat").getAsDouble()
                    && point[1] >= l.get("minLng").getAsDouble() && point[1] < l.get("maxLng").getAsDouble()) {
                results.add(locality(l));
            }
        }
        JsonObject answer = status(results.size() > 0 ? "OK" : "ZERO_RESULTS");
        answer.add("results", results);
        call.reply(200, answer);
    }

    /**
     * Unlike Google's Directions API, the single route has one leg with only distance and
     * duration, and no steps, bounds or addresses. The duration ignores traffic and timetables:
     * metres over the mode's kmPerHour, for example 3000 m at 60 km/h gives 3000 / 1000 / 60 *
     * 3600 = 180 seconds, shown as "3.0 km" and "3 mins".
     */
    private void directions(Call call) throws IOException {
        double[] origin = point(required(call, "origin"));
        double[] destination = point(required(call, "destination"));
        String mode = call.params.getOrDefault("mode", "driving");
        JsonObject speeds = data.getAsJsonObject("kmPerHour");
        if (!speeds.has(mode)) {
            call.error(400, "Unknown mode " + mode);
            return;
        }
        List<double[]> line = path(nearestNode(origin), nearestNode(destination));
        JsonArray routes = new JsonArray();
        if (line != null) {
            line.add(0, origin);
            line.add(destination);
            double metres = 0;
            for (int i = 1; i < line.size(); i++) {
                metres += metres(line.get(i - 1), line.get(i));
            }
            long seconds = Math.round(metres / 1000 / speeds.get(mode).getAsDouble() * 3600);
            JsonObject leg = new JsonObject();
            leg.add("distance", textValue(String.format(Locale.ROOT, "%.1f km", metres / 1000), Math.round(metres)));
            // The text is always "mins", so one minute reads "1 mins", where Google writes "1
            // min".
            leg.add("duration", textValue(Math.max(1, Math.round(seconds / 60.0)) + " mins", seconds));
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encode(line));
            JsonObject r = new JsonObject();
            r.add("legs", legs);
            r.add("overview_polyline", polyline);
            routes.add(r);
        }
        JsonObject answer = status(routes.size() > 0 ? "OK" : "ZERO_RESULTS");
        answer.add("routes", routes);
        call.reply(200, answer);
    }

    /**
     * The points of the shortest way from one node to the other (Dijkstra), or null.
     */
    private List<double[]> path(String from, String to) {
        Map<String, Double> distance = new HashMap<>();
        Map<String, String> previous = new HashMap<>();
        PriorityQueue<String> queue = new PriorityQueue<>(Comparator.comparingDouble(distance::get));
        distance.put(from, 0.0);
        queue.add(from);
        while (!queue.isEmpty()) {
            String node = queue.poll();
            if (node.equals(to)) {
                break;
            }
            for (String next : links.get(node)) {
                double d = distance.get(node) + metres(nodes.get(node), nodes.get(next));
                if (d < distance.getOrDefault(next, Double.MAX_VALUE)) {
                    queue.remove(next);
                    distance.put(next, d);
                    previous.put(next, node);
                    queue.add(next);
                }
            }
        }
        if (!distance.containsKey(to)) {
            return null;
        }
        LinkedList<double[]> points = new LinkedList<>();
        for (String node = to; node != null; node = previous.get(node)) {
            points.addFirst(nodes.get(node));
        }
        return new ArrayList<>(points);
    }

    private String nearestNode(double[] point) {
        return Collections.min(nodes.keySet(), Comparator.comparingDouble(n -> metres(point, nodes.get(n))));
    }

    /**
     * Each address component carries a single type, where Google lists several per component (for
     * example "sublocality" with "political"). The geometry also has no viewport.
     */
    private static JsonObject place(JsonObject p, String locationType) {
        JsonObject result = new JsonObject();
        result.addProperty("place_id", p.get("id").getAsString());
        result.addProperty("name", p.get("name").getAsString());
        result.addProperty("formatted_address", p.get("streetNumber").getAsString() + " " + p.get("route").getAsString() + ", "
                + p.get("area").getAsString() + ", " + p.get("city").getAsString());
        JsonArray components = new JsonArray();
        components.add(component(p.get("streetNumber").getAsString(), "street_number"));
        components.add(component(p.get("route").getAsString(), "route"));
        components.add(component(p.get("area").getAsString(), "sublocality"));
        components.add(component(p.get("city").getAsString(), "locality"));
        result.add("address_components", components);
        result.add("geometry", geometry(at(p), locationType));
        return result;
    }

    private static JsonObject locality(JsonObject l) {
        String name = l.get("name").getAsString();
        JsonObject result = new JsonObject();
        result.addProperty("place_id", "locality:" + name);
        result.addProperty("name", name);
        result.addProperty("formatted_address", name);
        JsonArray components = new JsonArray();
        components.add(component(name, "locality"));
        result.add("address_components", components);
        double[] centre = {(l.get("minLat").getAsDouble() + l.get("maxLat").getAsDouble()) / 2,
                (l.get("minLng").getAsDouble() + l.get("maxLng").getAsDouble()) / 2};
        result.add("geometry", geometry(centre, "APPROXIMATE"));
        return result;
    }

    private static JsonObject component(String name, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("long_name", name);
        JsonArray types = new JsonArray();
        types.add(type);
        c.add("types", types);
        return c;
    }

    private static JsonObject geometry(double[] at, String locationType) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", at[0]);
        location.addProperty("lng", at[1]);
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        geometry.addProperty("location_type", locationType);
        return geometry;
    }

    private static JsonObject textValue(String text, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    /**
     * A missing or empty parameter throws here, whereas Google's web services answer with status
     * INVALID_REQUEST.
     */
    private static String required(Call call, String name) {
        String value = call.params.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(name + " is required");
        }
        return value;
    }

    private static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static double[] at(JsonObject p) {
        return new double[]{p.get("lat").getAsDouble(), p.get("lng").getAsDouble()};
    }

    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /**
     * The encoded polyline format: each coordinate's change from the last, in 1e-5 degrees, in
     * 5-bit chunks.
     */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
