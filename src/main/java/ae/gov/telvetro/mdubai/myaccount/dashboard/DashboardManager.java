package ae.gov.telvetro.mdubai.myaccount.dashboard;

import ae.gov.telvetro.mdubai.appbase.dataaccess.BaseLogicLayer;
//PENDING import ae.gov.telvetro.mdubai.appbase.database.models.Driver;
//PENDING import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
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
//PENDING import ae.gov.telvetro.mdubai.microapps.mycar.business.MyCarLogicLayer;
//PENDING import ae.gov.telvetro.mdubai.microapps.mycar.client.DRLInfoResult;
import ae.gov.telvetro.mdubai.microapps.prayertime.business.PrayerLogicLayer;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.business.ProjectsAndVillasLogicLayer;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.model.Villa;
import ae.gov.telvetro.mdubai.microapps.vaccination.business.VaccinationBusiness;
import ae.gov.telvetro.mdubai.microapps.vaccination.model.ChildModel;
import ae.gov.telvetro.mdubai.microapps.vaccination.model.VaccinationModel;
//PENDING import ae.gov.telvetro.mdubai.mpay.business.PaymentsLogicLayer;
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
    private static DashboardManager manager;
    private DashboardSettings settings;
    private FlightInfoBusiness flightInfoBusiness;
//PENDING     private MyCarLogicLayer myCarLogicLayer;
    private TradeLicenseLogicLayer tradeLicenseLogicLayer;
    private PrayerLogicLayer prayerLogicLayer;
    private Context context;
//PENDING     private PaymentsLogicLayer paymentLogicLayer;
    private SubscriptionsLogicLayer subscriptionsLogicLayer;
    private List<ServiceBills> subscribedServices;
    private Map<String, List<LookupOption>> lookUps;

    private EjariLogicLayer ejariLogicLayer;

    private UserDataBusiness2 userDataBusiness;

    private DashboardManager(Context context) {
        this.context = context;
        lookUps = new HashMap<>();
        flightInfoBusiness = new FlightInfoBusiness(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId());
//PENDING         paymentLogicLayer = new PaymentsLogicLayer("");
        subscriptionsLogicLayer = new SubscriptionsLogicLayer("");
//PENDING         myCarLogicLayer = new MyCarLogicLayer(context, "");
        tradeLicenseLogicLayer = new TradeLicenseLogicLayer(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId());
        prayerLogicLayer = new PrayerLogicLayer(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId());
        ejariLogicLayer = new EjariLogicLayer(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId());
        userDataBusiness = new UserDataBusiness2(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId());
    }

    /**
     * Keeps the context from the first call; later contexts are ignored until deleteManager clears
     * the instance.
     */
    public static DashboardManager getInstance(Context context) {
        if (manager == null) {
            manager = new DashboardManager(context);
        }

        return manager;
    }

    /**
     * Returns the first service with a matching code, or null. Every element's code must be
     * non-null.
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
     * Returns null when the selected id matches no option.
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
     * Returns the first reminder with this id, or null.
     */
    public static ServiceReminder getReminderForID(int reminderID, List<ServiceReminder> defaults) {
        for (ServiceReminder serviceReminder : defaults) {
            if (serviceReminder.getReminderID() == reminderID) {

                return serviceReminder;
            }
        }

        return null;
    }

    public void cancelAllRequests() {
        userDataBusiness.cancelAllRequest();
//PENDING         paymentLogicLayer.cancelAllRequest();
        subscriptionsLogicLayer.cancelAllRequest();
//PENDING         myCarLogicLayer.cancelAllRequests();
        ejariLogicLayer.cancelAllRequest();
    }

    /**
     * Null-safe; cancels everything queued on the given layer.
     */
    private void cancelRequest(BaseLogicLayer baseLogicLayer) {
        if (baseLogicLayer != null) {
            baseLogicLayer.cancelAllRequests();
        }
    }

    //Clears only the cached PayAll services and lookups
    public void clear() {
         subscribedServices = null;
         lookUps = new HashMap<>();
    }

    /**
     * The next getInstance call then builds a fresh manager with empty caches.
     */
    public static void deleteManager() {
        manager = null;
    }

