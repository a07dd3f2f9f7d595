package ae.gov.telvetro.mdubai.notification

import ae.gov.telvetro.mdubai.login.SplashScreenActivity
import ae.gov.telvetro.mdubai.user.SessionManager
import ae.gov.telvetro.mpay.service.ServiceClientFactory
import ae.gov.telvetro.mpay.utils.EnvironmentMapper
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.permissions.PermissionListener
import ae.gov.telvetro.permissions.PermissionManager

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat

import com.ixdemex.mdubai.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Date

/**
 * Class gets notification payload and extracts the information to display it on the system notification bar
 */
class DNFirebaseMessageService : FirebaseMessagingService() {

    /**
     * Notify the backend about the new token whenever its refreshed
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        registerToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Last five digits of the current time serve as the notification id
        val time = Date().time.toString()
        // Keeps the last five digits of the epoch milliseconds, so ids run 0 to 99999 and repeat
        // every 100 seconds. For example, 1700000012345 gives 12345 and ...00042 gives 42. Two
        // messages in the same millisecond share an id, so the later one replaces the earlier.
        val notificationId = time.substring(time.length - 5).toInt()
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions post without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                if (ActivityCompat.checkSelfPermission(
                        applicationContext, Manifest.permission.POST_NOTIFICATIONS
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    val context = applicationContext as? Activity ?: return
                    PermissionManager.requestPermission(
                        context!!,
                        applicationContext.getString(R.string.permission_message_notification),
                        object :
                            PermissionListener {
                            override fun onAllow() {
                                createBrinoRioNotification(
                                    NotificationType.DUBAI_NOW, notificationId, remoteMessage
                                )
                            }

                            // When permission is denied, this message is dropped and no
                            // notification is shown.
                            override fun onDeny(vararg permission: String) {}
                        },
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                } else {
                    createBrinoRioNotification(
                        NotificationType.DUBAI_NOW, notificationId, remoteMessage
                    )
                }
            } catch (e: ActivityNotFoundException) {
                // Only ActivityNotFoundException is caught here. Any other exception from the
                // permission request propagates.
                Log.e(
                    "push notification failed", "notification failed", e
                )
            }
        } else {
            createBrinoRioNotification(NotificationType.DUBAI_NOW, notificationId, remoteMessage)
        }
    }

    /**
     * Register push notification device token to the backend
     */
    private fun registerToken(token: String) {
        // Tokens refreshed while logged out are never sent to the backend.
        if (!SessionManager.getInstance().isLoggedIn) {
            return
        }
        ServiceClientFactory.getInstance().getSubscriptionServiceClient("").registerDeviceToken(
            token, object : SDGResponseCallback<Boolean> {

                // The registration result is ignored on both success and failure.
                override fun onFailure(error: SDGResponseError) {
                }

                override fun onResponse(response: SDGResponse<Boolean>) {
                }
            })
    }

    /**
     * Create and show a notification for Brinorio
     *
     * @param remoteMessage FCM message received.
     */
    private fun createBrinoRioNotification(
        notificationType: NotificationType, notificationId: Int, remoteMessage: RemoteMessage
    ) {

        //Push Notification extracted properties
        val messageBody = remoteMessage.data

        // All values come from the data payload. A missing key yields null, and that null is
        // passed on as the extra.
        val message = messageBody["message"]
        val entityCode = messageBody["entityCode"]
        val serviceCode = messageBody["serviceCode"]
        val journeyRequestID = messageBody["journeyRequest"]
        val journeyId = messageBody["journeyId"]
        val notificationTypeC = messageBody["notificationType"]
        val email = messageBody["email"]
        Log.e("INFO", "From: $messageBody")

        // Create an Intent for the activity you want to start
        val resultIntent = Intent(applicationContext, SplashScreenActivity::class.java)
        resultIntent.putExtra("entityCode", entityCode)
        resultIntent.putExtra("serviceCode", serviceCode)
        resultIntent.putExtra("journeyId", journeyId)
        resultIntent.putExtra("journeyRequest", journeyRequestID)
        resultIntent.putExtra("notificationType", notificationTypeC)
        resultIntent.putExtra("email", email)
        // NEW_TASK with CLEAR_TASK discards the existing task, so the splash screen always starts
        // a fresh stack.
        resultIntent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Each notification uses its id as the request code with FLAG_UPDATE_CURRENT, so
        // notifications with different ids keep their own PendingIntent and extras. FLAG_IMMUTABLE
        // is required when targeting API 31 and above.
        val resultPendingIntent = PendingIntent.getActivity(
            applicationContext, notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        // The notification body takes precedence over the data "message". The title is passed
        // explicitly, so when it is null the builder's default title does not apply.
        val mBuilder = getNotificationBuilder(
            notificationType, remoteMessage.notification?.body ?: message,
            remoteMessage.notification?.title
        )
        mBuilder.setContentIntent(resultPendingIntent)
        sendNotification(notificationType, notificationId, mBuilder)

    }


    /**
     * Send notification to system notification bar
     *
     * @param notificationType Notification type to display on notification bar
     * @param notificationId   Unique ID for notification to be shown on system notification bar
     * @param mBuilder         Notification builder object to build final notification
     */
    private fun sendNotification(
        notificationType: NotificationType, notificationId: Int, mBuilder: NotificationCompat.Builder
    ) {
        val mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Configure the notification channel.
            val notificationChannel = NotificationChannel(
                notificationType.channelId,
                notificationType.channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            // Re-creating an existing channel id does not change its importance, lights or badge
            // settings. Those stay as they were when the channel was first created.
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
        // Posting with an id that is already shown replaces that notification.
        mNotificationManager.notify(notificationId, mBuilder.build())


    }

    /**
     * Get notification builder object based on the given notification type.
     *
     * @param notificationType Notification type to use with notification builder
     * @param messageBody      Notification body to show in notification bar
     * @return NotificationCompat.Builder
     */
    private fun getNotificationBuilder(
        notificationType: NotificationType,
        messageBody: String?,
        title: String? = EnvironmentMapper.kApplicationName
    ): NotificationCompat.Builder {
        val bigText = NotificationCompat.BigTextStyle()
        // BigTextStyle lets a long body expand beyond one line.
        bigText.bigText(messageBody)
        // The channel id is ignored below Android O.
        return NotificationCompat.Builder(this, notificationType.channelId)
            .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title)
            .setContentText(messageBody).setStyle(bigText).setPriority(Notification.PRIORITY_DEFAULT)
            .setAutoCancel(true)
    }
}
