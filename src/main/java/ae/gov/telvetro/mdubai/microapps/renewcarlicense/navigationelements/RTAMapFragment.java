/*
 * Lets the user pick an RTA office or kiosk in the renew-car-license flow, using a spinner and a
 * map that are kept in step with each other. onFragmentInit asks the logic layer for the centers
 * of the chosen delivery mode. The callback sorts them by name into two parallel lists, centers
 * and marker options, which onViewDidAppear loads into the spinner and onMapReady turns into
 * markers, recorded in a marker-to-center map and its reverse. A spinner position is the list
 * index plus one. When Next is pressed, a center with coordinates may first be offered for saving
 * as a journey place, and submit then stores it in the shared navigation state and moves on.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements;

import ae.gov.telvetro.mdubai.appbase.database.models.JourneyPlace;
import ae.gov.telvetro.mdubai.appbase.fieldset.BaseFieldAdapter;
import ae.gov.telvetro.mdubai.appbase.fieldset.Fields;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationState;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.StepsNavigationFragment;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.bookataxi.client.JourneyAccessLayer;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.NAVIGATION_ELEMENT;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.GetDeliveryDetailsInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RTACenter;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.SetDeliveryInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.UI_DELIVERY_OPTION;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.RTACenterList;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AssertUtils;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;
import ae.gov.telvetro.utils.validation.UIInputValidator;
import ae.gov.telvetro.utils.validation.UIInputValidatorMap;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.ixdemex.mdubai.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import cz.msebera.android.httpclient.client.HttpResponseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RTAMapFragment extends RenewCarLicenseBaseFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, View.OnClickListener, UIInputValidator {
    private static final String TAG = RTAMapFragment.class.getSimpleName();
    private Spinner mLocationSpinner;
    /**
     * Same order and length as mMarkerOptionsList, so index i in either list refers to the same
     * center; both lists are cleared and refilled on each successful center response.
     */
    private final List<RTACenter> mCenterList = new ArrayList<>();
    /**
     * Filled in onMapReady from each added marker, so a tapped marker can be turned back into its
     * center.
     */
    private final Map<Marker, RTACenter> mMarkerRTACenterMap = new HashMap<Marker, RTACenter>();
    /**
     * Reverse of the marker map, used to open the info window of a center picked from the spinner;
     * onMapReady overwrites entries center by center but never clears this map.
     */
    private final Map<RTACenter, Marker> mRTACenterMarkerMap = new HashMap<RTACenter, Marker>();
    private SupportMapFragment mMapFragment;
    private View mNextButton;
    /**
     * Holds null for a center without coordinates, which keeps every position aligned with
     * mCenterList.
     */
    private List<MarkerOptions> mMarkerOptionsList = new ArrayList<MarkerOptions>();
    /**
     * Set by onFragmentInit so the response callback can later pass it on to the base class init.
     */
    private Context mContext;
    /**
     * Delivers the outcome of the center list request to RTAMapCallbackResponse.
     */
    private CallbackHandler mCallbackHandler = new CallbackHandler(new RTAMapCallbackResponse());

    @Override
    public void onClick(View v) {
        // Next is hidden on a blank selection and shown once a center is chosen. Centers with no
        // coordinates cannot become a journey place, so they go straight to submit.
        final RTACenter rtaCenter = (RTACenter) mLocationSpinner.getSelectedItem();
        if (rtaCenter.getGoogleMapsCoordinates() == null) {
            submit(rtaCenter);
        } else {
            savePlace(rtaCenter);
        }
    }

    private void savePlace(final RTACenter rtaCenter) {
        // Places are loaded and saved under the my-car service id.
        final JourneyAccessLayer journeyAccessLayer = new JourneyAccessLayer(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MYCAR.getId());
        // The expression evaluates to 1, since EMPTY_LIST has size zero; the same value is used as
        // the place type below.
        final JourneyPlace place = new JourneyPlace(Collections.EMPTY_LIST.size() + 1);
        final LatLng googleMapsCoordinates = rtaCenter.getGoogleMapsCoordinates();
        if (googleMapsCoordinates != null) {
            place.setDestLongitude(googleMapsCoordinates.longitude);
            place.setDestLatitude(googleMapsCoordinates.latitude);
            place.setType(Collections.EMPTY_LIST.size() + 1);
            place.setEndName(rtaCenter.getName());
            place.setTitle(rtaCenter.getName());

            // The loader is hidden below when the body is null, on failure, and inside submit; it
            // stays up while the save prompt is shown.
            showLoader();
            Log.v(TAG, "Loading all places.");
            journeyAccessLayer.loadAllPlaces(new SDGResponseCallback<List<JourneyPlace>>() {
                @Override
                public void onResponse(SDGResponse<List<JourneyPlace>> response) {
                    final List<JourneyPlace> res = response.body();
                    if (res != null) {
                        Log.v(TAG, "Succeeded in loading places.");
                        // Duplicate detection relies on JourneyPlace.equals; if an equal place is
                        // already saved, the prompt is skipped and the flow moves on.
                        boolean journeyPlacePassedAsArgumentHasAlreadyExisted = false;
                        for (JourneyPlace otherJourneyPlace : res) {
                            if (otherJourneyPlace.equals(place)) {
                                journeyPlacePassedAsArgumentHasAlreadyExisted = true;
                                break;
                            }
                        }
                        if (!journeyPlacePassedAsArgumentHasAlreadyExisted)
                            showConfirmDialog(rtaCenter, journeyAccessLayer, place);
                        else
                            submit(rtaCenter);
                    } else {
                        // A null body ends the flow here with the loader hidden and no navigation.
                        hideLoader();
                    }
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    hideLoader();
                    Throwable cause = error.getCause();
                    cause.printStackTrace();
                    // A "Not Found" HTTP error is read as the user having no saved places, so the
                    // save prompt is still offered; any other failure skips saving and continues
                    // to the next step.
                    if (cause instanceof HttpResponseException && ((HttpResponseException) cause).getMessage().equals("Not Found")) {
                        showConfirmDialog(rtaCenter, journeyAccessLayer, place);
                        return;
                    }
                    Log.e(TAG, "Failed to load all places.");
                    submit(rtaCenter);
                }
            });
        }
    }

    /**
     * Confirming saves the place and advances only once the save succeeds; a failed save leaves
     * the user on this step. Dismissing the dialog advances without saving.
     */
    private void showConfirmDialog(final RTACenter rtaCenter, final JourneyAccessLayer journeyAccessLayer, final JourneyPlace place) {
        MDubaiAlertView.showAlertWithMessage(getActivity(), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                journeyAccessLayer.saveJourneyPlace(place, new SDGResponseCallback<Integer>() {
                    @Override
                    public void onResponse(SDGResponse<Integer> response) {
                        submit(rtaCenter);
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                    }
                });
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                submit(rtaCenter);
            }
        }, getString(R.string.would_you_like_save_to_journey));
    }

    /**
     * Alert for a failed save: confirming repeats the whole load-check-save sequence through
     * savePlace, while dismissing continues to the next step.
     */
    public void handleFailedSavePlaces(final RTACenter rtaCenter, final String message) {
        MDubaiAlertView.showAlertWithMessage(getActivity(), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                savePlace(rtaCenter);
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                submit(rtaCenter);
            }
        }, message);
    }

    /**
     * Records the chosen center for the selected delivery option and on the delivery details, then
     * advances; gotoNextFragment runs even when there is no navigation state.
     */
    public void submit(RTACenter rtaCenter) {
        if (mNavigationState != null) {
            hideLoader();
            UI_DELIVERY_OPTION selectedDeliveryOption = mNavigationState.getSelectedDeliveryOption();
            if (selectedDeliveryOption != null) {
                mNavigationState.setRTACenter(rtaCenter, selectedDeliveryOption);
            }
            SetDeliveryInputModel deliveryDetails = mNavigationState.getDeliveryDetails();
            if (deliveryDetails != null) {
                try {
                    // The id is turned into text and parsed as an integer; a value that does not
                    // parse is only logged and leaves the previous center id in place.
                    deliveryDetails.setCenterId(Integer.valueOf(String.valueOf(rtaCenter.getId())));
                } catch (NumberFormatException e) {
                    Log.w(TAG, "Bad RTA Center Id.");
                }
            }
        }
        gotoNextFragment();
    }

    /**
     * Orders centers by name ignoring case, so a name starting "al" sorts before one starting
     * "Deira".
     */
    public class RTACenterComparator implements Comparator<RTACenter> {
        @Override
        public int compare(RTACenter lhs, RTACenter rhs) {
            return lhs.getName().compareToIgnoreCase(rhs.getName());
        }
    }

    /**
     * On success rebuilds both parallel lists from the response; on failure only hides the loader.
     */
    private class RTAMapCallbackResponse extends CallbackResponse {
        @Override
        public void handleSuccessMessage(Object message) {
            super.handleSuccessMessage(message);
            hideLoader();
            RTACenterList centerList = (RTACenterList) message;
            if (mMarkerOptionsList == null) {
                mMarkerOptionsList = new ArrayList<MarkerOptions>(centerList.size());
            }
            mMarkerOptionsList.clear();
            mCenterList.clear();
            // Sorting happens before the lists are filled, so spinner order, marker option order
            // and center list order all follow name order.
            Collections.sort(centerList.getList(), new RTACenterComparator());
            for (RTACenter center : centerList) {
                try {
                    final LatLng latLng = center.getGoogleMapsCoordinates();
                    if (latLng != null) {
                        mMarkerOptionsList.add(new MarkerOptions()
                                .position(latLng)
                                .title(center.getName())
                        );
                    } else {
                        // A null entry keeps this slot empty, so marker option i still matches
                        // center i.
                        mMarkerOptionsList.add(null);
                    }

                    mCenterList.add(center);
                    if (mNavigationState != null) {
                        final UI_DELIVERY_OPTION selectedDeliveryOption = mNavigationState.getSelectedDeliveryOption();
                        if (selectedDeliveryOption != null) {
                            // Preselects only while no center is stored for the selected option,
                            // so the first center whose processing id matches the delivery
                            // details' center id wins, and a center already chosen is not
                            // replaced.
                            if (mNavigationState != null
                                    && mNavigationState.getRTACenter(selectedDeliveryOption) == null) {
                                SetDeliveryInputModel deliveryDetails = mNavigationState.getDeliveryDetails();
                                if (deliveryDetails != null && RenewCarLicenseLogicLayer.hasProcessingCenterId(center, deliveryDetails.getCenterId(), center.getClass())) {
                                    mNavigationState.setRTACenter(center, selectedDeliveryOption);
                                }
                            }
                        }
                    }

                } catch (NullPointerException e) {
                    // A center that throws NullPointerException is logged and skipped, and the
                    // loop goes on with the remaining centers.
                    e.printStackTrace();
                    Log.w(TAG, "Null reference when attempting to populate RTA center information.");
                }
            }
            // Calls the base class init rather than this class's override, which would start
            // another center request.
            RTAMapFragment.super.onFragmentInit(mContext, false);
        }

        @Override
        public void handleFailedMessage(Throwable failureCause) {
            super.handleFailedMessage(failureCause);
            RTAMapFragment.this.hideLoader();
        }
    }

    @Override
    public void onFieldValueItemSelect(View fieldView, Object item) {
        // Shows Next, then waits for the map before zooming to level 15 on the selected center, if
        // it has coordinates.
        final RTACenter selectedItem = (RTACenter) ((Spinner) fieldView).getSelectedItem();
        mNextButton.setVisibility(View.VISIBLE);
        mMapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap unusedGoogleMap) {
                // Any exception is swallowed so that selecting still works. The zoom runs in a
                // later callback, outside this try, so a center with no marker yet gets no info
                // window there.
                try {
                    if (selectedItem.getGoogleMapsCoordinates() != null) {
                        mMapFragment.getMapAsync(new OnMapReadyCallback() {
                            @Override
                            public void onMapReady(GoogleMap googleMap) {
                                googleMap.animateCamera(CameraUpdateFactory
                                .newLatLngZoom(selectedItem.getGoogleMapsCoordinates(), 15.0f));
                                // The marker exists only once onMapReady has run for the current
                                // marker options, hence the null check.
                                final Marker marker = mRTACenterMarkerMap.get(selectedItem);
                                if (marker != null)
                                    marker.showInfoWindow();
                            }
                        });
                    }
                } catch (Throwable ignore) {
                }
            }
        });

    }

    @Override
    public void onBlankFieldValueSelect(View fieldView, Object blankFieldSelectionItem) {
        // A blank spinner entry hides Next, so no center can be submitted.
        mNextButton.setVisibility(View.GONE);
    }

    @Override
    public boolean hasValidInput(UIInputValidatorMap formValidator, View fieldContainer, boolean forValidation) {
        boolean isBlank = true;
        if (fieldContainer instanceof Spinner) {
            final Spinner spinner = (Spinner) fieldContainer;
            final BaseFieldAdapter baseFieldAdapter = Fields.getBaseFieldAdapter(spinner);
            Object blankSelectionItem = baseFieldAdapter.getBlankSelectionItem();
            isBlank = blankSelectionItem == null || blankSelectionItem.equals(spinner.getSelectedItem());
        }
        return isBlank;
    }

    public static RTAMapFragment newInstance(NavigationState mNavigationState) {
        // Creates the fragment with the given navigation state attached through the navigator
        // delegate.
        return (RTAMapFragment) FragmentNavigatorVCDelegate.updateNavigationState(mNavigationState, new RTAMapFragment());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ma_renew_car_license_vehicle_rta_map_fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.mycar_renew_deliveryOrPickupTitle);
    }

    @Override
    public Object getStepLabel() {
        // Labels this screen as step 3 of 4.
        return getString(R.string.stepOfStep, 
        3, 4);
    }

    @Override
    public StepsNavigationFragment.TITLE_STYLE getTitleStyle() {
        return StepsNavigationFragment.TITLE_STYLE.TITLE_WITH_STEP_LABEL;
    }

    @Override
    public String getSingleLineSummary(Context context) {
        if (mNavigationState != null) {
            UI_DELIVERY_OPTION selectedDeliveryOption = mNavigationState.getSelectedDeliveryOption();
            if (selectedDeliveryOption != null) {
                RTACenter rtaCenter = mNavigationState.getRTACenter(selectedDeliveryOption);
                if (rtaCenter != null) {
                    return rtaCenter.getName();
                }
            }
        }
        return getTitle(context);
    }

    @Override
    public void onViewDidAppear(final View view) {
        super.onViewDidAppear(view);
        // A new map fragment replaces the child in the map container each time the view appears,
        // so markers and marker maps are rebuilt when it reports ready.
        mMapFragment = new SupportMapFragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mapFragment, mMapFragment);
        fragmentTransaction.commit();
        mNextButton = view.findViewById(R.id.buttonSubmit);
        if (mNextButton != null) {
            // Next stays hidden until a center is selected.
            mNextButton.setVisibility(View.GONE);
        }

        final View field = view.findViewById(R.id.fieldsetRtaLocation);
        mLocationSpinner = (Spinner) initField(null, null, field);
        AssertUtils.assertTrue(TAG, mLocationSpinner != null);
        final TextView label = (TextView) field.findViewById(R.id.label);
        final View pickupOfficeHeaderView = view.findViewById(R.id.headerPickupOffice);
        final View pickupKioskHeaderView = view.findViewById(R.id.headerPickupKiosk);
        AssertUtils.assertTrue(TAG, label != null);
        AssertUtils.assertTrue(TAG, pickupOfficeHeaderView != null);
        AssertUtils.assertTrue(TAG, pickupKioskHeaderView != null);
        // Headers and label change only when all three views exist; the asserts above report any
        // that are missing.
        if (pickupOfficeHeaderView != null && pickupKioskHeaderView != null && label != null) {
            pickupOfficeHeaderView.setVisibility(View.GONE);
            pickupKioskHeaderView.setVisibility(View.GONE);

            if (mNavigationState != null) {
                // Kiosk mode shows the kiosk header and label; every other mode uses the office
                // wording.
                switch (mNavigationState.getSelectedDeliveryMode()) {
                    case KIOSK:
                        label.setText(getString(R.string.mycar_renew_selectAnRTAKiosk));
                        pickupKioskHeaderView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        label.setText(getString(R.string.mycar_renew_selectAnRTAOffice));
                        pickupOfficeHeaderView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        BaseFieldAdapter baseFieldAdapter = Fields.getBaseFieldAdapter(mLocationSpinner);
        // The spinner shows whatever centers the last successful response stored; before one
        // arrives, the list is empty.
        baseFieldAdapter.replaceWithItems(mCenterList);

        // Markers are drawn in onMapReady from mMarkerOptionsList.
        mMapFragment.getMapAsync(this);

        if (mNavigationState != null) {
            UI_DELIVERY_OPTION selectedDeliveryOption = mNavigationState.getSelectedDeliveryOption();
            if (selectedDeliveryOption != null) {
                boolean itemAlreadySelected = false;
                // A previous choice is restored by matching either the stored center object or the
                // cached center name against each adapter item.
                if (mNavigationState.getRTACenter(selectedDeliveryOption) != null || mNavigationState.getCachedCenterName(mNavigationState.getSelectedDeliveryOption()) != null) {
                    final SpinnerAdapter adapter = mLocationSpinner.getAdapter();
                    for (int pos = 0; pos < adapter.getCount(); pos++) {
                        final boolean cachedHasSameNameAsSelectedAdapterItem = mNavigationState.getCachedCenterName(mNavigationState.getSelectedDeliveryOption()) != null
                                && adapter.getItem(pos) instanceof RTACenter
                                && ((RTACenter) adapter.getItem(pos)).getName().equals(mNavigationState.getCachedCenterName(mNavigationState.getSelectedDeliveryOption()));
                        if (mNavigationState.getRTACenter(selectedDeliveryOption) != null && adapter.getItem(pos)
                                .equals(mNavigationState.getRTACenter(selectedDeliveryOption))
                                || cachedHasSameNameAsSelectedAdapterItem) {
                            itemAlreadySelected = true;
                            final int finalPos = pos;
                            // The selection is posted with a one-second delay rather than set at
                            // once; the adapter position pos is used as is, with no offset.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mLocationSpinner.setSelection(finalPos);
                                }
                            }, 1000);
                            break;
                        }
                    }
                }
                // With no earlier choice, the kiosk option preselects position 1, the first center
                // in name order under the one-slot offset used by onMarkerClick, if at least one
                // non-blank item exists.
                if (!itemAlreadySelected
                        && baseFieldAdapter.getItemsExcludingBlankSelectionCount() > 0 && selectedDeliveryOption == UI_DELIVERY_OPTION.RTA_KIOSK) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLocationSpinner.setSelection(1);
                        }
                    }, 1000);
                }
            }
        }
        
    }

    @Override
    public void onFragmentInit(Context context, boolean forTheFirstTime) {
        // Starts the center request; the callback hides the loader on success or failure.
        showLoader();
        GetDeliveryDetailsInputModel getDeliveryDetailsInputModel = new GetDeliveryDetailsInputModel();
        AssertUtils.assertTrue(TAG, mNavigationState != null);
        if (mNavigationState != null) {
            getDeliveryDetailsInputModel.setTransactionId(mNavigationState.getTransactionId());
            final RenewCarLicenseLogicLayer logicLayer = RenewCarLicenseLogicLayer.getInstance(context);
            mContext = context;
            // Results arrive on mCallbackHandler, which hands them to RTAMapCallbackResponse.
            logicLayer.getRTACenterDetailsResponse(context, null, getDeliveryDetailsInputModel, mNavigationState.getSelectedDeliveryMode(), mCallbackHandler);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wires the Next button to onClick.
        initNextButton(view, this);
        if (mFragmentNavigator != null) {
            // Registers this fragment with the navigator so it receives navigation events.
            mFragmentNavigator.addListener(this);
        }
    }

    @Override
    public NavigationId getNavigationId() {
        return NAVIGATION_ELEMENT.RTA_MAP;
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Starts from an empty map on each call, so redrawing the options does not duplicate
        // markers.
        googleMap.clear();
        mMarkerRTACenterMap.clear();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        final int size = mMarkerOptionsList.size();
        for (int i = 0; i < size; i++) {
            MarkerOptions opt = mMarkerOptionsList.get(i);
            if (opt != null) {
                final Marker marker = googleMap.addMarker(opt);
                // i indexes both parallel lists, so the marker maps link each marker to the center
                // it was built from.
                mMarkerRTACenterMap.put(marker, mCenterList.get(i));
                mRTACenterMarkerMap.put(mCenterList.get(i), marker);
                builder.include(marker.getPosition());
                Log.v(TAG, "Added marker with LatLng:  " + marker.getPosition() + " - Center name " + marker.getTitle());
            }
        }
        try {
            // build throws IllegalStateException when no position was included, that is when no
            // center had coordinates; that case is logged and the camera is left alone.
            final LatLngBounds bounds = builder.build();
            // Fitting to the bounds, with 200 pixels of padding, waits for the first camera
            // change. The listener then removes itself so the fit happens once, and marker taps
            // reach onMarkerClick only from then on.
            googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 200);
                    googleMap.animateCamera(cu);
                    googleMap.setOnMarkerClickListener(RTAMapFragment.this);
                    googleMap.setOnCameraChangeListener(null);
                }
            });
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.wtf(TAG, "No centers");
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // indexOf returns -1 for a marker with no entry, giving position 0; a center at list index
        // 2 selects position 3. The selection is set without animation.
        final RTACenter rtaCenter = mMarkerRTACenterMap.get(marker);
        mNextButton.setVisibility(View.VISIBLE);
        mLocationSpinner.setSelection(mCenterList.indexOf(rtaCenter) + 1, false);
        // Returning false keeps the map's default tap behavior, which centers the camera on the
        // marker and opens its info window.
        return false;
    }
}
