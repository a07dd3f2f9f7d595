/*
 * Checks that each of the two smart assistants, opened by service type through ServicesManager on
 * a real MDubaiTabActivity, loads its own chat page from the stub server. open builds the
 * activity, asks ServicesManager for the service, and walks the fragment tree with find to reach
 * the visible WatsonChatVC. The tests then read the WebView's last loaded URL. For Ask Dubai, they
 * also fetch that URL directly with a query to check the server's answers. Config is loaded before
 * each test; no sign-in happens here.
 */
package ae.gov.telvetro.mdubai.microapps.watson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * The smart assistants opened from the main screen through ServicesManager: each loads its own
 * chat page, which the replacement server answers from the assistant's topics.
 */
@RunWith(RobolectricTestRunner.class)
public class WatsonChatVCTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        // Config loads its initial data before any activity is built, and open relies on this
        // because the tab activity and the service lookup both come after it.
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
    }

    @After
    public void stop() {
        MainScreenService.stop(server);
    }

    /**
     * The looper is drained after setup and again after the service is shown. This commits
     * fragment transactions posted by either step before find searches.
     */
    private WatsonChatVC open(SERVICE_TYPE service) {
        MDubaiTabActivity activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ServicesManager.showControllerForService(service, activity, "test");
        shadowOf(Looper.getMainLooper()).idle();
        WatsonChatVC chat = find(activity.getSupportFragmentManager());
        assertNotNull("chat not shown", chat);
        return chat;
    }

    /**
     * A plain HTTP GET whose body is read fully as UTF-8. getInputStream throws on an error
     * status, so such a response fails the test with an IOException instead of returning a body.
     */
    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void askDubaiLoadsTheBusinessAssistantWhichAnswersFromItsTopics() throws Exception {
        WatsonChatVC chat = open(SERVICE_TYPE.SERVICE_ID_WATSON);
        assertEquals("Ask Dubai", chat.getTitle());
        String url = shadowOf((WebView) chat.getView().findViewById(R.id.webViewChat)).getLastLoadedUrl();
        // The chat URL is built from the stub server's base URL followed by the assistant's path
        // and the view and language parameters.
        assertEquals(server.url + "/Business/?viewMode=1&lang=en", url);

        // The question is URL-encoded and appended as q. The expected page echoes it in a user
        // paragraph, followed by the bot's paragraph.
        String licence = fetch(url + "&q=" + URLEncoder.encode("How do I renew my trade licence?", "UTF-8"));
        assertTrue(licence, licence.contains("<p class=\"user\">How do I renew my trade licence?</p><p class=\"bot\">A trade licence is issued"));
        String other = fetch(url + "&q=" + URLEncoder.encode("fines", "UTF-8"));
        // A question that matches no topic gets a fallback reply, and the echoed text in it is
        // HTML-escaped, hence the &quot; entities.
        assertTrue(other, other.contains("I could not find an answer about &quot;fines&quot;"));
    }

    @Test
    public void rashidLoadsTheLifeEventsAssistant() {
        WatsonChatVC chat = open(SERVICE_TYPE.SERVICE_ID_RASHID);
        assertEquals("Rashid", chat.getTitle());
        assertEquals(server.url + "/LifeEvents/chat.html?viewMode=1&channel=Dubainowiframe&lang=en",
                shadowOf((WebView) chat.getView().findViewById(R.id.webViewChat)).getLastLoadedUrl());
    }

    /**
     * Depth-first search over every fragment and its children. The first visible WatsonChatVC
     * wins, and null means none was found, which open turns into an assertion failure.
     */
    private static WatsonChatVC find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof WatsonChatVC && fragment.isVisible()) return (WatsonChatVC) fragment;
            WatsonChatVC inside = find(fragment.getChildFragmentManager());
            if (inside != null) return inside;
        }
        return null;
    }
}
