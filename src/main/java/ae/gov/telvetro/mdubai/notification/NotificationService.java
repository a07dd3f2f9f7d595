package ae.gov.telvetro.mdubai.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the countdown notification's delete intent: dismissing the notification stops the
 * countdown and cancels its work.
 */
public class NotificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationWorker.cancelNotifications(this, intent != null ? intent.getAction() : null);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
