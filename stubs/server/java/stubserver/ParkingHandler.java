/*
 * Answers RTA's paid-parking calls from parking.json. Tickets are held only in this handler's
 * memory and are listed as active or in the history only after a PAID wallet charge names their
 * paymentId.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the replacement server (stubs/server): RTA's paid parking, from parking.json (zones with
 * their area, paid hours, outline and tariff; plate sources, types and codes). Tickets are kept
 * in memory; a ticket counts (active, in the history) once the wallet stand-in has charged its
 * paymentId (PaymentHandler).
 * <ul>
 * <li>GET BASE_URL sdg/brinorio/paperless/5.0.0/api/entity/rta/mapdetails?latLang=lat,lng: the
 * zones within radiusKm of the point, as map features (attributes and outline rings of
 * [longitude, latitude]).</li>
 * <li>GET .../rta/platetypes: the plate types with their source and codes (colors).</li>
 * <li>POST STG_BASE_URL secure/rta/smartservices/1.0.0/getZoneTariff {getZoneTariff: {zoneNo}}: the
 * zone's durations (minutes) and fees (AED); an unknown zone gets statusCode 1 and no tariff.</li>
 * <li>POST /secure/sdg/brinorio/paperless/5.0.0/api/entity/rta/purchaseticket/initiate
 * {initiateGuestUserTxn: {msisdn, plateNo, plateSourceId, zoneNo, duration...}}: starts a ticket
 * for a duration of the zone's tariff: {txnId, paymentId, vpId, amount (fils), startTime,
 * expiryTime (epoch ms)...}; statusCode 1 unknown zone, 2 no such duration, 3 no such plate
 * source or no plate number, 4 no mobile number.</li>
 * <li>POST secure/rta/activeticketservices/1.0.0/getAllChannelActiveVP {getAllChannelActiveVP:
 * {msisdn}}: the number's paid tickets that have not expired.</li>
 * <li>POST secure/rta/smartservices/1.0.0/getTxnHistory {getTxnHistory: {msisdn}}: the number's
 * paid tickets, latest first, ACTIVE or EXPIRED.</li>
 * </ul>
 */
final class ParkingHandler extends StubHandler {

    private static final String ENTITY = "/secure/sdg/brinorio/paperless/5.0.0/api/entity/rta/";

    private final JsonObject data;
    private final List<JsonObject> tickets = new ArrayList<>();
    private final AtomicInteger nextId = new AtomicInteger(5000);

    ParkingHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("parking.json").getAsJsonObject();
    }

    @Override
    void serve(Call call) throws IOException {
        switch (call.method + " " + call.path) {
            case "GET " + ENTITY + "mapdetails":
                call.reply(200, nearZones(call.params.getOrDefault("latLang", "")));
                break;
            case "GET " + ENTITY + "platetypes":
                call.reply(200, data.getAsJsonArray("plates"));
                break;
            case "POST /secure/rta/smartservices/1.0.0/getZoneTariff":
                call.reply(200, tariff(StubServer.str(call.json().getAsJsonObject("getZoneTariff"), "zoneNo", "")));
                break;
            case "POST " + ENTITY + "purchaseticket/initiate":
                call.reply(200, initiate(call.json().getAsJsonObject("initiateGuestUserTxn")));
                break;
            case "POST /secure/rta/activeticketservices/1.0.0/getAllChannelActiveVP":
                call.reply(200, active(StubServer.str(call.json().getAsJsonObject("getAllChannelActiveVP"), "msisdn", "")));
                break;
            case "POST /secure/rta/smartservices/1.0.0/getTxnHistory":
                call.reply(200, history(StubServer.str(call.json().getAsJsonObject("getTxnHistory"), "msisdn", "")));
                break;
            default:
                call.error(404, "No parking endpoint " + call.path);
        }
    }

    private JsonObject zone(String number) {
        for (JsonElement e : data.getAsJsonArray("zones")) {
            if (e.getAsJsonObject().get("zoneNo").getAsString().equalsIgnoreCase(number)) return e.getAsJsonObject();
        }
        return null;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject nearZones(String latLang) {
        String[] point = latLang.split(",");
        double lat = Double.parseDouble(point[0].trim());
        double lng = Double.parseDouble(point[1].trim());
        JsonArray features = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("zones")) {
            JsonObject zone = e.getAsJsonObject();
            JsonArray ring = zone.getAsJsonArray("ring");
            JsonArray first = ring.get(0).getAsJsonArray();
            if (km(lat, lng, first.get(1).getAsDouble(), first.get(0).getAsDouble()) > data.get("radiusKm").getAsDouble()) continue;
            JsonObject attributes = new JsonObject();
            for (String key : new String[]{"objectId", "zoneNo", "areaEn", "areaAr", "communityNo", "paidParkingTimings"}) {
                attributes.add(key, zone.get(key));
            }
            attributes.addProperty("lastUpdatedDate", 0L);
            JsonArray rings = new JsonArray();
            rings.add(ring);
            JsonObject geometry = new JsonObject();
            geometry.add("rings", rings);
            JsonObject feature = new JsonObject();
            feature.add("attributes", attributes);
            feature.add("geometry", geometry);
            features.add(feature);
        }
        // The answer keeps an ArcGIS feature-set shape but sends fields, fieldAliases and
        // spatialReference empty, and lastUpdatedDate is always 0. An ArcGIS query instead lists
        // the layer's fields and gives a spatialReference wkid.
        JsonObject answer = new JsonObject();
        answer.addProperty("displayFieldName", "SUB_ZONE_NO");
        answer.addProperty("geometryType", "esriGeometryPolygon");
        answer.add("fieldAliases", new JsonObject());
        answer.add("spatialReference", new JsonObject());
        answer.add("fields", new JsonArray());
        answer.add("features", features);
        return answer;
    }

    private JsonObject tariff(String zoneNo) {
        JsonObject zone = zone(zoneNo);
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        if (zone == null) {
            result.addProperty("statusCode", 1);
            result.addProperty("errorMsg", "Invalid zone " + zoneNo);
        } else {
            result.addProperty("statusCode", 0);
            result.addProperty("errorMsg", "");
            JsonArray tariff = zone.getAsJsonArray("tariff");
            for (JsonElement t : tariff) {
                JsonObject row = new JsonObject();
                row.addProperty("amount", t.getAsJsonObject().get("amount").getAsDouble());
                row.addProperty("duration", t.getAsJsonObject().get("duration").getAsDouble());
                row.addProperty("maxDuration", tariff.get(tariff.size() - 1).getAsJsonObject().get("duration").getAsDouble());
                row.add("zoneNameEn", zone.get("zoneNameEn"));
                row.add("zoneNameAr", zone.get("zoneNameAr"));
                list.add(row);
            }
        }
        result.add("zoneTariffObjList", list);
        return wrap("getZoneTariffResponse", "return", result);
    }

    private static JsonObject wrap(String outer, String inner, JsonElement value) {
        JsonObject in = new JsonObject();
        in.add(inner, value);
        JsonObject out = new JsonObject();
        out.add(outer, in);
        return out;
    }

    private JsonObject plateSource(int plateSourceId) {
        for (JsonElement e : data.getAsJsonArray("plates")) {
            if (e.getAsJsonObject().get("plateSrcId").getAsInt() == plateSourceId) return e.getAsJsonObject().getAsJsonObject("plateSrouce");
        }
        return null;
    }

    private JsonObject initiate(JsonObject request) {
        JsonObject zone = zone(StubServer.str(request, "zoneNo", ""));
        int duration = request.has("duration") ? request.get("duration").getAsInt() : 0;
        JsonObject source = plateSource(request.has("plateSourceId") ? request.get("plateSourceId").getAsInt() : -1);
        String plate = StubServer.str(request, "plateNo", "");
        String msisdn = StubServer.str(request, "msisdn", "");
        JsonObject fee = null;
        if (zone != null) {
            for (JsonElement t : zone.getAsJsonArray("tariff")) {
                if (t.getAsJsonObject().get("duration").getAsInt() == duration) fee = t.getAsJsonObject();
            }
        }
        JsonObject result = new JsonObject();
        int status = zone == null ? 1 : fee == null ? 2 : source == null || !plate.matches("\\d{1,6}") ? 3 : !msisdn.matches("\\d{9,15}") ? 4 : 0;
        result.addProperty("statusCode", status);
        result.addProperty("statusDesc", new String[]{"Success", "Invalid zone", "Invalid duration", "Invalid plate", "Invalid mobile number"}[status]);
        if (status == 0) {
            int id = nextId.incrementAndGet();
            long now = System.currentTimeMillis();
            result.addProperty("amount", Math.round(fee.get("amount").getAsDouble() * 100));
            result.addProperty("startTime", now);
            result.addProperty("expiryTime", now + duration * 60_000L);
            result.addProperty("holiday", false);
            result.addProperty("parkingDuration", duration);
            result.addProperty("totalDuration", duration);
            result.addProperty("paymentId", id);
            result.addProperty("vpId", id);
            result.addProperty("txnId", "TXN" + id);
            JsonObject ticket = result.deepCopy();
            ticket.addProperty("zoneNo", zone.get("zoneNo").getAsString());
            ticket.addProperty("plateNumber", plate);
            ticket.addProperty("plateSource", source.get("code").getAsString());
            ticket.addProperty("plateSourceId", source.get("id").getAsInt());
            ticket.addProperty("msisdn", msisdn);
            synchronized (tickets) {
                tickets.add(ticket);
            }
        }
        return wrap("initiateGuestUserTxnResponse", "initiateGuestUserTxnReturn", result);
    }

    /** The number's tickets whose paymentId the wallet has charged, latest first. */
    private List<JsonObject> paid(String msisdn) {
        List<String> paidIds = new ArrayList<>();
        for (JsonObject charge : server.payments().charges()) {
            if (!"PAID".equals(StubServer.str(charge, "status", "")) || !charge.has("properties")) continue;
            for (JsonElement p : charge.getAsJsonArray("properties")) {
                if ("paymentId".equals(StubServer.str(p.getAsJsonObject(), "name", ""))) paidIds.add(StubServer.str(p.getAsJsonObject(), "value", ""));
            }
        }
        List<JsonObject> answer = new ArrayList<>();
        synchronized (tickets) {
            for (int i = tickets.size() - 1; i >= 0; i--) {
                JsonObject ticket = tickets.get(i);
                if (ticket.get("msisdn").getAsString().equals(msisdn) && paidIds.contains(ticket.get("paymentId").getAsString())) answer.add(ticket);
            }
        }
        return answer;
    }

    private JsonObject active(String msisdn) {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject ticket : paid(msisdn)) {
            if (ticket.get("expiryTime").getAsLong() <= now) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"vpId", "zoneNo", "plateNumber", "plateSource", "startTime", "expiryTime", "amount"}) {
                row.add(key, ticket.get(key));
            }
            list.add(row);
        }
        JsonObject inner = new JsonObject();
        inner.add("return", list);
        JsonObject answer = new JsonObject();
        answer.add("getAllChannelActiveVPResponse", inner);
        return answer;
    }

    private JsonObject history(String msisdn) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject ticket : paid(msisdn)) {
            JsonObject row = new JsonObject();
            row.add("chargeableAmt", ticket.get("amount"));
            row.add("duration", ticket.get("parkingDuration"));
            row.addProperty("createdOn", format.format(new Date(ticket.get("startTime").getAsLong())));
            row.addProperty("startTime", format.format(new Date(ticket.get("startTime").getAsLong())));
            row.addProperty("expiryTime", format.format(new Date(ticket.get("expiryTime").getAsLong())));
            for (String key : new String[]{"msisdn", "plateNumber", "plateSource", "plateSourceId", "zoneNo"}) {
                row.add(key, ticket.get(key));
            }
            row.addProperty("ticketNo", ticket.get("txnId").getAsString());
            row.addProperty("status", ticket.get("expiryTime").getAsLong() > now ? "ACTIVE" : "EXPIRED");
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("statusCode", 0);
        result.addProperty("statusDesc", "Success");
        result.add("txnHistoryList", list);
        return wrap("getTxnHistoryResponse", "return", result);
    }
}
