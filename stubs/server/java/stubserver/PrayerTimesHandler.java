package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;

/**
 * Part of the replacement server (stubs/server): the prayer times service, under
 * MDubaiUrls.PRAYER_TIME_URL_V2 (STG_BASE_URL + "secure/iacad/prayertime/"). The times are computed
 * for Dubai from the sun's position on each day (Fajr and Isha at the sun 18.2 degrees below the
 * horizon, Asr at a shadow of once the object's length, sunrise and Maghrib at the sun's upper
 * edge on the horizon, UTC+4), rounded to the minute, with the day's Hijri (Umm al-Qura) date.
 * <ul>
 * <li>GET 1.0.0/prayertimes?fromDate=MM/dd/yyyy&amp;toDate=MM/dd/yyyy: {"Name", "NameE", "Pray":
 * [{Date "MM/dd/yyyy 00:00:00", Fajr, Shorooq, Duhr, Asr, Maghrib, Isha "HH:mm:ss", City, CityE,
 * HDate "dd/MM/yyyy", HDay, HMonth, HMonthE, HYear}]}, one entry a day, both days included; at
 * most MAX_DAYS days; a missing or bad date, or a range the wrong way round, is a 400.</li>
 * <li>GET 1.0.0/imsakia[?year=hijriYear]: the Ramadan timetable (Imsakia) of the Hijri year, by
 * default of the Ramadan under way or the next one: {"imsakTimingsMap": {"1".."30": {"date":
 * {gregorianDate "dd MMMM yyyy", hijriDay, hijriDateEnglish, hijriDateArabic}, "prayerTime": {imsak,
 * fajr, shorooq, dohur, asr, maghrib, isha "hh:mm a", cityEnglish, cityArabic}}}}, Imsak being
 * IMSAK_MINUTES before Fajr.</li>
 * </ul>
 */
final class PrayerTimesHandler extends StubHandler {

    static final String PATH = "/secure/iacad/prayertime/1.0.0/prayertimes";
    static final String IMSAKIA_PATH = "/secure/iacad/prayertime/1.0.0/imsakia";
    static final int IMSAK_MINUTES = 10;
    static final int MAX_DAYS = 400;
    static final double LATITUDE = 25.2697;
    static final double LONGITUDE = 55.3095;
    static final double TIME_ZONE = 4;
    static final double FAJR_ANGLE = 18.2;
    static final double ISHA_ANGLE = 18.2;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final String[] MONTHS_EN = {"Muharram", "Safar", "Rabi al-Awwal", "Rabi al-Thani",
            "Jumada al-Ula", "Jumada al-Akhirah", "Rajab", "Shaban", "Ramadan", "Shawwal",
            "Dhu al-Qadah", "Dhu al-Hijjah"};
    private static final String[] MONTHS_AR = {"محرم", "صفر", "ربيع الأول", "ربيع الآخر", "جمادى الأولى",
            "جمادى الآخرة", "رجب", "شعبان", "رمضان", "شوال", "ذو القعدة", "ذو الحجة"};

