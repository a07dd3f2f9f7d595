/*
 * Places a map fragment inside this component's otherwise empty layout and relays map events to a
 * pin listener supplied by the caller. The constructor builds the map at once. It commits a new
 * MapFragment into the layout's container through the activity received from the bus, so that
 * activity must already be held by then. The bus also delivers a request interceptor, which is
 * kept in a field. Callers push pins with setMapPins, which also installs the listener that the
 * location, pin and map-click callbacks forward to. The move and radius methods each pass straight
 * through to the fragment.
 */
package ae.gov.belvatro.journeyflow.component.locationpicker;

import ae.gov.telvetro.utils.LatLng;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.business.RequestInterceptor;
import ae.gov.belvatro.journeyflow.component.MapBaseComponent;
import ae.gov.belvatro.journeyflow.component.eventscomponent.OnMapPinClickedListener;
import ae.gov.belvatro.journeyflow.component.map.MapFragment;
import ae.gov.belvatro.journeyflow.component.search.SearchComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.OnLocationChangedListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class EventMapComponent extends MapBaseComponent {

    private static final String TAG = SearchComponent.class.getName();

    /**
     * Held weakly so this component does not keep the activity alive, and initMap calls get() on
     * it directly.
     */
    private WeakReference<AppCompatActivity> appCompatActivity;

    private MapFragment mapFragment;

    /**
     * Set only by setMapPins, so it stays null until then, and the forwarding callbacks skip their
     * calls while it is null.
     */
    OnMapPinClickedListener onMapPinClickedListener;

    protected RequestInterceptor requestInterceptor;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    public EventMapComponent(Context context, ViewGroup parentLayout, Component component, Bus pipelineBus) {
        super(context, parentLayout, component, pipelineBus);
        createEventsMap();
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = new WeakReference<>(appCompatActivity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_view_component;
    }

    private void createEventsMap() {
        initMap();

    }

    private void initMap() {

        this.mapFragment = new MapFragment();
        int id = View.generateViewId();
        View containerView = getView().findViewById(R.id.container);
        // A freshly generated id makes the replace below target this instance's container rather
        // than another view in the activity that shares R.id.container.
        containerView.setId(id);
        setFragmentToRemove(mapFragment, appCompatActivity.get().getSupportFragmentManager());
        appCompatActivity.get().getSupportFragmentManager().beginTransaction().replace(id, mapFragment).commit();
        this.mapFragment.setOnLocationChangedListener(new OnLocationChangedListener() {
            @Override
            public void onLocationChanged(LatLng latLng, int component) {
                if (onMapPinClickedListener != null)
                    onMapPinClickedListener.onMapZoom(latLng, component);
            }

            @Override
            public void onPinClicked(Component component) {
                if (onMapPinClickedListener != null)
                    onMapPinClickedListener.onPinClicked(component);
            }

            @Override
            public void onMapClicked() {
                if (onMapPinClickedListener != null)
                    onMapPinClickedListener.onMapClicked();
            }
        });
        // A fragment commit is asynchronous, so this runs on the main thread 500 ms later, when
        // the fragment may be attached, to hide its pin and show its location button.
        mHandler.postDelayed(() -> {
            mapFragment.hidePin(true);
            mapFragment.hideLocationButton(false);
        },500);

    }


    public <T> void setMapPins(ArrayList<Object> data, OnMapPinClickedListener onMapPinClickedListener) {

        if (data != null) {
            this.onMapPinClickedListener = onMapPinClickedListener;
            Gson gson = new Gson();
            // Round-trips the untyped list through JSON to rebuild it as Component objects. Null
            // data leaves the markers and the listener unchanged, and an empty list clears the
            // markers.
            Component[] components = gson.fromJson(gson.toJson(data), Component[].class);
            if (components.length > 0)
                mapFragment.addMarkers(components);
            else mapFragment.clearMarkers();
        }
    }

    public void setShowCurrentLocation(boolean b) {
        mapFragment.setShowCurrentLocation(b);
    }

    @Subscribe
    public void getRequestInterceptor(RequestInterceptor requestInterceptor) {
        this.requestInterceptor = requestInterceptor;
    }

    public void moveToUserLocation() {
        mapFragment.moveToUserLocation();
    }

    public void moveToSavedLocation(com.google.android.gms.maps.model.LatLng latLng) {
        mapFragment.moveToSavedLocation(latLng);
    }

    public int getMapVisibleRadius() {
       return mapFragment.getMapVisibleRadius();
    }
}
