package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVCTest.dialogMessage;
import static ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVCTest.settle;
import static ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVCTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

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
public class JourneyFormComponentsTest {

    private static final String JOURNEY = "POST /secure/sdg/paperless/5.0.0/api/journey";

    private StubServer server;
    private MDubaiTabActivity activity;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, server.url);
        MDubaiUrls.setEnvironment(ENVIRONMENT.PROD);
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_SAND_SUPPLY, activity, "test");
        waitFor(() -> find("Order sand") != null, "first screen not shown: " + server.received());
    }

    @After
    public void stop() {
        System.clearProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void anEditableLabelsValueAndAnActionIconsValueMoveTheJourneyOn() throws Exception {
        EditText quantity = field("Quantity in tonnes");
        quantity.setText("75");
        settle();
        assertNotNull(find("The value is out of the allowed range"));
        quantity.setText("12");
        settle();
        assertEquals(null, find("The value is out of the allowed range"));
        // The second editable label (editable_label_v2) goes with the same request.
        field("Delivery site").setText("Plot 12");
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
    private EditText field(String hint) {
        EditText field = field(activity.getWindow().getDecorView(), hint);
        assertNotNull(hint, field);
        return field;
    }

    private static EditText field(View view, String hint) {
        if (view instanceof EditText && view.isShown() && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void click(String text) {
        View button = find(text);
        assertNotNull(text, button);
        button.performClick();
        settle();
    }

    private View find(String text) {
        return DynamicUIVCTest.find(activity.getWindow().getDecorView(), text);
    }
}
