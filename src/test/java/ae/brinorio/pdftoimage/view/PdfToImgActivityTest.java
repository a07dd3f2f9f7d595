/*
 * Opens PdfToImgActivity on a two-page PDF and checks the page images it renders, the selection
 * limit and the files it keeps or deletes. The open helper writes the PDF into the app's files
 * directory and builds the intent: PDF_PATH as a file URI, MAX_COUNT as a string and TITLE. It
 * then advances the main looper until the list shows both pages. The result's PDF_FILE_PATH extra
 * carries the chosen images' paths.
 */
package ae.brinorio.pdftoimage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.brinorio.pdftoimage.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * A PDF's pages chosen as images, the activity opened from its intent as the upload components
 * open it (PDF_PATH, MAX_COUNT as text, TITLE).
 */
@RunWith(RobolectricTestRunner.class)
public class PdfToImgActivityTest {

    /** A PDF of two pages (A4 and a square one), each object on its own. */
    private static final String TWO_PAGES = "%PDF-1.4\n"
            + "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 /MediaBox [0 0 595 842] >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
            + "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 300 300] >> endobj\n"
            + "trailer << /Root 1 0 R >>\n%%EOF\n";

    private PdfToImgActivity open(String maxCount) throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "two.pdf");
        // ISO-8859-1 writes each character as exactly one byte, so the PDF text reaches disk
        // unchanged.
        Files.write(pdf.toPath(), TWO_PAGES.getBytes(StandardCharsets.ISO_8859_1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfToImgActivity.class)
                .putExtra(PdfToImgActivity.Companion.getPDF_PATH(), Uri.fromFile(pdf).toString())
                .putExtra(PdfToImgActivity.Companion.getMAX_COUNT(), maxCount)
                .putExtra(PdfToImgActivity.Companion.getTITLE(), "Trade licence");
        PdfToImgActivity activity = Robolectric.buildActivity(PdfToImgActivity.class, intent).setup().get();
        RecyclerView pages = activity.findViewById(R.id.recyclerview);
        // Each round sleeps 10 ms, then advances the main looper by 20 ms, for at most 500 rounds.
        // The loop stops once an adapter is set and two rows exist; otherwise it returns anyway
        // and the later assertions fail.
        for (int i = 0; i < 500 && (pages.getAdapter() == null || pages.getChildCount() < 2); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return activity;
    }

    @Test
    public void aPdfOfTwoPagesShowsTwoImagesAndHandsBackTheChosenOne() throws Exception {
        PdfToImgActivity activity = open("1");
        RecyclerView pages = activity.findViewById(R.id.recyclerview);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(2, pages.getChildCount());
        ImageView second = pages.getChildAt(1).findViewById(R.id.pageImage);
        assertNotNull(second.getDrawable());
        // Twice the page's size in points.
        assertEquals(600, second.getDrawable().getIntrinsicWidth());

        // One page at most: the second tap is refused, the chosen page goes back, the other is deleted.
        pages.getChildAt(1).performClick();
        // MAX_COUNT is "1", so this tap on the first page must not change the selection; the check
        // below expects the second page to stay marked.
        pages.getChildAt(0).performClick();
        // Idling runs the posted UI updates before the selection mark is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.getChildAt(1).findViewById(R.id.pageSelected).isShown());
        activity.findViewById(R.id.confirm).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The chosen image's path ends in _1.png while the second page was chosen, so page indexes
        // in file names count from zero.
        @SuppressWarnings("unchecked")
        List<String> chosen = (List<String>) shadowOf(activity).getResultIntent()
                .getSerializableExtra(PdfToImgActivity.Companion.getPDF_FILE_PATH());
        assertEquals(1, chosen.size());
        assertTrue(chosen.get(0), chosen.get(0).endsWith("_1.png"));
        // Both pages were rendered into the cache's pdftoimage folder, so two files exist before
        // onDestroy.
        File[] images = new File(activity.getCacheDir(), "pdftoimage").listFiles();
        assertEquals(2, images.length);
        // onDestroy is called directly so cleanup can be checked: afterwards only the returned
        // image remains.
        activity.onDestroy();
        assertEquals(1, new File(activity.getCacheDir(), "pdftoimage").listFiles().length);
    }

    @Test
    public void nothingChosenKeepsTheScreenOpen() throws Exception {
        PdfToImgActivity activity = open("2");
        // MAX_COUNT is "2" here, but with nothing selected, confirm must not finish the activity.
        activity.findViewById(R.id.confirm).performClick();
        assertFalse(activity.isFinishing());
    }
}
