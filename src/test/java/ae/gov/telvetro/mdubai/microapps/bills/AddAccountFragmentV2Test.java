/*
 * open pushes AddAccountFragmentV2 onto a navigation stack inside a plain activity. The provider
 * comes from JSON, and addMode is true unless an EditedBill is given for editing. add fills the
 * form's two edit texts and presses add. Tests then watch the stub server's request log and the
 * navigation's last fragment to see whether the account was linked and the form left. Others read
 * spinner selections, the errors gathered by errors, and the add button's enabled state. Setup
 * gives each test its own server and payment sign-in.
 */
package ae.gov.telvetro.mdubai.microapps.bills;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.microapps.bills.dewa.AddAccountFragmentV2;
import ae.gov.telvetro.mpay.control.payment.Bill;
import ae.gov.telvetro.mpay.model.subscription.LookupOption;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * A DEWA account linked from the add-account screen as pay all pushes it (the provider as
 * currentSp): the nickname and account number go to the server, which links the account; an
 * account number that breaks the field's rule is refused before any call.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAccountFragmentV2Test {

    /**
     * Only id, serviceId, code and enName are given to Gson.
     */
    private static final String DEWA = "{\"id\":\"DEWA\",\"serviceId\":1029,\"code\":\"DEWABILL\",\"enName\":\"DEWA\"}";

    private StubServer server;
    /**
     * Assigned by open and read by every helper, so each test calls open before anything else.
     */
    private NavigationBaseFragment navigation;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        MainScreenService.mpaySignIn(server);
    }

    /** A linked account as the bills screens hand it on to be edited. */
    private static class EditedBill extends Bill implements Serializable {
    }

    private void open(String provider) {
        open(provider, null);
    }

    /** The add-account screen, pushed with the provider (as JSON) as currentSp, and the account to edit if any. */
    private void open(String provider, EditedBill bill) {
        Bundle args = new Bundle();
        args.putParcelable("currentSp", new Gson().fromJson(provider, ServiceProvider.class));
        // Edit mode follows from whether a bill is given, and the bill is stored only in that
        // case.
        args.putBoolean("addMode", bill == null);
        if (bill != null) args.putSerializable("bill", bill);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        navigation = MainScreenService.push(activity, AddAccountFragmentV2.class, args);
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    /** The views of that type in the form, in order. */
    private static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        // Unlike a visibility filter, this collects hidden views too, depth-first in child order.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** Types the nickname and account number into the account form and presses add. */
    private void add(String nickname, String number) {
        View screen = navigation.getLastFragment().getView();
        List<EditText> fields = views(screen.findViewById(R.id.formView), EditText.class, new ArrayList<>());
        // Exactly two edit texts, nickname then number, are expected, so add fails on a form that
        // has more.
        assertEquals(2, fields.size());
        fields.get(0).setText(nickname);
        fields.get(1).setText(number);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.buttonAdd).isEnabled());
        screen.findViewById(R.id.buttonAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAccountIsLinked() throws Exception {
        open(DEWA);
        add("Office", "2001112223");
        // The exact subscribe line must appear, and then the form must leave the navigation stack.
        waitFor(() -> server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/subscription/subscribe"),
                "not linked: " + server.received());
        waitFor(() -> !(navigation.getLastFragment() instanceof AddAccountFragmentV2), "the screen stayed");
    }

    @Test
    public void aWrongAccountNumberIsRefusedBeforeAnyCall() throws Exception {
        open(DEWA);
        // The dash breaks the number's rule.
        add("Office", "20-1112223");
        // The sleep and idle give any call time to arrive; afterwards no subscription request of
        // any kind may have been made.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.received().stream().anyMatch(r -> r.contains("subscription/")));
        assertTrue(navigation.getLastFragment() instanceof AddAccountFragmentV2);
    }

    @Test
    public void payAllsAddButtonLinksADewaAccount() throws Exception {
        // Pay all's add button hands on the pay-all service (1111) as the provider.
        open("{\"id\":\"RTA\",\"serviceId\":1111,\"code\":\"PAYALL\",\"enName\":\"Pay all bills\"}");
        add("Office", "2001112223");
        waitFor(() -> server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/subscription/subscribe"),
                "not linked: " + server.received());
        waitFor(() -> !(navigation.getLastFragment() instanceof AddAccountFragmentV2), "the screen stayed");
    }

    /** The errors that the form's rows show: on a title, or on a text row's helper line. */
    private static void errors(View view, List<String> found) {
        // Gathers setError text from any TextView and the text of any visible textViewHelper,
        // depth-first, so a row's error precedes the errors of the rows after it.
        if (view instanceof TextView && ((TextView) view).getError() != null) found.add(((TextView) view).getError().toString());
        if (view.getId() == R.id.textViewHelper && view.getVisibility() == View.VISIBLE) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) errors(((ViewGroup) view).getChildAt(i), found);
        }
    }

    @Test
    public void aDuPrepaidNumberWithoutItsServiceTypeShowsTheFieldsErrors() throws Exception {
        open("{\"id\":\"DU\",\"serviceId\":1046,\"code\":\"DUTOPUP\",\"enName\":\"du\"}");
        // The spinner appears only once the service types have loaded from the server.
        waitFor(() -> navigation.getLastFragment().getView().findViewById(R.id.spinner) != null, "no service types: " + server.received());
        // Laid out as on a phone: the spinners report their first (empty) row, which clears the number.
        View screen = navigation.getLastFragment().getView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 2400);
        shadowOf(Looper.getMainLooper()).idle();
        // Both errors must come first, in form order; subList allows further errors after them.
        add("Phone", "0551234567890");
        List<String> shown = new ArrayList<>();
        errors(navigation.getLastFragment().getView().findViewById(R.id.formView), shown);
        assertEquals(List.of("Select the service type", "Enter a valid du number"), shown.subList(0, 2));
        assertFalse(server.received().stream().anyMatch(r -> r.contains("subscription/subscribe")));
    }

    @Test
    public void anEditedDuPrepaidAccountShowsItsStoredTypeAndAmount() throws Exception {
        // The account is subscribed over HTTP with type M and amount 25 before the screen opens.
        // The bill carries only the nickname, so the selections checked below can only come from
        // the server's stored settings.
        String token = server.passwordSignIn("test.user@example.ae", "Passw0rd!").get("access_token").getAsString();
        MainScreenService.http(server, "POST", "/secure/dsg/mpaysubscription/5.0.0/subscription/subscribe", token, "application/json",
                ("{\"serviceCode\":\"DUTOPUP\",\"accountNickName\":\"Phone\",\"customerClaimsList\":[{\"name\":\"UniqNumber\",\"value\":\"0559876543\"},"
                        + "{\"name\":\"duServiceType\",\"value\":\"M\"},{\"name\":\"DuRechargeAmount\",\"value\":\"25\"}]}").getBytes(StandardCharsets.UTF_8));
        EditedBill bill = new EditedBill();
        bill.setNickName("Phone");
        open("{\"id\":\"DU\",\"serviceId\":1046,\"code\":\"DUTOPUP\",\"enName\":\"du\"}", bill);
        // Waits for exactly two spinners: service type and amount.
        waitFor(() -> views(navigation.getLastFragment().getView().findViewById(R.id.formView), Spinner.class, new ArrayList<>()).size() == 2, "no spinners: " + server.received());
        // The form's order: service type, then amount (its options "55", "25", "110").
        List<Spinner> shown = views(navigation.getLastFragment().getView().findViewById(R.id.formView), Spinner.class, new ArrayList<>());
        assertEquals("M", ((LookupOption) shown.get(0).getSelectedItem()).getId());
        // "25" is not the first option, so this selection reflects the stored amount rather than a
        // default.
        assertEquals("25", ((LookupOption) shown.get(1).getSelectedItem()).getId());
    }

    @Test
    public void anAutoPayDayDoesNotEnableAddingWithoutANickname() throws Exception {
        open(DEWA);
        View screen = navigation.getLastFragment().getView();
        // The auto-pay switch appears only after the form's payment settings load.
        waitFor(() -> !views(screen.findViewById(R.id.formViewPayment), CompoundButton.class, new ArrayList<>()).isEmpty(), "no auto-pay: " + server.received());
        List<EditText> fields = views(screen.findViewById(R.id.formView), EditText.class, new ArrayList<>());
        // Only the number is set; the nickname stays empty.
        fields.get(1).setText("2001112223");
        views(screen.findViewById(R.id.formViewPayment), CompoundButton.class, new ArrayList<>()).get(0).performClick();
        // The first day of the month, laid out as on a phone so the spinner reports it.
        views(screen.findViewById(R.id.formViewPayment), Spinner.class, new ArrayList<>()).get(0).setSelection(1);
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 2400);
        shadowOf(Looper.getMainLooper()).idle();
        // A valid number and an auto-pay day are not enough without a nickname, and setting the
        // nickname then enables the button.
        assertFalse(screen.findViewById(R.id.buttonAdd).isEnabled());
        fields.get(0).setText("Office");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.buttonAdd).isEnabled());
    }

    @Test
    public void anAccountWhoseSettingsCannotBeReadIsNotOfferedForUpdate() throws Exception {
        // Offline: the linked account's saved settings cannot be read.
        MainScreenService.stop(server);
        // The server is already stopped, so reading the bill's settings fails.
        EditedBill bill = new EditedBill();
        bill.setNickName("Home");
        open(DEWA, bill);
        UIBaseFragment screen = navigation.getLastFragment();
        // Once the error dialog shows, the loader must be gone and the form must hold no edit
        // texts to update.
        waitFor(() -> MainScreenService.dialogMessage() != null, "no error shown");
        assertFalse(screen.isShowingLoader());
        assertTrue(views(screen.getView().findViewById(R.id.formView), EditText.class, new ArrayList<>()).isEmpty());
    }
}
