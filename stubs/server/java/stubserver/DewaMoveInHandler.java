package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the replacement server (stubs/server): DEWA's activation of supply (move in), under
 * MDubaiUrls.DEWA_URL (BASE_URL + "dewa/"), from dewa_movein.json, for the sessions that
 * DewaHandler's login opened. Response codes: "000" success, "399" no such session, "101" premise
 * not DEWA's, "102" premise already supplied, "103" Ejari not registered on the premise, "104"
 * business partner not the customer's, "105" no such move in.
 * <ul>
 * <li>POST customer/5.0.0/customerdetails {"Request": {"GetCustomerDetails": {sessionid}}}: the
 * business partners of the session's Emirates ID;</li>
 * <li>POST movein/5.0.0/ejari {"Request": {"SetMoveInEjariRequest": {sessionid, customertype,
 * businesspartnerno, premiselist, ejari, processmovein}}}: checks the move in; with processmovein
 * "X" (or for an owner, who has no Ejari) it is taken: the premise is supplied and the charges,
 * the premise's security deposit and their total come back with the move in's transaction;</li>
 * <li>POST movein/5.0.0/attachment {"Request": {"SetMoveInAttachment": {sessionid, transactionid,
 * attachmenttype, attachment}}}: a document kept with the move in.</li>
 * </ul>
 */
final class DewaMoveInHandler extends StubHandler {

    static final String[] PATHS = {"/secure/dewa/customer/5.0.0/customerdetails", "/secure/dewa/movein/5.0.0/"};

    private final DewaHandler sessions;
    private final JsonObject data;
    private final Set<String> tenantTypes = new HashSet<>();
    /** Premise number to its move in, once taken. */
    private final Map<String, JsonObject> moveIns = new ConcurrentHashMap<>();
    /** Transaction id to the attachment types received. */
    private final Map<String, Set<String>> attachments = new ConcurrentHashMap<>();
    private final AtomicInteger nextTransaction = new AtomicInteger(880001);

    DewaMoveInHandler(StubServer server, DewaHandler sessions) throws IOException {
        super(server);
        this.sessions = sessions;
        data = server.data("dewa_movein.json").getAsJsonObject();
        for (JsonElement t : data.getAsJsonArray("tenantTypes")) tenantTypes.add(t.getAsString());
    }

    /** The attachment types received for a move in's transaction. */
    Set<String> attachmentsOf(String transactionId) {
        return attachments.getOrDefault(transactionId, new HashSet<>());
    }

    @Override
    void serve(Call call) throws IOException {
        if (!call.method.equals("POST")) {
            call.error(405, call.method + " not allowed");
            return;
        }
        JsonObject request = call.json().getAsJsonObject("Request");
        switch (call.path.substring("/secure/dewa/".length())) {
            case "customer/5.0.0/customerdetails":
                customer(call, request.getAsJsonObject("GetCustomerDetails"));
                break;
            case "movein/5.0.0/ejari":
                moveIn(call, request.getAsJsonObject("SetMoveInEjariRequest"));
                break;
            case "movein/5.0.0/attachment":
                attachment(call, request.getAsJsonObject("SetMoveInAttachment"));
                break;
            default:
                call.error(404, "No DEWA endpoint " + call.path);
        }
    }

    private static JsonObject wrap(String outer, String inner, JsonObject value) {
        JsonObject in = new JsonObject();
        in.add(inner, value);
        JsonObject out = new JsonObject();
        out.add(outer, in);
        return out;
    }

    private JsonArray partnersOf(String emiratesId) {
        JsonObject customers = data.getAsJsonObject("customers");
        return customers.has(emiratesId) ? customers.getAsJsonArray(emiratesId) : new JsonArray();
    }

    private void customer(Call call, JsonObject request) throws IOException {
        String emiratesId = sessions.emiratesIdOf(StubServer.str(request, "sessionid", ""));
        JsonObject details = new JsonObject();
        if (emiratesId == null) {
            details.addProperty("ResponseCode", "399");
            details.addProperty("Description", "Your DEWA session has expired.");
        } else {
            details.addProperty("ResponseCode", "000");
            details.addProperty("Description", "Success");
            details.add("BusinessPartnerDetail", partnersOf(emiratesId).deepCopy());
        }
        call.reply(200, wrap("Response", "GetCustomerDetailsResponse", wrapped("CustomerDetails", details)));
    }

    private static JsonObject wrapped(String name, JsonObject value) {
        JsonObject out = new JsonObject();
        out.add(name, value);
        return out;
    }

