package ae.gov.telvetro.mdubai.myaccount.dashboard2;

import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.myaccount.dashboard.DashboardManager;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.EVENT_ACTION;

import android.os.Looper;
import android.view.View;

import com.ixdemex.mdubai.R;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;

/**
 * Tests' way to a dashboard tile, a rule around each test: the server's config turns the tile on,
 * the test user is signed in to the main screen started against it, and the dashboard tab of a main
 * screen shows the tile.
 */
final class DashboardTile implements TestRule {

    MainScreenService main;
    private final EVENT_ACTION tile;
    private Path data;

    DashboardTile(EVENT_ACTION tile) {
        this.tile = tile;
    }

    @Override
    public Statement apply(Statement test, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                DeviceStart.installProviders();
                data = MyDashboardVCTest.dataWithActions(tile);
                DashboardManager.deleteManager();
                main = new MainScreenService();
                try {
                    MyDashboardVCTest.signIn(main);
                    test.evaluate();
                } finally {
                    AppUtils.logout(RuntimeEnvironment.getApplication(), null);
                    DashboardManager.deleteManager();
                    main.stop();
                    MyDashboardVCTest.dropData(data, tile);
                }
            }
        };
    }

    /** Opens the dashboard tab of the main screen and gives the dashboard's view. */
    static View dashboard(MDubaiTabActivity activity) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.navigation_dashboard).performClick();
        MainScreenService.waitFor(() -> MainScreenService.find(activity.getSupportFragmentManager(), MyDashboardVC2.class) != null, "dashboard not shown");
        return MainScreenService.find(activity.getSupportFragmentManager(), MyDashboardVC2.class).getView();
    }

    /** The row of the tile with that title that shows this text, or null. */
    static View row(View screen, String title, String text) {
        View tile = MainScreenService.withText(screen, title);
        while (tile != null && tile.findViewById(R.id.componentHolder) == null) tile = (View) tile.getParent();
        return tile == null ? null : MainScreenService.withText(tile.findViewById(R.id.componentHolder), text);
    }

    /** Taps the row where it takes taps: on itself or the nearest parent that has a listener. */
    static void tap(View row) {
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }
}
