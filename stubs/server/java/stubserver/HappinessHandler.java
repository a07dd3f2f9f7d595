package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Part of the replacement server (stubs/server): the happiness meter service, under the base URL
 * of HMBaseClient (.../secure/dsg/happinessmeter/2.0.0/), with the providers and questions of
 * happiness.json.
 * POST questions {serviceProviderCode, applicationName, serviceChannel} answers the questions set
 * for them (an array of {questionID, questionEN, questionAR}).
 * POST beat takes a signed beat: its header's serviceProvider must be known, and the Signature
 * header must be SHA-256(body|secret) and Nonce SHA-256(Random|Timestamp|secret), else 401. A
 * good beat is kept and confirmed ({header, confirmation: {transactionID, applicationID,
 * statusCode "0"}}).
 * GET beat?applicationID=X answers the beats kept for that application, with the count per rating.
 */
final class HappinessHandler extends StubHandler {

    private static final String BASE = "/secure/dsg/happinessmeter/2.0.0/";

    private final JsonObject data;
    private final List<JsonObject> beats = new ArrayList<>();

    HappinessHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("happiness.json").getAsJsonObject();
    }

    @Override
    void serve(Call call) throws IOException {
        String endpoint = call.path.startsWith(BASE) ? call.path.substring(BASE.length()) : "";
        if (endpoint.equals("questions") && call.method.equals("POST")) {
            questions(call);
        } else if (endpoint.equals("beat") && call.method.equals("POST")) {
            beat(call);
        } else if (endpoint.equals("beat") && call.method.equals("GET")) {
            report(call);
        } else {
            call.error(404, "No happiness meter endpoint " + call.method + " " + call.path);
        }
    }

    private void questions(Call call) throws IOException {
        JsonObject request = call.json();
        JsonArray answer = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (same(q, request, "serviceProviderCode") && same(q, request, "applicationName")
                    && same(q, request, "serviceChannel")) {
                JsonObject question = new JsonObject();
                question.add("questionID", q.get("questionID"));
                question.add("questionEN", q.get("questionEN"));
                question.add("questionAR", q.get("questionAR"));
                answer.add(question);
            }
        }
        call.reply(200, answer);
    }

    private void beat(Call call) throws IOException {
        JsonObject beat = call.json();
        JsonObject header = beat.has("header") ? beat.getAsJsonObject("header") : new JsonObject();
        String provider = StubServer.str(header, "serviceProvider", "");
        JsonObject sp = data.getAsJsonObject("serviceProviders").getAsJsonObject(provider);
        if (sp == null) {
            call.error(401, "Unknown service provider " + provider);
            return;
        }
        String secret = StubServer.str(sp, "secret", "");
        String signature = call.exchange.getRequestHeaders().getFirst("Signature");
        String nonce = call.exchange.getRequestHeaders().getFirst("Nonce");
        String nonceText = call.exchange.getRequestHeaders().getFirst("Random") + "|"
                + call.exchange.getRequestHeaders().getFirst("Timestamp") + "|" + secret;
        if (!sha256(call.body + "|" + secret).equals(signature) || !sha256(nonceText).equals(nonce)) {
            call.error(401, "Bad signature");
            return;
        }
        String transactionId = UUID.randomUUID().toString();
        beat.addProperty("transactionID", transactionId);
        synchronized (beats) {
            beats.add(beat);
        }
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("transactionID", transactionId);
        confirmation.addProperty("applicationID", StubServer.str(beat.getAsJsonObject("application"), "applicationID", ""));
        confirmation.addProperty("statusCode", "0");
        confirmation.addProperty("statusDescription", "Success");
        JsonObject answer = new JsonObject();
        answer.add("header", header);
        answer.add("confirmation", confirmation);
        call.reply(200, answer);
    }

    private void report(Call call) throws IOException {
        String applicationId = call.params.getOrDefault("applicationID", "");
        JsonArray kept = new JsonArray();
        JsonObject ratings = new JsonObject();
        synchronized (beats) {
            for (JsonObject beat : beats) {
                JsonObject application = beat.getAsJsonObject("application");
                if (!applicationId.equals(StubServer.str(application, "applicationID", ""))) continue;
                kept.add(beat);
                String rating = StubServer.str(application, "rating", "");
                ratings.addProperty(rating, (ratings.has(rating) ? ratings.get(rating).getAsInt() : 0) + 1);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("applicationID", applicationId);
        answer.addProperty("count", kept.size());
        answer.add("ratings", ratings);
        answer.add("beats", kept);
        call.reply(200, answer);
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        return StubServer.str(a, key, "").equals(StubServer.str(b, key, null));
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
