package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Part of the replacement server (stubs/server): the per-user service config, under
 * MDubaiUrls.USER_CONFIG_URL (BASE_URL + "brinorio/config/"), from userconfig.json.
 * GET 5.0.0/userconfig/{userId} (email or uuid) answers a UserConfigModel
 * {userId, configData: [{serviceId, enabled}]}: a service marked registeredOnly is disabled for a
 * guest or an unknown user.
 */
final class ConfigHandler extends StubHandler {

    private static final String BASE = "/secure/brinorio/config/5.0.0/userconfig/";

    ConfigHandler(StubServer server) {
        super(server);
    }

    @Override
    void serve(Call call) throws IOException {
        if (!call.path.startsWith(BASE) || !call.method.equals("GET")) {
            call.error(404, "No config endpoint " + call.method + " " + call.path);
            return;
        }
        String userId = call.path.substring(BASE.length());
        JsonObject user = server.findUser(userId);
        synchronized (server.users) {
            for (JsonElement e : server.users) {
                if (userId.equals(StubServer.str(e.getAsJsonObject(), "uuid", null))) user = e.getAsJsonObject();
            }
        }
        boolean guest = user == null || user.has("guestCustomer") && user.get("guestCustomer").getAsBoolean();
        JsonArray configData = new JsonArray();
        for (JsonElement e : server.userConfig.getAsJsonArray("services")) {
            JsonObject service = e.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.add("serviceId", service.get("serviceId"));
            bean.addProperty("enabled", service.get("enabled").getAsBoolean()
                    && !(guest && service.has("registeredOnly") && service.get("registeredOnly").getAsBoolean()));
            configData.add(bean);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", userId);
        answer.add("configData", configData);
        call.reply(200, answer);
    }
}
