package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;

/**
 * Part of the replacement server (stubs/server): the Ejari lookups and enquiry, under
 * MDubaiUrls.EJARI_URL (the gateway's root), from ejari.json, in the service's SOAP-style envelopes
 * that EjariLogicLayer.filter takes off.
 * <ul>
 * <li>GET SDG-DLD-EjariLookups/1.0.0/{area, countries, propertytypes, propertysubtypes,
 * propertyusages, contractstatuses, contracttypes, zones}: {"GetAll&lt;X&gt;Response":
 * {"GetAll&lt;X&gt;Result": {"&lt;Row&gt;": [...]}}};</li>
 * <li>GET SDG-DLD-EjariEnquiry/1.0.0/contractdetailsbyeid?emiratesId=..&amp;dewaNumber=..: the
 * contracts whose tenant has that Emirates ID (and that DEWA premise, if given), in
 * "CertificatePrintOut"; with none the result is "" as the service gives it;</li>
 * <li>GET SDG-DLD-EjariEnquiry/1.0.0/contractdetailsbycontractnumber?contractNumber=..: the
 * contracts of that number (any case), a list, empty when none.</li>
 * </ul>
 */
final class EjariHandler extends StubHandler {

    static final String LOOKUPS = "/SDG-DLD-EjariLookups/1.0.0/";
    static final String ENQUIRY = "/SDG-DLD-EjariEnquiry/1.0.0/";
    /** Lookup path to its envelope's name and its rows' name. */
    private static final Map<String, String[]> NAMES = Map.of(
            "area", new String[]{"Areas", "Area"},
            "countries", new String[]{"Countries", "Country"},
            "propertytypes", new String[]{"PropertyTypes", "PropertyType"},
            "propertysubtypes", new String[]{"PropertySubTypes", "PropertySubType"},
            "propertyusages", new String[]{"PropertyUsages", "PropertyUsage"},
            "contractstatuses", new String[]{"ContractStatuses", "ContractStatus"},
            "contracttypes", new String[]{"ContractTypes", "ContractType"},
            "zones", new String[]{"Zones", "Zone"});

    private final JsonObject lookups;
    private final JsonArray contracts;

    EjariHandler(StubServer server) throws IOException {
        super(server);
        JsonObject data = server.data("ejari.json").getAsJsonObject();
        lookups = data.getAsJsonObject("lookups");
        contracts = data.getAsJsonArray("contracts");
    }

    @Override
    void serve(Call call) throws IOException {
        if (!call.method.equals("GET")) {
            call.error(405, call.method + " not allowed");
            return;
        }
        if (call.path.startsWith(LOOKUPS) && NAMES.containsKey(call.path.substring(LOOKUPS.length()))) {
            String key = call.path.substring(LOOKUPS.length());
            String[] names = NAMES.get(key);
            JsonObject rows = new JsonObject();
            rows.add(names[1], lookups.has(key) ? lookups.get(key).deepCopy() : new JsonArray());
            call.reply(200, envelope("GetAll" + names[0], rows));
        } else if (call.path.equals(ENQUIRY + "contractdetailsbyeid")) {
            String emiratesId = call.params.getOrDefault("emiratesId", "");
            String dewa = call.params.getOrDefault("dewaNumber", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : contracts) {
                JsonObject contract = e.getAsJsonObject();
                if (!emiratesId.isEmpty() && emiratesId.equals(StubServer.str(contract.getAsJsonObject("AssociatedTenantPerson"), "EmiratesID", null))
                        && (dewa.isEmpty() || dewa.equals(dewaNumber(contract)))) {
                    found.add(contract.deepCopy());
                }
            }
            JsonElement result = new JsonPrimitive("");
            if (found.size() > 0) {
                JsonObject printOut = new JsonObject();
                printOut.add("CertificatePrintOut", found);
                result = printOut;
            }
            call.reply(200, envelope("GetContractDetailsByEmiratesId", result));
        } else if (call.path.equals(ENQUIRY + "contractdetailsbycontractnumber")) {
            String number = call.params.getOrDefault("contractNumber", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : contracts) {
                if (number.equalsIgnoreCase(StubServer.str(e.getAsJsonObject(), "ContractNumber", null))) {
                    found.add(e.deepCopy());
                }
            }
            call.reply(200, envelope("GetContractDetailsByNumber", found));
        } else {
            call.error(404, "No Ejari endpoint " + call.path);
        }
    }

    private static JsonObject envelope(String name, JsonElement result) {
        JsonObject inner = new JsonObject();
        inner.add(name + "Result", result);
        JsonObject outer = new JsonObject();
        outer.add(name + "Response", inner);
        return outer;
    }

    private static String dewaNumber(JsonObject contract) {
        JsonArray units = contract.getAsJsonObject("AssociatedPropertyDetails").getAsJsonObject("PropertiesList").getAsJsonArray("PropertyListItem");
        return units.size() == 0 ? null : units.get(0).getAsJsonObject().get("DEWA").getAsString();
    }
}
