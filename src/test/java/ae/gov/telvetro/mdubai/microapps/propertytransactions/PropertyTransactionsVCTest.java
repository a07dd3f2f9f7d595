/*
 * Opens the property transactions screen against a served backend and checks its figures and
 * charts against the known sale and mortgage records. Each test waits for the land count to be
 * filled before it asserts. Requests are then counted in the server's log to show which procedure
 * and which months were asked for. The screen is opened either by pushing the fragment onto a
 * navigation of a themed activity or, for the filter test, through the services manager on the
 * main tab activity. Waits poll the main looper, because the answers are delivered on it.
 */
package ae.gov.telvetro.mdubai.microapps.propertytransactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The property transactions opened as the app opens a service screen: it loads the procedures,
 * then a year of monthly totals of the default (second) procedure, shown as totals and charts; the
 * daily tab lists the day's transactions with their sizes in square feet; a shorter period asks
 * again only for the current month, the ended ones coming from the device.
 * The figures are those of the sale transactions in stubs/server/data/property_transactions.json.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyTransactionsVCTest {

    /**
     * The prefix of every monthly-totals request; the tests count the requests that start with it.
     */
    private static final String MONTHLY = "GET /secure/rera/transactions/5.0.0/monthly?";

    private StubServer server;
    private View screen;

    /**
     * Each test gets its own server, which is stopped afterwards, so the request counts start from
     * zero.
     */
    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    /**
     * Pushes the fragment with no arguments onto a fresh navigation. It then waits until the land
     * count shows text, which marks the first load of totals as done.
     */
    private void open() throws InterruptedException {
        AppCompatActivity activity = MainScreenService.themedActivity();
        NavigationBaseFragment navigation = MainScreenService.push(activity, PropertyTransactionsVC.class, null);
        assertTrue(navigation.getLastFragment() instanceof PropertyTransactionsVC);
        screen = navigation.getLastFragment().getView();
        await(() -> !text(R.id.txt_view_land).isEmpty());
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The number of monthly requests the server has received so far, for any procedure.
     */
    private long monthlyRequests() {
        return server.received().stream().filter(r -> r.startsWith(MONTHLY)).count();
    }

    /**
     * Polls up to 1000 times, each round sleeping 10 ms and running 10 ms of the main looper's
     * tasks, so about ten seconds in all. It returns quietly on timeout and leaves the failure to
     * the assertions that follow.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void showsAYearOfTheSecondProcedure() throws Exception {
        open();

        assertTrue(server.received().contains("GET /secure/rera/transactions/5.0.0/procedures"));
        // One request for each of the twelve months of the year shown.
        assertEquals(12, monthlyRequests());
        // The default procedure is the second one, so every monthly request carries procedureId=2.
        assertTrue(server.received().stream().filter(r -> r.startsWith(MONTHLY)).allMatch(r -> r.contains("procedureId=2")));
        assertEquals("Number of Sale Transactions", text(R.id.txt_procedure_type));
        assertEquals("3", text(R.id.txt_view_land));
        assertEquals("2", text(R.id.txt_view_building));
        assertEquals("7", text(R.id.txt_view_unit));
        assertEquals("13,200,000.00", text(R.id.txt_view_land_transaction));
        assertEquals("88,000,000.00", text(R.id.txt_view_building_transaction));
        assertEquals("9,950,000.00", text(R.id.txt_view_unit_transaction));

        // One point a month, oldest first; the pie splits the year's 12 transactions by type.
        LineChart line = screen.findViewById(R.id.line_chart);
        // One entry per month of the year.
        assertEquals(12, line.getData().getEntryCount());
        String thisMonth = LocalDate.now().format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH));
        // The last entry, at index 11, is labelled with the current month as an English month
        // abbreviation and year.
        assertEquals(thisMonth, line.getXAxis().getValueFormatter().getFormattedValue(11));
        // The sales were made 0, 0, 0, 3, 20 and 45 days before today, and only those in the
        // current month count. On the 10th of a month, for example, the four made 0 to 3 days ago
        // count and the other two fall in earlier months, which gives 4.
        long thisMonthSales = java.util.stream.IntStream.of(0, 0, 0, 3, 20, 45)
                .filter(days -> LocalDate.now().minusDays(days).getMonth() == LocalDate.now().getMonth()).count();
        assertEquals(thisMonthSales, line.getData().getDataSetByIndex(0).getEntryForIndex(11).getY(), 0);
        PieChart pie = screen.findViewById(R.id.pie_chart);
        // The three slices are land, building and unit, and the unit slice at index 2 holds 7 of
        // the 12 transactions.
        assertEquals(3, pie.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(7f, pie.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0);
        // The totals are only shown once they have loaded.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scroll_view).getVisibility());
    }

    @Test
    public void theDailyTabListsTodaysTransactionsInSquareFeet() throws Exception {
        open();
        // The daily tab asks for today's transactions of the chosen procedure.
        screen.findViewById(R.id.radioButtonDaily).performClick();
        ListView list = screen.findViewById(R.id.listView);
        await(() -> list.getAdapter() != null);

        // LocalDate.toString gives the ISO form that the daily request carries.
        String today = LocalDate.now().toString();
        // If it fails, the message lists everything the server received.
        assertTrue(server.received().toString(),
                server.received().contains("GET /secure/rera/transactions/5.0.0/daily?procedureId=2&date=" + today));
        // The monthly totals are hidden on the daily tab.
        assertEquals(View.GONE, screen.findViewById(R.id.lyt_monthly).getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Dubai Marina", ((TextView) row.findViewById(R.id.txt_area_name)).getText().toString());
        // The size is shown with a thousands separator, two decimals and "sq ft".
        assertEquals("1,076.39 sq ft", ((TextView) row.findViewById(R.id.txt_property_size)).getText().toString());
        assertEquals("AED 1,850,000.00", ((TextView) row.findViewById(R.id.txt_amount)).getText().toString());
    }

    @Test
    public void aShorterPeriodAsksOnlyForTheCurrentMonthAgain() throws Exception {
        open();
        screen.findViewById(R.id.radioButtonThreeMonth).performClick();
        // The sales of the current month and the two before it: those 0, 3 and 20 days ago always
        // are; those 45 and 70 days ago depend on today's date.
        LocalDate from = LocalDate.now().withDayOfMonth(1).minusMonths(2);
        // One land sale is always in the period, and another one made 70 days ago is added if it
        // falls on or after the start. On the 1st of a month, for example, the start lies only 59
        // to 62 days back, so that sale is left out and land is 1.
        int land = 1 + (!LocalDate.now().minusDays(70).isBefore(from) ? 1 : 0);
        int units = 3 + (!LocalDate.now().minusDays(45).isBefore(from) ? 1 : 0);
        // The totals are recomputed asynchronously, so the test waits for exactly the expected
        // counts.
        await(() -> text(R.id.txt_view_land).equals(String.valueOf(land)) && text(R.id.txt_view_unit).equals(String.valueOf(units)));

        assertEquals(String.valueOf(land), text(R.id.txt_view_land));
        assertEquals("1", text(R.id.txt_view_building));
        assertEquals(String.valueOf(units), text(R.id.txt_view_unit));
        // Twelve requests from opening plus one more: only the current month is asked for again.
        assertEquals(13, monthlyRequests());
        String thisMonth = "month=" + LocalDate.now().getMonthValue() + "&year=" + LocalDate.now().getYear();
        // The last request is the current month's, with the month number unpadded, as in
        // month=3&year=….
        assertTrue(server.received().get(server.received().size() - 1).endsWith(thisMonth));
    }

    @Test
    public void theFilterAppliesTheChosenProcedure() throws Exception {
        MDubaiTabActivity activity = MainScreenService.mainScreen();
        // Opens the service through the services manager, as the app does, instead of pushing the
        // fragment directly.
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_PROPERTY_TRANSACTIONS, activity, "test");
        // The fragment is added asynchronously, so the test waits until the fragment manager holds
        // it.
        await(() -> MainScreenService.find(activity.getSupportFragmentManager(), PropertyTransactionsVC.class) != null);
        screen = MainScreenService.find(activity.getSupportFragmentManager(), PropertyTransactionsVC.class).getView();
        await(() -> !text(R.id.txt_view_land).isEmpty());

        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The toolbar item with id text, from the library's resources, opens the filter, and it
        // must be both visible and enabled to be used.
        assertTrue(menu.findItem(ae.gov.telvetro.R.id.text).isVisible() && menu.findItem(ae.gov.telvetro.R.id.text).isEnabled());
        menu.performIdentifierAction(ae.gov.telvetro.R.id.text, 0);
        // Runs the work posted by the menu action, so the filter's views exist before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Spinner procedures = screen.findViewById(R.id.spinner_procedure);
        // The filter starts on the procedure that is already shown.
        assertEquals("Sale Transaction", procedures.getSelectedItem());
        // Position 0 is the mortgage procedure, as the header checked below shows.
        procedures.setSelection(0);
        screen.findViewById(R.id.btn_filter_apply).performClick();
        // Applying the filter reloads the totals, and the header changes once they have arrived.
        await(() -> text(R.id.txt_procedure_type).equals("Number of Mortgage Transactions"));

        // The year's mortgages: one land and two units.
        assertEquals("Number of Mortgage Transactions", text(R.id.txt_procedure_type));
        assertEquals("1", text(R.id.txt_view_land));
        assertEquals("0", text(R.id.txt_view_building));
        assertEquals("2", text(R.id.txt_view_unit));
        assertEquals("2,500,000.00", text(R.id.txt_view_land_transaction));
        // The "&" after the id keeps procedureId=1 from matching a longer id such as 10; twelve
        // requests means a full year for the new procedure.
        assertEquals(12, server.received().stream().filter(r -> r.startsWith(MONTHLY + "procedureId=1&")).count());
    }
}
