package ae.gov.telvetro.location;

import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.permissions.PermissionListener;
import ae.gov.telvetro.permissions.PermissionManager;
import ae.gov.telvetro.utils.SDGLocationCallback;
import ae.gov.telvetro.utils.SDGLocationManager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdemex.mdubai.R;

import java.util.List;

/**
 * Base of the journeys' map fragments. The layout (getLayoutId) holds a MapView with the id that
 * getMapViewId gives; this class passes the fragment's lifecycle on to it and, once the map is
 * ready, keeps it in googleMap and calls onMapViewLoaded. requestUserLocation asks for the location
 * permission and hands the position found to receivedLocation (kept as the last location) once the
 * map is ready.
 */
public abstract class MapBaseVC extends UIBaseFragment implements OnMapReadyCallback {

    private static final float DEFAULT_ZOOM = 14f;
    private static final int BOUNDS_PADDING = 100;
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    protected MapView mapView;
    protected GoogleMap googleMap;
    /**
     * An image that subclasses lay over the map (found in their own layout).
     */
    protected ImageView transparentImage;
    private Location lastLocation;

    public abstract int getMapViewId();

    /**
     * Runs once the map is ready; googleMap is set from here on.
     */
    protected abstract void onMapViewLoaded();

    /**
     * Gets the position found by requestUserLocation, while the fragment is added and the map is
     * ready.
     */
    protected abstract void receivedLocation(Location location);

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = view.findViewById(getMapViewId());
        mapView.onCreate(null);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        // The view may be gone by the time the map is ready.
        if (getView() == null) {
            return;
        }
        googleMap = map;
        onMapViewLoaded();
        // A location found before the map was ready is handed on now.
        if (lastLocation != null) {
            receivedLocation(lastLocation);
        }
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public void moveCamera(double latitude, double longitude) {
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), DEFAULT_ZOOM));
        }
    }

    /**
     * Moves there keeping the current zoom. A null location or a map not yet ready is ignored.
     */
    public void animateCameraToLocation(Location location) {
        if (location != null && googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    public void moveToBounds(List<LatLng> points) {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), BOUNDS_PADDING));
    }

    /**
     * A marker with the map's default icon; the map must be ready.
     */
    public Marker addMarker(LatLng position) {
        return googleMap.addMarker(new MarkerOptions().position(position));
    }

    public Marker addMarker(LatLng position, int icon) {
        return googleMap.addMarker(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(icon)));
    }

    public boolean checkLocationPermission(Context context) {
        return context != null && PermissionManager.isPermissionGranted(context, LOCATION_PERMISSIONS);
    }

    public void requestUserLocation() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        PermissionManager.requestPermission(activity, getString(R.string.permission_message_location), new PermissionListener() {
            @Override
            public void onAllow() {
                new SDGLocationManager(activity).requestLocation(new SDGLocationCallback() {
                    @Override
                    public void locationChanged(Location location) {
                        if (isAdded()) {
                            lastLocation = location;
                            // Until the map is ready, onMapReady hands it on.
                            if (googleMap != null) {
                                receivedLocation(location);
                            }
                        }
                    }

                    @Override
                    public void locationDisabled() {
                        if (isAdded()) {
                            Toast.makeText(activity, R.string.err_location_disabled, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onDeny(String... permissions) {
                if (isAdded()) {
                    onPermissionsDenied(permissions);
                }
            }
        }, LOCATION_PERMISSIONS);
    }

    /**
     * The location permission was refused: the map stays where it is, with a message.
     */
    public void onPermissionsDenied(String... permissions) {
        Toast.makeText(getContext(), R.string.err_location_permission_denied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause() {
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mapView != null) mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();
    }
}
