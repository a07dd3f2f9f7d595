package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the replacement server (stubs/server): DED's trade name reservation, from
 * ded_tradenames.json. Under PATH (BASE_URL + "ded/reservetrade/5.0.0/"): GET tradenametypes,
 * legaltypes, activitygroups, characteristics (?MyID=..; the types refuse a caller without MyID);
 * POST formatname (the names as written for the legal type, or ERRMSG for a word a name may not
 * use), verifyname (free unless reserved already), savename (a transaction holding the names and
 * the fees: the reservation's and each chosen characteristic's). Under TRANSACTIONS
 * (BASE_URL + "ded/tradelicense/1.0.0/"): GET transactionstatus?transactionID=.., the
 * transaction's payment voucher and fees, or its error.
 */
final class DedTradeNameHandler extends StubHandler {

    static final String PATH = "/secure/ded/reservetrade/5.0.0/";
    static final String TRANSACTIONS = "/secure/ded/tradelicense/1.0.0/";

    private final JsonObject data;
    private final Set<String> reserved = new HashSet<>();
    private final Map<String, JsonObject> transactions = new ConcurrentHashMap<>();
    private final AtomicInteger nextTransaction;

    DedTradeNameHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("ded_tradenames.json").getAsJsonObject();
        for (JsonElement name : data.getAsJsonArray("reservedNames")) reserved.add(key(name.getAsString()));
        nextTransaction = new AtomicInteger(data.get("firstTransactionId").getAsInt());
    }

    @Override
    void serve(Call call) throws IOException {
        String path = call.path;
        if (path.equals(TRANSACTIONS + "transactionstatus") && call.method.equals("GET")) {
            transactionStatus(call);
        } else if (!path.startsWith(PATH)) {
            call.error(404, "No DED endpoint " + path);
        } else if (call.method.equals("GET")) {
            lookup(call, path.substring(PATH.length()));
        } else if (call.method.equals("POST")) {
            JsonObject request = call.json();
            switch (path.substring(PATH.length())) {
                case "formatname": call.reply(200, format(request)); break;
                case "verifyname": call.reply(200, verify(request)); break;
                case "savename": save(call, request); break;
                default: call.error(404, "No DED endpoint " + path);
            }
        } else {
            call.error(405, call.method + " not allowed");
        }
    }

    private void lookup(Call call, String name) throws IOException {
        String list;
        switch (name) {
            case "tradenametypes": list = "tradeNameTypes"; break;
            case "legaltypes": list = "legalTypes"; break;
            case "activitygroups": list = "activityGroups"; break;
            case "characteristics": list = "characteristics"; break;
            default: call.error(404, "No DED lookup " + name); return;
        }
        JsonObject answer = new JsonObject();
        if (list.equals("tradeNameTypes") && call.params.getOrDefault("MyID", "").isEmpty()) {
            answer.addProperty("error", "MyID is required");
        } else {
            answer.add("items", data.getAsJsonArray(list).deepCopy());
        }
        call.reply(200, answer);
    }

    private JsonObject legalType(JsonObject request) {
        String id = StubServer.str(request, "legalType", "");
        for (JsonElement e : data.getAsJsonArray("legalTypes")) {
            if (id.equals(StubServer.str(e.getAsJsonObject(), "LEGL_TP_CD", null))) return e.getAsJsonObject();
        }
        throw new IllegalArgumentException("No legal type " + id);
    }

    /** The English name with each word capitalised, then the legal type's identifier in each language. */
    private JsonObject format(JsonObject request) {
        String en = StubServer.str(request, "tradeNameEn", "").trim();
        String ar = StubServer.str(request, "tradeNameAr", "").trim();
        JsonObject answer = new JsonObject();
        for (JsonElement word : data.getAsJsonArray("forbiddenWords")) {
            String w = word.getAsString();
            if (words(en).contains(w.toLowerCase(Locale.ROOT)) || words(ar).contains(w.toLowerCase(Locale.ROOT))) {
                answer.addProperty("ERRMSG", "A trade name may not use the word \"" + w + "\".");
                return answer;
            }
        }
        JsonObject legalType = legalType(request);
        answer.addProperty("TN_E", withSuffix(capitalised(en), StubServer.str(legalType, "TN_IDENTIFIER_E", "")));
        answer.addProperty("TN_A", withSuffix(ar, StubServer.str(legalType, "TN_IDENTIFIER_A", "")));
        return answer;
    }

    private JsonObject verify(JsonObject request) {
        JsonObject answer = new JsonObject();
        boolean taken = isReserved(request);
        answer.addProperty("verified", !taken);
        answer.addProperty("response", taken ? "This trade name is already reserved." : "The trade name is available.");
        return answer;
    }

    private void save(Call call, JsonObject request) throws IOException {
        if (StubServer.str(request, "myID", "").isEmpty()) {
            call.error(401, "MyID is required");
            return;
        }
        if (isReserved(request)) {
            call.error(409, "This trade name is already reserved.");
            return;
        }
        reserved.add(key(StubServer.str(request, "tradeNameEn", "")));
        int id = nextTransaction.getAndIncrement();
        JsonArray fees = new JsonArray();
        JsonObject reservation = data.getAsJsonObject("reservationFee");
        fees.add(fee(reservation.get("feeCode").getAsInt(), StubServer.str(reservation, "descriptionEn", ""),
                StubServer.str(reservation, "descriptionAr", ""), reservation.get("amount").getAsDouble()));
        Set<String> chosen = new HashSet<>();
        for (String value : StubServer.str(request, "characteristics_csv", "").split(",")) chosen.add(value.trim());
        for (JsonElement e : data.getAsJsonArray("characteristics")) {
            JsonObject c = e.getAsJsonObject();
            double amount = Double.parseDouble(StubServer.str(c, "FEES_VALU", "0"));
            if (chosen.contains(StubServer.str(c, "HRD_CD_VAL", "")) && amount > 0) {
                fees.add(fee(Integer.parseInt(StubServer.str(c, "FEES_ITEM_CD", "0")), StubServer.str(c, "FEES_ITEM_DS_E", ""),
                        StubServer.str(c, "FEES_ITEM_DS_A", ""), amount));
            }
        }
        int total = 0;
        for (JsonElement f : fees) total += (int) Math.round(f.getAsJsonObject().get("amount").getAsDouble());
        JsonObject voucher = new JsonObject();
        voucher.addProperty("pvNumber", 7000000 + id);
        voucher.addProperty("totalAmount", total);
        JsonObject feeDetails = new JsonObject();
        feeDetails.add("fee", fees);
        voucher.add("feeDetails", feeDetails);
        JsonObject details = new JsonObject();
        details.addProperty("transactionID", id);
        details.addProperty("tradeNameNumber", id);
        JsonObject feesObject = new JsonObject();
        feesObject.add("paymentVoucher", voucher);
        details.add("fees", feesObject);
        transactions.put(String.valueOf(id), details);
        JsonObject answer = new JsonObject();
        answer.addProperty("transactionNo", String.valueOf(id));
        call.reply(200, answer);
    }

    private void transactionStatus(Call call) throws IOException {
        String id = call.params.getOrDefault("transactionID", "");
        JsonObject details = transactions.get(id);
        if (details == null) {
            details = new JsonObject();
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", "404");
            error.addProperty("errorMessage", "No transaction " + id);
            details.add("error", error);
        }
        JsonObject answer = new JsonObject();
        answer.add("TrasactionDetails", details.deepCopy());
        call.reply(200, answer);
    }

    private JsonObject fee(int code, String en, String ar, double amount) {
        JsonObject item = new JsonObject();
        item.addProperty("feeCode", code);
        item.addProperty("descriptionEn", en);
        item.addProperty("descriptionAr", ar);
        JsonObject fee = new JsonObject();
        fee.add("feeItem", item);
        fee.add("entity", data.getAsJsonObject("entity").deepCopy());
        fee.addProperty("amount", amount);
        return fee;
    }

    /** Reserved names are compared without the legal type's identifier and ignoring case. */
    private boolean isReserved(JsonObject request) {
        String en = StubServer.str(request, "tradeNameEn", "").trim();
        String suffix = StubServer.str(legalType(request), "TN_IDENTIFIER_E", "");
        if (!suffix.isEmpty() && en.toLowerCase(Locale.ROOT).endsWith(" " + suffix.toLowerCase(Locale.ROOT))) {
            en = en.substring(0, en.length() - suffix.length() - 1);
        }
        return reserved.contains(key(en)) || reserved.contains(key(StubServer.str(request, "tradeNameEn", "")));
    }

    private static String key(String name) {
        return name.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (!w.isEmpty()) words.add(w);
        return words;
    }

    private static String capitalised(String text) {
        StringBuilder out = new StringBuilder();
        for (String w : text.split("\\s+")) {
            if (w.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return out.toString();
    }

    private static String withSuffix(String name, String suffix) {
        if (suffix.isEmpty() || name.toLowerCase(Locale.ROOT).endsWith(suffix.toLowerCase(Locale.ROOT))) return name;
        return name + " " + suffix;
    }
}
