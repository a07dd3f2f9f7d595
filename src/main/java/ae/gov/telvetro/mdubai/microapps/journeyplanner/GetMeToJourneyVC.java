/*
 * Lets the user pick a start and an end point for a journey on a map, either by panning the map
 * under a fixed center pin or by typing a search, and then hands the pair on to route planning.
 * Panning triggers a reverse geocode of the pin's screen point, and picking a search result builds
 * an Address by hand; both paths end in setAddress, which stores the address for whichever
 * endpoint is active and updates the route button. setType switches the active endpoint and
 * redraws the other endpoint's marker from its stored address. The route button copies both
 * addresses into a JourneyPlace, then either returns it through the callback handler or opens the
 * journey description screen.
 */
package ae.gov.telvetro.mdubai.microapps.journeyplanner;

import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.google.DSGGoogleGeoCode;
import ae.gov.telvetro.google.model.Place;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.database.models.JourneyPlace;
import ae.gov.telvetro.mdubai.appbase.maps.MDubaiMapVC;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.customviews.SearchLocationsView;
import ae.gov.telvetro.mdubai.microapps.journeyplanner.business.MakaniPlacesBusiness;
import ae.gov.telvetro.mdubai.microapps.journeyplanner.dataaccess.JourneyAccessLayer;
import ae.gov.telvetro.mdubai.microapps.journeyplanner.response.MakaniResponse;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.LatLng;

import android.app.Activity;
import android.graphics.Point;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdemex.mdubai.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Map screen whose fields hold per-endpoint state in pairs (start and end), chosen between by the
 * current JOURNEY_TYPE.
 */
public class GetMeToJourneyVC extends MDubaiMapVC {

    private ImageView imageViewStartPin, imageViewEndPin;
    private EditText editTextStart, editTextEnd;
    private RelativeLayout layoutSearch;
    private Marker startMarker, endMarker;
    private Address startAddress, endAddress;
    private Button buttonStart, buttonEnd, buttonRoute;
    private MakaniPlacesBusiness mMakaniBusiness;
    /**
     * True once an endpoint has a placed marker from a search result; while true, camera moves no
     * longer reverse-geocode that endpoint. Cleared when an empty search is submitted for it.
     */
    private boolean isSelectedStart, isSelectedEnd;
    private MenuItem cancelButton;
    /**
     * The endpoint currently being edited; setAddress, addPlaceMarker and the camera listener all
     * act on whichever value this holds when they run.
     */
    private JOURNEY_TYPE type;
    private SearchLocationsView locationListView;
    /**
     * Optional receiver for the finished JourneyPlace; when present, the route action returns the
     * result through it instead of pushing a new screen.
     */
    private CallbackHandler callBackHandler;
    /**
     * Journey passed in by the caller, or null; a non-null value prefills the end text and keeps
     * the route button enabled even without both addresses.
     */
    private JourneyPlace place;


    public GetMeToJourneyVC() {

    }

