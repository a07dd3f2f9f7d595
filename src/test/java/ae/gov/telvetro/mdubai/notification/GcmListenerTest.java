/*
 * Starts GcmListener the way GCM delivers a message, with an ACTION_RECEIVE intent carrying the
 * message as extras. It reads the single notification posted from the shadow NotificationManager.
 * tap checks that a PendingIntent targets NotificationClickReceiver, sends it and returns the
 * activity that was started. For the pay action of a bill whose email matches the cached
 * credentials, that activity is MDubaiTabActivity; for a bill of another email, it is the splash
 * screen. stop clears the cached credentials, the shared state the tests set.
 */
package ae.gov.telvetro.mdubai.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.login.SplashScreenActivity;
import ae.gov.telvetro.mpay.common.AppConstants;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.UserCredentials;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.gcm.GcmListenerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotification;

import java.util.List;

/**
 * A GCM message becomes a notification whose tap (or action) goes to NotificationClickReceiver,
 * which dismisses it and opens the app with the message as its NOTIFICATION extra.
 */
@RunWith(RobolectricTestRunner.class)
public class GcmListenerTest {

    private Application app;
    private NotificationManager manager;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void stop() {
        CacheManager.INSTANCE.setCredentials(null);
    }

    @Test
    public void journeyMessageTapOpensTheAppWithTheMessage() throws Exception {
        Bundle message = new Bundle();
        // There is no title key, and the assertions below expect the content title to be
        // AppConstants.APP_NAME.
        message.putString("notificationType", "2");
        message.putString("message", "Your driving licence request was approved");
        message.putString("journeyId", "DrivingLicenceRenewal");
        message.putString("email", "test.user@example.ae");
        receive(message);

        Notification notification = onlyNotification();
        ShadowNotification shown = shadowOf(notification);
        assertEquals(AppConstants.APP_NAME, shown.getContentTitle());
        assertEquals("Your driving licence request was approved", shown.getContentText());
        // Journey messages go to the channel of NotificationType.JOURNEY.
        assertEquals(NotificationType.JOURNEY.getChannelId(), notification.getChannelId());

        Intent started = tap(notification.contentIntent);
        assertEquals(SplashScreenActivity.class.getName(), started.getComponent().getClassName());
        // The whole message arrives as one Bundle extra named NOTIFICATION, and its fields are
        // read from inside it.
        Bundle payload = started.getBundleExtra("NOTIFICATION");
        assertEquals("2", payload.getString("notificationType"));
        assertEquals("DrivingLicenceRenewal", payload.getString("journeyId"));
        assertEquals("test.user@example.ae", payload.getString("email"));
    }

    @Test
    public void payActionOfTheSignedInUsersBillOpensTheMainScreenAndDismissesIt() throws Exception {
        // The cached email matches the message's email, which makes the bill the signed-in user's.
        UserCredentials credentials = new UserCredentials();
        credentials.setEmail("test.user@example.ae");
        CacheManager.INSTANCE.setCredentials(credentials);
        Bundle message = new Bundle();
        message.putString("message", "Your DEWA bill of AED 120 is due");
        // The category PAY goes with the two actions asserted below.
        message.putString("category", "PAY");
        message.putString("serviceCode", "DEWA");
        message.putString("email", "test.user@example.ae");
        receive(message);

        Notification notification = onlyNotification();
        // Action order matters: index 0 is Pay Now and index 1 is Pay Later.
        assertEquals(2, notification.actions.length);
        assertEquals("Pay Now", notification.actions[0].title.toString());
        assertEquals("Pay Later", notification.actions[1].title.toString());

        Intent started = tap(notification.actions[0].actionIntent);
        assertEquals(MDubaiTabActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("DEWA", started.getBundleExtra("NOTIFICATION").getString("serviceCode"));
        // No notifications remain, so the receiver dismissed this one while handling the action.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void billOfAnotherUserOpensTheSplashScreen() throws Exception {
        UserCredentials credentials = new UserCredentials();
        // This email differs from the message's, so the bill belongs to someone else.
        credentials.setEmail("someone.else@example.ae");
        CacheManager.INSTANCE.setCredentials(credentials);
        Bundle message = new Bundle();
        message.putString("message", "Your DEWA bill of AED 120 is due");
        message.putString("category", "PAY");
        message.putString("email", "test.user@example.ae");
        receive(message);

        // The second action is tapped; what is checked is which activity the receiver starts for
        // another user's bill.
        Intent started = tap(onlyNotification().actions[1].actionIntent);
        assertEquals(SplashScreenActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Starts the listener as GCM delivers a message. */
    private void receive(Bundle message) {
        Intent intent = new Intent(GcmListenerService.ACTION_RECEIVE);
        intent.putExtra("from", "1234567890");
        intent.putExtras(message);
        // startCommand hands the intent to onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(GcmListener.class, intent).create().startCommand(0, 1);
    }

    /** Sends the notification's broadcast to the receiver and gives the activity it started. */
    private Intent tap(PendingIntent pendingIntent) throws Exception {
        Intent broadcast = shadowOf(pendingIntent).getSavedIntent();
        // The target is checked before sending, so a notification pointing elsewhere fails here.
        assertEquals(NotificationClickReceiver.class.getName(), broadcast.getComponent().getClassName());
        pendingIntent.send();
        // Idling delivers the broadcast and runs the receiver on the main looper before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the next activity started from the application, or null if none was started.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity started", started != null);
        return started;
    }

    private Notification onlyNotification() {
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }
}
