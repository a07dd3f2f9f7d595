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
 * <li>GET payment/subscribedentities: the providers that the app's services pay through, the same
 * for every caller (the guest too), as ServiceProviders {id, code, enName, arName} by code.</li>
 * <li>GET payment/bills/all: each provider that the caller linked accounts to (ServiceProvider
 * {id, code, enName, arName, services}), its services as above, with the caller's accounts.</li>
 * <li>POST subscription/unsubscribe {serviceCode, nickname}: unlinks the caller's account; true,
 * or 404 when the caller has no such account.</li>
 * <li>POST subscription/subscribe and subscription/update (the update names the account by its
 * oldNickName), a Subscription {serviceCode, accountNickName, customerClaimsList [{name, value}],
 * autoRechargeInfo}: links or changes the caller's account; true, 400 when the account number
 * breaks the service's rule or the nickname is taken, 404 for an unknown service or account.</li>
 * <li>GET subscription/info?serviceCode=..&amp;nickname=..: the caller's account as a Subscription.</li>
 * <li>GET subscription/services?entityId=..: the provider's services active in mPay
 * (ActiveEntityService {serviceId, serviceCode, serviceNameEn, serviceNameAr, type}).</li>
 * <li>The provider's entityId is matched ignoring case; an account linked with a subscriptionType
 * (AUTO: by auto-subscription) keeps it.</li>
 * </ul>
 */
final class BillsHandler extends StubHandler {

    private static final String BASE = "/secure/dsg/mpaysubscription/5.0.0/";

    private final JsonArray providers;
    private final JsonArray services;
    private final JsonObject dues;
    private final JsonArray subscriptions;

    BillsHandler(StubServer server, Path data) throws IOException {
        super(server);
        JsonObject file = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("bills.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        providers = file.getAsJsonArray("providers");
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
        if (route.equals("GET payment/subscribedentities")) {
            JsonObject entities = new JsonObject();
            for (JsonElement e : providers) {
                entities.add(StubServer.str(e.getAsJsonObject(), "code", ""), e);
            }
            call.reply(200, entities);
        } else if (route.equals("GET payment/bills/all")) {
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
        } else if (route.equals("POST subscription/subscribe") || route.equals("POST subscription/update")) {
            save(call, owner, call.json(), route.endsWith("update"));
        } else if (route.equals("GET subscription/services")) {
            JsonArray active = new JsonArray();
            for (JsonElement e : services) {
                JsonObject service = e.getAsJsonObject();
                if (!StubServer.str(service, "entity", "").equalsIgnoreCase(call.params.getOrDefault("entityId", ""))) continue;
                JsonObject item = new JsonObject();
                item.add("serviceId", service.get("id"));
                item.add("serviceCode", service.get("serviceCode"));
                item.add("serviceNameEn", service.get("enName"));
                item.add("serviceNameAr", service.get("arName"));
                item.add("type", service.get("type"));
                active.add(item);
            }
            call.reply(200, active);
        } else if (route.equals("GET subscription/info")) {
            JsonObject account;
            synchronized (subscriptions) {
                account = find(owner, call.params.get("serviceCode"), call.params.get("nickname"));
            }
            if (account == null) {
                call.error(404, "No such account");
                return;
            }
            JsonObject info = new JsonObject();
            info.add("serviceCode", account.get("serviceCode"));
            info.add("accountNickName", account.get("nickname"));
            JsonArray claims = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> e : account.getAsJsonObject("identifiers").entrySet()) {
                JsonObject claim = new JsonObject();
                claim.addProperty("name", e.getKey());
                claim.add("value", e.getValue());
                claims.add(claim);
            }
            info.add("customerClaimsList", claims);
            if (account.has("autoRechargeInfo")) info.add("autoRechargeInfo", account.get("autoRechargeInfo"));
            call.reply(200, info);
        } else {
            call.error(404, "No bills endpoint " + route);
        }
    }

