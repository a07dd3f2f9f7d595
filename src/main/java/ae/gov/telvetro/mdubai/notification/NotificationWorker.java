/*
 * Shows a notification built from WorkManager input data and, from Android N on, keeps it updated
 * with a 30-second mm:ss countdown in custom layouts. doWork runs showNotification on a new thread
 * and waits for it to end. On the countdown path that thread runs its own Looper so the timer
 * callbacks fire on it, and the thread ends when that looper is quit, either by the timer's
 * onFinish or by cancelNotifications for NotificationDeleteAction. The timer and the looper sit in
 * static fields so cancelNotifications can reach them from another thread.
 */
package ae.gov.telvetro.mdubai.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ixdemex.mdubai.R;

import java.util.concurrent.TimeUnit;

public class NotificationWorker extends Worker {

    public static final String KEY = "KEY";
    public static final String KEY_PARKING = "ParkingTicket";
    public static final String ID = "ALARM_ID";
    public static final String TIME = "TIME";
    /**
     * The NAME value is shown as the body text and the TITLE value as the content title.
     */
    public static final String NAME = "name";
    public static final String TITLE = "TITLE";
    public static final String COUNT_DOWN_TIME = "COUNT_DOWN_TIME";
    /**
     * Built once in showNotification and re-posted by the timer callbacks after they change its
     * custom views.
     */
    Notification notification;
    static CountDownTimer countDownTimer;
    /**
     * Volatile because it is set on the worker's own thread and read by cancelNotifications on the
     * caller's thread.
     */
    static volatile Looper timerLooper;
    public static final int NOTIFICATION_ID_PARKING = 2;
    public static final int NOTIFICATION_ID = 1;
    public static final String NotificationDeleteAction = "NotificationDeleteAction";


    public NotificationWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        // join keeps doWork from returning until showNotification ends, which on the countdown
        // path means until its looper is quit.
        Thread timerThread = new Thread(() -> showNotification(getApplicationContext(), getInputData()));
        timerThread.start();
        try {
            timerThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the work still reports success.
            Thread.currentThread().interrupt();
        }
        return Result.success();
    }

    private void showNotification(Context context, Data inputData) {
        int notificationID = NOTIFICATION_ID;
        String title = inputData.getString(NAME);
        String info = inputData.getString(TITLE);
        // With a null or empty NAME value nothing is posted and the thread ends at once.
        if (title != null && !title.isEmpty()) {
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CHANNEL_PRAYER")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(info)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(title))
                    .setContentText(title)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The countdown notification posts under its own id, apart from NOTIFICATION_ID.
                notificationID = NOTIFICATION_ID_PARKING;
                // Using RemoteViews to bind custom layouts into Notification
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_small);
                RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.notification_large);

                remoteViews.setTextViewText(R.id.txtViewTitle, info);
                remoteViews.setTextViewText(R.id.txtViewInfo, title);
                remoteViews.setTextViewText(R.id.txtViewCount, "");

                expandedView.setTextViewText(R.id.txtViewTitle, info);
                expandedView.setTextViewText(R.id.txtViewInfo, title);
                expandedView.setTextViewText(R.id.txtViewCount, "");

                // CountDownTimer posts its callbacks to the creating thread's looper. This
                // thread needs one prepared here, and it is run by Looper.loop() below.
                Looper.prepare();
                timerLooper = Looper.myLooper();

                // Runs for 30000 ms and ticks once every 1000 ms.
                countDownTimer = new CountDownTimer(30000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // Gives whole minutes, then the seconds left over: 29500 ms gives 0
                        // minutes and 29 seconds, shown as 00:29.
                        String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                        Log.e("timeLeft", hms);
                        remoteViews.setTextViewText(R.id.txtViewCount, hms);
                        expandedView.setTextViewText(R.id.txtViewCount, hms);

                        // Re-posting the same notification pushes the changed RemoteViews, and
                        // setOnlyAlertOnce below keeps these updates from alerting again.
                        notificationManager.notify(NOTIFICATION_ID_PARKING, notification);
                    }

                    public void onFinish() {
                        remoteViews.setTextViewText(R.id.txtViewCount, "");
                        expandedView.setTextViewText(R.id.txtViewCount, "");

                        notificationManager.notify(NOTIFICATION_ID_PARKING, notification);
                        WorkManager mWorkManager = WorkManager.getInstance(context);
                        // Cancels the KEY_PARKING unique work, then quits this thread's looper,
                        // which lets Looper.loop return and doWork finish.
                        mWorkManager.cancelUniqueWork(KEY_PARKING);
                        Looper.myLooper().quit();
                    }
                };

                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                        .setCustomContentView(remoteViews)
                        .setCustomBigContentView(expandedView)
                        .setDeleteIntent(createDeleteIntent(context))
                        .setOnlyAlertOnce(true);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Must match the channel id given to the builder above.
                String channelId = "CHANNEL_PRAYER";
                NotificationChannel channel = new NotificationChannel(
                        channelId,
                        channelId,
                       NotificationManager.IMPORTANCE_HIGH//importance
                );
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
            }
            //Color the icon
            builder.setColor(ContextCompat.getColor(context, R.color.text_control_primary));
             notification = builder.build();
            notificationManager.notify(notificationID, notification);
            // Starts the countdown, then Looper.loop blocks this thread, dispatching the timer
            // callbacks until the looper is quit.
            countDownTimer.start();
            Looper.loop();
        }
    }

    private PendingIntent createDeleteIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NotificationService.class);
        intent.setAction(NotificationDeleteAction);

        // since Android S (31), FLAG_MUTABLE or FLAG_IMMUTABLE should be specified.
        int updateCurrentFlag = Build.VERSION.SDK_INT >= 31/*Build.VERSION_CODES.S*/
                ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;

        // Request code 101 and the same intent give the same PendingIntent on each call.
        return PendingIntent.getService(context, 101, intent, updateCurrentFlag);
    }


    /**
     * Always cancels the KEY_PARKING unique work. The timer is stopped and the looper quit only
     * for NotificationDeleteAction once a timer exists, which ends the waiting worker thread.
     */
    public static void cancelNotifications(Context context, String action) {
        WorkManager mWorkManager = WorkManager.getInstance(context);
        mWorkManager.cancelUniqueWork(KEY_PARKING);

        if (action != null && action.equals(NotificationDeleteAction) && countDownTimer != null) {
            countDownTimer.cancel();
            if (timerLooper != null) {
                timerLooper.quit();
            }
        }
    }
}
