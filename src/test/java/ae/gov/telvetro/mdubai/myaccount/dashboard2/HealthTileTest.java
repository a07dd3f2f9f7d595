/*
 * Gets its own token from the stub server by password sign-in and saves a child born a month ago
 * as user data, before the tab activity is built. The dashboard is opened through the shared
 * DashboardTile rule, which has already signed in the main screen. The test waits for the child's
 * row in the health tile, taps it, accepts the date picker, and polls until the server's
 * replacement row is shown.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.utils.EVENT_ACTION;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/**
 * The dashboard's health tile, which the server's config turns on, shows a child's next
 * vaccination; the date it was given, picked from its row, is sent to the server, and the child's
 * row is replaced by the one the server answers (HealthComponent), showing the next vaccination.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthTileTest {

    /**
     * Turns the health tile on in the served config and signs the main screen in;
     * `tile.main.server` is the stub server that the test talks to directly.
     */
    @Rule
    public final DashboardTile tile = new DashboardTile(EVENT_ACTION.EVENT_TILE_HEALTH);

    @Test
    public void aVaccinationMarkedGivenFromTheHealthTileShowsTheChildsNextOne() throws Exception {
        // The child is posted straight to the server with this token, not through the app, so the
        // dashboard sees it on its first load of the tile.
        String token = tile.main.server.passwordSignIn("test.user@example.ae", "Passw0rd!").get("access_token").getAsString();
        // The birth date is today minus one month, written by `LocalDate.toString` as
        // `yyyy-MM-dd`, followed by a fixed time.
        addChild(token, "{\"objectTypeId\": 2, \"enName\": \"Sara\", \"body\": {\"name\": \"Sara\", \"date_of_birth\": \""
                + LocalDate.now().minusMonths(1) + " 08:00:00\", \"gender\": \"F\"}}");
        MDubaiTabActivity activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        View screen = DashboardTile.dashboard(activity);
        MainScreenService.waitFor(() -> childRow(screen) != null, "health tile not shown");
        // Before anything is marked, the row's detail names the first vaccine in the schedule.
        assertEquals("BCG & Hep.B", detail(childRow(screen)));

        DashboardTile.tap(childRow(screen));
        shadowOf(Looper.getMainLooper()).idle();
        // The tap asks for a date; the positive button accepts the picker's preset date, and that
        // is what gets sent.
        MainScreenService.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog, "date not asked");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // `childRow` is looked up again on each try because the row is replaced by the server's
        // answer; on timeout, the message lists every request the server received.
        MainScreenService.waitFor(() -> childRow(screen) != null && "Hexavalent Vaccine (DTap, Hib, Hep.B, IPV)".equals(detail(childRow(screen))),
                "child's row not replaced: " + tile.main.server.received());
        // The mark-done request must have reached the health tile's endpoint, with the language as
        // a query parameter.
        assertTrue(tile.main.server.received().contains("POST /secure/sdg/brinorio/paperless/5.0.0/api/dashboard/tiles/WIDGET_HEALTH/mark-done?lang=en"));
    }

    private void addChild(String token, String json) throws Exception {
        // Stores user data on the stub server under the given bearer token, as a JSON POST.
        MainScreenService.http(tile.main.server, "POST", "/secure/dsg/userdata/5.0.0/userdata", token, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** The child's row of the health tile, or null. */
    private static View childRow(View screen) {
        // `row` returns the view showing the child's name inside the tile's component holder; its
        // parent is the whole row, which also holds `textViewDetail`.
        View title = DashboardTile.row(screen, "Health", "Sara");
        return title == null ? null : (View) title.getParent();
    }

    private static String detail(View row) {
        // Throws a `NullPointerException` if the row has no `textViewDetail`.
        return ((TextView) row.findViewById(R.id.textViewDetail)).getText().toString();
    }
}
