package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Part of the replacement server (stubs/server): the events that the journeys' events component
 * asks (its data url, under the journey base URL), from events.json. POST PATH with the
 * component's request {latitude, longitude, radius (metres), category: [values, "0" for all],
 * the search text under its filter name (title), beginDate, endDate (milliseconds)} answers
 * {"data": [...]}: the events within the radius of the point (all of them without a point) that
 * match the categories, the text and the dates, nearest first, each one as a map pin (its data:
 * title, address as name, position, dates, pin icon) whose one component, a button, sends the
 * event's id under the name "event".
 */
final class EventsHandler extends StubHandler {

    static final String PATH = "/secure/sdg/paperless/5.0.0/api/events";

    private final JsonArray events;

    EventsHandler(StubServer server) throws IOException {
        super(server);
        events = server.data("events.json")
                .getAsJsonObject().getAsJsonArray("events");
    }

    @Override
    void serve(Call call) throws IOException {
        if (!call.path.equals(PATH)) {
            call.error(404, "No events endpoint " + call.path);
            return;
        }
        if (!call.method.equals("POST")) {
            call.error(405, call.method + " not allowed");
            return;
        }
        JsonObject request = call.json();
        Set<String> categories = new HashSet<>();
        if (request.has("category") && request.get("category").isJsonArray()) {
            for (JsonElement value : request.getAsJsonArray("category")) categories.add(value.getAsString());
        }
        categories.remove("0");
        String text = StubServer.str(request, "title", "").trim().toLowerCase(Locale.ROOT);
        boolean near = request.has("latitude") && request.has("longitude");
        double latitude = near ? request.get("latitude").getAsDouble() : 0;
        double longitude = near ? request.get("longitude").getAsDouble() : 0;
        double radiusKm = request.has("radius") ? request.get("radius").getAsDouble() / 1000 : Double.MAX_VALUE;
        long begin = request.has("beginDate") ? request.get("beginDate").getAsLong() : Long.MIN_VALUE;
        long end = request.has("endDate") ? request.get("endDate").getAsLong() : Long.MAX_VALUE;
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : events) {
            JsonObject event = e.getAsJsonObject();
            if (!categories.isEmpty() && !categories.contains(event.get("category").getAsString())) continue;
            if (!text.isEmpty() && !event.get("title").getAsString().toLowerCase(Locale.ROOT).contains(text)) continue;
            if (event.get("endDate").getAsLong() < begin || event.get("startDate").getAsLong() > end) continue;
            if (near && distanceKm(latitude, longitude, event) > radiusKm) continue;
            found.add(event);
        }
        if (near) found.sort(java.util.Comparator.comparingDouble(event -> distanceKm(latitude, longitude, event)));
        JsonArray data = new JsonArray();
        for (JsonObject event : found) data.add(pin(event));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        call.reply(200, answer);
    }

    private static JsonObject pin(JsonObject event) {
        JsonObject data = new JsonObject();
        data.add("title", event.get("title"));
        data.add("name", event.get("address"));
        data.add("icon", event.get("pinIcon"));
        data.addProperty("latitude", event.get("latitude").getAsString());
        data.addProperty("longitude", event.get("longitude").getAsString());
        data.add("startDate", event.get("startDate"));
        data.add("endDate", event.get("endDate"));
        JsonObject book = new JsonObject();
        book.addProperty("type", "button");
        book.addProperty("name", "event");
        book.add("title", event.get("title"));
        book.add("value", event.get("id"));
        JsonArray components = new JsonArray();
        components.add(book);
        JsonObject pin = new JsonObject();
        pin.addProperty("type", "event");
        pin.add("name", event.get("id"));
        pin.add("title", event.get("title"));
        pin.add("data", data);
        pin.add("components", components);
        return pin;
    }

    private static double distanceKm(double latitude, double longitude, JsonObject event) {
        double dLat = Math.toRadians(event.get("latitude").getAsDouble() - latitude);
        double dLng = Math.toRadians(event.get("longitude").getAsDouble() - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(event.get("latitude").getAsDouble())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
