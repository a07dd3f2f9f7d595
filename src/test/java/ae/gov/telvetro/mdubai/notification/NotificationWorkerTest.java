/*
 * Runs NotificationWorker through a real WorkManager under Robolectric and watches the parking
 * notification it posts, reading its texts by inflating the RemoteViews. start initialises
 * WorkManager with daemon threads and enqueues one unique parking work with a title and a name.
 * Tests move the main looper's clock forward to drive the countdown, and poll until a condition
 * holds. stop clears WorkManager's static instances by reflection so the next test can initialise
 * again.
 */
package ae.gov.telvetro.mdubai.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * The parking countdown as WorkManager runs it: a 30-second countdown notification, ended by the
 * timer or by the user dismissing the notification, which also ends the work.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationWorkerTest {

    private Application app;
    private NotificationManager manager;
    private WorkManager workManager;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The countdown keeps its worker thread until it ends; under Robolectric the application
        // info names no process, so the default one is named for the scheduler to run work here.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r);
            // Daemon threads, so a countdown still running does not keep the test JVM alive.
            thread.setDaemon(true);
            return thread;
        })).setDefaultProcessName(Application.getProcessName()).build());
        workManager = WorkManager.getInstance(app);
        Data input = new Data.Builder()
                .putString(NotificationWorker.TITLE, "Parking")
                .putString(NotificationWorker.NAME, "Zone 365A, plate A 12345")
                .build();
        // REPLACE swaps out any earlier work enqueued under the same unique name.
        workManager.enqueueUniqueWork(NotificationWorker.KEY_PARKING, ExistingWorkPolicy.REPLACE,
                new OneTimeWorkRequest.Builder(NotificationWorker.class).setInputData(input).build());
    }

    @After
    public void stop() throws Exception {
        // WorkManager keeps its instance in statics: the next test gets its own.
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Test
    public void countdownIsShownAndItsEndStopsTheWork() throws Exception {
        // The first shown value is 00:30, the start of the 30-second countdown.
        await(() -> "00:30".equals(count()));
        Notification notification = shadowOf(manager).getNotification(NotificationWorker.NOTIFICATION_ID_PARKING);
        assertEquals("Parking", text(notification, R.id.txtViewTitle));
        assertEquals("Zone 365A, plate A 12345", text(notification, R.id.txtViewInfo));

        // idleFor moves the main looper's clock forward 31 s, one second past the countdown,
        // running the ticks posted in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

        // When the countdown ends, the count text is empty and the unique work is cancelled.
        await(() -> "".equals(count()) && state() == WorkInfo.State.CANCELLED);
    }

    @Test
    public void dismissingTheNotificationStopsTheWork() throws Exception {
        await(() -> "00:30".equals(count()));
        Notification notification = shadowOf(manager).getNotification(NotificationWorker.NOTIFICATION_ID_PARKING);

        Intent delete = shadowOf(notification.deleteIntent).getSavedIntent();
        // Dismissing the notification goes to NotificationService.
        assertEquals(NotificationService.class.getName(), delete.getComponent().getClassName());
        // Starts the service with the delete intent, as dismissing the notification would.
        Robolectric.buildService(NotificationService.class, delete).create().startCommand(0, 1);

        await(() -> state() == WorkInfo.State.CANCELLED);
        // Another 31 s must not move the count; the sleep gives the worker thread time to act
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Thread.sleep(100);
        assertEquals("00:30", count());
    }

    /**
     * Null while no notification with this id is posted, so polling goes on.
     */
    private String count() {
        Notification notification = shadowOf(manager).getNotification(NotificationWorker.NOTIFICATION_ID_PARKING);
        return notification == null ? null : text(notification, R.id.txtViewCount);
    }

    private String text(Notification notification, int id) {
        RemoteViews views = notification.contentView;
        // apply inflates the RemoteViews into real views under a throwaway FrameLayout parent so
        // the TextView can be read.
        return ((TextView) views.apply(app, new FrameLayout(app)).findViewById(id)).getText().toString();
    }

    private WorkInfo.State state() {
        try {
            // One request is enqueued under the unique name, so the first info is its state;
            // errors from the future become an AssertionError so callers need no catch.
            return workManager.getWorkInfosForUniqueWork(NotificationWorker.KEY_PARKING).get().get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Polls up to 500 times, 10 ms apart, idling the main looper, then asserts the condition once
     * more so a time-out fails the test.
     */
    private static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
