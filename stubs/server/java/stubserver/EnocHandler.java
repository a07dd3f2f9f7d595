package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the replacement server (stubs/server): the ENOC fuel service, under
 * MDubaiUrls.ENOC_URL (BASE_URL + "enoc/") + "5.0.0/", from enoc.json (stations, the litres that
 * each pump delivers, the price per litre and the VAT, included in the price). Every answer but
 * the sites carries a responseCode: "00" done, "01" still filling, "02" the pump is taken by
 * another session, "03" no such session (expired), "10" no such station, "11" no such pump.
 * <ul>
 * <li>GET sites: the stations {siteNo, siteNameEn/Ar, siteLocationEn/Ar, pumps}.</li>
 * <li>POST sale/initiate {transactionID, siteNumber, machineNo, sessionID}: starts a sale at the
 * pump; a session may start one sale only. Answers {responseCode, sessionID, transactionID}.</li>
 * <li>POST sale {sessionID}: "01" while the pump fills (pollsWhileFilling polls), then the sale:
 * {transactionID, saleDateTime, amount, vatAmount}, amounts in fils as six digits ("010440" is
 * AED 104.40).</li>
 * <li>POST sale/completion {sessionID, authCode APPROVED|REJECTED}: ends the sale and frees the
 * pump.</li>
 * </ul>
 */
final class EnocHandler extends StubHandler {

    private static final String BASE = "/secure/enoc/5.0.0/";

    private final JsonObject data;
    /** Sales by session: site, pump, ENOC's number, polls so far, and their end (authCode). */
    private final Map<String, JsonObject> sales = new ConcurrentHashMap<>();
    private final AtomicLong nextSale = new AtomicLong(880000000L);

    EnocHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("enoc.json").getAsJsonObject();
    }

    @Override
    void serve(Call call) throws IOException {
        String route = call.method + " " + (call.path.startsWith(BASE) ? call.path.substring(BASE.length()) : call.path);
        switch (route) {
            case "GET sites":
                JsonArray sites = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("sites")) {
                    JsonObject site = e.getAsJsonObject().deepCopy();
                    site.addProperty("pumps", site.remove("litresAtPumps").getAsJsonArray().size());
                    sites.add(site);
                }
                call.reply(200, sites);
                break;
            case "POST sale/initiate":
                initiate(call, call.json());
                break;
            case "POST sale":
                sale(call, call.json());
                break;
            case "POST sale/completion":
                JsonObject sale = sales.get(StubServer.str(call.json(), "sessionID", ""));
                if (sale == null) {
                    call.reply(200, answer("03", null));
                    return;
                }
                sale.addProperty("authCode", StubServer.str(call.json(), "authCode", "REJECTED"));
                call.reply(200, answer("00", sale));
                break;
            default:
                call.error(404, "No ENOC endpoint " + call.path);
        }
    }

    private void initiate(Call call, JsonObject request) throws IOException {
        String session = StubServer.str(request, "sessionID", "");
        JsonObject site = site(StubServer.str(request, "siteNumber", ""));
        int pump = parse(StubServer.str(request, "machineNo", ""));
        if (site == null) {
            call.reply(200, answer("10", null));
        } else if (pump < 1 || pump > site.getAsJsonArray("litresAtPumps").size()) {
            call.reply(200, answer("11", null));
        } else if (session.isEmpty() || sales.containsKey(session) || busy(site, pump)) {
            call.reply(200, answer("02", null));
        } else {
            JsonObject sale = new JsonObject();
            sale.addProperty("sessionID", session);
            sale.addProperty("siteNo", site.get("siteNo").getAsInt());
            sale.addProperty("pump", pump);
            sale.addProperty("transactionID", nextSale.incrementAndGet());
            sale.addProperty("polls", 0);
            sales.put(session, sale);
            call.reply(200, answer("00", sale));
        }
    }

    private void sale(Call call, JsonObject request) throws IOException {
        JsonObject sale = sales.get(StubServer.str(request, "sessionID", ""));
        if (sale == null || sale.has("authCode")) {
            call.reply(200, answer("03", null));
            return;
        }
        int polls = sale.get("polls").getAsInt() + 1;
        sale.addProperty("polls", polls);
        if (polls <= data.get("pollsWhileFilling").getAsInt()) {
            call.reply(200, answer("01", sale));
            return;
        }
        JsonObject site = site(sale.get("siteNo").getAsString());
        double litres = site.getAsJsonArray("litresAtPumps").get(sale.get("pump").getAsInt() - 1).getAsDouble();
        long fils = Math.round(litres * data.get("pricePerLitre").getAsDouble() * 100);
        double vat = data.get("vatPercent").getAsDouble();
        long vatFils = Math.round(fils * vat / (100 + vat));
        JsonObject answer = answer("00", sale);
        answer.addProperty("transactionID", sale.get("transactionID").getAsString());
        answer.addProperty("saleDateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date()));
        answer.addProperty("amount", String.format(Locale.ENGLISH, "%06d", fils));
        answer.addProperty("vatAmount", String.format(Locale.ENGLISH, "%06d", vatFils));
        call.reply(200, answer);
    }

    private JsonObject site(String number) {
        for (JsonElement e : data.getAsJsonArray("sites")) {
            if (e.getAsJsonObject().get("siteNo").getAsString().equals(number)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A sale not yet ended holds the pump. */
    private boolean busy(JsonObject site, int pump) {
        for (JsonObject sale : sales.values()) {
            if (!sale.has("authCode") && sale.get("siteNo").getAsInt() == site.get("siteNo").getAsInt()
                    && sale.get("pump").getAsInt() == pump) return true;
        }
        return false;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonObject answer(String code, JsonObject sale) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", code);
        if (sale != null) {
            answer.addProperty("sessionID", sale.get("sessionID").getAsString());
            answer.addProperty("transactionID", sale.get("transactionID").getAsLong());
        }
        return answer;
    }
}