    /** Links (or, for an update, changes) the caller's account after checking the service's account-number rule. */
    private void save(Call call, String owner, JsonObject request, boolean update) throws IOException {
        String code = StubServer.str(request, "serviceCode", "");
        String nickname = StubServer.str(request, "accountNickName", "").trim();
        JsonObject service = null;
        for (JsonElement e : services) {
            if (StubServer.str(e.getAsJsonObject(), "serviceCode", "").equals(code)) service = e.getAsJsonObject();
        }
        if (service == null) {
            call.error(404, "No such service " + code);
            return;
        }
        JsonObject identifiers = new JsonObject();
        if (request.has("customerClaimsList")) {
            for (JsonElement e : request.getAsJsonArray("customerClaimsList")) {
                identifiers.add(StubServer.str(e.getAsJsonObject(), "name", ""), e.getAsJsonObject().get("value"));
            }
        }
        String number = StubServer.str(identifiers, StubServer.str(service, "identifier", ""), "");
        if (nickname.isEmpty() || !number.matches(StubServer.str(service, "pattern", ".*"))) {
            call.error(400, "Invalid account number");
            return;
        }
        synchronized (subscriptions) {
            JsonObject account = update ? find(owner, code, StubServer.str(request, "oldNickName", "")) : null;
            if (update && account == null) {
                call.error(404, "No such account");
                return;
            }
            JsonObject other = find(owner, code, nickname);
            if (other != null && other != account) {
                call.error(400, "The nickname is taken");
                return;
            }
            if (account == null) {
                account = new JsonObject();
                account.addProperty("owner", owner);
                account.addProperty("serviceCode", code);
                subscriptions.add(account);
            }
            account.addProperty("nickname", nickname);
            account.add("identifiers", identifiers);
            if (request.has("subscriptionType")) account.add("subscriptionType", request.get("subscriptionType"));
            JsonElement autoPay = request.get("autoRechargeInfo");
            if (autoPay != null && autoPay.isJsonObject()) {
                account.add("autoRechargeInfo", autoPay);
                account.addProperty("autoRechargeType", 1);
            } else {
                account.remove("autoRechargeInfo");
                account.addProperty("autoRechargeType", 0);
            }
        }
        call.reply(200, new JsonPrimitive(true));
    }

    private JsonArray bills(String owner, String entityId, String serviceCode) {
        boolean known = false;
        for (JsonElement e : services) {
            known |= StubServer.str(e.getAsJsonObject(), "serviceCode", "").equals(serviceCode);
        }
        JsonArray answer = new JsonArray();
        for (JsonElement e : services) {
            JsonObject service = e.getAsJsonObject();
            if (!StubServer.str(service, "entity", "").equalsIgnoreCase(entityId)
                    || (known && !StubServer.str(service, "serviceCode", "").equals(serviceCode))) continue;
            JsonObject bills = service.deepCopy();
            bills.remove("entity");
            bills.remove("identifier");
            bills.remove("pattern");
            bills.remove("amountClaim");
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
    JsonArray providers(String owner) {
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
        if (subscription.has("subscriptionType")) account.add("subscriptionType", subscription.get("subscriptionType"));
        if (subscription.has("topupAmount")) {
            account.add("topupAmount", subscription.get("topupAmount"));
        } else if (service.has("amountClaim")) {
            // A top-up account linked through a form: the amount it chose, in its service's claim.
            String amount = StubServer.str(subscription.getAsJsonObject("identifiers"), StubServer.str(service, "amountClaim", ""), "");
            if (amount.matches("[0-9]+(\\.[0-9]+)?")) account.addProperty("topupAmount", Double.parseDouble(amount));
        }
        return account;
    }

    /** The service of that code, or null. */
    JsonObject service(String serviceCode) {
        for (JsonElement e : services) {
            if (StubServer.str(e.getAsJsonObject(), "serviceCode", "").equals(serviceCode)) return e.getAsJsonObject();
        }
        return null;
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
