/*
 * check runs one provider's case. It counts the subscribe requests in the server log, opens the
 * form with openAddAccount, picks a spinner entry with choose, then submits a wrong number with
 * add. The count must not move and the form must stay. The right number then has to raise the
 * count by one, return to the bills screen, and show a row titled with the code. Views are located
 * by recursive searches over visible views, and rows by the laid-out children of RecyclerViews.
 * Setup starts the server and signs into the payment service before any case runs.
 */
package ae.gov.telvetro.mdubai.microapps.bills;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.microapps.bills.dewa.AddAccountFragmentV2;
import ae.gov.telvetro.mdubai.microapps.bills.v2.PayBillsFragmentV2;
import ae.gov.telvetro.mpay.model.subscription.LookupOption;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Each provider's add-account form, opened from the add button of that provider's bills screen
 * (as ServicesManager opens the service): an account number that breaks the provider's rule is
 * refused before any call, and a right one links the account under the provider's claim.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountNumberRulesTest {

    /**
     * linked matches this exact request line; the log accumulates across all cases in the single
     * test, so check compares counts taken before and after.
     */
    private static final String SUBSCRIBE = "POST /secure/dsg/mpaysubscription/5.0.0/subscription/subscribe";

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        MainScreenService.mpaySignIn(server);
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    private static <T extends View> void find(View view, Class<T> type, List<T> found) {
        // Only visible views are collected, which skips hidden tabs and fields; the depth-first
        // child order sets the field order that add relies on.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        find(view, type, found);
        return found;
    }

    /** The provider's add-account form, reached from its empty bills screen's add button. */
    private NavigationBaseFragment openAddAccount(String provider, int serviceId, String code) throws Exception {
        Bundle args = new Bundle();
        // Gson builds the provider from only four fields: id, serviceId, code and enName.
        args.putParcelable("currentSp", new Gson().fromJson("{\"id\":\"" + provider + "\",\"serviceId\":" + serviceId
                + ",\"code\":\"" + code + "\",\"enName\":\"" + provider + "\"}", ServiceProvider.class));
        args.putInt("serviceId", serviceId);
        Service service = new Service();
        service.setServiceID(serviceId);
        service.setNameEN(provider);
        args.putSerializable("service", service);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        NavigationBaseFragment navigation = MainScreenService.push(activity, PayBillsFragmentV2.class, args);
        // An empty list offers its own add button; otherwise the list's menu item adds (du's and
        // Etisalat's postpaid and prepaid bills are two tabs, each with its own menu).
        List<TextView> add = new ArrayList<>();
        // Each poll lays the screen out first and rebuilds the list, stopping once an "Add
        // account" text or any list row is present.
        waitFor(() -> {
            add.clear();
            View screen = laidOut(navigation.getLastFragment().getView());
            for (TextView text : all(screen, TextView.class)) {
                if ("Add account".contentEquals(text.getText())) add.add(text);
            }
            return !add.isEmpty() || rows(screen) > 0;
        }, code + ": no add button");
        // No add text means the list already has rows, so the visible tab fragment inside it, if
        // any, receives the R.id.first menu action directly.
        if (add.isEmpty()) {
            Fragment list = navigation.getLastFragment();
            for (Fragment tab : list.getChildFragmentManager().getFragments()) {
                if (tab instanceof PayBillsFragmentV2 && tab.isVisible()) list = tab;
            }
            list.onOptionsItemSelected(new RoboMenuItem(R.id.first));
        } else {
            add.get(0).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // At least two edit texts are required because add treats the first as the nickname and
        // the second as the number.
        waitFor(() -> navigation.getLastFragment() instanceof AddAccountFragmentV2
                && all(navigation.getLastFragment().getView().findViewById(R.id.formView), EditText.class).size() >= 2,
                code + ": no account form");
        return navigation;
    }

    /** Chooses, in each spinner of the form, the given entry or else its first one. */
    private static void choose(View form, String wanted) {
        for (Spinner spinner : all(form, Spinner.class)) {
            // When no entry's id matches, position 1 is selected; when several match, the last one
            // wins.
            int position = 1;
            for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
                Object item = spinner.getAdapter().getItem(i);
                if (item instanceof LookupOption && ((LookupOption) item).getId().equals(wanted)) position = i;
            }
            spinner.setSelection(position);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the nickname, the number and the other fields, then presses add. */
    private static void add(NavigationBaseFragment navigation, String nickname, String number) {
        View screen = navigation.getLastFragment().getView();
        List<EditText> fields = all(screen.findViewById(R.id.formView), EditText.class);
        fields.get(0).setText(nickname);
        // Every field after the number gets "1234".
        for (int i = 2; i < fields.size(); i++) fields.get(i).setText("1234");
        EditText account = fields.get(1);
        // Focus enters the number field and then returns to the nickname, so the number goes
        // through a focus change before add is pressed.
        account.requestFocus();
        account.setText(number);
        fields.get(0).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        // The button stays enabled for a wrong number as well, so the refusal happens on pressing
        // rather than by disabling the button.
        assertTrue(screen.findViewById(R.id.buttonAdd).isEnabled());
        screen.findViewById(R.id.buttonAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long linked() {
        return server.received().stream().filter(SUBSCRIBE::equals).count();
    }

    private void check(String provider, int serviceId, String code, String type, String wrong, String right,
            String listed) throws Exception {
        // The count is taken before the form opens, so only this case's calls can move it.
        long before = linked();
        NavigationBaseFragment navigation = openAddAccount(provider, serviceId, code);
        choose(navigation.getLastFragment().getView().findViewById(R.id.formView), type);
        add(navigation, code, wrong);
        // The short sleep and idle give any request time to reach the server before the unchanged
        // count is checked.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(code + " called with " + wrong, before, linked());
        assertTrue(navigation.getLastFragment() instanceof AddAccountFragmentV2);

        // The right number is linked (the server checks it under the provider's account-number
        // claim), and the bills screen, fetched again, lists the account.
        add(navigation, code, right);
        // Exactly one more subscribe is expected, not merely at least one.
        waitFor(() -> linked() == before + 1, code + ": not linked: " + server.received());
        waitFor(() -> navigation.getLastFragment() instanceof PayBillsFragmentV2, code + ": the form stayed");
        waitFor(() -> row(laidOut(navigation.getLastFragment().getView()), code) != null, code + ": not listed");
        // A bill's row shows its account number, a top-up's the amount chosen in the form.
        assertEquals(code, listed, ((TextView) row(navigation.getLastFragment().getView(), code)
                .findViewById(R.id.textViewDesc)).getText().toString());
    }

    /** The view, measured and laid out as on a phone's screen, so that pagers show their pages. */
    private static View laidOut(View view) {
        // RecyclerViews only have children after measure and layout, so rows and row would find
        // nothing without this step.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2400);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static int rows(View screen) {
        int rows = 0;
        // Counts laid-out children, not adapter items.
        for (RecyclerView list : all(screen, RecyclerView.class)) rows += list.getChildCount();
        return rows;
    }

    /** The bills screen's row of the account of that nickname, or null. */
    private static View row(View screen, String nickname) {
        for (RecyclerView list : all(screen, RecyclerView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Rows without a textViewTitle are skipped, and check passes the code as the
                // nickname to look for.
                TextView title = list.getChildAt(i).findViewById(R.id.textViewTitle);
                if (title != null && nickname.contentEquals(title.getText())) return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void eachProvidersRuleRefusesAWrongNumberBeforeAnyCall() throws Exception {
        // Each case gives the provider, service id, code, spinner entry id, a number that breaks
        // the rule, one that passes, and the row's expected text. For top-ups that text is an
        // amount, not the number.
        check("DU", 4, "DUBILL", "M", "055-123456", "0559876543", "0559876543");
        check("DU", 1046, "DUTOPUP", "M", "055-123456", "0559876543", "AED 55.00");
        check("ETISALAT", 5, "ETISALATBILL", "GSM", "050-123456", "0501234567", "0501234567");
        check("ETISALAT", 1057, "WASELRECHARGE", "", "050-123456", "0501234567", "AED 50.00");
        check("EMPOWER", 1053, "EMPOWER", "emailId", "AC-12345", "1234567", "1234567");
        // Here 17 digits are refused and 18 accepted.
        check("ENOC", 1055, "ENOCTopup", "", "12345678901234567", "123456789012345678", "AED 500.00");
        check("RTA", 2, "RTANOL", "", "123456789", "1234567890", "AED 50.00");
        check("RTA", 1, "RTASALIK", "", "SK-12345", "12345678", "AED 50.00");
        check("DC", 1044, "DCTOPUP", "", "DC-1234", "12345678", "AED 1,234.00");
    }
}
