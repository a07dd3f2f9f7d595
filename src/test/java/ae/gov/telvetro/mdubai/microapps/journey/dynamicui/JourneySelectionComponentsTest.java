package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.belvatro.journeyflow.R;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The journey's choosing components, drawn from the bulk waste journey (the replacement server's
 * journeys/bulk_waste.json) opened from the main screen through ServicesManager: the cell of a
 * grid that is tapped sends its value with the screen's other chosen values (the option of a
 * spinner, the options chosen in an options group, the field inside a stack), and the next
 * screen shows what the server received. An option picked on the lookup screen of a spinner's
 * full list goes into the journey too.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneySelectionComponentsTest extends JourneyTestBase {

    @Before
    public void openService() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_BULK_WASTE, "Book a pickup");
    }

    @Test
    public void theChosenValuesOfAScreenGoToTheJourney() throws Exception {
        assertNotNull(find("Where to collect"));
        ((EditText) find(EditText.class)).setText("Al Noor Tower");
        settle();
        Spinner size = (Spinner) find(Spinner.class);
        assertNotNull(find("Choose a size"));
        size.setSelection(2);
        settle();
        assertNotNull(find("Large (up to 5 m3)"));

        assertNotNull(find("What to collect"));
        row("Sofa").performClick();
        row("Table").performClick();
        settle();
        assertTrue(((CheckBox) ((ViewGroup) row("Table")).findViewById(R.id.checkBox)).isChecked());

        assertNotNull(find("Kind of waste"));
        assertNotNull(find("Furniture"));
        assertNotNull(find("Appliances"));
        click("Garden");
        waitFor(() -> find("Pickup of garden, large load at Al Noor Tower: sofa, table") != null, "chosen values not sent: " + server.received());
    }

    @Test
    public void anOptionPickedFromASpinnersFullListGoesIntoTheJourney() throws Exception {
        // A spinner of more than ten options opens them on a lookup screen.
        View area = find("Choose an area");
        assertNotNull(area);
        while (!(area instanceof Spinner)) area = (View) area.getParent();
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> find("Al Barsha") != null, "lookup screen not shown");
        ((View) find("Bur Dubai").getParent()).performClick();
        settle();
        click("Confirm");
        waitFor(() -> find("Bur Dubai") != null && find("Book a pickup") != null, "picked option not shown on the journey's screen");
        click("Furniture");
        waitFor(() -> find("Area: Bur Dubai") != null, "picked option not sent: " + server.received());
    }

    /** The row of an options group whose title is the text. */
    private View row(String title) {
        View text = find(title);
        assertNotNull(title, text);
        return (View) text.getParent().getParent();
    }

    private View find(Class<? extends View> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