//PENDING     public void loadPayAll(final CompletionBlock completion) {
//PENDING         final List<ServiceBills> subscribedServices = this.subscribedServices;
//PENDING         // A cached list, which is never empty, is returned without a request until clear() drops
//PENDING         // it.
//PENDING         if (subscribedServices != null) {
//PENDING             completion.onCompletion(subscribedServices, null);
//PENDING             return;
//PENDING         }
//PENDING         paymentLogicLayer.loadActiveServices(new SDGResponseCallback<List<ServiceProvider>>() {
//PENDING             @Override
//PENDING             public void onResponse(SDGResponse<List<ServiceProvider>> response) {
//PENDING                 List<ServiceBills> serviceBills = PaymentsBusiness.filterAllServices(response.body());
//PENDING                 if (serviceBills.size() == 0) {
//PENDING                     // Passing an Error here gives the caller an empty list and a null error, not a
//PENDING                     // failure. The empty result is not cached, so the next call asks the server
//PENDING                     // again.
//PENDING                     handleFailResponse(new Error("No PayAll to show"), completion);
//PENDING                 } else {
//PENDING                     DashboardManager.this.subscribedServices = serviceBills;
//PENDING                     completion.onCompletion(serviceBills, null);
//PENDING                 }
//PENDING             }
//PENDING 
//PENDING             @Override
//PENDING             public void onFailure(SDGResponseError error) {
//PENDING                 handleFailResponse(new Error("No PayAll to show"), completion);
//PENDING             }
//PENDING         });
//PENDING     }
//PENDING 
//PENDING     public void loadSalikNol(final CompletionBlock completionBlock) {
//PENDING         paymentLogicLayer.loadAccounts("RTA", new SDGResponseCallback<List<ServiceBills>>() {
//PENDING             @Override
//PENDING             public void onResponse(SDGResponse<List<ServiceBills>> response) {
//PENDING                 List<ServiceBills> serviceBills = response.body();
//PENDING                 completionBlock.onCompletion(serviceBills, null);
//PENDING             }
//PENDING 
//PENDING             @Override
//PENDING             public void onFailure(SDGResponseError error) {
//PENDING                 handleFailResponse(new Error("Cannot load data for salik and nol"), completionBlock);
//PENDING             }
//PENDING         });
//PENDING     }
//PENDING 
//PENDING     /**
//PENDING      * Loads Lookup Data
//PENDING      *
//PENDING      * @param lookup
//PENDING      * @param completion
//PENDING      */
//PENDING     private void loadLookup(final String lookup, final CompletionBlock completion) {
//PENDING 
//PENDING         // Lookups are cached per name, and only non-empty results are stored.
//PENDING         final List<LookupOption> lookup1 = this.lookUps.get(lookup);
//PENDING         if (lookup1 != null) {
//PENDING             completion.onCompletion(lookup1, null);
//PENDING             return;
//PENDING         }
//PENDING 
//PENDING         subscriptionsLogicLayer.loadLookUp(lookup, new SDGResponseCallback<List<LookupOption>>() {
//PENDING             @Override
//PENDING             public void onResponse(SDGResponse<List<LookupOption>> response) {
//PENDING                 List<LookupOption> lookupOption = response.body();
//PENDING                 if (lookupOption == null || lookupOption.size() == 0) {
//PENDING                     handleFailResponse(new Error("Could not load lookup"), completion);
//PENDING                 } else {
//PENDING                     DashboardManager.this.lookUps.put(lookup, lookupOption);
//PENDING                     completion.onCompletion(lookupOption, null);
//PENDING                 }
//PENDING 
//PENDING             }
//PENDING 
//PENDING             @Override
//PENDING             public void onFailure(SDGResponseError error) {
//PENDING                 handleFailResponse(new Error("Could not load lookup"), completion);
//PENDING             }
//PENDING         });
//PENDING     }
//PENDING 
//PENDING     /**
//PENDING      * Loads User Vehicles
//PENDING      *
//PENDING      * @param completion
//PENDING      */
//PENDING     private void loadUserVehicles(final CompletionBlock completion) {
//PENDING 
//PENDING         myCarLogicLayer.loadAllVehicles(new SDGResponseCallback<List<UserData<Vehicle>>>() {
//PENDING             @Override
//PENDING             public void onResponse(SDGResponse<List<UserData<Vehicle>>> response) {
//PENDING                 completion.onCompletion(response.body(), null);
//PENDING             }
//PENDING 
//PENDING             @Override
//PENDING             public void onFailure(SDGResponseError error) {
//PENDING                 handleFailResponse(new Error("Could not load User Vehicles"), completion);
//PENDING             }
//PENDING         });
//PENDING     }

    void loadUserFavWatchFlights(final CompletionBlock completion) {

        // Recreated here if the field has been cleared.
        if (flightInfoBusiness == null) {
            flightInfoBusiness = new FlightInfoBusiness(SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId());
        }

        flightInfoBusiness.loadWatchListFlights(new SDGResponseCallback<List<UserData<WatchListModel>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<WatchListModel>>> response) {

                // Keyed by watch-list id. Only current flights are added, and the map's size is
                // the number of refresh answers awaited.
                final HashMap<Integer, WatchListModel> watchListFlights = new HashMap<>();
                final List<WatchListModel> watchListModels = new ArrayList<>();
                for (UserData<WatchListModel> watchListModelUserData : response.body()) {
                    WatchListModel watchListModel = watchListModelUserData.getBody();

                    if (watchListModel == null) {
                        continue;
                    }

                    // Added before the age check, so expired entries still take part in matching
                    // in getFlight.
                    watchListModels.add(watchListModel);

                    // The +04:00 offset is a quoted literal in the pattern, so it must appear
                    // verbatim in the string and is not read as a zone.
                    Date scheduledDate = ae.gov.telvetro.mpay.utils.Utils.parseDate(watchListModel.getScheduled(), "yyyy-MM-dd'T'HH:mm:ss+04:00");

                    Calendar now = Calendar.getInstance();
                    // The cut-off is two days before now. At noon on the 10th, for example, a
                    // flight scheduled before noon on the 8th is dropped.
                    now.add(Calendar.DATE, -2);

                    // Flights scheduled more than two days ago are removed from the watch list
                    if (scheduledDate != null && now.getTime().after(scheduledDate)) {

                        // Deletion is fire-and-forget and its result is ignored.
                        deleteUserFlightWatchItem(watchListModel.getId(), new CompletionBlock() {
                            @Override
                            public void onCompletion(Object object, Error error) {

                            }
                        });

                        continue;
                    }

                    watchListFlights.put(watchListModel.getId(), watchListModel);
                }

                if (watchListFlights.isEmpty()) {
                    handleFailResponse(new Error("Empty Flight Watch List"), completion);
                    return;
                }

                final List<FlightInfo> allFlights = new ArrayList<>();

                // A one-element array lets the callback count answers. The list is delivered only
                // when every kept flight has answered, with failed or empty answers left out.
                final int[] count = {0};

                refreshWatchListedFlights(context, watchListFlights, new CompletionBlock() {
                    @Override
                    public void onCompletion(Object object, Error error) {

                        count[0]++;

                        if (error == null) {
                            List<FlightInfo> flightInfoList = ((FlightInfoResponse)object).getGetFlightStatusByNumberResponse().getFlights();

                            if (flightInfoList != null && flightInfoList.size() > 0) {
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
     * Precondition: flightInfoList is not empty. Returns the flight whose number matches a
     * watch-list entry ignoring case and whose scheduled time equals that entry's, tagged with the
     * entry's id. Otherwise returns the first flight, untagged.
     */
    private FlightInfo getFlight(List<FlightInfo> flightInfoList, List<WatchListModel> result) {

        if (result == null) {

            return flightInfoList.get(0);
        }
        for (WatchListModel model : result) {

            Date dateTime = ae.gov.telvetro.mpay.utils.Utils.parseDate(model.getScheduled(), "yyyy-MM-dd'T'HH:mm:ss+04:00");

            for (FlightInfo flightInfo : flightInfoList) {

                // A flight with no number is not skipped, so it is matched on scheduled time
                // alone.
                if (flightInfo.getFlightNumber() != null && !flightInfo.getFlightNumber().equalsIgnoreCase(model.getFlightNumber()))
                {

                    continue;
                }

                if (flightInfo.getScheduled().equals(dateTime)){
                    flightInfo.setId("" + model.getId());
                    return flightInfo;
                }
            }
        }

        return flightInfoList.get(0);
    }

    public void deleteUserFlightWatchItem(Integer id, final CompletionBlock completion) {
        flightInfoBusiness.deleteFlight(id, new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                completion.onCompletion(response, null);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                // A server message becomes the error directly; without one, the cause goes through
                // handleFailResponse.
                if (error.getErrorMessage() != null) {
                    completion.onCompletion(null, new Error(error.getErrorMessage()));
                } else {
                    handleFailResponse(error.getCause(), completion);
                }
            }
        });
    }

    public void refreshWatchListedFlights(Context context, HashMap<Integer, WatchListModel> watchListModelSparseArray, final CompletionBlock completionBlock) {
        flightInfoBusiness.refreshWatchListedFlights(watchListModelSparseArray, new SDGResponseCallback<FlightInfoResponse>() {
            @Override
            public void onResponse(SDGResponse<FlightInfoResponse> response) {
                completionBlock.onCompletion(response, null);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                handleFailResponse(error.getCause(), completionBlock);
            }
        });
    }

    /**
     * Replaces the saved-location address list, which becomes empty if the request fails.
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
                    // isDefault is compared with "1". Each default entry overwrites the saved
                    // location, so the last one wins. Lat and long must be numeric strings, or
                    // parseDouble throws.
                    if(addressesModel.getBody().isDefault().equals("1"))
                    {
                        SDGLocationManager.setSavedLocationFromUserData(new LatLng(Double.parseDouble(addressesModel.getBody().getLat()),Double.parseDouble(addressesModel.getBody().getLong())));
                    }

                    // Each address is rebuilt with the final flag set to false.
                    addressesArrayList.add(new AddressesModel(addressesModel.getBody().getAddressType(),
                            addressesModel.getBody().getAddressName(),addressesModel.getBody().getCity(),addressesModel.getBody().getArea(),
                            addressesModel.getBody().getApartmentNo(),addressesModel.getBody().getMakaniNo(),addressesModel.getBody().getLat(),addressesModel.getBody().getLong(),
                            addressesModel.getBody().isDefault(),false));
                }
                SDGLocationManager.setSavedLocationAddressList(addressesArrayList);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                SDGLocationManager.setSavedLocationAddressList(new ArrayList<AddressesModel>());
            }
        });
    }

    /**
     * Fetches the user's children, then each child's vaccinations. Completion fires only after
     * every child has answered.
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

                        // A child whose vaccinations fail to load is still listed, with its list
                        // built from an empty input.
                        @Override
                        public void onFailure(SDGResponseError error) {
                            processedChild[0]++;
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
     * The child id must be non-null because it scopes the user data query.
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
                // Rewraps the unwrapped bodies in a new response marked successful, keeping the
                // original status code.
                SDGResponse<List<VaccinationModel>> newResponse = new SDGResponse<>(true, response.code(), list);
                responseCallback.onResponse(newResponse);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                responseCallback.onFailure(error);
            }
        });

    }

//PENDING     /**
//PENDING      * Chains four loads in a fixed order. The PLATE_CODE lookup comes first because
//PENDING      * loadVehiclesForService reads it from the lookup cache. Then come the PayAll services, then
//PENDING      * the user's saved vehicles, then one subscription request per DPFINE account.
//PENDING      */
//PENDING     public void loadAllVerifiedCars(final CompletionBlock completion) {
//PENDING 
//PENDING         loadLookup("PLATE_CODE", new CompletionBlock() {
//PENDING             @Override
//PENDING             public void onCompletion(Object object, Error error) {
//PENDING                 if (error != null) {
//PENDING                     handleFailResponse(error, completion);
//PENDING                 } else {
//PENDING                     loadPayAll(new CompletionBlock() {
//PENDING                         @Override
//PENDING                         public void onCompletion(Object object, Error error) {
//PENDING                             if (error != null) {
//PENDING                                 handleFailResponse(error, completion);
//PENDING                             } else {
//PENDING                                 final List<ServiceBills> allServices = (List<ServiceBills>) object;
//PENDING                                 loadUserVehicles(new CompletionBlock() {
//PENDING                                     @Override
//PENDING                                     public void onCompletion(Object object, Error error) {
//PENDING                                         if (error != null) {
//PENDING                                             handleFailResponse(error, completion);
//PENDING                                         } else {
//PENDING 
//PENDING                                             // This is null when PayAll came back empty or has no
//PENDING                                             // DPFINE service. loadVehiclesForService then reports
//PENDING                                             // an Error, which handleFailResponse turns into an
//PENDING                                             // empty list for the caller.
//PENDING                                             ServiceBills service = DashboardManager.getService("DPFINE", allServices);
//PENDING                                             List<UserData<Vehicle>> vehicleList = (List<UserData<Vehicle>>) object;
//PENDING 
//PENDING                                             List<Vehicle> userVehicles = new ArrayList<>();
//PENDING 
//PENDING                                             for (UserData<Vehicle> vehicleRes : vehicleList) {
//PENDING                                                 if (vehicleRes.getBody() != null) {
//PENDING                                                     vehicleRes.getBody().setId(vehicleRes.getId());
//PENDING                                                     userVehicles.add(vehicleRes.getBody());
//PENDING                                                 }
//PENDING                                             }
//PENDING 
//PENDING                                             DashboardManager.this.loadVehiclesForService(userVehicles, service, new CompletionBlock() {
//PENDING                                                 @Override
//PENDING                                                 public void onCompletion(Object object, Error error) {
//PENDING                                                     if (error != null) {
//PENDING                                                         handleFailResponse(error, completion);
//PENDING                                                     } else {
//PENDING                                                         completion.onCompletion(object, null);
//PENDING                                                     }
//PENDING                                                 }
//PENDING                                             });
//PENDING                                         }
//PENDING                                     }
//PENDING                                 });
//PENDING                             }
//PENDING                         }
//PENDING                     });
//PENDING                 }
//PENDING             }
//PENDING         });
//PENDING     }
//PENDING 
//PENDING     /**
//PENDING      * Completion fires once the counter reaches the number of accounts. Each account counts once,
//PENDING      * whether its subscription lookup fails, yields no vehicle, or finishes loading details. Only
//PENDING      * vehicles whose details loaded are returned.
//PENDING      */
//PENDING     private void loadVehiclesForService(final List<Vehicle> userVehicles, final ServiceBills service, final CompletionBlock completion) {
//PENDING         if (service == null) {
//PENDING             completion.onCompletion(null, new Error("service object can not be nil"));
//PENDING             return;
//PENDING         }
//PENDING 
//PENDING         final List<Vehicle> vehicles = new ArrayList<>();
//PENDING         // A one-element array lets the anonymous callbacks update the shared count.
//PENDING         final int[] count = {0};
//PENDING 
//PENDING         for (final Account account : service.getAccounts()) {
//PENDING             String regNumber = account.getNickname();
//PENDING             String serviceCode = service.getServiceCode();
//PENDING 
//PENDING             subscriptionsLogicLayer.loadSubscriptionInfo(serviceCode, regNumber, new SDGResponseCallback<Subscription>() {
//PENDING 
//PENDING                 private void incrementCounter() {
//PENDING                     count[0]++;
//PENDING                     if (count[0] >= service.getAccounts().size()) {
//PENDING                         completion.onCompletion(vehicles, null);
//PENDING                     }
//PENDING                 }
//PENDING 
//PENDING                 @Override
//PENDING                 public void onResponse(SDGResponse<Subscription> response) {
//PENDING                     Subscription subscription = response.body();
//PENDING                     // Plate codes come from the lookup cache that loadAllVerifiedCars fills before
//PENDING                     // this method is called.
//PENDING                     final List<LookupOption> plateCodes = lookUps.get("PLATE_CODE");
//PENDING                     if (plateCodes == null) {
//PENDING                         return;
//PENDING                     }
//PENDING                     final Vehicle vehicle = DashboardManager.this.populateSubscription(userVehicles, account, plateCodes, subscription);
//PENDING 
//PENDING                     if (vehicle == null) {
//PENDING                         incrementCounter();
//PENDING                         return;
//PENDING                     }
//PENDING 
//PENDING                     vehicle.loadDetails(DashboardManager.this.context, SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId(), new CallbackHandler(new Handler.Callback() {
//PENDING                         @Override
//PENDING                         public boolean handleMessage(Message message) {
//PENDING 
//PENDING                             // Only a success with loaded details adds the vehicle; the account is
//PENDING                             // counted either way.
//PENDING                             if (message.what == 1 && vehicle.getVehicleDetails() != null) {
//PENDING                                 vehicles.add(vehicle);
//PENDING                             }
//PENDING 
//PENDING                             incrementCounter();
//PENDING                             return true;
//PENDING                         }
//PENDING                     }));
//PENDING 
//PENDING                 }
//PENDING 
//PENDING                 @Override
//PENDING                 public void onFailure(SDGResponseError error) {
//PENDING                     incrementCounter();
//PENDING                 }
//PENDING             });
//PENDING         }
//PENDING     }
//PENDING 
//PENDING     /**
//PENDING      * Builds a vehicle from the subscription's claims and returns null when there is no
//PENDING      * plateNumber claim. If claim names repeat, the last value wins.
//PENDING      */
//PENDING     private Vehicle populateSubscription(List<Vehicle> userVehicles, Account account, List<LookupOption> plateCodes, Subscription subscription) {
//PENDING         Map<String, String> map = new HashMap<>();
//PENDING         List<CustomerServiceClaim> customerServiceClaims = subscription.getCustomerClaimsList();
//PENDING         for (CustomerServiceClaim customerServiceClaim : customerServiceClaims) {
//PENDING             map.put(customerServiceClaim.getName(), customerServiceClaim.getValue());
//PENDING         }
//PENDING 
//PENDING         if (!map.containsKey("plateNumber")) {
//PENDING             return null;
//PENDING         }
//PENDING 
//PENDING         Vehicle vehicle = new Vehicle();
//PENDING         vehicle.setPlateNumber(map.get("plateNumber"));
//PENDING         vehicle.setCategory(map.get("plateCategory"));
//PENDING         vehicle.setEmirate(map.get("plateSource"));
//PENDING         vehicle.setBalance(account.getBalance());
//PENDING         // The plateCode claim holds a lookup id. The vehicle stores that option's description, and
//PENDING         // keeps no plate code if no id matches.
//PENDING         for (LookupOption lookupOption : plateCodes) {
//PENDING             if (lookupOption.getId().equals(map.get("plateCode"))) {
//PENDING                 vehicle.setPlateCode(lookupOption.getDescription());
//PENDING                 break;
//PENDING             }
//PENDING         }
//PENDING 
//PENDING         // A saved vehicle matches only when plate number, category and emirate agree ignoring case
//PENDING         // and plate code agrees exactly. Its data is then copied onto the built vehicle.
//PENDING         if (userVehicles != null) {
//PENDING             for (Vehicle v : userVehicles) {
//PENDING                 if (v.getPlateNumber() != null && v.getPlateNumber().equalsIgnoreCase(vehicle.getPlateNumber()) &&
//PENDING                         v.getPlateCode() != null && v.getPlateCode().equals(vehicle.getPlateCode()) &&
//PENDING                         v.getCategory() != null && v.getCategory().equalsIgnoreCase(vehicle.getCategory()) &&
//PENDING                         v.getEmirate() != null && v.getEmirate().equalsIgnoreCase(vehicle.getEmirate())) {
//PENDING 
//PENDING 
//PENDING                     vehicle.copy(v);
//PENDING                     break;
//PENDING                 }
//PENDING             }
//PENDING         }
//PENDING 
//PENDING         // This is set after the copy, so the subscription's nickname wins over the saved
//PENDING         // vehicle's.
//PENDING         vehicle.setNickName(subscription.getAccountNickName());
//PENDING 
//PENDING         return vehicle;
//PENDING     }
//PENDING 
//PENDING     /**
//PENDING      * A message.what of 1 carries the transaction list. Any other value reports an error, because
//PENDING      * a plain Throwable is not an Error.
//PENDING      */
//PENDING     public void loadAllTransactions(final CompletionBlock completion) {
//PENDING         paymentLogicLayer.loadAllTransactions(new CallbackHandler(new Handler.Callback() {
//PENDING             @Override
//PENDING             public boolean handleMessage(Message message) {
//PENDING                 if (message.what == 1) {
//PENDING                     List allTransactions = (List) message.obj;
//PENDING                     if (allTransactions.size() == 0) {
//PENDING                         handleFailResponse(new Error("No Transactions to show"), completion);
//PENDING                     } else {
//PENDING                         completion.onCompletion(allTransactions, null);
//PENDING                     }
//PENDING                 } else {
//PENDING                     handleFailResponse(new Throwable(), completion);
//PENDING                 }
//PENDING 
//PENDING                 return true;
//PENDING             }
//PENDING         }));
//PENDING     }
//PENDING 
//PENDING     /**
//PENDING      * Completion fires once every driver's details have answered. Failed ones are counted but left
//PENDING      * out of the result.
//PENDING      */
//PENDING     public void loadAllUserDrivers(final CompletionBlock completion) {
//PENDING 
//PENDING         myCarLogicLayer.loadAllDrivers(new SDGResponseCallback<List<UserData<Driver>>>() {
//PENDING             @Override
//PENDING             public void onResponse(SDGResponse<List<UserData<Driver>>> response) {
//PENDING                 final List<DRLInfoResult> resultList = new ArrayList<>();
//PENDING 
//PENDING                 final int count = response.body().size();
//PENDING 
//PENDING                 final int[] processedChild = {0};
//PENDING 
//PENDING                 for (UserData<Driver> driverModel : response.body()) {
//PENDING                     driverModel.getBody().loadDetails(DashboardManager.this.context, SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId(), new CallbackHandler(new Handler.Callback() {
//PENDING                         @Override
//PENDING                         public boolean handleMessage(Message message) {
//PENDING                             processedChild[0]++;
//PENDING 
//PENDING                             if (message.what == 1) {
//PENDING                                 DRLInfoResult drlInfoResult = (DRLInfoResult) message.obj;
//PENDING                                 resultList.add(drlInfoResult);
//PENDING                             }
//PENDING 
//PENDING                             if (processedChild[0] == count) {
//PENDING                                 completion.onCompletion(resultList, null);
//PENDING                             }
//PENDING 
//PENDING                             return true;
//PENDING                         }
//PENDING                     }));
//PENDING                 }
//PENDING             }
//PENDING 
//PENDING             @Override
//PENDING             public void onFailure(SDGResponseError error) {
//PENDING                 handleFailResponse(error.cause(), completion);
//PENDING             }
//PENDING         });
//PENDING     }

    /**
     * Empty license entries are dropped. When none remain, handleFailResponse gives the caller an
     * empty list.
     */
    public void loadAllTradeLicenses(final CompletionBlock completion) {
        tradeLicenseLogicLayer.getTradeLicensesResponse(new TradeLicense(), new SDGResponseCallback<List<TradeLicenseResponse>>() {
            @Override
            public void onResponse(SDGResponse<List<TradeLicenseResponse>> response) {
                List<TradeLicenseResponse> licenses = response.body();
                if (licenses == null) {
                    new MGenericException(new Throwable("unable to parse or load response")).getHandler().handleException(null);
                    handleFailResponse(new Error("Unable to load data"), completion);
                    return;
                }

                List<TradeLicenseResponse> responses = new ArrayList<>();
                for (TradeLicenseResponse licenseResponse : licenses) {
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
                // A plain Throwable here, so the caller gets an error rather than an empty list.
                handleFailResponse(new Throwable("Error Retrieving All Transactions"), completion);
            }
        });
    }

    void loadUserWatchProjectAndVillas(final CompletionBlock completion) {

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

    public void loadEjariContracts(final CompletionBlock completion) {
        ejariLogicLayer.loadAllEjariContracts(new SDGResponseCallback<List<EjariUserDataModel>>() {
            @Override
            public void onResponse(SDGResponse<List<EjariUserDataModel>> response) {

                List<EjariUserDataModel> ejariUserDataModelList = response.body();
                // A missing or empty list ends with an empty result before any detail request is
                // made.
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
     * Returns null without a context; otherwise settings are created lazily from context.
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
     * Loads settings on a new background HandlerThread and posts the result back with
     * runOnUiThread, so context must be an Activity.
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
                        // If no entries come back, settings keeps whatever value it held before.
                        List<UserData<DashboardSettings>> userDataList = response.body();
                        if(userDataList != null)
                        {
                            for (UserData <DashboardSettings> userData : userDataList) {
                                dashboardSettingslist.add(userData.getBody());
                            }
                        }
                        // The last stored settings entry wins
                        int index = 0;
                        for (DashboardSettings dashboardSettings : dashboardSettingslist) {
                            if (index == dashboardSettingslist.size() - 1) {
                                settings = dashboardSettings;
                            }

                            index++;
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
                        // On failure, defaults built from context replace the stored settings.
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

    public List<WidgetSettingModel> getAllWidgets() {
        if (this.settings == null) {
            this.settings = new DashboardSettings(context);
        }

        return this.settings.getWidgetsSettings();
    }

    /**
     * Turns a failure into a completion call. An HTTP 404 or any java.lang.Error becomes an empty
     * list with a null error, so the widget shows nothing instead of an error. Every other
     * Throwable, including a plain Throwable, becomes a null result with a generic "Error
     * Retrieving Data" error.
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
     * Drops the settings so the next access rebuilds them from context.
     */
    public void resetSettings() {
        this.settings = null;
    }
}
