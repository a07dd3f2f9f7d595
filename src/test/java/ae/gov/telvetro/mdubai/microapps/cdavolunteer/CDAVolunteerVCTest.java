/*
 * Exercises the volunteer registration screen end to end against a stub server. open pushes
 * CDAVolunteerVC on a themed activity and waits for the two lookup rows to be enabled. fill then
 * types and picks values by child index in the form view, and agreeToTerms accepts the terms
 * through the screen that the terms link opens. The tests submit and read the latest alert
 * dialog's text, checking the server's request log for the register call. The form's row indexes
 * are fixed positions, so reordering the fields breaks every helper. The server is created in
 * start and stopped in stop; navigation is set by open and must exist before agreeToTerms.
 */
package ae.gov.telvetro.mdubai.microapps.cdavolunteer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.fieldset.BaseFieldAdapter;
import ae.gov.telvetro.mdubai.appbase.fieldset.Fields;
import ae.gov.telvetro.mdubai.appbase.ui.TermAndConditionsVC;
import ae.gov.telvetro.utils.Lookup;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The volunteer registration opened as the app opens a service screen: the form loads the
 * countries and employers from the volunteer service, takes the terms from their own screen, and
 * registers the volunteer; a taken email comes back with the service's message, and a weak
 * password is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CDAVolunteerVCTest {

    /**
     * The register request as the stub server logs it, method then path.
     */
    private static final String REGISTER = "POST /secure/cda/volunteers/5.0.0/register";

    private StubServer server;
    /**
     * Set by open; the tests and agreeToTerms read the top screen through it.
     */
    private NavigationBaseFragment navigation;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    private ViewGroup open() throws InterruptedException {
        AppCompatActivity activity = MainScreenService.themedActivity();
        navigation = MainScreenService.push(activity, CDAVolunteerVC.class, null);
        assertTrue(navigation.getLastFragment() instanceof CDAVolunteerVC);
        ViewGroup form = navigation.getLastFragment().getView().findViewById(R.id.formView);
        // Rows 5 and 7 are the country and employer lookups, enabled only once their entries have
        // loaded.
        await(() -> lookup(form, 5).isEnabled() && lookup(form, 7).isEnabled());
        return form;
    }

    private static TextView lookup(ViewGroup form, int row) {
        // A lookup row shows its chosen entry in this text view.
        return form.getChildAt(row).findViewById(R.id.textViewValue);
    }

    private static void type(ViewGroup form, int row, String text) {
        ((EditText) form.getChildAt(row).findViewById(R.id.editText)).setText(text);
    }

    /** Picks an entry as the lookup search screen does: shows it and tells the screen. */
    private static void pick(ViewGroup form, int row, String description) {
        TextView field = lookup(form, row);
        // The adapter attached to the field holds the entries the service returned.
        BaseFieldAdapter<?> adapter = Fields.getBaseFieldAdapter(field);
        // The blank placeholder entry is skipped, so only real entries can match.
        for (Object item : adapter.getItemsExcludingBlankSelection()) {
            if (((Lookup<?>) item).getDescription().equals(description)) {
                // The text is set before the listener is told, in the same order as the search
                // screen.
                field.setText(description);
                Fields.getFieldItemSelectListener().onFieldValueItemSelect(field, item);
                return;
            }
        }
        // Fails the test when the service did not offer that entry.
        throw new AssertionError(description + " is not offered");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms. There is no assertion on timeout, so callers check the
        // outcome themselves.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Also moves the clock on, for the screens' delayed steps (such as going back).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown or the latest one has been closed.
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        // A dialog without the standard message view yields null too.
        return message == null ? null : message.getText().toString();
    }

    private void fill(ViewGroup form, String email, String password) {
        type(form, 1, "Ali Ahmed Saeed Khan");
        ((Spinner) form.getChildAt(2).findViewById(R.id.spinner)).setSelection(1);
        type(form, 3, "784199012345678");
        // The date is typed in day/month/year form.
        type(form, 4, "15/03/1990");
        pick(form, 5, "India");
        type(form, 6, "0501234567");
        // Choosing "Other" reveals row 8 for the employer's name, which is filled next.
        pick(form, 7, "Other");
        type(form, 8, "Expo City Dubai");
        // Rows 10 and 11 take the email and the password; row 9 is left alone.
        type(form, 10, email);
        type(form, 11, password);
        // Lets the listeners react to the typed and picked values.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the rights and duties from the link in the terms line, ticks them and agrees. */
    private void agreeToTerms() throws InterruptedException {
        TextView terms = navigation.getLastFragment().getView().findViewById(R.id.termsAgree);
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        // The terms line must carry exactly one link.
        assertEquals(1, links.length);
        // Calling onClick directly does what a tap on the link would.
        links[0].onClick(terms);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(navigation.getLastFragment() instanceof TermAndConditionsVC);
        View termsScreen = navigation.getLastFragment().getView();
        ((CheckBox) termsScreen.findViewById(R.id.checkBoxAgree)).setChecked(true);
        termsScreen.findViewById(R.id.buttonAgree).performClick();
        // Going back from the terms screen happens after a delay, hence the wait.
        await(() -> navigation.getLastFragment() instanceof CDAVolunteerVC);
        assertTrue(navigation.getLastFragment() instanceof CDAVolunteerVC);
    }

    @Test
    public void registersTheVolunteerOnceTheTermsAreAccepted() throws Exception {
        ViewGroup form = open();
        assertTrue(server.received().contains("GET /secure/cda/volunteers/5.0.0/countries"));
        // The stub service offers eight countries.
        assertEquals(8, Fields.getBaseFieldAdapter(lookup(form, 5)).getItemsExcludingBlankSelectionCount());
        // "Other" asks for the employer's name.
        assertEquals(View.GONE, form.getChildAt(8).getVisibility());
        fill(form, "ali.khan@example.ae", "p@ssw0rd");
        assertEquals(View.VISIBLE, form.getChildAt(8).getVisibility());

        View submit = navigation.getLastFragment().getView().findViewById(R.id.buttonSubmit);
        // Submitting stays disabled until the terms are accepted.
        assertFalse(submit.isEnabled());
        agreeToTerms();
        assertTrue(submit.isEnabled());

        submit.performClick();
        // The result alert appears only after the server answers.
        await(() -> alertText() != null && alertText().startsWith("Your volunteer account"));
        assertEquals("Your volunteer account has been created. The details were sent to ali.khan@example.ae.", alertText());
        assertTrue(server.received().toString(), server.received().contains(REGISTER));
    }

    @Test
    public void anEmailAlreadyRegisteredShowsTheServiceMessage() throws Exception {
        ViewGroup form = open();
        fill(form, "sara.volunteer@example.ae", "p@ssw0rd");
        agreeToTerms();
        navigation.getLastFragment().getView().findViewById(R.id.buttonSubmit).performClick();
        await(() -> alertText() != null && alertText().contains("already exists"));

        // The alert carries the message the service returned.
        assertEquals("A portal account with the email sara.volunteer@example.ae already exists.", alertText());
        assertTrue(navigation.getLastFragment() instanceof CDAVolunteerVC);
    }

    @Test
    public void aPasswordWithoutASymbolIsRefusedBeforeSending() throws Exception {
        ViewGroup form = open();
        fill(form, "ali.khan@example.ae", "passw0rd");
        agreeToTerms();
        navigation.getLastFragment().getView().findViewById(R.id.buttonSubmit).performClick();
        // Only the looper is drained, because the password rule is checked on the device before
        // any request.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(alertText());
        // "passw0rd" has eight characters but no symbol, and is refused.
        assertTrue(alertText(), alertText().startsWith("The password must have at least 7 characters"));
        assertFalse(server.received().contains(REGISTER));
    }
}
