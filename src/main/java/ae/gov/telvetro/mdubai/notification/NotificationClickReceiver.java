/*
 * Handles taps on notifications posted by GcmListener. It cancels the notification named by
 * NOTIFICATION_ID, closes system dialogs such as the notification shade, and opens an activity
 * chosen from the notification's data bundle. The bundle is stored in the data field before
 * getActivity runs, because getActivity reads the email through getData. The chosen activity
 * starts in a new, cleared task and receives the same bundle under NOTIFICATION.
 */
package ae.gov.telvetro.mdubai.notification;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.login.SplashScreenActivity;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.UserCredentials;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NotificationClickReceiver extends BroadcastReceiver {
    Bundle data = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Content-tap intents from GcmListener carry no NOTIFICATION_ID, so this value is 0 for
        // them.
        int id = intent.getIntExtra("NOTIFICATION_ID", 0);

        cancelNotification(context, id);
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        data = intent.getBundleExtra("NOTIFICATION");

        boolean doPayment = intent.getBooleanExtra("DO_PAYMENT", false);

        String notificationType = data.getString("notificationType");
        NotificationType type = NotificationType.getNotificationType(notificationType);
        Class<?> input = getActivity(type);
        Intent i = new Intent(context, input);

        i.putExtra("NOTIFICATION", data);
        i.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(i);
    }

    public void cancelNotification(Context context, int notifyId) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) context.getSystemService(ns);
        nMgr.cancel(notifyId);

    }

    /**
     * Opens the main screen only when the notification belongs to the signed-in user.
     */
    protected Class<?> getActivity(NotificationType type) {
        // JOURNEY always goes to the splash screen. Other types open the tab screen only when
        // cached credentials exist and their email equals the bundle's email extra; otherwise they
        // open the splash screen.
        if (type == NotificationType.JOURNEY) {
            return SplashScreenActivity.class;
        } else {
            UserCredentials credentials = CacheManager.INSTANCE.getUserCredentials();
            if (credentials != null) {
                String email = getData().getString("email");
                if (credentials.getEmail().equals(email)) {
                    return MDubaiTabActivity.class;
                }
            }
            return SplashScreenActivity.class;
        }
    }

    public Bundle getData() {
        return data;
    }
}
