/*
 * Fetches a GCM registration token and sends it to the backend registration service.
 * onHandleIntent runs on the IntentService worker thread, gets the token under a lock and passes
 * it to sendRegistrationToServer, which starts a separate thread for the backend call. Success is
 * reported through a local REGISTRATION_COMPLETE broadcast and the SENT_TOKEN_TO_SERVER flag in
 * the default shared preferences.
 */
package ae.gov.telvetro.mdubai.notification;

import ae.gov.telvetro.mpay.common.BackendOperation;
import ae.gov.telvetro.mpay.service.ServiceLocator;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

public class RegistrationIntentService extends IntentService {
    private static final String TAG = "MPay RegIntentService";
    /**
     * Local broadcast action sent after the backend accepts the token.
     */
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    /**
     * Key in the default shared preferences: true after a successful registration, false when
     * fetching the token throws.
     */
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    public RegistrationIntentService() {
        super(TAG);
    }

    /**
     * Sender id passed to getToken as the authorized entity, together with the GCM scope.
     */
    private static final String gcm_defaultSenderId = "YOUR_GCM_SENDER_ID";

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {

            // The lock is the interned TAG string, so every instance shares it. It covers the
            // token fetch and the start of the thread, but the backend call runs on its own thread
            // outside the lock.
            synchronized (TAG) {
                com.google.android.gms.iid.InstanceID instanceID = com.google.android.gms.iid.InstanceID.getInstance(this);
                String token = instanceID.getToken(gcm_defaultSenderId, "GCM", null);

                sendRegistrationToServer(token);
            }
        } catch (final Exception e) {

            Log.d(TAG, "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean(SENT_TOKEN_TO_SERVER, false).apply();
        }


    }

    private void sendRegistrationToServer(final String token) {

        final BackendOperation operation = new BackendOperation() {
            @Override
            public void execute() throws Exception{
                boolean b = ServiceLocator.getInstance().getRegistrationService().register(RegistrationIntentService.this, token);
                // When register returns false, nothing is broadcast and the stored flag keeps its
                // previous value.
                if (b) {
                    Intent registrationComplete = new Intent(REGISTRATION_COMPLETE);
                    LocalBroadcastManager.getInstance(RegistrationIntentService.this).sendBroadcast(registrationComplete);
                    PreferenceManager.getDefaultSharedPreferences(RegistrationIntentService.this).edit().putBoolean(
                            SENT_TOKEN_TO_SERVER, b).apply();
                }
            }
        };

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    operation.execute();
                }catch (Exception e){

                }
            }

        };

        thread.start();

    }

}
