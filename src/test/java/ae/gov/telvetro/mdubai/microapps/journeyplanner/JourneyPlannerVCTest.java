package ae.gov.telvetro.mdubai.microapps.journeyplanner;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.google.model.Place;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.customviews.SearchLocationsView;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The journey planner opened from the main screen for a signed-in user at home (Al Barsha Pond
 * Park), who has saved home and work: the way to work is planned walking, by public transport and
 * by car; a place found by its Makani number is added and listed; a start of several words is
 * found; a place of the user's is deleted, while home and work can only be edited.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyPlannerVCTest {

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        MainScreenService.mpaySignIn(main.server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainScreenService.placeDeviceAt(25.1045, 55.2124);
    }

    @After
    public void stop() {
        main.stop();
    }

    /** The place row of the planner's list that shows that title, once laid out; null if none. */
    private static View row(ListView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.textViewTitle);
            if (text != null && title.equals(text.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** Types the search into its field, given the focus, sends it as the keyboard's Done does, and waits for one place found. */
    private void searchOne(EditText field, SearchLocationsView found, String text) throws InterruptedException {
        waitFor(() -> found.getOnItemClickListener() != null, "map not ready");
        assertTrue(field.requestFocus());
        // Robolectric's activity reports the focus that the test gives it.
        shadowOf(main.activity).setCurrentFocus(field);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getCount() == 1, "not found: " + main.server.received());
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theWayToWorkIsPlannedFromHere() throws Exception {
        JourneyPlannerVC planner = main.open(SERVICE_TYPE.SERVICE_ID_JOURNEY_PLANNER, JourneyPlannerVC.class);
        ListView list = planner.getView().findViewById(R.id.listView);
        waitFor(() -> row(list, "Get me to work") != null, "work not listed: " + main.server.received());
        assertTrue(row(list, "Get me home") != null);
        row(list, "Get me to work").findViewById(R.id.relative_front).performClick();

        View screen = main.shown(JourneyDescriptionVC.class).getView();
        waitFor(() -> screen.findViewById(R.id.layoutCar).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.layoutTransit).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.layoutWalking).getVisibility() == View.VISIBLE, "no routes: " + main.server.received());
        assertEquals("20 Al Barsha Road, Al Barsha 2, Dubai ", text(screen, R.id.textViewStartName));
        assertEquals("The Dubai Mall", text(screen, R.id.textViewEndName));
        // Along Sheikh Zayed Road, 14.1 km: by car at 50 km/h, by public transport at 30, walking at 5.
        assertEquals("14.1 km", text(screen, R.id.textViewCarDistance));
        assertEquals("17 mins", text(screen, R.id.textViewCarTime));
        assertEquals("28 mins", text(screen, R.id.textViewTransitTime));
        assertEquals("169 mins", text(screen, R.id.textViewWalkingTime));
        // The RTA services (Salik, Nol) whose linked accounts can be topped up for the trip.
        ExpandableListView accounts = screen.findViewById(R.id.listView);
        waitFor(() -> accounts.getVisibility() == View.VISIBLE, "no RTA accounts: " + main.server.received());
        assertEquals(2, accounts.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void aPlaceFoundByItsMakaniNumberIsAddedAndListed() throws Exception {
        JourneyPlannerVC planner = main.open(SERVICE_TYPE.SERVICE_ID_JOURNEY_PLANNER, JourneyPlannerVC.class);
        ListView list = planner.getView().findViewById(R.id.listView);
        waitFor(() -> row(list, "Get me to work") != null, "places not listed: " + main.server.received());
        // The screens let one click through per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewById(R.id.button).performClick();

        AddNewJourneyVC add = main.shown(AddNewJourneyVC.class);
        View screen = add.getView();
        EditText search = screen.findViewById(R.id.searchView);
        SearchLocationsView found = screen.findViewById(R.id.listViewSearch);
        searchOne(search, found, "14104 75906");
        found.performItemClick(null, 0, 0);
        assertEquals("Dubai Marina Mall", ((EditText) screen.findViewById(R.id.editTextName)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.buttonSave).performClick();

        waitFor(() -> main.server.received().contains("POST /secure/dsg/userdata/5.0.0/userdata"), "not saved: " + main.server.received());
        JourneyPlannerVC back = main.shown(JourneyPlannerVC.class);
        ListView places = back.getView().findViewById(R.id.listView);
        waitFor(() -> row(places, "Dubai Marina Mall") != null, "not listed");
    }

    @Test
    public void aStartOfSeveralWordsIsFound() throws Exception {
        JourneyPlannerVC planner = main.open(SERVICE_TYPE.SERVICE_ID_JOURNEY_PLANNER, JourneyPlannerVC.class);
        ListView list = planner.getView().findViewById(R.id.listView);
        waitFor(() -> row(list, "Get me to work") != null, "places not listed: " + main.server.received());
        row(list, "Route").findViewById(R.id.swipe).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = main.shown(GetMeToJourneyVC.class).getView();
        EditText start = screen.findViewById(R.id.searchStart);
        SearchLocationsView found = screen.findViewById(R.id.listViewSearch);
        searchOne(start, found, "Mall of");
        assertEquals("Mall of the Emirates", ((Place) found.getItem(0)).getName());
    }

    @Test
    public void aPlaceIsDeletedWhileHomeCanOnlyBeEdited() throws Exception {
        JourneyPlannerVC planner = main.open(SERVICE_TYPE.SERVICE_ID_JOURNEY_PLANNER, JourneyPlannerVC.class);
        ListView list = planner.getView().findViewById(R.id.listView);
        waitFor(() -> row(list, "Airport") != null, "places not listed: " + main.server.received());
        assertEquals("Edit", ((TextView) row(list, "Get me home").findViewById(R.id.btn_delete)).getText().toString());
        View delete = row(list, "Airport").findViewById(R.id.btn_delete);
        assertEquals("Delete", ((TextView) delete).getText().toString());
        delete.performClick();
        waitFor(() -> row(list, "Airport") == null, "not deleted: " + main.server.received());
        assertTrue(main.server.received().contains("DELETE /secure/dsg/userdata/5.0.0/userdata/5"));
        assertTrue(row(list, "Get me home") != null);
    }
}
