package ae.gov.telvetro.utils.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import ae.gov.telvetro.R;
import ae.gov.telvetro.permissions.PermissionListener;
import ae.gov.telvetro.permissions.PermissionManager;

/**
 * The device's position through the fused location provider, for a screen that needs it: asks
 * for the location permission, gives the last known position or else keeps giving updates until
 * unregistered.
 */
public class SDGFusedLocationManager {

    private static final long UPDATE_INTERVAL = 10000;

    private final Activity activity;
    private final SDGFusedLocationCallback callback;
    private final FusedLocationProviderClient client;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            if (result.getLastLocation() != null) {
                callback.locationChanged(result.getLastLocation());
            }
        }
    };

    public SDGFusedLocationManager(Activity activity, SDGFusedLocationCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.client = LocationServices.getFusedLocationProviderClient(activity);
    }

    /**
     * Asks for the permission if needed (refused: handlePermissionDenied), then gives the last
     * known position, or registers for updates when there is none.
     */
    public void requestLastKnownLocation() {
        PermissionManager.requestPermission(activity, activity.getString(R.string.permission_message_location),
                new PermissionListener() {
                    @Override
                    public void onAllow() {
                        findLocation();
                    }

                    @Override
                    public void onDeny(String... permissions) {
                        callback.handlePermissionDenied();
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @SuppressLint("MissingPermission")
    private void findLocation() {
        callback.onHandleLoader(true);
        client.getLastLocation().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null) {
                callback.locationChanged(task.getResult());
            } else {
                LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL).build();
                client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
            }
        });
    }

    public void unregisterLocationRequest() {
        client.removeLocationUpdates(locationCallback);
    }

    /**
     * The result of the screen that was asked to turn location on: looks again when it was
     * turned on, else reports location as disabled.
     */
    public void permissionResolution(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            findLocation();
        } else {
            callback.locationDisabled();
        }
    }

    /**
     * Tells the user that the screen needs location and offers the app's settings, where it can
     * be allowed; the button then runs the listener.
     */
    public void handleSettings(DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_message_location)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)));
                    listener.onClick(dialog, which);
                })
                .show();
    }
}
