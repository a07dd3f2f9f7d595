/*
 * Runs a taxi booking screen on a map. The user picks a pickup and a destination from a sectioned
 * list. The list mixes the current location, saved home and work places, recent places and Places
 * autocomplete results. When both places are chosen, verifyLocations reverse-geocodes each one
 * into batStartAddress and batEndAddress, and drawPolyLine draws the driving route. The fleet
 * panel then offers vehicle types, and onClick sends the booking built from those addresses. After
 * that, getBookingStatus moves the screen through the dispatch, pickup and drop-off stages on
 * timers, animating a car marker along decoded routes. Cancelling through the menu needs the
 * jobNumber saved from the booking reply.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi;

import ae.gov.telvetro.datastructure.recycleradapter.SectionedRecyclerViewAdapter;
import ae.gov.telvetro.exceptions.CallException;
import ae.gov.telvetro.google.SDGGooglePlaces;
import ae.gov.telvetro.google.model.Place;
import ae.gov.telvetro.google.model.PlaceInterface;
import ae.gov.telvetro.google.model.PlacePrediction;
import ae.gov.telvetro.google.model.ReverseGeoCode;
import ae.gov.telvetro.google.model.ReverseGeoCodeResponse;
import ae.gov.telvetro.google.model.direction.DirectionsResponse;
import ae.gov.telvetro.google.model.direction.Routes;
import ae.gov.telvetro.loader.DSGLoadingCallerInterface;
import ae.gov.telvetro.loader.DSGLoadingListener;
import ae.gov.telvetro.loader.DSGLoadingManager;
import ae.gov.telvetro.mdubai.appbase.database.models.JourneyPlace;
import ae.gov.telvetro.mdubai.appbase.maps.MDubaiMapVC;
import ae.gov.telvetro.mdubai.appbase.ui.DividerItemDecoration;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.bookataxi.business.BATBusiness;
import ae.gov.telvetro.mdubai.microapps.bookataxi.client.JourneyAccessLayer;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATBookingRequest;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATBookingResponse;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATBookingStatusResponse;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATCancelBookingResponse;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATRecentVisitUserData;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATTypeLookup;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATVehicleDetails;
import ae.gov.telvetro.mdubai.microapps.bookataxi.utils.BookingStatus;
import ae.gov.telvetro.mdubai.microapps.bookataxi.utils.LocationClickListener;
import ae.gov.telvetro.mdubai.microapps.bookataxi.utils.RecyclerItemClickListener;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.ui.UIUtils;
import ae.gov.telvetro.utils.LatLng;
import ae.gov.telvetro.utils.SDGLocationManager;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.SquareCap;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Map fragment that owns the whole booking flow. It acts as the click listener for the list's
 * current-location row and for the two booking buttons in its panels.
 */
public class BookATaxiVC extends MDubaiMapVC implements RecyclerItemClickListener, View.OnClickListener {

    /**
     * Section indexes. They must match the order of the addSection calls in onViewCreated, because
     * positions and ItemClickListener instances are tied to these numbers.
     */
    private static final int SECTION_USER_LOCATION = 0;
    private static final int SECTION_USER_PLACES = 1;
    private static final int SECTION_RECENT_PLACES = 2;
    private static final int SECTION_SEARCH_PLACES = 3;
    private static final String TAG = BookATaxiVC.class.getCanonicalName();
    private TextView textViewStartPoint;
    private TextView textViewDestination;
    private EditText editTextStartPoint;
    private EditText editTextDestination;
    private ImageView imageViewStartPoint;
    private ImageView imageViewDestination;
    private RecyclerView recyclerView;
    private SectionedRecyclerViewAdapter adapter;
    /**
     * Places, geocoding and directions client. onViewCreated adds a bearer Authorization header to
     * it before any request is made.
     */
    private SDGGooglePlaces sdgGooglePlaces = new SDGGooglePlaces(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_BOOK_A_TAXI.getId());
    /**
     * Place details the user chose for each end of the trip. These must both be non-null before
     * verification and routing start.
     */
    private Place selectedStartLocation;
    private Place selectedEndLocation;
    /**
     * Reverse-geocoded addresses for the chosen places. Both are set only by verifyLocations and
     * feed the booking request, the pickup marker and isValidAddress.
     */
    private ReverseGeoCode batStartAddress;
    private ReverseGeoCode batEndAddress;

    /**
     * Holds the single "current location" row. It is shown only while the pickup field has focus.
     */
    private RecyclerSectionItemAdapter userLocationAdapter;
    private LocationAdapter recentPlacesSection;
    private LocationAdapter placesSection;
    private LocationAdapter userPlacesSection;

    // Journey locations
    private PlaceInterface workLocation;
    /**
     * Home place built from the last saved home journey. It stays null when none is loaded.
     */
    private PlaceInterface homeLocation;
    private DSGLoadingManager loadingManager;
    private BATBusiness batBusiness = new BATBusiness(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_BOOK_A_TAXI.getId());
    /**
     * Recent places kept in the order given by the sort at load time. saveRecentLocation reads it
     * for duplicate checks and to pick the entry to overwrite.
     */
    List<UserData<BATRecentVisitUserData>> recentUserDataList;
    private View viewFleet;
    private View viewInstructions;
    private View viewDriver;
    private RecyclerView fleetsRecyclerView;

    private FleetsAdapter fleetsAdapter;
    private DriverView driverView;
    private View viewStartPoint;
    private View viewDestinationPoint;
    private View viewStartEnd;
    private JourneyAccessLayer journeyAccessLayer;
    private View viewPickupFrom;
    /**
     * Car marker moved along the route. Hiding it stops animateMarker and the delayed stage
     * callbacks in getBookingStatus.
     */
    private Marker markerCar;
    private Marker markerUser;
    /**
     * Menu item used as the cancel button. It is shown only while a driver is heading to the
     * pickup.
     */
    private MenuItem cancelButton;
    /**
     * Job number from the last successful booking. It stays null until then, and buttonClicked
     * does nothing while it is null.
     */
    private Long jobNumber = null;
    /**
     * One view shared by every marker's info window. onMarkerClick writes the tapped place's name
     * into it before the window is drawn.
     */
    private View infoWindowView;

    /**
     * When set, the booking flow uses a dummy vehicle instead of the one returned by the booking status.
     */
    static boolean TEST_MODE = false;

