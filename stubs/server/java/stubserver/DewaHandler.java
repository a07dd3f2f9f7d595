package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the replacement server (stubs/server): DEWA's consumption services, under
 * MDubaiUrls.DEWA_CONSUMPTIONS_URL (BASE_URL + "dewa/"), from dewa.json, in the envelopes that
 * DCDewaConsumptionBusiness.filter takes off. Response codes: "000" success, "101" no Emirates ID,
 * "105" no account linked, "107" no such session, "305" partner already linked, "398" partner
 * unknown or its email, mobile or PO box not DEWA's.
 * <ul>
 * <li>POST consumptiongraph/5.0.0/login/eid {"Login": {UserId: Emirates ID, Password: "MYID" +
 * it}}: a session for that Emirates ID;</li>
 * <li>POST customer/5.0.0/contract/accounts {UserId, SessionID}: the contract accounts of the
 * partners linked to the session's Emirates ID;</li>
 * <li>POST consumptiongraph/5.0.0/subscribempay (or subscribemyid) {"CustRegistration" (or
 * "SubscribeMyIdUser"): {BusinessPartnerNumber, Email, Mobile, PoBox}}: links the partner to the
 * Emirates ID of the signed-in customer (the bearer token) when the contacts match;</li>
 * <li>POST consumption/graph/5.0.0/3yrsconsumption {"Login": {SessionID, ContractAccount}}: the
 * account's monthly electricity and water readings, grouped by calendar year from the latest;</li>
 * <li>GET consumptiongraph/5.0.0/balanceinquiry?accountnumber=..: the account's balance.</li>
 * </ul>
 */
final class DewaHandler extends StubHandler {

    static final String[] PATHS = {"/secure/dewa/consumptiongraph/", "/secure/dewa/customer/5.0.0/contract/", "/secure/dewa/consumption/graph/"};

    private final JsonArray partners;
    private final JsonObject readings;
    /** Session number to its Emirates ID. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    DewaHandler(StubServer server) throws IOException {
        super(server);
        JsonObject data = server.data("dewa.json").getAsJsonObject();
        partners = data.getAsJsonArray("businessPartners");
        readings = data.getAsJsonObject("readings");
    }

    /** The Emirates ID that a session was opened for, or null. */
    String emiratesIdOf(String session) {
        return sessions.get(session);
    }

    @Override
    void serve(Call call) throws IOException {
        String path = call.path.substring("/secure/dewa/".length());
        if (path.equals("consumptiongraph/5.0.0/balanceinquiry") && call.method.equals("GET")) {
            balance(call);
            return;
        }
        if (!call.method.equals("POST")) {
            call.error(405, call.method + " not allowed");
            return;
        }
        switch (path) {
            case "consumptiongraph/5.0.0/login/eid":
                login(call);
                break;
            case "customer/5.0.0/contract/accounts":
                accounts(call);
                break;
            case "consumptiongraph/5.0.0/subscribempay":
                link(call, "CustRegistration");
                break;
            case "consumptiongraph/5.0.0/subscribemyid":
                link(call, "SubscribeMyIdUser");
                break;
            case "consumption/graph/5.0.0/3yrsconsumption":
                consumption(call);
                break;
            default:
                call.error(404, "No DEWA endpoint " + call.path);
        }
    }

    private static JsonObject answer(String code, String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ResponseCode", code);
        answer.addProperty("Description", description);
        return answer;
    }

    private static JsonObject wrap(String outer, String inner, JsonObject value) {
        JsonObject in = new JsonObject();
        in.add(inner, value);
        JsonObject out = new JsonObject();
        out.add(outer, in);
        return out;
    }

    private void login(Call call) throws IOException {
        JsonObject login = call.json().getAsJsonObject("Login");
        String emiratesId = StubServer.str(login, "UserId", "");
        JsonObject result;
        if (emiratesId.isEmpty() || !("MYID" + emiratesId).equals(StubServer.str(login, "Password", null))) {
            result = answer("101", "The Emirates ID is not valid.");
        } else {
            String session = UUID.randomUUID().toString();
            sessions.put(session, emiratesId);
            result = answer("000", "Success");
            result.addProperty("SessionNumber", session);
        }
        call.reply(200, wrap("loginResponse", "CustomerPortalLogin", result));
    }

    private void accounts(Call call) throws IOException {
        String emiratesId = sessions.get(StubServer.str(call.json(), "SessionID", ""));
        JsonObject result;
        if (emiratesId == null) {
            result = answer("107", "Your DEWA session has expired.");
        } else {
            JsonArray accounts = new JsonArray();
            for (JsonElement p : partners) {
                if (emiratesId.equals(StubServer.str(p.getAsJsonObject(), "linkedTo", null))) {
                    accounts.addAll(p.getAsJsonObject().getAsJsonArray("accounts").deepCopy());
                }
            }
            if (accounts.size() == 0) {
                result = answer("105", "No DEWA account is linked to this Emirates ID.");
            } else {
                result = answer("000", "Success");
                JsonObject list = new JsonObject();
                list.add("Account", accounts.size() == 1 ? accounts.get(0) : accounts);
                result.add("ContractAccounts", list);
            }
        }
        call.reply(200, wrap("ContractAccountsResponse", "GetContractAccounts", result));
    }

