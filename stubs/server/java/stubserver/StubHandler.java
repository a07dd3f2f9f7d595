package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the replacement server (stubs/server): the base of its handler groups. It records each
 * request, reads its parameters, body and bearer token, and writes JSON answers.
 */
abstract class StubHandler implements HttpHandler {

    final StubServer server;

    StubHandler(StubServer server) {
        this.server = server;
    }

    abstract void serve(Call call) throws IOException;

    @Override
    public final void handle(HttpExchange exchange) throws IOException {
        server.received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        try {
            serve(new Call(exchange));
        } catch (RuntimeException e) {
            new Call(exchange, "").error(400, String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    final class Call {
        final HttpExchange exchange;
        final String method;
        final String path;
        final String body;
        /** Query parameters and, for a form body, its fields. */
        final Map<String, String> params = new HashMap<>();

        /** The body's bytes as sent (a multipart upload's file is not text). */
        byte[] raw = new byte[0];

        Call(HttpExchange exchange) throws IOException {
            this(exchange, exchange.getRequestBody().readAllBytes());
        }

        private Call(HttpExchange exchange, byte[] raw) {
            this(exchange, new String(raw, StandardCharsets.UTF_8));
            this.raw = raw;
        }

        Call(HttpExchange exchange, String body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.body = body;
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) parse(body);
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        /**
         * The principal of the caller's access or id token, sent as "Authorization: Bearer ..."
         * (beside a Basic one, if any) or as an "access_token" header.
         */
        JsonObject principal() {
            List<String> auth = exchange.getRequestHeaders().get("Authorization");
            if (auth != null) {
                for (String value : auth) {
                    if (!value.startsWith("Bearer ")) continue;
                    JsonObject p = server.principal(value.substring(7).trim(), "access");
                    if (p != null) return p;
                }
            }
            return server.principal(exchange.getRequestHeaders().getFirst("access_token"), "access");
        }

        void reply(int status, JsonElement json) throws IOException {
            send(status, json.toString(), "application/json; charset=utf-8");
        }

        void send(int status, String text, String type) throws IOException {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }

        /** The gateway's error answer, read by the app as ErrorModel (ReasonCode 3: authorization). */
        void error(int status, String message) throws IOException {
            JsonObject error = new JsonObject();
            error.addProperty("success", "false");
            error.addProperty("ReasonCode", status == 401 ? "3" : String.valueOf(status));
            error.addProperty("message", message);
            reply(status, error);
        }

        /** A SOAP answer: the operation's Response element (in that namespace) holding its Result. */
        void soap(String operation, String namespace, String result) throws IOException {
            send(200, "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><" + operation + "Response xmlns=\""
                    + namespace + "\"><" + operation + "Result>" + result + "</" + operation + "Result></" + operation
                    + "Response></s:Body></s:Envelope>", "text/xml; charset=utf-8");
        }

        /** A SOAP fault with that message. */
        void fault(String message) throws IOException {
            send(500, "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault><faultcode>s:Client</faultcode>"
                    + "<faultstring>" + message.replace("&", "&amp;").replace("<", "&lt;") + "</faultstring></s:Fault></s:Body></s:Envelope>",
                    "text/xml; charset=utf-8");
        }

        /** The text of the SOAP request's element of that name, whatever its prefix; null when it is absent. */
        String element(String name) {
            Matcher m = Pattern.compile("<(?:[\\w.-]+:)?" + name + "(?:\\s[^>]*)?>([^<]*)<").matcher(body);
            return m.find() ? m.group(1).trim() : null;
        }
    }
}
