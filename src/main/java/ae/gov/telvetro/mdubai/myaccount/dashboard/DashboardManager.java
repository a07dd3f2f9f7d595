/*
 * Gathers the data behind the dashboard widgets by calling several service logic layers, and
 * reports each result through a CompletionBlock as either a payload object or an Error. A single
 * shared instance, built from the first Context passed to getInstance, holds those layers plus two
 * caches: the PayAll service list and lookup option lists keyed by name. Composite loads such as
 * loadAllVerifiedCars chain calls in a fixed order, because later steps read what earlier steps
 * cached. Fan-out loads count their callbacks in one-element arrays and complete once every
 * request has answered. Most failures go through handleFailResponse, which turns a 404 or an Error
 * cause into an empty-list success.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard;

import ae.gov.telvetro.mdubai.appbase.dataaccess.BaseLogicLayer;
import ae.gov.telvetro.mdubai.appbase.database.models.Driver;
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.business.TradeLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.model.TradeLicense;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.response.TradeLicenseResponse;
import ae.gov.telvetro.mdubai.microapps.ejari.business.EjariLogicLayer;
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariUserDataModel;
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariContractDetailResponse;
import ae.gov.telvetro.mdubai.microapps.flightinfo.business.FlightInfoBusiness;
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfo;
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.FlightInfoResponse;
import ae.gov.telvetro.mdubai.microapps.flightinfo.model.WatchListModel;
import ae.gov.telvetro.mdubai.microapps.mycar.business.MyCarLogicLayer;
import ae.gov.telvetro.mdubai.microapps.mycar.client.DRLInfoResult;
import ae.gov.telvetro.mdubai.microapps.prayertime.business.PrayerLogicLayer;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.business.ProjectsAndVillasLogicLayer;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.model.Villa;
import ae.gov.telvetro.mdubai.microapps.vaccination.business.VaccinationBusiness;
import ae.gov.telvetro.mdubai.microapps.vaccination.model.ChildModel;
import ae.gov.telvetro.mdubai.microapps.vaccination.model.VaccinationModel;
import ae.gov.telvetro.mdubai.mpay.business.PaymentsLogicLayer;
import ae.gov.telvetro.mdubai.mpay.business.SubscriptionsLogicLayer;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.DashboardSettings;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.ServiceReminder;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.ServiceReminderOption;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WIDGETS;
import ae.gov.telvetro.model.AddressesModel;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim;
import ae.gov.telvetro.mpay.model.subscription.LookupOption;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.model.subscription.Subscription;
import ae.gov.telvetro.network.exception.custom_exceptions.MGenericException;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.LatLng;
import ae.gov.telvetro.utils.SDGLocationManager;
import ae.belvatro.librarypayment.mpay.business.PaymentsBusiness;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import cz.msebera.android.httpclient.client.HttpResponseException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashboardManager {
    private static final String TAG = DashboardManager.class.getName();
    /**
     * Holds the shared instance. deleteManager nulls it, so the next getInstance builds a fresh
     * manager with new logic layers, empty caches and no settings.
     */
    private static DashboardManager manager;
    /**
     * Built lazily from context by getSettings, getAllWidgets and getWidgetForID, replaced by
     * loadSettings, and nulled by resetSettings.
     */
    private DashboardSettings settings;
    private FlightInfoBusiness flightInfoBusiness;
    private MyCarLogicLayer myCarLogicLayer;
    private TradeLicenseLogicLayer tradeLicenseLogicLayer;
    private PrayerLogicLayer prayerLogicLayer;
    /**
     * Holds the Context given on the first construction for the life of the instance. loadSettings
     * casts it to Activity to post its result on the UI thread, so it must be an Activity whenever
     * loadSettings runs.
     */
    private Context context;
    private PaymentsLogicLayer paymentLogicLayer;
    private SubscriptionsLogicLayer subscriptionsLogicLayer;
    /**
     * PayAll services cached by loadPayAll, and only after a non-empty response. Null means not
     * loaded yet, and clear() sets it back to null.
     */
    private List<ServiceBills> subscribedServices;
    /**
     * Lookup option lists keyed by lookup name and filled by loadLookup. Only non-empty answers
     * are stored, so a lookup that came back empty is requested again on the next call.
     */
    private Map<String, List<LookupOption>> lookUps;

    private EjariLogicLayer ejariLogicLayer;

    private UserDataBusiness2 userDataBusiness;

    private DashboardManager(Context context) {
        this.context = context;
        lookUps = new HashMap<>();
        flightInfoBusiness = new FlightInfoBusiness(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId());
        paymentLogicLayer = new PaymentsLogicLayer("");
        subscriptionsLogicLayer = new SubscriptionsLogicLayer("");
        myCarLogicLayer = new MyCarLogicLayer(context, "");
        tradeLicenseLogicLayer = new TradeLicenseLogicLayer(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId());
        prayerLogicLayer = new PrayerLogicLayer(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId());
        ejariLogicLayer = new EjariLogicLayer(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId());
        userDataBusiness = new UserDataBusiness2(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId());
    }

    /**
     * Later calls ignore their context argument, so the instance keeps the first caller's Context
     * until deleteManager runs. The null check is not synchronized.
     */
    public static DashboardManager getInstance(Context context) {
        if (manager == null) {
            manager = new DashboardManager(context);
        }

        return manager;
    }

    /**
     * Linear scan that returns the first entry whose service code equals serviceCode, or null when
     * none matches. Every entry must have a non-null service code, because equals is called on it.
     */
    public static ServiceBills getService(String serviceCode, List<ServiceBills> subscribedServices) {
        for (ServiceBills serviceBills : subscribedServices) {
            if (serviceBills.getServiceCode().equals(serviceCode)) {
                return serviceBills;
            }
        }
        return null;
    }

    /**
     * Returns the option whose ID equals the reminder's selected option ID, or null. For example,
     * a selected ID of 3 with options 1 and 2 gives null.
     */
    public static ServiceReminderOption getOptionForID(ServiceReminder serviceReminder) {
        int selectID = serviceReminder.getSelectedReminderOptionID();

        for (ServiceReminderOption reminderOption : serviceReminder.getOptions()) {
            if (reminderOption.getOptionID() == selectID) {

                return reminderOption;
            }
        }

        return null;
    }

    /**
     * Returns the first reminder in defaults with a matching ID, or null when there is none.
     */
    public static ServiceReminder getReminderForID(int reminderID, List<ServiceReminder> defaults) {
        for (ServiceReminder serviceReminder : defaults) {
            if (serviceReminder.getReminderID() == reminderID) {

                return serviceReminder;
            }
        }

        return null;
    }

    /**
     * Cancels pending requests on five of the held logic layers. The flight info, trade license
     * and prayer layers are not cancelled here, so their callbacks can still arrive afterwards.
     */
    public void cancelAllRequests() {
        userDataBusiness.cancelAllRequest();
        paymentLogicLayer.cancelAllRequest();
        subscriptionsLogicLayer.cancelAllRequest();
        myCarLogicLayer.cancelAllRequests();
        ejariLogicLayer.cancelAllRequest();
    }

    private void cancelRequest(BaseLogicLayer baseLogicLayer) {
        if (baseLogicLayer != null) {
            baseLogicLayer.cancelAllRequests();
        }
    }

    //Clears only the cached PayAll services and lookups
    public void clear() {
         // Only the PayAll and lookup caches reset here. Dashboard settings and the shared
         // instance stay as they are.
         subscribedServices = null;
         lookUps = new HashMap<>();
    }

    public static void deleteManager() {
        manager = null;
    }

    /**
     * Answers at once from the cache when it is set. Otherwise it fetches the active providers,
     * filters them into ServiceBills, and caches only a non-empty result. An empty or failed
     * response reaches handleFailResponse with an Error, so the caller gets an empty list and no
     * error.
     */
    public void loadPayAll(final CompletionBlock completion) {
        // Reads the field into a local so that the null check and the synchronous answer use the
        // same list.
        final List<ServiceBills> subscribedServices = this.subscribedServices;
        if (subscribedServices != null) {
            completion.onCompletion(subscribedServices, null);
            return;
        }
        paymentLogicLayer.loadActiveServices(new SDGResponseCallback<List<ServiceProvider>>() {
            @Override
            public void onResponse(SDGResponse<List<ServiceProvider>> response) {
                List<ServiceBills> serviceBills = PaymentsBusiness.filterAllServices(response.body());
                // An empty result is not cached, so the next call queries the server again.
                if (serviceBills.size() == 0) {
                    handleFailResponse(new Error("No PayAll to show"), completion);
                } else {
                    DashboardManager.this.subscribedServices = serviceBills;
                    completion.onCompletion(serviceBills, null);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                handleFailResponse(new Error("No PayAll to show"), completion);
            }
        });
    }

    /**
     * Loads RTA accounts with no caching and passes the response body on unchanged. On failure,
     * the Error cause makes handleFailResponse report an empty list rather than an error.
     */
    public void loadSalikNol(final CompletionBlock completionBlock) {
        paymentLogicLayer.loadAccounts("RTA", new SDGResponseCallback<List<ServiceBills>>() {
            @Override
            public void onResponse(SDGResponse<List<ServiceBills>> response) {
                List<ServiceBills> serviceBills = response.body();
                completionBlock.onCompletion(serviceBills, null);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                handleFailResponse(new Error("Cannot load data for salik and nol"), completionBlock);
            }
        });
    }

    /**
     * Loads Lookup Data
     *
     * @param lookup
     * @param completion
     */
    private void loadLookup(final String lookup, final CompletionBlock completion) {

        // A cached list for this lookup name answers immediately, without a request.
        final List<LookupOption> lookup1 = this.lookUps.get(lookup);
        if (lookup1 != null) {
            completion.onCompletion(lookup1, null);
            return;
        }

        subscriptionsLogicLayer.loadLookUp(lookup, new SDGResponseCallback<List<LookupOption>>() {
            @Override
            public void onResponse(SDGResponse<List<LookupOption>> response) {
                List<LookupOption> lookupOption = response.body();
                // A null or empty body counts as a failure and is not cached. handleFailResponse
                // then reports an empty list with no error.
                if (lookupOption == null || lookupOption.size() == 0) {
                    handleFailResponse(new Error("Could not load lookup"), completion);
                } else {
                    DashboardManager.this.lookUps.put(lookup, lookupOption);
                    completion.onCompletion(lookupOption, null);
                }

            }

            @Override
            public void onFailure(SDGResponseError error) {
                handleFailResponse(new Error("Could not load lookup"), completion);
            }
        });
    }

    /**
     * Loads User Vehicles
     *
     * @param completion
     */
    private void loadUserVehicles(final CompletionBlock completion) {

        // Passes the UserData wrappers through unchanged. loadAllVerifiedCars unwraps the bodies
        // and copies each record ID onto its vehicle.
        myCarLogicLayer.loadAllVehicles(new SDGResponseCallback<List<UserData<Vehicle>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<Vehicle>>> response) {
                completion.onCompletion(response.body(), null);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                handleFailResponse(new Error("Could not load User Vehicles"), completion);
            }
        });
    }

    /**
     * Loads the flight watch list and drops items scheduled more than two days back, deleting them
     * on the server without waiting. It refreshes the remaining items in one request and completes
     * with one matched FlightInfo per non-empty refresh answer. When nothing current remains, the
     * caller gets an empty list.
     */
    void loadUserFavWatchFlights(final CompletionBlock completion) {

        // Rebuilds the flight business layer if it was nulled, since every flight call below goes
        // through it.
        if (flightInfoBusiness == null) {
            flightInfoBusiness = new FlightInfoBusiness(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId());
        }

        flightInfoBusiness.loadWatchListFlights(new SDGResponseCallback<List<UserData<WatchListModel>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<WatchListModel>>> response) {

                // Keyed by watch item ID, so two items with the same ID collapse into one, and the
                // later one wins.
                final HashMap<Integer, WatchListModel> watchListFlights = new HashMap<>();
                // Keeps every non-null item, expired ones included. It is used only by getFlight
                // to match refreshed flights by number and time.
                final List<WatchListModel> watchListModels = new ArrayList<>();
                for (UserData<WatchListModel> watchListModelUserData : response.body()) {
                    WatchListModel watchListModel = watchListModelUserData.getBody();

                    if (watchListModel == null) {
                        continue;
                    }

                    watchListModels.add(watchListModel);

                    // Parses with a fixed +04:00 offset pattern. If the result is null, the expiry
                    // check below is skipped and the item is kept.
                    Date scheduledDate = ae.gov.telvetro.mpay.utils.Utils.parseDate(watchListModel.getScheduled(), "yyyy-MM-dd'T'HH:mm:ss+04:00");

                    Calendar now = Calendar.getInstance();
                    // The cutoff is two calendar days before now. At 12:00 on the 10th it is 12:00
                    // on the 8th, so a flight at 11:00 on the 8th is deleted and one at 13:00 on
                    // the 8th is kept.
                    now.add(Calendar.DATE, -2);

                    // Flights scheduled more than two days ago are removed from the watch list
                    if (scheduledDate != null && now.getTime().after(scheduledDate)) {

                        // Fire-and-forget: the delete result is ignored. The item is skipped
                        // locally whatever the server answers.
                        deleteUserFlightWatchItem(watchListModel.getId(), new CompletionBlock() {
                            @Override
                            public void onCompletion(Object object, Error error) {

                            }
                        });

                        continue;
                    }

                    watchListFlights.put(watchListModel.getId(), watchListModel);
                }

                // Reaching here with no current items ends in an empty-list success, because the
                // cause is an Error.
                if (watchListFlights.isEmpty()) {
                    handleFailResponse(new Error("Empty Flight Watch List"), completion);
                    return;
                }

                final List<FlightInfo> allFlights = new ArrayList<>();

                // A one-element array lets the anonymous callback increment a count that the
                // enclosing method declared.
                final int[] count = {0};

                // The whole map goes out in one call. The completion fires only once this callback
                // has run as many times as there are map entries; with 3 entries, the third
                // invocation delivers allFlights.
                refreshWatchListedFlights(context, watchListFlights, new CompletionBlock() {
                    @Override
                    public void onCompletion(Object object, Error error) {

                        count[0]++;

                        if (error == null) {
                            // A success here always carries a FlightInfoResponse body, because
                            // refreshWatchListedFlights passes response.body() through.
                            List<FlightInfo> flightInfoList = ((FlightInfoResponse)object).getGetFlightStatusByNumberResponse().getFlights();

                            if (flightInfoList != null && flightInfoList.size() > 0) {
                                // A failed or empty answer still counts toward the total but adds
                                // no flight.
                                FlightInfo flightInfo = getFlight(flightInfoList, watchListModels);
                                allFlights.add(flightInfo);
                            }
                        }

                        if (count[0] == watchListFlights.keySet().size()) {
                            completion.onCompletion(allFlights, null);
                        }
                    }
                });
            }

            @Override
            public void onFailure(SDGResponseError error) {
                handleFailResponse(error.getCause(), completion);
            }
        });
    }

    /**
     * Walks the watch items in order and returns the first refreshed flight whose number matches
     * case-insensitively and whose scheduled value equals the item's parsed time, stamping the
     * item ID on it. Otherwise it falls back to the first flight. flightInfoList must be
     * non-empty, which the caller checks.
     */
    private FlightInfo getFlight(List<FlightInfo> flightInfoList, List<WatchListModel> result) {

        if (result == null) {

            return flightInfoList.get(0);
        }
        for (WatchListModel model : result) {

            Date dateTime = ae.gov.telvetro.mpay.utils.Utils.parseDate(model.getScheduled(), "yyyy-MM-dd'T'HH:mm:ss+04:00");

            for (FlightInfo flightInfo : flightInfoList) {

                // A flight with a null number passes this check, so it is matched on scheduled
                // time alone.
                if (flightInfo.getFlightNumber() != null && !flightInfo.getFlightNumber().equalsIgnoreCase(model.getFlightNumber()))
                {

                    continue;
                }

                if (flightInfo.getScheduled().equals(dateTime)){
                    // The watch item ID is stored as a string on the flight, so the caller can
                    // later tie it back to the watch item.
                    flightInfo.setId("" + model.getId());
                    return flightInfo;
                }
            }
        }

        return flightInfoList.get(0);
    }

    /**
     * On success the whole SDGResponse is handed on, not just its body. On failure, a server error
     * message becomes the Error directly; otherwise the cause goes through handleFailResponse.
     */
    public void deleteUserFlightWatchItem(Integer id, final CompletionBlock completion) {
        flightInfoBusiness.deleteFlight(id, new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                completion.onCompletion(response, null);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                if (error.getErrorMessage() != null) {
                    completion.onCompletion(null, new Error(error.getErrorMessage()));
                } else {
                    handleFailResponse(error.getCause(), completion);
                }
            }
        });
    }

    /**
     * Sends every watch item in one request and hands the body on. A failure's cause goes through
     * handleFailResponse, so a 404 yields an empty list.
     */
    public void refreshWatchListedFlights(Context context, HashMap<Integer, WatchListModel> watchListModelSparseArray, final CompletionBlock completionBlock) {
        flightInfoBusiness.refreshWatchListedFlights(watchListModelSparseArray, new SDGResponseCallback<FlightInfoResponse>() {
            @Override
            public void onResponse(SDGResponse<FlightInfoResponse> response) {
                completionBlock.onCompletion(response.body(), null);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                handleFailResponse(error.getCause(), completionBlock);
            }
        });
    }

    /**
     * Stores saved addresses in SDGLocationManager instead of returning them. Each entry is copied
     * into a new AddressesModel whose last flag is false. A failure stores an empty list, so the
     * manager always ends up with a list.
     */
    public void fetchUserAddress() {
        // 41: user data type of saved addresses
        userDataBusiness.getUserData(41, new SDGResponseCallback<List<UserData<AddressesModel>> >() {
            @Override
            public void onResponse(SDGResponse<List<UserData<AddressesModel>>> response) {
                List<UserData<AddressesModel> > getAddressesResponseList = response.body();
                List<AddressesModel> addressesArrayList = new ArrayList<>();
                for(UserData <AddressesModel> addressesModel : getAddressesResponseList)
                {
                    // Only a default flag equal to the string "1" sets the saved location. Lat and
                    // long must be numeric strings for parseDouble, and if several entries are
                    // default, the last one processed wins.
                    if(addressesModel.getBody().isDefault().equals("1"))
                    {
                        SDGLocationManager.setSavedLocationFromUserData(new LatLng(Double.parseDouble(addressesModel.getBody().getLat()),Double.parseDouble(addressesModel.getBody().getLong())));
                    }

                    addressesArrayList.add(new AddressesModel(addressesModel.getBody().getAddressType(),
                            addressesModel.getBody().getAddressName(),addressesModel.getBody().getCity(),addressesModel.getBody().getArea(),
                            addressesModel.getBody().getApartmentNo(),addressesModel.getBody().getMakaniNo(),addressesModel.getBody().getLat(),addressesModel.getBody().getLong(),
                            addressesModel.getBody().isDefault(),false));
                }
                // The address list replaces the stored one only after the loop has finished.
                SDGLocationManager.setSavedLocationAddressList(addressesArrayList);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                SDGLocationManager.setSavedLocationAddressList(new ArrayList<AddressesModel>());
            }
        });
    }

    /**
     * Loads the children, then each child's vaccinations in parallel. Every child is added whether
     * its request succeeds or fails, and the completion fires once all of them have answered. The
     * result follows the order in which answers arrive, not the stored order.
     */
    public void loadUserVaccinations(final CompletionBlock completion) {
        // 2: user data type of children
        userDataBusiness.getUserData(2, new SDGResponseCallback<List<UserData<ChildModel>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<ChildModel>>> response) {
                List<ChildModel> childModels = new ArrayList<>();
                List<UserData<ChildModel>> userDataList = response.body();
                if (userDataList != null) {
                    for (UserData<ChildModel> userData : userDataList) {
                        childModels.add(userData.getBody());
                    }
                }

                // The expected count is fixed before the fan-out. With 3 children, the third
                // callback, of either kind, delivers the list.
                final int count = childModels.size();
                if (count == 0) {
                    handleFailResponse(new Error("No vaccination to show"), completion);
                    return;
                }
                final int[] processedChild = {0};
                final List<ChildModel> filteredList = new ArrayList<>();

                for (final ChildModel childModel : childModels) {
                    getVaccinationChildList(childModel, new SDGResponseCallback<List<VaccinationModel>>() {
                        @Override
                        public void onResponse(SDGResponse<List<VaccinationModel>> response) {
                            processedChild[0]++;
                            Log.d(TAG, "childs: handleSuccessResponse: "+processedChild[0]);
                            List<VaccinationModel> updatedList = VaccinationBusiness.getChildVaccinations(null, response.body());
                            childModel.setAllVaccinationModelList(updatedList);
                            filteredList.add(childModel);
                            Log.d(TAG, "childs: handleFailedResponse: "+processedChild[0]);
                            if (processedChild[0] == count) {
                                if (filteredList.size() > 0) {
                                    completion.onCompletion(filteredList, null);
                                } else {
                                    handleFailResponse(new Error("No vaccination to show"), completion);
                                }
                            }
                        }

                        @Override
                        public void onFailure(SDGResponseError error) {
                            processedChild[0]++;
                            // A failed vaccination load still gives the child a list derived from
                            // an empty input, so the child stays in the result.
                            List<VaccinationModel> updatedList = VaccinationBusiness.getChildVaccinations(null, new ArrayList<VaccinationModel>());
                            childModel.setAllVaccinationModelList(updatedList);
                            filteredList.add(childModel);
                            Log.d(TAG, "childs: handleFailedResponse: "+processedChild[0]);
                            if (processedChild[0] == count) {
                                if (filteredList.size() > 0) {
                                    completion.onCompletion(filteredList, null);
                                } else {
                                    handleFailResponse(new Error("No vaccination to show"), completion);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                handleFailResponse(error.getCause(), completion);
            }
        });

    }

    /**
     * Fetches one child's vaccination records and unwraps the UserData bodies into a new
     * successful SDGResponse that keeps the original status code. A null body yields an empty
     * list. The child's ID must be non-null, since intValue is called on it.
     */
    protected void getVaccinationChildList(final ChildModel childModel, final SDGResponseCallback<List<VaccinationModel>> responseCallback) {
        // 5: user data type of vaccinations, stored per child
        userDataBusiness.getUserData(5, childModel.getId().intValue(), new SDGResponseCallback<List<UserData<VaccinationModel>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<VaccinationModel>>> response) {
                List<VaccinationModel> list = new ArrayList<>();
                List<UserData<VaccinationModel>> userDataList = response.body();
                if (userDataList != null)
                    for (UserData<VaccinationModel> userData : userDataList) {
                        list.add(userData.getBody());
                    }
                SDGResponse<List<VaccinationModel>> newResponse = new SDGResponse<>(true, response.code(), list);
                responseCallback.onResponse(newResponse);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                responseCallback.onFailure(error);
            }
        });

    }

    /**
     * The chain order matters. The PLATE_CODE lookup comes first so loadVehiclesForService finds
     * it in lookUps, then PayAll supplies the DPFINE service, then the user vehicles. Each step
     * that fails reports an empty list or a generic Error, and the Error path runs through
     * handleFailResponse again, so this method never reports a non-null error to its caller.
     */
    public void loadAllVerifiedCars(final CompletionBlock completion) {

        loadLookup("PLATE_CODE", new CompletionBlock() {
            @Override
            public void onCompletion(Object object, Error error) {
                if (error != null) {
                    handleFailResponse(error, completion);
                } else {
                    loadPayAll(new CompletionBlock() {
                        @Override
                        public void onCompletion(Object object, Error error) {
                            if (error != null) {
                                handleFailResponse(error, completion);
                            } else {
                                final List<ServiceBills> allServices = (List<ServiceBills>) object;
                                loadUserVehicles(new CompletionBlock() {
                                    @Override
                                    public void onCompletion(Object object, Error error) {
                                        if (error != null) {
                                            handleFailResponse(error, completion);
                                        } else {

                                            // With no PayAll services cached, this is null, and
                                            // loadVehiclesForService returns an Error that ends in
                                            // an empty list.
                                            ServiceBills service = DashboardManager.getService("DPFINE", allServices);
                                            List<UserData<Vehicle>> vehicleList = (List<UserData<Vehicle>>) object;

                                            List<Vehicle> userVehicles = new ArrayList<>();

                                            for (UserData<Vehicle> vehicleRes : vehicleList) {
                                                if (vehicleRes.getBody() != null) {
                                                    // Copies the UserData record ID onto the vehicle so
                                                    // it keeps its stored identity when matched later.
                                                    vehicleRes.getBody().setId(vehicleRes.getId());
                                                    userVehicles.add(vehicleRes.getBody());
                                                }
                                            }

                                            DashboardManager.this.loadVehiclesForService(userVehicles, service, new CompletionBlock() {
                                                @Override
                                                public void onCompletion(Object object, Error error) {
                                                    if (error != null) {
                                                        handleFailResponse(error, completion);
                                                    } else {
                                                        completion.onCompletion(object, null);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends one subscription request per account of the service, using the account nickname as the
     * registration number. Each answer, success or failure, increments a shared counter, and the
     * completion fires when the counter reaches the account count. A vehicle is kept only when its
     * details load. With no accounts, no request is made and the completion is not called.
     */
    private void loadVehiclesForService(final List<Vehicle> userVehicles, final ServiceBills service, final CompletionBlock completion) {
        if (service == null) {
            completion.onCompletion(null, new Error("service object can not be nil"));
            return;
        }

        final List<Vehicle> vehicles = new ArrayList<>();
        final int[] count = {0};

        for (final Account account : service.getAccounts()) {
            String regNumber = account.getNickname();
            String serviceCode = service.getServiceCode();

            subscriptionsLogicLayer.loadSubscriptionInfo(serviceCode, regNumber, new SDGResponseCallback<Subscription>() {

                private void incrementCounter() {
                    count[0]++;
                    // The counter is compared with the live account list size each time, so the
                    // completion fires when the last answer arrives, whatever the order of
                    // answers.
                    if (count[0] >= service.getAccounts().size()) {
                        completion.onCompletion(vehicles, null);
                    }
                }

                @Override
                public void onResponse(SDGResponse<Subscription> response) {
                    Subscription subscription = response.body();
                    // Reads the cache that loadLookup filled. If PLATE_CODE is missing, the
                    // account is counted but produces no vehicle.
                    final List<LookupOption> plateCodes = lookUps.get("PLATE_CODE");
                    if (plateCodes == null) {
                        incrementCounter();
                        return;
                    }
                    final Vehicle vehicle = DashboardManager.this.populateSubscription(userVehicles, account, plateCodes, subscription);

                    if (vehicle == null) {
                        incrementCounter();
                        return;
                    }

                    vehicle.loadDetails(DashboardManager.this.context, SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId(), new CallbackHandler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {

                            // Only a message with what equal to 1 and loaded details adds the
                            // vehicle. Any other outcome just counts toward completion.
                            if (message.what == 1 && vehicle.getVehicleDetails() != null) {
                                vehicles.add(vehicle);
                            }

                            incrementCounter();
                            return true;
                        }
                    }));

                }

                @Override
                public void onFailure(SDGResponseError error) {
                    incrementCounter();
                }
            });
        }
    }

    /**
     * Turns the subscription's claims into a name-to-value map, where a later claim with the same
     * name overwrites an earlier one. It needs a plateNumber claim, or it returns null. The plate
     * code is the description of the lookup option whose ID equals the plateCode claim, and it
     * stays unset when none matches.
     */
    private Vehicle populateSubscription(List<Vehicle> userVehicles, Account account, List<LookupOption> plateCodes, Subscription subscription) {
        Map<String, String> map = new HashMap<>();
        List<CustomerServiceClaim> customerServiceClaims = subscription.getCustomerClaimsList();
        for (CustomerServiceClaim customerServiceClaim : customerServiceClaims) {
            map.put(customerServiceClaim.getName(), customerServiceClaim.getValue());
        }

        if (!map.containsKey("plateNumber")) {
            return null;
        }

        Vehicle vehicle = new Vehicle();
        vehicle.setPlateNumber(map.get("plateNumber"));
        vehicle.setCategory(map.get("plateCategory"));
        vehicle.setEmirate(map.get("plateSource"));
        vehicle.setBalance(account.getBalance());
        for (LookupOption lookupOption : plateCodes) {
            if (lookupOption.getId().equals(map.get("plateCode"))) {
                vehicle.setPlateCode(lookupOption.getDescription());
                break;
            }
        }

        if (userVehicles != null) {
            for (Vehicle v : userVehicles) {
                // A stored vehicle matches only if it has the same plate number, category and
                // emirate (ignoring case) and the same plate code (case-sensitive). All four must
                // be non-null on the stored vehicle.
                if (v.getPlateNumber() != null && v.getPlateNumber().equalsIgnoreCase(vehicle.getPlateNumber()) &&
                        v.getPlateCode() != null && v.getPlateCode().equals(vehicle.getPlateCode()) &&
                        v.getCategory() != null && v.getCategory().equalsIgnoreCase(vehicle.getCategory()) &&
                        v.getEmirate() != null && v.getEmirate().equalsIgnoreCase(vehicle.getEmirate())) {


                    vehicle.copy(v);
                    break;
                }
            }
        }

        // Set after the copy, so the subscription's nickname is the value the vehicle ends with.
        vehicle.setNickName(subscription.getAccountNickName());

        return vehicle;
    }

    /**
     * A message with what equal to 1 carries the transaction list in obj. An empty list becomes an
     * empty-list success through an Error cause. Any other message passes a plain Throwable, which
     * handleFailResponse reports as the generic error.
     */
    public void loadAllTransactions(final CompletionBlock completion) {
        paymentLogicLayer.loadAllTransactions(new CallbackHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 1) {
                    List allTransactions = (List) message.obj;
                    if (allTransactions.size() == 0) {
                        handleFailResponse(new Error("No Transactions to show"), completion);
                    } else {
                        completion.onCompletion(allTransactions, null);
                    }
                } else {
                    handleFailResponse(new Throwable(), completion);
                }

                return true;
            }
        }));
    }

    /**
     * Sends one detail load per stored driver. The completion fires after every driver has
     * answered, holding only the results whose message had what equal to 1. With no stored
     * drivers, the caller gets an empty list. Each UserData must carry a non-null driver body.
     */
    public void loadAllUserDrivers(final CompletionBlock completion) {

        myCarLogicLayer.loadAllDrivers(new SDGResponseCallback<List<UserData<Driver>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<Driver>>> response) {
                final List<DRLInfoResult> resultList = new ArrayList<>();

                final int count = response.body().size();
                if (count == 0) {
                    handleFailResponse(new Error("No drivers to show"), completion);
                    return;
                }

                final int[] processedChild = {0};

                for (UserData<Driver> driverModel : response.body()) {
                    driverModel.getBody().loadDetails(DashboardManager.this.context, SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId(), new CallbackHandler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {
                            processedChild[0]++;

                            if (message.what == 1) {
                                DRLInfoResult drlInfoResult = (DRLInfoResult) message.obj;
                                resultList.add(drlInfoResult);
                            }

                            if (processedChild[0] == count) {
                                completion.onCompletion(resultList, null);
                            }

                            return true;
                        }
                    }));
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                handleFailResponse(error.cause(), completion);
            }
        });
    }

    public void loadAllTradeLicenses(final CompletionBlock completion) {
        tradeLicenseLogicLayer.getTradeLicensesResponse(new TradeLicense(), new SDGResponseCallback<List<TradeLicenseResponse>>() {
            @Override
            public void onResponse(SDGResponse<List<TradeLicenseResponse>> response) {
                List<TradeLicenseResponse> licenses = response.body();
                if (licenses == null) {
                    // A null body is first reported to the MGenericException handler. Because the
                    // cause passed on is an Error, the caller then gets an empty list.
                    new MGenericException(new Throwable("unable to parse or load response")).getHandler().handleException(null);
                    handleFailResponse(new Error("Unable to load data"), completion);
                    return;
                }

                List<TradeLicenseResponse> responses = new ArrayList<>();
                for (TradeLicenseResponse licenseResponse : licenses) {
                    // Empty license responses are dropped. If nothing remains, the Error cause
                    // makes the caller see an empty list.
                    if (!licenseResponse.isEmpty()) {
                        responses.add(licenseResponse);
                    }
                }

                if (responses.size() == 0) {
                    handleFailResponse(new Error("No Trade License to show"), completion);
                } else {
                    completion.onCompletion(responses, null);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                new MGenericException(new Throwable("unable to parse or load response")).getHandler().handleException(null);
                // The cause is a plain Throwable, not an Error, so a failed request reaches the
                // caller as the generic error.
                handleFailResponse(new Throwable("Error Retrieving All Transactions"), completion);
            }
        });
    }

    void loadUserWatchProjectAndVillas(final CompletionBlock completion) {

        // Hands the villa list body on unchanged. A failure's cause goes through
        // handleFailResponse.
        ProjectsAndVillasLogicLayer.getInstance(context).loadAllVillasFromUserData(true, new SDGResponseCallback<List<Villa>>() {
            @Override
            public void onResponse(SDGResponse<List<Villa>> response) {
                completion.onCompletion(response.body(), null);
            }

            @Override
            public void onFailure(SDGResponseError error) {

                handleFailResponse(error.cause(), completion);
            }
        });
    }

    /**
     * Runs in two stages: the stored contract list, then details for all contracts in one call. An
     * empty or null list stops after the first stage with an empty-list success.
     */
    public void loadEjariContracts(final CompletionBlock completion) {
        ejariLogicLayer.loadAllEjariContracts(new SDGResponseCallback<List<EjariUserDataModel>>() {
            @Override
            public void onResponse(SDGResponse<List<EjariUserDataModel>> response) {

                List<EjariUserDataModel> ejariUserDataModelList = response.body();
                if (ejariUserDataModelList == null || ejariUserDataModelList.size() == 0) {
                    handleFailResponse(new Error("No Contracts Found"), completion);
                    return;
                }

                ejariLogicLayer.loadAllContractDetails(context, ejariUserDataModelList, new SDGResponseCallback<List<EjariContractDetailResponse>>() {
                    @Override
                    public void onResponse(SDGResponse<List<EjariContractDetailResponse>> response) {
                        List<EjariContractDetailResponse> ejariContractDetailResponses = response.body();
                        completion.onCompletion(ejariContractDetailResponses, null);
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        handleFailResponse(error.getCause(), completion);
                    }
                });
            }


            @Override
            public void onFailure(SDGResponseError error) {
                handleFailResponse(error.getCause(), completion);
            }
        });

    }

    /**
     * Returns null when there is no Context. Otherwise it builds default settings if none are
     * held, then returns the widget entry, which may be null.
     */
    public WidgetSettingModel getWidgetForID(WIDGETS widget) {
        if (this.context == null)
            return null;

        if (this.settings == null) {
            this.settings = new DashboardSettings(context);
        }

        if (this.settings.getWidgetForID(widget) == null) {
            return null;
        }

        return this.settings.getWidgetForID(widget);
    }

    public DashboardSettings getSettings() {
        if (this.settings == null) {
            this.settings = new DashboardSettings(context);
        }

        return settings;
    }

    /**
     * Runs the settings request from a new background thread named WIDGETS and posts the result
     * back through the Activity's UI thread. The completion always receives widget settings and no
     * error. A failure replaces any held settings with defaults built from context.
     */
    public void loadSettings(final CompletionBlock completionBlock) {
        HandlerThread thread = new HandlerThread("WIDGETS");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                UserDataBusiness2 userDataBusiness = new UserDataBusiness2(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId());
                // 16: user data type of dashboard settings
                userDataBusiness.getUserData(16, new SDGResponseCallback<List<UserData<DashboardSettings>> >() {
                    @Override
                    public void onResponse(SDGResponse<List<UserData<DashboardSettings>>> response) {
                        List<DashboardSettings> dashboardSettingslist = new ArrayList<>();
                        // If no entries come back, settings keeps whatever value it held before,
                        // or defaults built from context when it held none.
                        List<UserData<DashboardSettings>> userDataList = response.body();
                        if(userDataList != null)
                        {
                            for (UserData <DashboardSettings> userData : userDataList) {
                                dashboardSettingslist.add(userData.getBody());
                            }
                        }
                        // The last stored settings entry wins
                        int index = 0;
                        // With three entries, only index 2 equals size - 1, so the third one is
                        // assigned. If that entry's body was null, settings becomes null, and the
                        // check below rebuilds defaults.
                        for (DashboardSettings dashboardSettings : dashboardSettingslist) {
                            if (index == dashboardSettingslist.size() - 1) {
                                settings = dashboardSettings;
                            }

                            index++;
                        }
                        if (settings == null) {
                            settings = new DashboardSettings(context);
                        }


                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                completionBlock.onCompletion(settings.getWidgetsSettings(), null);
                            }
                        });
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        // A failure discards settings loaded earlier and falls back to defaults
                        // before replying.
                        settings = new DashboardSettings(context);
                        if ((Activity) context == null)
                            return;

                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                completionBlock.onCompletion(settings.getWidgetsSettings(), null);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Builds default settings from context if none are held, so this never returns the widget
     * settings of a null object.
     */
    public List<WidgetSettingModel> getAllWidgets() {
        if (this.settings == null) {
            this.settings = new DashboardSettings(context);
        }

        return this.settings.getWidgetsSettings();
    }

    /**
     * Maps a failure cause to what callers see. A 404 HttpResponseException becomes an empty list
     * with no error, and any other HTTP status becomes a generic Error. Any Error cause, including
     * the "No ... to show" messages built above, becomes an empty list with no error. Every other
     * cause, null included, becomes the generic Error.
     */
    private void handleFailResponse(Throwable cause, CompletionBlock completion) {
        if (cause instanceof HttpResponseException) {
            if (((HttpResponseException) cause).getStatusCode() == 404) {
                completion.onCompletion(new ArrayList<>(), null);
            } else {
                completion.onCompletion(null, new Error("Error Retrieving Data"));
            }
        } else if (cause instanceof Error) {
            completion.onCompletion(new ArrayList<>(), null);
        } else {
            completion.onCompletion(null, new Error("Error Retrieving Data"));
        }
    }

    /**
     * The next getSettings, getAllWidgets or getWidgetForID builds defaults. A later loadSettings
     * that finds no stored entries also falls back to defaults.
     */
    public void resetSettings() {
        this.settings = null;
    }
}
