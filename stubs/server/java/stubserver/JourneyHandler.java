package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the replacement server (stubs/server): the journey engine, under MDubaiUrls'
 * JOURNEY_SUB_URL and MICRO_SERVICE_JOURNEY_SUB_URL. Its journeys are the files of
 * data/journeys/ (one per journey: its name, first sequence and sequences). POST with
 * {journey, sequence, processId, taskId, component, lang, params} answers a sequence as the app
 * parses it ({name, processId, taskId, type, backState, screens}):
 * <ul>
 * <li>no processId starts a process, with the params it was opened with as its first values, on
 * the asked sequence (or the journey's first one);</li>
 * <li>params.back answers the sequence before params.currentScreen; params.refresh the current one;</li>
 * <li>otherwise the posted values are kept with the process, checked against the current
 * sequence's "validate" rules (a required value missing, or one that does not match its pattern,
 * answers 500 with the error form the app reads: {error, message, status, path}), and the
 * sequence's "next" names the one to answer: a name, or {field, cases, default} choosing by the
 * posted value of field.</li>
 * </ul>
 * "{{key}}" in an answered sequence is filled with the process's value of key (a list, or a list
 * posted as JSON text such as the ids of a picker's files, joined by ", "; a location
 * "latitude;longitude;name" by its name, or its point rounded when it has none; "{{server}}" is
 * this server's URL; "{{key.field}}" is a field of a value posted as a JSON object, such as a land
 * chosen on the map), and "{{#key}}...{{/key}}" is kept only where the value of key is not empty
 * (an optional part of a sentence); each answer numbers a new task. A sequence's "row"
 * ({list, key}, or a list of them) first keeps the fields of the row of that journey list (JourneyListsHandler) whose
 * value is the process's value of key, each as key_field (the amount of a fine chosen by its
 * number). A screen names the screen shown before it as its previousScreen.
 * <p>
 * The journeys' file uploads: POST .../api/journey/upload with a multipart form keeps its file
 * part and answers {id, fileName, fileType, size, fileDownloadUri, message} as the app's file picker
 * reads it; GET .../api/journey/upload/{id} gives the kept file back.
 * <p>
 * Tests read the params that a journey's last process was opened with ({@link #openedWith}).
 */
public final class JourneyHandler extends StubHandler {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{\\{(\\w+)(?:\\.(\\w+))?\\}\\}");
    private static final Pattern SECTION = Pattern.compile("\\{\\{#(\\w+)\\}\\}(.*?)\\{\\{/\\1\\}\\}", Pattern.DOTALL);
    private static final Pattern LOCATION = Pattern.compile("(-?\\d+(?:\\.\\d+)?);(-?\\d+(?:\\.\\d+)?);(.*)", Pattern.DOTALL);

    private final Map<String, JsonObject> journeys = new HashMap<>();
    private final Map<String, Process> processes = new HashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    private final Map<String, Upload> uploads = new HashMap<>();
    /** The params of each journey's last process started, by journey name. */
    private final Map<String, JsonObject> opened = new HashMap<>();
    /** The journey lists, whose rows a sequence's "row" rule reads. */
    JourneyListsHandler lists;

    /** A file kept from an upload: its name, type and bytes. */
    private static final class Upload {
        final String name;
        final String type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Process {
        final JsonObject journey;
        final Map<String, JsonElement> values = new HashMap<>();
        final List<String> history = new ArrayList<>();
        int task;

        Process(JsonObject journey) {
            this.journey = journey;
        }
    }

    JourneyHandler(StubServer server, Path data) throws IOException {
        super(server);
        Path folder = data.resolve("journeys");
        if (Files.isDirectory(folder)) {
            try (DirectoryStream<Path> files = Files.newDirectoryStream(folder, "*.json")) {
                for (Path file : files) {
                    JsonObject journey = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
                    journeys.put(journey.get("journey").getAsString(), journey);
                }
            }
        }
    }

