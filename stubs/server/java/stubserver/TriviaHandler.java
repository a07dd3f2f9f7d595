package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the replacement server (stubs/server): the trivia challenge of the app's trivia screens
 * (TriviaRepo), POST BASE_URL + sdg/brinorio/paperless/5.0.0/api/entity/gitex/challange, for the
 * signed-in user (401 without a valid access token), with the window and refusals of trivia.json.
 * <ul>
 * <li>{"action": "check"}: userAllowed while the challenge is open and the user has sent no result
 * yet; otherwise userAllowed false with the refusal's errorCode, titles and messages (closed, or
 * already played).</li>
 * <li>{"action": "submit", "result": true|false}: keeps the user's result (the first one counts)
 * and answers as a check would after it.</li>
 * </ul>
 * Every answer carries the server's timestamp (milliseconds); another action answers 400.
 */
public final class TriviaHandler extends StubHandler {

    static final String PATH = "/secure/sdg/brinorio/paperless/5.0.0/api/entity/gitex/challange";

    private final JsonObject data;
    /** The results sent, by user. */
    private final Map<String, Boolean> results = new HashMap<>();

    TriviaHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("trivia.json").getAsJsonObject();
    }

    /** The result kept for the customer of this email address, or null while none is. */
    public synchronized Boolean result(String email) {
        return results.get(StubServer.str(server.findUser(email), "uuid", ""));
    }

    @Override
    void serve(Call call) throws IOException {
        if (!call.path.equals(PATH) || !call.method.equals("POST")) {
            call.error(404, "No trivia endpoint " + call.method + " " + call.path);
            return;
        }
        JsonObject user = call.principal();
        if (user == null) {
            call.error(401, "Invalid access token");
            return;
        }
        String owner = StubServer.str(user, "uuid", "");
        JsonObject body = call.json();
        String action = StubServer.str(body, "action", "");
        synchronized (this) {
            if (action.equals("submit") && body.has("result") && body.get("result").getAsJsonPrimitive().isBoolean()) {
                results.putIfAbsent(owner, body.get("result").getAsBoolean());
            } else if (!action.equals("check")) {
                call.error(400, "Unknown trivia action: " + action);
                return;
            }
            call.reply(200, answer(owner));
        }
    }

    private JsonObject answer(String owner) {
        Instant now = Instant.now();
        JsonObject answer;
        if (now.isBefore(Instant.parse(data.get("opens").getAsString())) || now.isAfter(Instant.parse(data.get("closes").getAsString()))) {
            answer = data.getAsJsonObject("closed").deepCopy();
            answer.addProperty("userAllowed", false);
        } else if (results.containsKey(owner)) {
            answer = data.getAsJsonObject("played").deepCopy();
            answer.addProperty("userAllowed", false);
        } else {
            answer = new JsonObject();
            answer.addProperty("userAllowed", true);
        }
        answer.addProperty("timestamp", now.toEpochMilli());
        return answer;
    }
}
