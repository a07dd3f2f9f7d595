/*
 * Drives MDubaiTabActivity under Robolectric against the replacement server, which start() brings
 * up before every test and stop() shuts down after it. Each test begins with an activity built
 * once the config is loaded and the session is confirmed as a guest's. It then acts as a user
 * would, calling settle() after each step so that posted work and server answers are in before it
 * asserts. Views are located by the text they show with MainScreenService.withText, and screens
 * with MainScreenService.find, which also searches nested fragment managers.
 */
package ae.gov.telvetro.mdubai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.ServiceDescriptionVC;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.dataaccess.announcementsLogicLayer.AnnouncementsAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.appbase.maps.GeneralNearByMapVC;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.PropertyTransactionsVC;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The tab activity as a guest sees it: the home tab lists the bundled categories, a category opens
 * its services, a tap on a service goes through ServicesManager, and the toolbar search filters.
 */
@RunWith(RobolectricTestRunner.class)
public class MDubaiTabActivityTest {

    private StubServer server;
    private MDubaiTabActivity activity;

    @Before
    public void start() throws Exception {
        // serve() sets the server-URL property and remakes the app's URLs and clients, so it must
        // run before the config loads and the activity is built, or they would aim at other hosts.
        server = MainScreenService.serve();
        // The main screen's happiness meter reads the provider id (a hidden constant, empty in this
        // tree) once per process: given as the happiness tests give it, whichever test loads it first.
        MDubaiUrls.HAPPINESS_SP_ID = "DSG";
        // Loaded before the activity is built, in the same order MainScreenService.mainScreen
        // uses.
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        // Every assertion below expects the guest view, so a session that is not a guest's fails
        // here instead of at some later view lookup.
        assertTrue(SessionManager.Companion.getInstance().isGuest());
        activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        // Runs the work the activity posted while starting up, before any test looks at its views.
        settle();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void homeListsCategoriesAndOpensAServiceThroughServicesManager() {
        RecyclerView categories = activity.findViewById(R.id.recyclerViewCategories);
        // Nine categories come from the loaded config; the adapter knows them even before any row
        // exists.
        assertEquals(9, categories.getAdapter().getItemCount());
        // A RecyclerView has no child views until it is measured and laid out, so without this
        // both withText and getChildAt(1) would find nothing.
        layout(categories);
        assertNotNull(MainScreenService.withText(categories, "Transport & Traffic"));

        // The second row that was laid out; the steps that follow depend on it holding the "Call a
        // Taxi" service.
        categories.getChildAt(1).performClick();
        settle();
        View taxi = MainScreenService.withText(activity.getWindow().getDecorView(), "Call a Taxi");
        while (!(taxi.getParent() instanceof RecyclerView)) taxi = (View) taxi.getParent();
        taxi.performClick();
        settle();

        // The taxi service dials its booking line instead of pushing a screen.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:042080808", dial.getDataString());
    }

    @Test
    public void aServiceWhoseScreenIsBuiltOpensOnTheHomeTab() {
        // Opens the service directly, skipping the list, to check where ServicesManager shows a
        // screen that it builds.
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_PROPERTY_TRANSACTIONS, activity, "test");
        settle();

        assertNotNull(MainScreenService.find(activity.getSupportFragmentManager(), PropertyTransactionsVC.class));
    }

    @Test
    public void homeShowsItsBarAndItsSearchFiltersAndOpensTheServices() {
        // The bar shows once the activity's start-up hide has run, as time goes on.
        View appBar = activity.findViewById(R.id.appBar);
        // Each try moves the looper clock forward by 10 ms, giving at most one second of app time,
        // and stops once the bar shows; settle() alone would not move the clock, so delayed steps
        // would never run.
        for (int i = 0; i < 100 && appBar.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(View.VISIBLE, appBar.getVisibility());
        assertTrue(activity.getSupportActionBar().isShowing());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem search = toolbar.getMenu().findItem(R.id.search);
        // The search view is expanded first, and setQuery with false filters without submitting.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("taxi", false);
        settle();

        ListView results = activity.findViewById(R.id.listViewSearch);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_view).getVisibility());
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("Call a Taxi", ((Service) results.getAdapter().getItem(0)).getNameEN());

        // performItemClick needs a row view; getView builds one from the adapter, since the
        // ListView was never laid out.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        settle();
        assertNotNull(MainScreenService.find(activity.getSupportFragmentManager(), ServiceDescriptionVC.class));
    }

    @Test
    public void homeShowsTheServersAnnouncementsWhichOpenTheirServiceOrJourneyAndClose() throws Exception {
        // They come with the server's configuration, after the home tab first showed: it shows them at the next start.
        MainScreenService.waitFor(() -> new AnnouncementsAccessLayer().getAllAnnouncements().size() == 2, "no announcements: " + server.received());
        // A second activity picks up the stored announcements while it starts, just as the next
        // launch of the app would.
        activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        settle();
        ViewPager pager = activity.findViewById(R.id.announcementPager);
        assertNotNull(MainScreenService.withText(pager, "ATMs near you"));
        assertNotNull(MainScreenService.withText(pager, "Find the nearest ATM"));
        MainScreenService.withText(pager, "Show ATMs").performClick();
        settle();
        assertNotNull(MainScreenService.find(activity.getSupportFragmentManager(), GeneralNearByMapVC.class));
        activity.onBackPressed();
        settle();

        // Looked up again after the back press, because the home tab's views may not be the ones
        // that existed before.
        pager = activity.findViewById(R.id.announcementPager);
        pager.setCurrentItem(1);
        settle();
        assertNotNull(MainScreenService.withText(pager, "Back to school"));
        View atms = MainScreenService.withText(pager, "ATMs near you");
        while (atms.getId() != R.id.rootView) atms = (View) atms.getParent();
        atms.findViewById(R.id.imageViewClose).performClick();
        settle();
        // Closing removes the card from the adapter, so its count drops from 2 to 1.
        assertEquals(1, pager.getAdapter().getCount());
        assertNull(MainScreenService.withText(pager, "ATMs near you"));

        // The schools journey opens on its list, for the area and grade that the announcement gives.
        MainScreenService.withText(pager, "See schools").performClick();
        MainScreenService.waitFor(() -> MainScreenService.withText(activity.getWindow().getDecorView(), "Schools in Al Barsha for grade 1") != null, "journey not shown: " + server.received());
    }

    /**
     * Twenty rounds of running the tasks due now, each followed by a 20 ms sleep (about 400 ms in
     * all), so answers from background threads can post to the looper; the looper clock stays
     * where it is.
     */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Gives the view an exact 1080 by 1920 frame.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
