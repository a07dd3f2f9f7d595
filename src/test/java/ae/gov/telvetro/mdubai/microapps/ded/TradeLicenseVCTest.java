/*
 * Checks the trade licence screen end to end under Robolectric, against the stub server that
 * MainScreenService starts. Each test sets the cached MyID user or leaves it unset, then opens the
 * screen through main.open. It then polls with waitFor until the reply has reached the views,
 * because asserting earlier would see an empty adapter. The texts and layout helpers turn a
 * laid-out view tree into plain strings that can be compared. The MyID user and the login session
 * live in process-wide singletons, so stop clears both before the service is stopped; otherwise
 * one test's user would leak into the next.
 */
package ae.gov.telvetro.mdubai.microapps.ded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.login.business.LoginBusiness;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response.FetchUserLicensesResponse;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.TradeLicenseVC;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * DED trade licences opened from the main screen: a MyID user's licences are listed and one
 * tapped shows its details; without MyID the service's refusal shows instead.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeLicenseVCTest {

    /**
     * Holds the activity and the stub server for one test; start builds it fresh and stop shuts it
     * down.
     */
    private MainScreenService main;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        main = new MainScreenService();
    }

    @After
    public void stop() {
        // CacheManager.INSTANCE is shared across tests, so a MyID user left set here would turn
        // the refusal test into a listing test.
        CacheManager.INSTANCE.setMyIdUser(null);
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        main.stop();
    }

    /**
     * Walks the tree depth first, adding a parent's text before its children's, so the list
     * follows the view order; a view that is neither a TextView nor a ViewGroup gives an empty
     * list.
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
     * Measures at a fixed width of 480 and the given height, then lays out; a ListView creates its
     * row children only during layout, so getChildAt returns null before this.
     */
    private static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }

    @Test
    public void listsTheUsersLicencesAndShowsOne() throws Exception {
        CacheManager.INSTANCE.setMyIdUser("test.myid");
        View screen = main.open(SERVICE_TYPE.SERVICE_ID_TRADE_LICENSE, TradeLicenseVC.class).getView();
        ListView list = screen.findViewById(R.id.listViewLicenses);
        // Two is the number of licences the stub server returns for this MyID user; the failure
        // message lists every request received, so a missing call shows up.
        MainScreenService.waitFor(() -> list.getAdapter().getCount() == 2, "no licences: " + main.server.received());
        layout(list, 600);
        assertEquals("Al Noor Stationery", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("No. 774512 · Commercial · expires 09/03/2027", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());

        // Clicks the second row (position 1, id 1); the inquiry checked below must carry that
        // row's licence number.
        list.performItemClick(list.getChildAt(1), 1, 1);
        ExpandableListView details = screen.findViewById(R.id.listViewLicenseDetails);
        MainScreenService.waitFor(() -> details.getVisibility() == View.VISIBLE, "no details: " + main.server.received());
        // The inquiry URL shows that both the MyID user and the clicked licence's number were sent
        // as query parameters.
        assertTrue(main.server.received().contains("GET /secure/ded/tradelicense/1.0.1/inquiry?MYID=test.myid&licenseNumber=801944"));
        layout(details, 2400);
        layout(details, 2400);
        List<String> shown = texts(details);
        // containsAll ignores order and extra texts, so the check holds however the groups are
        // arranged; the full list is printed on failure.
        assertTrue(shown.toString(), shown.containsAll(List.of("Noor Digital Services", "Civil Company", "Business Bay", "044200000", "Computer Systems Consultancy")));
    }

    @Test
    public void aMyIdUserSignedInWithTheirPasswordSeesTheirLicences() throws Exception {
        // Signs in with a password instead of setting the MyID user directly; both callbacks are
        // empty because the test reads the outcome from the cache, not from the callback.
        new LoginBusiness().loginGuestUser(main.activity, "trader.myid@example.ae", "Passw0rd!", false, true, false, new SDGResponseCallback<Boolean>() {
            @Override
            public void onResponse(SDGResponse<Boolean> response) {
            }

            @Override
            public void onFailure(SDGResponseError error) {
            }
        });
        // Opening the service before the sign-in has stored the MyID user would send the request
        // without one, so the test waits here first.
        MainScreenService.waitFor(() -> "test.myid".equals(CacheManager.INSTANCE.getMyIdUser()), "not a MyID user: " + main.server.received());
        ListView list = main.open(SERVICE_TYPE.SERVICE_ID_TRADE_LICENSE, TradeLicenseVC.class).getView().findViewById(R.id.listViewLicenses);
        MainScreenService.waitFor(() -> list.getAdapter().getCount() == 2, "no licences: " + main.server.received());
    }

    @Test
    public void aLicenceWithAFractionalFineParses() {
        // The fine has a fractional part, so 1250.5 must be read as a double; the assertion allows
        // a difference of 0.001.
        FetchUserLicensesResponse reply = new Gson().fromJson("{\"Licenses\": [{\"licenseNumber\": 774512, \"totalAmountOfFine\": 1250.5}]}", FetchUserLicensesResponse.class);
        assertEquals(1250.5, reply.getLicenses().get(0).getTotalAmountOfFine(), 0.001);
    }

    @Test
    public void withoutMyIdTheServicesRefusalShows() throws Exception {
        // No MyID user is set in this test, so the service's refusal appears in the screen's
        // empty-state text instead of a list.
        View screen = main.open(SERVICE_TYPE.SERVICE_ID_TRADE_LICENSE, TradeLicenseVC.class).getView();
        TextView empty = screen.findViewById(R.id.textViewLicensesEmpty);
        MainScreenService.waitFor(() -> empty.getVisibility() == View.VISIBLE, "no answer: " + main.server.received());
        assertEquals("Sign in with MyID to see your trade licences.", empty.getText().toString());
    }
}
