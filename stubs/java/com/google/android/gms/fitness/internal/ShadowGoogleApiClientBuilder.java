/*
 * The builder records the APIs, connection callbacks and failure listeners it is given, and
 * build() copies them into a client. The client's connect() posts one task to the main looper,
 * which marks it connected and calls each callback's onConnected with null. The connecting flag
 * stops a second connect() from posting again until disconnect().
 */
package com.google.android.gms.fitness.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Google Play services connection of Google Fit (a device service that this host
 * does not have): a Robolectric shadow, listed under shadows in
 * src/test/resources/robolectric.properties, of GoogleApiClient.Builder (play-services-base, the
 * real package). It keeps the APIs, connection callbacks and failure listeners that the app adds,
 * and build() hands out a client that connects at once (on the main thread's next turn) to the
 * stand-in Google Fit (StandInFit), as on a device whose user has allowed the app to read it.
 */
@Implements(value = GoogleApiClient.Builder.class, isInAndroidSdk = false)
public class ShadowGoogleApiClientBuilder {

    @RealObject
    private GoogleApiClient.Builder realBuilder;

    private final List<Api<?>> apis = new ArrayList<>();
    private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new ArrayList<>();
    private final List<GoogleApiClient.OnConnectionFailedListener> failedListeners = new ArrayList<>();

    @Implementation
    protected GoogleApiClient.Builder addApi(Api<?> api) {
        apis.add(api);
        return realBuilder;
    }

    @Implementation
    protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
        callbacks.add(listener);
        return realBuilder;
    }

    @Implementation
    protected GoogleApiClient.Builder addOnConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        failedListeners.add(listener);
        return realBuilder;
    }

    @Implementation
    protected GoogleApiClient build() {
        return new StandInClient(apis, callbacks, failedListeners);
    }

    /** The client: connected to the stand-in Google Fit once connect() has run. */
    static final class StandInClient extends GoogleApiClient {
        private final List<Api<?>> apis;
        private final List<ConnectionCallbacks> callbacks;
        private final List<OnConnectionFailedListener> failedListeners;
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile boolean connected;
        private volatile boolean connecting;

        StandInClient(List<Api<?>> apis, List<ConnectionCallbacks> callbacks, List<OnConnectionFailedListener> failedListeners) {
            this.apis = new ArrayList<>(apis);
            this.callbacks = new ArrayList<>(callbacks);
            this.failedListeners = new ArrayList<>(failedListeners);
        }

        @Override
        public void connect() {
            if (connected || connecting) return;
            connecting = true;
            main.post(() -> {
                connecting = false;
                connected = true;
                // The connection never fails in this stub, so failure listeners are kept but never
                // called, unlike a real client.
                for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) callback.onConnected(null);
            });
        }

        @Override
        public ConnectionResult blockingConnect() {
            connecting = false;
            connected = true;
            return new ConnectionResult(ConnectionResult.SUCCESS);
        }

        @Override
        public ConnectionResult blockingConnect(long time, TimeUnit unit) {
            return blockingConnect();
        }

        @Override
        public void disconnect() {
            connected = false;
            connecting = false;
        }

        @Override
        public void reconnect() {
            disconnect();
            connect();
        }

        @Override
        public PendingResult<Status> clearDefaultAccountAndReconnect() {
            // This throws, where the real client returns a PendingResult for clearing the account.
            throw new UnsupportedOperationException("not used by the app");
        }

        /**
         * This does nothing here, where the real client stops managing its connection through the
         * activity's lifecycle.
         */
        @Override
        public void stopAutoManage(FragmentActivity activity) {
        }

        @Override
        public ConnectionResult getConnectionResult(Api<?> api) {
            return new ConnectionResult(connected && apis.contains(api) ? ConnectionResult.SUCCESS : ConnectionResult.API_UNAVAILABLE);
        }

        @Override
        public boolean hasConnectedApi(Api<?> api) {
            return connected && apis.contains(api);
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return connecting;
        }

        @Override
        public void registerConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.add(listener);
        }

        @Override
        public boolean isConnectionCallbacksRegistered(ConnectionCallbacks listener) {
            return callbacks.contains(listener);
        }

        @Override
        public void unregisterConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.remove(listener);
        }

        @Override
        public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
        }

        @Override
        public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
            return failedListeners.contains(listener);
        }

        @Override
        public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.remove(listener);
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            writer.append(prefix).append("StandInClient connected=").append(String.valueOf(connected)).println();
        }
    }
}
