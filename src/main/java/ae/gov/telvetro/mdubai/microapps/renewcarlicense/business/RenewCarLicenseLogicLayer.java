/*
 * Coordinates the car licence renewal flow around one lazily created shared instance. It wraps
 * RenewCarLicenseClient requests for transaction creation and recertification, available delivery
 * options, kiosk and emirate area lookups and setting delivery, reshapes their replies, and sends
 * results or failures as CallbackHandler messages through BaseLogicLayer. Emirate areas fetched
 * from the server are cached per emirate id and back the area name, code and position lookups.
 * Reverse geocoding of journey places fills contact addresses by fuzzy matching names against
 * shared similarity thresholds. Delivery dates are checked against server availability per
 * delivery mode and the outcome is recorded on a RenewCarLicenseNavigationState. The user's
 * delivery choices live in a server-side user data entry that initNavigationStateFromUserData
 * loads or creates, saveUserData writes back through the shared mDataModel, and
 * markProgressComplete deletes.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.business;

import ae.gov.telvetro.google.DSGGoogleGeoCode;
import ae.gov.telvetro.handlers.DSGClientArgs;
import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.json.JSONLoader;
import ae.gov.telvetro.mdubai.appbase.dataaccess.BaseLogicLayer;
import ae.gov.telvetro.mdubai.appbase.database.models.JourneyPlace;
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.handlers.DSGResponseHandler;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.microapps.mycar.client.VehicleDetailsResult;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.dataaccess.RenewCarLicenseClient;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.ContactAddressLocation;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.CreateTransactionInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.EMI_CODE;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.EmirateArea;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.EmirateAreasInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.GetDeliveryDetailsInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RTACenter;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RecertifyTransactionInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RenewMyCarUserDataModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RenewMyCarUserDataModel.CourierDeliveryFormInput;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RenewMyCarUserDataModel.KioskCollectionDeliveryInput;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RenewMyCarUserDataModel.MailDeliveryFormInput;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RenewMyCarUserDataModel.OfficeCollectionDeliveryInput;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.SetDeliveryInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.UI_DELIVERY_OPTION;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.AvailableDeliveryResponse;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.AvailableDeliveryResponse.AvailableDeliveryDateResponse;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.AvailableDeliveryResponse.CenterResponse;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.AvailableDeliveryResponse.CustomerContactInformationResponse;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.CreateTransactionResponseLicense;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.DELIVERY_MODE;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.EmirateAreasResponse;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.KioskLocationResponse;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.RTACenterList;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.RecertifyTransactionResponseLicense;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.RenewCarLicenseGetResponse;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.SetDeliveryResponseLicense;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.utils.NoItemsException;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.utils.RenewCarLicenseUtils;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AssertUtils;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.PresentableException;
import ae.gov.telvetro.utils.StringUtils;
import ae.gov.telvetro.utils.Utils;

import android.content.Context;
import android.location.Address;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.ixdemex.mdubai.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds per-instance caches (the last create-transaction reply, emirate areas and the user data
 * model). The similarity thresholds and the data-source switches are static, so they outlive
 * clearCache and are shared by every caller.
 */
@SuppressWarnings("ALL")
public class RenewCarLicenseLogicLayer extends BaseLogicLayer {
    private static final String TAG = "RenewCarLicenseLogicLayer";
    public static final boolean FORCE_QA_SERVICES = false;
    /**
     * When true, each request method below reads its reply from a bundled JSON asset instead of
     * calling the client; USE_MOCK_SERVICES likewise makes date validation accept any date. Both
     * are false as set here.
     */
    private static final boolean USE_DUMMY_CLIENT_DATA = false;
    public static final boolean USE_DUMMY_VEHICLE = false;
    public static final boolean USE_MOCK_SERVICES = false;
    /**
     * Only surfaces through isDataPersistable; the server user data path is governed by
     * sUseServerUserData instead.
     */
    private static final boolean PERSIST_ON_DEVICE = false;
    /**
     * Created by getInstance and dropped by clearCache; the next getInstance then builds a fresh
     * instance with empty caches and a new client.
     */
    private static RenewCarLicenseLogicLayer sLogicLayer;
    public static final String DISPLAY_DATE_FORMAT = "dd/MM/yyyy";
    /**
     * A weekday name, a comma and a space ahead of the display format; getDateFormat relies on
     * this six-character prefix when it cuts it off with substring(6).
     */
    public static final String DATE_CONFIRM_DISPLAY_DATE_FORMAT = "EEEE, " + DISPLAY_DATE_FORMAT;
    public static final String JSON_DATE_FORMAT = "dd-MM-yyyy";
    private RenewCarLicenseClient mClient;
    /**
     * The one user data model this instance reads and writes: updateWithUserData replaces it with
     * the loaded entry, and getUserDataFromNavigationState fills it in place, creating it on first
     * use.
     */
    private RenewMyCarUserDataModel mDataModel = null;
    /**
     * Last create-transaction reply; vehicleHasBeenTested serves it when no reload is forced, and
     * a failed request in getCreateTransactionIdResponse clears it.
     */
    private RenewCarLicenseGetResponse mCachedCreateTransactionResponse = null;
    /**
     * Area lists keyed by EMI_CODE.getId(), each in ascending area code order. Only
     * getAreasForEmirateAsync fills it, so the lookups by position, code and title below need that
     * fetch to have run first.
     */
    private final SparseArray<ArrayList<EmirateArea>> mCachedEmiratesAreas = new SparseArray<>();
    /**
     * Static, so setUseProfileData and setUseServerUserData change behaviour for all later calls
     * and survive clearCache.
     */
    private static boolean sUseProfileData = true;
    private static boolean sUseServerUserData = true;
    private static final Object sLock = new Object();
    private static final boolean PERSIST_ON_USER_DATA = true;
    /**
     * Minimum similarity for a fuzzy area match. getAreaCodeFromAreaTitle raises it to each
     * accepted score and initContactAddressLocationsAsync puts it back to .8 after each geocoded
     * address. Example: after a .93 match, a later title scoring .9 is rejected until that reset.
     */
    private static double sBestAreaCodeSimilarityFactor = .8;

    /**
     * Minimum similarity for a fuzzy emirate match, raised by getEmiCodeFromEmirateTitle to each
     * accepted score and reset to .8 by initContactAddressLocationsAsync in the same way as the
     * area threshold.
     */
    private static double sBestEmiSimilarityFactor = .8;

    /**
     * Double-checked creation under sLock. The context passed on the first call is the one the
     * instance and its client keep; contexts passed on later calls are ignored.
     */
    public static RenewCarLicenseLogicLayer getInstance(Context context) {
        if (sLogicLayer == null) {
            synchronized (sLock) {
                if (sLogicLayer == null) {
                    sLogicLayer = new RenewCarLicenseLogicLayer(context);
                }
            }
        }
        return sLogicLayer;
    }

    /**
     * The client is built once per instance from the same context handed to BaseLogicLayer.
     */
    private RenewCarLicenseLogicLayer(Context context) {
        super(context);
        mClient = new RenewCarLicenseClient(context);
    }

    /**
     * Drops only the instance reference; the static switches and similarity thresholds keep their
     * current values.
     */
    public static void clearCache() {
        sLogicLayer = null;
    }

    public static boolean useClientDummyData() {
        return USE_DUMMY_CLIENT_DATA;
    }

    /**
     * Blanks the traffic file number on the vehicle and the traffic file and chassis numbers on
     * its details, creating details when absent, and returns the same vehicle, changed in place.
     */
    public static Vehicle createDummyVehicle(Vehicle vehicle) {
        vehicle.setTrafficFileNumber("");
        VehicleDetailsResult vehicleDetails = vehicle.getVehicleDetails();
        if (vehicleDetails == null) {
            vehicleDetails = new VehicleDetailsResult();
        }

        vehicleDetails.setTrafficFileNo("");
        vehicleDetails.setChassisNo("");
        vehicle.setVehicleDetails(vehicleDetails);
        return vehicle;
    }

    /**
     * Walks EMI_CODE values in declaration order and returns the first whose localized display
     * text scores at or above sBestEmiSimilarityFactor, not the highest-scoring one. Example: at
     * threshold .8, scores of .85 for an earlier code and .95 for a later one return the earlier
     * code and leave the threshold at .85. A null name, or no score reaching the threshold, gives
     * null.
     */
    public static EMI_CODE getEmiCodeFromEmirateTitle(Context context, String emirateNameFromLocation) {
        if (emirateNameFromLocation != null) {

            for (EMI_CODE emiCode : EMI_CODE.values()) {
                String emirateDisplayText = emiCode.getDisplayText(context);
                double similarity = RenewCarLicenseUtils.similarity(emirateNameFromLocation, emirateDisplayText);
                Log.v(TAG, "Comparing '" + emirateNameFromLocation + "' with '" + emirateDisplayText + "' (similarity: "
                    + similarity + ")");
                if (similarity >= sBestEmiSimilarityFactor) {
                    //noinspection ManualMinMaxCalculation
                    sBestEmiSimilarityFactor = similarity;
                    Log.i(TAG, emirateDisplayText + " is found as a match.");
                    return emiCode;
                }
            }
        }
        return null;
    }

    /**
     * @param position this value must correspond to the value of emirate in {@link #getEmirates()}
     * @return the emirate string array resource id relating to the position in {@link #getEmirates()}
     */
    @Deprecated
    public static int getStringArrayId(int position) {
        // Positions follow the order of the mycar_renew_emirates array read by getEmirates, 0 to
        // 6; any other value throws.
        switch (position) {
            case 0:
                return R.array.mycar_renew_abu_dhabi_areas;
            case 1:
                return R.array.mycar_renew_dubai_areas;
            case 2:
                return R.array.mycar_renew_sharjah_areas;
            case 3:
                return R.array.mycar_renew_ajman_areas;
            case 4:
                return R.array.mycar_renew_umm_al_quwain_areas;
            case 5:
                return R.array.mycar_renew_ras_al_khaimah_areas;
            case 6:
                return R.array.mycar_renew_al_fujairah_areas;
            default:
                throw new RuntimeException("Bad emirates string array position!");
        }
    }

    /**
     * @param emiCode the {@link EMI_CODE} to get the string array for
     * @return the emirate string array resource id relating to the position in {@link #getEmirates()}
     */
    @Deprecated
    public static Integer getStringArrayId(EMI_CODE emiCode) {
        // A null emiCode fails on the switch itself with a NullPointerException instead of
        // reaching the default branch.
        switch (emiCode) {
            case ABU_DHABI:
                return R.array.mycar_renew_abu_dhabi_areas;
            case DUBAI:
                return R.array.mycar_renew_dubai_areas;
            case SHARJAH:
                return R.array.mycar_renew_sharjah_areas;
            case AJMAN:
                return R.array.mycar_renew_ajman_areas;
            case UM_AL_QUEWAIN:
                return R.array.mycar_renew_umm_al_quwain_areas;
            case RAS_AL_KHAYMAH:
                return R.array.mycar_renew_ras_al_khaimah_areas;
            case FUJAIRAH:
                return R.array.mycar_renew_al_fujairah_areas;
            default:
                throw new RuntimeException("Bad EMI_CODE value when trying to get string array id!");
        }
    }

    /**
     * Read from resources on each call, in the order that getStringArrayId(int) expects.
     */
    public String[] getEmirates() {
        return mContext.getResources().getStringArray(R.array.mycar_renew_emirates);
    }

    /**
     * The position is used directly as the cache key, so it must equal the EMI_CODE id of the
     * wanted emirate; null comes back when that emirate's areas have not been fetched.
     */
    public String[] getAreaNamesForPosition(final int position) {
        return asAreaNamesStringArray(mCachedEmiratesAreas.get(position));
    }