    @Override
    void serve(Call call) throws IOException {
        Matcher upload = Pattern.compile("/secure/sdg/(brinorio/)?paperless/5\\.0\\.0/api/journey/upload(/(\\w+))?").matcher(call.path);
        if (upload.matches()) {
            upload(call, upload.group(3));
            return;
        }
        if (!call.method.equals("POST") || !call.path.matches("/secure/sdg/(brinorio/)?paperless/5\\.0\\.0/api/journey/?")) {
            call.error(404, "No journey endpoint " + call.method + " " + call.path);
            return;
        }
        JsonObject request = call.json();
        JsonObject params = request.has("params") && request.get("params").isJsonObject() ? request.getAsJsonObject("params") : new JsonObject();
        String processId = StubServer.str(request, "processId", null);
        Process process;
        String sequence;
        synchronized (processes) {
            if (processId == null || !processes.containsKey(processId)) {
                JsonObject journey = journeys.get(StubServer.str(request, "journey", ""));
                if (journey == null) {
                    call.error(404, "No journey " + StubServer.str(request, "journey", ""));
                    return;
                }
                processId = "P" + counter.incrementAndGet();
                process = new Process(journey);
                processes.put(processId, process);
                opened.put(journey.get("journey").getAsString(), params);
                process.values.put("server", new JsonPrimitive(server.url));
                for (String key : params.keySet()) {
                    process.values.put(key, params.get(key));
                }
                sequence = StubServer.str(request, "sequence", journey.get("first").getAsString());
            } else {
                process = processes.get(processId);
                String current = params.has("currentScreen") ? params.get("currentScreen").getAsString() : last(process);
                if (flag(params, "back")) {
                    int at = process.history.lastIndexOf(current);
                    sequence = at > 0 ? process.history.get(at - 1) : current;
                    trim(process, sequence);
                } else if (flag(params, "refresh")) {
                    sequence = current;
                    trim(process, sequence);
                } else {
                    for (String key : params.keySet()) {
                        if (!key.equals("currentScreen") && !key.equals("screenValue")) {
                            process.values.put(key, params.get(key));
                        }
                    }
                    JsonObject screen = sequences(process).getAsJsonObject(current);
                    String error = screen == null ? "Unknown sequence " + current : check(screen, process);
                    if (error != null) {
                        JsonObject model = new JsonObject();
                        model.addProperty("error", "Bad Request");
                        model.addProperty("message", error);
                        model.addProperty("status", 500);
                        model.addProperty("path", call.path);
                        call.reply(500, model);
                        return;
                    }
                    trim(process, current);
                    sequence = next(screen.get("next"), process);
                }
            }
            JsonObject template = sequences(process).getAsJsonObject(sequence);
            if (template == null) {
                call.error(404, "No sequence " + sequence);
                return;
            }
            if (template.has("row")) {
                JsonElement rules = template.get("row");
                for (JsonElement rule : rules.isJsonArray() ? rules.getAsJsonArray() : List.of(rules)) {
                    row(rule.getAsJsonObject(), process);
                }
            }
            String previous = last(process);
            if (!sequence.equals(previous)) {
                process.history.add(sequence);
            }
            call.reply(200, answer(process, processId, sequence, template,
                    process.history.size() > 1 ? process.history.get(process.history.size() - 2) : null));
        }
    }

    /** The params that the journey's last process was started with, or null. */
    public JsonObject openedWith(String journey) {
        synchronized (processes) {
            return opened.get(journey);
        }
    }

    private static JsonObject sequences(Process process) {
        return process.journey.getAsJsonObject("sequences");
    }

    private static String last(Process process) {
        return process.history.isEmpty() ? null : process.history.get(process.history.size() - 1);
    }

    /** Drops the sequences after the given one from the history. */
    private static void trim(Process process, String sequence) {
        int at = process.history.lastIndexOf(sequence);
        if (at >= 0) {
            process.history.subList(at + 1, process.history.size()).clear();
        }
    }

    private static boolean flag(JsonObject params, String key) {
        return params.has(key) && params.get(key).isJsonPrimitive() && params.get(key).getAsString().equals("true");
    }

    /** The first broken rule of the sequence's "validate" ({field: {required, pattern, message}}), or null. */
    private static String check(JsonObject sequence, Process process) {
        JsonObject rules = sequence.getAsJsonObject("validate");
        if (rules == null) {
            return null;
        }
        for (String field : rules.keySet()) {
            JsonObject rule = rules.getAsJsonObject(field);
            JsonElement value = process.values.get(field);
            String text = value == null || value.isJsonNull() ? "" : text(value).trim();
            if (text.isEmpty()) {
                if (rule.has("required") && rule.get("required").getAsBoolean()) {
                    return rule.get("message").getAsString();
                }
            } else if (rule.has("pattern") && !text.matches(rule.get("pattern").getAsString())) {
                return rule.get("message").getAsString();
            }
        }
        return null;
    }

