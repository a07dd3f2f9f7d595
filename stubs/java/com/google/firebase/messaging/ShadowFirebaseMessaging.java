/*
 * Stand-in for Firebase Cloud Messaging's tokens, which come from Google's servers (not here): a
 * Robolectric shadow of FirebaseMessaging, listed under shadows in
 * src/test/resources/robolectric.properties, so that the start command and the tests load it
 * alike. FirebaseMessaging.getInstance() still needs the default FirebaseApp, which Firebase's
 * init provider makes at start from the google-services values; the instance is made without the
 * library's links to Google Play services, and getToken() gives the install's token: made on the
 * first request and kept in the app's preferences, so the same token comes back until the app's
 * data is cleared.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.datatransport.TransportFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.installations.FirebaseInstallationsApi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;
import java.util.concurrent.Executor;

@Implements(value = FirebaseMessaging.class, isInAndroidSdk = false)
public class ShadowFirebaseMessaging {

    private static final String PREFERENCES = "com.google.firebase.messaging.token";

    private FirebaseApp app;

    @Implementation
    protected void __constructor__(FirebaseApp app, FirebaseInstanceIdInternal iid, FirebaseInstallationsApi fis,
                                   TransportFactory transportFactory, Subscriber subscriber, Metadata metadata,
                                   GmsRpc gmsRpc, Executor taskExecutor, Executor fileIoExecutor) {
        this.app = app;
    }

    @Implementation
    protected static FirebaseMessaging getInstance(FirebaseApp app) {
        return new FirebaseMessaging(app, null, null, null, null, null, null, null, null);
    }

    @Implementation
    protected Task<String> getToken() {
        SharedPreferences preferences = app.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        synchronized (ShadowFirebaseMessaging.class) {
            String token = preferences.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString("token", token).apply();
            }
            return Tasks.forResult(token);
        }
    }
}
