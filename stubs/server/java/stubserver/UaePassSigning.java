package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the replacement server (stubs/server): UAE PASS's document signing stand-in (a sign-in
 * service), under UaePassHandler's host at /trustedx-resources/esignsp/v2/.
 * <ul>
 * <li>POST /idshub/token grant_type=client_credentials&amp;scope=.. with the client's Basic
 * credentials: a signing token ({access_token}); 400 without credentials or the signing scope.</li>
 * <li>POST signer_processes, multipart: "process" (the process's parameters, JSON, with its
 * finish_callback_url) and "document" (the file), with the signing token: {id, status active,
 * tasks.pending [{id, type, url}] (the signer's page), documents [{name, url}]}.</li>
 * <li>GET ui?signerProcessId=..: the signer's page. The user whom the device's UAE PASS session
 * holds signs: 302 to finish_callback_url?status=finished&amp;signer_process_id=..; with no one
 * signed in, status=canceled.</li>
 * <li>GET documents/{id}/content with the signing token: the document, once signed followed by
 * its signature record (the signer's name, Emirates ID and time).</li>
 * </ul>
 */
final class UaePassSigning {

    private static final String SCOPE = "urn:safelayer:eidas:sign:process:document";

    private final UaePassHandler uaePass;
    private final Map<String, Process> processes = new ConcurrentHashMap<>();

    private static final class Process {
        final String id = UUID.randomUUID().toString();
        JsonObject params;
        byte[] document;
        String status = "active";
    }

    UaePassSigning(UaePassHandler uaePass) {
        this.uaePass = uaePass;
    }

    void token(StubHandler.Call call) throws IOException {
        String auth = call.exchange.getRequestHeaders().getFirst("Authorization");
        // Any Basic credentials are accepted here without being checked, unlike a real OAuth
        // client_credentials token endpoint, which authenticates the client.
        if (auth == null || !auth.startsWith("Basic ") || !call.params.getOrDefault("scope", "").contains(SCOPE)) {
            call.error(400, "invalid_client");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", uaePass.server.newToken(new JsonObject(), "uaepass-signing", System.currentTimeMillis() + StubServer.EXPIRES_IN * 1000L));
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", StubServer.EXPIRES_IN);
        answer.addProperty("scope", SCOPE);
        call.reply(200, answer);
    }

    void serve(StubHandler.Call call) throws IOException {
        String route = call.method + " " + call.path.substring(UaePassHandler.SIGNING.length());
        if (route.equals("GET ui")) {
            signerPage(call);
            return;
        }
        String auth = call.exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || uaePass.server.principal(auth.replaceFirst("(?i)^Bearer ", "").trim(), "uaepass-signing") == null) {
            call.error(401, "Invalid signing token");
        } else if (route.equals("POST signer_processes")) {
            start(call);
        } else if (route.startsWith("GET documents/") && route.endsWith("/content")) {
            Process process = processes.get(route.substring("GET documents/".length(), route.length() - "/content".length()));
            if (process == null) {
                call.error(404, "No such document");
                return;
            }
            call.exchange.getResponseHeaders().set("Content-Type", "application/pdf");
            call.exchange.sendResponseHeaders(200, process.document.length);
            call.exchange.getResponseBody().write(process.document);
        } else {
            call.error(404, "No signing endpoint " + route);
        }
    }

    private void start(StubHandler.Call call) throws IOException {
        Map<String, byte[]> parts = parts(call);
        if (!parts.containsKey("process") || !parts.containsKey("document") || parts.get("document").length == 0) {
            call.error(400, "A process and a document are required");
            return;
        }
        Process process = new Process();
        process.params = JsonParser.parseString(new String(parts.get("process"), StandardCharsets.UTF_8)).getAsJsonObject();
        if (StubServer.str(process.params, "finish_callback_url", "").isEmpty()) {
            call.error(400, "finish_callback_url is required");
            return;
        }
        process.document = parts.get("document");
        processes.put(process.id, process);
        call.reply(200, describe(process));
    }

    private JsonObject describe(Process process) {
        String base = uaePass.server.url + UaePassHandler.SIGNING;
        JsonObject task = new JsonObject();
        task.addProperty("id", "T-" + process.id);
        task.addProperty("type", "SignTask");
        task.addProperty("url", base + "ui?signerProcessId=" + process.id);
        JsonArray pending = new JsonArray();
        if (process.status.equals("active")) pending.add(task);
        JsonObject tasks = new JsonObject();
        tasks.add("pending", pending);
        JsonObject document = new JsonObject();
        document.addProperty("name", "document.pdf");
        document.addProperty("url", base + "documents/" + process.id + "/content");
        JsonArray documents = new JsonArray();
        documents.add(document);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", process.id);
        answer.addProperty("status", process.status);
        answer.add("tasks", tasks);
        answer.add("documents", documents);
        return answer;
    }

    private void signerPage(StubHandler.Call call) throws IOException {
        Process process = processes.get(call.params.getOrDefault("signerProcessId", ""));
        if (process == null || !process.status.equals("active")) {
            call.error(404, "No signing task");
            return;
        }
        JsonObject user = uaePass.signedIn();
        if (user != null) {
            String record = "\n% Signed with UAE PASS by " + StubServer.str(user, "fullnameEN", "") + " ("
                    + StubServer.str(user, "idn", "") + ") at " + Instant.now() + "\n";
            byte[] signature = record.getBytes(StandardCharsets.UTF_8);
            // The "signature" is only a plain text line appended after the document's bytes,
            // unlike a real PDF signature, which is a cryptographic signature embedded in the
            // PDF's own structure.
            byte[] signed = new byte[process.document.length + signature.length];
            System.arraycopy(process.document, 0, signed, 0, process.document.length);
            System.arraycopy(signature, 0, signed, process.document.length, signature.length);
            process.document = signed;
            process.status = "finished";
        } else {
            process.status = "canceled";
        }
        String back = StubServer.str(process.params, "finish_callback_url", "");
        call.exchange.getResponseHeaders().set("Location", back + (back.contains("?") ? "&" : "?") + "status=" + process.status
                + "&signer_process_id=" + URLEncoder.encode(process.id, StandardCharsets.UTF_8));
        call.exchange.sendResponseHeaders(302, -1);
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> parts(StubHandler.Call call) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(call.exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) return parts;
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
        // Latin-1 maps each byte to one char and back, so a binary file survives the split.
        String body = new String(call.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String headers = part.substring(0, end);
            int name = headers.indexOf("name=\"");
            if (name < 0) continue;
            String key = headers.substring(name + 6, headers.indexOf('"', name + 6));
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
