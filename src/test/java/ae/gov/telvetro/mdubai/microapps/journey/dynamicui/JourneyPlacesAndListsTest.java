package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The journey's places picked from a list, drawn from the one year maintenance grant
 * (journeys/one_year_maintenance.json) opened from the main screen through ServicesManager: the
 * service centre chosen on the picker's list, then confirmed on its map, reaches the server as its
 * value (none chosen is refused); the rooms' options listing takes one room at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyPlacesAndListsTest extends JourneyTestBase {

    @Test
    public void aCentreChosenFromThePickersListReachesTheServer() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_ONE_YEAR_MAINTENANCE_GRANT, "Where do we inspect the house?");
        click("Select a location");
        waitFor(() -> find("Deira Centre") != null, "centres' list not shown");
        assertNotNull(find("Port Saeed, Deira, Dubai"));
        tap(find("Deira Centre"));
        waitFor(() -> find("Choose this centre") != null, "centre's map not shown");
        click("Choose this centre");
        waitFor(() -> find("Deira Centre") != null && find("Next") != null, "picker not shown back with the centre");
        click("Next");
        waitFor(() -> find("Which room first?") != null, "centre not sent: " + server.received());
        // The options' listing: one room chosen at a time.
        tap(find("Kitchen"));
        assertTrue(checkBoxOf("Kitchen").isChecked());
        tap(find("Roof"));
        assertTrue(checkBoxOf("Roof").isChecked());
        assertFalse(checkBoxOf("Kitchen").isChecked());
        click("Next");
        waitFor(() -> find("The house is inspected from centre DE-2.") != null, "next screen not shown: " + server.received());
    }

    @Test
    public void noCentreChosenIsRefused() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_ONE_YEAR_MAINTENANCE_GRANT, "Where do we inspect the house?");
        click("Next");
        assertEquals("Choose a service centre", dialogMessage());
    }

    /** A tap on a list's row, as its touch listener reads it. */
    private void tap(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private CheckBox checkBoxOf(String option) {
        return ((View) find(option).getParent()).findViewById(R.id.checkBox);
    }
}
