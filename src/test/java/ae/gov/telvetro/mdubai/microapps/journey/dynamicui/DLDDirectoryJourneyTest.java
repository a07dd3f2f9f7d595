package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A DLD directory in a journey (journeys/property_valuation.json, opened from the main screen
 * through ServicesManager): DynamicUIVC's DNComponentsFactory makes the data listing of "Broker"
 * the broker list, loaded from the server's directory (only the valuers that its params ask), a
 * search narrows it, and the broker picked is posted to the journey.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DLDDirectoryJourneyTest extends JourneyTestBase {

    @Test
    public void aBrokerSearchedAndPickedFromTheDirectoryIsPosted() throws Exception {
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_PROPERTY_VALUATION_CERTIFICATE, activity, "test");
        waitFor(() -> find("Amal Al Suwaidi") != null, "brokers not shown: " + server.received());
        assertTrue(server.received().toString(), server.received().stream()
                .anyMatch(r -> r.startsWith("GET /SDG-DLD-Directory/1.0.0/brokers?") && r.contains("activityTypes=%5B3%5D")));
        // Only the valuers (activity type 3) are listed.
        assertNotNull(find("4 of 4 results"));
        assertNotNull(find("Carla Mendes"));
        assertNull(find("Bilal Haddad"));

        searchView(activity.getWindow().getDecorView()).setQuery("al", false);
        waitFor(() -> find("2 of 4 results") != null && find("Carla Mendes") == null, "search did not narrow the list");
        assertNotNull(find("Amal Al Suwaidi"));

        View row = find("Fatima Al Marri");
        assertNotNull(row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        settle();
        waitFor(() -> find("Chosen: viewBrokerDetails---20947") != null, "broker not posted: " + server.received());
    }

    private static SearchView searchView(View view) {
        if (view instanceof SearchView) return (SearchView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = searchView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