    /**
     * Binds the views and sets the starting layout: fleet, instruction, driver, pickup and list
     * panels hidden, and only the destination field visible. It must run before the adapters are
     * built in onViewCreated, since the listeners it installs call showRecyclerView.
     */
    private void initUI(View view) {
        textViewStartPoint = view.findViewById(R.id.textViewStartPoint);
        textViewDestination = view.findViewById(R.id.textViewDestination);
        editTextStartPoint = view.findViewById(R.id.editTextStartPoint);
        editTextDestination = view.findViewById(R.id.editTextDestination);
        imageViewStartPoint = view.findViewById(R.id.imageViewStart);
        imageViewDestination = view.findViewById(R.id.imageViewDestination);
        viewFleet = view.findViewById(R.id.layout_fleet);
        // Every bottom panel starts hidden. Later steps show exactly one of fleet, instructions or
        // driver through showInstructionsScreen and showDriverScreen.
        viewFleet.setVisibility(View.GONE);
        viewFleet.findViewById(R.id.btn_request_taxi).setOnClickListener(this);
        viewInstructions = view.findViewById(R.id.layout_instructions);
        viewInstructions.setVisibility(View.GONE);

        viewInstructions.findViewById(R.id.btn_confirm_request_taxi).setOnClickListener(this);

        viewDriver = view.findViewById(R.id.layout_driver);
        viewDriver.setVisibility(View.GONE);

        viewPickupFrom = view.findViewById(R.id.viewPickupFrom);
        textViewDestination.setVisibility(View.GONE);
        editTextDestination.setHint(getString(R.string.bt_lbl_where_to_go));
        viewStartPoint = view.findViewById(R.id.layout_pickup);
        viewDestinationPoint = view.findViewById(R.id.layout_destination);
        viewStartEnd = view.findViewById(R.id.layout_line_start_end);
        viewStartPoint.setVisibility(View.GONE);
        viewStartEnd.setVisibility(View.GONE);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 0));
        recyclerView.setVisibility(View.GONE);

        fleetsRecyclerView = view.findViewById(R.id.recyclerViewFleets);
        fleetsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        fleetsRecyclerView.setHasFixedSize(true);

        // The same Border builder is reused. The second configuration adds a primary-coloured
        // stroke and a larger radius for the info window only, after both text fields already got
        // their plain white backgrounds.
        UIUtils.Border border = new UIUtils.Border();
        border.setColor(getColor(ae.gov.telvetro.R.color.white)).setRadius(10);
        editTextStartPoint.setBackground(border.create());
        editTextDestination.setBackground(border.create());

        border.setColor(getColor(ae.gov.telvetro.R.color.white)).setStrokeColor(ColorUtils.getPrimaryColor(getActivity())).setStrokeWidth(2).setRadius(15);
        // The info window layout is inflated with no parent, because the map draws it itself
        // through the InfoWindowAdapter.
        infoWindowView = LayoutInflater.from(getActivity()).inflate(R.layout.textview, null);
        infoWindowView.setBackground(border.create());

        // Focusing the pickup field opens the list with the current-location row and tints the
        // pickup icon. Losing focus restores the dark text style and clears the tint.
        editTextStartPoint.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showRecyclerView();
                userLocationAdapter.setVisible(true);
                textViewStartPoint.setTextAppearance(v.getContext(), R.style.mdubai_textAppearance_secondary);
                ColorUtils.setPrimaryColorFilter(imageViewStartPoint.getContext(), imageViewStartPoint.getBackground());
            } else {
                textViewStartPoint.setTextAppearance(v.getContext(), R.style.mdubai_textAppearance_dark);
                imageViewStartPoint.getBackground().clearColorFilter();
            }
        });

        // Focusing the destination field hides the current-location row, since it only applies to
        // the pickup. It also reveals the pickup row and connecting line and switches the hint
        // texts.
        editTextDestination.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showRecyclerView();
                userLocationAdapter.setVisible(false);
                viewStartPoint.setVisibility(View.VISIBLE);
                viewStartEnd.setVisibility(View.VISIBLE);
                textViewDestination.setHint(getString(R.string.bt_lbl_where_to));
                editTextDestination.setHint(getString(R.string.bt_lbl_destination));
                textViewDestination.setVisibility(View.VISIBLE);
                textViewDestination.setTextAppearance(v.getContext(), R.style.mdubai_textAppearance_secondary);
                ColorUtils.setPrimaryColorFilter(imageViewDestination.getContext(), imageViewDestination.getBackground());
            } else {
                textViewDestination.setTextAppearance(v.getContext(), R.style.mdubai_textAppearance_dark);
                imageViewDestination.getBackground().clearColorFilter();
            }
        });

        // One watcher serves both fields. Code that sets their text programmatically removes it
        // first so that no search fires.
        editTextStartPoint.addTextChangedListener(textWatcher);
        editTextDestination.addTextChangedListener(textWatcher);
    }

    /**
     * Opens the suggestion list only if it is hidden. Each time it opens, it resets the filters
     * and scrolls to the top, so reopening never shows a stale search.
     */
    private void showRecyclerView() {
        if (recyclerView.getVisibility() != View.VISIBLE) {
            clearFilter();
            recyclerView.scrollTo(0, 0);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles a fresh device location. It centres the map, gives the location to all three place
     * sections for their use, then reverse-geocodes it and fetches details of the first result.
     * That Place becomes the pickup, and the pickup field shows the "current location" label. If
     * geocoding returns no results, nothing is selected.
     */
    @Override
    protected void receivedLocation(Location location) {
        animateCameraToLocation(location);
        userPlacesSection.setUserLocation(location);
        recentPlacesSection.setUserLocation(location);
        placesSection.setUserLocation(location);

        sdgGooglePlaces.getReverseGeoCode(location.getLatitude(), location.getLongitude(), new SDGResponseCallback<ReverseGeoCodeResponse>() {
            @Override
            public void onResponse(SDGResponse<ReverseGeoCodeResponse> response) {
                List<ReverseGeoCode> reverseGeoCodes = response.body().getResults();
                if (reverseGeoCodes.size() > 0) {
                    ReverseGeoCode reverseGeoCode = reverseGeoCodes.get(0);
                    sdgGooglePlaces.getPlaceDetail(reverseGeoCode.getPlaceId(), new SDGResponseCallback<Place>() {
                        @Override
                        public void onResponse(SDGResponse<Place> response) {
                            // The watcher is detached while the label is written, so the label is
                            // not sent to autocomplete.
                            editTextStartPoint.removeTextChangedListener(textWatcher);
                            editTextStartPoint.setText(getString(R.string.bt_lbl_current_location));
                            editTextStartPoint.addTextChangedListener(textWatcher);
                            recyclerView.setVisibility(View.GONE);
                            selectedStartLocation = response.body();
                            // If a destination was already chosen, this starts verification and
                            // routing straight away.
                            showDirectionIfBothLocationsAreSelected();
                        }

                        @Override
                        public void onFailure(SDGResponseError error) {
                            error.handleError(getActivity());
                        }
                    });

                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                error.handleError(getActivity());
            }
        });

    }

    /**
     * If the list is open, it closes the list, clears focus from both fields and hides the
     * keyboard, then returns false. When both addresses were already verified, it brings the fleet
     * panel back instead of the pickup panel. Otherwise it defers to the base class.
     */
    @Override
    public boolean onBackPressed() {
        if (recyclerView.getVisibility() == View.VISIBLE) {
            editTextStartPoint.clearFocus();
            editTextDestination.clearFocus();
            recyclerView.setVisibility(View.GONE);
            hideKeyBoard();
            if (isValidAddress()) {
                viewFleet.setVisibility(View.VISIBLE);
                viewPickupFrom.setVisibility(View.GONE);
            }
            return false;
        } else {
            return super.onBackPressed();
        }
    }

    /**
     * Sets up the map once it is ready: the shared info window, marker and info window click
     * handlers, and a camera move to the default location.
     */
    @Override
    protected void onMapViewLoaded() {
        getGoogleMap().setTrafficEnabled(false);
        getGoogleMap().setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return infoWindowView;
            }

            @Override
            public View getInfoContents(Marker marker) {

                return infoWindowView;
            }
        });

        // Fills the shared info window with the name of the Place stored as the marker's tag.
        // Returning false keeps the map's default marker-tap behaviour of showing the info window.
        getGoogleMap().setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Place place = (Place) marker.getTag();
                TextView textView = infoWindowView.findViewById(R.id.textViewName);
                if (place != null) {
                    textView.setText(place.getName());
                } else {
                    textView.setText(null);
                }

                return false;
            }
        });

        // Tapping an info window reopens editing. The tag is compared by reference with
        // selectedStartLocation, and any other tag, including null, targets the destination field.
        // The keyboard is forced open and the fleet panel is swapped back for the pickup panel.
        getGoogleMap().setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                Place place = (Place) marker.getTag();
                EditText editText;
                if (place == selectedStartLocation) {
                    editText = editTextStartPoint;
                } else {
                    editText = editTextDestination;
                }
                editText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                viewFleet.setVisibility(View.GONE);
                viewPickupFrom.setVisibility(View.VISIBLE);
            }
        });
        LatLng latLng = SDGLocationManager.getDefaultLocation();
        animateCameraToLocationWithZoom(latLng.getLatitude(), latLng.getLongitude());
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_bookataxi_vc;
    }

    /**
     * Builds the screen in a fixed order. The views are bound first, the Places client gets its
     * header, and the four sections are added in SECTION_ order. Then the home, work and recent
     * loads start.
     */
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.bt_title));
        setHasOptionsMenu(true);
        initUI(view);
        sdgGooglePlaces.addHeader("Authorization", "Bearer " + SessionManager.Companion.getInstance().getJwtToken());
        adapter = new SectionedRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
        // Any scroll of the list hides the keyboard. An idle state is ignored so that the settling
        // at the end of a fling does not also trigger it.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideKeyBoard();
                }
            }
        });

        // Home and work go in the header-less user section. The recent section has a header and
        // icon. The search section reuses the recent-history title but hides its header.
        userPlacesSection = new LocationAdapter(new ArrayList<>(), null, 0);
        recentPlacesSection = new LocationAdapter(new ArrayList<>(), getString(R.string.bt_lbl_recent_history), R.drawable.ic_recent_history);
        placesSection = new LocationAdapter(new ArrayList<>(), getString(R.string.bt_lbl_recent_history), 0);

        List<String> strings = new ArrayList<>();
        strings.add("Your current location");

        userLocationAdapter = new RecyclerSectionItemAdapter(strings, null);
        userLocationAdapter.setHasHeader(false);

        userPlacesSection.showHeader(false);
        placesSection.showHeader(false);

        userLocationAdapter.setItemClickListener(this);
        // The order here fixes the section positions that SECTION_USER_LOCATION and the other
        // constants refer to.
        adapter.addSection(userLocationAdapter); // 0
        adapter.addSection(userPlacesSection); // 1
        adapter.addSection(recentPlacesSection); // 2
        adapter.addSection(placesSection); // 3
        userPlacesSection.setLocationClickListener(new ItemClickListener(SECTION_USER_PLACES));
        recentPlacesSection.setLocationClickListener(new ItemClickListener(SECTION_RECENT_PLACES));
        placesSection.setLocationClickListener(new ItemClickListener(SECTION_SEARCH_PLACES));

        loadingManager = new DSGLoadingManager(getActivity());
        journeyAccessLayer = new JourneyAccessLayer(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_BOOK_A_TAXI.getId());
        loadJourneyLocations();
    }

    /**
     * Cancels the queued journey loads and any pending Places requests so their callbacks do not
     * run against a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingManager.cancel();
        sdgGooglePlaces.cancelAllRequest();
    }

    /**
     * Handles a tap on a place in one of the three LocationAdapter sections. It remembers which
     * section it serves, so only places picked from autocomplete results are saved as recent.
     */
    private class ItemClickListener implements LocationClickListener {
        int section;

        ItemClickListener(int section) {
            this.section = section;
        }

        /**
         * Writes the tapped place into whichever field has focus, then resolves it into a full
         * Place. Places with no id, such as saved home or work, are reverse-geocoded first. The
         * first result is then passed back into this method, so the details path handles it. Place
         * details are accepted only when the city equals "Dubai", ignoring case. Anything else
         * shows the service-unavailable alert and selects nothing.
         */
        @Override
        public void onLocationClickListener(PlaceInterface<String> place) {
            if (editTextStartPoint.hasFocus()) {
                editTextStartPoint.removeTextChangedListener(textWatcher);
                editTextStartPoint.setText(place.getDescription());
                editTextStartPoint.addTextChangedListener(textWatcher);
            } else if (editTextDestination.hasFocus()) {
                editTextDestination.removeTextChangedListener(textWatcher);
                editTextDestination.setText(place.getDescription());
                editTextDestination.addTextChangedListener(textWatcher);
            }
            hideKeyBoard();
            // An id is needed for getPlaceDetail. Without one, the coordinates are turned into a
            // geocode result that carries an id.
            if (place.getId() == null) {
                showWaitingDialog();
                sdgGooglePlaces.getReverseGeoCode(place.getLatitude(), place.getLongitude(), new SDGResponseCallback<ReverseGeoCodeResponse>() {
                    @Override
                    public void onResponse(SDGResponse<ReverseGeoCodeResponse> response) {
                        ReverseGeoCodeResponse reverseGeoCodeResponse = response.body();
                        if (!ae.gov.telvetro.utils.Utils.isEmpty(reverseGeoCodeResponse.getResults())) {
                            onLocationClickListener((PlaceInterface) reverseGeoCodeResponse.getResults().get(0));
                        } else {
                            hideWaitingDialog();
                            MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.bt_err_location_not_found));
                        }

                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        hideWaitingDialog();
                        error.handleError(getActivity());
                    }
                });
            } else {
                showWaitingDialog();
                sdgGooglePlaces.getPlaceDetail(place.getId(), new SDGResponseCallback<Place>() {
                    @Override
                    public void onResponse(SDGResponse<Place> response) {
                        hideWaitingDialog();
                        Place place = response.body();
                        // Example: a place whose city is "DUBAI" passes, but one with a null city
                        // or "Sharjah" gets the alert.
                        if (place != null && place.getCity() != null && place.getCity().equalsIgnoreCase("Dubai")) {
                            // Focus decides which end is set. If the pickup field lacks focus, the
                            // place always becomes the destination.
                            if (editTextStartPoint.hasFocus()) {
                                selectedStartLocation = response.body();
                            } else {
                                selectedEndLocation = response.body();
                            }
                            showDirectionIfBothLocationsAreSelected();

                            if (section == SECTION_SEARCH_PLACES) {
                                saveRecentLocation(response.body());
                            }
                        } else {
                            MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.bt_err_service_unavailable));
                        }
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        hideWaitingDialog();
                        error.handleError(getActivity());
                    }
                });
            }


            // The list closes at once, before the asynchronous lookups above finish.
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Queues three independent loads on the loading manager: home, work and recent places. Each
     * task calls state.finish() on success and on failure, so one failing load does not block the
     * finish listener. Only when loading was not cancelled does the listener publish home then
     * work into the user section.
     */
    private void loadJourneyLocations() {
        loadingManager.add(new DSGLoadingCallerInterface() {
            @Override
            public void execute(DSGLoadingManager.DSGLoadingState state, Object prevCallResponse) {
                journeyAccessLayer.loadHome(new SDGResponseCallback<List<JourneyPlace>>() {
                    @Override
                    public void onResponse(SDGResponse<List<JourneyPlace>> response) {
                        List<JourneyPlace> homeJourneyPlaces = response.body();
                        if (homeJourneyPlaces.size() > 0) {
                            // The last entry of the returned list is used as the home place.
                            JourneyPlace journeyPlace = homeJourneyPlaces.get(homeJourneyPlaces.size() - 1);
                            homeLocation = mapJourneyToPlace(journeyPlace, getString(R.string.GET_ME_HOME), R.drawable.ic_home);
                        }
                        state.finish();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        state.finish();
                    }
                });
            }
        });
        loadingManager.add(new DSGLoadingCallerInterface() {
            @Override
            public void execute(DSGLoadingManager.DSGLoadingState state, Object prevCallResponse) {
                journeyAccessLayer.loadWork(new SDGResponseCallback<List<JourneyPlace>>() {
                    @Override
                    public void onResponse(SDGResponse<List<JourneyPlace>> response) {
                        List<JourneyPlace> workJourneyPlaces = response.body();
                        if (workJourneyPlaces.size() > 0) {
                            JourneyPlace journeyPlace = workJourneyPlaces.get(workJourneyPlaces.size() - 1);
                            workLocation = mapJourneyToPlace(journeyPlace, getString(R.string.GET_ME_WORK), R.drawable.ic_work);
                        }
                        state.finish();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        state.finish();
                    }
                });
            }
        });
        loadingManager.add(new DSGLoadingCallerInterface() {
            @Override
            public void execute(DSGLoadingManager.DSGLoadingState state, Object prevCallResponse) {
                batBusiness.loadRecentLocations(new SDGResponseCallback<List<UserData<BATRecentVisitUserData>>>() {
                    @Override
                    public void onResponse(SDGResponse<List<UserData<BATRecentVisitUserData>>> response) {
                        List<PlaceInterface<String>> placeInterfaceList = new ArrayList<>();
                        List<UserData<BATRecentVisitUserData>> loadedParkUserDataList = response.body();
                        // The list is sorted with UserData's own ordering before display.
                        // saveRecentLocation relies on this order when it replaces index 0.
                        Collections.sort(loadedParkUserDataList);
                        recentUserDataList = loadedParkUserDataList;
                        for (UserData<BATRecentVisitUserData> parkUserData : loadedParkUserDataList) {
                            placeInterfaceList.add(mapUserRecentToPlace(parkUserData));
                        }
                        recentPlacesSection.setPlaces(placeInterfaceList);
                        state.finish();

                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        state.finish();
                    }
                });
            }
        });
        loadingManager.setOnFinishListener(new DSGLoadingListener() {
            @Override
            public void onDSGLoadingFinished(boolean wasCancelled) {
                if (wasCancelled) {
                    return;
                }
                List<PlaceInterface<String>> placeInterfaceList = new ArrayList<>();
                if (homeLocation != null) {
                    placeInterfaceList.add(homeLocation);
                }
                if (workLocation != null) {
                    placeInterfaceList.add(workLocation);
                }
                userPlacesSection.setPlaces(placeInterfaceList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDSGLoadingFailed(CallException exception) {

            }
        });
        loadingManager.start();
    }


    /**
     * Turns a saved journey into a named Place at the journey's destination coordinates, with the
     * given pin icon. Unlike mapUserRecentToPlace, it sets no place id.
     */
    private Place mapJourneyToPlace(JourneyPlace journeyPlace, String name, int icon) {
        Place place = new Place();
        place.setName(name);
        place.setAddress(journeyPlace.getEndName());
        place.setLatitude(journeyPlace.getDestLatitude());
        place.setLongitude(journeyPlace.getDestLongitude());
        place.setPinIcon(icon);
        return place;
    }

    /**
     * Rebuilds a Place from a stored recent visit, keeping the saved place id so a tap can fetch
     * details directly.
     */
    private Place mapUserRecentToPlace(UserData<BATRecentVisitUserData> userData) {
        Place place = new Place();
        place.setPlaceId(userData.getBody().getPlaceId());
        place.setName(userData.getBody().getDescription());
        place.setLatitude(userData.getBody().getLatitude());
        place.setLongitude(userData.getBody().getLongitude());
        return place;
    }

    /**
     * Drives the live search. Any edit opens the list. After the edit, three or more characters
     * run searchPlaces, and shorter text resets the filters. Example: typing "Du" only clears
     * filters, while "Dub" hides the recent header and searches.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            showRecyclerView();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 2) {
                recentPlacesSection.showHeader(false);
                searchPlaces(s.toString());
            } else {
                clearFilter();
            }
        }
    };

    /**
     * Filters the local user and recent sections by the text, then asks Places autocomplete near
     * the default location. Earlier pending requests are cancelled first, so an older, slower
     * reply cannot overwrite newer results.
     */
    private void searchPlaces(String textToSearch) {
        userPlacesSection.filterText(textToSearch);
        recentPlacesSection.filterText(textToSearch);
        sdgGooglePlaces.cancelAllRequest();
        sdgGooglePlaces.autocomplete(textToSearch, getDefaultLocation(), new SDGResponseCallback<List<PlacePrediction>>() {
            @Override
            public void onResponse(SDGResponse<List<PlacePrediction>> response) {
                placesSection.setPlaces(response.body());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                error.handleError(getActivity());
            }
        });
    }

    /**
     * Gate for routing: it does nothing until both ends are chosen, then hides the keyboard and
     * verifies.
     */
    private void showDirectionIfBothLocationsAreSelected() {
        if (selectedStartLocation != null && selectedEndLocation != null) {
            hideKeyBoard();
            verifyLocations();
        }
    }

    /**
     * Requests a driving route between the two chosen places and redraws the map. It clears the
     * map, draws the first route's decoded polyline, adds tagged pins at the route's first and
     * last points, and fits the camera to the whole line. It assumes at least one route with at
     * least one point.
     */
    private void drawPolyLine() {
        ae.gov.telvetro.utils.LatLng startLatLng = new ae.gov.telvetro.utils.LatLng(selectedStartLocation.getLatitude(), selectedStartLocation.getLongitude());
        ae.gov.telvetro.utils.LatLng endLatLng = new ae.gov.telvetro.utils.LatLng(selectedEndLocation.getLatitude(), selectedEndLocation.getLongitude());
        sdgGooglePlaces.getDirection(startLatLng, endLatLng, "driving", new SDGResponseCallback<DirectionsResponse>() {
            @Override
            public void onResponse(SDGResponse<DirectionsResponse> response) {
                hideWaitingDialog();
                Log.d(TAG, "Loaded");
                Routes routes = response.body().getRoutes().get(0);
                getGoogleMap().clear();
                List<com.google.android.gms.maps.model.LatLng> latLngList = PolyUtil.decode(routes.getPolyLine().getPoints());

                getGoogleMap().addPolyline(new PolylineOptions().addAll(latLngList)
                        .width(20)
                        .startCap(new RoundCap())
                        .endCap(new SquareCap())
                        .jointType(JointType.ROUND)

                        .color(ColorUtils.getPrimaryColor(getActivity())));

                Marker marker = addMarker(latLngList.get(0), R.drawable.destination_pin);
                marker.setTag(selectedStartLocation);

                Marker desMarkerOptions = addMarker(latLngList.get(latLngList.size() - 1), R.drawable.destination_pin);
                desMarkerOptions.setTag(selectedEndLocation);
                double rotation = 0;

                // With rotation 0, anchorX = 0.5 + 0.5·sin 0 = 0.5 and anchorY = -(0.5 - 0.5·cos
                // 0) = 0. The info windows therefore sit horizontally centred at y -0.2 and -0.15,
                // above the top of each pin.
                float anchorX = (float) (0.5 + 0.5 * Math.sin(rotation));
                float anchorY = (float) -(0.5 - 0.5 * Math.cos(rotation));

                desMarkerOptions.setInfoWindowAnchor(anchorX, anchorY - 0.2f);
                marker.setInfoWindowAnchor(anchorX, anchorY - .15f);

                moveToBounds(latLngList);

            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                error.handleError(getActivity());
            }
        });
    }

    /**
     * Checks that both places reverse-geocode to an accurate address, one after the other: the end
     * is asked only after the start succeeds. Only when both succeed does it draw the route and
     * show the fleets. A null accurate location at either step shows the service-unavailable alert
     * and leaves later steps undone.
     */
    private void verifyLocations() {
        if (selectedStartLocation != null && selectedEndLocation != null) {
            showWaitingDialog();
            sdgGooglePlaces.getReverseGeoCode(selectedStartLocation.getLatitude(), selectedStartLocation.getLongitude(), new SDGResponseCallback<ReverseGeoCodeResponse>() {
                @Override
                public void onResponse(SDGResponse<ReverseGeoCodeResponse> response) {
                    ReverseGeoCodeResponse geoCodeResponse = response.body();
                    batStartAddress = geoCodeResponse.getAccurateLocation();
                    if (batStartAddress != null) {
                        sdgGooglePlaces.getReverseGeoCode(selectedEndLocation.getLatitude(), selectedEndLocation.getLongitude(), new SDGResponseCallback<ReverseGeoCodeResponse>() {
                            @Override
                            public void onResponse(SDGResponse<ReverseGeoCodeResponse> response) {
                                hideWaitingDialog();
                                ReverseGeoCodeResponse geoCodeResponse = response.body();
                                batEndAddress = geoCodeResponse.getAccurateLocation();
                                if (batEndAddress != null) {
                                    drawPolyLine();
                                    showAvailableFleets();
                                } else {
                                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.bt_err_service_unavailable));
                                }
                            }

                            @Override
                            public void onFailure(SDGResponseError error) {
                                hideWaitingDialog();
                                error.handleError(getActivity());
                            }
                        });
                    } else {
                        hideWaitingDialog();
                        MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.bt_err_service_unavailable));
                    }
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    hideWaitingDialog();
                    error.handleError(getActivity());
                }
            });
        }
    }

    /**
     * True only after verifyLocations has resolved both addresses. onBackPressed uses it to decide
     * whether the fleet panel can be restored.
     */
    private boolean isValidAddress() {
        return batStartAddress != null && batEndAddress != null;
    }

    /**
     * Loads the vehicle types and, on success, replaces the pickup panel with the fleet panel. A
     * new FleetsAdapter is created each time, so any earlier selection is dropped.
     */
    private void showAvailableFleets() {
        batBusiness.getVehicleLookupTypes(new SDGResponseCallback<List<BATTypeLookup>>() {
            @Override
            public void onResponse(SDGResponse<List<BATTypeLookup>> response) {
                viewPickupFrom.setVisibility(View.GONE);
                viewFleet.setVisibility(View.VISIBLE);
                fleetsAdapter = new FleetsAdapter(response.body());
                fleetsRecyclerView.setAdapter(fleetsAdapter);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                error.handleError(getActivity());
            }
        });
    }

    /**
     * Restores the unfiltered local sections and the recent header. The search section's last
     * results are left as they are.
     */
    private void clearFilter() {
        recentPlacesSection.showHeader(true);
        recentPlacesSection.clearFilter();
        userPlacesSection.clearFilter();
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores a place picked from search as a recent visit, unless its coordinates are already
     * stored. With five or more stored entries, it overwrites the body of the first entry in the
     * sorted list instead of adding one. Example: with 5 entries, index 0 is updated through
     * updateLocation, and with 4, saveLocation adds a new one. Results are only logged.
     */
    private void saveRecentLocation(Place place) {
        if (checkIfAlreadyExistsInRecentPlaces(place))
            return;

        BATRecentVisitUserData batRecentVisitUserData = new BATRecentVisitUserData();
        batRecentVisitUserData.setPlaceId(place.getId());
        batRecentVisitUserData.setDescription(place.getDescription());
        batRecentVisitUserData.setLatitude(place.getLatitude());
        batRecentVisitUserData.setLongitude(place.getLongitude());
        if (recentUserDataList != null && recentUserDataList.size() > 4) {
            UserData<BATRecentVisitUserData> userData = recentUserDataList.get(0);
            userData.setBody(batRecentVisitUserData);
            batBusiness.updateLocation(userData, new SDGResponseCallback<String>() {
                @Override
                public void onResponse(SDGResponse<String> response) {
                    Log.d(TAG, "Location updated");
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    Log.d(TAG, "Location failed to updated");
                }
            });
        } else {
            batBusiness.saveLocation(batRecentVisitUserData, new SDGResponseCallback<Integer>() {
                @Override
                public void onResponse(SDGResponse<Integer> response) {
                    Log.d(TAG, "Location saved");
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    Log.d(TAG, "Location failed to save");
                }
            });
        }
    }

    /**
     * Duplicate test by exact double equality of latitude and longitude, so coordinates differing
     * in any digit count as a new place. It returns false when recents never loaded.
     */
    private Boolean checkIfAlreadyExistsInRecentPlaces(Place newPlace) {
        if (recentUserDataList != null) {
            for (UserData<BATRecentVisitUserData> userData : recentUserDataList) {
                if (newPlace.getLatitude() == userData.getBody().getLatitude() && newPlace.getLongitude() == userData.getBody().getLongitude()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows only the instructions panel.
     */
    private void showInstructionsScreen() {
        viewFleet.setVisibility(View.GONE);
        viewInstructions.setVisibility(View.VISIBLE);
        viewDriver.setVisibility(View.GONE);
    }

    /**
     * Shows only the driver panel.
     */
    private void showDriverScreen() {
        viewFleet.setVisibility(View.GONE);
        viewInstructions.setVisibility(View.GONE);
        viewDriver.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the single-row current-location adapter, where position 0 is its only row. It asks
     * the base class for a location fix.
     */
    @Override
    public void onRecyclerItemClickListener(int position) {
        if (position == SECTION_USER_LOCATION) {
            hideKeyBoard();
            requestUserLocation();
        }
    }

    /**
     * Runs one stage of the ride. It fetches the job's status but acts on testStatus, the stage
     * the caller passes in, to set the title and choose the branch. Each branch schedules the next
     * call with a later stage, so one booking moves from JOB_DISPATCHED through JOB_IS_PICKED_UP
     * to JOB_IS_DROP_OFF. The vehicle comes from the response, or from getDummyVehicle when
     * TEST_MODE is set.
     */
    private void getBookingStatus(final Long jobNumber, final BookingStatus testStatus) {
        batBusiness.getBookingStatus(jobNumber, new SDGResponseCallback<BATBookingStatusResponse>() {
            @Override
            public void onResponse(SDGResponse<BATBookingStatusResponse> response) {
                BATBookingStatusResponse.GetBookingStatusResponseBean.BookingStatusBean bookingStatus = response.body().getGetBookingStatusResponse().getBookingStatus();
                BookingStatus.getStatus(bookingStatus.getJobStatus());
                BATVehicleDetails vehicleDetailsBean = bookingStatus.getVehicleDetails();
                if (TEST_MODE) {
                    vehicleDetailsBean = getDummyVehicle();
                }
                // The driver view is created once per screen, with the first stage's status. Later
                // calls reuse it.
                if (driverView == null) {
                    driverView = new DriverView(viewDriver);
                    driverView.setStatus(testStatus);
                }
                setStatus(testStatus);
                switch (testStatus) {

                    case NOT_DISPATCHED:
                    case ADVANCED_BOOKING:
                        // Not-yet-dispatched stages poll again after 2 × 1000 = 2000 ms, asking
                        // for the dispatched stage.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getBookingStatus(jobNumber, BookingStatus.JOB_DISPATCHED);
                            }
                        }, 2 * 1000);
                        break;
                    case JOB_DISPATCHED:
                        // No break: the dispatched stage hides the waiting dialog and then runs
                        // the dispatching branch too.
                        hideWaitingDialog();
                    case JOB_IS_DISPATCHING:
                        driverView.setDriverId("123456");
                        driverView.setVehicleDetailsBean(vehicleDetailsBean);
                        showDriverScreen();
                        driverView.loadDriverDetails();
                        // The route map is cleared and replaced by a pickup marker and the car's
                        // path from the vehicle position to the pickup address. With TEST_MODE,
                        // the vehicle starts at the drop-off address.
                        getGoogleMap().clear();
                        markerUser = addMarker(batStartAddress.getLatitude(), batStartAddress.getLongitude(), R.drawable.destination_pin);
                        ae.gov.telvetro.utils.LatLng latLngFrom = new ae.gov.telvetro.utils.LatLng(vehicleDetailsBean.getLatitude(), vehicleDetailsBean.getLongitude());
                        ae.gov.telvetro.utils.LatLng latLngTo = new ae.gov.telvetro.utils.LatLng(batStartAddress.getLatitude(), batStartAddress.getLongitude());
                        cancelButton.setVisible(true);
                        sdgGooglePlaces.getDirection(latLngFrom, latLngTo, "driving", new SDGResponseCallback<DirectionsResponse>() {
                            @Override
                            public void onResponse(SDGResponse<DirectionsResponse> response) {
                                Routes routes = response.body().getRoutes().get(0);
                                List<com.google.android.gms.maps.model.LatLng> latLngList = PolyUtil.decode(routes.getPolyLine().getPoints());
                                markerCar = setAnimation(getGoogleMap(), latLngList, R.drawable.ic_car_marker);
                                // After 4 × 10 × 1000 = 40000 ms, the same span animateMarker
                                // uses, the car counts as arrived. The pickup stage is requested,
                                // cancel is hidden, and the car runs the same route reversed, away
                                // from the pickup. Another 40000 ms later, the drop-off stage is
                                // requested. The guards stop this chain if the screen has no
                                // activity or the car marker was hidden by a cancellation.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() == null || (markerCar != null && !markerCar.isVisible())) {
                                            return;
                                        }
                                        driverView.setStatus(BookingStatus.JOB_ARRIVED);
                                        getBookingStatus(jobNumber, BookingStatus.JOB_IS_PICKED_UP);
                                        cancelButton.setVisible(false);
                                        driverView.hide();
                                        Collections.reverse(latLngList);
                                        animateMarker(getGoogleMap(), markerCar, latLngList, false);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (getActivity() == null) {
                                                    return;
                                                }
                                                getBookingStatus(jobNumber, BookingStatus.JOB_IS_DROP_OFF);
                                            }
                                        }, 4 * 10 * 1000);
                                    }
                                }, 4 * 10 * 1000);
                            }

                            @Override
                            public void onFailure(SDGResponseError error) {

                            }
                        });
                        break;
                    case JOB_IS_PICKED_UP:
                        // Assumes markerUser was set by an earlier dispatched stage of this flow.
                        markerUser.remove();

                        break;
                    // Ends the ride: it removes the car and shows the done dialog with vehicle and
                    // driver details. Its button returns to the root screen.
                    case JOB_IS_DROP_OFF:
                        markerCar.remove();
                        BATDoneDialog doneDialog = new BATDoneDialog(getActivity(), vehicleDetailsBean, driverView.getDriverDetails());
                        doneDialog.getButtonDone().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doneDialog.dismiss();
                                popToRootViewController();
                            }
                        });
                        doneDialog.show();
                        break;
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                error.handleError(getActivity());
            }
        });
    }

    /**
     * Maps a stage to the screen title. Stages not listed here, such as NOT_DISPATCHED, leave the
     * title unchanged.
     */
    private void setStatus(BookingStatus status) {
        switch (status) {

            case JOB_DISPATCHED:
            case JOB_IS_DISPATCHING:
                setTitle(getString(R.string.bt_status_job_dispatched));
                break;
            case JOB_IS_PICKED_UP:
                setTitle(getString(R.string.bt_status_job_picked_up));
                break;
            case JOB_IS_DROP_OFF:
                setTitle(getString(R.string.bt_status_job_drop_off));
                break;
            case JOB_ARRIVED:
                setTitle(getString(R.string.bt_status_job_arrived));
                break;
            case JOB_CANCELLED:
                setTitle(getString(R.string.bt_title));
                break;
        }
    }

    /**
     * Builds a fixed vehicle placed at the drop-off address. It needs batEndAddress to be set.
     */
    private BATVehicleDetails getDummyVehicle() {
        BATVehicleDetails vehicleDetailsBean = new BATVehicleDetails();
        vehicleDetailsBean.setLatitude(batEndAddress.getLatitude());
        vehicleDetailsBean.setLongitude(batEndAddress.getLongitude());
        vehicleDetailsBean.setPlate("M24396");
        vehicleDetailsBean.setType("Honda");
        return vehicleDetailsBean;
    }

    /**
     * Handles the two panel buttons. "Request taxi" moves to the instructions panel, showing the
     * chosen type with its tinted image. "Confirm" builds the booking from the verified addresses,
     * the cached customer and the entered instructions, then sends it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_request_taxi:
                showInstructionsScreen();
                // Assumes the fleet adapter has a selected type. The same selection is read again
                // when the request is built.
                BATTypeLookup type = fleetsAdapter.getSelectedType();
                TextView textView = viewInstructions.findViewById(R.id.txtViewType);
                textView.setText(type.getDescription());
                Drawable drawable = getResources().getDrawable(FleetsAdapter.getImage(type.getType()));
                ColorUtils.setPrimaryColorFilter(getActivity(), drawable);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

                break;
            case R.id.btn_confirm_request_taxi:
                EditText editText = viewInstructions.findViewById(R.id.editTextInstructions);
                Customer customer = CacheManager.INSTANCE.getCustomer();
                BATBookingRequest.BookingBean bookingBean = new BATBookingRequest.BookingBean();
                BATBookingRequest.BookingBean.BookingDetailsBean bookingDetailsBean = new BATBookingRequest.BookingBean.BookingDetailsBean();
                // The required time is now, formatted as date and time with seconds and no zone
                // offset.
                bookingDetailsBean.setDateTimeRequired(Utils.formatDate(new Date(), "yyyy-MM-dd'T'HH:mm:ss"));
                bookingDetailsBean.setVehicleType(String.valueOf(fleetsAdapter.getSelectedType().getType()));
                bookingDetailsBean.setFleet("11");
                bookingDetailsBean.setPhoneNumber(CacheManager.INSTANCE.getCustomer().getMobileNumber());
                bookingDetailsBean.setPassengerName(customer.getFullName());
                bookingDetailsBean.setPassengerEmail(customer.getEmailAddress());
                BATBookingRequest.BookingBean.BookingDetailsBean.AddressDetailsBean pickupDetail = new BATBookingRequest.BookingBean.BookingDetailsBean.AddressDetailsBean();
                pickupDetail.setStreetNumber(batStartAddress.getStreetNumber());
                pickupDetail.setStreetName(batStartAddress.getRoute());
                pickupDetail.setSuburbName(batStartAddress.getLocality());
                pickupDetail.setInstructions(editText.getText().toString());
                pickupDetail.setLatitude(String.valueOf(batStartAddress.getLatitude()));
                pickupDetail.setLongitude(String.valueOf(batStartAddress.getLongitude()));
                bookingDetailsBean.setPickupDetails(pickupDetail);


                // The destination block is added only when an end address exists. The pickup block
                // is always sent and needs batStartAddress.
                if (batEndAddress != null) {
                    BATBookingRequest.BookingBean.BookingDetailsBean.AddressDetailsBean destinationDetails = new BATBookingRequest.BookingBean.BookingDetailsBean.AddressDetailsBean();
                    destinationDetails.setStreetNumber(batEndAddress.getStreetNumber());
                    destinationDetails.setStreetName(batEndAddress.getRoute());
                    destinationDetails.setSuburbName(batEndAddress.getLocality());
                    destinationDetails.setInstructions("");
                    destinationDetails.setLatitude(String.valueOf(batEndAddress.getLatitude()));
                    destinationDetails.setLongitude(String.valueOf(batEndAddress.getLongitude()));
                    bookingDetailsBean.setDestinationDetails(destinationDetails);
                }
                bookingBean.setBookingDetails(bookingDetailsBean);
                BATBookingRequest request = new BATBookingRequest();
                request.setBooking(bookingBean);
                showWaitingDialog();
                batBusiness.requestNewBooking(request, new SDGResponseCallback<BATBookingResponse>() {
                    @Override
                    public void onResponse(SDGResponse<BATBookingResponse> response) {
                        Log.d(TAG, "Success");
                        // The job number is kept for cancellation before the stage chain starts at
                        // JOB_DISPATCHED. The waiting dialog stays up until that stage hides it.
                        jobNumber = response.body().getMakeBookingResponse().getJobNumber();
                        getBookingStatus(response.body().getMakeBookingResponse().getJobNumber(), BookingStatus.JOB_DISPATCHED);

                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        Log.d(TAG, "Failed");
                        hideWaitingDialog();
                    }
                });

                break;
        }
    }

    /**
     * Adds a flat marker at the first route point, zooms there at level 10, and starts it moving
     * along the route. The marker is returned so callers can stop or reuse it.
     */
    public static Marker setAnimation(GoogleMap myMap, final List<com.google.android.gms.maps.model.LatLng> directionPoint, int id) {
        Marker marker = myMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(id))
                .position(directionPoint.get(0))
                .flat(true));
        myMap.animateCamera(CameraUpdateFactory.newLatLngZoom(directionPoint.get(0), 10));
        animateMarker(myMap, marker, directionPoint, false);
        return marker;
    }

    /**
     * Moves the marker one route point every 500 ms. It stops once 40000 ms have passed since the
     * start, or as soon as the marker is hidden. Example: 40000 / 500 ≈ 80 ticks. A 50-point route
     * ends early and the marker waits at the last point, while a 120-point route stops near point
     * 80. Each tick rotates the marker toward the current point and follows it with the camera.
     */
    private static void animateMarker(final GoogleMap myMap, final Marker marker, final List<com.google.android.gms.maps.model.LatLng> directionPoint,
                                      final boolean hideMarker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        myMap.getProjection();
        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            int i = 0;

            @Override
            public void run() {
                // Checked before each step, so setting the marker invisible stops the loop.
                // buttonClicked does this on cancel.
                if (!marker.isVisible()) {
                    return;
                }
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed
                        / (4 * 10 * 1000));
                if (i < directionPoint.size()) {
                    marker.setPosition(directionPoint.get(i));
                    com.google.android.gms.maps.model.LatLng currentPlace = directionPoint.get(i);
                    com.google.android.gms.maps.model.LatLng previousPlace;
                    // At the first point, previous and current are the same point, so the first
                    // bearing is 0.
                    if (i == 0) {
                        previousPlace = directionPoint.get(0);
                    } else {
                        previousPlace = directionPoint.get(i - 1);
                    }
                    Location prviousLocation = new Location("service Provider");
                    prviousLocation.setLatitude(previousPlace.latitude);
                    prviousLocation.setLongitude(previousPlace.longitude);

                    Location currentLocation = new Location("service Provider");
                    currentLocation.setLatitude(currentPlace.latitude);
                    currentLocation.setLongitude(currentPlace.longitude);
                    float bearing = prviousLocation.bearingTo(currentLocation);
                    marker.setRotation(bearing);

                    myMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentPlace, 15), 100, null);
                }
                i++;
                if (t < 1.0) {
                    handler.postDelayed(this, 500);
                } else {
                    // When time runs out, the marker is hidden or left visible depending on
                    // hideMarker.
                    if (hideMarker) {
                        marker.setVisible(false);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }

        });
    }

    /**
     * Inflates the single text menu item and hides it. The dispatch stage shows it as the cancel
     * button.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_text, menu);
        cancelButton = menu.findItem(ae.gov.telvetro.R.id.text);
        cancelButton.setTitle(R.string.cancel);
        cancelButton.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == ae.gov.telvetro.R.id.text) {
            buttonClicked();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Cancels the current job after the user confirms the alert. On success it hides the car,
     * which stops its animation and delayed stages. It then clears the map, hides cancel, sets the
     * title from the returned status and returns the camera and pickup panel to the chosen pickup
     * place.
     */
    private void buttonClicked() {
        if (jobNumber != null) {
            MDubaiAlertView.showAlertWithMessage(getActivity(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            batBusiness.cancelBooking(String.valueOf(jobNumber), new SDGResponseCallback<BATCancelBookingResponse>() {
                                @Override
                                public void onResponse(SDGResponse<BATCancelBookingResponse> response) {
                                    if (markerCar != null) {
                                        markerCar.setVisible(false);
                                    }
                                    getGoogleMap().clear();
                                    cancelButton.setVisible(false);
                                    BookingStatus status = BookingStatus.getStatus(response.body().getCancelBookingResponse().getJobStatus());
                                    setStatus(status);
                                    // Move back to the pickup location
                                    animateCameraToLocationWithZoom(selectedStartLocation.getLatitude(), selectedStartLocation.getLongitude());
                                    viewPickupFrom.setVisibility(View.VISIBLE);
                                    viewDriver.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFailure(SDGResponseError error) {
                                    error.handleError(getActivity());
                                }
                            });
                        }
                    }, null, getString(R.string.bt_msg_alert_cancel_booking)
            );
        }
    }


}
