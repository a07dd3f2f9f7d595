package ae.gov.telvetro.mdubai.appbase;

import ae.gov.telvetro.mpay.control.FragmentBase;
import ae.gov.telvetro.permissions.PermissionListener;
import ae.gov.telvetro.permissions.PermissionManager;
import ae.gov.telvetro.utils.LatLng;
import ae.gov.telvetro.utils.SDGLocationCallback;
import ae.gov.telvetro.utils.SDGLocationManager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.ixdemex.mdubai.R;

/**
 * Base of the screens that need the device's position. requestUserLocation asks for the location
 * permission (explained by getPermissionMessage) and hands one position to receivedLocation. A
 * refused permission or location switched off on the device ends with a message and no position.
 */
public abstract class LocationFragment extends FragmentBase {

    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Gets the position found by requestUserLocation. Not called once the screen has left its
     * activity.
     */
    protected abstract void receivedLocation(Location location);

    /**
     * The reason shown before the permission is asked again after a refusal.
     */
    protected String getPermissionMessage() {
        return getString(R.string.permission_message_location);
    }

    public boolean hasPermission() {
        Context context = getContext();
        return context != null && PermissionManager.isPermissionGranted(context, LOCATION_PERMISSIONS);
    }

    /**
     * True when the GPS or the network provider is switched on.
     */
    public boolean isLocationEnabled() {
        Context context = getContext();
        LocationManager manager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * The place that screens show while the device's position is unknown (the centre of Dubai).
     */
    public LatLng getDefaultLocation() {
        return SDGLocationManager.getDefaultLocation();
    }

    public void requestUserLocation() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        PermissionManager.requestPermission(activity, getPermissionMessage(), new PermissionListener() {
            @Override
            public void onAllow() {
                new SDGLocationManager(activity).requestLocation(new SDGLocationCallback() {
                    @Override
                    public void locationChanged(Location location) {
                        if (isAdded()) {
                            receivedLocation(location);
                        }
                    }

                    @Override
                    public void locationDisabled() {
                        if (isAdded()) {
                            showToast(R.string.err_location_disabled);
                        }
                    }
                });
            }

            @Override
            public void onDeny(String... permissions) {
                if (isAdded()) {
                    showToast(R.string.err_location_permission_denied);
                }
            }
        }, LOCATION_PERMISSIONS);
    }
}
