/*
 * Checks the DEWA consumption flow for a signed-in UAE PASS user whose Emirates ID has no linked
 * account, using the stub server from MainScreenService. start gets a JWT from the stub server's
 * password sign-in and sets the session user. It then pushes the accounts screen inside a
 * NavigationBaseFragment and waits until the no-accounts layout shows, so every test begins from
 * that state. The link helper opens the link form; tests fill its fieldsets through type, press
 * save, then read either the accounts list or the alert. stop resets the token and the session
 * user, both shared singletons, before stopping the service.
 */
package ae.gov.telvetro.mdubai.microapps.dewaconsumption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.UserGuest;
import ae.gov.telvetro.mdubai.user.UserUAEPass;
import ae.gov.telvetro.mpay.service.MpaySessionManager;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * DEWA consumption opened on the main screen by a customer whose Emirates ID has no DEWA
 * account yet: they link their account (DEWA checks the contacts), the account is listed, and its
 * consumption shows month by month; a link with an empty field is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class DewaConsumptionAccountsVCTest {

    private MainScreenService main;
    /**
     * Root view of the accounts screen, kept while the link form is open because the linked
     * account is listed back on this same view.
     */
    private View accounts;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        // The token comes from the stub server's own sign-in, so the secure calls the screens make
        // carry a token that server issued.
        MpaySessionManager.Companion.getInstance().setJwtToken(main.server.passwordSignIn("test.user@example.ae", "Passw0rd!").get("access_token").getAsString());
        SessionManager.Companion.getInstance().setUser(new UserUAEPass("test.user@example.ae", "5b0c6f3e-1a2b-4c3d-8e4f-000000000001", "SOP3", "784198012345671"));
        // Service 1030 opens a journey (ServicesManager's later map entry for it); the accounts
        // screen that its first entry names is pushed as the app pushes a service screen.
        NavigationBaseFragment navigation = NavigationBaseFragment.newInstance(DewaConsumptionAccountsVC.class);
        // commitNow adds the fragment synchronously, so main.shown can find the accounts screen
        // straight after.
        main.activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, navigation).commitNow();
        accounts = main.shown(DewaConsumptionAccountsVC.class).getView();
        // Once the no-accounts layout is visible, the first account lookup has been answered,
        // before any test acts.
        MainScreenService.waitFor(() -> accounts.findViewById(R.id.layout_dc_no_accounts).getVisibility() == View.VISIBLE, "no answer: " + main.server.received());
    }

    @After
    public void stop() {
        MpaySessionManager.Companion.getInstance().setJwtToken("");
        SessionManager.Companion.getInstance().setUser(new UserGuest());
        main.stop();
    }

    /**
     * Each form field is a fieldset layout holding an EditText with the id value; the fieldset id
     * picks which field gets the text.
     */
    private static void type(View screen, int fieldset, String text) {
        ((EditText) screen.findViewById(fieldset).findViewById(R.id.value)).setText(text);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Clicking the link button pushes the link form; main.shown returns its view for the test to
     * fill.
     */
    private View link() throws Exception {
        accounts.findViewById(R.id.btn_dc_link_account).performClick();
        return main.shown(DewaConsumptionMyIdLinkVC.class).getView();
    }

    @Test
    public void linksTheAccountAndShowsItsConsumptionByMonth() throws Exception {
        View form = link();
        type(form, R.id.fieldsetBusinessPartnerName, "1000123456");
        type(form, R.id.fieldsetEmail, "test.user@example.ae");
        type(form, R.id.fieldsetMobileNo, "971501234567");
        type(form, R.id.fieldsetPoBox, "12345");
        form.findViewById(R.id.btn_save).performClick();

        ListView list = accounts.findViewById(R.id.list_dc_accounts);
        // The adapter is null until the first list arrives, so the null check comes before the
        // count; one entry means the account was linked and the list reloaded.
        MainScreenService.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, "not linked: " + main.server.received());
        assertTrue(main.server.received().contains("POST /secure/dewa/consumptiongraph/5.0.0/subscribempay"));
        // Lays the list out at 480 by 800 so its row views exist for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("Home", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());

        // Opens the consumption screen for the only account listed.
        list.performItemClick(list.getChildAt(0), 0, 0);
        View consumption = main.shown(DewaConsumptionVC.class).getView();
        TableLayout table = consumption.findViewById(R.id.table_layout);
        // More than one child means rows were added after the header row.
        MainScreenService.waitFor(() -> table.getChildCount() > 1, "no consumption: " + main.server.received());
        // Two years by month: 2026 (read from January to May) beside 2025.
        List<String> shown = texts(table);
        // The first six texts are the header row (the month label and the two years, current year
        // first) followed by January's row.
        assertEquals(shown.toString(), List.of("Month", "2026", "2025", "Jan", "845.00", "820.00"), shown.subList(0, 6));
        // June is found by its label rather than its position, so the check does not depend on how
        // many months come before it; with no reading for the current year it shows a dash.
        int june = shown.indexOf("Jun");
        assertEquals(List.of("Jun", "-", "1,910.00"), shown.subList(june, june + 3));
    }

    @Test
    public void aLinkWithAnEmptyFieldIsRefused() throws Exception {
        View form = link();
        type(form, R.id.fieldsetBusinessPartnerName, "1000123456");
        type(form, R.id.fieldsetEmail, "test.user@example.ae");
        type(form, R.id.fieldsetMobileNo, "971501234567");
        form.findViewById(R.id.btn_save).performClick();
        // Runs the pending main-looper tasks so the alert is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Please fill in all the fields.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The absence of a subscribe request shows the empty field was caught before anything was
        // sent.
        assertFalse(main.server.received().toString().contains("subscribempay"));
    }
}
