package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Part of the replacement server (stubs/server): the police's accident feed, under
 * MDubaiUrls.BASE_URL + ACCIDENTS_URL, from accidents.json.
 * <ul>
 * <li>GET accidents?lang=en|ar: {"accidents": [{accidentId, accidentName (in the language asked
 * for), accidentTime ("dd/MM/yyyy HH:mm", Dubai time: the time of the request less the record's
 * minutesAgo), latitude, longitude}]}; another language is a 400.</li>
 * </ul>
 */
final class AccidentsHandler extends StubHandler {

    static final String PATH = "/secure/dubaipolice/accident/5.0.0/accidents";

    private final JsonArray accidents;

    AccidentsHandler(StubServer server) throws IOException {
        super(server);
        accidents = server.data("accidents.json")
                .getAsJsonObject().getAsJsonArray("accidents");
    }

    @Override
    void serve(Call call) throws IOException {
        if (!call.path.equals(PATH)) {
            call.error(404, "No accident endpoint " + call.path);
            return;
        }
        if (!call.method.equals("GET")) {
            call.error(405, call.method + " not allowed");
            return;
        }
        String lang = call.params.getOrDefault("lang", "en");
        if (!lang.equals("en") && !lang.equals("ar")) {
            call.error(400, "Unsupported language " + lang);
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));
        JsonArray list = new JsonArray();
        for (JsonElement e : accidents) {
            JsonObject stored = e.getAsJsonObject();
            JsonObject accident = new JsonObject();
            accident.addProperty("accidentId", StubServer.str(stored, "accidentId", ""));
            accident.addProperty("accidentName", StubServer.str(stored, lang.equals("ar") ? "nameAr" : "nameEn", ""));
            long reported = System.currentTimeMillis() - stored.get("minutesAgo").getAsLong() * 60_000L;
            accident.addProperty("accidentTime", format.format(new Date(reported)));
            accident.add("latitude", stored.get("latitude"));
            accident.add("longitude", stored.get("longitude"));
            list.add(accident);
        }
        JsonObject answer = new JsonObject();
        answer.add("accidents", list);
        call.reply(200, answer);
    }
}
