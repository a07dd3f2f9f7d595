package ae.gov.telvetro.mdubai.microapps.journey.dpfines;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer.JourneysAccessLayer;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Traffic fines on the main screen: the service is a journey of its own
 * (DpFinesJourney) on the journey engine (journeys/dp_fines.json); a plate searched moves it to
 * that plate's fines.
 */
@RunWith(RobolectricTestRunner.class)
public class DpFinesJourneyTest {

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        MainScreenService.waitFor(() -> new JourneysAccessLayer().getJourneyByServiceId(SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue()) != null,
                "journey not configured");
    }

    @After
    public void stop() {
        main.stop();
    }

    @Test
    public void aPlateSearchedShowsItsFines() throws Exception {
        // ServicesManager maps DP fines to this journey when the configuration that it reads as it
        // loads names the service a journey (a later start of the app), and gives the fragment
        // that DpFinesJourney.newInstance(null) makes: pushed here as the main screen pushes it.
        main.activity.pushFragment(DpFinesJourney.newInstance(null), true);
        main.shown(DpFinesJourney.class);
        // The journey's first screen comes as a new DpFinesJourney pushed over the one opened,
        // so it is looked for in the whole window, not in the view of the one shown first.
        View window = main.activity.getWindow().getDecorView();
        MainScreenService.waitFor(() -> find(window, "Search Dubai Police fines") != null,
                "first screen not shown: " + main.server.received());
        assertTrue(main.server.received().toString(), main.server.received().stream()
                .anyMatch(r -> r.startsWith("POST /secure/sdg/brinorio/paperless/5.0.0/api/journey")));

        View title = find(window, "Plate number");
        assertNotNull(title);
        while (((View) title.getParent()).findViewById(R.id.editTextValue) == null) title = (View) title.getParent();
        ((EditText) ((View) title.getParent()).findViewById(R.id.editTextValue)).setText("50123");
        find(window, "Search fines").performClick();

        MainScreenService.waitFor(() -> find(window, "Plate 50123") != null,
                "fines not shown: " + main.server.received());
    }

    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
