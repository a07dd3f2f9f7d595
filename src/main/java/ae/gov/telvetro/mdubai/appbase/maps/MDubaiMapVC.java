package ae.gov.telvetro.mdubai.appbase.maps;

import ae.gov.telvetro.mdubai.appbase.LocationFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdemex.mdubai.R;

import java.util.List;

/**
 * Base of the map screens. The layout holds a MapView with the id mapView; this class passes the
 * fragment's lifecycle on to it and, once the map is ready, keeps it in googleMap, routes marker
 * and info window clicks to handleMarkerClick / handleInfoWindowClick and calls onMapViewLoaded.
 * Of the camera calls made before the map is ready, moveCamera is dropped and the last animation is
 * made once the map is ready, after onMapViewLoaded (a position found before the map was ready).
 */
public abstract class MDubaiMapVC extends LocationFragment implements OnMapReadyCallback {

    private static final String MAP_STATE = "map_state";
    private static final float DEFAULT_ZOOM = 14f;
    private static final int BOUNDS_PADDING = 100;

    protected MapView mapView;
    protected GoogleMap googleMap;
    /**
     * The detail line of an info window view that a screen inflates for its markers; by default
     * a marker click shows the marker's snippet there.
     */
    protected TextView markerViewDetail;
    /**
     * True while a finger is on the map.
     */
    protected boolean mMapIsTouched;
    private CameraUpdate pendingAnimation;

    /**
     * Runs once the map is ready; googleMap is set from here on.
     */
    protected abstract void onMapViewLoaded();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = view.findViewById(R.id.mapView);
        watchTouches(mapView);
        mapView.onCreate(savedInstanceState == null ? null : savedInstanceState.getBundle(MAP_STATE));
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        // The view may be gone by the time the map is ready.
        if (getView() == null) {
            return;
        }
        googleMap = map;
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                handleMarkerClick(marker);
                // Not consumed: the map still centres on the marker and opens its info window.
                return false;
            }
        });
        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                handleInfoWindowClick(marker);
            }
        });
        onMapViewLoaded();
        if (pendingAnimation != null) {
            googleMap.animateCamera(pendingAnimation);
            pendingAnimation = null;
        }
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    /**
     * Called before the clicked marker's info window is drawn.
     */
    protected void handleMarkerClick(Marker marker) {
        if (markerViewDetail != null) {
            markerViewDetail.setText(marker.getSnippet());
        }
    }

    protected void handleInfoWindowClick(Marker marker) {
        marker.hideInfoWindow();
    }

    /**
     * The zoom level that moveCamera and animateCameraToLocationWithZoom use.
     */
    public float getZoom() {
        return DEFAULT_ZOOM;
    }

    public void moveCamera(double latitude, double longitude) {
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), getZoom()));
        }
    }

    /**
     * Moves there keeping the current zoom. A null location is ignored.
     */
    public void animateCameraToLocation(Location location) {
        if (location != null) {
            animateCameraToLocation(location.getLatitude(), location.getLongitude());
        }
    }

    public void animateCameraToLocation(double latitude, double longitude) {
        animate(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }

    public void animateCameraToLocationWithZoom(double latitude, double longitude) {
        animate(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), getZoom()));
    }

    public void animateCameraToLocationWithZoom(Location location, float zoom) {
        if (location != null) {
            animate(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), zoom));
        }
    }

    private void animate(CameraUpdate update) {
        if (googleMap != null) {
            googleMap.animateCamera(update);
        } else {
            pendingAnimation = update;
        }
    }

    /**
     * Puts the map in a frame that keeps mMapIsTouched (the map itself takes the touches). The
     * frame takes the map's place and layout in the screen; the map keeps its id.
     */
    private void watchTouches(View map) {
        ViewGroup parent = (ViewGroup) map.getParent();
        int index = parent.indexOfChild(map);
        ViewGroup.LayoutParams params = map.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(map.getContext()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    mMapIsTouched = true;
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    mMapIsTouched = false;
                }
                return super.dispatchTouchEvent(event);
            }
        };
        frame.addView(map, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
    }

    /**
     * Adds a marker with that icon at the position; the map must be ready.
     */
    public Marker addMarker(double latitude, double longitude, int icon) {
        return addMarker(new LatLng(latitude, longitude), icon);
    }

    /**
     * A marker icon drawn from a drawable that may be a vector (which fromResource cannot read),
     * at the drawable's own size.
     */
    public BitmapDescriptor bitmapDescriptorFromVector(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        drawable.setBounds(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public Marker addMarker(LatLng position, int icon) {
        return googleMap.addMarker(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(icon)));
    }

    /**
     * Moves the camera so that all the points show, BOUNDS_PADDING pixels inside the map's edges.
     */
    public void moveToBounds(List<LatLng> points) {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        animate(CameraUpdateFactory.newLatLngBounds(bounds.build(), BOUNDS_PADDING));
    }

    /**
     * Leaves the service: back to the first screen of its navigation.
     */
    public void popToRootViewController() {
        getNavigationFragment().popToRootViewController();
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            Bundle mapState = new Bundle();
            mapView.onSaveInstanceState(mapState);
            outState.putBundle(MAP_STATE, mapState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        googleMap = null;
        super.onDestroyView();
    }
}
