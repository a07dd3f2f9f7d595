package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the replacement server (stubs/server): the RTA's car licence renewal under BASE_URL +
 * "rta/etraffictransaction/1.0.0/", in the shapes that RenewCarLicenseClient's filter reads, from
 * renewal.json and the vehicles of vehicles.json. GET vehiclerenew?tfn&amp;chassisnum opens a
 * transaction for a registered vehicle (or answers its violations: unknown, or blocked);
 * GET availabledelivery?transactionid gives the courier's and the centres' dates (the next days but
 * Fridays) and the mail date; POST setdelivery takes the delivery ({"delivery": ...}) when its mode,
 * date and fields are right; GET recertify?tfn&amp;transactionid gives the voucher to pay once a
 * delivery was taken, else a violation; GET kiosks, GET areacodes[?emirate].
 */
public final class RenewalHandler extends StubHandler {

    static final String PATH = "/secure/rta/etraffictransaction/1.0.0/";
    private static final String DATE = "dd-MM-yyyy";

    private final JsonObject data;
    private final JsonArray vehicles;
    /** The open transactions by id: the vehicle's traffic file and, once taken, the delivery. */
    private final Map<String, JsonObject> transactions = new ConcurrentHashMap<>();
    private int next = 1;

    RenewalHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("renewal.json").getAsJsonObject();
        vehicles = server.data("vehicles.json")
                .getAsJsonObject().getAsJsonArray("vehicles");
    }

    @Override
    void serve(Call call) throws IOException {
        String name = call.path.substring(PATH.length());
        switch (name) {
            case "vehiclerenew": create(call); break;
            case "availabledelivery": available(call); break;
            case "setdelivery": setDelivery(call); break;
            case "recertify": recertify(call); break;
            case "kiosks": call.reply(200, wrap("response", wrap("kiosk", data.getAsJsonArray("kiosks")))); break;
            case "areacodes": areas(call); break;
            default: call.error(404, "No renewal endpoint " + call.path);
        }
    }

    /** The deliveries taken, one per transaction that has one. */
    public List<JsonObject> deliveries() {
        List<JsonObject> taken = new ArrayList<>();
        for (JsonObject transaction : transactions.values()) {
            if (transaction.has("delivery")) taken.add(transaction.getAsJsonObject("delivery"));
        }
        return taken;
    }

    private synchronized void create(Call call) throws IOException {
        String tfn = call.params.getOrDefault("tfn", "");
        String chassis = call.params.getOrDefault("chassisnum", "");
        JsonArray violations = new JsonArray();
        JsonObject vehicle = null;
        for (JsonElement e : vehicles) {
            JsonObject v = e.getAsJsonObject();
            if (tfn.equals(StubServer.str(v, "trafficFileNo", null)) && chassis.equals(StubServer.str(v, "chassisNo", null))) vehicle = v;
        }
        if (vehicle == null) {
            violations.add(violation("VEHICLE", "No vehicle with this chassis number is registered to this traffic file.", "لا توجد مركبة بهذا الرقم مسجلة في هذا الملف المروري."));
        }
        for (JsonElement e : data.getAsJsonArray("blocks")) {
            if (chassis.equals(StubServer.str(e.getAsJsonObject(), "chassisNo", null))) {
                JsonObject block = e.getAsJsonObject().deepCopy();
                block.remove("chassisNo");
                violations.add(block);
            }
        }
        JsonObject info = new JsonObject();
        if (violations.size() > 0) {
            info.add("violations", wrap("violation", violations));
        } else {
            String id = "RT" + (100000 + next++);
            JsonObject transaction = new JsonObject();
            transaction.addProperty("tfn", tfn);
            transactions.put(id, transaction);
            info.addProperty("transactionId", id);
        }
        call.reply(200, wrap("vehicleRenewalResponse", wrap("transactionResponse", wrap("transaction-info", info))));
    }

    private void available(Call call) throws IOException {
        if (!transactions.containsKey(call.params.getOrDefault("transactionid", ""))) {
            call.error(404, "No renewal transaction " + call.params.get("transactionid"));
            return;
        }
        int courierId = data.get("courierCenterId").getAsInt();
        JsonObject courier = new JsonObject();
        courier.add("courierCalenderList", calendar(courierId));
        JsonArray centers = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("centers")) {
            JsonObject center = e.getAsJsonObject().deepCopy();
            center.add("centerCalendarInformation", calendar(center.get("centerId").getAsInt()));
            centers.add(center);
        }
        JsonObject mail = new JsonObject();
        List<String> days = days();
        mail.addProperty("deliveryDate", days.get(days.size() - 1));
        mail.add("owners", data.getAsJsonArray("mailOwners"));
        JsonObject modes = new JsonObject();
        modes.add("courier", courier);
        modes.add("collection", wrap("centersList", centers));
        modes.add("mail", mail);
        JsonObject details = new JsonObject();
        details.add("deliverModes", modes);
        call.reply(200, wrap("availableDeliveryResponse", wrap("availableDeliveryDetails", details)));
    }

    private void setDelivery(Call call) throws IOException {
        JsonObject delivery = JsonParser.parseString(call.body).getAsJsonObject().getAsJsonObject("delivery");
        String id = StubServer.str(delivery, "transactionId", "");
        JsonObject transaction = transactions.get(id);
        String mode = StubServer.str(delivery, "trsMode", "");
        JsonArray violations = new JsonArray();
        if (transaction == null) {
            violations.add(violation("TRANSACTION", "The renewal has expired; start it again.", "انتهت صلاحية التجديد؛ ابدأه مرة أخرى."));
        } else if (!data.getAsJsonObject("deliveryFees").has(mode)) {
            violations.add(violation("MODE", "Choose how to receive the licence.", "اختر طريقة استلام الرخصة."));
        } else {
            List<String> missing = new ArrayList<>();
            for (String field : new String[]{"contactName", "mobile", "email"}) {
                if (StubServer.str(delivery, field, "").trim().isEmpty()) missing.add(field);
            }
            if (mode.equals("1") && StubServer.str(delivery, "address1", "").trim().isEmpty()) missing.add("address1");
            if (mode.equals("4") && StubServer.str(delivery, "poBox", "").trim().isEmpty()) missing.add("poBox");
            if (!missing.isEmpty()) {
                violations.add(violation("FIELDS", "Missing: " + String.join(", ", missing), "حقول ناقصة: " + String.join(", ", missing)));
            }
            if ((mode.equals("1") || mode.equals("2")) && !days().contains(StubServer.str(delivery, "deliveryDate", ""))) {
                violations.add(violation("DATE", "The delivery date is no longer available.", "تاريخ التوصيل لم يعد متاحاً."));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("transactionId", id);
        if (violations.size() > 0) {
            answer.add("violations", wrap("violation", violations));
        } else {
            transaction.add("delivery", delivery);
        }
        call.reply(200, wrap("availableDeliveryResponse", answer));
    }

    private void recertify(Call call) throws IOException {
        String id = call.params.getOrDefault("transactionid", "");
        JsonObject transaction = transactions.get(id);
        JsonObject info = new JsonObject();
        info.addProperty("transactionId", id);
        JsonArray fees = new JsonArray();
        double amount = 0;
        if (transaction == null || !transaction.has("delivery")) {
            info.add("violations", wrap("violation", single(violation("DELIVERY", "Choose how to receive the licence before paying.", "اختر طريقة استلام الرخصة قبل الدفع."))));
        } else {
            for (JsonElement e : data.getAsJsonArray("fees")) {
                fees.add(e);
                amount += e.getAsJsonObject().get("amount").getAsDouble();
            }
            String mode = StubServer.str(transaction.getAsJsonObject("delivery"), "trsMode", "");
            double deliveryFee = data.getAsJsonObject("deliveryFees").get(mode).getAsDouble();
            if (deliveryFee > 0) {
                JsonObject fee = new JsonObject();
                fee.addProperty("descriptionEn", "Delivery");
                fee.addProperty("descriptionAr", "التوصيل");
                fee.addProperty("amount", deliveryFee);
                fees.add(fee);
                amount += deliveryFee;
            }
        }
        JsonObject voucher = new JsonObject();
        voucher.addProperty("voucherNo", "V" + id);
        voucher.addProperty("amount", amount);
        voucher.add("fees", wrap("fee", fees));
        info.add("vouchers", wrap("voucher", fees.size() == 0 ? new JsonArray() : single(voucher)));
        call.reply(200, wrap("reCertifyTransactionResponse", wrap("transactionResponse", wrap("transaction-info", info))));
    }

    private void areas(Call call) throws IOException {
        String emirate = call.params.get("emirate");
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("areas")) {
            if (emirate == null || emirate.equals(StubServer.str(e.getAsJsonObject(), "emirate", null))) found.add(e);
        }
        call.reply(200, wrap("response", wrap("areaCodes", found)));
    }

    /** The days offered: from tomorrow, calendarDays days but Fridays. */
    private List<String> days() {
        List<String> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.ENGLISH);
        for (int i = 0; i < data.get("calendarDays").getAsInt(); i++) {
            day.add(Calendar.DATE, 1);
            if (day.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) days.add(format.format(day.getTime()));
        }
        return days;
    }

    private JsonArray calendar(int centerId) {
        JsonArray calendar = new JsonArray();
        for (String day : days()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", centerId);
            entry.addProperty("date", day);
            calendar.add(entry);
        }
        return calendar;
    }

    private static JsonObject violation(String code, String en, String ar) {
        JsonObject violation = new JsonObject();
        violation.addProperty("code", code);
        violation.addProperty("descriptionEn", en);
        violation.addProperty("descriptionAr", ar);
        return violation;
    }

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }
}