    private void link(Call call, String slot) throws IOException {
        JsonObject customer = call.principal();
        JsonObject request = call.json().getAsJsonObject(slot);
        String emiratesId = StubServer.str(customer, "nationalId", "");
        JsonObject partner = null;
        for (JsonElement p : partners) {
            if (StubServer.str(p.getAsJsonObject(), "BusinessPartnerNo", "").equals(StubServer.str(request, "BusinessPartnerNumber", null))) {
                partner = p.getAsJsonObject();
            }
        }
        JsonObject result;
        if (emiratesId.isEmpty()) {
            result = answer("101", "Your account has no Emirates ID.");
        } else if (partner == null || !same(partner, request, "Email") || !same(partner, request, "Mobile") || !same(partner, request, "PoBox")) {
            result = answer("398", "The email, mobile or PO box does not match DEWA's records.");
        } else if (!partner.get("linkedTo").isJsonNull()) {
            result = answer("305", "This business partner is already registered.");
        } else {
            partner.addProperty("linkedTo", emiratesId);
            result = answer("000", "Success");
        }
        call.reply(200, wrap("Response", slot, result));
    }

    private static boolean same(JsonObject partner, JsonObject request, String key) {
        return StubServer.str(partner, key, "").equalsIgnoreCase(StubServer.str(request, key, "").trim());
    }

    private void consumption(Call call) throws IOException {
        JsonObject login = call.json().getAsJsonObject("Login");
        String emiratesId = sessions.get(StubServer.str(login, "SessionID", ""));
        String account = StubServer.str(login, "ContractAccount", "");
        JsonObject yearly = new JsonObject();
        if (emiratesId == null || !owns(emiratesId, account) || !readings.has(account)) {
            yearly.addProperty("Description", "Error: no consumption for this contract account.");
        } else {
            JsonObject data = readings.getAsJsonObject(account);
            String[] from = data.get("from").getAsString().split("/");
            JsonObject accountNo = new JsonObject();
            accountNo.addProperty("ContractNumber", account);
            accountNo.add("Electricity", years(Integer.parseInt(from[0]), Integer.parseInt(from[1]), data.getAsJsonArray("electricity")));
            accountNo.add("Water", years(Integer.parseInt(from[0]), Integer.parseInt(from[1]), data.getAsJsonArray("water")));
            yearly.addProperty("Description", "Success");
            yearly.add("AccountNo", accountNo);
        }
        JsonObject response = new JsonObject();
        response.add("YearlyConsumption", yearly);
        JsonObject answer = new JsonObject();
        answer.add("Response", response);
        call.reply(200, answer);
    }

    /** The readings from year/month on, by calendar year: FirstYear the latest, then the two before. */
    private static JsonObject years(int year, int month, JsonArray values) {
        int lastYear = year + (month - 1 + values.size() - 1) / 12;
        String[] names = {"FirstYear", "SecondYear", "ThirdYear"};
        JsonObject years = new JsonObject();
        for (int y = 0; y < 3; y++) {
            JsonArray items = new JsonArray();
            for (int i = 0; i < values.size(); i++) {
                int m = month - 1 + i;
                if (year + m / 12 != lastYear - y) continue;
                JsonObject item = new JsonObject();
                item.addProperty("BillingMonth", String.format("%04d/%02d", year + m / 12, m % 12 + 1));
                item.add("Consumption", values.get(i));
                items.add(item);
            }
            if (items.size() == 0) continue;
            JsonObject wrapped = new JsonObject();
            wrapped.add("Item", items.size() == 1 ? items.get(0) : items);
            years.add(names[y], wrapped);
        }
        return years;
    }

    private boolean owns(String emiratesId, String account) {
        for (JsonElement p : partners) {
            JsonObject partner = p.getAsJsonObject();
            if (!emiratesId.equals(StubServer.str(partner, "linkedTo", null))) continue;
            for (JsonElement a : partner.getAsJsonArray("accounts")) {
                if (account.equals(StubServer.str(a.getAsJsonObject(), "ContractAccount", null))) return true;
            }
        }
        return false;
    }

    private void balance(Call call) throws IOException {
        String account = call.params.getOrDefault("accountnumber", "");
        if (!readings.has(account)) {
            call.error(404, "No contract account " + account);
            return;
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonElement> e : readings.getAsJsonObject(account).getAsJsonObject("balance").entrySet()) {
            JsonObject param = new JsonObject();
            param.addProperty("param", e.getKey());
            param.add("param-value", e.getValue());
            result.add(param);
        }
        JsonObject query = new JsonObject();
        query.add("result", result);
        call.reply(200, balanceAnswer(query));
    }

    private static JsonObject balanceAnswer(JsonObject query) {
        JsonObject queries = new JsonObject();
        queries.add("query", query);
        JsonObject response = new JsonObject();
        response.add("queries", queries);
        JsonObject answer = new JsonObject();
        answer.add("ns2:response", response);
        return answer;
    }
}
