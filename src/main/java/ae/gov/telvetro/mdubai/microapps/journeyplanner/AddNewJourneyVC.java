/*
 * Lets the user pick a destination for a saved journey place on a map, either by panning the map
 * under a fixed pin or by searching and choosing a result from a list. Arguments from newInstance
 * are read once the map has loaded, and then initUI wires every listener. Both the camera listener
 * (through reverse geocoding) and a search pick end in setAddress, which fills selectedAddress;
 * the save action needs that value. The isSelected flag switches between pin mode, where camera
 * moves update the address, and marker mode, where a chosen result stays fixed. On save, a new
 * JourneyPlace is built or the passed one is updated, persisted through JourneyAccessLayer, and
 * the result is sent to the caller's handler, shown on a description screen, or followed by a
 * return to the previous fragment.
 */
package ae.gov.telvetro.mdubai.microapps.journeyplanner;

import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.google.DSGGoogleGeoCode;
import ae.gov.telvetro.google.model.Place;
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
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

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
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddNewJourneyVC extends MDubaiMapVC {


    /**
     * Fixed pin drawn over the map. In pin mode, the map point under its centre is what gets
     * reverse-geocoded.
     */
    private ImageView imageViewPin;
    private EditText editTextSearch;
    private EditText editTextName;
    private SearchLocationsView locationListView;
    private MenuItem cancelButton;
    private MakaniPlacesBusiness mMakaniBusiness;

    /**
     * Marker for a chosen search result. It is removed when another result is chosen, or when the
     * camera changes while in pin mode.
     */
    private Marker selectedMarker;
    /**
     * Last address passed to setAddress. Save stops with an alert while this is still null.
     */
    private Address selectedAddress;
    /**
     * True after a search result is chosen, so camera changes stop overwriting the address. It is
     * set back to false when the search is submitted empty.
     */
    private boolean isSelected;
    /**
     * When null, save creates a new place and the name field is required. When non-null, that
     * place is updated and the name field is hidden.
     */
    private JourneyPlace place;
    /**
     * Optional. It receives the saved place only when save created a new one.
     */
    private CallbackHandler callBackHandler;
    /**
     * When the handler is not used after a save, true makes the screen go back and false opens the
     * description screen.
     */
    private boolean isEditing = false;

    /**
     * These values are read back only in onMapViewLoaded, so the fields hold their defaults until
     * the map has loaded.
     */
    public static AddNewJourneyVC newInstance(CallbackHandler callbackHandler, JourneyPlace journeyPlace, boolean isEditing) {
        AddNewJourneyVC addNewJourneyVC = new AddNewJourneyVC();
        Bundle args = new Bundle();
        args.putParcelable("Handler", callbackHandler);
        args.putSerializable("Place", journeyPlace);
        args.putBoolean("isEditing", isEditing);
        addNewJourneyVC.setArguments(args);
        return addNewJourneyVC;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.addNew));
        setHasOptionsMenu(true);
        // fetchPlaces uses this object for both Makani and place searches.
        mMakaniBusiness = new MakaniPlacesBusiness(SERVICE_TYPE.SERVICE_ID_JOURNEY_PLANNER.getId());
    }

    @Override
    protected void receivedLocation(Location location) {
        // Called with the result of requestUserLocation from initUI. While in pin mode, the camera
        // move that follows triggers a reverse geocode.
        this.animateCameraToLocation(location);
    }

    @Override
    protected void onMapViewLoaded() {
        // Arguments must be read before initUI, which hides the name layout based on place.
        if (getArguments() != null) {
            callBackHandler = getArguments().getParcelable("Handler");
            place = (JourneyPlace) getArguments().getSerializable("Place");
            isEditing = getArguments().getBoolean("isEditing");
        }
        // initUI registers a listener on googleMap, so it has to run after the map is ready.
        initUI(getView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_journey_add_new_journey_vc;
    }

    private void initUI(View view) {
        imageViewPin = view.findViewById(R.id.imageViewPlacePin);
        editTextSearch = view.findViewById(R.id.searchView);
        editTextName = view.findViewById(R.id.editTextName);

        InstrumentationCallbacks.setOnFocusChangeListenerCalled(editTextSearch, editTextFocusListener);
        editTextSearch.setOnEditorActionListener(editTextActionListner);

        Button buttonSave = view.findViewById(R.id.buttonSave);
        InstrumentationCallbacks.setOnClickListenerCalled(buttonSave, actionSave);
        // Editing an existing place keeps its title, so the name input is removed. Save skips the
        // name check in the same case.
        if (place != null) {
            View layoutName = view.findViewById(R.id.layoutName);
            layoutName.setVisibility(View.GONE);
        }
        locationListView = view.findViewById(R.id.listViewSearch);
        InstrumentationCallbacks.setOnItemClickListenerCalled(locationListView, searchItemClickListener);

        googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {


            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // While mMapIsTouched is set, the listener does nothing, so address lookups come
                // only from camera changes made while that flag is clear.
                if (mMapIsTouched) {
                    return;
                } else {
                    boolean updateCoordinate = false;
                    // In marker mode, updateCoordinate stays false and the chosen result is kept.
                    // Otherwise the pin is shown again and any search marker is dropped.
                    if (!isSelected) {
                        updateCoordinate = true;
                        imageViewPin.setVisibility(View.VISIBLE);
                        imageViewPin.setAlpha(1);
                        if (selectedMarker != null)
                            selectedMarker.remove();
                    }

                    if (updateCoordinate) {
                        // Reverse-geocode the map point under the centre of the pin image
                        Projection geoPro = googleMap.getProjection();
                        // Centre of the pin view in screen pixels; for example, x = 100 and width
                        // = 40 give 120.
                        int x = (int) imageViewPin.getX() + (imageViewPin.getWidth() / 2);
                        int y = (int) imageViewPin.getY() + (imageViewPin.getHeight() / 2);
                        LatLng centerGeo = geoPro.fromScreenLocation(new Point(x, y));
                        addCoordinate(centerGeo);
                    }
                }
            }
        });

        if (hasPermission() && isLocationEnabled()) {
            requestUserLocation();
        } else {
            // Without permission or location services, the camera jumps to the default location
            // instead. This still fires the camera listener.
            ae.gov.telvetro.utils.LatLng latLng = getDefaultLocation();
            moveCamera(latLng.getLatitude(), latLng.getLongitude());
        }
    }

    private void addCoordinate(LatLng coordinate) {

        // The lookup is asynchronous and the Address arrives in msg.obj. A null result is ignored,
        // so the search field keeps its previous text.
        new DSGGoogleGeoCode().getReverseGeoCode(getActivity(), coordinate.latitude, coordinate.longitude, new CallbackHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Address address = (Address) msg.obj;
                if (address != null)
                    setAddress(address);
                return true;
            }
        }));
    }

    private String getFormattedAddress(Address address) {
        if (address == null) {

            return "";
        } else {

            String addressNeeded = "";
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                addressNeeded = addressNeeded + address.getAddressLine(i) + " ";

            }
            return addressNeeded;


        }
    }

    /**
     * Shared end point for reverse geocoding and search picks. It stores the Address that save
     * reads and shows its text in the search field.
     */
    private void setAddress(Address address) {
        String fullAddress = getFormattedAddress(address);
        this.selectedAddress = address;
        editTextSearch.setText(fullAddress);
    }


    /**
     * Enters marker mode: it replaces any previous marker, hides the floating pin and sets
     * isSelected.
     */
    private void addPlaceMarker(Address address) {
        if (address == null) {
            return;
        }
        if (selectedMarker != null) {
            selectedMarker.remove();
        }
        selectedMarker = addMarker(address, R.drawable.place_pin);
        imageViewPin.setVisibility(View.GONE);
        isSelected = true;
    }


    /**
     * Returns null for a null address. The anchor of 0.5/0.5 centres the icon on the coordinate.
     */
    private Marker addMarker(Address address, int markerResourceID) {

        if (address == null) {
            return null;
        }
        String title = this.getFormattedAddress(address);
        LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
        MarkerOptions options = new MarkerOptions().position(latLng).title(title);
        Marker marker = googleMap.addMarker(options);
        marker.setAnchor(0.5f, 0.5f);
        marker.setIcon(BitmapDescriptorFactory
                .fromResource(markerResourceID));
        return marker;

    }

    /**
     * Focusing the search field clears its text so a new query starts empty. selectedAddress is
     * left unchanged.
     */
    View.OnFocusChangeListener editTextFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                ((EditText) v).setText("");
            }
        }
    };


    View.OnClickListener actionSave = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The base class check must return true for the save to go ahead.
            if (!AddNewJourneyVC.super.onClickView(v)) {
                return;
            }
            if (selectedAddress == null) {
                MDubaiAlertView.showAlertWithMessage(getActivity(), getResources().getString(R.string.SELECT_MARKER));
                return;
            }

            // A name is required only when a new place is being created.
            if (editTextName.getText().length() == 0 && place == null) {
                MDubaiAlertView.showAlertWithMessage(getActivity(), getResources().getString(R.string.PROVIDE_NAME));
                return;
            }
            final JourneyAccessLayer journeyAccessLayer = new JourneyAccessLayer(SERVICE_TYPE.SERVICE_ID_JOURNEY_PLANNER.getId());
            boolean placeCreated = false;

            if (place == null) {
                place = new JourneyPlace();
                place.setTitle(editTextName.getText().toString());
                place.setImage("PlaceArrow");
                // New places take the highest stored journey ID plus one; for example, a maximum
                // of 7 gives ID 8.
                int ID = journeyAccessLayer.getMaxJourneyID();
                place.setJourneyID(ID + 1);
                place.setType(1);
                placeCreated = true;
            }
            // Destination fields are written for both new and edited places.
            place.setEndName(getFormattedAddress(selectedAddress));
            place.setDestLatitude(selectedAddress.getLatitude());
            place.setDestLongitude(selectedAddress.getLongitude());
            showLoader();
            // A final copy of placeCreated, so the asynchronous callbacks can read it.
            final boolean isNew = placeCreated;
            journeyAccessLayer.saveJourneyPlace(place, new SDGResponseCallback<Integer>() {
                @Override
                public void onResponse(SDGResponse<Integer> response) {
                    // The whole success path runs only when the fragment still has a navigation
                    // fragment and the response is not null.
                    if (getNavigationFragment() != null && response != null) {
                        hideLoader();
                        // The message sent to the activity tells creation apart from update.
                        sendMessageToActivity(isNew ? FragmentMessages.ACCOUNT_SUBSCRIBED : FragmentMessages.ACCOUNT_UPDATED, SERVICE_TYPE.SERVICE_ID_JOURNEY_PLANNER);

                        ApplicationLogs.logEvent("journey_place_added");
                        // The response body carries the stored ID, which is set before the place
                        // is handed on.
                        place.setId(response.body());
                        // A new place with a handler goes back to the caller through the handler,
                        // and then the screen returns. Otherwise a non-editing flow opens the
                        // description screen and returns early, while an editing flow just goes
                        // back.
                        if (callBackHandler != null && isNew) {
                            Message message = new Message();
                            message.obj = place;
                            callBackHandler.sendMessage(message);

                        } else if (!isEditing) {
                            JourneyDescriptionVC journeyDescriptionVC = JourneyDescriptionVC.newInstance(place, false);
                            getNavigationFragment().pushFragment(journeyDescriptionVC, true);
                            return;
                        }
                        gotoPreviousFragment();

                    }
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    // A place created here is discarded on failure, so a retry builds it again and
                    // checks the name again.
                    if (isNew) {
                        place = null;
                    }
                    hideLoader();
                    if (error != null && getActivity() != null) {
                        error.handleError(getActivity());
                    }
                }
            });
        }
    };


    AdapterView.OnItemClickListener searchItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Place place = (Place) locationListView.getItem(position);
            editTextName.setText(place.getName());
            locationListView.setVisibility(View.GONE);
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, place.getName());
            address.setAddressLine(1, place.getAddress());
            address.setLatitude(place.getLatitude());
            address.setLongitude(place.getLongitude());
            // addPlaceMarker sets isSelected before the camera animates, so the camera listener
            // ignores this move and does not replace the chosen address with a reverse geocode.
            addPlaceMarker(address);
            animateCameraToLocation(place.getLatitude(), place.getLongitude());
            setAddress(address);
            cancelButton.setVisible(false);
        }
    };
    /**
     * Only the Done action is handled. Other actions return false and are left to the default
     * handling.
     */
    TextView.OnEditorActionListener editTextActionListner = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // An empty submission returns to pin mode and hides the results. The address is
                // refreshed on the next camera change.
                if (v.getText().length() == 0) {
                    isSelected = false;
                    cancelButton.setVisible(false);
                    locationListView.setVisibility(View.GONE);
                } else {
                    String searchText = v.getText().toString();
                    searchText = searchText.trim();
                    fetchPlaces(searchText);
                }
                return true;
            }
            return false;
        }


    };

    /**
     * If the input has MAKANI_NO_LENGTH characters once whitespace is removed, and they are all
     * digits, it is looked up as a Makani number; otherwise the trimmed text goes to the place
     * search. Both paths show the loader first and hide it in every callback.
     */
    private void fetchPlaces(String filter) {

        showLoader();
        // All whitespace is removed for the Makani check, e.g. "12 34" becomes "1234". This lets a
        // spaced Makani number match the length and digit check; place search keeps the words.
        String makaniNo = filter.replaceAll("\\s+", "");
        if (makaniNo.length() == MakaniPlacesBusiness.MAKANI_NO_LENGTH && (TextUtils.isDigitsOnly(makaniNo))) {

            mMakaniBusiness.getMakaniInfoByNo(makaniNo, new SDGResponseCallback<MakaniResponse>() {
                @Override
                public void onResponse(SDGResponse<MakaniResponse> response) {
                    hideLoader();
                    ArrayList<Place> places = response.body().getPlaces();
                    // A Makani lookup that returns no places shows a generic error alert instead
                    // of an empty list.
                    if (places.size() == 0) {
                        MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.err_unexpected_error));
                    } else {
                        reloadLocationListview(places);
                    }
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    hideLoader();
                    if (error != null && getActivity()!=null) {
                        error.handleError(getActivity());
                    }
                }
            });

        } else {
            mMakaniBusiness.searchPlaces(filter, new SDGResponseCallback<List<Place>>() {
                @Override
                public void onResponse(SDGResponse<List<Place>> response) {
                    hideLoader();
                    ArrayList<Place> locations = (ArrayList<Place>) response.body();
                    reloadLocationListview(locations);
                }

                // A failed place search only hides the loader and shows no error.
                @Override
                public void onFailure(SDGResponseError error) {
                    hideLoader();
                }
            });

        }
    }

    /**
     * Shows the result list together with the cancel menu item, which is how the list is
     * dismissed.
     */
    private void reloadLocationListview(ArrayList<Place> places) {

        cancelButton.setVisible(true);
        locationListView.setVisibility(View.VISIBLE);
       locationListView.invalidatePlaces(places);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_text, menu);
        // The cancel item starts hidden. It is shown only while search results are listed.
        cancelButton = menu.findItem(ae.gov.telvetro.R.id.text);
        cancelButton.setTitle(R.string.cancel);
        cancelButton.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == ae.gov.telvetro.R.id.text) {
            buttonClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Closes the result list without changing isSelected, selectedAddress or the marker.
     */
    private void buttonClicked() {
        cancelButton.setVisible(false);
        locationListView.setVisibility(View.GONE);

    }


}
