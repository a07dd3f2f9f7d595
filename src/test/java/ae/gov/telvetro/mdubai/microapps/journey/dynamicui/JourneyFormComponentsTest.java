package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixdemex.mdubai.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The journey components of the engine's second slice, drawn from the sand supply journey (the
 * replacement server's journeys/sand_supply.json) opened from the main screen through
 * ServicesManager: the editable label's value goes with the button's request and comes back on
 * the next screen, as does the second form's (editable_label_v2); left empty it is refused on the
 * screen; out of its bounds it shows its error.
 * An action icon of the icon listing sends its value, which the next screen shows; the options
 * picker v3 grid there starts on its first option.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyFormComponentsTest extends JourneyTestBase {

    @Before
    public void openService() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_SAND_SUPPLY, "Order sand");
    }

    @Test
    public void anEditableLabelsValueAndAnActionIconsValueMoveTheJourneyOn() throws Exception {
        EditText quantity = hinted("Quantity in tonnes");
        quantity.setText("75");
        settle();
        assertNotNull(find("The value is out of the allowed range"));
        quantity.setText("12");
        settle();
        assertEquals(null, find("The value is out of the allowed range"));
        // The second editable label (editable_label_v2) goes with the same request.
        hinted("Delivery site").setText("Plot 12");
        click("Next");
        waitFor(() -> find("12 tonnes of sand") != null, "next screen not shown: " + server.received());
        assertNotNull(find("To Plot 12"));
        // The options picker v3 grid starts on its first option; a tap moves the choice.
        assertTrue(option("Tipper truck").isChecked());
        ((View) find("Trailer").getParent()).performClick();
        settle();
        assertTrue(option("Trailer").isChecked());
        assertFalse(option("Tipper truck").isChecked());

        // The icon listing: its title, each icon's title and the badge of its requests.
        assertNotNull(find("Choose a delivery time"));
        assertNotNull(find("Evening"));
        assertNotNull(find("3"));
        ((View) find("Morning").getParent()).performClick();
        settle();
        waitFor(() -> find("Delivery in the morning") != null, "icon's value not sent: " + server.received());
    }

    @Test
    public void anEditableLabelLeftEmptyIsRefusedWithoutARequest() throws Exception {
        click("Next");
        assertEquals("Enter a quantity from 1 to 50 tonnes", dialogMessage());
        assertEquals(1, server.received().stream().filter(JOURNEY::equals).count());
    }

    /** The check box of the options picker row with this title. */
    private CheckBox option(String title) {
        return ((View) find(title).getParent()).findViewById(R.id.checkBox);
    }

    /** The editable field whose hint is this title. */
    private EditText hinted(String hint) {
        EditText field = hinted(activity.getWindow().getDecorView(), hint);
        assertNotNull(hint, field);
        return field;
    }

    private static EditText hinted(View view, String hint) {
        if (view instanceof EditText && view.isShown() && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = hinted(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }
}
