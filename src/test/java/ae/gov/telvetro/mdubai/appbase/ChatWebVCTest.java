/*
 * Hosts ChatWebVC in a plain activity through MainScreenService.push, then checks the URL its
 * WebView was told to load, the page the stub server returns for that URL, and how back is
 * handled. Robolectric's WebView loads nothing, so the page is fetched separately with fetch().
 * After each test the server URL and the Arabic setting are reset, so later tests start in
 * English.
 */
package ae.gov.telvetro.mdubai.appbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * The chat tab's root, hosted as the main screen hosts it (the root of a NavigationBaseFragment):
 * it loads the AI assistant's chat page in the user's language, which the replacement server
 * answers; back goes through the chat's pages first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWebVCTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
    }

    @After
    public void stop() {
        System.clearProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        LocalizationUtility.setArabic(false);
        server.stop();
    }

    private ChatWebVC open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // push commits NavigationBaseFragment with commitNow and idles the looper, so its root
        // screen is already there when it returns.
        NavigationBaseFragment navigation = MainScreenService.push(activity, ChatWebVC.class, null);
        assertTrue(navigation.getLastFragment() instanceof ChatWebVC);
        return (ChatWebVC) navigation.getLastFragment();
    }

    /**
     * Returns the body on a 200 and otherwise the status code as text, for example "403", which
     * the keyword test compares against.
     */
    private String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection.getResponseCode() != 200) return connection.getResponseCode() + "";
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void loadsTheChatPageInTheUsersLanguage() throws Exception {
        // Set before open(), because the page URL includes the language that is current when the
        // screen loads.
        LocalizationUtility.setArabic(true);
        WebView web = open().getView().findViewById(R.id.webViewChat);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.url + "/LifeEvents/chat.html?viewMode=1&channel=Dubainowiframe&lang=ar", url);
        assertTrue(web.getSettings().getJavaScriptEnabled());

        String page = fetch(url);
        assertTrue(page, page.contains("lang=\"ar\" dir=\"rtl\"") && page.contains("مرحبا، أنا راشد"));
        assertFalse("embedded view has no header", page.contains("<h1>"));
        // received() lists the request lines the server saw, which shows that the URL was served
        // by the stub.
        assertTrue(server.received().toString(), server.received().contains("GET /LifeEvents/chat.html?viewMode=1&channel=Dubainowiframe&lang=ar"));
    }

    @Test
    public void theChatAnswersFromTheQuestionsKeywords() throws Exception {
        // The question goes in the q parameter and is URL-encoded below.
        String page = server.url + "/LifeEvents/chat.html?viewMode=1&channel=Dubainowiframe&lang=en&q=";
        String fines = fetch(page + URLEncoder.encode("How do I pay my fines?", "UTF-8"));
        assertTrue(fines, fines.contains("<p class=\"user\">How do I pay my fines?</p><p class=\"bot\">You can view and pay your traffic fines"));
        String unknown = fetch(page + URLEncoder.encode("<b>weather</b>", "UTF-8"));
        // The question is echoed back HTML-escaped, so "<b>" shows up as "&lt;b&gt;" in the page.
        assertTrue(unknown, unknown.contains("I could not find an answer about &quot;&lt;b&gt;weather&lt;/b&gt;&quot;"));
        // Any channel other than the embedded one gets a 403.
        assertEquals("403", fetch(server.url + "/LifeEvents/chat.html?channel=elsewhere&q=fines"));
    }

    @Test
    public void backGoesThroughTheChatPagesFirst() {
        ChatWebVC chat = open();
        WebView web = chat.getView().findViewById(R.id.webViewChat);
        // Robolectric's WebView keeps no history of its own, so one entry and canGoBack are set by
        // hand.
        shadowOf(web).pushEntryToHistory(server.url + "/LifeEvents/chat.html?q=fines");
        shadowOf(web).setCanGoBack(true);
        // While the WebView can go back, onBackPressed goes back one page and returns false; once
        // it cannot, it returns true.
        assertFalse(chat.onBackPressed());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        assertTrue(chat.onBackPressed());
    }
}
