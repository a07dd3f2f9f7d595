/*
 * Drives DNFirebaseMessageService directly under Robolectric, with a RemoteMessage built from a
 * Bundle. It then inspects what the shadow NotificationManager holds and the intent saved in the
 * notification's PendingIntent. start runs the stub server and grants notification permission, and
 * one test denies it to check that nothing is posted. Token tests sign in through mpaySignIn plus
 * the session's user type, then watch the server's received log for the device token route. stop
 * resets both session singletons so a later test is a guest again.
 */
package ae.gov.telvetro.mdubai.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.login.SplashScreenActivity;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.UserType;
import ae.gov.telvetro.mpay.service.MpaySessionManager;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotification;

import java.util.List;

import stubserver.StubServer;

/**
 * A push message that Firebase hands to the app becomes a notification whose tap opens the app
 * with the message's routing fields; a refreshed token of a signed-in user goes to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DNFirebaseMessageServiceTest {

    /**
     * The request as the server logs it; the token tests look for this exact string.
     */
    private static final String DEVICE_TOKEN_ROUTE = "POST /secure/dsg/mpaysubscription/5.0.0/customer/devicetoken";

    private StubServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        app = RuntimeEnvironment.getApplication();
        // Permission is granted by default so that posting works; the permission test denies it
        // again.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void stop() {
        SessionManager.Companion.getInstance().setUserType(UserType.GUEST);
        MpaySessionManager.Companion.getInstance().setJwtToken("");
        MpaySessionManager.Companion.getInstance().setNetworkToken("");
        MainScreenService.stop(server);
    }

    @Test
    public void pushMessageIsShownAndItsTapOpensTheAppWithThePayload() {
        Bundle message = new Bundle();
        // The gcm.n keys carry the notification's title and body in the form RemoteMessage reads
        // from a Bundle; the other keys are data fields the tap intent must carry.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Parking");
        message.putString("gcm.n.body", "Your parking ends in 10 minutes");
        message.putString("notificationType", "1");
        message.putString("serviceCode", "mParking");
        message.putString("entityCode", "RTA");
        message.putString("email", "test.user@example.ae");

        // create() runs the service's onCreate, and the message is then handed over by calling
        // onMessageReceived directly.
        DNFirebaseMessageService service = Robolectric.buildService(DNFirebaseMessageService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));

        Notification notification = onlyNotification();
        ShadowNotification shown = shadowOf(notification);
        assertEquals("Parking", shown.getContentTitle());
        assertEquals("Your parking ends in 10 minutes", shown.getContentText());
        // The message goes to the channel of NotificationType.DUBAI_NOW.
        assertEquals(NotificationType.DUBAI_NOW.getChannelId(), notification.getChannelId());

        // getSavedIntent reads the intent inside the PendingIntent without sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("1", tap.getStringExtra("notificationType"));
        assertEquals("mParking", tap.getStringExtra("serviceCode"));
        assertEquals("RTA", tap.getStringExtra("entityCode"));
        assertEquals("test.user@example.ae", tap.getStringExtra("email"));
        // The tap has to clear the existing task, so the splash screen starts on its own.
        assertTrue((tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void pushWithoutNotificationPermissionIsDroppedWithoutACrash() {
        // Denied after start granted it, so the service sees no permission.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Parking");
        message.putString("gcm.n.body", "Your parking ends in 10 minutes");
        message.putString("notificationType", "1");

        DNFirebaseMessageService service = Robolectric.buildService(DNFirebaseMessageService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing is posted, and the test reaching this line shows onMessageReceived did not
        // throw.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void refreshedTokenOfSignedInUserIsSentToTheServer() throws Exception {
        signIn();
        DNFirebaseMessageService service = Robolectric.buildService(DNFirebaseMessageService.class).create().get();

        service.onNewToken("fcm-refreshed-token");

        // Polls up to 1000 times at 10 ms, idling the main looper, so about ten seconds, stopping
        // as soon as the route is logged.
        for (int i = 0; i < 1000 && !server.received().contains(DEVICE_TOKEN_ROUTE); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("server got " + server.received(), server.received().contains(DEVICE_TOKEN_ROUTE));
    }

    @Test
    public void refreshedTokenOfGuestIsNotSent() throws Exception {
        DNFirebaseMessageService service = Robolectric.buildService(DNFirebaseMessageService.class).create().get();

        service.onNewToken("fcm-refreshed-token");
        // An absence cannot be awaited, so a fixed pause is used; a request sent later than about
        // 200 ms would go unnoticed.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(server.received().contains(DEVICE_TOKEN_ROUTE));
    }

    private Notification onlyNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted; any other count fails here.
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** Signs the test customer in with the server's IDS and makes the session theirs. */
    static void signIn(StubServer server) throws Exception {
        MainScreenService.mpaySignIn(server);
        SessionManager.Companion.getInstance().setUserType(UserType.DUBAI_NOW);
    }

    private void signIn() throws Exception {
        signIn(server);
    }
}
