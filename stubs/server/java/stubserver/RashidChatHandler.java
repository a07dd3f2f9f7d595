package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Locale;

/**
 * Part of the replacement server (stubs/server): the AI assistant's chat page that the chat tab
 * (ChatWebVC) loads, under the path of MDubaiUrls.RASHID_URL (/LifeEvents/chat.html), with the
 * channels, greetings and topics of rashid.json.
 * GET chat.html?channel=C&viewMode=V&lang=L[&q=question] answers an HTML page in language L (en or
 * ar): the greeting, then, for a question, the question and the answer of the topic with the most
 * keywords in it (or the fallback naming the question), and a form asking the next question. A
 * channel that may not embed the chat gets 403; viewMode 1 (embedded) leaves out the page header.
 * The same handler serves the business assistant of MDubaiUrls.WATSON_URL (/Business/, Ask Dubai,
 * opened by WatsonChatVC) from watson.json, whose page names no channels: any may embed it.
 */
final class RashidChatHandler extends StubHandler {

    private final JsonObject data;
    private final String pagePath;

    RashidChatHandler(StubServer server) throws IOException {
        this(server, "rashid.json", "/LifeEvents/chat.html");
    }

    RashidChatHandler(StubServer server, String dataFile, String pagePath) throws IOException {
        super(server);
        this.pagePath = pagePath;
        data = server.data(dataFile).getAsJsonObject();
    }

    @Override
    void serve(Call call) throws IOException {
        if (!call.path.equals(pagePath) || !call.method.equals("GET")) {
            call.send(404, "No chat page " + call.method + " " + call.path, "text/plain; charset=utf-8");
            return;
        }
        String channel = call.params.getOrDefault("channel", "");
        boolean allowed = !data.has("channels");
        if (!allowed) for (JsonElement c : data.getAsJsonArray("channels")) allowed |= c.getAsString().equals(channel);
        if (!allowed) {
            call.send(403, "Channel not allowed: " + channel, "text/plain; charset=utf-8");
            return;
        }
        String lang = "ar".equals(call.params.get("lang")) ? "ar" : "en";
        String viewMode = call.params.getOrDefault("viewMode", "0");
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html lang=\"").append(lang)
                .append("\" dir=\"").append(lang.equals("ar") ? "rtl" : "ltr").append("\"><head><meta charset=\"utf-8\"><title>").append(name()).append("</title></head><body>");
        if (!viewMode.equals("1")) page.append("<h1>").append(name()).append("</h1>");
        page.append("<p class=\"bot\">").append(escape(text(data.getAsJsonObject("greeting"), lang))).append("</p>");
        String question = call.params.getOrDefault("q", "").trim();
        if (!question.isEmpty()) {
            page.append("<p class=\"user\">").append(escape(question)).append("</p><p class=\"bot\">")
                    .append(escape(answer(question, lang))).append("</p>");
        }
        page.append("<form method=\"get\" action=\"").append(pagePath).append("\">")
                .append(hidden("channel", channel)).append(hidden("viewMode", viewMode)).append(hidden("lang", lang))
                .append("<input name=\"q\"><button type=\"submit\">&#10148;</button></form></body></html>");
        call.send(200, page.toString(), "text/html; charset=utf-8");
    }

    /** The answer of the topic whose keywords occur most often among the question's words. */
    private String answer(String question, String lang) {
        String[] words = question.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+");
        JsonObject best = null;
        int bestHits = 0;
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonObject topic = e.getAsJsonObject();
            int hits = 0;
            for (String word : words) {
                for (JsonElement keyword : topic.getAsJsonArray("keywords")) {
                    if (keyword.getAsString().equals(word)) hits++;
                }
            }
            if (hits > bestHits) {
                best = topic;
                bestHits = hits;
            }
        }
        return best != null ? text(best, lang) : String.format(text(data.getAsJsonObject("fallback"), lang), question);
    }

    private String name() {
        return data.has("name") ? data.get("name").getAsString() : "Rashid";
    }

    private static String text(JsonObject o, String lang) {
        return o.get(lang).getAsString();
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + escape(value) + "\">";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
