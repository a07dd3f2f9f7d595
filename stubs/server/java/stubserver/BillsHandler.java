package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Part of the replacement server (stubs/server): the bills of the accounts that customers link to
 * the providers' services, under BASE_URL + dsg/mpaysubscription/5.0.0/, with the services, dues
 * and linked accounts of bills.json. An account's balance is its due at the provider less what
 * the payment stand-in charged for it (PAID). All calls need the customer's token (401 without).
 * <ul>
 * <li>GET payment/bills?entityId=..[&serviceCode=..] and payment/accounts?entityId=..: the
 * provider's services (only the one of the code, when the provider has it) as ServiceBills, each
 * with the caller's accounts {id, nickname, balance, identifiers, autoRechargeType}.</li>
 * <li>GET payment/bills/all: each provider that the caller linked accounts to (ServiceProvider
 * {id, code, enName, arName, services}), its services as above, with the caller's accounts.</li>
 * <li>POST subscription/unsubscribe {serviceCode, nickname}: unlinks the caller's account; true,
 * or 404 when the caller has no such account.</li>
 * </ul>
 */
final class BillsHandler extends StubHandler {

    private static final String BASE = "/secure/dsg/mpaysubscription/5.0.0/";

    private final JsonArray services;
    private final JsonObject dues;
    private final JsonArray subscriptions;

    BillsHandler(StubServer server, Path data) throws IOException {
        super(server);
        JsonObject file = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("bills.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        services = file.getAsJsonArray("services");
        dues = file.getAsJsonObject("dues");
        subscriptions = file.getAsJsonArray("subscriptions");
    }

    @Override
    void serve(Call call) throws IOException {
        String route = call.method + " " + call.path.substring(Math.min(call.path.length(), BASE.length()));
        JsonObject principal = call.principal();
        if (principal == null) {
            call.error(401, "Invalid access token");
            return;
        }
        String owner = StubServer.str(principal, "emailAddress", "");
        if (route.equals("GET payment/bills/all")) {
            call.reply(200, providers(owner));
        } else if (route.equals("GET payment/bills") || route.equals("GET payment/accounts")) {
            call.reply(200, bills(owner, call.params.get("entityId"), call.params.get("serviceCode")));
        } else if (route.equals("POST subscription/unsubscribe")) {
            JsonObject request = call.json();
            synchronized (subscriptions) {
                JsonObject account = find(owner, StubServer.str(request, "serviceCode", ""), StubServer.str(request, "nickname", ""));
                if (account == null) {
                    call.error(404, "No such account");
                    return;
                }
                subscriptions.remove(account);
            }
            call.reply(200, new JsonPrimitive(true));
        } else {
            call.error(404, "No bills endpoint " + route);
        }
    }

    private JsonArray bills(String owner, String entityId, String serviceCode) {
        boolean known = false;
        for (JsonElement e : services) {
            known |= StubServer.str(e.getAsJsonObject(), "serviceCode", "").equals(serviceCode);
        }
        JsonArray answer = new JsonArray();
        for (JsonElement e : services) {
            JsonObject service = e.getAsJsonObject();
            if (!StubServer.str(service, "entity", "").equals(entityId)
                    || (known && !StubServer.str(service, "serviceCode", "").equals(serviceCode))) continue;
            JsonObject bills = service.deepCopy();
            bills.remove("entity");
            bills.remove("identifier");
            bills.remove("pattern");
            JsonArray accounts = new JsonArray();
            synchronized (subscriptions) {
                for (JsonElement s : subscriptions) {
                    JsonObject subscription = s.getAsJsonObject();
                    if (StubServer.str(subscription, "owner", "").equalsIgnoreCase(owner)
                            && StubServer.str(subscription, "serviceCode", "").equals(StubServer.str(service, "serviceCode", ""))) {
                        accounts.add(account(service, subscription));
                    }
                }
            }
            bills.add("accounts", accounts);
            answer.add(bills);
        }
        return answer;
    }

    /** The providers of the caller's linked accounts, in the order of the services. */
    private JsonArray providers(String owner) {
        JsonArray answer = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement e : services) {
            String entity = StubServer.str(e.getAsJsonObject(), "entity", "");
            if (!seen.add(entity)) continue;
            JsonArray bills = bills(owner, entity, null);
            boolean linked = false;
            for (JsonElement b : bills) linked |= b.getAsJsonObject().getAsJsonArray("accounts").size() > 0;
            if (!linked) continue;
            JsonObject provider = new JsonObject();
            provider.addProperty("id", entity);
            provider.addProperty("code", entity);
            provider.add("enName", e.getAsJsonObject().get("enName"));
            provider.add("arName", e.getAsJsonObject().get("arName"));
            provider.add("services", bills);
            answer.add(provider);
        }
        return answer;
    }

    private JsonObject account(JsonObject service, JsonObject subscription) {
        String code = StubServer.str(service, "serviceCode", "");
        String number = StubServer.str(subscription.getAsJsonObject("identifiers"), StubServer.str(service, "identifier", ""), "");
        double due = dues.has(code + ":" + number) ? dues.get(code + ":" + number).getAsDouble() : 0;
        String nickname = StubServer.str(subscription, "nickname", "");
        String owner = StubServer.str(subscription, "owner", "");
        for (JsonObject charge : server.payments().charges()) {
            if (StubServer.str(charge, "status", "").equals("PAID") && StubServer.str(charge, "service", "").equals(code)
                    && StubServer.str(charge, "nickname", "").equals(nickname) && StubServer.str(charge, "owner", "").equalsIgnoreCase(owner)) {
                due -= charge.get("amount").getAsDouble();
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("id", code + ":" + number);
        account.addProperty("nickname", nickname);
        account.addProperty("balance", String.format(java.util.Locale.ENGLISH, "%.2f", Math.max(0, due)));
        account.add("identifiers", subscription.get("identifiers"));
        account.add("autoRechargeType", subscription.get("autoRechargeType"));
        if (subscription.has("topupAmount")) account.add("topupAmount", subscription.get("topupAmount"));
        return account;
    }

    private JsonObject find(String owner, String serviceCode, String nickname) {
        for (JsonElement s : subscriptions) {
            JsonObject subscription = s.getAsJsonObject();
            if (StubServer.str(subscription, "owner", "").equalsIgnoreCase(owner)
                    && StubServer.str(subscription, "serviceCode", "").equals(serviceCode)
                    && StubServer.str(subscription, "nickname", "").equals(nickname)) {
                return subscription;
            }
        }
        return null;
    }
}
