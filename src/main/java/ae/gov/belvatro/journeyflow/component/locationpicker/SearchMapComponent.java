/*
 * Runs a map-based location picker. The constructor binds the layout, puts a MapFragment into a
 * placeholder and a SearchComponent into the search layout, then hides the next button and wires
 * it to nextButtonClick. Map moves reach lookUpAddress and a submitted search reaches searchPlace;
 * both fetch through googlePlaces and, on a hit, call showPlace, which stores selectedPlace and
 * shows the address and the button. Clearing the search, an empty lookup result and a new search
 * each hide the button again, and nextButtonClick sends only while selectedPlace is set. The
 * activity and the request interceptor arrive as bus events through the two Subscribe methods.
 */
package ae.gov.belvatro.journeyflow.component.locationpicker;

import ae.gov.telvetro.google.SDGGooglePlaces;
import ae.gov.telvetro.google.model.Place;
import ae.gov.telvetro.google.model.ReverseGeoCode;
import ae.gov.telvetro.google.model.ReverseGeoCodeResponse;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.ui.form.ScrollableField;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.business.RequestInterceptor;
import ae.gov.belvatro.journeyflow.component.MapBaseComponent;
import ae.gov.belvatro.journeyflow.component.map.MapFragment;
import ae.gov.belvatro.journeyflow.component.search.SearchComponent;
import ae.gov.belvatro.journeyflow.databinding.SearchMapComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;
import ae.gov.belvatro.journeyflow.utils.OnLocationChangedListener;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The location picker ("location_picker", "location_picker_v2"): a map whose pin marks the point
 * picked. When the map stops, the point under the pin is looked up (reverse geocoding) and its
 * address shown with the next button; a place searched by name moves the map there. The next
 * button sends "latitude;longitude;address" under the component's name (and its first action's).
 * A value of that form that the component comes with is where the map starts.
 */
public class SearchMapComponent extends MapBaseComponent implements ScrollableField {

    private static final String TAG = SearchMapComponent.class.getName();

    private SearchMapComponentBinding binding;
    /**
     * Held weakly so this component does not keep the activity alive; initMap reads it through
     * get().
     */
    private WeakReference<AppCompatActivity> appCompatActivity;
    protected RequestInterceptor requestInterceptor;
    private MapFragment mapFragment;
    private SearchComponent searchComponent;
    private SDGGooglePlaces googlePlaces;
    /**
     * The place the next button sends; null means nothing is picked, and nextButtonClick then does
     * nothing.
     */
    private Place selectedPlace;
    /**
     * True until the first location change, which is the only change that may move the map to the
     * stored value instead of looking up an address.
     */
    private boolean isFirstTime = true;

    public SearchMapComponent(Context context, ViewGroup viewGroup, Component component, Bus bus, boolean isV2) {
        super(context, viewGroup, component, bus);
        binding = bindView();
        initMap();
        initSearch(isV2);
        // Stays hidden until showPlace picks a place.
        binding.btnNext.setVisibility(View.GONE);
        // The button takes the last action's title, the value is sent under the first one's name.
        if (getComponent().getActions() != null) {
            for (Component action : getComponent().getActions()) {
                binding.btnNext.setText(action.getTitle());
            }
        }
        binding.btnNext.setOnClickListener(view -> nextButtonClick());
        // Falls back to an empty service id when no interceptor has been received yet.
        googlePlaces = new SDGGooglePlaces(requestInterceptor != null ? requestInterceptor.getServiceId() : "");
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = new WeakReference<>(appCompatActivity);
    }

    @Subscribe
    public void getRequestInterceptor(RequestInterceptor interceptor) {
        // Each event replaces the interceptor; later lookups and searches add its extra headers
        // before each request.
        requestInterceptor = interceptor;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_map_component;
    }

    private void initMap() {
        mapFragment = new MapFragment();
        mapFragment.setShowCurrentLocation(false);
        // A fresh id, so the transaction finds this component's own placeholder.
        int id = View.generateViewId();
        binding.mapPlaceHolder.setId(id);
        // Registered for removal with the same fragment manager that adds it.
        setFragmentToRemove(mapFragment, appCompatActivity.get().getSupportFragmentManager());
        appCompatActivity.get().getSupportFragmentManager().beginTransaction().replace(id, mapFragment).commit();
        mapFragment.setOnLocationChangedListener(new OnLocationChangedListener() {
            @Override
            public void onLocationChanged(ae.gov.telvetro.utils.LatLng location, int radius) {
                // On the first change only, a readable stored value moves the map there and this
                // change looks up nothing. Otherwise, and on every later change, the point under
                // the pin is reverse-geocoded. For example, a value "25.2;55.3;Main St" moves the
                // map to 25.2, 55.3.
                if (isFirstTime) {
                    isFirstTime = false;
                    LatLng stored = storedLocation();
                    if (stored != null) {
                        mapFragment.moveToLocationwithzoom(stored);
                        return;
                    }
                }
                lookUpAddress(location.getLatitude(), location.getLongitude());
            }

            @Override
            public void onPinClicked(Component component) {

            }

            @Override
            public void onMapClicked() {

            }
        });
    }

