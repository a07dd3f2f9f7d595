package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the replacement server (stubs/server): the payable services of the mPay entities and the
 * voucher search, under BASE_URL + dsg/mpaysubscription/5.0.0/payment/services, with the services
 * and vouchers of mpayservices.json. All calls need the customer's token (401 without).
 * <ul>
 * <li>GET payment/services/active?entityId=..: the entity's services that are active now, as
 * ActiveEntityService {serviceId, serviceCode, serviceNameEn, serviceNameAr, is3DSEnabled, type,
 * isMOTOEnabled};
 * [] for an entity without any.</li>
 * <li>GET payment/services?entityId=..: all the entity's services as ServiceBills {id, serviceCode,
 * enName, arName, type, is3DSEnabled, accounts: []}.</li>
 * <li>POST payment/services/search {serviceCode, criteria: {voucherNumber}}: the service's
 * ServiceBills with one account for the number (its nickname), whose vouchers hold the voucher
 * found ({properties: {number, amount}}; amount "0.00" once paid); [] for an unknown number.
 * 404 for an unknown service, 400 without a voucher number.</li>
 * </ul>
 */
final class MpayServicesHandler extends StubHandler {

    private static final String BASE = "/secure/dsg/mpaysubscription/5.0.0/";

    private final JsonObject entities;
    private final JsonArray vouchers;

    MpayServicesHandler(StubServer server) throws IOException {
        super(server);
        JsonObject data = server.data("mpayservices.json").getAsJsonObject();
        entities = data.getAsJsonObject("entities");
        vouchers = data.getAsJsonArray("vouchers");
    }

    @Override
    void serve(Call call) throws IOException {
        String route = call.method + " " + call.path.substring(Math.min(call.path.length(), BASE.length()));
        if (call.principal() == null) {
            call.error(401, "Invalid access token");
        } else if (route.equals("GET payment/services/active")) {
            JsonArray answer = new JsonArray();
            for (JsonElement e : services(call.params.get("entityId"))) {
                JsonObject service = e.getAsJsonObject();
                if (!service.get("active").getAsBoolean()) continue;
                JsonObject active = new JsonObject();
                active.add("serviceId", service.get("id"));
                active.add("serviceCode", service.get("serviceCode"));
                active.add("serviceNameEn", service.get("enName"));
                active.add("serviceNameAr", service.get("arName"));
                active.add("is3DSEnabled", service.get("is3DSEnabled"));
                active.add("type", service.get("type"));
                if (service.has("isMOTOEnabled")) active.add("isMOTOEnabled", service.get("isMOTOEnabled"));
                answer.add(active);
            }
            call.reply(200, answer);
        } else if (route.equals("GET payment/services")) {
            JsonArray answer = new JsonArray();
            for (JsonElement e : services(call.params.get("entityId"))) {
                answer.add(bills(e.getAsJsonObject()));
            }
            call.reply(200, answer);
        } else if (route.equals("POST payment/services/search")) {
            search(call);
        } else {
            call.error(404, "No mPay services endpoint " + route);
        }
    }

    private JsonArray services(String entityId) {
        JsonArray services = entityId == null ? null : entities.getAsJsonArray(entityId);
        return services == null ? new JsonArray() : services;
    }

    /** The service as the bills service sends it, without accounts yet. */
    private static JsonObject bills(JsonObject service) {
        JsonObject bills = service.deepCopy();
        bills.remove("active");
        bills.add("accounts", new JsonArray());
        return bills;
    }

    private void search(Call call) throws IOException {
        JsonObject request = call.json();
        String serviceCode = StubServer.str(request, "serviceCode", "");
        JsonObject service = null;
        for (Map.Entry<String, JsonElement> entity : entities.entrySet()) {
            for (JsonElement e : entity.getValue().getAsJsonArray()) {
                if (StubServer.str(e.getAsJsonObject(), "serviceCode", "").equals(serviceCode)) service = e.getAsJsonObject();
            }
        }
        if (service == null) {
            call.error(404, "No service " + serviceCode);
            return;
        }
        JsonObject criteria = request.has("criteria") ? request.getAsJsonObject("criteria") : new JsonObject();
        String number = StubServer.str(criteria, "voucherNumber", "").trim().toUpperCase(Locale.ROOT);
        if (number.isEmpty()) {
            call.error(400, "A voucher number is required");
            return;
        }
        JsonObject account = new JsonObject();
        account.addProperty("nickname", number);
        JsonArray found = new JsonArray();
        synchronized (vouchers) {
            for (JsonElement e : vouchers) {
                JsonObject voucher = e.getAsJsonObject();
                if (!StubServer.str(voucher, "serviceCode", "").equals(serviceCode)
                        || !StubServer.str(voucher, "number", "").equalsIgnoreCase(number)) continue;
                JsonObject properties = new JsonObject();
                properties.add("number", voucher.get("number"));
                properties.addProperty("amount", voucher.get("paid").getAsBoolean() ? "0.00" : StubServer.str(voucher, "amount", "0.00"));
                JsonObject entry = new JsonObject();
                entry.add("properties", properties);
                found.add(entry);
            }
        }
        account.add("vouchers", found);
        JsonObject bills = bills(service);
        bills.getAsJsonArray("accounts").add(account);
        JsonArray answer = new JsonArray();
        if (found.size() > 0) answer.add(bills);
        call.reply(200, answer);
    }
}
