/*
 * Turns incoming GCM push messages into system notifications. onMessageReceived picks a
 * NotificationType from the notificationType extra, defaulting to DUBAI_NOW, derives an id from
 * the clock and hands off to the builder for that type; types other than DUBAI_NOW and JOURNEY
 * produce nothing. Both builders share getNotificationBuilder for text and style, and
 * sendNotification for the channel and posting. Every tap or action button is a broadcast
 * PendingIntent to NotificationClickReceiver that carries the original bundle under NOTIFICATION,
 * and the payment actions also carry NOTIFICATION_ID and DO_PAYMENT so the receiver can cancel the
 * right notification.
 */
package ae.gov.telvetro.mdubai.notification;

import ae.gov.telvetro.mpay.common.AppConstants;
import ae.gov.telvetro.mpay.utils.PreferenceUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.ixdemex.mdubai.R;
import com.google.android.gms.gcm.GcmListenerService;

import java.util.Date;

public class GcmListener extends GcmListenerService {


    private static final String TAG = "GcmListener";

    @Override
    public void onMessageReceived(String from, Bundle data) {

        Log.d(TAG, "details=" + bundle2string(data));
        NotificationType type = NotificationType.DUBAI_NOW;
        if (data.containsKey("notificationType")) {
            type = NotificationType.getNotificationType(data.getString("notificationType"));
        }

        // last five digits of the current time serve as the notification id
        String timestamp = String.valueOf((new Date()).getTime());
        // Integer.valueOf drops leading zeros, so a time ending in 00042 gives id 42. Ids fall in
        // 0 to 99999, and two messages whose times share those five digits get one id, so the
        // later notification replaces the earlier.
        int notificationId = Integer.valueOf(timestamp.substring(timestamp.length() - 5));

        if (type == NotificationType.DUBAI_NOW)
            createBrinoRioNotification(type, notificationId, data);

        else if (type == NotificationType.JOURNEY)
            createJourneyNotification(type, notificationId, data);

    }

    private void createJourneyNotification(NotificationType type, int notificationId, Bundle data) {
        String message = data.getString("message");

        // Journey notifications get only a content intent, so tapping the body broadcasts the data
        // bundle without a NOTIFICATION_ID.
        Intent defaultIntent = new Intent(getApplicationContext(), NotificationClickReceiver.class);
        defaultIntent.putExtra("NOTIFICATION", data);
        defaultIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);


        // The notification id doubles as the request code, which keeps the pending intents of
        // different notifications apart.
        PendingIntent defaultPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), notificationId, defaultIntent, 0x08000000);
        NotificationCompat.Builder notificationBuilder = getNotificationBuilder(type, message);
        if (defaultPendingIntent != null) {
            notificationBuilder.setContentIntent(defaultPendingIntent);
        }
        sendNotification(type, notificationId, notificationBuilder);
    }

    private void createBrinoRioNotification(NotificationType type, int notificationId, Bundle data) {
        String message = data.getString("message");
        String category = data.getString("category");

        try {
            // The receiver class is looked up by name; if the lookup fails, the exception is
            // logged and no notification is posted.
            Class<?> NotificationClickReceiver = Class.forName("ae.gov.telvetro.mdubai.notification.NotificationClickReceiver");
            Intent payIntent = new Intent(this, NotificationClickReceiver);
            payIntent.putExtra("NOTIFICATION_ID", notificationId);
            payIntent.putExtra("NOTIFICATION", data);
            payIntent.putExtra("DO_PAYMENT", true);
            payIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // The pay and later intents differ only in extras, which PendingIntent matching
            // ignores. The distinct request codes (the clock, and the clock plus one) stop
            // FLAG_UPDATE_CURRENT from overwriting one intent's DO_PAYMENT value with the other's.
            PendingIntent pendingPayIntent = PendingIntent.getBroadcast(this, (int) System.currentTimeMillis(), payIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent laterIntent = new Intent(this, NotificationClickReceiver);
            laterIntent.putExtra("NOTIFICATION_ID", notificationId);
            laterIntent.putExtra("NOTIFICATION", data);
            laterIntent.putExtra("DO_PAYMENT", false);
            laterIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingLaterIntent = PendingIntent.getBroadcast(this, (int) System.currentTimeMillis() + 1, laterIntent, PendingIntent.FLAG_UPDATE_CURRENT);


            NotificationCompat.Builder notificationBuilder = getNotificationBuilder(type, message);

            String payNow, payLater, topupNow, topupLater;

            // The arabic flag is read after the preferences are initialized and chooses Arabic or
            // English labels for the buttons.
            PreferenceUtils.initialize(getApplicationContext());
            boolean arabic = PreferenceUtils.getBoolean("arabic", false, getApplicationContext());

            payNow = arabic ? "ادفع الآن": "Pay Now";
            payLater = arabic ? "ادفع لاحقاً" : "Pay Later";
            topupNow = arabic ? "التعبئة الآن": "Topup Now";
            topupLater = arabic ? "التعبئة لاحقاً" : "Topup Later";
            // PAY and TOPUP add two action buttons that share the same pay and later intents and
            // differ only in their labels. INFO adds a content intent instead. A null or any other
            // category posts a notification with no tap target or buttons.
            if (category != null) {
                if (category.equals("PAY")) {
                    NotificationCompat.Action actionPay = new NotificationCompat.Action.Builder(0, payNow, pendingPayIntent).build();
                    NotificationCompat.Action actionPayLater = new NotificationCompat.Action.Builder(0, payLater, pendingLaterIntent).build();

                    notificationBuilder.addAction(actionPay).addAction(actionPayLater);
                } else if (category.equals("TOPUP")) {
                    NotificationCompat.Action actionTopup = new NotificationCompat.Action.Builder(0, topupNow, pendingPayIntent).build();
                    NotificationCompat.Action actionTopupLater = new NotificationCompat.Action.Builder(0, topupLater, pendingLaterIntent).build();

                    notificationBuilder.addAction(actionTopup).addAction(actionTopupLater);
                } else if (category.equals("INFO")) {
                    Intent defaultIntent = new Intent(getApplicationContext(), NotificationClickReceiver.class);
                    defaultIntent.putExtra("NOTIFICATION", data);
                    defaultIntent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    PendingIntent defaultPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), notificationId, defaultIntent, 0x08000000);
                    notificationBuilder.setContentIntent(defaultPendingIntent);
                }
            }
            sendNotification(type, notificationId, notificationBuilder);
        } catch (ClassNotFoundException e) {
            Log.d("GcmListener", "Class Not Found Exception = " + e.getMessage());
        }
    }

    /**
     * Builds the shared base on the type's channel: launcher icon, app name as title, and the
     * message as both short text and expanded big text. The notification is dismissed when tapped.
     */
    private NotificationCompat.Builder getNotificationBuilder(NotificationType type, String message) {
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(message);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, type.getChannelId())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(AppConstants.APP_NAME)
                .setContentText(message)
                .setStyle(bigStyle)
                .setAutoCancel(true);


        return builder;
    }

    private void sendNotification(NotificationType type, int id, NotificationCompat.Builder builder) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O; the channel is created with the type's id and name
        // on every post, and creating an existing id again does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(type.getChannelId(), type.getChannelName(), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(id, builder.build());
    }

    /**
     * Builds a log string such as Bundle{ message => Hi; }Bundle; an empty bundle gives Bundle{
     * }Bundle.
     */
    public static String bundle2string(Bundle bundle) {
        String string = "Bundle{";
        for (String key : bundle.keySet()) {
            string += " " + key + " => " + bundle.get(key) + ";";
        }
        string += " }Bundle";
        return string;
    }
}