    PrayerTimesHandler(StubServer server) {
        super(server);
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.path.equals(IMSAKIA_PATH) && call.method.equals("GET")) {
            call.reply(200, imsakia(call.params.get("year")));
            return;
        }
        if (!call.path.equals(PATH)) {
            call.error(404, "No prayer times endpoint " + call.path);
            return;
        }
        if (!call.method.equals("GET")) {
            call.error(405, call.method + " not allowed");
            return;
        }
        LocalDate from = day(call.params.get("fromDate"));
        LocalDate to = day(call.params.get("toDate"));
        long days = ChronoUnit.DAYS.between(from, to) + 1;
        if (days < 1 || days > MAX_DAYS) {
            call.error(400, "fromDate to toDate must be 1 to " + MAX_DAYS + " days");
            return;
        }
        JsonArray pray = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            pray.add(day(d));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Name", "دبي");
        answer.addProperty("NameE", "Dubai");
        answer.add("Pray", pray);
        call.reply(200, answer);
    }

    private static LocalDate day(String value) {
        if (value == null) throw new IllegalArgumentException("fromDate and toDate are required");
        return LocalDate.parse(value, DAY);
    }

    /** One day's entry. */
    static JsonObject day(LocalDate date) {
        double[] t = times(date);
        JsonObject o = new JsonObject();
        o.addProperty("Date", date.format(DAY) + " 00:00:00");
        o.addProperty("Fajr", clock(t[0]));
        o.addProperty("Shorooq", clock(t[1]));
        o.addProperty("Duhr", clock(t[2]));
        o.addProperty("Asr", clock(t[3]));
        o.addProperty("Maghrib", clock(t[4]));
        o.addProperty("Isha", clock(t[5]));
        o.addProperty("City", "دبي");
        o.addProperty("CityE", "Dubai");
        HijrahDate hijri = HijrahDate.from(date);
        int hDay = hijri.get(ChronoField.DAY_OF_MONTH);
        int hMonth = hijri.get(ChronoField.MONTH_OF_YEAR);
        int hYear = hijri.get(ChronoField.YEAR);
        o.addProperty("HDate", String.format("%02d/%02d/%d", hDay, hMonth, hYear));
        o.addProperty("HDay", String.valueOf(hDay));
        o.addProperty("HMonth", MONTHS_AR[hMonth - 1]);
        o.addProperty("HMonthE", MONTHS_EN[hMonth - 1]);
        o.addProperty("HYear", String.valueOf(hYear));
        return o;
    }

    /** The Ramadan timetable of the Hijri year (null: the Ramadan under way or the next one). */
    static JsonObject imsakia(String year) {
        HijrahDate today = HijrahDate.now();
        int hYear = year != null ? Integer.parseInt(year)
                : today.get(ChronoField.YEAR) + (today.get(ChronoField.MONTH_OF_YEAR) > 9 ? 1 : 0);
        HijrahDate first = HijrahDate.of(hYear, 9, 1);
        JsonObject map = new JsonObject();
        for (int d = 1; d <= first.lengthOfMonth(); d++) {
            LocalDate date = LocalDate.from(first.plus(d - 1, ChronoUnit.DAYS));
            double[] t = times(date);
            JsonObject day = new JsonObject();
            day.addProperty("gregorianDate", date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", java.util.Locale.ENGLISH)));
            day.addProperty("hijriDay", d);
            day.addProperty("hijriDateEnglish", d + " " + MONTHS_EN[8] + " " + hYear);
            day.addProperty("hijriDateArabic", d + " " + MONTHS_AR[8] + " " + hYear);
            JsonObject prayer = new JsonObject();
            prayer.addProperty("imsak", clock12(t[0] - IMSAK_MINUTES / 60.0));
            String[] names = {"fajr", "shorooq", "dohur", "asr", "maghrib", "isha"};
            for (int i = 0; i < names.length; i++) {
                prayer.addProperty(names[i], clock12(t[i]));
            }
            prayer.addProperty("cityEnglish", "Dubai");
            prayer.addProperty("cityArabic", "دبي");
            JsonObject entry = new JsonObject();
            entry.add("date", day);
            entry.add("prayerTime", prayer);
            map.add(String.valueOf(d), entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("imsakTimingsMap", map);
        return answer;
    }

    /** Hours as "hh:mm a" in English ("04:58 AM"), rounded to the nearest minute. */
    static String clock12(double hours) {
        long minutes = Math.round(fix(hours, 24) * 60) % (24 * 60);
        long h = minutes / 60 % 12;
        return String.format("%02d:%02d %s", h == 0 ? 12 : h, minutes % 60, minutes < 12 * 60 ? "AM" : "PM");
    }

    /** Fajr, sunrise, Dhuhr, Asr, Maghrib and Isha of the day, in hours of local time. */
    static double[] times(LocalDate date) {
        double jd = julian(date.getYear(), date.getMonthValue(), date.getDayOfMonth()) - LONGITUDE / (15 * 24);
        double[] t = {
                sunAngleTime(jd, FAJR_ANGLE, 5 / 24.0, true),
                sunAngleTime(jd, 0.833, 6 / 24.0, true),
                midDay(jd, 12 / 24.0),
                asrTime(jd, 13 / 24.0),
                sunAngleTime(jd, 0.833, 18 / 24.0, false),
                sunAngleTime(jd, ISHA_ANGLE, 18 / 24.0, false)};
        for (int i = 0; i < t.length; i++) {
            t[i] += TIME_ZONE - LONGITUDE / 15;
        }
        return t;
    }

    /** Hours as "HH:mm:00", rounded to the nearest minute. */
    static String clock(double hours) {
        long minutes = Math.round(fix(hours, 24) * 60) % (24 * 60);
        return String.format("%02d:%02d:00", minutes / 60, minutes % 60);
    }

    private static double julian(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double a = Math.floor(year / 100.0);
        double b = 2 - a + Math.floor(a / 4);
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    /** The sun's declination (degrees) and the equation of time (hours) at julian day jd. */
    private static double[] sun(double jd) {
        double d = jd - 2451545.0;
        double g = fix(357.529 + 0.98560028 * d, 360);
        double q = fix(280.459 + 0.98564736 * d, 360);
        double l = fix(q + 1.915 * sin(g) + 0.020 * sin(2 * g), 360);
        double e = 23.439 - 0.00000036 * d;
        double ra = Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15;
        double eqt = q / 15 - fix(ra, 24);
        double decl = Math.toDegrees(Math.asin(sin(e) * sin(l)));
        return new double[]{decl, eqt};
    }

    private static double midDay(double jd, double time) {
        return fix(12 - sun(jd + time)[1], 24);
    }

    private static double sunAngleTime(double jd, double angle, double time, boolean beforeNoon) {
        double decl = sun(jd + time)[0];
        double noon = midDay(jd, time);
        double t = Math.toDegrees(Math.acos((-sin(angle) - sin(decl) * sin(LATITUDE))
                / (cos(decl) * cos(LATITUDE)))) / 15;
        return noon + (beforeNoon ? -t : t);
    }

    private static double asrTime(double jd, double time) {
        double decl = sun(jd + time)[0];
        double angle = -Math.toDegrees(Math.atan(1 / (1 + Math.tan(Math.toRadians(Math.abs(LATITUDE - decl))))));
        return sunAngleTime(jd, angle, time, false);
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    private static double fix(double a, double b) {
        a = a - b * Math.floor(a / b);
        return a < 0 ? a + b : a;
    }
}
