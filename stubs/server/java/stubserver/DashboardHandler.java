package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Part of the replacement server (stubs/server): the dashboard tiles of the journey engine, under
 * MDubaiUrls.DASHBOARD_URL (BASE_URL + "sdg/brinorio/paperless/"), from dashboard.json. A tile is a
 * journey component: its title and detail and one sub-component a row, in the language of "lang"
 * (en or ar).
 * <ul>
 * <li>GET 5.0.0/api/dashboard/tiles/WIDGET_PAY_ALL: the caller's unpaid bills, soonest due first,
 * with their total.</li>
 * <li>GET .../WIDGET_PAYMENT_HISTORY: the caller's last five payments, latest first.</li>
 * <li>GET .../WIDGET_FUTURE_APPOINTMENTS: the caller's coming appointments, soonest first, each
 * cancellable.</li>
 * <li>POST .../WIDGET_FUTURE_APPOINTMENTS/cancel, {"appointmentId": n}: cancels it; answers the
 * cancellation screen whose first component tells what was cancelled.</li>
 * <li>GET .../WIDGET_DRIVER: the caller's RTA wallet accounts (Salik, Nol), each a row that asks
 * to top it up (TOP_UP: the service, its code and the account's bill with its top-up amount).</li>
 * <li>GET .../BENEFITS: the offers, also for a guest.</li>
 * </ul>
 * The caller's tiles need a bearer token (401 without one); any other tile is 404.
 */
final class DashboardHandler extends StubHandler {

    private static final String BASE = "/secure/sdg/brinorio/paperless/5.0.0/api/dashboard/tiles/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);
    private static final int HISTORY_SIZE = 5;

    private final JsonObject data;
    private final LocalDate today = LocalDate.now();

    DashboardHandler(StubServer server) throws IOException {
        super(server);
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("stubserver.data", "stubs/server/data"))
                .resolve("dashboard.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Override
    void serve(Call call) throws IOException {
        String[] route = call.path.startsWith(BASE) ? call.path.substring(BASE.length()).split("/") : new String[0];
        String lang = "ar".equals(call.params.get("lang")) ? "ar" : "en";
        if (route.length == 1 && call.method.equals("GET") && route[0].equals("BENEFITS")) {
            call.reply(200, benefits(lang));
            return;
        }
        if (route.length == 0 || !route[0].startsWith("WIDGET_")) {
            call.error(404, "No dashboard tile " + call.path);
            return;
        }
        JsonObject user = call.principal();
        if (user == null) {
            call.error(401, "Invalid access token");
            return;
        }
        String owner = StubServer.str(user, "uuid", "");
        synchronized (data) {
            if (route.length == 1 && call.method.equals("GET") && route[0].equals("WIDGET_PAY_ALL")) {
                call.reply(200, payAll(owner, lang));
            } else if (route.length == 1 && call.method.equals("GET") && route[0].equals("WIDGET_PAYMENT_HISTORY")) {
                call.reply(200, history(owner, lang));
            } else if (route.length == 1 && call.method.equals("GET") && route[0].equals("WIDGET_FUTURE_APPOINTMENTS")) {
                call.reply(200, appointments(owner, lang));
            } else if (route.length == 1 && call.method.equals("GET") && route[0].equals("WIDGET_DRIVER")) {
                call.reply(200, driving(owner, lang));
            } else if (route.length == 2 && call.method.equals("POST") && route[0].equals("WIDGET_FUTURE_APPOINTMENTS")
                    && route[1].equals("cancel")) {
                cancel(call, owner, lang);
            } else {
                call.error(404, "No dashboard tile " + call.method + " " + call.path);
            }
        }
    }

    private JsonObject payAll(String owner, String lang) {
        List<JsonObject> bills = owned("bills", owner);
        bills.removeIf(b -> b.has("paid") && b.get("paid").getAsBoolean());
        bills.sort(Comparator.comparingInt(b -> b.get("dueInDays").getAsInt()));
        double total = 0;
        JsonArray rows = new JsonArray();
        for (JsonObject bill : bills) {
            double amount = bill.get("amount").getAsDouble();
            total += amount;
            String due = DAY.format(today.plusDays(bill.get("dueInDays").getAsInt()));
            rows.add(row(text(bill, "provider", lang), StubServer.str(bill, "account", "") + (lang.equals("ar") ? " · تاريخ الاستحقاق " : " · due ") + due,
                    aed(amount), bill.get("serviceId").getAsInt()));
        }
        return tile("dashboard-pay-all", lang.equals("ar") ? "المدفوعات المستحقة" : "Payments due",
                bills.isEmpty() ? null : aed(total), rows);
    }

    private JsonObject history(String owner, String lang) {
        List<JsonObject> payments = owned("payments", owner);
        payments.sort(Comparator.comparingInt(p -> p.get("daysAgo").getAsInt()));
        JsonArray rows = new JsonArray();
        for (JsonObject payment : payments.subList(0, Math.min(HISTORY_SIZE, payments.size()))) {
            String day = DAY.format(today.minusDays(payment.get("daysAgo").getAsInt()));
            rows.add(row(text(payment, "provider", lang), day + " · " + StubServer.str(payment, "reference", ""),
                    aed(payment.get("amount").getAsDouble()), payment.get("serviceId").getAsInt()));
        }
        return tile("dashboard-payment-history", lang.equals("ar") ? "سجل المدفوعات" : "Payment history", null, rows);
    }

    private JsonObject appointments(String owner, String lang) {
        List<JsonObject> appointments = owned("appointments", owner);
        appointments.sort(Comparator.comparing(this::when));
        JsonArray rows = new JsonArray();
        for (JsonObject appointment : appointments) {
            JsonObject row = new JsonObject();
            row.addProperty("name", "appointment-" + appointment.get("id").getAsInt());
            row.addProperty("title", text(appointment, "title", lang));
            row.addProperty("detail", text(appointment, "place", lang));
            row.addProperty("value", DAY.format(when(appointment)) + " " + StubServer.str(appointment, "time", ""));
            row.addProperty("action", true);
            row.addProperty("dataType", "CANCEL_FUTURE_APPOINTMENT");
            row.addProperty("actionMsg", (lang.equals("ar") ? "إلغاء الموعد: " : "Cancel your appointment: ") + text(appointment, "title", lang) + "?");
            JsonArray params = new JsonArray();
            JsonObject id = new JsonObject();
            id.addProperty("name", "appointmentId");
            id.addProperty("value", appointment.get("id").getAsInt());
            params.add(id);
            row.add("params", params);
            rows.add(row);
        }
        return tile("dashboard-future-appointments", lang.equals("ar") ? "المواعيد" : "Appointments", null, rows);
    }

    private JsonObject driving(String owner, String lang) {
        JsonArray rows = new JsonArray();
        for (JsonObject wallet : owned("wallets", owner)) {
            double topUp = wallet.get("topupAmount").getAsDouble();
            JsonObject row = new JsonObject();
            row.addProperty("type", "dashboard-row");
            row.addProperty("title", text(wallet, "provider", lang));
            row.addProperty("detail", StubServer.str(wallet, "nickname", "") + " · " + aed(wallet.get("balance").getAsDouble()));
            row.addProperty("value", (lang.equals("ar") ? "تعبئة " : "Top up ") + aed(topUp));
            row.addProperty("action", true);
            row.addProperty("dataType", "TOP_UP");
            JsonObject account = new JsonObject();
            account.addProperty("nickname", StubServer.str(wallet, "nickname", ""));
            account.addProperty("balance", String.valueOf(wallet.get("balance").getAsDouble()));
            account.addProperty("topupAmount", topUp);
            JsonArray accounts = new JsonArray();
            accounts.add(account);
            JsonObject bills = new JsonObject();
            bills.addProperty("serviceCode", StubServer.str(wallet, "serviceCode", ""));
            bills.addProperty("enName", text(wallet, "provider", "en"));
            bills.add("accounts", accounts);
            JsonObject topUpData = new JsonObject();
            topUpData.addProperty("serviceId", String.valueOf(wallet.get("serviceId").getAsInt()));
            topUpData.addProperty("serviceCode", StubServer.str(wallet, "serviceCode", ""));
            topUpData.add("serviceBills", bills);
            row.add("data", topUpData);
            rows.add(row);
        }
        return tile("dashboard-driving", lang.equals("ar") ? "القيادة" : "Driving", null, rows);
    }

    private void cancel(Call call, String owner, String lang) throws IOException {
        JsonElement id = call.json().get("appointmentId");
        JsonObject found = null;
        for (JsonObject appointment : owned("appointments", owner)) {
            if (id != null && !id.isJsonNull() && appointment.get("id").getAsInt() == (int) id.getAsDouble()) {
                found = appointment;
            }
        }
        if (found == null) {
            call.error(404, "No appointment " + id);
            return;
        }
        data.getAsJsonArray("appointments").remove(found);
        JsonObject message = new JsonObject();
        message.addProperty("name", "cancelled");
        message.addProperty("detail", (lang.equals("ar") ? "تم إلغاء موعدك: " : "Your appointment is cancelled: ") + text(found, "title", lang)
                + ", " + DAY.format(when(found)));
        JsonArray components = new JsonArray();
        components.add(message);
        JsonObject screen = new JsonObject();
        screen.addProperty("name", "future-appointments-cancel-template-screen");
        screen.add("components", components);
        call.reply(200, screen);
    }

    private JsonObject benefits(String lang) {
        JsonArray rows = new JsonArray();
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray("offers")) {
                JsonObject offer = e.getAsJsonObject();
                rows.add(row(text(offer, "title", lang), text(offer, "detail", lang), null, offer.get("serviceId").getAsInt()));
            }
        }
        return tile("dashboard-benefits", lang.equals("ar") ? "العروض" : "Offers", null, rows);
    }

    private List<JsonObject> owned(String list, String owner) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (owner.equals(StubServer.str(e.getAsJsonObject(), "owner", null))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private LocalDateTime when(JsonObject appointment) {
        return today.plusDays(appointment.get("inDays").getAsInt()).atTime(LocalTime.parse(StubServer.str(appointment, "time", "00:00")));
    }

    private static JsonObject tile(String name, String title, String detail, JsonArray rows) {
        JsonObject tile = new JsonObject();
        tile.addProperty("name", name);
        tile.addProperty("type", "dashboard-tile");
        tile.addProperty("title", title);
        if (detail != null) tile.addProperty("detail", detail);
        tile.add("components", rows);
        return tile;
    }

    private static JsonObject row(String title, String detail, String value, int serviceId) {
        JsonObject row = new JsonObject();
        row.addProperty("type", "dashboard-row");
        row.addProperty("title", title);
        row.addProperty("detail", detail);
        if (value != null) row.addProperty("value", value);
        row.addProperty("icon", "ic_category_1");
        row.addProperty("action", true);
        JsonObject action = new JsonObject();
        action.addProperty("serviceId", String.valueOf(serviceId));
        row.add("data", action);
        return row;
    }

    private static String text(JsonObject o, String key, String lang) {
        JsonObject names = o.getAsJsonObject(key);
        return StubServer.str(names, lang, StubServer.str(names, "en", ""));
    }

    private static String aed(double amount) {
        return String.format(Locale.ENGLISH, "AED %,.2f", amount);
    }
}
