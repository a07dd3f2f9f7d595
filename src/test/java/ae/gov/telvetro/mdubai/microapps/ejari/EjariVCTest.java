/*
 * Robolectric tests of the rental-contract screens opened through MainScreenService. Before each
 * test the user signs in with a password, the token goes into the mPay session, and one contract
 * record is kept in user data. After each test the token and session user are reset, because both
 * live in process-wide singletons. open sets the session user with a given Emirates ID, waits for
 * the expected row count and lays the list out so rows exist. row, texts and section then read
 * what those rows show.
 */
package ae.gov.telvetro.mdubai.microapps.ejari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariUserDataModel;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.UserGuest;
import ae.gov.telvetro.mdubai.user.UserUAEPass;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Ejari opened from the main screen for a signed-in user: the contracts found by their Emirates
 * ID and those kept in their data are listed, a contract opens its details with the lookups'
 * names, and a kept one deleted leaves the empty message.
 */
@RunWith(RobolectricTestRunner.class)
public class EjariVCTest {

    private MainScreenService main;
    /** The user data record of the contract that the user keeps. */
    private Object kept;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        // Signs in on the stub server and hands the access token to the mPay session the screens
        // use.
        MpaySessionManager.Companion.getInstance().setJwtToken(main.server.passwordSignIn("test.user@example.ae", "Passw0rd!").get("access_token").getAsString());
        // Type 18 is the user-data type later expected in the "userdata?type=18" request, so the
        // kept record is one the screen asks for.
        UserData<EjariUserDataModel> contract = new UserData<>(18);
        contract.setBody(new EjariUserDataModel("Marina flat", "0120230000555", "683003305", "3305, Marina Pearl, Marsa Dubai"));
        // What keep returns is later expected at the end of the DELETE path, so it identifies the
        // kept record.
        kept = MainScreenService.keep(contract);
    }

    @After
    public void stop() {
        MpaySessionManager.Companion.getInstance().setJwtToken("");
        SessionManager.Companion.getInstance().setUser(new UserGuest());
        main.stop();
    }

    private ListView open(String emiratesId, int contracts) throws Exception {
        // The Emirates ID decides which contracts the server finds. "784198012345671" gives two
        // rows (one found, one kept); "784000000000009" gives only the kept one.
        SessionManager.Companion.getInstance().setUser(new UserUAEPass("test.user@example.ae", "5b0c6f3e-1a2b-4c3d-8e4f-000000000001", "SOP3", emiratesId));
        ListView list = main.open(SERVICE_TYPE.SERVICE_ID_EJARI, EjariVC.class).getView().findViewById(R.id.listViewEjari);
        MainScreenService.waitFor(() -> list.getAdapter().getCount() == contracts, "contracts not listed: " + main.server.received());
        // A ListView creates child rows only after measure and layout. Without this, getChildCount
        // stays 0 and row throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /**
     * Pairs adapter item i with child i, which holds only while the list shows from position 0. A
     * contract past the laid-out rows is reported as missing.
     */
    private static View row(ListView list, String contractNumber) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((EjariUserDataModel) list.getAdapter().getItem(i)).getContractNumber().equals(contractNumber)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + contractNumber);
    }

    /**
     * Collects every TextView's text depth-first, hidden ones included, so callers check
     * membership rather than visibility.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * The expandable list is measured and laid out twice before reading. The result holds the
     * texts of the rows then laid out, so callers use containsAll and not order.
     */
    private static List<String> section(View detail) {
        ExpandableListView list = detail.findViewById(R.id.listView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
        return texts(list);
    }

    @Test
    public void listsTheUsersContractsAndShowsOne() throws Exception {
        ListView list = open("784198012345671", 2);
        assertEquals("Ejari: 0120230000555", ((TextView) row(list, "0120230000555").findViewById(R.id.ejari_contract_number)).getText().toString());
        View found = row(list, "0120240000101");
        assertEquals("Test User", ((TextView) found.findViewById(R.id.ejari_nickname)).getText().toString());
        assertEquals("1204, Barsha Heights Tower, Al Barsha First", ((TextView) found.findViewById(R.id.ejari_address)).getText().toString());

        found.findViewById(R.id.relative_front).performClick();
        EjariDetailVC detail = main.shown(EjariDetailVC.class);
        // The request must carry the tapped contract's number and the second number, which
        // reappears in the unit section.
        assertTrue(main.server.received().toString(), main.server.received().contains("GET /SDG-DLD-EjariEnquiry/1.0.0/contractdetailsbycontractnumber?contractNumber=0120240000101&dewaNumber=682001204"));
        List<String> owner = section(detail.getView());
        assertTrue(owner.toString(), owner.containsAll(List.of("Owner details", "Khalid Al Mansoori", "Emirati", "97142000001")));

        // The radio button switches the same list to unit details, so section is read again.
        detail.getView().findViewById(R.id.radioButtonUnit).performClick();
        List<String> unit = section(detail.getView());
        assertTrue(unit.toString(), unit.containsAll(List.of("Barsha Heights Tower", "Al Barsha First", "Flat", "2 B/R", "Residential", "112.5 sq. m", "682001204")));
    }

    @Test
    public void aUserWhoKeepsNoContractGetsTheEmptyMessageAndNoError() throws Exception {
        // Replaces the token and session user with another account whose Emirates ID is null.
        MpaySessionManager.Companion.getInstance().setJwtToken(main.server.passwordSignIn("trader.myid@example.ae", "Passw0rd!").get("access_token").getAsString());
        SessionManager.Companion.getInstance().setUser(new UserUAEPass("trader.myid@example.ae", "test.myid", "SOP3", null));
        View screen = main.open(SERVICE_TYPE.SERVICE_ID_EJARI, EjariVC.class).getView();
        MainScreenService.waitFor(() -> main.server.received().stream().anyMatch(r -> r.contains("userdata?type=18")), "contracts not asked: " + main.server.received());
        // Without the rule, the failure's alert comes a moment after the answer.
        for (int i = 0; i < 200 && MainScreenService.dialogMessage() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(MainScreenService.dialogMessage());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textViewEjariEmpty).getVisibility());
    }

    @Test
    public void aKeptContractDeletedLeavesTheEmptyMessage() throws Exception {
        ListView list = open("784000000000009", 1);
        // The empty-message view is looked up from the list's parent, the same layout that holds
        // it.
        View screen = (View) list.getParent();
        assertEquals(View.GONE, screen.findViewById(R.id.textViewEjariEmpty).getVisibility());

        // Deleting the only row must empty the adapter, send a DELETE for the kept record, and
        // bring the empty message back.
        row(list, "0120230000555").findViewById(R.id.btn_delete).performClick();
        MainScreenService.waitFor(() -> list.getAdapter().getCount() == 0, "not deleted: " + main.server.received());
        assertTrue(main.server.received().toString(), main.server.received().contains("DELETE /secure/dsg/userdata/5.0.0/userdata/" + kept));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textViewEjariEmpty).getVisibility());
    }
}