    /** Keeps the fields of the row of the rule's list whose value is the process's value of its key, as key_field. */
    private void row(JsonObject rule, Process process) {
        String key = rule.get("key").getAsString();
        JsonElement chosen = process.values.get(key);
        JsonArray rows = lists == null ? null : lists.rows(rule.get("list").getAsString(), new JsonObject());
        if (chosen == null || chosen.isJsonNull() || rows == null) {
            return;
        }
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("value") && row.get("value").getAsString().equals(text(chosen))) {
                for (String field : row.keySet()) {
                    if (row.get(field).isJsonPrimitive()) process.values.put(key + "_" + field, row.get(field));
                }
            }
        }
    }

    private static String next(JsonElement next, Process process) {
        if (next.isJsonPrimitive()) {
            return next.getAsString();
        }
        JsonObject branch = next.getAsJsonObject();
        JsonElement value = process.values.get(branch.get("field").getAsString());
        JsonObject cases = branch.getAsJsonObject("cases");
        if (value != null && !value.isJsonNull() && cases.has(value.getAsString())) {
            return cases.get(value.getAsString()).getAsString();
        }
        return branch.get("default").getAsString();
    }

    private JsonObject answer(Process process, String processId, String name, JsonObject template, String previous) {
        JsonObject sequence = fill(template.deepCopy(), process).getAsJsonObject();
        sequence.remove("validate");
        sequence.remove("next");
        sequence.remove("row");
        sequence.addProperty("name", name);
        sequence.addProperty("processId", processId);
        sequence.addProperty("taskId", "T" + (++process.task));
        if (!sequence.has("type")) sequence.addProperty("type", "SEQUENCE");
        if (!sequence.has("backState")) sequence.addProperty("backState", "SERVER");
        for (JsonElement screen : sequence.getAsJsonArray("screens")) {
            if (previous != null) {
                String previousScreen = sequences(process).getAsJsonObject(previous).getAsJsonArray("screens")
                        .get(0).getAsJsonObject().get("name").getAsString();
                screen.getAsJsonObject().addProperty("previousScreen", previousScreen);
            }
        }
        return sequence;
    }

    /** A posted value as text: a list of values (several choices, or a list posted as JSON text) joined by ", ". */
    private static String text(JsonElement value) {
        if (value.isJsonPrimitive() && value.getAsString().startsWith("[")) {
            try {
                JsonElement list = JsonParser.parseString(value.getAsString());
                if (list.isJsonArray()) value = list;
            } catch (JsonParseException e) {
                // text that only starts with a bracket
            }
        }
        if (!value.isJsonArray()) {
            return value.getAsString();
        }
        List<String> items = new ArrayList<>();
        for (JsonElement item : value.getAsJsonArray()) {
            items.add(item.getAsString());
        }
        return String.join(", ", items);
    }

    private static JsonElement fill(JsonElement element, Process process) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : new ArrayList<>(object.keySet())) {
                object.add(key, fill(object.get(key), process));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, fill(array.get(i), process));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher section = SECTION.matcher(element.getAsString());
            StringBuffer kept = new StringBuffer();
            while (section.find()) {
                section.appendReplacement(kept, Matcher.quoteReplacement(shown(process.values.get(section.group(1))).trim().isEmpty() ? "" : section.group(2)));
            }
            section.appendTail(kept);
            Matcher matcher = PLACEHOLDER.matcher(kept);
            StringBuffer text = new StringBuffer();
            while (matcher.find()) {
                JsonElement value = process.values.get(matcher.group(1));
                if (matcher.group(2) != null && value != null) {
                    value = JsonParser.parseString(value.getAsString()).getAsJsonObject().get(matcher.group(2));
                }
                matcher.appendReplacement(text, Matcher.quoteReplacement(shown(value)));
            }
            matcher.appendTail(text);
            return new JsonPrimitive(text.toString());
        }
        return element;
    }

    /** A value as a screen shows it: a location ("latitude;longitude;name") by its name, or its point rounded when it has none. */
    private static String shown(JsonElement value) {
        String text = value == null || value.isJsonNull() ? "" : text(value);
        Matcher location = LOCATION.matcher(text);
        if (!location.matches()) {
            return text;
        }
        if (!location.group(3).trim().isEmpty()) {
            return location.group(3);
        }
        return String.format(Locale.ROOT, "%.4f, %.4f", Double.parseDouble(location.group(1)), Double.parseDouble(location.group(2)));
    }

    /** Keeps the file part of a multipart upload, or (GET with an id) gives a kept file back. */
    private void upload(Call call, String id) throws IOException {
        if (id != null && call.method.equals("GET")) {
            Upload kept;
            synchronized (uploads) {
                kept = uploads.get(id);
            }
            if (kept == null) {
                call.error(404, "No upload " + id);
                return;
            }
            call.exchange.getResponseHeaders().set("Content-Type", kept.type);
            call.exchange.sendResponseHeaders(200, kept.bytes.length == 0 ? -1 : kept.bytes.length);
            call.exchange.getResponseBody().write(kept.bytes);
            return;
        }
        String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (id != null || !call.method.equals("POST") || !boundary.find()) {
            call.error(400, "A file upload is a multipart POST");
            return;
        }
        // ISO-8859-1 maps each byte to one char, so the file part's bytes come back unchanged.
        String body = new String(call.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!fileName.find()) continue;
            Matcher partType = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(headers);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Upload kept = new Upload(fileName.group(1), partType.find() ? partType.group(1) : "application/octet-stream",
                    content.getBytes(StandardCharsets.ISO_8859_1));
            String fileId = "F" + counter.incrementAndGet();
            synchronized (uploads) {
                uploads.put(fileId, kept);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", fileId);
            answer.addProperty("fileName", kept.name);
            answer.addProperty("fileType", kept.type);
            answer.addProperty("size", kept.bytes.length);
            answer.addProperty("fileDownloadUri", server.url + call.path + "/" + fileId);
            answer.addProperty("message", "");
            call.reply(200, answer);
            return;
        }
        call.error(400, "No file in the upload");
    }
}
