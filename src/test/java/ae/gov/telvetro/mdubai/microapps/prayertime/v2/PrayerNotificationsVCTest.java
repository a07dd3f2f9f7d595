/*
 * Robolectric tests of the prayer reminders screen against a stub server, signed in as a Dubai ID
 * user whose token is shared by the app's session and the test's direct calls. Each test first
 * seeds a Fajr record on the user data service. It then opens the prayer times screen through
 * PrayerTimeVCV2Test.open and presses the menu item that pushes the reminders screen. One test
 * flips switches and saves, then checks the requests, the records left, the preferences and the
 * alarms. The other checks that a preference with no matching record leaves its switch off.
 */
package ae.gov.telvetro.mdubai.microapps.prayertime.v2;

import static ae.gov.telvetro.mdubai.microapps.prayertime.v2.PrayerTimeVCV2Test.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.viewmodel.PrayerNotificationsViewModel;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.UserType;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.utils.AppPreferences;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;

import com.google.gson.JsonParser;
import com.ixdemex.mdubai.databinding.PrayerNotificationsVcBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * The prayer reminders, opened from the prayer times screen's menu by a signed-in user: they show
 * the reminders saved in the user's data, and saving the switches adds and removes records on the
 * user data service, sets the preferences and the alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerNotificationsVCTest {

    private StubServer server;
    /**
     * The access token from the password sign-in, used both by the app's session and by call().
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start(0);
        token = server.passwordSignIn("test.user@example.ae", "Passw0rd!").get("access_token").getAsString();
        // Putting the token in the mpay session, setting the user type to DUBAI_ID and setting the
        // server URL property and the PROD environment makes the app's own requests reach the stub
        // as a signed-in user.
        MpaySessionManager.Companion.getInstance().setJwtToken(token);
        SessionManager.Companion.getInstance().setUserType(UserType.DUBAI_ID);
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, server.url);
        MDubaiUrls.setEnvironment(ENVIRONMENT.PROD);
    }

    @After
    public void stop() {
        // Resets the session to an empty token and a guest user, so later tests do not start
        // signed in.
        MpaySessionManager.Companion.getInstance().setJwtToken("");
        SessionManager.Companion.getInstance().setUserType(UserType.GUEST);
        MainScreenService.stop(server);
    }

    /**
     * Sends a request with the test's token; the body is encoded as UTF-8, and a null body stays
     * null, as for GET.
     */
    private String call(String method, String path, String type, String body) throws Exception {
        return MainScreenService.http(server, method, path, token, type, body == null ? null : body.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void showsTheSavedRemindersAndSavesTheSwitchedOnes() throws Exception {
        // Seeds the Fajr record directly before any screen opens; the response body is used below
        // as the record's id in the expected DELETE path.
        String fajr = call("POST", "/secure/dsg/userdata/5.0.0/userdata", "application/json",
                "{\"objectTypeId\":" + PrayerNotificationsViewModel.PRAYER_USER_DATA_TYPE + ",\"body\":{\"key\":\"FAJR\",\"checked\":true}}");
        PrayerTimeVCV2 times = PrayerTimeVCV2Test.open();
        await(() -> times.binding.mainContainer.getVisibility() == View.VISIBLE);
        // The times screen's Fajr bell icon is expected to be hidden here, even though the record
        // exists on the service.
        assertEquals(View.GONE, times.binding.llPrayerTimings.layoutIconTextFajr.reminderImageView.getVisibility());

        // The menu item with the library's R.id.text id opens the reminders screen.
        times.onOptionsItemSelected(new RoboMenuItem(ae.gov.telvetro.R.id.text));
        // Waits until the pushed fragment is the reminders screen and its view has been created,
        // since its binding is read next.
        await(() -> times.getNavigationFragment().getLastFragment() instanceof PrayerNotificationsVC
                && ((PrayerNotificationsVC) times.getNavigationFragment().getLastFragment()).getView() != null);
        PrayerNotificationsVC screen = (PrayerNotificationsVC) times.getNavigationFragment().getLastFragment();
        PrayerNotificationsVcBinding rows = screen.binding;
        // Waits until the loaded records have turned the Fajr switch on, so the checks below see
        // the service's state.
        await(() -> rows.llPrayerTimings.layoutIconTextFajr.switchNotification.isChecked());

        assertEquals("Fajr", rows.llPrayerTimings.layoutIconTextFajr.textViewTitle.getText().toString());
        assertTrue(rows.llPrayerTimings.layoutIconTextFajr.switchNotification.isChecked());
        assertFalse(rows.llPrayerTimings.layoutIconTextAsar.switchNotification.isChecked());

        // Turning Fajr off and Asr on should cause one delete and one create when saved.
        rows.llPrayerTimings.layoutIconTextFajr.switchNotification.setChecked(false);
        rows.llPrayerTimings.layoutIconTextAsar.switchNotification.setChecked(true);
        rows.btnSave.performClick();
        // Saving pops the reminders screen, leaving the times screen on top.
        await(() -> times.getNavigationFragment().getLastFragment() == times);

        // received() lists the "METHOD path" lines the stub saw; it is passed as the message so a
        // failure prints them.
        assertTrue(server.received().toString(), server.received().contains("DELETE /secure/dsg/userdata/5.0.0/userdata/" + fajr));
        assertTrue(server.received().toString(), server.received().contains("POST /secure/dsg/userdata/5.0.0/userdata"));
        // Reads the records back under the test's token: only the Asr record should remain.
        String saved = call("GET", "/secure/dsg/userdata/5.0.0/userdata?type=" + PrayerNotificationsViewModel.PRAYER_USER_DATA_TYPE, null, null);
        assertEquals(1, JsonParser.parseString(saved).getAsJsonArray().size());
        assertEquals("ASR", JsonParser.parseString(saved).getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("body").get("key").getAsString());

        // The preferences are keyed by the upper-case prayer keys used in the records.
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(preferences.getBoolean("ASR"));
        assertFalse(preferences.getBoolean("FAJR"));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The one alarm matches the single reminder left switched on.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void aReminderNoLongerInTheUsersDataIsShownOff() throws Exception {
        // Dhuhr was switched on before; its record has since gone from the user's data.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("DUHUR", true);
        call("POST", "/secure/dsg/userdata/5.0.0/userdata", "application/json",
                "{\"objectTypeId\":" + PrayerNotificationsViewModel.PRAYER_USER_DATA_TYPE + ",\"body\":{\"key\":\"FAJR\",\"checked\":true}}");
        PrayerTimeVCV2 times = PrayerTimeVCV2Test.open();
        await(() -> times.binding.mainContainer.getVisibility() == View.VISIBLE);
        times.onOptionsItemSelected(new RoboMenuItem(ae.gov.telvetro.R.id.text));
        await(() -> times.getNavigationFragment().getLastFragment() instanceof PrayerNotificationsVC
                && ((PrayerNotificationsVC) times.getNavigationFragment().getLastFragment()).getView() != null);
        PrayerNotificationsVcBinding rows = ((PrayerNotificationsVC) times.getNavigationFragment().getLastFragment()).binding;
        // Waiting for the seeded Fajr switch ensures the records have loaded before the Dhuhr
        // switch is checked.
        await(() -> rows.llPrayerTimings.layoutIconTextFajr.switchNotification.isChecked());

        assertFalse(rows.llPrayerTimings.layoutIconTextDhuhar.switchNotification.isChecked());
    }
}