    private JsonObject premise(String number) {
        for (JsonElement e : data.getAsJsonArray("premises")) {
            if (number.equals(StubServer.str(e.getAsJsonObject(), "premiseNumber", null))) return e.getAsJsonObject();
        }
        return null;
    }

    private void moveIn(Call call, JsonObject request) throws IOException {
        String emiratesId = sessions.emiratesIdOf(StubServer.str(request, "sessionid", ""));
        String premiseNumber = StubServer.str(request, "premiselist", "");
        String partnerNumber = StubServer.str(request, "businesspartnerno", "");
        boolean tenant = tenantTypes.contains(StubServer.str(request, "customertype", ""));
        JsonObject premise = premise(premiseNumber);
        JsonObject partner = null;
        if (emiratesId != null) {
            for (JsonElement p : partnersOf(emiratesId)) {
                if (partnerNumber.equals(StubServer.str(p.getAsJsonObject(), "businesspartnernumber", null))) partner = p.getAsJsonObject();
            }
        }
        JsonObject answer = new JsonObject();
        if (emiratesId == null) {
            refuse(answer, "399", "Your DEWA session has expired.");
        } else if (partner == null) {
            refuse(answer, "104", "The business partner is not registered with your Emirates ID.");
        } else if (premise == null) {
            refuse(answer, "101", "The premise number is not registered with DEWA.");
        } else if (premise.get("occupied").getAsBoolean() || moveIns.containsKey(premiseNumber)) {
            refuse(answer, "102", "The premise already has an active DEWA account.");
        } else if (tenant && !StubServer.str(request, "ejari", "").equals(StubServer.str(premise, "ejari", null))) {
            refuse(answer, "103", "The Ejari contract is not registered on this premise.");
        } else {
            answer.addProperty("responseCode", "000");
            answer.addProperty("description", "Success");
            answer.addProperty("email", StubServer.str(partner, "email", ""));
            answer.addProperty("businessPartner", partnerNumber);
            double deposit = premise.get("securityDeposit").getAsDouble();
            double total = deposit;
            JsonArray charges = data.getAsJsonArray("charges").deepCopy();
            for (JsonElement c : charges) total += c.getAsJsonObject().get("amount").getAsDouble();
            answer.addProperty("securityDepositAmount", deposit);
            answer.add("additionalChargesList", charges);
            JsonObject amounts = new JsonObject();
            amounts.addProperty("amount", total);
            amounts.addProperty("businessPartner", partnerNumber);
            amounts.addProperty("premiseNumber", premiseNumber);
            if (!tenant || "X".equals(StubServer.str(request, "processmovein", ""))) {
                String transaction = String.valueOf(nextTransaction.getAndIncrement());
                amounts.addProperty("premiseTransacionID", transaction);
                amounts.addProperty("contractAccount", "20" + transaction + "00");
                moveIns.put(premiseNumber, amounts);
            }
            answer.add("premiseAmountList", amounts);
        }
        JsonObject ret = new JsonObject();
        ret.add("return", answer);
        call.reply(200, wrap("Response", "SetMoveInEjariRequestResponse", ret).deepCopy());
    }

    private static void refuse(JsonObject answer, String code, String description) {
        answer.addProperty("responseCode", code);
        answer.addProperty("description", description);
    }

    private void attachment(Call call, JsonObject request) throws IOException {
        String transaction = StubServer.str(request, "transactionid", "");
        JsonObject result = new JsonObject();
        boolean known = moveIns.values().stream().anyMatch(m -> transaction.equals(StubServer.str(m, "premiseTransacionID", null)));
        if (sessions.emiratesIdOf(StubServer.str(request, "sessionid", "")) == null) {
            result.addProperty("ResponseCode", "399");
            result.addProperty("Description", "Your DEWA session has expired.");
        } else if (!known || StubServer.str(request, "attachment", "").isEmpty()) {
            result.addProperty("ResponseCode", "105");
            result.addProperty("Description", "No move in " + transaction + " to attach the document to.");
        } else {
            attachments.computeIfAbsent(transaction, t -> ConcurrentHashMap.newKeySet()).add(StubServer.str(request, "attachmenttype", ""));
            result.addProperty("ResponseCode", "000");
            result.addProperty("Description", "Success");
        }
        call.reply(200, wrap("Response", "SetMoveInAttachmentResponse", wrapped("Attachments", result)));
    }
}