    /**
     * Keeps list order, so index i of the result names the area whose code getAreaCode(i, ...)
     * returns; a null list gives null and an empty list an empty array.
     */
    private String[] asAreaNamesStringArray(ArrayList<EmirateArea> emiratesAreas) {
        String[] areaNames;
        if (emiratesAreas == null) {
            return null;
        }
        areaNames = new String[emiratesAreas.size()];
        for (int i = 0; i < emiratesAreas.size(); i++) {
            areaNames[i] = emiratesAreas.get(i).getName();
        }
        return areaNames;
    }

    /**
     * Concatenates names emirate by emirate. It reads keys 0 through size()-1 with get, so it
     * expects the stored emirate ids to run consecutively from zero; a key in that range without a
     * list logs a warning, calls assertFail and is skipped.
     */
    private String[] asAreaNamesStringArray(SparseArray<ArrayList<EmirateArea>> emiratesAreas) {
        if (emiratesAreas == null) {
            return null;
        }
        List<String> areaNames = new ArrayList<>();
        for (int i = 0; i < emiratesAreas.size(); i++) {
            String[] areaNamesFromPosition = asAreaNamesStringArray(emiratesAreas.get(i));
            if (areaNamesFromPosition != null) {
                areaNames.addAll(Arrays.asList(areaNamesFromPosition));
            } else {
                Log.w(TAG, "asAreaNamesStringArray: position " + i + " of " + emiratesAreas + " was null");
                AssertUtils.assertFail(TAG);
            }
        }
        return areaNames.toArray(new String[areaNames.size()]);
    }

    /**
     * @param targetEmiCode the {@link EMI_CODE} to get the string array for
     * @return the areas string array relating to the {@link EMI_CODE}
     */
    public String[] getAreaNamesFromEmiCode(EMI_CODE targetEmiCode) {
        return asAreaNamesStringArray(mCachedEmiratesAreas.get(targetEmiCode.getId()));
    }

