package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Part of the replacement server (stubs/server): what the providers hold for a person by Emirates
 * ID, from provider_customers.json, which auto-subscription (AutoSubscriptionsManager) offers to
 * link. Both need the customer's token (401 without).
 * <ul>
 * <li>GET du/customer/5.0.0/customerinfo?emiratesId=.. (MDubaiUrls.DU_AUTO_SUBSCRIBE_URL): du's
 * customers of that ID {customerList: [{customerId, contractList: [{contractNumber, serviceType,
 * paymentType}]}]}, none for an ID that du does not know.</li>
 * <li>GET rta/etraffictransaction/5.0.0/generalinquiry?emiratesId=.. (MDubaiUrls.RTA_CAR_RETREIVAL):
 * {generalInquiryInfoReturn: {generalInquiryInfoReturnData: the traffic file and its vehicles}},
 * or 404 for an ID without a traffic file.</li>
 * </ul>
 */
final class ProviderCustomersHandler extends StubHandler {

    static final String DU = "/secure/du/customer/5.0.0/customerinfo";
    static final String RTA = "/secure/rta/etraffictransaction/5.0.0/generalinquiry";

    private final JsonObject data;

    ProviderCustomersHandler(StubServer server) throws IOException {
        super(server);
        data = server.data("provider_customers.json")
                .getAsJsonObject();
    }

    @Override
    void serve(Call call) throws IOException {
        if (call.principal() == null) {
            call.error(401, "Invalid access token");
            return;
        }
        String emiratesId = call.params.getOrDefault("emiratesId", "");
        if (call.method.equals("GET") && call.path.equals(DU)) {
            JsonElement customers = data.getAsJsonObject("du").get(emiratesId);
            JsonObject answer = new JsonObject();
            answer.add("customerList", customers == null ? new JsonArray() : customers);
            call.reply(200, answer);
        } else if (call.method.equals("GET") && call.path.equals(RTA)) {
            JsonElement file = data.getAsJsonObject("rta").get(emiratesId);
            if (file == null) {
                call.error(404, "No traffic file for " + emiratesId);
                return;
            }
            JsonObject inquiry = new JsonObject();
            inquiry.add("generalInquiryInfoReturnData", file);
            JsonObject answer = new JsonObject();
            answer.add("generalInquiryInfoReturn", inquiry);
            call.reply(200, answer);
        } else {
            call.error(404, "No endpoint " + call.method + " " + call.path);
        }
    }
}
