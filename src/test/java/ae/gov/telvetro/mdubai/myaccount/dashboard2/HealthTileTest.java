package ae.gov.telvetro.mdubai.myaccount.dashboard2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.myaccount.dashboard.DashboardManager;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.EVENT_ACTION;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;

/**
 * The dashboard's health tile, which the server's config turns on, shows a child's next
 * vaccination; the date it was given, picked from its row, is sent to the server, and the child's
 * row is replaced by the one the server answers (HealthComponent), showing the next vaccination.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthTileTest {

    private Path data;
    private MainScreenService main;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        data = MyDashboardVCTest.dataWithActions(EVENT_ACTION.EVENT_TILE_HEALTH);
        DashboardManager.deleteManager();
        main = new MainScreenService();
        MyDashboardVCTest.signIn(main);
    }

    @After
    public void stop() throws Exception {
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        DashboardManager.deleteManager();
        main.stop();
        MyDashboardVCTest.dropData(data, EVENT_ACTION.EVENT_TILE_HEALTH);
    }

    @Test
    public void aVaccinationMarkedGivenFromTheHealthTileShowsTheChildsNextOne() throws Exception {
        String token = main.server.passwordSignIn("test.user@example.ae", "Passw0rd!").get("access_token").getAsString();
        addChild(token, "{\"objectTypeId\": 2, \"enName\": \"Sara\", \"body\": {\"name\": \"Sara\", \"date_of_birth\": \""
                + LocalDate.now().minusMonths(1) + " 08:00:00\", \"gender\": \"F\"}}");
        MDubaiTabActivity activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.navigation_dashboard).performClick();
        MainScreenService.waitFor(() -> MainScreenService.find(activity.getSupportFragmentManager(), MyDashboardVC2.class) != null, "dashboard not shown");
        View screen = MainScreenService.find(activity.getSupportFragmentManager(), MyDashboardVC2.class).getView();
        MainScreenService.waitFor(() -> childRow(screen) != null, "health tile not shown");
        assertEquals("BCG & Hep.B", detail(childRow(screen)));

        View row = childRow(screen);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainScreenService.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog, "date not asked");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainScreenService.waitFor(() -> childRow(screen) != null && "Hexavalent Vaccine (DTap, Hib, Hep.B, IPV)".equals(detail(childRow(screen))),
                "child's row not replaced: " + main.server.received());
        assertTrue(main.server.received().contains("POST /secure/sdg/brinorio/paperless/5.0.0/api/dashboard/tiles/WIDGET_HEALTH/mark-done?lang=en"));
    }

    private void addChild(String token, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(main.server.url + "/secure/dsg/userdata/5.0.0/userdata").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    /** The child's row of the health tile, or null. */
    private static View childRow(View screen) {
        View tile = withText(screen, "Health");
        while (tile != null && tile.findViewById(R.id.componentHolder) == null) tile = (View) tile.getParent();
        View title = tile == null ? null : withText(tile.findViewById(R.id.componentHolder), "Sara");
        return title == null ? null : (View) title.getParent();
    }

    private static String detail(View row) {
        return ((TextView) row.findViewById(R.id.textViewDetail)).getText().toString();
    }

    /** The first view shown that shows this text, or null. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
