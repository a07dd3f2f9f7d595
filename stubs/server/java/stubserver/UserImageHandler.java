package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the replacement server (stubs/server): the images that user data records name by id
 * (profile photo, business card logo), under BASE_URL + "dsg/userdata/5.0.0/image". Images are
 * binary, so this handler reads the raw body itself rather than through StubHandler's text body.
 * <ul>
 * <li>POST image, the image bytes: keeps them for the caller; answers the new image id as text.</li>
 * <li>GET image/{id}: the bytes of one of the caller's images, with the type they were sent with; 404 otherwise.</li>
 * </ul>
 * Both need the caller's bearer token (401 without one). Images live in memory only.
 */
final class UserImageHandler implements HttpHandler {

    private static final String BASE = "/secure/dsg/userdata/5.0.0/image";

    private static final class Image {
        final String owner;
        final String type;
        final byte[] bytes;

        Image(String owner, String type, byte[] bytes) {
            this.owner = owner;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final StubServer server;
    private final Map<String, Image> images = new ConcurrentHashMap<>();

    UserImageHandler(StubServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        server.received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            JsonObject user = principal(exchange);
            String path = exchange.getRequestURI().getPath();
            String id = path.startsWith(BASE) ? path.substring(BASE.length()).replaceAll("^/|/$", "") : null;
            if (user == null) {
                error(exchange, 401, "Invalid access token");
            } else if (id == null) {
                error(exchange, 404, "No image endpoint " + path);
            } else if (exchange.getRequestMethod().equals("POST") && id.isEmpty()) {
                if (body.length == 0) {
                    error(exchange, 400, "Empty image");
                    return;
                }
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                String newId = UUID.randomUUID().toString();
                images.put(newId, new Image(StubServer.str(user, "uuid", ""), type == null ? "application/octet-stream" : type, body));
                send(exchange, 200, "text/plain; charset=utf-8", newId.getBytes(StandardCharsets.UTF_8));
            } else if (exchange.getRequestMethod().equals("GET") && !id.isEmpty()) {
                Image image = images.get(id);
                if (image == null || !image.owner.equals(StubServer.str(user, "uuid", ""))) {
                    error(exchange, 404, "No image " + id);
                } else {
                    send(exchange, 200, image.type, image.bytes);
                }
            } else {
                error(exchange, 405, exchange.getRequestMethod() + " not allowed here");
            }
        } finally {
            exchange.close();
        }
    }

    /** The principal of the caller's bearer (or "access_token" header) token, as StubHandler reads it. */
    private JsonObject principal(HttpExchange exchange) {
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

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("success", "false");
        error.addProperty("ReasonCode", status == 401 ? "3" : String.valueOf(status));
        error.addProperty("message", message);
        send(exchange, status, "application/json; charset=utf-8", error.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
