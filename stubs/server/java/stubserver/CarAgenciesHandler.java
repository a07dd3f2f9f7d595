package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;

/**
 * Part of the replacement server (stubs/server): the SOAP service of car agencies
 * (MDubaiUrls.CAR_AGENCIES_URL, GSB_BASE_URL + "CarAgencyLookupService") that My car's schedule
 * maintenance asks, from car_agencies.json. GetCarAgencies (SOAPAction
 * "http://tempuri.org/ICarAgencyLookupService/GetCarAgencies", a carBrand element): the agencies
 * of that brand (ignoring case), as CarAgency elements; none for a brand no agency services.
 * Anything else is a SOAP fault.
 */
final class CarAgenciesHandler extends StubHandler {

    static final String PATH = "/secure/CarAgencyLookupService";
    private static final String NAMESPACE = "http://tempuri.org/";

    private final JsonObject data;

    CarAgenciesHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("car_agencies.json")
                .getAsJsonObject();
    }

    @Override
    void serve(Call call) throws IOException {
        String action = String.valueOf(call.exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
        if (!call.method.equals("POST") || !action.equals(NAMESPACE + "ICarAgencyLookupService/GetCarAgencies")) {
            call.fault("Unknown action " + action);
            return;
        }
        String brand = call.element("carBrand");
        if (brand == null) {
            call.fault("carBrand is required");
            return;
        }
        StringBuilder body = new StringBuilder();
        for (JsonElement e : data.getAsJsonArray("agencies")) {
            JsonObject agency = e.getAsJsonObject();
            if (!StubServer.str(agency, "carBrand", "").equalsIgnoreCase(brand)) continue;
            body.append("<CarAgency>");
            for (String name : new String[] {"carBrand", "dealerName", "dealerAddress", "location", "phoneNumber", "phoneNumber2"}) {
                body.append('<').append(name).append('>').append(StubServer.str(agency, name, "").replace("&", "&amp;").replace("<", "&lt;"))
                        .append("</").append(name).append('>');
            }
            body.append("</CarAgency>");
        }
        call.soap("GetCarAgencies", NAMESPACE, body.toString());
    }
}
