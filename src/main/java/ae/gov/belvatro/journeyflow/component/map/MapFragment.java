/*
 * Runs a journey map with a fixed pin image laid over it. Each time the camera settles, the
 * coordinate under the pin's tip and the visible radius go to an OnLocationChangedListener.
 * Markers are built from Component data, and each is stored against its component so that a tap
 * can hand that component back. Device fixes are stored and forwarded to a separate
 * LocationListener, and helper methods move the camera to the user, to a saved point or to a given
 * point. Methods that touch the map need it loaded: several check googleMap for null, and others
 * assume it is set.
 */
package ae.gov.belvatro.journeyflow.component.map;

import ae.gov.telvetro.location.MapBaseVC;
import ae.gov.telvetro.utils.LatLng;
import ae.gov.telvetro.utils.SDGLocationManager;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.map.model.LocationModel;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.LocationListener;
import ae.gov.belvatro.journeyflow.utils.OnLocationChangedListener;

import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MapFragment extends MapBaseVC implements GoogleMap.OnMarkerClickListener {

    /**
     * Receives the pin position, map taps and marker taps; every call to it is null-checked.
     */
    OnLocationChangedListener onLocationChangedListener;
    /**
     * Receives the raw device fixes from receivedLocation.
     */
    LocationListener onCurrentLocationListener;
    ImageView imageViewPin;
    private static final String TAG = MapFragment.class.getClass().getName();

    private boolean showCurrentLocation=true;
    private boolean enableLoader = true;
    /**
     * Last fix, set by receivedLocation or setCurrentLocation; moveToUserLocation does nothing
     * while it is null.
     */
    Location currentLocation;
    /**
     * Maps each marker made by addMarkers to its component for onMarkerClick; markers added
     * through setLocation are not in it.
     */
    private  Map<Marker, Component> mMarkerMap=new HashMap<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // imageViewPin must be set before the camera-idle listener reads its position.
        imageViewPin = (ImageView) view.findViewById(R.id.imagePin);
        if(showCurrentLocation)
        requestUserLocation();

    }

    public int getLayoutId(){

        return R.layout.map_journey_view;
    }

    @Override
    public int getMapViewId() {
        return R.id.mapJourneyView;
    }

    @Override
    protected void onMapViewLoaded() {

        // Starts at the default location before any listener is registered; the move and
        // move-started listeners do nothing.
        LatLng defaultLocation = SDGLocationManager.getDefaultLocation();
        moveCamera(defaultLocation.getLatitude(), defaultLocation.getLongitude());
        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {

            }
        });

        googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int i) {

            }
        });

        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
              Projection projection=googleMap.getProjection();
              // screen point at the tip of the pin image
              int xPin= (int) imageViewPin.getX()+imageViewPin.getWidth()/2;
              int yPin=(int) imageViewPin.getY()+imageViewPin.getHeight();

              // For a pin at x=100, y=200 that is 40 wide and 60 tall, xPin is 120 and yPin is
              // 260, the bottom centre. That screen point is projected to a map coordinate.
              com.google.android.gms.maps.model.LatLng  latLng=projection.fromScreenLocation(new Point(xPin,yPin));
              if(onLocationChangedListener!=null){
                  onLocationChangedListener.onLocationChanged(new LatLng(latLng.latitude,latLng.longitude),getMapVisibleRadius());
              }

            }
        });
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
                if(onLocationChangedListener!=null){
                    // Map taps are reported without their coordinate.
                    onLocationChangedListener.onMapClicked();
                }

            }
        });
    }

    @Override
    protected void receivedLocation(Location location) {
        this.currentLocation=location;
        if(onCurrentLocationListener!=null)
        onCurrentLocationListener.onLocationChanged(location);
        googleMap.setMyLocationEnabled(true);
    }

    /**
     * Turns off every gesture; camera moves made in code still work.
     */
    public void disableMap(){
        googleMap.getUiSettings().setAllGesturesEnabled(false);
    }
    public  void setOnCurrentLocationListener(LocationListener onCurrentLocationListener) {
        this.onCurrentLocationListener = onCurrentLocationListener;
    }
    public void setOnLocationChangedListener(OnLocationChangedListener listener) {
        this.onLocationChangedListener = listener;
    }
    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }
    /**
     * By default a marker is also placed at the point.
     */
    public void setLocation(com.google.android.gms.maps.model.LatLng location) {
       setLocation(location,true);
    }

    /**
     * The marker added here is not in mMarkerMap, so once addMarkers has set the click listener, a
     * tap on it passes a null component to onPinClicked.
     */
    public void setLocation(com.google.android.gms.maps.model.LatLng location, boolean showMarker) {
        if(showMarker)
            addMarker(location);
        moveCamera(location.latitude, location.longitude);

    }
    /**
     * Does nothing until the map exists. The map is cleared first, so any marker is removed,
     * including one from setLocation. Each component's data is turned into JSON and read back as a
     * LocationModel, which lets any data shape map onto its fields.
     */
    public void addMarkers(Component[] data) {
        if(getGoogleMap()!=null){
            clearMarkers();
            googleMap.setOnMarkerClickListener(this);
            int iconId;
            Gson gson=new Gson();
            String jsonElement;
            LocationModel  model;
            for(Component component:data){
                jsonElement=gson.toJson(component.getData());
                model=gson.fromJson(jsonElement,LocationModel.class);
                // A component whose model has no pinIcon, or an empty one, gets no marker. A known
                // icon name picks the matching drawable, and any other name falls back to
                // ic_general.
                if(model!=null && model.getPinIcon()!=null && !model.getPinIcon().isEmpty()){
                    switch (model.getPinIcon()){
                        case "ic_dumbell":
                            iconId=R.drawable.ic_dumbell;
                            break;
                        case "ic_islamic":
                            iconId=R.drawable.ic_islamic;
                            break;
                        case "ic_calendar_pin":
                            iconId=R.drawable.ic_calendar_pin;
                            break;
                        case "ic_house":
                            iconId=R.drawable.ic_house;
                            break;
                        case "ic_ecc":
                            iconId=R.drawable.ic_ecc;
                            break;
                        case "ic_ev_icon":
                            iconId=R.drawable.ic_ev_icon;
                            break;
                        case "ic_ti":
                            iconId=R.drawable.ic_ti;
                            break;
                        case "ic_general":
                            iconId=R.drawable.ic_general;
                            break;
                        case "ic_dewa_pin_fastevcharging":
                            iconId=R.drawable.ic_dewa_pin_fastevcharging;
                            break;
                        case "ic_entertainment":
                            iconId=R.drawable.ic_entertainment;
                            break;
                        case "ic_business":
                            iconId=R.drawable.ic_business;
                            break;
                        case "ic_education":
                            iconId=R.drawable.ic_education;
                            break;
                        case "ic_wellbeing":
                            iconId=R.drawable.ic_wellbeing;
                            break;
                        case "ic_museum":
                            iconId=R.drawable.ic_museum;
                            break;
                        case "ic_dewa_pin_fastevcharging_o":
                            iconId=R.drawable.ic_dewa_pin_fastevcharging_o;
                            break;
                        case "ic_dewa_pin_fastevcharging_r":
                            iconId=R.drawable.ic_dewa_pin_fastevcharging_r;
                            break;
                        case "ic_arts":
                            iconId=R.drawable.ic_arts;
                            break;
                        case "ic_book":
                            iconId=R.drawable.ic_book;
                            break;
                        case "ic_food":
                            iconId=R.drawable.ic_food;
                            break;
                        case "ic_land":
                            iconId=R.drawable.ic_land;
                            break;
                        case "ic_dewa_pin_evcharging_o":
                            iconId=R.drawable.ic_dewa_pin_evcharging_o;
                            break;
                        case "ic_dewa_pin_evcharging_r":
                            iconId=R.drawable.ic_dewa_pin_evcharging_r;
                            break;
                        case "ic_sports":
                            iconId=R.drawable.ic_sports;
                            break;
                        case "ic_heritage":
                            iconId=R.drawable.ic_heritage;
                            break;
                        case "ic_dewa_pin_evcharging":
                            iconId=R.drawable.ic_dewa_pin_evcharging;
                            break;
                        default:
                            iconId=R.drawable.ic_general;
                            break;
                    }
                    Marker marker =addMarker(new com.google.android.gms.maps.model.LatLng(model.getLatitude(),model.getLongitude()),iconId);
                    // Keyed by the returned Marker so that onMarkerClick can find the component.
                    mMarkerMap.put(marker,component);
                }
            }
        }

    }

    public void clearMarkers() {
        if(getGoogleMap()!=null){
            getGoogleMap().clear();
        }

    }

    /**
     * true hides the pin and false shows it.
     */
    public void hidePin(boolean hidePin) {
        imageViewPin.setVisibility(hidePin? View.GONE:View.VISIBLE);
    }
    /**
     * Passes the flag straight to setMyLocationButtonEnabled, but only when the map and its
     * settings exist.
     */
    public void hideLocationButton(boolean hide) {
        if(googleMap!=null && googleMap.getUiSettings()!=null)
            googleMap.getUiSettings().setMyLocationButtonEnabled(hide);
    }
    @Override
    public boolean onMarkerClick(Marker marker) {
        Component component=mMarkerMap.get(marker);
        if(onLocationChangedListener!=null){
            onLocationChangedListener.onPinClicked(component);
        }
        return false;
    }


    /**
     * Animates to the stored fix at zoom 12; with no fix there is no move.
     */
    public void moveToUserLocation() {
        if(currentLocation!=null){
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()),12));
        }
    }

    /**
     * Same zoom 12 animation for a given point; a null point or a map that is not loaded does
     * nothing.
     */
    public void moveToSavedLocation(com.google.android.gms.maps.model.LatLng value) {
        
        if(value!=null){
            if(googleMap!=null){
               
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(value,12));

            }

        }
    }

    /**
     * Zooms closer than moveToSavedLocation, to 15, and logs at error level whether the map is
     * null before trying.
     */
    public void moveToLocationwithzoom(com.google.android.gms.maps.model.LatLng value) {

        Log.e(TAG, "googleMap == null: "+(googleMap==null) );
        if(value!=null){
            if(googleMap!=null){

                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(value,15));

            }
        }
    }

    /**
     * Shows the base loader only while enableLoader is true.
     */
    @Override
    public void showLoader() {
        if (enableLoader) {
            super.showLoader();
        }
    }

    public void setEnableLoader(boolean enableLoader) {
        this.enableLoader = enableLoader;
    }

    /**
     * The flag is read only in onViewCreated, so it must be set before the view is created. It
     * also animates to the last known location at zoom 12 when one exists and the map is ready.
     */
    public void setShowCurrentLocation(boolean showCurrentLocation) {
        this.showCurrentLocation = showCurrentLocation;
        if (getLastLocation() != null && googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(getLastLocation().getLatitude(), getLastLocation().getLongitude()), 12));

        }
    }

    /**
     * Returns half the visible diagonal in whole meters, which requires a loaded map. Width is
     * measured between the midpoints of the left and right edges, and height between the midpoints
     * of the far and near edges. The cast applies before the division, so the square root is
     * truncated and then halved by integer division. For example, a width of 3000 and a height of
     * 4000 give the square root of 25,000,000, which is 5000, so the result is 2500.
     */
    public int getMapVisibleRadius() {
        float[] distanceWidth = new float[1];
        float[] distanceHeight = new float[1];

        VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();

        com.google.android.gms.maps.model.LatLng farRight = visibleRegion.farRight;
        com.google.android.gms.maps.model.LatLng farLeft = visibleRegion.farLeft;
        com.google.android.gms.maps.model.LatLng nearRight = visibleRegion.nearRight;
        com.google.android.gms.maps.model.LatLng nearLeft = visibleRegion.nearLeft;

        Location.distanceBetween(
                (farLeft.latitude + nearLeft.latitude) / 2,
                farLeft.longitude,
                (farRight.latitude + nearRight.latitude) / 2,
                farRight.longitude,
                distanceWidth
        );

        Location.distanceBetween(
                farRight.latitude,
                (farRight.longitude + farLeft.longitude) / 2,
                nearRight.latitude,
                (nearRight.longitude + nearLeft.longitude) / 2,
                distanceHeight
        );

        double val=Math.pow(distanceWidth[0],2) + Math.pow(distanceHeight[0],2);
        return (int) Math.sqrt(val)/2;
    }





}
