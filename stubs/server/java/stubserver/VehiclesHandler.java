package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Map;

/**
 * Part of the replacement server (stubs/server): the traffic inquiry SOAP service
 * (MDubaiUrls.DP_TRAFFIC_URL, GSB_BASE_URL + "ValidatingDPTrafficInquiryService") that My car asks
 * (MyCarLogicLayer), from vehicles.json (registered vehicles: plate, traffic file and details).
 * GetVehicleDetails (SOAPAction "http://tempuri.org/IValidatingDPTrafficInquiryService/GetVehicleDetails";
 * plateNo, plateCode, plateSource, trafficFileNo elements): the vehicle of that plate (number, code
 * ignoring case, source emirate) as elements named as its fields, with responseCode 1000, when it
 * is registered on that traffic file; responseCode 1001 when no vehicle has the plate, 1004 when
 * the traffic file is not the plate's. GetDrivingLicenseDetails (licenseNo, trafficFileNo): the
 * licence of vehicles.json's "licences" with that number on that traffic file, as elements named as
 * its fields, with responseCode 1000; 1001 when there is none. Anything else is a SOAP fault.
 */
final class VehiclesHandler extends StubHandler {

    static final String PATH = "/secure/ValidatingDPTrafficInquiryService";
    private static final String NAMESPACE = "http://tempuri.org/";

    private final JsonObject data;

    VehiclesHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("vehicles.json")
                .getAsJsonObject();
    }

    @Override
    void serve(Call call) throws IOException {
        String action = String.valueOf(call.exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
        if (call.method.equals("POST") && action.equals(NAMESPACE + "IValidatingDPTrafficInquiryService/GetDrivingLicenseDetails")) {
            licence(call);
            return;
        }
        if (!call.method.equals("POST") || !action.equals(NAMESPACE + "IValidatingDPTrafficInquiryService/GetVehicleDetails")) {
            call.fault("Unknown action");
            return;
        }
        String plateNo = call.element("plateNo");
        String plateCode = call.element("plateCode");
        String plateSource = call.element("plateSource");
        String trafficFileNo = call.element("trafficFileNo");
        StringBuilder body = new StringBuilder();
        int code = 1001;
        String description = "No vehicle has this plate";
        for (JsonElement e : data.getAsJsonArray("vehicles")) {
            JsonObject vehicle = e.getAsJsonObject();
            if (StubServer.str(vehicle, "plateNo", "").equals(plateNo)
                    && StubServer.str(vehicle, "plateCode", "").equalsIgnoreCase(plateCode)
                    && StubServer.str(vehicle, "plateSource", "").equalsIgnoreCase(plateSource)) {
                if (!StubServer.str(vehicle, "trafficFileNo", "").equals(trafficFileNo)) {
                    code = 1004;
                    description = "The traffic file does not hold this plate";
                    break;
                }
                code = 1000;
                description = "Success";
                for (Map.Entry<String, JsonElement> field : vehicle.entrySet()) {
                    body.append('<').append(field.getKey()).append('>')
                            .append(field.getValue().getAsString().replace("&", "&amp;").replace("<", "&lt;"))
                            .append("</").append(field.getKey()).append('>');
                }
                break;
            }
        }
        body.append("<responseCode>").append(code).append("</responseCode><responseDesc>").append(description).append("</responseDesc>");
        call.soap("GetVehicleDetails", NAMESPACE, body.toString());
    }

    private void licence(Call call) throws IOException {
        StringBuilder body = new StringBuilder("<responseCode>1001</responseCode><responseDesc>No such licence</responseDesc>");
        for (JsonElement e : data.has("licences") ? data.getAsJsonArray("licences") : new com.google.gson.JsonArray()) {
            JsonObject licence = e.getAsJsonObject();
            if (StubServer.str(licence, "licenseNo", "").equals(call.element("licenseNo"))
                    && StubServer.str(licence, "trafficFileNo", "").equals(call.element("trafficFileNo"))) {
                body.setLength(0);
                for (Map.Entry<String, JsonElement> field : licence.entrySet()) {
                    body.append('<').append(field.getKey()).append('>').append(field.getValue().getAsString().replace("&", "&amp;").replace("<", "&lt;"))
                            .append("</").append(field.getKey()).append('>');
                }
                body.append("<responseCode>1000</responseCode><responseDesc>Success</responseDesc>");
                break;
            }
        }
        call.soap("GetDrivingLicenseDetails", NAMESPACE, body.toString());
    }
}
