package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Part of the replacement server (stubs/server): the SOAP services of complaints and suggestions
 * (MDubaiUrls.ECOMPLAIN_MOB_URL and ESUGGESTION_MOB_URL, both at the gateway's "/secure/"), from
 * feedback.json. The SOAPAction ("http://tempuri.org/IComplainService/..." or
 * ".../ISuggestionService/...") names the kind and the operation:
 * <ul>
 * <li>GetOrganizations: the organisations that take that kind;</li>
 * <li>GetComplainReasons / GetSuggestionReasons: its reasons;</li>
 * <li>AddComplain / AddSuggestion (a "details" element): checked (an organisation of that kind, a
 * reason of it, a summary and details; an attachment's Base64 content), kept, and answered with
 * its number, the organisation's prefix and a running number. Anything else is a SOAP fault.</li>
 * </ul>
 */
public final class FeedbackHandler extends StubHandler {

    static final String PATH = "/secure/";
    private static final String NAMESPACE = "http://tempuri.org/";

    private final JsonArray organizations;
    private final JsonObject reasons;
    private final List<Map<String, String>> sent = Collections.synchronizedList(new ArrayList<>());

    FeedbackHandler(StubServer server) throws IOException {
        super(server);
        JsonObject data = server.data("feedback.json")
                .getAsJsonObject();
        organizations = data.getAsJsonArray("organizations");
        reasons = data.getAsJsonObject("reasons");
    }

    /** The complaints and suggestions received, each by its element names (and "kind", "number"). */
    public List<Map<String, String>> sent() {
        return sent;
    }

    @Override
    void serve(Call call) throws IOException {
        if (!call.path.equals(PATH)) {
            call.error(404, "No stub for " + call.path);
            return;
        }
        String action = String.valueOf(call.exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
        String kind = action.contains("/IComplainService/") ? "complaint" : action.contains("/ISuggestionService/") ? "suggestion" : null;
        String operation = action.substring(action.lastIndexOf('/') + 1);
        if (!call.method.equals("POST") || kind == null) {
            call.fault("Unknown action " + action);
            return;
        }
        StringBuilder body = new StringBuilder();
        String method = "Complain";
        if (kind.equals("suggestion")) {
            method = "Suggestion";
        }
        switch (operation) {
            case "GetOrganizations":
                for (JsonElement e : organizations) {
                    JsonObject o = e.getAsJsonObject();
                    if (takes(o, kind)) {
                        body.append("<Organization><organizationID>").append(o.get("id").getAsInt()).append("</organizationID>")
                                .append(element("organizationNameAr", StubServer.str(o, "nameAr", "")))
                                .append(element("organizationNameEn", StubServer.str(o, "nameEn", "")))
                                .append(element("organizationPrefix", StubServer.str(o, "prefix", ""))).append("</Organization>");
                    }
                }
                break;
            case "GetComplainReasons":
            case "GetSuggestionReasons":
                if (!operation.equals("Get" + method + "Reasons")) {
                    call.fault(operation + " is not an operation of the " + kind + " service");
                    return;
                }
                for (JsonElement e : reasons.getAsJsonArray(kind)) {
                    JsonObject r = e.getAsJsonObject();
                    body.append("<Reason>").append(element("reasonDescriptionAr", StubServer.str(r, "nameAr", "")))
                            .append(element("reasonDescriptionEn", StubServer.str(r, "nameEn", "")))
                            .append("<reasonID>").append(r.get("id").getAsInt()).append("</reasonID></Reason>");
                }
                break;
            case "AddComplain":
            case "AddSuggestion": {
                if (!operation.equals("Add" + method)) {
                    call.fault(operation + " is not an operation of the " + kind + " service");
                    return;
                }
                Map<String, String> details = details(call.body);
                String problem = check(details, kind, method);
                if (problem != null) {
                    call.fault(problem);
                    return;
                }
                JsonObject organization = organization(Integer.parseInt(details.get("OrganizationID")));
                String number = StubServer.str(organization, "prefix", "") + "-" + (1001 + sent.size());
                details.put("kind", kind);
                details.put("number", number);
                sent.add(details);
                body.append(number);
                break;
            }
            default:
                call.fault("Unknown operation " + operation);
                return;
        }
        call.soap(operation, NAMESPACE, body.toString());
    }

    private String check(Map<String, String> details, String kind, String method) {
        JsonObject organization;
        try {
            organization = organization(Integer.parseInt(details.getOrDefault("OrganizationID", "")));
        } catch (NumberFormatException e) {
            return "OrganizationID is required";
        }
        if (organization == null || !takes(organization, kind)) {
            return "Organization " + details.get("OrganizationID") + " takes no " + kind;
        }
        boolean known = false;
        for (JsonElement e : reasons.getAsJsonArray(kind)) {
            known |= String.valueOf(e.getAsJsonObject().get("id").getAsInt()).equals(details.get(method + "ReasonID"));
        }
        if (!known) {
            return "Unknown " + kind + " reason " + details.get(method + "ReasonID");
        }
        if (details.getOrDefault("Summary", "").trim().isEmpty() || details.getOrDefault("Detail", "").trim().isEmpty()) {
            return "Summary and Detail are required";
        }
        if (details.containsKey("Attachement")) {
            try {
                details.put("attachmentSize", String.valueOf(Base64.getDecoder().decode(details.get("Attachement")).length));
            } catch (IllegalArgumentException e) {
                return "The attachment is not Base64";
            }
        }
        return null;
    }

    /** The "details" element's children by name, without their prefix. */
    private static Map<String, String> details(String xml) {
        Map<String, String> values = new LinkedHashMap<>();
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
            Element details = (Element) document.getElementsByTagName("details").item(0);
            for (Node child = details == null ? null : details.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child instanceof Element) {
                    String name = child.getNodeName();
                    values.put(name.substring(name.indexOf(':') + 1), child.getTextContent());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable request: " + e.getMessage());
        }
        return values;
    }

    private JsonObject organization(int id) {
        for (JsonElement e : organizations) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean takes(JsonObject organization, String kind) {
        return organization.getAsJsonArray("takes").contains(new com.google.gson.JsonPrimitive(kind));
    }

    private static String element(String name, String text) {
        return "<" + name + ">" + text.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
    }
}
