package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;

/**
 * Part of the replacement server (stubs/server): the user data store (records of a type per user:
 * settings 20, image 11, addresses 41, children 2...), under BASE_URL + "dsg/userdata/5.0.0/userdata".
 * A record is {id, objectTypeId, parentId, enName, arName, body}; each belongs to the user of the
 * bearer token that saved it (401 without one).
 * <ul>
 * <li>GET userdata?type=20[&amp;parentId=n]: the caller's records of that type by id, or 404 when there are none.</li>
 * <li>GET userdata/{id}: one record.</li>
 * <li>POST userdata, a record: saves it (updates it when its id is the caller's); answers the id.</li>
 * <li>PUT userdata/{id}, a record: updates it; answers the id.</li>
 * <li>DELETE userdata/{id}: deletes it; answers true.</li>
 * </ul>
 */
final class UserDataHandler extends StubHandler {

    private static final String BASE = "/secure/dsg/userdata/5.0.0/userdata";

    UserDataHandler(StubServer server) {
        super(server);
    }

    @Override
    void serve(Call call) throws IOException {
        JsonObject user = call.principal();
        if (user == null) {
            call.error(401, "Invalid access token");
            return;
        }
        if (!call.path.startsWith(BASE)) {
            call.error(404, "No user data endpoint " + call.path);
            return;
        }
        String owner = StubServer.str(user, "uuid", "");
        String rest = call.path.substring(BASE.length()).replaceAll("^/|/$", "");
        synchronized (server.userData) {
            JsonObject record = rest.isEmpty() ? null : find(owner, Integer.parseInt(rest));
            if (!rest.isEmpty() && record == null) {
                call.error(404, "No user data " + rest);
            } else if (call.method.equals("GET") && record != null) {
                call.reply(200, out(record));
            } else if (call.method.equals("GET")) {
                list(call, owner);
            } else if (call.method.equals("POST") || call.method.equals("PUT")) {
                JsonObject in = call.json();
                if (record == null && in.has("id") && !in.get("id").isJsonNull()) record = find(owner, in.get("id").getAsInt());
                if (record == null) {
                    record = new JsonObject();
                    record.addProperty("id", nextId());
                    record.addProperty("owner", owner);
                    server.userData.add(record);
                }
                for (String key : new String[]{"objectTypeId", "parentId", "enName", "arName", "body"}) {
                    if (in.has(key)) record.add(key, in.get(key));
                }
                call.send(200, record.get("id").getAsString(), "application/json; charset=utf-8");
            } else if (call.method.equals("DELETE") && record != null) {
                server.userData.remove(record);
                call.reply(200, new JsonPrimitive(true));
            } else {
                call.error(405, call.method + " not allowed here");
            }
        }
    }

    private void list(Call call, String owner) throws IOException {
        String type = call.params.get("type");
        String parent = call.params.get("parentId");
        JsonArray list = new JsonArray();
        for (JsonElement e : server.userData) {
            JsonObject r = e.getAsJsonObject();
            if (owner.equals(StubServer.str(r, "owner", null)) && (type == null || type.equals(StubServer.str(r, "objectTypeId", null)))
                    && (parent == null || parent.equals(StubServer.str(r, "parentId", null)))) {
                list.add(out(r));
            }
        }
        if (list.size() == 0) {
            call.error(404, "No user data of type " + type);
        } else {
            call.reply(200, list);
        }
    }

    private JsonObject find(String owner, int id) {
        for (JsonElement e : server.userData) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("id").getAsInt() == id && owner.equals(StubServer.str(r, "owner", null))) return r;
        }
        return null;
    }

    private int nextId() {
        int max = 0;
        for (JsonElement e : server.userData) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    private static JsonObject out(JsonObject record) {
        JsonObject copy = record.deepCopy();
        copy.remove("owner");
        return copy;
    }
}
