package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        String dir = System.getProperty("stubserver.data", "stubs/server/data");
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dir, "car_agencies.json")), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    @Override
    void serve(Call call) throws IOException {
        String action = String.valueOf(call.exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
        if (!call.method.equals("POST") || !action.equals(NAMESPACE + "ICarAgencyLookupService/GetCarAgencies")) {
            fault(call, "Unknown action " + action);
            return;
        }
        Matcher element = Pattern.compile("<(?:[\\w.-]+:)?carBrand(?:\\s[^>]*)?>([^<]*)<").matcher(call.body);
        if (!element.find()) {
            fault(call, "carBrand is required");
            return;
        }
        String brand = element.group(1).trim();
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
        call.send(200, "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><GetCarAgenciesResponse xmlns=\""
                + NAMESPACE + "\"><GetCarAgenciesResult>" + body + "</GetCarAgenciesResult></GetCarAgenciesResponse></s:Body></s:Envelope>",
                "text/xml; charset=utf-8");
    }

    private static void fault(Call call, String message) throws IOException {
        call.send(500, "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault><faultcode>s:Client</faultcode>"
                + "<faultstring>" + message.replace("&", "&amp;").replace("<", "&lt;") + "</faultstring></s:Fault></s:Body></s:Envelope>",
                "text/xml; charset=utf-8");
    }
}
