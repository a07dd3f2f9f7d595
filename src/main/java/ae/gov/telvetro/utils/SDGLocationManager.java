package ae.gov.telvetro.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import ae.gov.telvetro.model.AddressesModel;

/**
 * The device's position, and the places that the app falls back on: the default location (the
 * centre of Dubai) and the user's saved addresses with their default one.
 */
public class SDGLocationManager {

    private static final LatLng DEFAULT_LOCATION = new LatLng(25.2048, 55.2708);

    private static final double EARTH_RADIUS_KM = 6371.0;

    private static LatLng savedLocationFromUserData;

    private static List<AddressesModel> savedLocationAddressList = new ArrayList<>();

    private final LocationManager locationManager;

    public SDGLocationManager(Activity activity) {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Hands the device's position to the callback once: the last known one when there is one,
     * else the next update. The caller must hold the location permission.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation(SDGLocationCallback callback) {
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            callback.locationDisabled();
            return;
        }
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null) {
            callback.locationChanged(last);
        } else {
            locationManager.requestSingleUpdate(provider, callback::locationChanged, Looper.getMainLooper());
        }
    }

    public static LatLng getDefaultLocation() {
        return DEFAULT_LOCATION;
    }

    /**
     * The user's default saved address, or the default location when there is none.
     */
    public static LatLng getSavedLocationFromUserData() {
        return savedLocationFromUserData != null ? savedLocationFromUserData : DEFAULT_LOCATION;
    }

    public static void setSavedLocationFromUserData(LatLng location) {
        savedLocationFromUserData = location;
    }

    public static List<AddressesModel> getSavedLocationAddressList() {
        return savedLocationAddressList;
    }

    public static void setSavedLocationAddressList(List<AddressesModel> addresses) {
        savedLocationAddressList = addresses;
    }

    /**
     * The great-circle distance between the two points, in kilometres.
     */
    public static float distFrom(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