    /**
     * The "Handler" and "Place" keys must match the ones read back in onMapViewLoaded, or the
     * handler and place arrive as null.
     */
    public static GetMeToJourneyVC newInstance(CallbackHandler handler, JourneyPlace place) {
        GetMeToJourneyVC fragment = new GetMeToJourneyVC();
        Bundle args = new Bundle();
        args.putParcelable("Handler", handler);
        args.putSerializable("Place", place);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.route));
        setHasOptionsMenu(true);
        // Both search paths in the editor listener go through this object, so it must exist before
        // the user can submit a query.
        mMakaniBusiness = new MakaniPlacesBusiness(SERVICE_TYPE.SERVICE_ID_JOURNEY_PLANNER.getId());
    }

    @Override
    protected void receivedLocation(Location location) {
        // Centers on the user's fix once requestUserLocation delivers it; the camera listener then
        // geocodes the new center.
        moveCamera(location.getLatitude(), location.getLongitude());
    }

    @Override
    protected void onMapViewLoaded() {
        // Arguments are read here rather than in onViewCreated because initUI, called next, needs
        // place to decide the initial route button state.
        if (getArguments() != null) {
            callBackHandler = getArguments().getParcelable("Handler");
            place = (JourneyPlace) getArguments().getSerializable("Place");
        }
        initUI(getView());
        // Starting in START mode sets up the search bar and pin visibility; this must follow
        // initUI because setType touches the views it looks up.
        setType(JOURNEY_TYPE.START);
        // Without location permission or with location services off, the camera goes to the
        // default location instead of waiting for a fix.
        if (hasPermission() && isLocationEnabled()) {
            requestUserLocation();
        } else {
            LatLng latLng = getDefaultLocation();
            moveCamera(latLng.getLatitude(), latLng.getLongitude());
        }
    }

    private void initUI(View view) {
        imageViewStartPin = (ImageView) view.findViewById(R.id.imageViewStartPin);
        imageViewEndPin = (ImageView) view.findViewById(R.id.imageViewEndPin);
        editTextStart = (EditText) view.findViewById(R.id.searchStart);
        editTextEnd = (EditText) view.findViewById(R.id.searchEnd);
        editTextStart.setOnFocusChangeListener(editTextFocusListener);
        editTextEnd.setOnFocusChangeListener(editTextFocusListener);
        editTextStart.setOnEditorActionListener(editTextActionListner);
        editTextEnd.setOnEditorActionListener(editTextActionListner);
        buttonStart = (Button) view.findViewById(R.id.buttonStart);
        buttonEnd = (Button) view.findViewById(R.id.buttonEnd);
        buttonStart.setOnClickListener(startEndClicked);
        buttonEnd.setOnClickListener(startEndClicked);
        buttonRoute = (Button) view.findViewById(R.id.buttonRoute);
        buttonRoute.setOnClickListener(actionRoute);
        // Lets the config decide, per action, how the route button is presented; the same check is
        // repeated with a null view when the button is clicked.
        Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_JOURNEY_ROUTE, buttonRoute);
        layoutSearch = (RelativeLayout) view.findViewById(R.id.layoutSearch);
        locationListView = (SearchLocationsView) view.findViewById(R.id.listViewSearch);
        locationListView.setOnItemClickListener(searchItemClickListener);

        if (place != null) {
            editTextEnd.setText(place.getEndName());
        } else {
            // With no preset place the route stays disabled (dimmed to half alpha) until
            // setAddress has both a start and an end.
            buttonRoute.setEnabled(false);
            buttonRoute.setAlpha(0.5F);
        }

        googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition arg0) {
                boolean shouldUpdate = false;
                // Ignores camera changes while the user is still touching the map, so only the
                // settled position is geocoded.
                if (mMapIsTouched)
                    return;

                // Only an endpoint not yet fixed by a search result follows the map: its floating
                // pin is shown again and any stale marker removed before the new center is looked
                // up.
                switch (type) {
                    case START:
                        if (!isSelectedStart) {
                            imageViewStartPin.setVisibility(View.VISIBLE);
                            imageViewStartPin.setAlpha(1.0f);
                            shouldUpdate = true;
                            if (startMarker != null) {
                                startMarker.remove();
                            }
                        }
                        break;
                    case END:
                        if (!isSelectedEnd) {
                            imageViewEndPin.setVisibility(View.VISIBLE);
                            imageViewEndPin.setAlpha(1.0f);
                            shouldUpdate = true;
                            if (endMarker != null) {
                                endMarker.remove();
                            }
                        }
                        break;
                }

                if (shouldUpdate) {
                    Projection projection = googleMap.getProjection();
                    // The lookup point is the center of the start pin image in screen pixels,
                    // converted to map coordinates by the projection; e.g. a 40x60 view at (100,
                    // 200) gives (120, 230).
                    int x = (int) imageViewStartPin.getX() + imageViewStartPin.getWidth() / 2;
                    int y = (int) imageViewStartPin.getY() + imageViewStartPin.getHeight() / 2;
                    Point point = new Point(x, y);
                    com.google.android.gms.maps.model.LatLng latLang = projection.fromScreenLocation(point);
                    addCoordinate(latLang);
                }
            }
        });

    }

    /**
     * The start and end buttons are disabled during the lookup so the active endpoint cannot be
     * switched before the result arrives; setAddress applies the result to whatever type holds at
     * that moment.
     */
    private void addCoordinate(com.google.android.gms.maps.model.LatLng latLng) {
        DSGGoogleGeoCode geoCode = new DSGGoogleGeoCode();
        buttonStart.setEnabled(false);
        buttonEnd.setEnabled(false);
        geoCode.getReverseGeoCode(getActivity(), latLng.latitude, latLng.longitude, new CallbackHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A null address (no geocode result) leaves the current address and text
                // untouched, but the buttons are re-enabled either way.
                Address address = (Address) msg.obj;
                if (address != null) {
                    setAddress(address);
                }
                buttonStart.setEnabled(true);
                buttonEnd.setEnabled(true);
                return true;
            }
        }));
    }

    /**
     * Replaces the active endpoint's marker with one at the given address, hides the floating pin
     * and marks the endpoint as selected so later camera moves leave it alone.
     */
    private void addPlaceMarker(Address address) {
        if (address == null)
            return;

        switch (type) {
            case START:
                if (startMarker != null) {
                    startMarker.remove();
                }
                startMarker = addMarker(address, R.drawable.start_pin);
                imageViewStartPin.setVisibility(View.GONE);
                isSelectedStart = true;
                break;
            case END:
                if (endMarker != null) {
                    endMarker.remove();
                }
                endMarker = addMarker(address, R.drawable.end_pin);
                imageViewEndPin.setVisibility(View.GONE);
                isSelectedEnd = true;
                break;
        }
    }

    /**
     * Returns null for a null address, which lets setType pass an endpoint that has not been
     * chosen yet; the marker's title is the formatted address and its icon is centered on the
     * point.
     */
    private Marker addMarker(Address address, int image) {
        if (address == null)
            return null;
        String formatAddress = getFormattedAddress(address);
        com.google.android.gms.maps.model.LatLng latLang = new com.google.android.gms.maps.model.LatLng(address.getLatitude(), address.getLongitude());
        Marker marker = googleMap.addMarker(new MarkerOptions().position(latLang).title(formatAddress));
        marker.setAnchor(0.5f, 0.5f);
        marker.setIcon(BitmapDescriptorFactory.fromResource(image));
        return marker;
    }

    private String getFormattedAddress(Address address) {
        String addressText = "";
        if (address == null)
            return addressText;

        for (int index = 0; index <= address.getMaxAddressLineIndex(); index++) {
            addressText += address.getAddressLine(index) + " ";
        }
        return addressText;
    }

    /**
     * Central sink for both the geocode path and the search path: stores the address and shows its
     * text for the active endpoint only, then recomputes the route button.
     */
    private void setAddress(Address address) {
        String addressText = getFormattedAddress(address);
        switch (type) {
            case START:
                startAddress = address;
                editTextStart.setText(addressText);
                break;
            case END:
                endAddress = address;
                editTextEnd.setText(addressText);
                break;
        }
        // The route is allowed once both endpoints are known, or whenever a preset place exists,
        // since that already carries the missing endpoint data.
        if ((startAddress != null && endAddress != null) || place != null) {
            buttonRoute.setEnabled(true);
            buttonRoute.setAlpha(1.0f);
        } else {
            buttonRoute.setEnabled(false);
            buttonRoute.setAlpha(0.5f);
        }
    }

    /**
     * Switches the active endpoint: swaps the search field and header background, highlights the
     * matching button, and rebuilds the inactive endpoint's marker from its stored address. The
     * active endpoint's marker is left to the floating pin or, if an address exists, the camera
     * animates back to it.
     */
    private void setType(JOURNEY_TYPE type) {
        this.type = type;
        switch (type) {
            case START:
                layoutSearch.setBackground(getResources().getDrawable(R.drawable.start));
                editTextStart.setVisibility(View.VISIBLE);
                editTextEnd.setVisibility(View.GONE);
                buttonStart.setTextColor(getResources().getColor(android.R.color.white));
                buttonEnd.setTextColor(getResources().getColor(R.color.mdubai_fg_dim));
                if (!isSelectedStart)
                    imageViewStartPin.setVisibility(View.VISIBLE);

                imageViewEndPin.setVisibility(View.GONE);
                // Removing before re-adding keeps at most one end marker on the map; addMarker
                // returns null when endAddress is null, leaving none.
                if (endMarker != null) {
                    endMarker.remove();
                }
                endMarker = addMarker(endAddress, R.drawable.end_pin);


                // When the start is already known, the camera returns to it and the field is
                // refilled, since the focus listener may have cleared the text.
                if (startAddress != null) {
                    animateCameraToLocation(startAddress.getLatitude(), startAddress.getLongitude());
                    editTextStart.setText(getFormattedAddress(startAddress));
                } else {
                    imageViewStartPin.setVisibility(View.VISIBLE);
                    if (startMarker != null) {
                        startMarker.remove();
                    }
                }
                break;
            case END:
                layoutSearch.setBackground(getResources().getDrawable(R.drawable.end));
                editTextStart.setVisibility(View.GONE);
                editTextEnd.setVisibility(View.VISIBLE);
                buttonStart.setTextColor(getResources().getColor(R.color.mdubai_fg_dim));
                buttonEnd.setTextColor(getResources().getColor(android.R.color.white));

                imageViewStartPin.setVisibility(View.GONE);
                if (!isSelectedEnd)
                    imageViewEndPin.setVisibility(View.VISIBLE);

                // Same pattern as the START case with the roles swapped: the start marker is
                // rebuilt from startAddress, which may yield null.
                if (startMarker != null) {
                    startMarker.remove();
                }
                startMarker = addMarker(startAddress, R.drawable.start_pin);

                if (endAddress != null) {
                    animateCameraToLocation(endAddress.getLatitude(), endAddress.getLongitude());
                    editTextEnd.setText(getFormattedAddress(endAddress));
                } else {
                    imageViewEndPin.setVisibility(View.VISIBLE);
                    if (endMarker != null) {
                        endMarker.remove();
                    }
                }
                break;
            default:
                break;
        }

    }

    View.OnClickListener startEndClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.buttonStart:
                    setType(JOURNEY_TYPE.START);
                    break;
                case R.id.buttonEnd:
                    setType(JOURNEY_TYPE.END);
                    break;
            }
        }
    };

    AdapterView.OnItemClickListener searchItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Place location = (Place) locationListView.getItem(i);
            locationListView.setVisibility(View.GONE);

            Locale locale = new Locale(Locale.ENGLISH.getLanguage());
            Address address = new Address(locale);
            address.setAddressLine(0, location.getName());
            address.setAddressLine(1, location.getAddress());
            address.setLatitude(location.getLatitude());
            address.setLongitude(location.getLongitude());
            addPlaceMarker(address);
            animateCameraToLocation(location.getLatitude(), location.getLongitude());
            setAddress(address);
            cancelButton.setVisible(false);
        }
    };

    /**
     * Gaining focus empties the field so the user types a fresh query instead of editing the
     * formatted address.
     */
    View.OnFocusChangeListener editTextFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                EditText editText = (EditText) view;
                editText.setText("");
            }
        }
    };

    TextView.OnEditorActionListener editTextActionListner = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

            // Only the keyboard's Done action runs a search; returning false for other actions
            // leaves them to the default handling.
            if (i == EditorInfo.IME_ACTION_DONE) {

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // Submitting an empty field releases the active endpoint back to following the map
                // and closes the result list without any request.
                if (textView.getText().length() == 0) {
                    if (type == JOURNEY_TYPE.START) {
                        isSelectedStart = false;
                    } else {
                        isSelectedEnd = false;
                    }
                    cancelButton.setVisible(false);
                    locationListView.setVisibility(View.GONE);
                    return true;
                }

                // The cancel menu item is shown alongside the result list; this relies on
                // onCreateOptionsMenu having already set cancelButton.
                cancelButton.setVisible(true);
                locationListView.setVisibility(View.VISIBLE);

                showLoader();

                String query = textView.getText().toString();
                // All whitespace is removed only for the number check; e.g. "12 345" becomes
                // "12345" and is treated as a number only if its length equals MAKANI_NO_LENGTH
                // and every character is a digit.
                String makaniQuery = query.replaceAll("\\s+", "");

                //Check if search constraint matches makani number format.

                boolean isTextMakani = makaniQuery.length() == MakaniPlacesBusiness.MAKANI_NO_LENGTH && TextUtils.isDigitsOnly(makaniQuery);

                if (isTextMakani) {
                    mMakaniBusiness.getMakaniInfoByNo(makaniQuery, new SDGResponseCallback<MakaniResponse>() {
                        @Override
                        public void onResponse(SDGResponse<MakaniResponse> response) {
                            hideLoader();
                            ArrayList<Place> places = response.body().getPlaces();
                            // An empty lookup result shows a generic error alert and leaves the
                            // result list with whatever it held before.
                            if (places.size() == 0) {
                                MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.err_unexpected_error));
                                return;
                            }
                            reloadLocationListview(places);
                        }

                        @Override
                        public void onFailure(SDGResponseError error) {
                            hideLoader();
                            // The error is only handled when there is an error object and the
                            // fragment is still attached to an activity.
                            if (error != null && getActivity() != null) {
                                error.handleError(getActivity());
                            }
                        }
                    });
                } else {
                    // Any other query is sent trimmed as a free-text place search; a failure only
                    // hides the loader, so the list stays visible with its earlier contents.
                    mMakaniBusiness.searchPlaces(query.trim(), new SDGResponseCallback<List<Place>>() {
                        @Override
                        public void onResponse(SDGResponse<List<Place>> response) {
                            hideLoader();
                            ArrayList<Place> places = (ArrayList<Place>) response.body();
                            reloadLocationListview(places);
                        }

                        @Override
                        public void onFailure(SDGResponseError error) {
                            hideLoader();

                        }
                    });
                }
                return true;
            }
            return false;
        }
    };


    View.OnClickListener actionRoute = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Both the config check and the base class click check can veto the route; either
            // returning false aborts before any message, log or navigation.
            if (!Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_JOURNEY_ROUTE, null))
                return;

            if (!GetMeToJourneyVC.super.onClickView(v))
                return;

            sendMessageToActivity(FragmentMessages.FEATURE_SEARCH, SERVICE_TYPE.SERVICE_ID_JOURNEY_PLANNER);

            ApplicationLogs.logEvent("journey_route_clicked");

            // A new journey gets ID -1, which also keeps it out of the save step at the end of
            // this handler.
            if (place == null) {
                place = new JourneyPlace();
                place.setJourneyID(-1);
            }

            // Each endpoint is copied only if it was chosen here, so a preset place keeps its own
            // values for the endpoint the user did not set.
            if (startAddress != null) {
                place.setStartName(getFormattedAddress(startAddress));
                place.setStartLatitude(startAddress.getLatitude());
                place.setStartLongitude(startAddress.getLongitude());
            }
            if (endAddress != null) {
                place.setEndName(getFormattedAddress(endAddress));
                place.setDestLatitude(endAddress.getLatitude());
                place.setDestLongitude(endAddress.getLongitude());
            }
            // With a callback the place goes back to the caller and this screen is popped;
            // otherwise the description screen is pushed with the place.
            if (callBackHandler != null) {
                Message message = new Message();
                message.obj = place;
                callBackHandler.sendMessage(message);
                gotoPreviousFragment();
            } else {
                JourneyDescriptionVC fragment = JourneyDescriptionVC.newInstance(place, true);
                getNavigationFragment().pushFragment(fragment, true);
            }
            // Only a place that already carried a real ID from the caller is saved again here.
            if(place.getJourneyID() != -1)
            {
            JourneyAccessLayer dataAccess = new JourneyAccessLayer(SERVICE_TYPE.SERVICE_ID_JOURNEY_PLANNER.getId());
            dataAccess.saveJourneyPlace(place,null);
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_text, menu);
        // Kept as a field because the search and result handlers show and hide it; it starts
        // hidden until a search is run.
        cancelButton = menu.findItem(ae.gov.telvetro.R.id.text);
        cancelButton.setTitle(R.string.cancel);
        cancelButton.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == ae.gov.telvetro.R.id.text) {
            // The text item acts as the cancel action for an open search list.
            buttonClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the result list and the cancel item but keeps the typed text and the current endpoint
     * selection.
     */
    private void buttonClicked() {
        cancelButton.setVisible(false);
        locationListView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_journey_getme_to_journey_vc;
    }

    /**
     * Replaces the list contents with the new results; the list was already made visible when the
     * search started.
     */
    private void reloadLocationListview(ArrayList<Place> places) {
        locationListView.invalidatePlaces(places);
    }

    /**
     * The two endpoints the screen can edit; type always holds one of these after onMapViewLoaded.
     */
    public static enum JOURNEY_TYPE {
        START, END;
    }
}
