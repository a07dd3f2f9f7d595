package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer.JourneysAccessLayer;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the journey tests share: the main screen started against the replacement server (stopped
 * after each test), a journey service opened from it, and the ways to find, fill and tap what the
 * journey's screens show.
 */
public abstract class JourneyTestBase {

    static final String JOURNEY = "POST /secure/sdg/paperless/5.0.0/api/journey";

    private MainScreenService main;
    StubServer server;
    MDubaiTabActivity activity;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        server = main.server;
        activity = main.activity;
    }

    @After
    public void stop() {
        main.stop();
    }

    /** Waits for the service's journey, which comes with the remote configuration. */
    void waitForJourney(SERVICE_TYPE service) throws InterruptedException {
        waitFor(() -> new JourneysAccessLayer().getJourneyByServiceId(service.getValue()) != null,
                "journey not configured: " + server.received());
    }

    /** Opens the service as a tap on it in the main screen does, and waits for its first screen's text. */
    void openJourney(SERVICE_TYPE service, String shown) throws InterruptedException {
        ServicesManager.showControllerForService(service, activity, "test");
        waitFor(() -> find(shown) != null, "first screen not shown: " + server.received());
    }

    long journeyRequests() {
        return server.received().stream().filter(JOURNEY::equals).count();
    }

    static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The form field under this label. */
    EditText field(String label) {
        View title = find(label);
        assertNotNull(label, title);
        View field = title;
        while (((View) field.getParent()).findViewById(R.id.editTextValue) == null) field = (View) field.getParent();
        return ((View) field.getParent()).findViewById(R.id.editTextValue);
    }

    void click(String text) {
        View button = find(text);
        assertNotNull(text, button);
        assertTrue(text + " disabled", button.isEnabled());
        button.performClick();
        settle();
    }

    View find(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view of this type in the row of the label. */
    <T extends View> T inRow(String label, Class<T> type) {
        View row = find(label);
        assertNotNull(label, row);
        T view = null;
        while (view == null) {
            row = (View) row.getParent();
            view = firstOf(row, type);
        }
        return view;
    }

    static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types each label's value (label, value, label, value...) into the field under it. */
    void type(String... labelsAndValues) {
        for (int i = 0; i < labelsAndValues.length; i += 2) {
            inRow(labelsAndValues[i], EditText.class).setText(labelsAndValues[i + 1]);
            settle();
        }
    }

    /**
     * Types each label's value (label, value, label, value...), taps Next and waits for the last
     * screen's text; where the first screen's text is named, for it to be gone too (a value typed
     * there may read as the last screen's text).
     */
    void next(String first, String shown, String... labelsAndValues) throws InterruptedException {
        type(labelsAndValues);
        click("Next");
        waitFor(() -> (first == null || find(first) == null) && find(shown) != null, "last screen not shown: " + server.received());
    }

    /** Opens the picker of the date field with this label and picks the day (month from 0). */
    void pickDate(String label, int year, int month, int day) {
        View field = find(label);
        assertNotNull(label, field);
        ((View) field.getParent()).performClick();
        settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        MainScreenService.waitFor(condition, what);
    }
}
