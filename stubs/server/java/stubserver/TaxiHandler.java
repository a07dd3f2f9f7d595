package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the replacement server (stubs/server): the taxi booking service, under BASE_URL +
 * "rta/bookataxi/1.0.0/", from taxi.json (vehicle types, taxis, drivers).
 * <ul>
 * <li>GET vehicletypes: [{type, description}].</li>
 * <li>POST bookings {booking: {bookingDetails: {vehicleType, pickupDetails: {latitude,
 * longitude, ..}, destinationDetails, ..}}}: sends the nearest free taxi of that type, which is
 * then taken until the booking is cancelled; {makeBookingResponse: {jobNumber, jobStatus
 * JOB_DISPATCHED}}. No pickup position or an unknown type is a 400, no free taxi a 409.</li>
 * <li>GET bookings/{jobNumber}: {getBookingStatusResponse: {bookingStatus: {jobNumber,
 * jobStatus, driverId, vehicleDetails: {plate, type, latitude, longitude}}}}; 404 if unknown.</li>
 * <li>DELETE bookings/{jobNumber}: cancels it and frees the taxi; {cancelBookingResponse:
 * {jobNumber, jobStatus JOB_CANCELLED}}; a booking already cancelled is a 409.</li>
 * <li>GET drivers/{driverId}: {driverId, name, phone}; 404 if unknown.</li>
 * </ul>
 */
final class TaxiHandler extends StubHandler {

    static final String PATH = "/secure/rta/bookataxi/1.0.0/";

    private final JsonObject data;
    /** Bookings by job number: the request's details, the taxi sent and the status. */
    private final Map<Long, JsonObject> bookings = new ConcurrentHashMap<>();
    private final AtomicLong nextJob = new AtomicLong(500001L);

    TaxiHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("taxi.json").getAsJsonObject();
    }

    @Override
    void serve(Call call) throws IOException {
        String route = call.path.startsWith(PATH) ? call.path.substring(PATH.length()) : call.path;
        String[] parts = route.split("/");
        if (call.method.equals("GET") && route.equals("vehicletypes")) {
            call.reply(200, data.getAsJsonArray("vehicleTypes"));
        } else if (call.method.equals("POST") && route.equals("bookings")) {
            book(call);
        } else if (parts.length == 2 && parts[0].equals("bookings")) {
            JsonObject booking = bookings.get(Long.parseLong(parts[1]));
            if (booking == null) {
                call.error(404, "No booking " + parts[1]);
            } else if (call.method.equals("GET")) {
                status(call, booking);
            } else if (call.method.equals("DELETE")) {
                cancel(call, booking);
            } else {
                call.error(405, call.method + " not allowed");
            }
        } else if (call.method.equals("GET") && parts.length == 2 && parts[0].equals("drivers")) {
            for (JsonElement e : data.getAsJsonArray("drivers")) {
                if (e.getAsJsonObject().get("driverId").getAsString().equals(parts[1])) {
                    call.reply(200, e);
                    return;
                }
            }
            call.error(404, "No driver " + parts[1]);
        } else {
            call.error(404, "No taxi endpoint " + call.method + " " + route);
        }
    }

    private synchronized void book(Call call) throws IOException {
        JsonObject details = call.json().getAsJsonObject("booking").getAsJsonObject("bookingDetails");
        JsonObject pickup = details.getAsJsonObject("pickupDetails");
        if (pickup == null || !pickup.has("latitude") || !pickup.has("longitude")) {
            call.error(400, "The pickup position is required");
            return;
        }
        int type = details.get("vehicleType").getAsInt();
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("vehicleTypes")) {
            known |= e.getAsJsonObject().get("type").getAsInt() == type;
        }
        if (!known) {
            call.error(400, "No vehicle type " + type);
            return;
        }
        double[] at = {pickup.get("latitude").getAsDouble(), pickup.get("longitude").getAsDouble()};
        JsonObject taxi = null;
        for (JsonElement e : data.getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("vehicleType").getAsInt() != type || taken(v)) continue;
            if (taxi == null || MapsHandler.metres(at, position(v)) < MapsHandler.metres(at, position(taxi))) {
                taxi = v;
            }
        }
        if (taxi == null) {
            call.error(409, "No taxi of that type is free");
            return;
        }
        long job = nextJob.getAndIncrement();
        JsonObject booking = new JsonObject();
        booking.addProperty("jobNumber", job);
        booking.addProperty("jobStatus", "JOB_DISPATCHED");
        booking.add("details", details);
        booking.addProperty("plate", taxi.get("plate").getAsString());
        bookings.put(job, booking);
        JsonObject made = new JsonObject();
        made.addProperty("jobNumber", job);
        made.addProperty("jobStatus", "JOB_DISPATCHED");
        JsonObject answer = new JsonObject();
        answer.add("makeBookingResponse", made);
        call.reply(200, answer);
    }

    private void status(Call call, JsonObject booking) throws IOException {
        JsonObject taxi = vehicle(booking.get("plate").getAsString());
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("plate", taxi.get("plate").getAsString());
        vehicle.addProperty("type", taxi.get("make").getAsString());
        vehicle.addProperty("latitude", taxi.get("latitude").getAsDouble());
        vehicle.addProperty("longitude", taxi.get("longitude").getAsDouble());
        JsonObject status = new JsonObject();
        status.addProperty("jobNumber", booking.get("jobNumber").getAsLong());
        status.addProperty("jobStatus", booking.get("jobStatus").getAsString());
        status.addProperty("driverId", taxi.get("driverId").getAsString());
        status.add("vehicleDetails", vehicle);
        JsonObject bean = new JsonObject();
        bean.add("bookingStatus", status);
        JsonObject answer = new JsonObject();
        answer.add("getBookingStatusResponse", bean);
        call.reply(200, answer);
    }

    private synchronized void cancel(Call call, JsonObject booking) throws IOException {
        if (booking.get("jobStatus").getAsString().equals("JOB_CANCELLED")) {
            call.error(409, "The booking is already cancelled");
            return;
        }
        booking.addProperty("jobStatus", "JOB_CANCELLED");
        JsonObject cancelled = new JsonObject();
        cancelled.addProperty("jobNumber", booking.get("jobNumber").getAsLong());
        cancelled.addProperty("jobStatus", "JOB_CANCELLED");
        JsonObject answer = new JsonObject();
        answer.add("cancelBookingResponse", cancelled);
        call.reply(200, answer);
    }

    /** Whether a booking that is not cancelled holds the taxi. */
    private boolean taken(JsonObject taxi) {
        for (JsonObject booking : bookings.values()) {
            if (booking.get("plate").getAsString().equals(taxi.get("plate").getAsString())
                    && !booking.get("jobStatus").getAsString().equals("JOB_CANCELLED")) {
                return true;
            }
        }
        return false;
    }

    private JsonObject vehicle(String plate) {
        for (JsonElement e : data.getAsJsonArray("vehicles")) {
            if (e.getAsJsonObject().get("plate").getAsString().equals(plate)) return e.getAsJsonObject();
        }
        throw new IllegalStateException("No taxi " + plate);
    }

    private static double[] position(JsonObject v) {
        return new double[]{v.get("latitude").getAsDouble(), v.get("longitude").getAsDouble()};
    }
}
