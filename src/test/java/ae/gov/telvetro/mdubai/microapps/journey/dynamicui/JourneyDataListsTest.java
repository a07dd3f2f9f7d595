package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The journeys' data listings whose dataType names their rows, opened from the main screen through
 * ServicesManager: the training institutes journey (journeys/training_institutes.json) lists the
 * institutes that the server answers for the listing's params (journey_lists.json), and the one
 * tapped goes into the journey, then rated with the star rating; the arrears journey lists fines, an
 * expired one in the expired colour; the property status enquiry counts its properties' villas and
 * apartments.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the lists' rows are all laid out.
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1280dp")
public class JourneyDataListsTest extends JourneyTestBase {

    @Test
    public void anInstituteListedByTheServerIsPickedIntoTheJourney() throws Exception {
        open(SERVICE_TYPE.SERVICE_ID_TRAINING_INSTITUTE);
        waitFor(() -> find("Gulf Language Centre") != null, "institutes not listed: " + server.received());
        assertNotNull(find("Marina Arabic School"));
        assertNull(find("Creek Computer Academy"));
        assertNotNull(find("AED 12,500"));
        row("Marina Arabic School").performClick();
        settle();
        waitFor(() -> find("INS-3") != null, "institute not sent: " + server.received());
        // The star rating: none given is refused, the stars given reach the server.
        find("Send rating").performClick();
        settle();
        assertEquals("Rate the institute first", dialogMessage());
        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(4f);
        find("Send rating").performClick();
        settle();
        waitFor(() -> find("4 of 5") != null, "rating not sent: " + server.received());
    }

    @Test
    public void anExpiredFineIsShownInTheExpiredColour() throws Exception {
        open(SERVICE_TYPE.SERVICE_ID_PAYMENT_OF_ARREARS);
        waitFor(() -> find("ARR-2041") != null, "arrears not listed: " + server.received());
        assertEquals(activity.getColor(R.color.journey_color_expired), status("ARR-2041").getCurrentTextColor());
        assertEquals(activity.getColor(R.color.journey_color_granted), status("ARR-2077").getCurrentTextColor());
        assertNotNull(find("AED 300"));
        row("ARR-2077").performClick();
        settle();
        waitFor(() -> find("Arrear to pay") != null, "arrear not sent: " + server.received());
        assertNotNull(find("ARR-2077"));
    }

    @Test
    public void theListedPropertiesAreCountedAsVillasAndApartments() throws Exception {
        open(SERVICE_TYPE.SERVICE_ID_PROPERTY_STATUS_ENQUIRR);
        waitFor(() -> find("Two bedroom apartment") != null, "properties not listed: " + server.received());
        assertNotNull(find("Digital lease"));
        waitFor(() -> find("1 Villas") != null, "villas not counted");
        assertNotNull(find("1 Apartments"));
    }

    private void open(SERVICE_TYPE service) throws InterruptedException {
        waitFor(() -> new ServicesAccessLayer().getServiceWithID(service.getValue()) != null, "service not configured");
        ServicesManager.showControllerForService(service, activity, "test");
    }

    /** The list's row that shows the text. */
    private View row(String text) {
        View row = find(text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    private TextView status(String fine) {
        return row(fine).findViewById(R.id.statusTextView);
    }
}
