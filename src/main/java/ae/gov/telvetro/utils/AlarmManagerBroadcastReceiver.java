package ae.gov.telvetro.utils;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

/**
 * Prayer time reminders: sets, and cancels, an alarm per prayer id that shows the message as a
 * notification when it rings, daily or once. A one-time reminder clears its preference key when
 * it rings, so the screen shows it as off again. Must be declared as a receiver in the manifest.
 */
public class AlarmManagerBroadcastReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "prayer_reminders";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_PREFERENCE_KEY = "preferenceKey";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH));
        String message = intent.getStringExtra(EXTRA_MESSAGE);
        manager.notify(intent.getIntExtra(EXTRA_ID, 0), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .build());
        String preferenceKey = intent.getStringExtra(EXTRA_PREFERENCE_KEY);
        if (preferenceKey != null) {
            AppPreferences.getInstance(context).saveBoolean(preferenceKey, false);
        }
    }

    /**
     * Rings at the time (epoch milliseconds) and then every day.
     */
    public void setAlarm(Context context, String message, long timeInMillis, int id) {
        alarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, timeInMillis, AlarmManager.INTERVAL_DAY,
                pendingIntent(context, message, id, null));
    }

    /**
     * Rings once at the time, then clears the preference key.
     */
    public void setOnetimeTimer(Context context, String message, long timeInMillis, int id, String preferenceKey) {
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent(context, message, id, preferenceKey));
    }

    public void cancelAlarm(Context context, int id) {
        alarmManager(context).cancel(pendingIntent(context, null, id, null));
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent pendingIntent(Context context, String message, int id, String preferenceKey) {
        Intent intent = new Intent(context, AlarmManagerBroadcastReceiver.class)
                .putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_PREFERENCE_KEY, preferenceKey);
        return PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
