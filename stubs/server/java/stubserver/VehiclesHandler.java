package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Part of the replacement server (stubs/server): the traffic department's vehicle inquiry that My
 * car asks (MyCarLogicLayer), from vehicles.json (registered vehicles: plate, traffic file and
 * details).
 * <ul>
 * <li>GET BASE_URL rta/vehicleinquiry/1.0.0/vehicle?plateNo=..&amp;plateCode=..&amp;plateSource=..&amp;trafficFileNo=..:
 * the vehicle of that plate (number, code ignoring case, source emirate) with responseCode 1000,
 * when it is registered on that traffic file; responseCode 1001 when no vehicle has the plate,
 * 1004 when the traffic file is not the plate's.</li>
 * </ul>
 */
final class VehiclesHandler extends StubHandler {

    static final String PATH = "/secure/rta/vehicleinquiry/1.0.0/";

    private final JsonArray vehicles;

    VehiclesHandler(StubServer server) throws IOException {
        super(server);
        String dir = System.getProperty("stubserver.data", "stubs/server/data");
        vehicles = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dir, "vehicles.json")), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("vehicles");
    }

    @Override
    void serve(Call call) throws IOException {
        if (!(call.method + " " + call.path).equals("GET " + PATH + "vehicle")) {
            call.error(404, "No vehicle inquiry endpoint " + call.path);
            return;
        }
        String plateNo = call.params.getOrDefault("plateNo", "").trim();
        String plateCode = call.params.getOrDefault("plateCode", "").trim();
        String plateSource = call.params.getOrDefault("plateSource", "").trim();
        String trafficFileNo = call.params.getOrDefault("trafficFileNo", "").trim();
        JsonObject answer = new JsonObject();
        for (JsonElement e : vehicles) {
            JsonObject vehicle = e.getAsJsonObject();
            if (StubServer.str(vehicle, "plateNo", "").equals(plateNo)
                    && StubServer.str(vehicle, "plateCode", "").equalsIgnoreCase(plateCode)
                    && StubServer.str(vehicle, "plateSource", "").equalsIgnoreCase(plateSource)) {
                if (!StubServer.str(vehicle, "trafficFileNo", "").equals(trafficFileNo)) {
                    answer.addProperty("responseCode", 1004);
                    answer.addProperty("responseDesc", "The traffic file does not hold this plate");
                    call.reply(200, answer);
                    return;
                }
                answer = vehicle.deepCopy();
                answer.addProperty("responseCode", 1000);
                answer.addProperty("responseDesc", "Success");
                call.reply(200, answer);
                return;
            }
        }
        answer.addProperty("responseCode", 1001);
        answer.addProperty("responseDesc", "No vehicle has this plate");
        call.reply(200, answer);
    }
}
