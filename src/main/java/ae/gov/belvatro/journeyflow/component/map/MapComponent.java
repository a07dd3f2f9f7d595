/*
 * Shows a list of LocationModel places on a Google map as clustered markers, can draw each place's
 * geometry as a styled polygon, and opens a detail panel in the layout when a marker is tapped.
 * The list comes from the fragment arguments in onViewCreated. Markers and polygons are added only
 * after onMapViewLoaded has set isMapLoaded and created the cluster manager, so showLocationMarker
 * waits for that point when called early. Polygon points are built on a background AsyncTask and
 * added on the main thread, and onDestroyView cancels that task. Tapping Directions posts the
 * selected place on the bus, and each device location received is reverse-geocoded and passed to
 * the optional address listener.
 */
package ae.gov.belvatro.journeyflow.component.map;

import ae.gov.telvetro.google.model.direction.Location;
import ae.gov.telvetro.location.MapBaseVC;
import ae.gov.telvetro.permissions.PermissionListener;
import ae.gov.telvetro.utils.Utils;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.map.model.Geometry;
import ae.gov.belvatro.journeyflow.component.map.model.LocationModel;
import ae.gov.belvatro.journeyflow.model.Trigger;

import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MapComponent extends MapBaseVC implements ClusterManager.OnClusterClickListener<LocationModel>, ClusterManager
        .OnClusterInfoWindowClickListener<LocationModel>, ClusterManager.OnClusterItemClickListener<LocationModel>, ClusterManager
        .OnClusterItemInfoWindowClickListener<LocationModel> {

    /**
     * Bundle key under which both factories store the place list that readParam reads back.
     */
    private static final String LIST_KEY = "list";
    private ArrayList<LocationModel> locationModelList;
    private ClusterManager<LocationModel> mClusterManager;
    private View layoutInfoWindow;
    private TextView title;
    private TextView description;
    private TextView subDescription;
    private PermissionListener permissionListener;
    /**
     * Kept so that onDestroyView can cancel the polygon build before its result reaches a map that
     * no longer exists.
     */
    private AsyncTask<Void, Void, Map<LocationModel, PolygonOptions>> polygonDrawAsync;
    /**
     * Points the camera fits to after the polygons are drawn; processCoordinates fills it only
     * from the first place in the list.
     */
    private List<LatLng> latLngList = new ArrayList<>();
    private Bus bus;
    /**
     * Place whose details the panel shows, or null while the panel is hidden; also the payload of
     * the Directions action.
     */
    private LocationModel currentPlace;
    private Boolean showMarkerDetailOnClick = true;
    /**
     * Set in onMapViewLoaded. It guards showLocationMarker, because mClusterManager is created
     * there and is null before that.
     */
    private Boolean isMapLoaded = false;
    private boolean showCurrentLocation = true;
    /**
     * Read by showLoader; false suppresses the base class loader.
     */
    private boolean enableLoader = true;
    /**
     * Set per instance by newInstance. Its presence lets readParam accept a missing list.
     */
    private AddressUpdateInterface addressUpdateInterface;

    /**
     * Stores the list as a Serializable argument so that it survives fragment recreation. A null
     * list is passed through and makes readParam throw, because this factory sets no address
     * listener.
     */
    public static MapComponent newInstance(ArrayList<LocationModel> locationModelList) {
        Bundle args = new Bundle();
        args.putSerializable(LIST_KEY, locationModelList);
        MapComponent mapComponentFragment = new MapComponent();
        mapComponentFragment.setArguments(args);
        return mapComponentFragment;
    }


    /**
     * This instance gets an empty list, so it shows no places until showLocationMarker is called,
     * and can still be recreated without its listener.
     */
    public static MapComponent newInstance(AddressUpdateInterface listener) {
        Bundle args = new Bundle();
        args.putSerializable(LIST_KEY, new ArrayList<LocationModel>());
        MapComponent mapComponentFragment = new MapComponent();
        mapComponentFragment.setArguments(args);
        mapComponentFragment.addressUpdateInterface = listener;
        return mapComponentFragment;
    }
    public ImageView getMapTransparentImage(){
        return transparentImage;
    }
    /**
     * Calls the base loader only while enableLoader is true, so setEnableLoader(false) keeps it
     * hidden for this map.
     */
    @Override
    public void showLoader() {
        if (enableLoader) {
            super.showLoader();
        }
    }

    public void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    public void setEnableLoader(boolean enableLoader) {
        this.enableLoader = enableLoader;
    }


    /**
     * When a listener is set, the denial goes only to it and the base class handling is skipped.
     */
    @Override
    public void onPermissionsDenied(String... permissions) {
        if (permissionListener == null)
            super.onPermissionsDenied(permissions);
        else
            permissionListener.onDeny(permissions);
    }

    public void setBus(Bus bus) {
        this.bus = bus;
    }

    public void setShowCurrentLocation(boolean showCurrentLocation) {
        this.showCurrentLocation = showCurrentLocation;
    }

    /**
     * Replaces the whole list with this one place, so earlier places are dropped. If the map is
     * ready, clearing it also removes any drawn polygons, and only the marker is added back.
     * Before the map is ready, the new list is held for onMapViewLoaded.
     */
    public void showLocationMarker(LocationModel locationModel) {
        if (locationModelList == null) {
            locationModelList = new ArrayList<>();
        }
        locationModelList.clear();
        locationModelList.add(locationModel);

        if (isMapLoaded) {
            getGoogleMap().clear();
            mClusterManager.clearItems();
            loadPlaces();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before onMapViewLoaded uses the list; it throws when there is neither a list
        // nor an address listener.
        readParam();
        initUI();
        if (showCurrentLocation)
            requestUserLocation();
    }

    private void readParam() {
        Bundle data = getArguments();
        if (data != null) {
            locationModelList = (ArrayList<LocationModel>) data.getSerializable(LIST_KEY);
        }
        if (locationModelList == null && addressUpdateInterface==null) {
            throw new RuntimeException("locations cannot be null");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.map_component_vc;
    }

    @Override
    public int getMapViewId() {
        return R.id.map;
    }

    /**
     * initGoogleUI has to come first because loadPlaces and the renderer need mClusterManager.
     * When the current location is off and there is exactly one place, the camera jumps straight
     * to it; with several places, camera placement is left to the bounds fitted by drawShape.
     */
    @Override
    protected void onMapViewLoaded() {
        isMapLoaded = true;
        initGoogleUI();
        loadPlaces();
        if (locationModelList != null)
            drawShape();
        if (!showCurrentLocation && locationModelList != null && locationModelList.size() == 1) {
            moveCamera(locationModelList.get(0).getLatitude(), locationModelList.get(0).getLongitude());
        }
    }

    @Override
    public void onDestroyView() {
        // cancel(true) stops onPostExecute from running, so no polygons are added after the view
        // is destroyed.
        if (polygonDrawAsync != null)
            polygonDrawAsync.cancel(true);
        super.onDestroyView();
    }

    //Builds the polygons in the background and draws them on the map.
    private void drawShape() {
        polygonDrawAsync = new AsyncTask<Void, Void, Map<LocationModel, PolygonOptions>>() {
            @Override
            protected Map<LocationModel, PolygonOptions> doInBackground(Void... voids) {
                return processCoordinates();
            }

            @Override
            protected void onPostExecute(Map<LocationModel, PolygonOptions> polygonOptions) {
                super.onPostExecute(polygonOptions);
                // An empty result, for example when no place has a geometry, leaves the map and
                // the camera untouched.
                if (polygonOptions.size() > 0) {
                    getGoogleMap().setTrafficEnabled(false);
                    addPolygons(polygonOptions);
                    if (!latLngList.isEmpty()) {
                        moveToBounds(latLngList);
                    }
                }
            }
        };
        polygonDrawAsync.execute();
    }

    //process data and inclose lat and lng in polygon options class.
    private Map<LocationModel, PolygonOptions> processCoordinates() {
        Map<LocationModel, PolygonOptions> polygonOptionsMap = new HashMap<>();
        for (int i = 0; i < locationModelList.size(); i++) {
            LocationModel locationModel = this.locationModelList.get(i);
            if (locationModel.getGeometry() != null) {
                PolygonOptions polygonOptions = new PolygonOptions();
                addLatLng(locationModel, polygonOptions);
                if (i == 0) {
                    addBoundCoordinates(polygonOptions.getPoints());
                }
                polygonOptionsMap.put(locationModel, polygonOptions);
            }
        }
        return polygonOptionsMap;
    }

    //adding polygons to the map
    private void addPolygons(Map<LocationModel, PolygonOptions> polygonOptionsMap) {

        // Only geometries whose type is exactly "POLYGON" are drawn; options built for other types
        // are ignored here.
        for (Map.Entry<LocationModel, PolygonOptions> entry : polygonOptionsMap.entrySet()) {
            LocationModel locationModel = entry.getKey();
            PolygonOptions polygonOptions = entry.getValue();
            if ("POLYGON".equals(locationModel.getGeometry().getType()))
                stylePolygon(getGoogleMap().addPolygon(polygonOptions), locationModel.getGeometry());
        }
    }

    //collects the points the camera is moved to the bounds of.
    private void addBoundCoordinates(List<LatLng> points) {
        latLngList.addAll(points);
    }

    //applies the stroke and fill defined in the geometry.
    private void stylePolygon(Polygon polygon, Geometry geometry) {
        polygon.setStrokeWidth(geometry.getStrokeWidth());
        polygon.setStrokeColor(Color.parseColor(geometry.getStrokeColor()));
        polygon.setFillColor(Color.parseColor(geometry.getFillColor()));
    }

    /**
     * Points are added in list order, and the polygon outline follows that order.
     */
    private void addLatLng(LocationModel locationModel, PolygonOptions polygonOptions) {
        for (Location coordinate : locationModel.getGeometry().getCoordinates()) {
            polygonOptions.add(new LatLng(coordinate.getLatitude(), coordinate.getLongtitude()));
        }
    }

    /**
     * Adds every place to the cluster manager and then clusters once; a list that Utils.isEmpty
     * reports as empty adds nothing.
     */
    private void loadPlaces() {
        if (Utils.isEmpty(locationModelList)) {
            return;
        }
        for (int i = 0; i < locationModelList.size(); i++) {
            LocationModel locationModel = locationModelList.get(i);
            mClusterManager.addItem(locationModel);
        }
        mClusterManager.cluster();
    }

    /**
     * Uses the last known location, asks the Geocoder for one result and returns its first address
     * line, or null when there is no location. The geocoder call blocks the calling thread. An
     * empty result makes get(0) throw, which receivedLocation catches and logs.
     */
    public String getCurrentAddress() throws IOException {
        if(getLastLocation()!=null){
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
            List<Address> addressList = geocoder.getFromLocation(getLastLocation().getLatitude(), getLastLocation().getLongitude(), 1);
            Address address = addressList.get(0);
            return address.getAddressLine(0);
        }
        return null;

    }

    /**
     * Finds the panel views and wires up Directions; the panel starts hidden until a marker tap
     * fills it.
     */
    private void initUI() {
        transparentImage = (ImageView) getView().findViewById(R.id.transparentImage);
        layoutInfoWindow = getView().findViewById(R.id.layoutInfoWindow);
        title = layoutInfoWindow.findViewById(R.id.title);
        description = layoutInfoWindow.findViewById(R.id.description);
        subDescription = layoutInfoWindow.findViewById(R.id.subDescription);
        TextView directions = layoutInfoWindow.findViewById(R.id.directions);
        directions.setText("Directions");
        directions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a bus the button does nothing. The place is carried on the shared
                // Trigger constant, set just before posting.
                if (bus != null) {
                    Trigger.PERFORM_ACTION.setObject(currentPlace);
                    bus.post(Trigger.PERFORM_ACTION);
                }
            }
        });
        layoutInfoWindow.setVisibility(View.GONE);
    }

    private void initGoogleUI() {
        // Routes the map's marker, info-window and camera-idle events through the cluster manager,
        // so it can re-cluster on zoom and pass item clicks back to this class.
        mClusterManager = new ClusterManager<>(getActivity(), getGoogleMap());
        mClusterManager.setRenderer(new PlaceRenderer());
        getGoogleMap().setOnMarkerClickListener(mClusterManager);
        getGoogleMap().setOnInfoWindowClickListener(mClusterManager);
        getGoogleMap().setOnCameraIdleListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterInfoWindowClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
        mClusterManager.setOnClusterItemInfoWindowClickListener(this);
    }

    @Override
    protected void receivedLocation(android.location.Location location) {
        animateCameraToLocation(location);
        if (getGoogleMap() != null && checkLocationPermission(getActivity())) {
            getGoogleMap().setMyLocationEnabled(true);
        }try {
            if(addressUpdateInterface!=null)
            addressUpdateInterface.onUpdateAddress(location,getCurrentAddress());
        }catch (Exception ex){
            Log.d("error is :::",ex.getMessage());
        }
    }

    @Override
    public boolean onClusterClick(Cluster<LocationModel> cluster) {
        // Returning false lets the map library's default cluster click handling go ahead.
        return false;
    }

    @Override
    public void onClusterInfoWindowClick(Cluster<LocationModel> cluster) {

    }

    @Override
    public boolean onClusterItemClick(LocationModel locationModel) {
        if (showMarkerDetailOnClick) {
            if (currentPlace != null && currentPlace.getTitle().equals(locationModel.getTitle()) && currentPlace.getLatitude() == locationModel.getLatitude() && currentPlace.getLongitude() == locationModel.getLongitude()) {
                currentPlace = null;
                layoutInfoWindow.setVisibility(View.GONE);
                return true;
            }
            title.setText(locationModel.getTitle());
            description.setText(locationModel.getAddress());
            subDescription.setText(locationModel.getOpenHours());
            layoutInfoWindow.setVisibility(View.VISIBLE);
            currentPlace = locationModel;
        }
        return true;
    }

    public void setShowMarkerDetailOnClick(Boolean showMarkerDetailOnClick) {
        this.showMarkerDetailOnClick = showMarkerDetailOnClick;
    }

    @Override
    public void onClusterItemInfoWindowClick(LocationModel locationModel) {

    }

    /**
     * Gives every place the same map_marker icon.
     */
    private class PlaceRenderer extends DefaultClusterRenderer<LocationModel> {

        public PlaceRenderer() {
            super(getActivity(), getGoogleMap(), mClusterManager);
        }

        @Override
        protected void onBeforeClusterItemRendered(LocationModel person, MarkerOptions markerOptions) {
            int resource = R.drawable.map_marker;
            if (resource != -1) {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(resource));
            }
        }


        @Override
        protected boolean shouldRenderAsCluster(Cluster<LocationModel> cluster) {
            return cluster.getSize() > 1;
        }
    }


}
