package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the replacement server (stubs/server): Dubai Police traffic fines (DPFinesApi, below
 * MDubaiUrls.BASE_URL), from dpfines.json (plates, each with its traffic file and fines).
 * <ul>
 * <li>POST dubaipolice/fines/5.0.0/search: by plate (inquiryType 3: plateSrcCode, plateNo,
 * plateCodeId, the code's lookup id or its letters) or by licence (inquiryType 2: licNo); POST dubaipolice/fines/inquery/5.0.0/getdetails:
 * by traffic file (trafficFileNo), the fines of every plate on it. Answers {searchFinesResponse:
 * {inquiryLogID, tickets, totalTicketsNo, totalFine, finesSummary}}; the fines paid are left out.
 * An unknown plate or traffic file is refused (400).</li>
 * <li>GET dubaipolice/fines/5.0.0/radar/images/{ticketNo}: a radar ticket's image (placeholder
 * file dpfines/radar.png) in base64; 404 for a ticket that is no radar ticket.</li>
 * <li>GET dubaipolice/lookup/5.0.0/platesources; GET .../trafficfines/platecodes/lookup.</li>
 * <li>The fines journey's list (JourneyListsHandler's list dpfines, {@link #journeyFines}): the
 * fines not paid of the plate or traffic file whose number is asked as plateNo, as the journey's
 * fine rows.</li>
 * <li>POST sdg/brinorio/paperless/5.0.0/api/service/payment {entity, operation, params}: INITIATE
 * opens a payment of the fines (fineNumbers, ids joined by commas, or the one fineNumber) of an inquiry and answers it
 * with its transactionId; COMPLETE (sent once the payment controller was paid) marks them paid;
 * CANCEL drops it.</li>
 * </ul>
 */
final class DPFinesHandler extends StubHandler {

    static final String FINES = "/secure/dubaipolice/";
    static final String PAYMENT = "/secure/sdg/brinorio/paperless/5.0.0/api/service/payment";
    static final String LOOKUP = "/secure/sdg/brinorio/paperless/5.0.0/api/entity/dp/trafficfines/platecodes/lookup";

    private final JsonObject data;
    private final String dir;
    private final Set<Integer> paid = new HashSet<>();
    private final AtomicInteger inquiries = new AtomicInteger(5000);
    /** The payment opened by INITIATE and not yet completed or cancelled. */
    private JsonObject open;

    DPFinesHandler(StubServer server) throws IOException {
        super(server);
        dir = System.getProperty("stubserver.data", "stubs/server/data");
        data = server.data("dpfines.json")
                .getAsJsonObject();
    }

    @Override
    synchronized void serve(Call call) throws IOException {
        String path = call.path;
        if (path.equals(LOOKUP)) {
            call.reply(200, data.getAsJsonArray("plateCodes"));
        } else if (path.equals(PAYMENT) && call.method.equals("POST")) {
            payment(call, call.json());
        } else if (path.equals(FINES + "lookup/5.0.0/platesources")) {
            JsonObject list = new JsonObject();
            list.add("plateSource", data.getAsJsonArray("plateSources"));
            JsonObject answer = new JsonObject();
            answer.add("plateSourceList", list);
            call.reply(200, answer);
        } else if (path.startsWith(FINES + "fines/5.0.0/radar/images/")) {
            JsonObject ticket = ticket(path.substring(path.lastIndexOf('/') + 1));
            if (ticket == null || !ticket.has("radarTicket") || !ticket.get("radarTicket").getAsBoolean()) {
                call.error(404, "No radar image for this ticket");
                return;
            }
            JsonObject image = new JsonObject();
            image.addProperty("radarImage", Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(dir, "dpfines", "radar.png"))));
            JsonObject answer = new JsonObject();
            answer.add("getRadarImageResponse", image);
            call.reply(200, answer);
        } else if (path.equals(FINES + "fines/5.0.0/search") && call.method.equals("POST")) {
            JsonObject request = call.json();
            JsonArray tickets = new JsonArray();
            boolean found = false;
            String licNo = StubServer.str(request, "licNo", "");
            for (JsonElement e : data.getAsJsonArray("plates")) {
                JsonObject plate = e.getAsJsonObject();
                if (!licNo.isEmpty()) {
                    for (JsonElement t : plate.getAsJsonArray("tickets")) {
                        if (licNo.equals(StubServer.str(t.getAsJsonObject(), "ticketLicNo", ""))) {
                            found = true;
                            add(tickets, plate, t.getAsJsonObject());
                        }
                    }
                } else if (StubServer.str(plate, "plateNo", "").equals(StubServer.str(request, "plateNo", ""))
                        && (StubServer.str(plate, "plateCodeId", "").equals(StubServer.str(request, "plateCodeId", ""))
                            || StubServer.str(plate, "plateCode", "").equalsIgnoreCase(StubServer.str(request, "plateCodeId", "")))
                        && StubServer.str(plate, "plateSource", "").equalsIgnoreCase(StubServer.str(request, "plateSrcCode", ""))) {
                    found = true;
                    for (JsonElement t : plate.getAsJsonArray("tickets")) add(tickets, plate, t.getAsJsonObject());
                }
            }
            answer(call, found, tickets, "No vehicle has this plate");
        } else if (path.equals(FINES + "fines/inquery/5.0.0/getdetails") && call.method.equals("POST")) {
            String file = StubServer.str(call.json(), "trafficFileNo", "");
            JsonArray tickets = new JsonArray();
            boolean found = false;
            for (JsonElement e : data.getAsJsonArray("plates")) {
                JsonObject plate = e.getAsJsonObject();
                if (!file.isEmpty() && file.equals(StubServer.str(plate, "trafficFileNo", ""))) {
                    found = true;
                    for (JsonElement t : plate.getAsJsonArray("tickets")) add(tickets, plate, t.getAsJsonObject());
                }
            }
            answer(call, found, tickets, "No such traffic file");
        } else {
            call.error(404, "No DP fines endpoint " + path);
        }
    }

    /** A fine not paid yet, with its plate's number, code and source. */
    private void add(JsonArray tickets, JsonObject plate, JsonObject ticket) {
        if (paid.contains(ticket.get("ticketId").getAsInt())) return;
        JsonObject t = ticket.deepCopy();
        t.addProperty("plateNo", Integer.parseInt(StubServer.str(plate, "plateNo", "0")));
        t.addProperty("plateCode", StubServer.str(plate, "plateCode", ""));
        t.addProperty("pltSrcE", StubServer.str(plate, "plateSource", ""));
        t.addProperty("plateFrom", StubServer.str(plate, "plateSource", ""));
        t.addProperty("plateCategoryEn", StubServer.str(plate, "plateCategory", ""));
        tickets.add(t);
    }

    private void answer(Call call, boolean found, JsonArray tickets, String refusal) throws IOException {
        if (!found) {
            call.error(400, refusal);
            return;
        }
        int total = 0;
        int payable = 0;
        for (JsonElement t : tickets) {
            total += t.getAsJsonObject().get("ticketTotalFine").getAsInt();
            if (t.getAsJsonObject().get("isPayable").getAsInt() == 2) payable++;
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("hasFines", tickets.size() > 0);
        summary.addProperty("totalPayableAmount", total);
        summary.addProperty("totalPayableTicket", payable);
        summary.addProperty("totalNonPayableTicket", tickets.size() - payable);
        JsonObject response = new JsonObject();
        response.addProperty("inquiryLogID", inquiries.incrementAndGet());
        response.addProperty("validInquiry", 1);
        response.addProperty("totalTicketsNo", tickets.size());
        response.addProperty("totalFine", total);
        response.add("finesSummary", summary);
        response.add("tickets", tickets);
        JsonObject answer = new JsonObject();
        answer.add("searchFinesResponse", response);
        call.reply(200, answer);
    }

    private void payment(Call call, JsonObject request) throws IOException {
        String operation = StubServer.str(request, "operation", "");
        if (operation.equals("INITIATE")) {
            JsonObject params = request.has("params") ? request.getAsJsonObject("params") : new JsonObject();
            String fines = StubServer.str(params, "fineNumbers", StubServer.str(params, "fineNumber", ""));
            for (String id : fines.split(",")) {
                if (id.trim().isEmpty() || ticket(id.trim()) == null || paid.contains(Integer.parseInt(id.trim()))) {
                    call.error(400, "No such fine to pay: " + id);
                    return;
                }
            }
            open = new JsonObject();
            open.addProperty("inquiryLogId", StubServer.str(params, "inquiryLogId", ""));
            open.addProperty("fineNumber", fines);
            open.addProperty("fineTotalAmount", StubServer.str(params, "fineTotalAmount", "0"));
            open.addProperty("isDetailScreen", StubServer.str(params, "isDetailScreen", "false"));
            open.addProperty("transactionId", "DPF" + inquiries.incrementAndGet());
            call.reply(200, open);
        } else if (operation.equals("COMPLETE") || operation.equals("CANCEL")) {
            if (open == null) {
                call.error(400, "No payment open");
                return;
            }
            if (operation.equals("COMPLETE"))
                for (String id : StubServer.str(open, "fineNumber", "").split(",")) paid.add(Integer.parseInt(id.trim()));
            String transaction = StubServer.str(open, "transactionId", "");
            open = null;
            call.send(200, transaction, "text/plain; charset=utf-8");
        } else {
            call.error(400, "Unknown operation " + operation);
        }
    }

    /**
     * The fines not paid of the plates whose number or traffic file is the asked plateNo (of every
     * plate when none is asked), each as a row of the journey's fines listing, picked as ticket by
     * its number, with its violation, date, place and amount.
     */
    synchronized JsonArray journeyFines(JsonObject asked) {
        String number = StubServer.str(asked, "plateNo", "");
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("plates")) {
            JsonObject plate = e.getAsJsonObject();
            if (!number.isEmpty() && !number.equals(StubServer.str(plate, "plateNo", ""))
                    && !number.equals(StubServer.str(plate, "trafficFileNo", ""))) continue;
            for (JsonElement t : plate.getAsJsonArray("tickets")) {
                JsonObject ticket = t.getAsJsonObject();
                if (paid.contains(ticket.get("ticketId").getAsInt())) continue;
                JsonObject row = new JsonObject();
                row.addProperty("title", StubServer.str(ticket, "ticketNo", ""));
                row.addProperty("detail", StubServer.str(ticket, "ticketViolation", ""));
                row.addProperty("subDetail", ticket.get("isPayable").getAsInt() == 2 ? "Payable" : "Not payable");
                row.addProperty("currency", "AED");
                row.addProperty("price", StubServer.str(ticket, "ticketTotalFine", ""));
                row.addProperty("amount", String.format(Locale.ROOT, "%.2f", ticket.get("ticketTotalFine").getAsDouble()));
                row.addProperty("date", StubServer.str(ticket, "ticketDate", "") + " " + StubServer.str(ticket, "ticketTime", ""));
                row.addProperty("location", StubServer.str(ticket, "location", ""));
                row.addProperty("plate", StubServer.str(plate, "plateSource", "") + " " + StubServer.str(plate, "plateCode", "") + " " + StubServer.str(plate, "plateNo", ""));
                row.addProperty("name", "ticket");
                row.addProperty("value", StubServer.str(ticket, "ticketNo", ""));
                JsonArray info = new JsonArray();
                for (String field : new String[] {"date", "location"}) {
                    JsonObject item = new JsonObject();
                    item.addProperty("title", row.get(field).getAsString());
                    info.add(item);
                }
                row.add("info", info);
                rows.add(row);
            }
        }
        return rows;
    }

    /** The fine of this ticket id or ticket number, or null. */
    private JsonObject ticket(String id) {
        for (JsonElement e : data.getAsJsonArray("plates"))
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("tickets")) {
                JsonObject ticket = t.getAsJsonObject();
                if (StubServer.str(ticket, "ticketId", "").equals(id) || StubServer.str(ticket, "ticketNo", "").equals(id))
                    return ticket;
            }
        return null;
    }
}
