package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Part of the replacement server (stubs/server): the airport's flight information, below
 * BASE_URL + "dac/flightinfo/5.0.0/", from the daily timetable in flights.json (each flight's
 * number, airline, route, time of day, terminal, gate, delay or cancellation). Times are local
 * (the JVM's zone), written "yyyy-MM-dd'T'HH:mm:ss+04:00".
 * <ul>
 * <li>GET departuresdatetimerange / arrivalsdatetimerange?startDateTime=..&amp;endDateTime=..
 * ("yyyy-MM-dd'T'HH:mm:ss"): the flights leaving (arriving at) DXB or DWC in that range, by time;</li>
 * <li>GET flightstatusbynumber?flightNumber=..: that number's flights from yesterday to
 * tomorrow, spaces and case ignored.</li>
 * </ul>
 * A flight whose time (with its delay) has passed is departed (DEP) or landed (ARR) at that
 * time; a delayed one is estimated (EST), a cancelled one CXX, else scheduled (SCH).
 */
final class FlightInfoHandler extends StubHandler {

    static final String PATH = "/secure/dac/flightinfo/5.0.0/";
    private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'+04:00'");
    private static final DateTimeFormatter IN = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final JsonArray timetable;

    FlightInfoHandler(StubServer server) throws IOException {
        super(server);
        timetable = server.data("flights.json")
                .getAsJsonObject().getAsJsonArray("flights");
    }

    @Override
    void serve(Call call) throws IOException {
        if (!call.method.equals("GET")) {
            call.error(405, call.method + " not allowed");
            return;
        }
        String endpoint = call.path.substring(Math.min(PATH.length(), call.path.length()));
        JsonObject answer = new JsonObject();
        switch (endpoint) {
            case "departuresdatetimerange":
            case "arrivalsdatetimerange": {
                boolean departures = endpoint.startsWith("departures");
                LocalDateTime start = LocalDateTime.parse(required(call, "startDateTime"), IN);
                LocalDateTime end = LocalDateTime.parse(required(call, "endDateTime"), IN);
                if (end.isBefore(start)) {
                    call.error(400, "endDateTime is before startDateTime");
                    return;
                }
                JsonObject part = new JsonObject();
                part.add(departures ? "Departures24hrsDTRange" : "Arrivals24hrsDTRange",
                        flights(start, end, f -> isDubai(StubServer.str(f, departures ? "origin3" : "destination3", ""))));
                answer.add(departures ? "GetDeparturesDateTimeRangeResponse" : "GetArrivalsDateTimeRangeResponse", part);
                break;
            }
            case "flightstatusbynumber": {
                String number = normal(required(call, "flightNumber"));
                LocalDate today = LocalDate.now();
                JsonObject part = new JsonObject();
                part.add("FlightStatusByNumber", flights(today.minusDays(1).atStartOfDay(), today.plusDays(2).atStartOfDay().minusSeconds(1),
                        f -> normal(StubServer.str(f, "flightNumber", "")).equals(number)));
                answer.add("GetFlightStatusByNumberResponse", part);
                break;
            }
            default:
                call.error(404, "No flight information endpoint " + call.path);
                return;
        }
        call.reply(200, answer);
    }

    private interface Filter {
        boolean keep(JsonObject flight);
    }

    /** The timetable's flights of the filter on each day of the range, within it, by time. */
    private JsonArray flights(LocalDateTime start, LocalDateTime end, Filter filter) {
        List<JsonObject> found = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (LocalDate day = start.toLocalDate(); !day.isAfter(end.toLocalDate()); day = day.plusDays(1)) {
            for (JsonElement e : timetable) {
                JsonObject f = e.getAsJsonObject();
                LocalDateTime scheduled = day.atTime(LocalTime.parse(StubServer.str(f, "time", "00:00")));
                if (filter.keep(f) && !scheduled.isBefore(start) && !scheduled.isAfter(end)) {
                    found.add(flight(f, scheduled, now));
                }
            }
        }
        found.sort(Comparator.comparing(f -> f.get("scheduled").getAsString()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return list;
    }

    private static JsonObject flight(JsonObject f, LocalDateTime scheduled, LocalDateTime now) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"flightNumber", "airlineCode3", "airlineName", "airlineNameA", "origin3", "originName",
                "originNameA", "destination3", "destinationName", "destinationNameA"}) {
            o.addProperty(key, StubServer.str(f, key, null));
        }
        o.addProperty("terminal", f.has("terminal") ? f.get("terminal").getAsInt() : 0);
        o.addProperty("gateOrBeltNumber", StubServer.str(f, "gate", null));
        o.addProperty("id", normal(StubServer.str(f, "flightNumber", "")) + scheduled.toLocalDate());
        o.addProperty("scheduled", OUT.format(scheduled));
        int delay = f.has("delayMinutes") ? f.get("delayMinutes").getAsInt() : 0;
        LocalDateTime expected = scheduled.plusMinutes(delay);
        String code;
        String text;
        if (f.has("cancelled") && f.get("cancelled").getAsBoolean()) {
            code = "CXX";
            text = "Cancelled";
        } else if (!expected.isAfter(now)) {
            boolean departing = isDubai(StubServer.str(f, "origin3", ""));
            code = departing ? "DEP" : "ARR";
            text = departing ? "Departed" : "Landed";
            o.addProperty("actual", OUT.format(expected));
        } else if (delay != 0) {
            code = "EST";
            text = "Estimated";
        } else {
            code = "SCH";
            text = "Scheduled";
        }
        if (delay != 0) {
            o.addProperty("estimated", OUT.format(expected));
        }
        o.addProperty("flightStatusCode", code);
        o.addProperty("flightStatusText", text);
        return o;
    }

    private static boolean isDubai(String code) {
        return code.equals("DXB") || code.equals("DWC");
    }

    private static String normal(String number) {
        return number.replace(" ", "").toUpperCase(Locale.ENGLISH);
    }

    private static String required(Call call, String name) {
        String value = call.params.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(name + " is required");
        }
        return value;
    }
}
