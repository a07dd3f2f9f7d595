/*
 * Drives the villa search screen through the main screen against a signed-in server session. It
 * checks the order of the listed villas. It then taps one villa twice and checks, from the
 * server's log of requests, that the first tap adds it to the watchlist and the second removes it.
 * A second test checks that the villas client can still post a form after it has run its JSON
 * search. Each test starts and ends with the logic layer's singleton destroyed and the session
 * token set, so state does not carry over between tests.
 */
package ae.gov.telvetro.mdubai.microapps.projectsandvillas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.handlers.DSGResponseHandler;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.dataaccess.ProjectsAndVillasClient;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.model.Villa;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.business.ProjectsAndVillasLogicLayer;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.ixdemex.mdubai.R;

/**
 * Projects and villas opened from the main screen: the villas are listed cheapest first, and one
 * tapped goes on the signed-in user's watchlist (a user data record), then off it again.
 */
@RunWith(RobolectricTestRunner.class)
public class VillaSearchResultsVCTest {

    /**
     * Owns the activity and the server for one test; created in start and stopped in stop.
     */
    private MainScreenService main;

    @Before
    public void start() throws Exception {
        // Destroys any logic layer left by an earlier test before the screen is opened, so that
        // cached villas or watchlists from that test are not reused.
        ProjectsAndVillasLogicLayer.destroy();
        main = new MainScreenService();
        // Signs in with a password on the server and keeps its access token as the session's JWT,
        // which the secure villa and user data requests need.
        MpaySessionManager.Companion.getInstance().setJwtToken(main.server.passwordSignIn("test.user@example.ae", "Passw0rd!").get("access_token").getAsString());
    }

    @After
    public void stop() {
        // Clears the token so a later test does not start signed in.
        MpaySessionManager.Companion.getInstance().setJwtToken("");
        ProjectsAndVillasLogicLayer.destroy();
        main.stop();
    }

    /**
     * Returns the message of the alert that the tap brings up. It keeps the dialog that was latest
     * before the tap and waits for a different dialog that has a message view, so a second alert
     * with the same text still counts as a new answer. If none comes, the failure lists the
     * requests the server received.
     */
    private String alertAfter(Runnable tap) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        tap.run();
        MainScreenService.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null,
                "no answer: " + main.server.received());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void listsTheVillasCheapestFirstAndKeepsOneOnTheWatchlist() throws Exception {
        // Opens the service as the main screen would and takes the villas list from the
        // VillaSearchResultsVC fragment it shows.
        ListView list = main.open(SERVICE_TYPE.SERVICE_ID_PROJECTS_AND_VILLAS, VillaSearchResultsVC.class).getView().findViewById(R.id.listViewVillas);
        // The three villas arrive asynchronously from the server, so the count is polled.
        MainScreenService.waitFor(() -> list.getAdapter().getCount() == 3, "no villas: " + main.server.received());
        // Until it is measured and laid out, a ListView has no child rows, so getChildAt would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Row 0 is the cheapest villa and row 2 the dearest.
        assertEquals("Type B, Andalusi, 3 bedrooms", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Type C, Islamic, 5 bedrooms", ((TextView) list.getChildAt(2).findViewById(android.R.id.text1)).getText().toString());

        // A tap on row 1 first asks the server for that villa's details by plot number. It then
        // posts a user data record, and the alert confirms that the villa was added.
        assertEquals("The villa is on your watchlist.", alertAfter(() -> list.performItemClick(list.getChildAt(1), 1, 1)));
        assertTrue(main.server.received().contains("GET /secure/mrhe/1.0.0/villadetails?plotNumber=681-1201"));
        assertTrue(main.server.received().contains("POST /secure/dsg/userdata/5.0.0/userdata"));

        // Waits until the layer holds the reloaded watchlist, so that the second tap on the same
        // row finds the villa on it and removes it instead of adding it again.
        MainScreenService.waitFor(() -> ProjectsAndVillasLogicLayer.getInstance(null).hasWatchlistVillaCache(), "watchlist not reloaded");
        assertEquals("The villa is off your watchlist.", alertAfter(() -> list.performItemClick(list.getChildAt(1), 1, 1)));
        // The removal is sent as a DELETE of one user data record, whose id follows the path.
        assertTrue(main.server.received().stream().anyMatch(r -> r.startsWith("DELETE /secure/dsg/userdata/5.0.0/userdata/")));
    }

    @Test
    public void aFormPostAfterTheClientsJsonSearchIsSentAsAForm() throws Exception {
        // The client runs its JSON search first, so the form post below is sent after a JSON
        // request has been made by the same client.
        ProjectsAndVillasClient client = new ProjectsAndVillasClient(main.activity);
        client.getVillaSearchResults(main.activity, new Villa(), new DSGResponseHandler());
        // Points the client at this test's server; the trailing slash lets the relative path
        // "oauth2/token" be appended.
        client.setBaseUrl(main.server.url + "/");
        // 0 means "no answer yet" for the wait below.
        AtomicInteger status = new AtomicInteger();
        client.post("oauth2/token", new RequestParams("grant_type", "client_credentials", "device_id", "villas"), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] headers, byte[] body) {
                status.set(code);
            }

            @Override
            public void onFailure(int code, Header[] headers, byte[] body, Throwable error) {
                // A failure without an HTTP status would leave 0 and keep the wait going, so it is
                // recorded as -1.
                status.set(code == 0 ? -1 : code);
            }
        });
        MainScreenService.waitFor(() -> status.get() != 0, "no answer: " + main.server.received());
        // Only a 200 shows that the server accepted the post as a form.
        assertEquals(200, status.get());
    }
}
