/*
 * Checks the explore and free parking journeys' image, media and vehicle components by the text
 * they draw and by the screen the server sends back when one is tapped. Each test opens its
 * journey, asserts the drawn values, then clicks a component and waits for a next screen whose
 * text the server built from the sent value, and presses back to reach the next component to try.
 * The looper clock is advanced by hand to watch the countdown and the timer move. mapIn finds the
 * small map by where its view sits in the layout, not by the order of the fragments.
 */
package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.map.MapComponent;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.internal.StandInMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The journey component types of images, media and vehicles, drawn from the explore and free
 * parking journeys (the replacement server's journeys/explore.json and free_parking.json), opened
 * from the main screen through ServicesManager: each draws its model's values, an action one sends
 * its value (which the server writes into its next screen), and the vehicle choice is required.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyMediaVehicleComponentsTest extends JourneyTestBase {

    @Test
    public void theImageAndMediaTypesDrawTheirValuesAndTheirActionsSendTheirValue() throws Exception {
        waitForJourney(SERVICE_TYPE.SERVICE_ID_EXPLORE);
        openJourney(SERVICE_TYPE.SERVICE_ID_EXPLORE, "Dubai Creek");
        for (String text : new String[]{"Where the city began", "Etihad Museum", "Jumeirah 1", "Open 10:00 to 20:00",
                "Quranic Park", "Al Khawaneej 2", "Entry", "AED 25", "Closed on", "Mondays", "EK 203", "Dubai to New York",
                "Departs", "08:30", "Gate", "B12", "Offer ends in", "Time on this page", "A tour of the creek", "Beaches", "Souks"}) {
            assertNotNull(text, find(text));
        }
        // The "New" badge's background must be an oval GradientDrawable; any other drawable makes
        // the cast throw.
        assertEquals(GradientDrawable.OVAL, ((GradientDrawable) find("New").getBackground()).getShape());
        assertNotNull(find("01:30"));
        assertNotNull(find("00:00"));
        // idleFor advances the main looper's clock by 2 s and runs whatever falls due, so the
        // countdown goes from 01:30 to 01:28 and the timer from 00:00 to 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull("the countdown counts down", find("01:28"));
        assertNotNull("the timer counts up", find("00:02"));

        for (String text : new String[]{"This week", "Photos of the creek", "Visitors' photos", "+2", "Views from the tower",
                "Who visits", "How busy it is", "Morning", "20", "Evening", "55.5", "Park amenities", "Choose what you need", "Parking", "Prayer room"}) {
            assertNotNull(text, find(text));
        }
        // find returns the component's title, whose parent holds the R.id.container; the
        // container's child count is the number of images drawn.
        assertEquals(3, ((ViewGroup) ((ViewGroup) find("Photos of the creek").getParent()).findViewById(R.id.container)).getChildCount());
        assertEquals("the small gallery shows three", 3, ((ViewGroup) ((ViewGroup) find("Visitors' photos").getParent()).findViewById(R.id.container)).getChildCount());
        PieChart doughnut = activity.getWindow().getDecorView().findViewById(R.id.pieChart);
        assertEquals(true, doughnut.isDrawHoleEnabled());
        assertEquals("12,400 a week", doughnut.getCenterText().toString());
        // Data set 0 of the doughnut holds one entry per slice, here Morning and Evening.
        assertEquals(2, doughnut.getData().getDataSetByIndex(0).getEntryCount());
        // Amenities past the listing's limit are not drawn until "Show all amenities" is clicked,
        // so find returns null for them.
        assertNull("amenities past the limit wait", find("Wheelchairs"));
        find("Show all amenities").performClick();
        find("Wheelchairs").performClick();
        settle();

        ((View) find("Etihad Museum").getParent().getParent()).performClick();
        settle();
        waitFor(() -> find("You chose museum") != null, "the image cell did not send itself: " + server.received());
        // The chosen amenities travel in the same request as the image cell's value, and the next
        // screen lists them.
        assertNotNull("the amenities chosen are sent", find("With parking, wheelchairs."));
        ViewGroup area = (ViewGroup) find("The area").getParent();
        MapComponent[] map = new MapComponent[1];
        // mapIn searches only within the "The area" section, so another map elsewhere on the
        // screen cannot be picked up.
        waitFor(() -> (map[0] = mapIn(area)) != null && map[0].getGoogleMap() != null, "the small map not shown");
        map[0].getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.25, 55.29), 12f));
        waitFor(() -> StandInMap.in(map[0].getView()).items(Marker.class).size() == 2, "the places not on the small map");
        assertNotNull(find("Visitor centre"));
        assertNotNull(find("Al Seef, Dubai"));
        // Back leaves the server's answer screen, and the wait proves the explore screen is shown
        // again before the carousel is tried.
        activity.onBackPressed();
        waitFor(() -> find("This week") != null, "back did not return");
        ((ViewGroup) ((ViewGroup) find("This week").getParent()).findViewById(R.id.container)).getChildAt(0).performClick();
        settle();
        waitFor(() -> find("You chose frame") != null, "the carousel's image did not send itself: " + server.received());
        activity.onBackPressed();
        waitFor(() -> find("Dubai Creek") != null, "back did not return");
        // findViewById returns the first view carrying R.id.image in the tree, taken here to be
        // the banner.
        View banner = activity.getWindow().getDecorView().findViewById(R.id.image);
        ((View) banner.getParent().getParent()).performClick();
        settle();
        waitFor(() -> find("You chose creek") != null, "the image did not send itself: " + server.received());
    }

    @Test
    public void theVehicleTypesDrawTheirValuesAndTheChosenVehicleIsSent() throws Exception {
        waitForJourney(SERVICE_TYPE.SERVICE_ID_FREE_PARKING);
        openJourney(SERVICE_TYPE.SERVICE_ID_FREE_PARKING, "Vehicle to park for free");
        for (String text : new String[]{"48213", "K", "Dubai", "Nissan Patrol 2022", "White, private", "Fine 7710",
                "Parking without a ticket", "Amount", "AED 150", "Date", "3 December 2026", "Add another vehicle",
                "Its plate is asked next"}) {
            assertNotNull(text, find(text));
        }
        ((View) find("Add another vehicle").getParent().getParent()).performClick();
        settle();
        waitFor(() -> find("Free parking for new") != null, "the vehicle did not send itself: " + server.received());
        activity.onBackPressed();
        waitFor(() -> find("Vehicle to park for free") != null, "back did not return");

        // The request count is taken before Continue, so an equal count afterwards proves the
        // missing vehicle was refused without a request.
        long before = journeyRequests();
        find("Continue").performClick();
        settle();
        assertEquals("Choose a vehicle", dialogMessage());
        assertEquals(before, journeyRequests());
        // The option's text puts the plate and the model on two lines joined by a newline, and
        // find must match it exactly.
        find("B 1190\nToyota Camry").performClick();
        settle();
        find("Continue").performClick();
        settle();
        waitFor(() -> find("Free parking for B1190") != null, "the chosen vehicle not sent: " + server.received());
    }

    /**
     * Returns the MapComponent whose view's parent is a direct child of holder, since indexOfChild
     * gives -1 for deeper views; null if none matches, so callers poll it.
     */
    private MapComponent mapIn(ViewGroup holder) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapComponent && fragment.getView() != null && holder.indexOfChild((View) fragment.getView().getParent()) >= 0) {
                return (MapComponent) fragment;
            }
        }
        return null;
    }
}
