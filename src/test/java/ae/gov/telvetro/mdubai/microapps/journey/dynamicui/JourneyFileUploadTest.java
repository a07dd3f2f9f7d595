package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.brinorio.pdftoimage.view.PdfToImgActivity;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The journey file picker, in the approved drawings journey of the replacement server
 * (journeys/approved_drawings.json) opened through ServicesManager: a file picked from the gallery
 * (the answer Android gives, a file URI) is uploaded to the journey server, which keeps it, and its
 * id goes with the screen (the file upload field shows the file); the drawing is required by the
 * field, its picker and the server. A file picked into the V2 field (file_upload_v2, whose data is
 * its picker) is uploaded at once and its id goes with the screen too, as does the permit of an
 * upload document field that takes images (upload_document, picker PDF_TO_IMAGE): a PDF imported
 * there is turned into page images (PdfToImgActivity) and the page chosen is uploaded, as a PNG, to
 * its uploadUrl; the next screen shows a PDF (pdf_document) page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyFileUploadTest extends JourneyTestBase {

    private static final String UPLOAD = "POST /secure/sdg/paperless/5.0.0/api/journey/upload";

    @Before
    public void openService() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_APPROVED_DRAWINGS, "Your drawing");
    }

    @Test
    public void aPickedFileIsKeptByTheServerAndTheJourneyMovesOn() throws Exception {
        byte[] drawing = "%PDF-1.4 site plan of plot 345-0112".getBytes(StandardCharsets.ISO_8859_1);
        File file = new File(activity.getCacheDir(), "plot.pdf");
        Files.write(file.toPath(), drawing);

        openPicker();
        attach(file);
        assertTrue(server.received().contains(UPLOAD));

        // The V2 field takes its file itself (its slot from the gallery) and has it uploaded at once.
        byte[] photo = "photo of plot 345-0112".getBytes(StandardCharsets.ISO_8859_1);
        File photoFile = new File(activity.getCacheDir(), "plot_photo.jpg");
        Files.write(photoFile.toPath(), photo);
        click("Add a photo of the plot");
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        settle();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photoFile)));
        waitFor(() -> server.received().stream().filter(UPLOAD::equals).count() == 2 && find("_photo.jpg") != null,
                "the V2 upload not shown: " + server.received());

        // The upload document field takes images of the permit: a PDF imported there opens the
        // PDF-to-images screen, and the page chosen there is uploaded to its uploadUrl.
        File permitFile = new File(activity.getCacheDir(), "permit.pdf");
        Files.write(permitFile.toPath(), ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 /MediaBox [0 0 300 400] >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
        View permitField = find("Building permit");
        while (permitField.findViewById(ae.gov.belvatro.journeyflow.R.id.imageViewStatus) == null) permitField = (View) permitField.getParent();
        View permitStatus = permitField.findViewById(ae.gov.belvatro.journeyflow.R.id.imageViewStatus);
        click("Upload the permit");
        assertEquals("Import a PDF", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getItems()[2].toString());
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        settle();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("application/pdf", chooser.intent.getType());
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(permitFile)));
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null, "the PDF not opened");
        Intent toImages = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PdfToImgActivity.class.getName(), toImages.getComponent().getClassName());
        PdfToImgActivity pages = Robolectric.buildActivity(PdfToImgActivity.class, toImages).setup().get();
        RecyclerView list = pages.findViewById(ae.brinorio.pdftoimage.R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 1, "the permit's page not shown");
        list.getChildAt(0).performClick();
        pages.findViewById(ae.brinorio.pdftoimage.R.id.confirm).performClick();
        shadowOf(activity).receiveResult(toImages, shadowOf(pages).getResultCode(), shadowOf(pages).getResultIntent());
        waitFor(() -> permitStatus.getVisibility() == View.VISIBLE, "the permit's page not uploaded: " + server.received());
        settle();

        click("Send");
        waitFor(() -> find("Drawing received") != null, "the journey did not move on: " + server.received());
        Matcher id = Pattern.compile("We received the drawing (F\\d+), the photo (F\\d+) and the permit (F\\d+)\\.").matcher(text("Drawing received"));
        assertTrue(text("Drawing received"), id.find());
        assertKept(drawing, id.group(1));
        assertKept(photo, id.group(2));
        URLConnection permit = new URL(server.url + "/secure/sdg/paperless/5.0.0/api/journey/upload/" + id.group(3)).openConnection();
        assertEquals("image/png", permit.getContentType());

        // The approval form (a pdf_document of two pages) is shown from its first page on.
        View next = activity.findViewById(ae.gov.belvatro.journeyflow.R.id.next);
        View previous = activity.findViewById(ae.gov.belvatro.journeyflow.R.id.previous);
        waitFor(() -> next.getVisibility() == View.VISIBLE, "the form's first page not shown");
        assertEquals(View.GONE, previous.getVisibility());
        next.performClick();
        settle();
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, previous.getVisibility());
    }

    private void assertKept(byte[] file, String id) throws Exception {
        try (InputStream kept = new URL(server.url + "/secure/sdg/paperless/5.0.0/api/journey/upload/" + id).openStream()) {
            assertArrayEquals(file, kept.readAllBytes());
        }
    }

    @Test
    public void aRequiredDrawingLeftEmptyIsRefused() throws Exception {
        click("Send");
        assertEquals("Attach the drawing of your plot", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        openPicker();
        assertFalse("the picker waits for the required file", find("Done").isEnabled());
        assertEquals("only the first screen asked for", 1, server.received().stream().filter(JOURNEY::equals).count());

        // The drawing alone: the photo and the permit, left out, are not named.
        File file = new File(activity.getCacheDir(), "plot.pdf");
        Files.write(file.toPath(), "%PDF-1.4 site plan".getBytes(StandardCharsets.ISO_8859_1));
        attach(file);
        click("Send");
        waitFor(() -> find("Drawing received") != null, "the journey did not move on: " + server.received());
        assertTrue(text("Drawing received"), text("Drawing received").matches("Drawing received\nWe received the drawing F\\d+\\.\n"));
    }

    /** Picks the file from the gallery into the open picker's slot and takes it (Done). */
    private void attach(File file) throws InterruptedException {
        click("Site plan");
        assertEquals("Photos and videos", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getItems()[0].toString());
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        settle();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The slot's file name shows once the picker's list is drawn again, which may come after Done is enabled.
        waitFor(() -> find("Done") != null && find("Done").isEnabled() && find(file.getName()) != null, "the picked file not taken");

        click("Done");
        waitFor(() -> find("Attach the drawing") != null && text("Attach the drawing").contains(file.getName()),
                "the upload not shown: " + server.received());
    }

    private void openPicker() throws InterruptedException {
        click("Attach the drawing");
        waitFor(() -> find("Upload the drawing") != null, "picker not shown: " + server.received());
    }

    /** The texts of the component under this title, joined. */
    private String text(String title) {
        View view = find(title);
        StringBuilder text = new StringBuilder();
        collect((View) view.getParent(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Clicks the row that shows the text. */
    @Override
    void click(String text) {
        View view = find(text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        assertTrue(text + " disabled", view.isEnabled());
        view.performClick();
        settle();
    }
}
