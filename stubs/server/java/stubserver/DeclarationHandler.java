package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/**
 * Part of the replacement server (stubs/server): the declaration service's document, which the
 * declaration journey (journeys/declaration.json) has the user sign with UAE PASS.
 * GET {@value #PATH}document with the caller's token: a one-page PDF declaring that the signed-in
 * customer (name and Emirates ID) owns the home declared, dated today; 401 without a token.
 */
final class DeclarationHandler extends StubHandler {

    static final String PATH = "/secure/dsg/declaration/5.0.0/";

    DeclarationHandler(StubServer server) {
        super(server);
    }

    @Override
    void serve(Call call) throws IOException {
        JsonObject customer = call.principal();
        if (!call.path.equals(PATH + "document")) {
            call.error(404, "No declaration endpoint " + call.path);
        } else if (customer == null) {
            call.error(401, "Invalid access token");
        } else {
            byte[] pdf = pdf("I, " + StubServer.str(customer, "fullName", "") + ", Emirates ID "
                    + StubServer.str(customer, "nationalId", "") + ", declare that I own the home declared. "
                    + LocalDate.now());
            call.exchange.getResponseHeaders().set("Content-Type", "application/pdf");
            call.exchange.sendResponseHeaders(200, pdf.length);
            call.exchange.getResponseBody().write(pdf);
        }
    }

    /** A one-page PDF showing the line of text. */
    static byte[] pdf(String line) {
        String text = "BT /F1 12 Tf 40 780 Td (" + line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
