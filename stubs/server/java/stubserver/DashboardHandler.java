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
 * Part of the replacement server (stubs/server): the dashboard tiles of the journey engine, under
 * MDubaiUrls.DASHBOARD_URL (BASE_URL + "sdg/brinorio/paperless/"), from the same state as the
 * screens that the tiles open (the bills, payments, user data and prayer times handlers) and
 * dashboard.json. A tile is a journey component: its title and detail and one sub-component a row,
 * in the language of "lang" (en or ar).
 * <ul>
 * <li>GET 5.0.0/api/dashboard/tiles/WIDGET_PAY_ALL: the caller's linked accounts that have a due
 * (BillsHandler: the due less what was paid), with their total.</li>
 * <li>GET .../WIDGET_PAYMENT_HISTORY: the caller's last five payments made (PaymentHandler's paid
 * charges), latest first.</li>
 * <li>GET .../WIDGET_PRAYER_TIMINGS: today's prayer times in Dubai (PrayerTimesHandler), also for a
 * guest.</li>
 * <li>GET .../WIDGET_TRAVEL: the caller's watched flights (user data of type 4), each a row that
 * opens its details (FLIGHT_DETAILS).</li>
 * <li>GET .../WIDGET_RESIDENCY: no rows; the server holds no residency records.</li>
 * <li>GET .../WIDGET_FUTURE_APPOINTMENTS: the caller's coming appointments, soonest first, each
 * cancellable.</li>
 * <li>POST .../WIDGET_FUTURE_APPOINTMENTS/cancel, {"appointmentId": n}: cancels it; answers the
 * cancellation screen whose first component tells what was cancelled.</li>
 * <li>GET .../WIDGET_DRIVER: the caller's RTA wallet accounts (Salik, Nol), each a row that asks
 * to top it up (TOP_UP: the service, its code and the account's bill with its top-up amount);
 * then each vehicle of the caller (user data of type 3, its plate registered in vehicles.json)
 * whose registration expires within RENEWAL_DAYS or has expired, a row that asks to renew it
 * (CAR_MULKIYA_RENEW: the vehicle registration service, the chassis and traffic file, and the
 * journey's sequence to open with the chassis as its userAction).</li>
 * <li>GET .../WIDGET_HEALTH: a row per child of the caller (user data of type 2): the next vaccine
 * of the schedule ("vaccines") not yet given (user data of type 5 under the child), due its months
 * after the birth date, that asks to mark it done.</li>
 * <li>POST .../WIDGET_HEALTH/mark-done, {"childId", "dueMonths", "vaccinationDate"}: the vaccines
 * due at those months are given on that date; answers the child's row anew.</li>
 * <li>GET .../BENEFITS: the offers, also for a guest.</li>
 * </ul>
 * The caller's tiles need a bearer token (401 without one); any other tile is 404. A tile without
 * rows is not shown by the app.
 */
final class DashboardHandler extends StubHandler {

    private static final String BASE = "/secure/sdg/brinorio/paperless/5.0.0/api/dashboard/tiles/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);
    private static final int HISTORY_SIZE = 5;
    /** Vehicle.RENEWAL_DAYS_BEFORE_EXPIRY: a registration can be renewed this many days ahead. */
    private static final int RENEWAL_DAYS = 30;
    /** SERVICE_TYPE.SERVICE_ID_VEHICLE_REGISTRATION. */
    private static final int VEHICLE_REGISTRATION = 1154;
    /** SERVICE_TYPE.SERVICE_ID_PRAYER_MOSQUE and SERVICE_ID_PAY_ALL_BILLS. */
    private static final int PRAYER_MOSQUE = 1117, PAY_ALL_BILLS = 1111;

    private final JsonObject data;
    private final JsonArray registry;
    private final LocalDate today = LocalDate.now();

    DashboardHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("dashboard.json").getAsJsonObject();
        registry = server.data("vehicles.json").getAsJsonObject().getAsJsonArray("vehicles");
    }

    @Override
    void serve(Call call) throws IOException {
        String[] route = call.path.startsWith(BASE) ? call.path.substring(BASE.length()).split("/") : new String[0];
        String lang = "ar".equals(call.params.get("lang")) ? "ar" : "en";
        if (route.length == 1 && call.method.equals("GET") && route[0].equals("BENEFITS")) {
            call.reply(200, benefits(lang));
            return;
        }
        if (route.length == 1 && call.method.equals("GET") && route[0].equals("WIDGET_PRAYER_TIMINGS")) {
            call.reply(200, prayer(lang));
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
            String email = StubServer.str(user, "emailAddress", "");
            if (route.length == 1 && call.method.equals("GET") && route[0].equals("WIDGET_PAY_ALL")) {
                call.reply(200, payAll(email, lang));
            } else if (route.length == 1 && call.method.equals("GET") && route[0].equals("WIDGET_PAYMENT_HISTORY")) {
                call.reply(200, history(email, lang));
            } else if (route.length == 1 && call.method.equals("GET") && route[0].equals("WIDGET_TRAVEL")) {
                call.reply(200, travel(owner, lang));
            } else if (route.length == 1 && call.method.equals("GET") && route[0].equals("WIDGET_RESIDENCY")) {
                call.reply(200, tile("dashboard-residency", lang.equals("ar") ? "الإقامة" : "Residency", null, new JsonArray()));
            } else if (route.length == 1 && call.method.equals("GET") && route[0].equals("WIDGET_FUTURE_APPOINTMENTS")) {
                call.reply(200, appointments(owner, lang));
            } else if (route.length == 1 && call.method.equals("GET") && route[0].equals("WIDGET_DRIVER")) {
                call.reply(200, driving(owner, lang));
            } else if (route.length == 1 && call.method.equals("GET") && route[0].equals("WIDGET_HEALTH")) {
                call.reply(200, health(owner, lang));
            } else if (route.length == 2 && call.method.equals("POST") && route[0].equals("WIDGET_HEALTH") && route[1].equals("mark-done")) {
                markDone(call, owner, lang);
            } else if (route.length == 2 && call.method.equals("POST") && route[0].equals("WIDGET_FUTURE_APPOINTMENTS")
                    && route[1].equals("cancel")) {
                cancel(call, owner, lang);
            } else {
                call.error(404, "No dashboard tile " + call.method + " " + call.path);
            }
        }
    }

    private JsonObject payAll(String email, String lang) {
        double total = 0;
        JsonArray rows = new JsonArray();
        for (JsonElement p : server.bills.providers(email)) {
            for (JsonElement b : p.getAsJsonObject().getAsJsonArray("services")) {
                JsonObject service = b.getAsJsonObject();
                for (JsonElement a : service.getAsJsonArray("accounts")) {
                    double due = a.getAsJsonObject().get("balance").getAsDouble();
                    if (due <= 0) continue;
                    total += due;
                    rows.add(row(StubServer.str(service, lang + "Name", ""), StubServer.str(a.getAsJsonObject(), "nickname", ""),
                            aed(due), service.get("id").getAsInt()));
                }
            }
        }
        return tile("dashboard-pay-all", lang.equals("ar") ? "المدفوعات المستحقة" : "Payments due",
                rows.size() == 0 ? null : aed(total), rows);
    }

    private JsonObject history(String email, String lang) {
        List<JsonObject> charges = server.payments().charges();
        JsonArray rows = new JsonArray();
        for (int i = charges.size() - 1; i >= 0 && rows.size() < HISTORY_SIZE; i--) {
            JsonObject charge = charges.get(i);
            if (!"PAID".equals(StubServer.str(charge, "status", "")) || !email.equalsIgnoreCase(StubServer.str(charge, "owner", ""))) continue;
            String code = StubServer.str(charge, "service", "");
            JsonObject service = server.bills.service(code);
            String day = DAY.format(java.time.Instant.ofEpochMilli(charge.get("time").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate());
            rows.add(row(service == null ? code : StubServer.str(service, lang + "Name", code), day + " · " + StubServer.str(charge, "reference", ""),
                    aed(charge.get("amount").getAsDouble()), service == null ? PAY_ALL_BILLS : service.get("id").getAsInt()));
        }
        return tile("dashboard-payment-history", lang.equals("ar") ? "سجل المدفوعات" : "Payment history", null, rows);
    }

    /** Today's prayer times, each a row that opens the prayer times and mosques service. */
    private JsonObject prayer(String lang) {
        JsonObject day = PrayerTimesHandler.day(LocalDate.now());
        JsonArray rows = new JsonArray();
        String[][] names = {{"Fajr", "Fajr", "الفجر"}, {"Shorooq", "Sunrise", "الشروق"}, {"Duhr", "Dhuhr", "الظهر"},
                {"Asr", "Asr", "العصر"}, {"Maghrib", "Maghrib", "المغرب"}, {"Isha", "Isha", "العشاء"}};
        for (String[] name : names) {
            rows.add(row(lang.equals("ar") ? name[2] : name[1], StubServer.str(day, lang.equals("ar") ? "City" : "CityE", ""),
                    StubServer.str(day, name[0], "").substring(0, 5), PRAYER_MOSQUE));
        }
        return tile("dashboard-prayer-times", lang.equals("ar") ? "أوقات الصلاة" : "Prayer times", null, rows);
    }

    /** The caller's watched flights (user data of type 4), each opening its details. */
    private JsonObject travel(String owner, String lang) {
        JsonArray rows = new JsonArray();
        synchronized (server.userData) {
            for (JsonElement e : server.userData) {
                JsonObject r = e.getAsJsonObject();
                if (!owner.equals(StubServer.str(r, "owner", null)) || !"4".equals(StubServer.str(r, "objectTypeId", null)) || !r.has("body")) continue;
                JsonObject watched = r.getAsJsonObject("body").deepCopy();
                watched.addProperty("id", r.get("id").getAsInt());
                JsonObject flight = new JsonObject();
                flight.addProperty("flightNumber", StubServer.str(watched, "flightNumber", ""));
                flight.addProperty("scheduled", StubServer.str(watched, "scheduled", ""));
                JsonObject details = new JsonObject();
                details.add("flightInfo", flight);
                details.add("watchListModel", watched);
                details.addProperty("watchListId", r.get("id").getAsInt());
                JsonObject row = new JsonObject();
                row.addProperty("type", "dashboard-row");
                row.addProperty("title", StubServer.str(watched, "flightNumber", ""));
                row.addProperty("detail", StubServer.str(watched, "scheduled", ""));
                row.addProperty("action", true);
                row.addProperty("dataType", "FLIGHT_DETAILS");
                row.add("data", details);
                rows.add(row);
            }
        }
        return tile("dashboard-travel", lang.equals("ar") ? "السفر" : "Travel", null, rows);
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
        synchronized (server.userData) {
            for (JsonElement e : server.userData) {
                JsonObject car = e.getAsJsonObject();
                if (owner.equals(StubServer.str(car, "owner", null)) && "3".equals(StubServer.str(car, "objectTypeId", null))) {
                    JsonObject row = renewal(car.getAsJsonObject("body"), lang);
                    if (row != null) rows.add(row);
                }
            }
        }
        return tile("dashboard-driving", lang.equals("ar") ? "القيادة" : "Driving", null, rows);
    }

    /** The renewal row of a saved vehicle registered by its plate and due to renew, else null. */
    private JsonObject renewal(JsonObject car, String lang) {
        for (JsonElement e : registry) {
            JsonObject vehicle = e.getAsJsonObject();
            if (!StubServer.str(vehicle, "plateNo", "").equals(StubServer.str(car, "plateNumber", null))
                    || !StubServer.str(vehicle, "plateCode", "").equalsIgnoreCase(StubServer.str(car, "plateCode", ""))
                    || !StubServer.str(vehicle, "plateSource", "").equalsIgnoreCase(StubServer.str(car, "emirate", ""))) continue;
            LocalDate expiry = LocalDate.parse(StubServer.str(vehicle, "regExpiryDate", "").substring(0, 10));
            if (expiry.isAfter(today.plusDays(RENEWAL_DAYS))) return null;
            String chassis = StubServer.str(vehicle, "chassisNo", "");
            JsonObject row = new JsonObject();
            row.addProperty("type", "dashboard-row");
            row.addProperty("title", StubServer.str(car, "nickName", StubServer.str(vehicle, "vehicleBrandEn", "")));
            row.addProperty("detail", StubServer.str(car, "plateCode", "") + " " + StubServer.str(car, "plateNumber", "") + " · "
                    + (lang.equals("ar") ? "تنتهي الملكية " : "Registration expires ") + DAY.format(expiry));
            row.addProperty("value", lang.equals("ar") ? "تجديد" : "Renew");
            row.addProperty("action", true);
            row.addProperty("dataType", "CAR_MULKIYA_RENEW");
            JsonObject renew = new JsonObject();
            renew.addProperty("serviceId", String.valueOf(VEHICLE_REGISTRATION));
            renew.addProperty("chassisNo", chassis);
            renew.addProperty("trafficFileNo", Long.parseLong(StubServer.str(vehicle, "trafficFileNo", "0")));
            renew.addProperty("name", StubServer.str(car, "nickName", ""));
            renew.addProperty("type", "CAR_MULKIYA_RENEW");
            renew.addProperty("userAction", chassis);
            renew.addProperty("sequence", "vehicle-renew");
            renew.addProperty("journey", "vehicle_registration");
            row.add("data", renew);
            return row;
        }
        return null;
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

    private JsonObject health(String owner, String lang) {
        JsonArray rows = new JsonArray();
        synchronized (server.userData) {
            for (JsonObject child : children(owner)) rows.add(childRow(child, owner, lang));
        }
        return tile("dashboard-health", lang.equals("ar") ? "الصحة" : "Health", null, rows);
    }

    /**
     * Marks the child's vaccines due dueMonths after birth given on vaccinationDate (user data of
     * type 5 under the child, as the app keeps them) and answers the child's row anew.
     */
    private void markDone(Call call, String owner, String lang) throws IOException {
        JsonObject in = call.json();
        JsonObject child = null;
        synchronized (server.userData) {
            for (JsonObject c : children(owner)) {
                if (in.has("childId") && c.get("id").getAsLong() == in.get("childId").getAsLong()) child = c;
            }
            if (child == null || !in.has("dueMonths") || !in.has("vaccinationDate")) {
                call.error(child == null ? 404 : 400, child == null ? "No child " + in.get("childId") : "dueMonths and vaccinationDate are required");
                return;
            }
            List<String> given = given(child, owner);
            for (JsonElement e : data.getAsJsonArray("vaccines")) {
                JsonObject vaccine = e.getAsJsonObject();
                String id = vaccine.get("vaccineID").getAsString();
                if (vaccine.get("dueMonths").getAsInt() != in.get("dueMonths").getAsInt() || given.contains(id)) continue;
                int next = 0;
                for (JsonElement r : server.userData) next = Math.max(next, r.getAsJsonObject().get("id").getAsInt());
                JsonObject body = new JsonObject();
                body.addProperty("vaccineID", id);
                body.addProperty("vaccinationDate", in.get("vaccinationDate").getAsString());
                JsonObject record = new JsonObject();
                record.addProperty("id", next + 1);
                record.addProperty("owner", owner);
                record.addProperty("objectTypeId", 5);
                record.addProperty("parentId", child.get("id").getAsLong());
                record.addProperty("enName", text(vaccine, "name", "en"));
                record.addProperty("arName", text(vaccine, "name", "ar"));
                record.add("body", body);
                server.userData.add(record);
            }
            JsonArray rows = new JsonArray();
            rows.add(childRow(child, owner, lang));
            call.reply(200, tile("dashboard-health-child-" + child.get("id").getAsLong(), lang.equals("ar") ? "الصحة" : "Health", null, rows));
        }
    }

    /** The caller's children (user data of type 2). */
    private List<JsonObject> children(String owner) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.userData) {
            JsonObject r = e.getAsJsonObject();
            if (owner.equals(StubServer.str(r, "owner", null)) && "2".equals(StubServer.str(r, "objectTypeId", null))) out.add(r);
        }
        return out;
    }

    /** The ids of the vaccines given to the child. */
    private List<String> given(JsonObject child, String owner) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : server.userData) {
            JsonObject r = e.getAsJsonObject();
            if (owner.equals(StubServer.str(r, "owner", null)) && "5".equals(StubServer.str(r, "objectTypeId", null))
                    && child.get("id").getAsString().equals(StubServer.str(r, "parentId", null)) && r.has("body")) {
                out.add(StubServer.str(r.getAsJsonObject("body"), "vaccineID", ""));
            }
        }
        return out;
    }

    /**
     * The child's next vaccine not given, due dueMonths after birth: a row that asks to mark it
     * done (CHILD_VACCINATION_MODEL with the child's id and dueMonths); all given, a plain row.
     */
    private JsonObject childRow(JsonObject child, String owner, String lang) {
        JsonObject body = child.getAsJsonObject("body");
        List<String> given = given(child, owner);
        JsonObject row = new JsonObject();
        row.addProperty("name", "child-" + child.get("id").getAsLong());
        row.addProperty("type", "dashboard-row");
        row.addProperty("title", StubServer.str(body, "name", ""));
        JsonArray params = new JsonArray();
        JsonObject childId = new JsonObject();
        childId.addProperty("name", "childId");
        childId.addProperty("value", child.get("id").getAsLong());
        params.add(childId);
        row.add("params", params);
        for (JsonElement e : data.getAsJsonArray("vaccines")) {
            JsonObject vaccine = e.getAsJsonObject();
            if (given.contains(vaccine.get("vaccineID").getAsString())) continue;
            LocalDate birth = LocalDate.parse(StubServer.str(body, "date_of_birth", today.toString()).substring(0, 10));
            row.addProperty("detail", text(vaccine, "name", lang));
            row.addProperty("value", (lang.equals("ar") ? "موعدها " : "Due ") + DAY.format(birth.plusMonths(vaccine.get("dueMonths").getAsInt())));
            row.addProperty("action", true);
            row.addProperty("dataType", "CHILD_VACCINATION_MODEL");
            JsonObject dueMonths = new JsonObject();
            dueMonths.addProperty("name", "dueMonths");
            dueMonths.addProperty("value", vaccine.get("dueMonths").getAsString());
            params.add(dueMonths);
            return row;
        }
        row.addProperty("detail", lang.equals("ar") ? "تم إعطاء كل التطعيمات" : "All vaccinations given");
        return row;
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