    /**
     * The point of a "latitude;longitude;..." value the component came with, or null.
     */
    private LatLng storedLocation() {
        String value = getComponent().getValue();
        if (TextUtils.isEmpty(value) || !value.contains(";")) {
            return null;
        }
        String[] parts = value.split(";");
        // Any parse failure gives null. "abc;55.3" throws NumberFormatException, and "25.2;"
        // splits into one part, so parts[1] throws ArrayIndexOutOfBoundsException; both are
        // RuntimeExceptions.
        try {
            return new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void lookUpAddress(double latitude, double longitude) {
        // Headers are added only after an interceptor has arrived; without one, no headers are
        // added here.
        if (requestInterceptor != null) {
            googlePlaces.addHeaders(requestInterceptor.getExtraHeaders());
        }
        googlePlaces.getReverseGeoCode(latitude, longitude, new SDGResponseCallback<ReverseGeoCodeResponse>() {
            @Override
            public void onResponse(SDGResponse<ReverseGeoCodeResponse> response) {
                // Only the first result is used. Its formatted address and place id go into a new
                // Place at the queried coordinates, not at the result's own coordinates.
                ReverseGeoCodeResponse body = response.body();
                // No address there: nothing is picked and the next button hides.
                if (body != null && body.getResults() != null && !body.getResults().isEmpty()) {
                    ReverseGeoCode reverseGeoCode = body.getResults().get(0);
                    Place place = new Place();
                    place.setLatitude(latitude);
                    place.setLongitude(longitude);
                    place.setAddress(reverseGeoCode.getFormattedAddress());
                    place.setPlaceId(reverseGeoCode.getPlaceId());
                    showPlace(place);
                } else {
                    selectedPlace = null;
                    binding.btnNext.setVisibility(View.GONE);
                    binding.foundLocationLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                // A failed lookup is only logged, so selectedPlace, the address and the button
                // keep their previous state.
                Log.d(TAG, "Error: " + error.getErrorMessage());
            }
        });
    }

    private void showPlace(Place place) {
        // Sets selectedPlace before showing the button, so the button never appears without a
        // place to send.
        selectedPlace = place;
        binding.textViewLocation.setText(place.getAddress());
        binding.foundLocationLayout.setVisibility(View.VISIBLE);
        binding.btnNext.setVisibility(View.VISIBLE);
    }

    private void initSearch(boolean isV2) {
        searchComponent = new SearchComponent(getContext(), binding.searchLayout, getComponent(), isV2);
        // An empty placeholder leaves the hint unset here.
        if (!TextUtils.isEmpty(getComponent().getPlaceholder())) {
            searchComponent.setQueryHintText(getComponent().getPlaceholder());
        }
        searchComponent.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returns true, so the search view treats the submit as handled; text changes
                // return false and run no search.
                searchPlace(query);
                hideKeyBoard();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // Clearing the search drops the selection, so the next button cannot send a stale place.
        searchComponent.setOnSearchClearListener(v -> {
            searchComponent.setText(null);
            selectedPlace = null;
            binding.btnNext.setVisibility(View.GONE);
            binding.foundLocationLayout.setVisibility(View.GONE);
        });
        // The search view is added into searchLayout, the same view passed as the
        // SearchComponent's parent.
        binding.searchLayout.addView(searchComponent.getView());
    }

    /**
     * The first place found by that name is picked and the map moved there.
     */
    private void searchPlace(String text) {
        // The old pick stays in selectedPlace while the button is hidden; it is replaced only if
        // the search finds a place.
        binding.btnNext.setVisibility(View.GONE);
        binding.foundLocationLayout.setVisibility(View.GONE);
        if (requestInterceptor != null) {
            googlePlaces.addHeaders(requestInterceptor.getExtraHeaders());
        }
        googlePlaces.getPlacesByQuery(text, new SDGResponseCallback<List<Place>>() {
            @Override
            public void onResponse(SDGResponse<List<Place>> response) {
                List<Place> places = response.body();
                // With no results, nothing changes beyond the hidden button and address.
                if (places == null || places.isEmpty()) {
                    return;
                }
                // The place's own coordinates and address are used as the search returned them.
                Place place = places.get(0);
                showPlace(place);
                mapFragment.moveToLocationwithzoom(new LatLng(place.getLatitude(), place.getLongitude()));
            }

            @Override
            public void onFailure(SDGResponseError error) {
                Log.d(TAG, "Error: " + error.getErrorMessage());
            }
        });
    }

    private void nextButtonClick() {
        if (selectedPlace == null) {
            return;
        }
        DependencyDataModel dependencyDataModel = new DependencyDataModel();
        // "lat;lng;address", e.g. "25.2;55.3;Main St"; the first two parts are read back as the
        // map's start when the value comes again.
        String value = selectedPlace.getLatitude() + ";" + selectedPlace.getLongitude() + ";" + selectedPlace.getAddress();
        // The first action's name gets the same value, but only when there is at least one action;
        // the component's own name always gets it.
        if (getComponent().getActions() != null && !getComponent().getActions().isEmpty()) {
            dependencyDataModel.addRemove(getComponent().getActions().get(0).getName(), value);
        }
        dependencyDataModel.addRemove(getComponent().getName(), value);
        sendParamsToServer(dependencyDataModel);
    }
}