    /**
     * Reverse geocodes each journey place's destination and turns each returned address into a
     * ContactAddressLocation, then answers response once, when the last geocode replies. Locations
     * are added from the callbacks, so the list follows reply order rather than input order.
     */
    public void initContactAddressLocationsAsync(final Context context, final List<JourneyPlace> journeyPlaceArray,
                                                 final CallbackResponse response) {
        final List<ContactAddressLocation> contactAddressLocations;
        if (journeyPlaceArray != null) {
            contactAddressLocations = new ArrayList<>(journeyPlaceArray.size());
        } else {
            contactAddressLocations = new ArrayList<>();
        }

        // One geocoder serves every place in the loop.
        DSGGoogleGeoCode geoCode = new DSGGoogleGeoCode();
        if (journeyPlaceArray != null) {
            // A one-element array lets the anonymous callbacks decrement a shared count; it starts
            // at the number of places, nulls included. With an empty list it starts at zero, no
            // geocode is started and no reply is sent.
            final int[] reverseGeoCodeActionsLeft = new int[]{journeyPlaceArray.size()};
            for (final JourneyPlace journeyPlace : journeyPlaceArray) {
                if (journeyPlace == null) {
                    Log.w(TAG, "Journey place was null.");
                    // No reply comes for it. Only a list of nulls reaches zero here, within the loop.
                    if (--reverseGeoCodeActionsLeft[0] <= 0) {
                        super.sendFailedMessage(new Exception("No items passed to reverse geocode"), response);
                    }
                    continue;
                }
                Log.v(TAG, "Performing reverse Geo Code on journey with name '" + journeyPlace.getEndName() + "'");
                double destLatitude = journeyPlace.getDestLatitude();
                double destLongitude = journeyPlace.getDestLongitude();
                // Runs once per geocode reply; the count drops whether or not an address came
                // back.
                CallbackResponse callback = new CallbackResponse() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        reverseGeoCodeActionsLeft[0]--;
                        // A null address adds no location but still counts toward completion.
                        Address destAddress = (Address) msg.obj;
                        if (destAddress != null) {
                            ContactAddressLocation location = new ContactAddressLocation(context);
                            location.setAddressTitle(journeyPlace.getEndName());
                            location.trySetEmiCode(destAddress.getLocality());
                            location.trySetEmiCode(destAddress.getAdminArea());
                            location.trySetEmiCode(destAddress.getSubAdminArea());
                            // The emirate threshold goes back to .8 after this address's tries, so
                            // the next address is matched from the base threshold again; the area
                            // threshold is reset the same way after the area tries.
                            sBestEmiSimilarityFactor = .8;
                            location.trySetAreaCode(destAddress.getThoroughfare());
                            location.trySetAreaCode(destAddress.getSubThoroughfare());
                            location.trySetAreaCode(destAddress.getFeatureName());
                            location.trySetAreaCode(destAddress.getSubLocality());
                            sBestAreaCodeSimilarityFactor = .8;

                            // The location is added before its journey planner id is set; the list
                            // holds the same object, so the id still appears in what is sent.
                            contactAddressLocations.add(location);


                            location.setJourneyPlannerId(journeyPlace.getId());
                        } else {
                            Log.w(TAG, "Google Maps Address was null.");
                        }

                        // Only the reply that brings the count to zero answers: a failure when no
                        // address produced a location, otherwise the collected list. Example:
                        // three places where one reply has a null address give a list of two.
                        if (reverseGeoCodeActionsLeft[0] <= 0) {
                            if (contactAddressLocations.size() == 0) {
                                RenewCarLicenseLogicLayer.super.sendFailedMessage(new Exception("No items passed to reverse geocode"),
                                    response);
                            } else {
                                RenewCarLicenseLogicLayer.super.sendSuccessMessage(contactAddressLocations, response);
                            }
                        }
                        return super.handleMessage(msg);
                    }
                };
                geoCode.getReverseGeoCode(context, destLatitude, destLongitude, new CallbackHandler(callback));
            }
        } else {
            // A null list gets only an assertion; nothing is sent to response.
            AssertUtils.assertFail(TAG);
        }
    }

    /**
     * Wraps one place in a list; a null place takes the null branch of
     * initContactAddressLocationsAsync and ends in its failure reply.
     */
    public void initContactAddressLocationAsync(final Context context, final JourneyPlace journeyPlace,
                                                final CallbackResponse response) {
        ArrayList<JourneyPlace> places = new ArrayList<>(1);
        places.add(journeyPlace);
        initContactAddressLocationsAsync(context, places, response);
    }

    /**
     * Checks the vehicle through a create-transaction request: a reply whose isSuccessful is true
     * goes through as success, and any other becomes CreateTransactionFailedException carrying the
     * reply's violation message.
     */
    public void vehicleHasBeenTested(Context context, Vehicle vehicle,
                                     boolean forceCacheReload,
                                     final CallbackHandler callbackHandler) {
        // Checked before the cache, so a vehicle without details fails even when a cached reply
        // exists.
        if (vehicle.getVehicleDetails() == null) {
            super.sendFailedMessage(new NoVehicleDetailsException(), callbackHandler);
            return;
        }
        // A cached reply is sent as a success as it stands; the isSuccessful check below runs only
        // on a freshly fetched reply.
        if (!forceCacheReload && mCachedCreateTransactionResponse != null) {
            super.sendSuccessMessage(mCachedCreateTransactionResponse,
                callbackHandler);
        } else {
            final CallbackHandler finalCallbackHandler = callbackHandler;
            getCreateTransactionIdResponse(context,
                new CreateTransactionInputModel(vehicle),
                new CallbackHandler(new CallbackResponse() {
                    @Override
                    public void handleSuccessMessage(Object msg) {
                        super.handleSuccessMessage(msg);
                        CreateTransactionResponseLicense response = (CreateTransactionResponseLicense) msg;
                        // Cached before the success check, so an unsuccessful reply is also what
                        // the next call without forceCacheReload receives.
                        mCachedCreateTransactionResponse = response;
                        if (response.isSuccessful()) {
                            RenewCarLicenseLogicLayer.super.sendSuccessMessage(msg, finalCallbackHandler);
                        } else {
                            RenewCarLicenseLogicLayer.super.sendFailedMessage(
                                new CreateTransactionFailedException(response.getViolationMessage(mContext)), finalCallbackHandler);
                        }

                    }

                    @Override
                    public void handleFailedMessage(Throwable t) {
                        super.handleFailedMessage(t);
                        RenewCarLicenseLogicLayer.super.sendFailedMessage(t,
                            finalCallbackHandler);
                    }
                }));
        }

    }

    /**
     * Fetches areas and sorts every record by area code before grouping by emirate, so each cached
     * list is in ascending code order. Each fetched group replaces that emirate's cached list. With
     * a null input the whole SparseArray is sent; otherwise only the list for the input's emirate
     * is sent.
     */
    public void getAreasForEmirateAsync(final EmirateAreasInputModel input, final CallbackHandler callbackHandler) {
        DSGResponseHandler responseHandler = new DSGResponseHandler() {
            @Override
            public void handleSuccessResponse(DSGJsonResponse[] jsonResponses, DSGClientArgs args) {
                EmirateAreasResponse[] areasResponse = (EmirateAreasResponse[]) jsonResponses;
                // The comparator calls assertFail and returns 0 when either code is null, leaving
                // that pair unordered. Example: records with codes 5, 3 and 26 come out as 3, 5,
                // 26.
                Arrays.sort(areasResponse, new Comparator<EmirateAreasResponse>() {
                    @Override
                    public int compare(EmirateAreasResponse o1, EmirateAreasResponse o2) {
                        Integer areaCode1 = o1.getAreaCode();
                        Integer areaCode2 = o2.getAreaCode();
                        if (areaCode1 != null && areaCode2 != null) {
                            return areaCode1.compareTo(areaCode2);
                        } else {
                            AssertUtils.assertFail(TAG);
                            return 0;
                        }
                    }
                });
                // Tracks only which emirates this reply has already started; the lists in it are
                // the same objects stored in the cache.
                SparseArray<ArrayList<EmirateArea>> fetchedAreas = new SparseArray<>();
                for (final EmirateAreasResponse areaResponse :
                    areasResponse) {
                    EMI_CODE fromEmirate = EMI_CODE.from(areaResponse.getEmirate());
                    ArrayList<EmirateArea> areas = fetchedAreas.get(fromEmirate.getId());
                    // The first record of an emirate in this reply replaces that emirate's cached
                    // list with a new empty one, so a reply rebuilds each emirate it mentions and
                    // leaves the others as they were. Example: Dubai records with codes 3 and 5
                    // leave the Dubai list as [3, 5], built in sorted order.
                    if (areas == null) {
                        fetchedAreas.put(fromEmirate.getId(), new ArrayList<>());
                        areas = fetchedAreas.get(fromEmirate.getId());
                        mCachedEmiratesAreas.put(fromEmirate.getId(), areas);
                    }
                    areas.add(new EmirateArea(areaResponse.getAreaName(), areaResponse.getAreaCode()));
                }
                // The single list sent is null when neither this reply nor an earlier one filled
                // the input's emirate.
                if (input != null) {
                    // Explicitly request areas so send only those for explicit emirate
                    RenewCarLicenseLogicLayer.this
                        .sendSuccessMessage(mCachedEmiratesAreas.get(input.getEmiCode().getId()), callbackHandler);
                } else {
                    // All pull -- send all areas
                    RenewCarLicenseLogicLayer.this.sendSuccessMessage(mCachedEmiratesAreas, callbackHandler);
                }
            }


            @Override
            public void handleFailedResponse(Context context, DSGClientArgs args, Throwable throwable) {
                RenewCarLicenseLogicLayer.this.sendFailedMessage(throwable, callbackHandler, false);
            }
        };
        // input goes along as the request, and a null input is sent as is; the success branch
        // above then answers with the whole cache.
        mClient.performRequest(mContext, RenewCarLicenseClient.REQUEST_TYPE.RTA_EMIRATE_AREAS_LOOKUP,
            responseHandler, input);
    }

    /**
     * Same fetch as getAreasForEmirateAsync, with the reply turned into names: one emirate's names
     * in area code order when input is set, otherwise the names of all cached emirates joined
     * through the SparseArray overload. The cast follows the same input null check as the inner
     * method, so the two checks must stay in step.
     */
    public void getAreaNamesForEmirateAsync(final EmirateAreasInputModel input, final CallbackHandler callbackHandler) {
        getAreasForEmirateAsync(input, new CallbackHandler(new CallbackResponse() {
            @Override
            public void handleSuccessMessage(Object msg) {
                super.handleSuccessMessage(msg);
                if (input != null) {
                    // Explicitly request areas so send only those for explicit emirate
                    RenewCarLicenseLogicLayer.this
                        .sendSuccessMessage(asAreaNamesStringArray((ArrayList<EmirateArea>) msg), callbackHandler);
                } else {
                    RenewCarLicenseLogicLayer.this
                        .sendSuccessMessage(asAreaNamesStringArray((SparseArray<ArrayList<EmirateArea>>) msg),
                            callbackHandler);
                }
            }

            @Override
            public void handleFailedMessage(Throwable throwable) {
                RenewCarLicenseLogicLayer.this.sendFailedMessage(throwable, callbackHandler, false);
            }
        }));
    }

    /**
     * Either reads the reply from a bundled asset, which leaves the cache untouched, or asks the
     * server through newJsonCallbackHandler with CreateTransactionResponseLicense as the reply
     * type before the inner callback caches or clears it.
     */
    public void getCreateTransactionIdResponse(Context context,
                                               final CreateTransactionInputModel vehicle,
                                               final CallbackHandler callbackHandler) {
        if (useClientDummyData()) {
            CreateTransactionResponseLicense response = JSONLoader
                .loadObjectResponseFromAssets(context, "test/ma_renewmycar_create_transaction.json",
                    CreateTransactionResponseLicense.class);
            super.sendSuccessMessage(response, callbackHandler);
        } else {
            mClient.performRequest(context, RenewCarLicenseClient.REQUEST_TYPE.CREATE_TRANSACTION_ID,
                newJsonCallbackHandler(context, CreateTransactionResponseLicense.class, false,
                    new CallbackHandler(new CallbackResponse() {
                        @Override
                        public void handleSuccessMessage(Object msg) {
                            super.handleSuccessMessage(msg);
                            // Each successful message is cached here whether or not its
                            // isSuccessful is true, and the caller receives it as a success.
                            mCachedCreateTransactionResponse = (RenewCarLicenseGetResponse) msg;
                            RenewCarLicenseLogicLayer.super.sendSuccessMessage(msg, callbackHandler);
                        }

                        @Override
                        public void handleFailedMessage(Throwable t) {
                            super.handleFailedMessage(t);
                            // A failed request clears the cache, so the next vehicleHasBeenTested
                            // goes to the server even without forceCacheReload.
                            mCachedCreateTransactionResponse = null;
                            RenewCarLicenseLogicLayer.super.sendFailedMessage(t, callbackHandler);
                        }
                    })
                ), vehicle);
        }

    }

    /**
     * Same two sources as getCreateTransactionIdResponse, but the reply is neither cached nor
     * inspected; callbackHandler receives it directly.
     */
    public void getRecertifyTransactionResponse(Context context,
                                                final RecertifyTransactionInputModel recertifyTransactionInput,
                                                final CallbackHandler callbackHandler) {
        if (useClientDummyData()) {
            RecertifyTransactionResponseLicense response = JSONLoader
                .loadObjectResponseFromAssets(context, "test/ma_renewmycar_recertify_transaction.json",
                    RecertifyTransactionResponseLicense.class);
            super.sendSuccessMessage(response, callbackHandler);
        } else {
            mClient.performRequest(context, RenewCarLicenseClient.REQUEST_TYPE.RECERTIFY_TRANSACTION,
                newJsonCallbackHandler(context, RecertifyTransactionResponseLicense.class, false,
                    callbackHandler), recertifyTransactionInput);
        }

    }

    /**
     * True only when the vehicle, its details, the insurance expiry date and the insurance company
     * are all present; a null vehicle trips an assertion and gives false.
     */
    public boolean hasVehicleInsuranceInformation(Vehicle vehicle) {
        AssertUtils.assertTrue(TAG, vehicle != null);
        if (vehicle == null) {
            return false;
        }
        boolean hasInsuranceExpiryDate = true;
        VehicleDetailsResult vehicleDetails = vehicle.getVehicleDetails();
        if (vehicleDetails == null) {
            hasInsuranceExpiryDate = false;
        } else {
            if (vehicleDetails.getInsurranceExpiryDate() == null) {
                hasInsuranceExpiryDate = false;
            }
            if (vehicleDetails.getInsurranceCompany() == null) {
                hasInsuranceExpiryDate = false;
            }
        }
        return hasInsuranceExpiryDate;
    }


    /**
     * Fetches the available delivery options for the request model and hands the reply to
     * getRTACenterDetailsFromGetAvailableDeliveryResponse, which picks centers by delivery mode;
     * for KIOSK a second request follows inside that method.
     */
    public void getRTACenterDetailsResponse(final Context context, final String centerId,
                                            final GetDeliveryDetailsInputModel getDeliveryDetailsInputModel,
                                            final DELIVERY_MODE deliveryMode, final CallbackHandler callbackHandler) {
        if (useClientDummyData()) {
            AvailableDeliveryResponse availableDeliveryResponse = JSONLoader
                .loadObjectResponseFromAssets(context, "test/ma_renewmycar_available_delivery.json",
                    AvailableDeliveryResponse.class);
            getRTACenterDetailsFromGetAvailableDeliveryResponse(context, centerId, deliveryMode, callbackHandler,
                getDeliveryDetailsInputModel, availableDeliveryResponse);
        } else {
            final Context finalContext = context;
            mClient.performRequest(context, RenewCarLicenseClient.REQUEST_TYPE.GET_AVAILABLE_DELIVERY_OPTIONS,
                newJsonCallbackHandler(context, AvailableDeliveryResponse.class, false,
                    new CallbackHandler(new CallbackResponse() {
                        @Override
                        public void handleSuccessMessage(Object msg) {
                            super.handleSuccessMessage(msg);
                            AvailableDeliveryResponse response = (AvailableDeliveryResponse) msg;
                            getRTACenterDetailsFromGetAvailableDeliveryResponse(finalContext, centerId, deliveryMode,
                                callbackHandler, getDeliveryDetailsInputModel, response);
                        }

                        @Override
                        public void handleFailedMessage(Throwable t) {
                            super.handleFailedMessage(t);
                            Log.w(TAG, "Parent web service failed when attempting to get RTA center details.");
                            RenewCarLicenseLogicLayer.this.sendFailedMessage(t, callbackHandler);
                        }
                    })), getDeliveryDetailsInputModel);
        }

    }

    public String toJsonString(Object inputModelObj) {
        return mClient.toJsonString(inputModelObj);
    }

    /**
     * Answers by mode: COURIER takes centers with a null centerId, COLLECTION asks for the given
     * centerId, MAIL answers success with null, KIOSK runs a separate kiosk lookup, and any other
     * mode, EDOCUMENTS included, sends nothing.
     */
    private void getRTACenterDetailsFromGetAvailableDeliveryResponse(Context context, String centerId,
                                                                     DELIVERY_MODE deliveryMode,
                                                                     final CallbackHandler callbackHandler,
                                                                     GetDeliveryDetailsInputModel getDeliveryDetailsInputModel,
                                                                     AvailableDeliveryResponse response) {
        // Catches NoItemsException thrown synchronously by getRTACenters; the KIOSK request
        // reports its own failures through its callback instead.
        try {
            switch (deliveryMode) {
                case COURIER:
                    RTACenterList courierCenters = response.getRTACenters(deliveryMode, null);
                    super.sendSuccessMessage(courierCenters, callbackHandler);
                    break;
                case COLLECTION:
                    RTACenterList rtaCenters = response.getRTACenters(deliveryMode, centerId);
                    super.sendSuccessMessage(rtaCenters, callbackHandler);
                    break;
                case MAIL:
                    // FIXME where's the address of the mail delivery?
                    super.sendSuccessMessage(null, callbackHandler);
                    break;
                case KIOSK:
                    if (useClientDummyData()) {
                        KioskLocationResponse[] kiosksArr = JSONLoader.loadObjectArrayResponseFromAssets(context,
                            "test/ma_renewmycar_kiosks_lookup.json", KioskLocationResponse[].class);
                        RTACenterList rtaCenterList = new RTACenterList();
                        // Kiosks are put into an RTACenterList so kiosk and office replies reach
                        // callers as the same type.
                        for (KioskLocationResponse kiosk :
                            kiosksArr) {
                            rtaCenterList.put(kiosk);
                        }
                        super.sendSuccessMessage(rtaCenterList, callbackHandler);
                    } else {
                        // The kiosk lookup reuses the delivery details input model as its request.
                        mClient.performRequest(context, RenewCarLicenseClient.REQUEST_TYPE.RTA_KIOSK_LOOKUP,
                            newJsonCallbackHandler(context, KioskLocationResponse.class, false,
                                    new CallbackHandler(new CallbackResponse() {
                                        @Override
                                        public void handleSuccessMessage(Object msg) {
                                            super.handleSuccessMessage(msg);
                                            KioskLocationResponse[] responses = (KioskLocationResponse[]) msg;
                                            RTACenterList rtaCenterList = new RTACenterList();
                                            for (KioskLocationResponse kiosk :
                                                responses) {
                                                rtaCenterList.put(kiosk);
                                            }
                                            RenewCarLicenseLogicLayer.super.sendSuccessMessage(rtaCenterList, callbackHandler);
                                        }

                                        @Override
                                        public void handleFailedMessage(Throwable t) {
                                            super.handleFailedMessage(t);
                                            RenewCarLicenseLogicLayer.super.sendFailedMessage(t, callbackHandler);
                                        }
                                    })), getDeliveryDetailsInputModel);
                    }
                    break;
                default:
                    break;
            }
        } catch (NoItemsException e) {
            super.sendFailedMessage(e, callbackHandler);
        }
    }

    /**
     * Sends the chosen delivery, or reads the set-delivery asset; the reply goes to
     * callbackHandler unchanged.
     */
    public void applyForDelivery(Context context, SetDeliveryInputModel deliveryInputParams,
                                 CallbackHandler callbackHandler) {
        if (useClientDummyData()) {
            SetDeliveryResponseLicense response = JSONLoader
                .loadObjectResponseFromAssets(context, "test/ma_renewmycar_set_delivery.json",
                    SetDeliveryResponseLicense.class);
            super.sendSuccessMessage(response, callbackHandler);
        } else {
            mClient.performRequest(context, RenewCarLicenseClient.REQUEST_TYPE.SET_AVAILABLE_DELIVERY,
                newJsonCallbackHandler(context, SetDeliveryResponseLicense.class, false,
                    callbackHandler), deliveryInputParams);
        }

    }

    /**
     * Passes the whole AvailableDeliveryResponse on. There is no asset branch, so with
     * useClientDummyData true no message reaches callbackHandler.
     */
    public void isDeliveryOptionAvailable(Context context, GetDeliveryDetailsInputModel getDeliveryDetailsInputModel,
                                          final CallbackHandler callbackHandler) {
        if (!useClientDummyData()) {
            mClient.performRequest(context, RenewCarLicenseClient.REQUEST_TYPE.GET_AVAILABLE_DELIVERY_OPTIONS,
                newJsonCallbackHandler(context, AvailableDeliveryResponse.class, false,
                    new CallbackHandler(new CallbackResponse() {
                        @Override
                        public void handleSuccessMessage(Object msg) {
                            super.handleSuccessMessage(msg);
                            AvailableDeliveryResponse response = (AvailableDeliveryResponse) msg;
                            RenewCarLicenseLogicLayer.super.sendSuccessMessage(response, callbackHandler);
                        }

                        @Override
                        public void handleFailedMessage(Throwable t) {
                            super.handleFailedMessage(t);
                            RenewCarLicenseLogicLayer.super.sendFailedMessage(t, callbackHandler);
                        }
                    })), getDeliveryDetailsInputModel);
        }
    }

    /**
     * Extracts the customer contact information from the available delivery reply; a null contact,
     * or any exception while reading it, is sent as a failure.
     */
    public void getEDocumentAvailable(Context context, GetDeliveryDetailsInputModel getDeliveryDetailsInputModel,
                                      final CallbackHandler callbackHandler) {
        if (!useClientDummyData()) {
            mClient.performRequest(context, RenewCarLicenseClient.REQUEST_TYPE.GET_AVAILABLE_DELIVERY_OPTIONS,
                newJsonCallbackHandler(context, AvailableDeliveryResponse.class, false,
                    new CallbackHandler(new CallbackResponse() {
                        @Override
                        public void handleSuccessMessage(Object msg) {
                            super.handleSuccessMessage(msg);
                            AvailableDeliveryResponse response = (AvailableDeliveryResponse) msg;
                            try {
                                AvailableDeliveryResponse.CustomerContactInformationResponse contactInfo = response
                                    .getCustomerContactInfo();
                                if (contactInfo == null) {
                                    Log.wtf(TAG, "Contact info is null!");
                                    RenewCarLicenseLogicLayer.super.sendFailedMessage(new NullPointerException(), callbackHandler);

                                } else {
                                    RenewCarLicenseLogicLayer.super.sendSuccessMessage(contactInfo, callbackHandler);
                                }
                            } catch (Exception t) {
                                t.printStackTrace();
                                RenewCarLicenseLogicLayer.this.sendFailedMessage(t, callbackHandler);
                            }
                        }

                        @Override
                        public void handleFailedMessage(Throwable t) {
                            super.handleFailedMessage(t);
                            RenewCarLicenseLogicLayer.super.sendFailedMessage(t, callbackHandler);
                        }
                    })), getDeliveryDetailsInputModel);
        } else {
            CustomerContactInformationResponse contactInfo = JSONLoader
                .loadObjectResponseFromAssets(context, "test/ma_renewmycar_available_delivery.json",
                    AvailableDeliveryResponse.class).getCustomerContactInfo();
            super.sendSuccessMessage(contactInfo, callbackHandler);
        }
    }

    /**
     * Checks to see if there are located Mail Delivery addresses returned by the server in order
     * to see if Mail Delivery is available...
     *
     * @param context                          provides us with means to read UI Resources
     * @param getDeliveryDetailsInputModel     specifies the input model to be sent over JSON
     * @param callbackHandler                  provides us with callback to notify when operation completed
     */
    @Deprecated
    public void getMailOwners(Context context, GetDeliveryDetailsInputModel getDeliveryDetailsInputModel,
                              final CallbackHandler callbackHandler) {
        // Sends the collection returned by getMailOwners as it is, possibly empty; deciding
        // availability from it is left to the caller.
        if (useClientDummyData()) {
            AvailableDeliveryResponse availableDeliveryResponse = JSONLoader
                .loadObjectResponseFromAssets(context, "test/ma_renewmycar_available_delivery.json",
                    AvailableDeliveryResponse.class);
            super.sendSuccessMessage(availableDeliveryResponse.getMailOwners(), callbackHandler);
        } else {
            mClient.performRequest(context, RenewCarLicenseClient.REQUEST_TYPE.GET_AVAILABLE_DELIVERY_OPTIONS,
                newJsonCallbackHandler(context, AvailableDeliveryResponse.class, false,
                    new CallbackHandler(new CallbackResponse() {
                        @Override
                        public void handleSuccessMessage(Object msg) {
                            super.handleSuccessMessage(msg);
                            AvailableDeliveryResponse response = (AvailableDeliveryResponse) msg;
                            Collection<String> mailOwners = response.getMailOwners();
                            RenewCarLicenseLogicLayer.super.sendSuccessMessage(mailOwners, callbackHandler);
                        }

                        @Override
                        public void handleFailedMessage(Throwable t) {
                            super.handleFailedMessage(t);
                            RenewCarLicenseLogicLayer.super.sendFailedMessage(t, callbackHandler);
                        }
                    })), getDeliveryDetailsInputModel);
        }
    }

    /**
     * Both sources end in handleMailDeliveryResponse, so the caller receives either a Date or a
     * failure.
     */
    public void getMailAvailableDate(Context context, final GetDeliveryDetailsInputModel getDeliveryDetailsInputModel,
                                     final CallbackHandler callbackHandler) {
        if (useClientDummyData()) {
            AvailableDeliveryResponse response = JSONLoader
                .loadObjectResponseFromAssets(context, "test/ma_renewmycar_available_delivery.json",
                    AvailableDeliveryResponse.class);
            handleMailDeliveryResponse(response, callbackHandler);
        } else {
            mClient.performRequest(context, RenewCarLicenseClient.REQUEST_TYPE.GET_AVAILABLE_DELIVERY_OPTIONS,
                newJsonCallbackHandler(context, AvailableDeliveryResponse.class, false,
                    new CallbackHandler(new CallbackResponse() {
                        @Override
                        public void handleSuccessMessage(Object msg) {
                            super.handleSuccessMessage(msg);
                            AvailableDeliveryResponse response = (AvailableDeliveryResponse) msg;
                            handleMailDeliveryResponse(response, callbackHandler);
                        }

                        @Override
                        public void handleFailedMessage(Throwable t) {
                            super.handleFailedMessage(t);
                            RenewCarLicenseLogicLayer.super.sendFailedMessage(t, callbackHandler);
                        }
                    })), getDeliveryDetailsInputModel);
        }
    }


    /**
     * Sends the mail delivery date from the reply. A null date becomes a NullPointerException
     * failure, and anything thrown while reading the date is caught and sent as a failure.
     */
    public void handleMailDeliveryResponse(AvailableDeliveryResponse response, CallbackHandler callbackHandler) {
        try {
            Date mailAvailableDate = response.getMailDeliveryDate();
            if (mailAvailableDate == null) {
                Log.wtf(TAG, "Mail delivery date was null");
                super.sendFailedMessage(new NullPointerException(), callbackHandler);
            } else {
                super.sendSuccessMessage(mailAvailableDate, callbackHandler);
            }
        } catch (Exception t) {
            t.printStackTrace();
            sendFailedMessage(t, callbackHandler);
        }
    }

    /**
     * The position indexes the cached list for the emirate, in area code order. The areas must
     * have been fetched first, otherwise the list is null and the call throws; an out-of-range
     * position throws IndexOutOfBoundsException. Example: with cached codes [3, 5, 9], position 1
     * gives 5.
     */
    public Integer getAreaCode(final int position, EMI_CODE emiCode) {
        final ArrayList<EmirateArea> emirateAreas = mCachedEmiratesAreas.get(emiCode.getId());
        return emirateAreas.get(position).getCode();
    }

    /**
     * @param position the position of the area within the emirate
     * @param emiCode  the emirate of the area
     * @return the area code to handshake to server, computed by adding the
     * position to the emirate code's special 'starter' value (for example, the first Abu Dhabi area
     * would be zero, therefore we add zero to 26 -> 26; the first Sharjah area would be zero,
     * so 0 + 56 = 56)
     */
    @Deprecated
    public Integer getAreaCodeOld(final int position, EMI_CODE emiCode) {
        Integer areaCodeStartCode;
        AssertUtils.assertTrue(TAG, emiCode != null);
        if (emiCode != null) {
            // Start code plus position, then checked per emirate. Example: Dubai position 3 gives
            // 2 + 3 = 5 and passes the 0 to 26 range; Fujairah position 2 fails its 0 to 1 range
            // and yields null.
            int areaCode = getAreaCodeStartCode(emiCode) + position;
            switch (emiCode) {
                case ABU_DHABI:
                    if (position >= 0 && position <= 23) {
                        return areaCode;
                    }
                    break;
                case DUBAI:
                    if (position >= 0 && position <= 26) {
                        return areaCode;
                    }
                    break;
                case SHARJAH:
                    if (position >= 0 && position <= 4) {
                        return areaCode;
                    }
                    // A Sharjah position outside 0 to 4 gives the start code 56 itself instead of
                    // null.
                    areaCodeStartCode = getAreaCodeStartCode(emiCode);
                    return areaCodeStartCode;
                case AJMAN:
                    // Ajman, Umm Al Quwain and Ras Al Khaimah have no range check, so any
                    // position, negative ones included, is added to the start code.
                    return areaCode;
                case UM_AL_QUEWAIN:
                    return areaCode;
                case RAS_AL_KHAYMAH:
                    return areaCode;
                case FUJAIRAH:
                    if (position >= 0 && position <= 1) {
                        return areaCode;
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * @param emiCode the emirate to get the areacode start code for
     * @return the starting areacode for the emirate
     */
    @Deprecated
    private static int getAreaCodeStartCode(EMI_CODE emiCode) {
        switch (emiCode) {
            case ABU_DHABI:
                return 26;
            case DUBAI:
                return 2;
            case SHARJAH:
                return 56;
            case AJMAN:
                return 1;
            case UM_AL_QUEWAIN:
                return 61;
            case RAS_AL_KHAYMAH:
                return 55;
            case FUJAIRAH:
                return 53;
            default:
                throw new RuntimeException();
        }
    }

    /**
     * Finds the index with List.indexOf on the probe from EmirateArea.with, so it rests on
     * EmirateArea's equals. A code not in the list gives -1, not null; null arguments give null,
     * and an emirate without cached areas throws.
     */
    public Integer getPositionFromAreaCode(Integer areaCode, EMI_CODE emiCode) {
        if (emiCode == null || areaCode == null) {
            return null;
        }
        ArrayList<EmirateArea> emirateAreas = mCachedEmiratesAreas.get(emiCode.getId());
        int indexOf = emirateAreas.indexOf(EmirateArea.with(areaCode));
        return indexOf;
    }

    /**
     * Returns the title of the area with the given area code
     */
    public String getAreaTitle(Context context, Integer areaCode, EMI_CODE emiCode) {
        // Maps code to position, then position to name; both come from the same cached list in the
        // same order, so the name at that index belongs to that code. Example: codes [3, 5, 9]
        // with names [A, B, C] and code 9 give position 2 and name C; code 4 gives -1, whose
        // ArrayIndexOutOfBoundsException is caught and turned into null.
        if (emiCode == null) {
            return null;
        }
        // Goes through getInstance instead of this; both are the same object unless clearCache ran
        // in between.
        String[] areaNames = RenewCarLicenseLogicLayer.getInstance(context).getAreaNamesFromEmiCode(emiCode);
        if (areaCode == null) {
            return null;
        }
        Integer position = RenewCarLicenseLogicLayer.getInstance(context).getPositionFromAreaCode(areaCode, emiCode);
        if (position == null) {
            return null;
        }
        try {
            return areaNames[position];
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }

    }

    /**
     * @param targetAreaTitle the area of which to find a highlighted (matching) title for
     * @return the best matching title amongst the array of areas in the array corresponding to
     * the target {@link EMI_CODE}
     */
    public Integer getAreaCodeFromAreaTitle(Context context, String targetAreaTitle, EMI_CODE targetEmiCode) {

        if (targetAreaTitle == null) {
            return null;
        }
        // Null when this emirate's areas are not cached, so nothing can match before
        // getAreasForEmirateAsync has run.
        String[] areaNamesFromEmiCode = getAreaNamesFromEmiCode(targetEmiCode);
        if (areaNamesFromEmiCode == null) {
            return null;
        }
        // Takes the first area, in area code order, whose score reaches
        // sBestAreaCodeSimilarityFactor, and raises the shared threshold to that score, so later
        // calls need at least that score until initContactAddressLocationsAsync resets it.
        // Example: scores .7, .82 and .9 at threshold .8 pick index 1 and set the threshold to
        // .82.
        for (int i = 0; i < areaNamesFromEmiCode.length; i++) {
            String area = areaNamesFromEmiCode[i];
            double similarity = RenewCarLicenseUtils.similarity(area, targetAreaTitle);
            Log.v(TAG, "Comparing '" + area + "' with '" + targetAreaTitle + "' (similarity: "
                + similarity + ")");
            if (similarity >= sBestAreaCodeSimilarityFactor) {
                sBestAreaCodeSimilarityFactor = similarity;
                Log.v(TAG, "Match");
                return getAreaCode(i, targetEmiCode);
            }
        }
        return null;
    }

    /**
     * Generates the mail date according to a predefined offset
     *
     * @param today the current date
     * @return the date that the mail is expected to arrive
     */
    public static Date generateMailDeliveryDate(Date today) {
        // Adds nine calendar days in the default time zone and keeps the time of day; Calendar
        // rolls the month and year over, so day 25 of a 30-day month gives day 4 of the next.
        Calendar instance = Calendar.getInstance();
        instance.setTime(today);
        instance.add(Calendar.DATE, 9);
        return instance.getTime();
    }

    /**
     * One-to-one mapping from the screen option to the server mode. A null tag, or an option
     * outside these five cases, gives null, which makes validateDeliveryDateAsync return without
     * replying.
     */
    public static DELIVERY_MODE getSelectedDeliveryMode(UI_DELIVERY_OPTION tag) {
        if (tag != null) {
            switch (tag) {
                case COURIER_DELIVERY:
                    return DELIVERY_MODE.COURIER;
                case RTA_KIOSK:
                    return DELIVERY_MODE.KIOSK;
                case RTA_OFFICE:
                    return DELIVERY_MODE.COLLECTION;
                case MAIL_DELIVERY:
                    return DELIVERY_MODE.MAIL;
                case EDOCUMENTS:
                    return DELIVERY_MODE.EDOCUMENTS;
            }
        }
        return null;
    }


    /**
     * Records the validation outcome on the navigation state. On success the invalid flag is
     * cleared and selectedDate, as passed in, is stored for the option currently selected in the
     * state rather than the selectedOption argument; on failure the flag is set and that option's
     * date cleared. callbackResponse is then called directly.
     */
    public void validateThenSetSelectedDeliveryDate(final RenewCarLicenseNavigationState navigationState,
                                                    UI_DELIVERY_OPTION selectedOption,
                                                    final Date selectedDate,
                                                    final CallbackResponse callbackResponse) {
        validateDeliveryDateAsync(navigationState, selectedOption, selectedDate, new CallbackHandler(new CallbackResponse() {
            @Override
            public void handleSuccessMessage(Object validatedDate) {

                setDeliveryDateInvalid(navigationState, false);
                UI_DELIVERY_OPTION selectedDeliveryOption = navigationState.getSelectedDeliveryOption();
                if (selectedDeliveryOption != null) {
                    navigationState.setSelectedDeliveryDate(selectedDate, selectedDeliveryOption);
                }
                callbackResponse.handleSuccessMessage(validatedDate);
            }

            @Override
            public void handleFailedMessage(Throwable t) {
                setDeliveryDateInvalid(navigationState, true);
                UI_DELIVERY_OPTION selectedDeliveryOption = navigationState.getSelectedDeliveryOption();
                if (selectedDeliveryOption != null) {
                    navigationState.setSelectedDeliveryDate(null, selectedDeliveryOption);
                }
                callbackResponse.handleFailedMessage(t);
            }
        }));
    }

    /**
     * Checks one date against what the server allows for the mode behind deliveryOption and
     * replies through callbackHandler. Some failure paths also set the state's invalid flag, which
     * validateThenSetSelectedDeliveryDate sets again either way.
     */
    public void validateDeliveryDateAsync(final RenewCarLicenseNavigationState navigationState,
                                          UI_DELIVERY_OPTION deliveryOption, Date currentDeliveryDate,
                                          final CallbackHandler callbackHandler) {
        if (USE_MOCK_SERVICES) {
            setDeliveryDateInvalid(navigationState, false);
            super.sendSuccessMessage(currentDeliveryDate, callbackHandler);
            return;
        }
        if (currentDeliveryDate == null) {
            super.sendFailedMessage(new InvalidDeliveryDateException(), callbackHandler);
            return;
        }

        DELIVERY_MODE deliveryMode = RenewCarLicenseLogicLayer.getSelectedDeliveryMode(deliveryOption);
        // No reply at all when the option does not map to a mode.
        if (deliveryMode == null) {
            return;
        }
        // Both dates are cut to local midnight. finalCurrentDeliveryDate stays the picked day even
        // when it is in the past, while currentDeliveryDate is moved to today below; MAIL compares
        // the moved value, whereas the center search and the KIOSK today test use the unmoved one.
        // Example: a past pick is compared as today for MAIL, but matches a center only if a
        // center lists that past day.
        final Date finalCurrentDeliveryDate = RenewCarLicenseLogicLayer.resetDateHMS(currentDeliveryDate);
        final Date todayDate = RenewCarLicenseLogicLayer.resetDateHMS(new Date());
        if (todayDate.getTime() > finalCurrentDeliveryDate.getTime()) {
            currentDeliveryDate = todayDate;
        }
        // Past dates are replaced by today
        final Date adjustedDeliveryDate = currentDeliveryDate;
        // Only the transaction id from the navigation state goes into the request.
        GetDeliveryDetailsInputModel getDeliveryDetailsInputModel = new GetDeliveryDetailsInputModel();
        getDeliveryDetailsInputModel.setTransactionId(navigationState.getTransactionId());
        UI_DELIVERY_OPTION selectedDeliveryOption = navigationState.getSelectedDeliveryOption();
        switch (deliveryMode) {
            case MAIL:
                if (USE_MOCK_SERVICES) {
                    setDeliveryDateInvalid(navigationState, false);
                    super.sendSuccessMessage(navigationState.getSelectedDeliveryDate(selectedDeliveryOption), callbackHandler);
                    break;
                }
                // Mail has a single server date, and the picked day must equal it once both are
                // cut to midnight, so a pick at 15:00 matches a server date at 00:00 of the same
                // day.
                getMailAvailableDate(mContext, getDeliveryDetailsInputModel, new CallbackHandler(new CallbackResponse() {
                    @Override
                    public void handleSuccessMessage(Object valObj) {
                        super.handleSuccessMessage(valObj);
                        Date mailDeliveryDate = (Date) valObj;
                        if (mailDeliveryDate == null) {
                            setDeliveryDateInvalid(navigationState, true);
                            RenewCarLicenseLogicLayer.super.sendFailedMessage(new NullPointerException(), callbackHandler);
                        } else if (!resetDateHMS(mailDeliveryDate).equals(resetDateHMS(adjustedDeliveryDate))) {
                            setDeliveryDateInvalid(navigationState, true);
                            RenewCarLicenseLogicLayer.super.sendFailedMessage(new InvalidDeliveryDateException(), callbackHandler);

                        } else {
                            setDeliveryDateInvalid(navigationState, false);
                            // Success carries the server's date, not the picked one.
                            RenewCarLicenseLogicLayer.super.sendSuccessMessage(valObj, callbackHandler);
                        }
                    }

                    @Override
                    public void handleFailedMessage(Throwable t) {
                        super.handleFailedMessage(t);
                        setDeliveryDateInvalid(navigationState, true);
                        RenewCarLicenseLogicLayer.super.sendFailedMessage(t, callbackHandler);
                    }
                }));
                break;
            case COLLECTION:
            case COURIER:
                // Called with a null centerId. Centers are then searched in order, and the first
                // calendar entry equal to the picked day answers success.
                getRTACenterDetailsResponse(mContext, null, getDeliveryDetailsInputModel, deliveryMode,
                    new CallbackHandler(new CallbackResponse() {
                        @Override
                        public void handleSuccessMessage(Object msg) {
                            super.handleSuccessMessage(msg);
                            RTACenterList centers = (RTACenterList) msg;
                            if (centers == null) {
                                Log.wtf(TAG, "RTA centers was null! Date validation failed.");
                                RenewCarLicenseLogicLayer.super.sendFailedMessage(new NoDatesException(), callbackHandler);
                            } else if (centers.size() == 0) {
                                Log.wtf(TAG, "Courier Delivery RTA centers count was zero. Date validation failed.");
                                RenewCarLicenseLogicLayer.super.sendFailedMessage(new NoDatesException(), callbackHandler);
                            } else {
                                for (RTACenter center : centers) {
                                    AvailableDeliveryDateResponse[] datesInfo = center
                                        .getCenterCalendarInformation();
                                    AssertUtils.assertTrue(TAG, datesInfo != null);
                                    if (datesInfo != null) {
                                        // A center whose calendar has nothing from today on stops
                                        // the search at once with NoDatesException, before later
                                        // centers are looked at; a center with a null calendar is
                                        // passed over after the assertion.
                                        if (!hasSelectableDates(datesInfo)) {
                                            Log.wtf(TAG, "No dates were found!");
                                            RenewCarLicenseLogicLayer.super.sendFailedMessage(new NoDatesException(), callbackHandler);
                                            return;
                                        } else {
                                            for (AvailableDeliveryDateResponse dateInfo :
                                                datesInfo) {
                                                if (dateInfo == null) {
                                                    continue;
                                                }
                                                try {
                                                    Date availableDeliveryDate = RenewCarLicenseLogicLayer
                                                        .resetDateHMS(dateInfo.getDate());
                                                    // Both sides are at midnight, so equals compares the
                                                    // day only. Success sends finalCurrentDeliveryDate
                                                    // and leaves the invalid flag to the caller.
                                                    if (availableDeliveryDate.equals(finalCurrentDeliveryDate)) {
                                                        // It's a match
                                                        RenewCarLicenseLogicLayer.super.sendSuccessMessage(finalCurrentDeliveryDate, callbackHandler);
                                                        return;
                                                    }
                                                } catch (ParseException e) {
                                                    Log.wtf(TAG, "Date parse fail in validateDeliveryDateAsync method");
                                                    e.printStackTrace();
                                                    setDeliveryDateInvalid(navigationState, true);
                                                    RenewCarLicenseLogicLayer.super.sendFailedMessage(e, callbackHandler);
                                                    return;
                                                }
                                            }
                                        }

                                    }
                                }
                                // Reached only when no center lists the picked day.
                                setDeliveryDateInvalid(navigationState, true);
                                RenewCarLicenseLogicLayer.super.sendFailedMessage(new InvalidDeliveryDateException(), callbackHandler);
                            }

                        }

                        @Override
                        public void handleFailedMessage(Throwable t) {
                            super.handleFailedMessage(t);
                            setDeliveryDateInvalid(navigationState, true);
                            RenewCarLicenseLogicLayer.super.sendFailedMessage(t, callbackHandler);
                        }
                    }));
                break;
            case KIOSK:
                // KIOSK gets no server check: today is accepted as it is.
                if (finalCurrentDeliveryDate.equals(todayDate)) {
                    setDeliveryDateInvalid(navigationState, false);
                    super.sendSuccessMessage(currentDeliveryDate, callbackHandler);
                    break;
                }
                AssertUtils.assertTrue(TAG, selectedDeliveryOption != null);
                if (selectedDeliveryOption != null) {
                    // Any other day is accepted too, but the state's date for the selected option
                    // is overwritten with the current instant, time of day included, while the
                    // reply still carries currentDeliveryDate.
                    navigationState.setSelectedDeliveryDate(new Date(), selectedDeliveryOption);
                    setDeliveryDateInvalid(navigationState, false);
                    super.sendSuccessMessage(currentDeliveryDate, callbackHandler);
                }
                break;
        }
    }

    private void setDeliveryDateInvalid(RenewCarLicenseNavigationState navigationState, boolean invalid) {
        navigationState.setDeliveryDateInvalid(invalid);
    }

    public static boolean isDeliveryDateInvalid(RenewCarLicenseNavigationState navigationState) {
        return navigationState.mDeliveryDateInvalid;
    }

    /**
     * Counts entries dated today or later after cutting to midnight; null entries and dates that
     * fail to parse are skipped. Example: entries for yesterday and today count one, giving true;
     * only yesterday gives false.
     */
    public boolean hasSelectableDates(AvailableDeliveryDateResponse[] datesInfo) {
        if (USE_MOCK_SERVICES) {
            return true;
        }
        Date todayDate = RenewCarLicenseLogicLayer.resetDateHMS(new Date());
        int numberOfDates = 0;
        for (AvailableDeliveryDateResponse dateInfo :
            datesInfo) {
            if (dateInfo == null) {
                continue;
            }
            Date date = null;
            try {
                date = RenewCarLicenseLogicLayer.resetDateHMS(dateInfo.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null && (date.after(todayDate) || date.equals(todayDate))) {
                numberOfDates++;
            }
        }
        boolean hasDates = numberOfDates > 0;
        return hasDates;
    }

    /**
     * Clears hour, minute, second and millisecond in the default time zone, giving local midnight
     * of the same day; the day comparisons above depend on it so a time of day never breaks an
     * equality check.
     */
    private static Date resetDateHMS(Date today) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(today);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTime();
    }

    /**
     * substring(6) strips the weekday prefix from DATE_CONFIRM_DISPLAY_DATE_FORMAT, leaving
     * dd/MM/yyyy. The weekday is formatted in the default locale and the numeric part with
     * Locale.ENGLISH, giving a weekday name, a comma and a space, then day, month and year.
     */
    public static String getDateFormat(Date collectionDate) {
        String dayFormat = DATE_CONFIRM_DISPLAY_DATE_FORMAT.substring(6);
        SimpleDateFormat sdfDayFormat = new SimpleDateFormat("EEEE");
        SimpleDateFormat sdf = new SimpleDateFormat(dayFormat, Locale.ENGLISH);
        return sdfDayFormat.format(collectionDate) + ", " + sdf.format(collectionDate);
    }

    /**
     * Allows one save-and-reload round when no matching entry is found.
     */
    public void initNavigationStateFromUserData(final Context context, final Vehicle vehicle,
                                                final RenewCarLicenseNavigationState navigationState,
                                                final CallbackHandler callbackHandler) {
        initNavigationStateFromUserData(context, vehicle, navigationState, callbackHandler, true);
    }

    /**
     * Fills the navigation state from the customer profile and, when enabled, from the server user
     * data entry whose chassis and traffic file numbers match the vehicle. The static switches
     * decide which sources run; with the server switch on, the caller is answered from the
     * asynchronous load.
     */
    private void initNavigationStateFromUserData(final Context context,
                                                 final Vehicle vehicle,
                                                 final RenewCarLicenseNavigationState navigationState,
                                                 final CallbackHandler callbackHandler,
                                                 final boolean addDataAfterFailureIfRequired) {
        // A vehicle already on the state is kept; the given vehicle only fills a gap, though the
        // matching below always uses the given vehicle.
        if (navigationState.getVehicle() == null) {
            navigationState.setVehicle(vehicle);
        }
        // With both sources off a failure is sent and the method carries on, but both branches
        // below are then skipped.
        if (!useUserProfileData() && !useServerUserData()) {
            super.sendFailedMessage(new UnsupportedOperationException(), callbackHandler);
        }
        // The customer comes from the process-wide CacheManager and is read by both branches.
        Customer customer = CacheManager.INSTANCE.getCustomer();
        if (useUserProfileData()) {
            // TODO deal with null values (fallbacks)
            SetDeliveryInputModel setDeliveryInputParams = new SetDeliveryInputModel(context);
            setDeliveryInputParams.setContactName(customer.getFullName());
            setDeliveryInputParams.setEmail(customer.getEmailAddress());
            setDeliveryInputParams.setMobile(customer.getMobileNumber());
            navigationState.setDeliveryDetailsForAllScreens(setDeliveryInputParams);
            // With only profile data on, the state is filled and the caller still receives
            // UnsupportedOperationException.
            if (!useServerUserData()) {
                super.sendFailedMessage(new UnsupportedOperationException(), callbackHandler);
            }
        }
        if (useServerUserData()) {
            final UserDataBusiness2 dataBusiness = new UserDataBusiness2(SERVICE_TYPE.SERVICE_ID_MYCAR.getId());
            Log.i(TAG, "Loading user data");
            // Loads the entries stored for the my car service id; the vehicle matching happens on
            // the client below.
            dataBusiness.getUserData(13,
                new SDGResponseCallback<List<UserData<RenewMyCarUserDataModel>>>() {
                    @Override
                    public void onResponse(SDGResponse<List<UserData<RenewMyCarUserDataModel>>> response) {
                        List<RenewMyCarUserDataModel> models = getModelFromUserData(response.body());
                        Log.i(TAG, "Successfully loaded user data.");
                        RenewMyCarUserDataModel dataModel = null;
                        // The first model whose chassis and traffic file numbers both equal the
                        // vehicle details is taken; null models or numbers never match, and a
                        // vehicle without details matches nothing.
                        for (RenewMyCarUserDataModel model :
                            models) {
                            VehicleDetailsResult vehicleDetails = vehicle.getVehicleDetails();
                            if (model != null && vehicleDetails != null &&
                                model.getVehicleChassisNumber() != null &&
                                model.getVehicleTrafficFileNumber() != null &&
                                model.getVehicleChassisNumber().equals(vehicleDetails.getChassisNo()) &&
                                model.getVehicleTrafficFileNumber().equals(vehicleDetails.getTrafficFileNo())) {
                                Log.i(TAG, "Loaded user data successfully.");
                                dataModel = model;
                                break;
                            }
                        }
                        // This fresh model is what updateWithUserData spreads to all screens
                        // before filling each option from the entry.
                        SetDeliveryInputModel setDeliveryInputParams = new SetDeliveryInputModel(context);
                        if (dataModel != null) {
                            updateWithUserData(context, dataModel, navigationState, setDeliveryInputParams);
                            // Profile values then go only into contact fields that are non-null
                            // yet blank; a null field stays null. Options without details get a
                            // new model first.
                            for (UI_DELIVERY_OPTION option : UI_DELIVERY_OPTION.values()) {
                                SetDeliveryInputModel deliveryDetails = navigationState.getDeliveryDetails(option);
                                if (deliveryDetails == null) {
                                    deliveryDetails = new SetDeliveryInputModel(context);
                                    navigationState.setDeliveryDetails(deliveryDetails, option);
                                }
                                if (deliveryDetails.getContactName() != null &&
                                    StringUtils.isEmptyIgnoringTrailingWhitespace(deliveryDetails.getContactName())) {
                                    deliveryDetails.setContactName(customer.getFullName());
                                }
                                if (deliveryDetails.getEmail() != null &&
                                    StringUtils.isEmptyIgnoringTrailingWhitespace(deliveryDetails.getEmail())) {
                                    deliveryDetails.setEmail(customer.getEmailAddress());
                                }
                                if (deliveryDetails.getMobile() != null &&
                                    StringUtils.isEmptyIgnoringTrailingWhitespace(deliveryDetails.getMobile())) {
                                    deliveryDetails.setMobile(customer.getMobileNumber());
                                }
                            }
                            RenewCarLicenseLogicLayer.super.sendSuccessMessage(dataModel, callbackHandler);
                        } else {
                            // No match: create an entry and reload, when that is still allowed.
                            initBySavingUserData(context, addDataAfterFailureIfRequired, dataBusiness, vehicle,
                                navigationState, callbackHandler);
                        }
                    }

                    @Override
                    public void onFailure(SDGResponseError failure) {
                        failure.cause().printStackTrace();
                        Log.e(TAG, "Failed to load user data into navigation state.");
                        // Answered once: by the entry saved and read again when one is to be added.
                        if (!addDataAfterFailureIfRequired) {
                            RenewCarLicenseLogicLayer.super.sendFailedMessage(failure.cause(), callbackHandler);
                        }
                        // When retrying is allowed this saves and reloads; otherwise
                        // initBySavingUserData does nothing, the caller having been answered just
                        // above.
                        initBySavingUserData(context, addDataAfterFailureIfRequired, dataBusiness, vehicle,
                            navigationState, callbackHandler);
                    }

                });
        }
    }

    /**
     * Builds an entry from the navigation state, saves it and reloads with
     * addDataAfterFailureIfRequired false, so at most one save happens per
     * initNavigationStateFromUserData call. With false it neither saves nor replies, so a reload
     * that still finds no match sends nothing to callbackHandler.
     */
    private void initBySavingUserData(final Context context,
                                      boolean addDataAfterFailureIfRequired,
                                      UserDataBusiness2 dataBusiness,
                                      final Vehicle vehicle,
                                      final RenewCarLicenseNavigationState navigationState,
                                      final CallbackHandler callbackHandler) {
        if (addDataAfterFailureIfRequired) {
            Log.i(TAG, "Failed to load user data.");
            Log.i(TAG, "Attempting to add a new entry.");
            // The body is mDataModel filled from the state, and it carries the chassis and traffic
            // file numbers of the state's vehicle that the reload matches on.
            RenewMyCarUserDataModel initialDataModel = getUserDataFromNavigationState(navigationState);
            final UserData<RenewMyCarUserDataModel> userDataModel =
                new UserData<>(13);
            userDataModel.setBody(initialDataModel);
            userDataModel.setEnName("Renew Car En");
            userDataModel.setArName("Renew Car Ar");
            dataBusiness.save(userDataModel, new SDGResponseCallback<Integer>() {
                @Override
                public void onResponse(SDGResponse<Integer> response) {
                    Log.i(TAG, "Created new entry.");
                    // The reload answers the caller, either with the entry it finds or with its
                    // own failure.
                    initNavigationStateFromUserData(context, vehicle, navigationState, callbackHandler, false);
                }

                @Override
                public void onFailure(SDGResponseError failure) {
                    RenewCarLicenseLogicLayer.super.sendFailedMessage(
                        new Exception("Failed to create a new entry."),
                        callbackHandler);
                    Log.wtf(TAG, "Failed to create a new entry.");
                }
            });
        }
    }

    /**
     * The renewal keeps its user data under my car's service, as initNavigationStateFromUserData
     * reads it.
     */
    public int getServiceId() {
        return SERVICE_TYPE.SERVICE_ID_MYCAR.getId();
    }

    /**
     * Reports the on-device switch, false as set here.
     */
    public static boolean isDataPersistable() {
        return PERSIST_ON_DEVICE;
    }

    public static boolean useServerUserData() {
        return sUseServerUserData;
    }

    public static boolean useUserProfileData() {
        return sUseProfileData;
    }

    /**
     * Static setters; a change applies to all later calls, including those on an instance made
     * after clearCache.
     */
    public static void setUseProfileData(boolean useProfileData) {
        sUseProfileData = useProfileData;
    }

    public static void setUseServerUserData(boolean useServerUserData) {
        sUseServerUserData = useServerUserData;
    }

    /**
     * Copies a loaded entry into the navigation state: the entry becomes mDataModel, its id and
     * delivery option go onto the state, and each option's delivery details are filled from the
     * matching sub-form of the entry.
     */
    public void updateWithUserData(Context context,
                                   RenewMyCarUserDataModel userData, RenewCarLicenseNavigationState navigationState,
                                   SetDeliveryInputModel setDeliveryInputParams) {
        // TODO use setDeliveryInputParams as a base model

        mDataModel = userData;
        navigationState.setUserDataModelId(userData.getId());
        // setDeliveryInputParams is spread to every screen first; inside the loop the variable is
        // reassigned to each option's own model, and those are the objects written to.
        navigationState.setDeliveryDetailsForAllScreens(setDeliveryInputParams);
        UI_DELIVERY_OPTION userDataDeliveryOption = userData.getDeliveryOption();
        // A null option in the entry leaves the state's current choice in place.
        if (userDataDeliveryOption != null) {
            navigationState.setSelectedDeliveryOption(userDataDeliveryOption);
        }

        for (UI_DELIVERY_OPTION deliveryOption : UI_DELIVERY_OPTION.values()) {
            SetDeliveryInputModel deliveryDetails = navigationState.getDeliveryDetails(deliveryOption);
            if (deliveryDetails == null) {
                deliveryDetails = new SetDeliveryInputModel(context);
                navigationState.setDeliveryDetails(deliveryDetails, deliveryOption);
            }
            setDeliveryInputParams = deliveryDetails;
            navigationState.setDeliveryDetails(setDeliveryInputParams, deliveryOption);

            switch (deliveryOption) {
                case COURIER_DELIVERY:
                    CourierDeliveryFormInput courierDeliveryFormInput = userData.getCourierDeliveryFormInput();
                    setDeliveryInputParams.setMobile(courierDeliveryFormInput.getMobileNumber());
                    setDeliveryInputParams.setAddress1(courierDeliveryFormInput.getAddress());
                    // The second address line is cleared; the courier sub-form holds a single
                    // address.
                    setDeliveryInputParams.setAddress2("");
                    setDeliveryInputParams.setEmail(courierDeliveryFormInput.getEmailAddress());
                    // String.valueOf turns a null contact name into the text "null".
                    setDeliveryInputParams.setContactName(String.valueOf(courierDeliveryFormInput.getContactName()));
                    setDeliveryInputParams.setEmirateCode(courierDeliveryFormInput.getEMICode());
                    setDeliveryInputParams.setAreaCode(courierDeliveryFormInput.getAreaCode());
                    setDeliveryInputParams.setAreaName(courierDeliveryFormInput.getAreaName());
                    setDeliveryInputParams.setCenterId(courierDeliveryFormInput.getCenterId());
                    // The journey place id goes onto the navigation state, not onto the delivery
                    // model.
                    navigationState.setSelectedJourneyPlaceId(courierDeliveryFormInput.getJourneyPlannerObjectId());
                    setDeliveryInputParams.setDeliveryDate(courierDeliveryFormInput.getDeliveryDate());
                    break;
                case RTA_KIOSK:
                    KioskCollectionDeliveryInput kioskCollectionDeliveryInput = userData.getKioskCollectionDeliveryInput();
                    setDeliveryInputParams.setCenterId(kioskCollectionDeliveryInput.getCenterId());
                    // Center names are cached on the state in English and Arabic, so
                    // getUserDataFromNavigationState can write them back when no RTACenter object
                    // is loaded.
                    navigationState.setCachedCenterName(
                        kioskCollectionDeliveryInput.getCenterName(Locale.ENGLISH), Locale.ENGLISH, deliveryOption);
                    navigationState.setCachedCenterName(
                        kioskCollectionDeliveryInput.getCenterName(LocalizationUtility.ARABIC),
                        LocalizationUtility.ARABIC, deliveryOption);
                    setDeliveryInputParams.setContactName(kioskCollectionDeliveryInput.getContactName());
                    setDeliveryInputParams.setEmail(kioskCollectionDeliveryInput.getEmailAddress());
                    setDeliveryInputParams.setMobile(kioskCollectionDeliveryInput.getMobileNumber());
                    setDeliveryInputParams.setDeliveryDate(kioskCollectionDeliveryInput.getDeliveryDate());
                    break;
                case RTA_OFFICE:
                    OfficeCollectionDeliveryInput officeCollectionDeliveryInput = userData.getOfficeCollectionDeliveryInput();
                    setDeliveryInputParams.setCenterId(officeCollectionDeliveryInput.getCenterId());
                    navigationState.setCachedCenterName(
                        officeCollectionDeliveryInput.getCenterName(Locale.ENGLISH), Locale.ENGLISH, deliveryOption);
                    navigationState.setCachedCenterName(
                        officeCollectionDeliveryInput.getCenterName(LocalizationUtility.ARABIC),
                        LocalizationUtility.ARABIC, deliveryOption);
                    setDeliveryInputParams.setContactName(officeCollectionDeliveryInput.getContactName());
                    setDeliveryInputParams.setEmail(officeCollectionDeliveryInput.getEmailAddress());
                    setDeliveryInputParams.setMobile(officeCollectionDeliveryInput.getMobileNumber());
                    setDeliveryInputParams.setDeliveryDate(officeCollectionDeliveryInput.getDeliveryDate());
                    break;
                case MAIL_DELIVERY:
                    MailDeliveryFormInput mailDeliveryFormInput = userData.getMailDeliveryFormInput();
                    setDeliveryInputParams.setContactName(mailDeliveryFormInput.getContactName());
                    setDeliveryInputParams.setMobile(mailDeliveryFormInput.getMobileNumber());
                    setDeliveryInputParams.setEmail(mailDeliveryFormInput.getEmailAddress());
                    setDeliveryInputParams.setEmirateCode(mailDeliveryFormInput.getEMICode());
                    setDeliveryInputParams.setDeliveryDate(mailDeliveryFormInput.getDeliveryDate());
                    // A failure while setting the PO box is printed and logged, and the rest of
                    // the mail form is kept.
                    try {
                        setDeliveryInputParams.setPoBox(mailDeliveryFormInput.getPoBox());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(TAG, "Failed to parse mail delivery date.");
                    }
                    break;
                // EDOCUMENTS and any other option get no fields from the entry.
                default:
                    break;
            }
            if (Utils.isEmpty(setDeliveryInputParams.getCenterId())) {
                // If theres no center, there's no date.
                setDeliveryInputParams.setDeliveryDate(null);
            }
            // Keep the selected date in sync with the (possibly cleared) delivery date
            navigationState.setSelectedDeliveryDate(setDeliveryInputParams.getDeliveryDate(), deliveryOption);

        }

    }


    /**
     * Writes the navigation state back to the server entry: getUserDataFromNavigationState
     * refreshes mDataModel, and addOrUpdate sends it with the model's id. Nothing happens when
     * server user data is off or the state is null, and failures are only logged.
     */
    public void saveUserData(final RenewCarLicenseNavigationState navigationState) {
        if (!useServerUserData()) {
            return;
        }

        AssertUtils.assertTrue(TAG, navigationState != null);
        UserDataBusiness2 userDataBusiness = new UserDataBusiness2(getServiceId());
        final RenewMyCarUserDataModel renewMyCarFromNavigationState = getUserDataFromNavigationState(navigationState);
        if (renewMyCarFromNavigationState != null) {
            final UserData<RenewMyCarUserDataModel> renewMyCarUserData =
                new UserData<>(13);
            // A null id makes this an add; onResponse below then reads the new id from the reply
            // body.
            renewMyCarUserData.setId(renewMyCarFromNavigationState.getId());
            renewMyCarUserData.setBody(renewMyCarFromNavigationState);
            renewMyCarUserData.setEnName("Renew My Car En");
            renewMyCarUserData.setArName("Renew My Car Ar");
            userDataBusiness.addOrUpdate(renewMyCarUserData, new SDGResponseCallback<String>() {
                @Override
                public void onResponse(SDGResponse<String> response) {
                    // The body is parsed as an int id and set on the model only; a body that is
                    // not a number is ignored. getUserDataFromNavigationState resets the model's
                    // id from the state on its next run, so the state's id is what later saves
                    // use.
                    if (renewMyCarUserData.getId() == null) {
                        try {
                            String responseBody = response.body();
                            int newId = Integer.parseInt(responseBody);
                            renewMyCarFromNavigationState.setId(newId);
                        } catch (Exception e) {

                        }
                    }
                    Log.i(TAG, "Delivery data saved.");
                }

                @Override
                public void onFailure(SDGResponseError failureResponse) {
                    Log.e(TAG, "Delivery data failed to be saved.\nReceived:\n" + failureResponse.getErrorMessage());
                }
            });
        }


    }

    /**
     * Fills mDataModel in place from the navigation state and returns that same object, so
     * repeated calls and a model set by updateWithUserData share one instance. Each option's
     * screen model is copied into its sub-form, and the vehicle's chassis and traffic file numbers
     * are added last as the keys initNavigationStateFromUserData matches on.
     */
    private RenewMyCarUserDataModel getUserDataFromNavigationState(
        final RenewCarLicenseNavigationState navigationState) {
        if (navigationState != null) {
            if (mDataModel == null) {
                mDataModel = new RenewMyCarUserDataModel();
            }
            // Save the selected delivery option/Area code etc
            RenewMyCarUserDataModel outUserData = mDataModel;
            // The delivery option is overwritten only when the state has one; the id follows the
            // state every time, null included.
            if (navigationState.getLicenseDeliveryOrPickupStepsCompleteElement() != null) {
                outUserData.setDeliveryOption(navigationState.getLicenseDeliveryOrPickupStepsCompleteElement());
            }
            outUserData.setId(navigationState.getUserDataModelId());
            for (UI_DELIVERY_OPTION deliveryOption : UI_DELIVERY_OPTION.values()) {
                SetDeliveryInputModel deliveryInputParams = navigationState
                    .getDeliveryDetails(deliveryOption);
                // A missing screen model is replaced by an empty one, so each sub-form is still
                // written, with empty values.
                if (deliveryInputParams == null) {
                    deliveryInputParams = new SetDeliveryInputModel(mContext);
                }
                String emiCodeStr = deliveryInputParams.getEmirateCode();
                switch (deliveryOption) {
                    case COURIER_DELIVERY:
                        CourierDeliveryFormInput courierDeliveryFormInput = outUserData.getCourierDeliveryFormInput();
                        courierDeliveryFormInput.setMobileNumber(deliveryInputParams.getMobile());
                        courierDeliveryFormInput.setAddress(deliveryInputParams.getAddress1());
                        courierDeliveryFormInput.setEmailAddress(deliveryInputParams.getEmail());
                        courierDeliveryFormInput.setContactName(String.valueOf(deliveryInputParams.getContactName()));
                        // EMI_CODE.from receives the raw emirate code string, which may be null.
                        courierDeliveryFormInput.setEMICode(EMI_CODE.from(emiCodeStr));

                        try {
                            // The center id comes from the calendar entry of the courier center
                            // whose date equals the selected date. Date.equals is used without
                            // cutting to midnight, so the instants must match exactly; a selected
                            // date at local midnight does not match an entry at 09:00 of the same
                            // day.
                            RTACenter rtaCenter = navigationState.getRTACenter(deliveryOption);
                            if (rtaCenter != null) {
                                AvailableDeliveryDateResponse[] calendarInfos = rtaCenter.getCenterCalendarInformation();
                                for (AvailableDeliveryDateResponse calendarInfo :
                                    calendarInfos) {
                                    try {
                                        if (calendarInfo.getDate()
                                            .equals(navigationState.getSelectedDeliveryDate(deliveryOption))) {
                                            courierDeliveryFormInput.setCenterId(Integer.valueOf(String.valueOf(calendarInfo.getId())));
                                            break;
                                        }
                                    } catch (ParseException e) {
                                        Log.e(TAG, "Failed to parse delivery date from RTA centers while saving user data");
                                    }
                                }
                            }

                        } catch (NumberFormatException e) {
                            // Reached when the entry id does not parse as an Integer; the center
                            // id in the screen model is logged only when it is non-blank.
                            e.printStackTrace();
                            if (!StringUtils
                                .isEmptyIgnoringTrailingWhitespace(deliveryInputParams.getCenterId())) {
                                Log.e(TAG, "Failed to parse center id" + deliveryInputParams.getCenterId());
                            }
                        }
                        try {
                            // Integer.valueOf throws NumberFormatException for a null, blank or
                            // non-numeric code, and the area name is then not set either, being in
                            // the same try; only a non-blank code that fails is logged.
                            courierDeliveryFormInput
                                .setAreaCode(Integer.valueOf(deliveryInputParams.getAreaCode()),
                                    EMI_CODE.from(emiCodeStr));
                            courierDeliveryFormInput.setAreaName(deliveryInputParams.getAreaName());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            if (!StringUtils
                                .isEmptyIgnoringTrailingWhitespace(deliveryInputParams.getAreaCode())) {
                                Log.e(TAG, "Failed to parse area code " + deliveryInputParams.getAreaCode());
                            }
                        }
                        courierDeliveryFormInput
                            .setJourneyPlannerObjectId(navigationState.getSelectedJourneyPlaceId());
                        courierDeliveryFormInput
                            .setDeliveryDate(navigationState.getSelectedDeliveryDate(deliveryOption));
                        break;
                    case RTA_KIOSK:
                        final KioskCollectionDeliveryInput kioskCollectionDeliveryInput = outUserData
                            .getKioskCollectionDeliveryInput();
                        // A null or blank center id leaves the stored one as it was.
                        String centerId = deliveryInputParams.getCenterId();
                        if (centerId != null &&
                            !StringUtils
                                .isEmptyIgnoringTrailingWhitespace(centerId)) {
                            kioskCollectionDeliveryInput.setCenterId(Integer.valueOf(centerId));
                        }
                        // A loaded RTACenter is the preferred source for the names; without one,
                        // the names cached by updateWithUserData are written back.
                        if (navigationState.getRTACenter(deliveryOption) != null) {
                            kioskCollectionDeliveryInput.setCenterNameFromRTACenter(
                                navigationState.getRTACenter(deliveryOption));
                        } else {
                            kioskCollectionDeliveryInput.setCenterName(
                                navigationState.getCachedCenterName(Locale.ENGLISH, deliveryOption), Locale.ENGLISH);
                            kioskCollectionDeliveryInput
                                .setCenterName(
                                    navigationState.getCachedCenterName(LocalizationUtility.ARABIC, deliveryOption),
                                    LocalizationUtility.ARABIC);
                        }
                        kioskCollectionDeliveryInput.setContactName(deliveryInputParams.getContactName());
                        kioskCollectionDeliveryInput.setEmailAddress(deliveryInputParams.getEmail());
                        kioskCollectionDeliveryInput.setMobileNumber(deliveryInputParams.getMobile());
                        kioskCollectionDeliveryInput
                            .setDeliveryDate(navigationState.getSelectedDeliveryDate(deliveryOption));
                        break;
                    case RTA_OFFICE:
                        final OfficeCollectionDeliveryInput officeCollectionDeliveryInput = outUserData
                            .getOfficeCollectionDeliveryInput();
                        centerId = deliveryInputParams.getCenterId();
                        if (centerId != null &&
                            !StringUtils
                                .isEmptyIgnoringTrailingWhitespace(centerId)) {
                            officeCollectionDeliveryInput.setCenterId(Integer.valueOf(centerId));
                        }
                        if (navigationState.getRTACenter(deliveryOption) != null) {
                            officeCollectionDeliveryInput.setCenterNameFromRTACenter(
                                navigationState.getRTACenter(deliveryOption));
                        } else {
                            officeCollectionDeliveryInput.setCenterName(
                                navigationState.getCachedCenterName(Locale.ENGLISH, deliveryOption), Locale.ENGLISH);
                            officeCollectionDeliveryInput
                                .setCenterName(
                                    navigationState.getCachedCenterName(LocalizationUtility.ARABIC, deliveryOption),
                                    LocalizationUtility.ARABIC);
                        }
                        officeCollectionDeliveryInput.setContactName(deliveryInputParams.getContactName());
                        officeCollectionDeliveryInput.setEmailAddress(deliveryInputParams.getEmail());
                        officeCollectionDeliveryInput.setMobileNumber(deliveryInputParams.getMobile());
                        officeCollectionDeliveryInput
                            .setDeliveryDate(
                                navigationState.getSelectedDeliveryDate(deliveryOption));
                        break;
                    case MAIL_DELIVERY:
                        MailDeliveryFormInput mailDeliveryFormInput = outUserData.getMailDeliveryFormInput();
                        mailDeliveryFormInput.setContactName(deliveryInputParams.getContactName());
                        mailDeliveryFormInput.setMobileNumber(deliveryInputParams.getMobile());
                        mailDeliveryFormInput.setEmailAddress(deliveryInputParams.getEmail());
                        mailDeliveryFormInput.setEMICode(EMI_CODE.from(emiCodeStr));
                        mailDeliveryFormInput.setPoBox(deliveryInputParams.getPoBox());
                        mailDeliveryFormInput.setDeliveryDate(navigationState.getSelectedDeliveryDate(deliveryOption));
                        break;
                    default:
                        break;
                }
            }
            // The match keys are set last; a missing vehicle or details trips an assertion and
            // leaves the previous keys in mDataModel.
            Vehicle vehicle = navigationState.getVehicle();
            AssertUtils.assertTrue(TAG, vehicle != null);
            if (vehicle != null) {
                VehicleDetailsResult vehicleDetails = vehicle.getVehicleDetails();
                AssertUtils.assertTrue(TAG, vehicleDetails != null);
                if (vehicleDetails != null) {
                    outUserData.setVehicleChassisNumber(vehicleDetails.getChassisNo());
                    outUserData.setVehicleTrafficFileNumber(vehicleDetails.getTrafficFileNo());
                }
            }
            return outUserData;
        }
        // A null state gets an assertion and null, which saveUserData then skips.
        AssertUtils.assertFail(TAG);
        return null;
    }

    /**
     * Marks the state complete, then removes the server entry; with a null state the deletion
     * still runs but finds nothing to delete.
     */
    public void markProgressComplete(final RenewCarLicenseNavigationState navigationState) {
        AssertUtils.assertTrue(TAG, navigationState != null);
        if (navigationState != null) {
            navigationState.markProgressComplete();
        }
        deleteUserData(navigationState);
    }

    /**
     * Loads the stored entries, picks the one whose id equals the state's user data id and deletes
     * it by id; outcomes are only logged, and a failed load is ignored.
     */
    public void deleteUserData(final RenewCarLicenseNavigationState navigationState) {
        if (!useServerUserData()) {
            return;
        }
        final UserDataBusiness2 userDataBusiness = new UserDataBusiness2(getServiceId());
        userDataBusiness.getUserData(13,
            new SDGResponseCallback<List<UserData<RenewMyCarUserDataModel>>>() {
                @Override
                public void onResponse(SDGResponse<List<UserData<RenewMyCarUserDataModel>>> response) {
                    List<RenewMyCarUserDataModel> models = getModelFromUserData(response.body());
                    AssertUtils.assertTrue(TAG, models != null);
                    if (models != null) {
                        RenewMyCarUserDataModel dataModel = null;
                        if (navigationState != null) {
                            for (RenewMyCarUserDataModel model :
                                models) {
                                // Model ids come from getModelFromUserData, which copies each
                                // entry's id into its body.
                                if (model.getId()
                                    .equals(navigationState.getUserDataModelId())) {
                                    dataModel = model;
                                    break;
                                }
                            }
                            if (dataModel != null) {
                                final UserData<RenewMyCarUserDataModel> userDataModel =
                                    new UserData<>(13);
                                userDataModel.setEnName("Renew Car En");
                                userDataModel.setArName("Renew Car Ar");
                                userDataModel.setBody(dataModel);
                                userDataModel.setId(dataModel.getId());
                                userDataBusiness.delete(userDataModel, new SDGResponseCallback<String>() {
                                    @Override
                                    public void onResponse(SDGResponse<String> response) {
                                        Log.i(TAG, "Successfully deleted user data.");
                                    }

                                    @Override
                                    public void onFailure(SDGResponseError failure) {
                                        Log.e(TAG, "Failed to delete user data.");
                                    }
                                });
                            }
                        }

                    }
                }

                @Override
                public void onFailure(SDGResponseError failure) {

                }
            });
    }

    /**
     * Counterpart of markProgressComplete, with no server call.
     */
    public void initProgress(RenewCarLicenseNavigationState navigationState) {
        AssertUtils.assertTrue(TAG, navigationState != null);
        if (navigationState != null) {
            navigationState.markProgressIncomplete();
        }

    }


    /**
     * Compares the kiosk id as text with procCenterId exactly: id 42 matches "42" but not " 42" or
     * "042". A null kiosk or id logs a warning and gives false.
     */
    public static boolean hasProcessingCenterId(KioskLocationResponse rtaKiosk, String procCenterId) {
        if (rtaKiosk != null) {
            if (procCenterId != null) {
                return String.valueOf(rtaKiosk.getId()).equals(procCenterId);
            } else {
                Log.w(TAG, "Center Id was null.");
            }
        } else {
            Log.w(TAG, "Center was null.");
        }
        return false;
    }

    /**
     * Inner, non-static exception classes, so each instance holds this logic layer. This one
     * carries the violation message of an unsuccessful create-transaction reply as a
     * PresentableException.
     */
    public class CreateTransactionFailedException extends PresentableException {
        CreateTransactionFailedException(String message) {
            super(message);
        }

    }

    /**
     * Extends Throwable, not Exception, so catch (Exception) blocks do not catch it; sent when
     * validation finds no centers or no selectable date.
     */
    public class NoDatesException extends Throwable {
        NoDatesException() {
            super();
        }
    }

    /**
     * Sent when the picked date is null or matches no server date.
     */
    public class InvalidDeliveryDateException extends Throwable {
        InvalidDeliveryDateException() {
            super();
        }
    }

    /**
     * Sent by vehicleHasBeenTested when the vehicle has no details.
     */
    public class NoVehicleDetailsException extends Throwable {
        NoVehicleDetailsException() {
            super();
        }
    }

    /**
     * Dispatches on the exact class token with equals, so a subclass token goes to the assertion
     * branch and returns false.
     */
    public static <T> boolean hasProcessingCenterId(T rtaCenter, String procCenterId, Class clazz) {
        if (clazz.equals(CenterResponse.class)) {
            return hasProcessingCenterId((CenterResponse) rtaCenter, procCenterId);
        } else if (clazz.equals(KioskLocationResponse.class)) {
            return hasProcessingCenterId((KioskLocationResponse) rtaCenter, procCenterId);
        } else {
            AssertUtils.assertFail(TAG);
            return false;
        }
    }

    /**
     * @return true if the RTA Center has the specified center Id.
     */
    public static boolean hasProcessingCenterId(CenterResponse rtaCenter, String procCenterId) {
        if (procCenterId == null) {
            Log.w(TAG, "Center Id was null.");
        }
        if (rtaCenter != null) {
            // The id is searched among the center's calendar entries, not on the center itself. A
            // null procCenterId is only warned about and then matches nothing, because equals with
            // null is false.
            AvailableDeliveryDateResponse[] calendarInfos = rtaCenter.getCenterCalendarInformation();
            if (calendarInfos != null) {
                for (AvailableDeliveryDateResponse dateResponse :
                    calendarInfos) {
                    if (String.valueOf(dateResponse.getId()).equals(procCenterId)) {
                        return true;
                    }
                }
            } else {
                Log.w(TAG, rtaCenter.getClass().getSimpleName() + " Center Calendar Information was null.");
            }
        } else {
            Log.w(TAG, "Center was null.");
        }
        return false;
    }

    /**
     * Unwraps each entry's body and copies the entry id into it so later saves and deletes can
     * address the entry; entries without a body are dropped, and a null list gives an empty list.
     */
    private ArrayList<RenewMyCarUserDataModel> getModelFromUserData(
        List<UserData<RenewMyCarUserDataModel>> userDataArrayList) {
        ArrayList<RenewMyCarUserDataModel> models = new ArrayList<>();
        if (userDataArrayList != null) {
            for (UserData<RenewMyCarUserDataModel> userDataModel :
                userDataArrayList) {
                RenewMyCarUserDataModel model = userDataModel.getBody();
                if (model != null) {
                    model.setId(userDataModel.getId());
                    models.add(model);
                }
            }
            return models;
        }
        return models;
    }

}
