/*
 * Lets the user pick a location on a map by moving the map, by a text place search, or by choosing
 * a saved address from a bottom sheet, and then posts the chosen coordinates and address to the
 * server. The constructor first decodes the allowed zones from the component data, then builds
 * either a read-only map of fixed locations or the interactive search map, and finally loads the
 * saved addresses. Map-move callbacks set currentLatLng, mark the saved address that matches it,
 * check the point against the zones and, when it is inside, reverse-geocode it into selectedPlace,
 * which the next button sends. The activity and request interceptor are received as bus events;
 * initMap and createMap read the activity during construction, and every search or geocode request
 * reads the interceptor's headers.
 */
package ae.gov.belvatro.journeyflow.component.locationpicker;

import ae.gov.telvetro.google.SDGGooglePlaces;
import ae.gov.telvetro.google.model.Place;
import ae.gov.telvetro.google.model.ReverseGeoCode;
import ae.gov.telvetro.google.model.ReverseGeoCodeResponse;
import ae.gov.telvetro.model.AddressesModel;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.ui.form.ScrollableField;
import ae.gov.telvetro.utils.SDGLocationManager;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.business.RequestInterceptor;
import ae.gov.belvatro.journeyflow.component.MapBaseComponent;
import ae.gov.belvatro.journeyflow.component.bottomsheet.BottomSheetBehavior;
import ae.gov.belvatro.journeyflow.component.datalist.ListLookupComponent;
import ae.gov.belvatro.journeyflow.component.locationpicker.model.EnabledLocationData;
import ae.gov.belvatro.journeyflow.component.map.MapComponent;
import ae.gov.belvatro.journeyflow.component.map.MapFragment;
import ae.gov.belvatro.journeyflow.component.map.model.LocationModel;
import ae.gov.belvatro.journeyflow.component.search.SearchComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;
import ae.gov.belvatro.journeyflow.model.Trigger;
import ae.gov.belvatro.journeyflow.utils.Constants;
import ae.gov.belvatro.journeyflow.utils.DividerItemDecorationRecycler;
import ae.gov.belvatro.journeyflow.utils.LocationListener;
import ae.gov.belvatro.journeyflow.utils.OnLocationChangedListener;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SearchMapAddressComponent extends MapBaseComponent implements ScrollableField, Searchinterface {

    /**
     * Log lines from this class carry SearchComponent's class name, not this class's.
     */
    private static final String TAG = SearchComponent.class.getName();
    /**
     * Last map centre or device location; while it is null, checkIfInsideZones passes without any
     * check.
     */
    LatLng currentLatLng;
    private WeakReference<AppCompatActivity> appCompatActivity;
    private TextView textViewLocation;
    private ImageView mylocation;
    private View foundLocationLayout;
    private Button buttonNext;
    private ListLookupComponent placesComponent;
    private LocationsImplementer locationImplementer;
    private Place selectedPlace;
    private MapFragment mapFragment;
    private EnabledLocationData enabledLocationData;
    private SDGGooglePlaces googlePlaces;
    private View savedaddress;
    private TextView locationtype;
    FrameLayout addNewAddressBtn;
    CoordinatorLayout mainLayout;
    ConstraintLayout emptyLayout,address_layout,main_container;

    private RecyclerView address_recyclerview;
    private TextView close_btn, add_newaddress;
    private SavedAddressAdaptor adapterAddress;
    /**
     * Saved addresses whose selected flag marks the one matching the map centre; showAddress
     * replaces this list with a fresh load.
     */
    private List<AddressesModel> addresses = new ArrayList<>();
    /**
     * These three keys are matched against the address type id in updateloctionText to choose the
     * label text.
     */
    private final String keyHome = "HOME";
    private final String keyWork = "WORK";
    private final String keyOther = "OTHER";

    /**
     * Decoded zone polygons; an empty list means every point is allowed.
     */
    private List<List<LatLng>> _enabledZones = new ArrayList<>();
    protected RequestInterceptor requestInterceptor;
    /**
     * The list instance held by the adapter; showAddress refills it in place, so the adapter keeps
     * the same list object.
     */
    List<AddressesModel> listWithHeader = new ArrayList<>();

    /**
     * Replaced in showAddress by the behavior bound to mainLayout; closeaddress acts on whichever
     * one is current.
     */
    private BottomSheetBehavior bottomSheetBehavior = new BottomSheetBehavior();
    private CoordinatorLayout.Behavior<View> behavior = new BottomSheetBehavior<View>();
    /**
     * Stays true until a stored component value has been applied to the map, and gates the
     * first-location handling in both listeners.
     */
    private boolean isFirstTime = true;

    /**
     * Zones are parsed before any map is built so the first zone check already has them. In
     * read-only mode mapFragment is never created, which is why later map calls in address code
     * check it for null.
     */
    public SearchMapAddressComponent(Context context, ViewGroup viewGroup, Component component, Bus bus) {
        super(context, viewGroup, component, bus);
        parseEnabledZones();
        if (Constants.READ_ONLY.equals(component.getMode()))
            createMap();
        else
            createSearchMap();
        initAdress();
    }

    /**
     * Bus subscriber; only a weak reference is kept, so this component does not hold the activity
     * in memory.
     */
    @Subscribe
    public void getAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = new WeakReference<>(appCompatActivity);
    }

    /**
     * Loads the saved addresses, resets every selected flag and reselects the address whose
     * isDefault is "1", scheduling a map move to it. isDefault is compared by calling equals on
     * it, so each saved address needs a non-null value there.
     */
    private void initAdress() {
        addresses = SDGLocationManager.getSavedLocationAddressList();
        locationtype = getView().findViewById(R.id.locationtype);
        address_layout = getView().findViewById(R.id.bottom_sheet);
        main_container = getView().findViewById(R.id.main_container);
        address_recyclerview = getView().findViewById(R.id.address_recyclerView);
        emptyLayout = getView().findViewById(R.id.emptyLayout);
        mainLayout = getView().findViewById(R.id.saveaddmainLayout);
        close_btn = getView().findViewById(R.id.close_btn);
        addNewAddressBtn = getView().findViewById(R.id.addNewAddressBtn);
        add_newaddress = getView().findViewById(R.id.add_newaddress);
        savedaddress = getView().findViewById(R.id.savedaddress);

        address_recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // When the manager returns null, no address is selected and the adapter starts with an
        // empty list. If several addresses are default, each schedules a move and the last one
        // posted runs last.
        if (addresses != null) {
            for (int i = 0; i < addresses.size(); i++) {
                addresses.get(i).setSelected(false);
                if (addresses.get(i).isDefault().equals("1")) {
                    addresses.get(i).setSelected(true);
                    moveMaptoDefaultLocation(addresses.get(i));
                }
            }
            listWithHeader.addAll(addresses);
        }
        // The cast holds because listWithHeader was created as an ArrayList. Picking an address
        // parses its lat and long strings as doubles, zooms the map there, clears markers and
        // hides the sheet; the null return stands in for Unit.
        adapterAddress = new SavedAddressAdaptor((ArrayList<AddressesModel>) listWithHeader, new Function1<AddressesModel, Unit>() {
            @Override
            public Unit invoke(AddressesModel addressesList) {

                mapFragment.moveToLocationwithzoom(new LatLng(Double.parseDouble(addressesList.getLat()), Double.parseDouble(addressesList.getLong())));
                mapFragment.clearMarkers();
                address_layout.setVisibility(View.GONE);

                return null;
            }
        });

        address_recyclerview.setAdapter(adapterAddress);
        applyDivider();
        // Tapping the location-type label opens the saved-address sheet.
        InstrumentationCallbacks.setOnClickListenerCalled(locationtype, view -> showAddress());

        InstrumentationCallbacks.setOnClickListenerCalled(close_btn, view -> {
            closeaddress();
        });

        InstrumentationCallbacks.setOnClickListenerCalled(add_newaddress, view ->
                openaddAddress());

        InstrumentationCallbacks.setOnClickListenerCalled(addNewAddressBtn, view ->
                openaddAddress());

    }

    /**
     * The move is posted 700 ms later on the main looper; mapFragment is checked when the runnable
     * runs, because in read-only mode it stays null.
     */
    private void moveMaptoDefaultLocation(final AddressesModel addressesModel) {
        // moving map to the default saved address once the map is ready
        final
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mapFragment != null)
                    mapFragment.moveToLocationwithzoom(new LatLng(Double.parseDouble(addressesModel.getLat()), Double.parseDouble(addressesModel.getLong())));
            }
        }, 700);
    }

    /**
     * The hide flag and state are set on the current behavior before the sheet view itself is made
     * GONE.
     */
    private void closeaddress() {
        bottomSheetBehavior.setHide(true);
        bottomSheetBehavior.setState(4);
        address_layout.setVisibility(View.GONE);
    }

    /**
     * Sets the label from each selected address in turn, so with several selected the last one
     * wins. HOME and WORK use fixed strings, OTHER uses the address name, and any other id leaves
     * the text unchanged; a missing address type throws from requireNonNull.
     */
    private void updateloctionText() {
        for (int i = 0; i < addresses.size(); i++) {
            if (Boolean.TRUE.equals(addresses.get(i).isSelected())) {

                switch (Objects.requireNonNull(addresses.get(i).getAddressType()).getId()) {

                    case keyHome:
                        locationtype.setText(getContext().getString(R.string.homeAddressLabel));
                        break;

                    case keyWork:
                        locationtype.setText(getContext().getString(R.string.workAddressLabel));
                        break;

                    case keyOther:
                        locationtype.setText(addresses.get(i).getAddressName());
                        break;

                }
            }
        }
    }


    /**
     * Closes the sheet and, only when a bus exists, posts a PUSH_FRAGMENT trigger carrying
     * "AddressMapView" so another screen can add an address.
     */
    private void openaddAddress() {
        closeaddress();
        if (getBus() != null) {
            closeaddress();
            Trigger trigger = Trigger.PUSH_FRAGMENT;
            trigger.setObject("AddressMapView");
            getBus().post(trigger);

        }
    }

    /**
     * Adds a vertical divider between addresses, skipping the one after the last row.
     */
    private void applyDivider() {
        DividerItemDecorationRecycler dividerItemDecoration = new DividerItemDecorationRecycler(ContextCompat.getDrawable(getContext(), R.drawable.divider_normal), RecyclerView.VERTICAL, 0);
        dividerItemDecoration.skipLast(true);
        address_recyclerview.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Reloads the saved addresses and refills the adapter's list in place. With zero addresses the
     * sheet shows the empty layout and hides the list and header; otherwise the reverse. The sheet
     * behavior is then attached to mainLayout and opened.
     */
    private void showAddress() {

        addresses = SDGLocationManager.getSavedLocationAddressList();
        adapterAddress.notifyDataSetChanged();
        listWithHeader.clear();
        listWithHeader.addAll(addresses);

        if (addresses.size() == 0){
            address_layout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            address_recyclerview.setVisibility(View.GONE);
            savedaddress.setVisibility(View.GONE);
        }

        else {
            address_layout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            address_recyclerview.setVisibility(View.VISIBLE);
            savedaddress.setVisibility(View.VISIBLE);

        }
        // Setting the behavior on the layout params before calling from lets from find a behavior
        // on mainLayout.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mainLayout.getLayoutParams();
        layoutParams.setBehavior(behavior);
        bottomSheetBehavior = BottomSheetBehavior.from(mainLayout);
        bottomSheetBehavior.setHide(false);
        bottomSheetBehavior.setState(3);
    }

    /**
     * A point counts as inside when any zone contains it. With no zones or no current
     * location this returns true without touching the button or the dependents.
     */
    boolean checkIfInsideZones() {
        // Starts as true so that the early return below allows the point.
        boolean isInside = true;
        if (_enabledZones == null || _enabledZones.isEmpty() || currentLatLng == null)
            return isInside;
        // Stops at the first zone that contains the point; containsLocation with false treats
        // polygon edges as rhumb lines rather than geodesics.
        for (List<LatLng> latLngs : _enabledZones) {
            isInside = PolyUtil.containsLocation(currentLatLng, latLngs, false);
            if (isInside) {
                break;
            }
        }
        // Inside, the next button is enabled and dependents get the component's value; outside,
        // the button is disabled and they get null. For example, a point in no zone sends null and
        // shows the configured message.
        buttonNext.setEnabled(isInside);
        sendParamsToDependentsWithName(getComponent().getName(), isInside ? getComponent().getValue() : null);
        if (!isInside) {
            showToast(enabledLocationData.getMessage());
        }
        return isInside;
    }

    /**
     * Round-trips the component data through Gson JSON to map it onto EnabledLocationData. Each
     * zone string is Base64-decoded and then polyline-decoded; a zone that fails either step is
     * skipped, and any failure outside the loop leaves the zones as they are, empty if none was
     * added, which means no restriction.
     */
    private void parseEnabledZones() {
        if (getComponent().getData() == null)
            return;
        try {
            Gson gson = new Gson();
            String value = gson.toJson(getComponent().getData());
            enabledLocationData = gson.fromJson(value, EnabledLocationData.class);
            if (!enabledLocationData.getLocations().isEmpty()) {
                for (String zone : enabledLocationData.getLocations()) {
                    try {
                        // each zone is a Base64-encoded polyline
                        zone = new String(Base64.decode(zone, Base64.NO_WRAP), Charset.defaultCharset());
                        List<LatLng> coordinates = PolyUtil.decode(zone);
                        _enabledZones.add(coordinates);
                    } catch (Exception e) {
                        continue;
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_mapaddress_component;
    }

    /**
     * Read-only mode: the component data is read as a list of LocationModel entries and shown in a
     * MapComponent with the current location shown and marker details off on click. The fragment
     * is registered for removal and added into mapPlaceHolder.
     */
    private void createMap() {
        MapComponent mapComponent = MapComponent.newInstance(new ArrayList<>(getData()));

        setFragmentToRemove(mapComponent, appCompatActivity.get().getSupportFragmentManager());
        mapComponent.setBus(getBus());
        mapComponent.setShowCurrentLocation(true);
        mapComponent.setShowMarkerDetailOnClick(false);
        appCompatActivity.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.mapPlaceHolder, mapComponent).commit();
    }

    /**
     * Converts the component data to JSON and reads it back as a LocationModel array, then wraps
     * it as a fixed-size list.
     */
    private List<LocationModel> getData() {
        Gson gson = new Gson();
        LocationModel locationArray[] = gson.fromJson(gson.toJson(getComponent().getData()), LocationModel[].class);
        return Arrays.asList(locationArray);
    }

    /**
     * Builds the value as "latitude;longitude;address", for example 25.2;55.3;Main St, the same
     * form the first-location branch of onLocationChanged splits on ";". It is sent under the
     * first action's name, or "" when there are no actions, and under the component's own name.
     */
    private void nextButtonClick() {
        DependencyDataModel dependencyDataModel = new DependencyDataModel();
        String value = selectedPlace.getLatitude() + ";" + selectedPlace.getLongitude() + ";" + (selectedPlace.getAddress());
        String name = "";
        if (getComponent().getActions() != null) {
            for (Component addressComponent : getComponent().getActions()) {
                name = addressComponent.getName();
                break;
            }
        }
        dependencyDataModel.addRemove(name, value);
        dependencyDataModel.addRemove(getComponent().getName(), value);
        // Adds the details of the first saved address currently marked selected, falling back to
        // the address type's value when the address has no name.
        for (AddressesModel address : addresses) {
            if (!Boolean.TRUE.equals(address.isSelected()))
                continue;
            dependencyDataModel.addRemove("addressName", address.getAddressName() != null ? address.getAddressName() : address.getAddressType().getValue());
            dependencyDataModel.addRemove("cityName", address.getCity().getValue());
            dependencyDataModel.addRemove("areaName", address.getArea().getValue());
            dependencyDataModel.addRemove("apartmentNumber", address.getApartmentNo());
            dependencyDataModel.addRemove("makaniNumber", address.getMakaniNo());
            break;
        }
        sendParamsToServer(dependencyDataModel);
    }

    /**
     * initMap and initSearch run before the button and labels are looked up. The button starts
     * hidden and takes the title of the last action, since the loop overwrites it each pass. The
     * places client gets the interceptor's service id, or "" when no interceptor has arrived yet.
     */
    private void createSearchMap() {
        initMap();
        initSearch();
        buttonNext = getView().findViewById(R.id.btnNext);
        buttonNext.setVisibility(View.GONE);
        mylocation = getView().findViewById(R.id.mylocation);
        foundLocationLayout = getView().findViewById(R.id.foundLocationLayout);
        textViewLocation = getView().findViewById(R.id.textViewLocation);
        savedaddress = getView().findViewById(R.id.savedaddress);
        if (getComponent().getActions() != null) {
            for (Component action : getComponent().getActions()) {
                buttonNext.setText(action.getTitle());
            }
        }
        InstrumentationCallbacks.setOnClickListenerCalled(buttonNext, view -> this.nextButtonClick());
        InstrumentationCallbacks.setOnClickListenerCalled(mylocation, view -> mapFragment.moveToUserLocation());
        googlePlaces = new SDGGooglePlaces(requestInterceptor != null ? requestInterceptor.getServiceId() : "");
    }

    /**
     * The current-location listener is set only when addresses is empty here; because initAdress
     * runs after this, addresses is still its initial empty list at this point. That listener uses
     * the device location only while isFirstTime is true.
     */
    private void initMap() {
        mapFragment = new MapFragment();
        if(addresses==null||addresses.size()==0)
        mapFragment.setOnCurrentLocationListener(new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {

                if (isFirstTime) {
                    currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    mapFragment.setLocation(currentLatLng, false);
                    checkIfInsideZones();
                }

            }
        });
        // The placeholder gets a fresh generated id, so the replace transaction targets this
        // component's own container.
        int id = View.generateViewId();
        getView().findViewById(R.id.mapPlaceHolder).setId(id);
        setFragmentToRemove(mapFragment, appCompatActivity.get().getSupportFragmentManager());
        appCompatActivity.get().getSupportFragmentManager().beginTransaction().replace(id, mapFragment).commit();
        mapFragment.setOnLocationChangedListener(new OnLocationChangedListener() {
            @Override
            public void onLocationChanged(ae.gov.telvetro.utils.LatLng currentLocation, int distance) {
                // Each map move records the new centre, hides the sheet and refreshes which saved
                // address matches it.
                currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                address_layout.setVisibility(View.GONE);

                updatelocationtype(currentLatLng);

                if (isFirstTime) {
                    // On the first move, a stored value such as "25.1;55.2;Addr" splits into at
                    // least two parts; the first two become the position, the map zooms there, and
                    // the method returns without geocoding. A parse failure falls through to the
                    // normal path.
                    if (getComponent().getValue() != null && !getComponent().getValue().isEmpty() && getComponent().getValue().contains(";")) {
                        String[] splitValue = getComponent().getValue().split(";");
                        if (splitValue.length > 1) {
                            try {
                                currentLatLng = new LatLng(Double.parseDouble(splitValue[0]), Double.parseDouble(splitValue[1]));
                                isFirstTime = false;
                                mapFragment.moveToLocationwithzoom(currentLatLng);
                                checkIfInsideZones();
                                return;
                            } catch (Exception e) {

                            }
                        }
                    }
                }

                // Outside every zone, no geocode is requested; checkIfInsideZones has already
                // disabled the button and shown the message.
                if (!checkIfInsideZones()) {
                    return;
                }
                // Headers are taken from the interceptor before each request.
                googlePlaces.addHeaders(requestInterceptor.getExtraHeaders());
                googlePlaces.getReverseGeoCode(currentLocation.getLatitude(), currentLocation.getLongitude(), new SDGResponseCallback<ReverseGeoCodeResponse>() {
                    @Override
                    public void onResponse(SDGResponse<ReverseGeoCodeResponse> response) {
                        ReverseGeoCodeResponse memberResponse = response.body();
                        // Only the first result is used; its formatted address and place id, with
                        // the map's coordinates, become selectedPlace and the shown address.
                        if (memberResponse.getResults() != null && memberResponse.getResults().size() > 0) {
                            ReverseGeoCode reverseGeoCode = memberResponse.getResults().get(0);
                            Place place = new Place();
                            place.setLatitude(currentLocation.getLatitude());
                            place.setLongitude(currentLocation.getLongitude());
                            place.setAddress(reverseGeoCode.getFormattedAddress());
                            place.setPlaceId(reverseGeoCode.getPlaceId());
                            selectedPlace = place;
                            buttonNext.setVisibility(View.VISIBLE);
                            foundLocationLayout.setVisibility(View.VISIBLE);
                            placesComponent.setSearchText(null);
                            textViewLocation.setText(reverseGeoCode.getFormattedAddress());
                        } else {
                            selectedPlace = null;
                            placesComponent.setSearchText(null);
                            buttonNext.setVisibility(View.GONE);
                            foundLocationLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        Log.d("System Out", "Error: " + error.getErrorMessage());
                    }
                });
            }

            @Override
            public void onPinClicked(Component model) {

            }

            // A map tap resets the label to the generic prompt and hides the sheet.
            @Override
            public void onMapClicked() {
                locationtype.setText(getContext().getString(R.string.select_address));
                address_layout.setVisibility(View.GONE);
            }


        });
    }


    /**
     * Marks each saved address selected when its coordinates match the map centre and clears the
     * others, then sets the label from the matches or back to the prompt when none match.
     */
    private void updatelocationtype(LatLng currentLatLng) {
        Boolean anyMatched = false;

        for (int i = 0; i < addresses.size(); i++) {
            // Saved and current coordinates match when the first seven characters of their string
            // forms are equal; for example "25.204849" and 25.2048123 both give "25.2048". A
            // coordinate string shorter than seven characters is compared whole.
            if (firstSeven(Objects.requireNonNull(addresses.get(i).getLat())).equals(firstSeven(String.valueOf(currentLatLng.latitude))) && firstSeven(Objects.requireNonNull(addresses.get(i).getLong())).equals(firstSeven(String.valueOf(currentLatLng.longitude)))) {
                addresses.get(i).setSelected(true);
                anyMatched = true;

            } else {
                addresses.get(i).setSelected(false);
            }

        }

        if (anyMatched)
            updateloctionText();
        else
            locationtype.setText(getContext().getString(R.string.select_address));


    }


    private static String firstSeven(String text) {
        return text.length() > 7 ? text.substring(0, 7) : text;
    }

    /**
     * The search list is backed by LocationsImplementer, which starts empty and receives this
     * component as its search callback, so typed text reaches searchText.
     */
    private void initSearch() {
        ViewGroup searchLayout = getView().findViewById(R.id.searchLayout);
        locationImplementer = new LocationsImplementer(new ArrayList<>(), getBus(), this);
        placesComponent = new ListLookupComponent(getContext(), searchLayout, getComponent(), getBus(), locationImplementer, false);
        placesComponent.setShowHeader(false);
        // Choosing a result makes it selectedPlace, closes the list, shows its name in the search
        // box, zooms the map there and shows the button and address.
        placesComponent.setOnItemClickListener(position -> {
            selectedPlace = locationImplementer.getItem(position);
            placesComponent.hideDataListing();
            placesComponent.setSearchText(selectedPlace.getName());
            hideKeyBoard();
            buttonNext.setVisibility(View.VISIBLE);
            mapFragment.moveToLocationwithzoom(new LatLng(selectedPlace.getLatitude(), selectedPlace.getLongitude()));
            mapFragment.clearMarkers();
            foundLocationLayout.setVisibility(View.VISIBLE);
            textViewLocation.setText(selectedPlace.getAddress());
            locationtype.setText(getContext().getString(R.string.select_address));

        });
        // Clearing the search drops selectedPlace and hides the button, markers, found-location
        // row and sheet.
        placesComponent.setOnSearchClearListener(v -> {
            selectedPlace = null;
            buttonNext.setVisibility(View.GONE);
            mapFragment.clearMarkers();
            placesComponent.setSearchText(null);
            foundLocationLayout.setVisibility(View.GONE);
            address_layout.setVisibility(View.GONE);

        });
        // The search component's view is added into the same searchLayout container that was
        // passed to it.
        ViewGroup view = getView().findViewById(R.id.searchLayout);
        view.addView(placesComponent.getView());
    }

    @Override
    public void searchText(String text) {
        buttonNext.setVisibility(View.GONE);
        foundLocationLayout.setVisibility(View.GONE);
        googlePlaces.addHeaders(requestInterceptor.getExtraHeaders());
        googlePlaces.getPlacesByQuery(text, new SDGResponseCallback<List<Place>>() {
            @Override
            public void onResponse(SDGResponse<List<Place>> response) {
                locationImplementer.setPlaces(new ArrayList<>(response.body()));
                address_layout.setVisibility(View.GONE);
                placesComponent.reloadData();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                Log.d(TAG, "");
            }
        });
    }

    /**
     * Bus subscriber that stores the interceptor, whose service id and headers the places client
     * uses.
     */
    @Subscribe
    public void getRequestInterceptor(RequestInterceptor interceptor) {
        requestInterceptor = interceptor;
    }
}
