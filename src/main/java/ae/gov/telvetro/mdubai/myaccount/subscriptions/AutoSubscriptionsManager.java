/*
 * Finds customer accounts at three providers (DEWA, RTA/Dubai Police vehicles, du) that are not
 * yet registered in mPay, and mPay auto-subscriptions whose provider account no longer exists. A
 * load resets the per-run fields, then fires several asynchronous requests. Each request enters
 * dispatchGroup before it starts and exits in every callback path. The completion block maps each
 * provider whose data arrived into autoAccounts and autoUnsubscribedAccounts, skipping accounts
 * the user deleted earlier. finishLoadingAccounts may then push subscribe and unsubscribe calls to
 * mPay and reports the result to the listener.
 */
package ae.gov.telvetro.mdubai.myaccount.subscriptions;

import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.business.DCDewaConsumptionBusiness;
import ae.gov.telvetro.mdubai.microapps.dawaconsumption.model.DCContractAccount;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.response.DCInquiryResponse;
import ae.gov.telvetro.mdubai.microapps.mycar.business.RTACarRetrievalBusiness;
import ae.gov.telvetro.mdubai.microapps.mycar.model.RTACarRetrievalResponse;
import ae.gov.telvetro.mdubai.mpay.business.PaymentsLogicLayer;
import ae.gov.telvetro.mdubai.mpay.business.SubscriptionsLogicLayer;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.DispatchBlock;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.DispatchGroup;
import ae.gov.telvetro.mdubai.myaccount.model.AutoSubscribeAccount;
import ae.gov.telvetro.mdubai.myaccount.model.AutoSubscribeUserData;
import ae.gov.telvetro.mdubai.myaccount.model.AutoSubscriptionsListener;
import ae.gov.telvetro.mdubai.myaccount.model.AutoUnSubscribeAccount;
import ae.gov.telvetro.mdubai.myaccount.model.DEWAAutoSubscribeAccount;
import ae.gov.telvetro.mdubai.myaccount.model.RTACarAutoSubscribeAccount;
import ae.gov.telvetro.mdubai.myaccount.notifications.AutoSubscriptionsNotificationsManager;
import ae.gov.telvetro.mdubai.myaccount.subscriptions.business.DuAutoSubscribeBusiness;
import ae.gov.telvetro.mdubai.myaccount.subscriptions.models.DuAutoSubscribeModel;
import ae.gov.telvetro.mdubai.myaccount.subscriptions.models.DuCustomerInfoResponse;
import ae.gov.telvetro.mpay.ApplicationConstants;
import ae.gov.telvetro.mpay.control.ServiceMapper;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.subscription.ActiveEntityService;
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim;
import ae.gov.telvetro.mpay.model.subscription.LookupOption;
import ae.gov.telvetro.mpay.model.subscription.Subscription;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.mpay.service.SubscriptionServiceClient;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.DSGMatcher;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.Lookup;
import ae.gov.telvetro.utils.Validators;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the results of one load in instance fields written by network callbacks, so the manager is
 * built for one load at a time; starting another load clears the lists that an earlier, unfinished
 * load is still filling.
 */
public class AutoSubscriptionsManager {

    /**
     * Names of the three du lookups. Each also serves as the key under which its sorted options
     * are stored in duLookups.
     */
    private final static String SERVICE_TYPE_PREPAID_LOOKUP = "DU_PREPAID_TYPES";
    private final static String SERVICE_TYPE_LOOKUP = "DU_TYPES";
    private final static String SERVICE_PREPAID_AMOUNTS_LOOKUP = "Lookup_DU_Prepaid";

    private Context mContext;
    /**
     * Provider accounts that have no matching mPay account and were not deleted by the user
     * before; rebuilt on every load.
     */
    private List<AutoSubscribeAccount> autoAccounts = new ArrayList<>();
    /**
     * mPay accounts of subscription type AUTO whose identifier matches none of the accounts the
     * provider returned on this load.
     */
    private List<AutoUnSubscribeAccount> autoUnsubscribedAccounts = new ArrayList<>();
    private DCDewaConsumptionBusiness dewaBusiness;
    private AutoSubscriptionsListener onSubscriptionsReceivedListener = null;
    private SubscriptionsLogicLayer subscriptionsLogicLayer;
    private PaymentsLogicLayer paymentLogicLayer;
    /**
     * Active mPay services from every provider queried on this load. The first successful callback
     * stores its list and later ones append to it, so getService can search DPFINE, DUBILL,
     * DUTOPUP and DEWABILL in one list.
     */
    private ArrayList<ActiveEntityService> activeServices = null;
    /**
     * Existing mPay accounts for DEWA; duBills and dpBills hold the same for du and Dubai Police.
     * Null means the request failed or has not answered yet.
     */
    private List<ServiceBills> bills = null;
    private List<ServiceBills> duBills = null;
    /**
     * Set only when the DEWA inquiry returns a body whose isSuccess() is true; otherwise it stays
     * null and DEWA is left out of the mapping.
     */
    private DCInquiryResponse dewaResponse = null;
    private final RTACarRetrievalBusiness carBusiness;
    /**
     * When true, finishLoadingAccounts sends the found subscriptions and unsubscriptions to mPay
     * instead of only reporting them.
     */
    private boolean autoSubscribeToMpay = false;
    private boolean loadInBackground = false;
    /**
     * Count of distinct service codes among the found accounts, taken from the last load that
     * found any; a load that finds nothing leaves the previous count.
     */
    private int servicesFound = 0;
    private boolean showNotificationBadge = true;
    private boolean failedToLoadServices = false;
    private boolean blockUI = true;
    /**
     * Maps a plate-code lookup description to its id as a string. checkSubscriptions does not
     * reset it, so a value from an earlier load stays when the PLATE_CODE lookup fails.
     */
    private Map<String, String> plateCodes;
    /**
     * One group shared by every request of a load. The completion block set in checkSubscriptions
     * is where all results are combined.
     */
    private DispatchGroup dispatchGroup = new DispatchGroup();
    private List<ServiceBills> dpBills;
    private RTACarRetrievalResponse.GeneralInquiryInfoReturn.GeneralInquiryInfoReturnData rtaCarRetrieval;
    private DuAutoSubscribeBusiness mDuAutoSubscribeBusiness;
    /**
     * du lookup options by lookup name, handed whole to DuAutoSubscribeModel.transformAccount.
     * Entries are replaced per key on each successful response and are not cleared between loads.
     */
    private Map<String, List<LookupOption>> duLookups;
    private DuCustomerInfoResponse duCustomerInfo;

    /**
     * Creates one instance of each business client. cancel() later stops requests on these same
     * instances.
     */
    public AutoSubscriptionsManager(Context mContext) {
        this.mContext = mContext;
        Common.getAppVersion(mContext);
        dewaBusiness = new DCDewaConsumptionBusiness("", "");
        dewaBusiness.setRedirectToMyIdLinkVC(false);
        subscriptionsLogicLayer = new SubscriptionsLogicLayer("");
        paymentLogicLayer = new PaymentsLogicLayer("");
        carBusiness = new RTACarRetrievalBusiness();
        mDuAutoSubscribeBusiness = new DuAutoSubscribeBusiness();
        duLookups = new HashMap<>(3);
    }

    public void setOnSubscriptionsReceivedListener(AutoSubscriptionsListener onSubscriptionsReceivedListener) {
        this.onSubscriptionsReceivedListener = onSubscriptionsReceivedListener;
    }

    /**
     * Cancels outstanding requests on all five clients that this class starts calls on.
     */
    public void cancel() {
        subscriptionsLogicLayer.cancelAllRequest();
        paymentLogicLayer.cancelAllRequest();
        carBusiness.cancelAllRequest();
        mDuAutoSubscribeBusiness.cancelAllRequest();
        dewaBusiness.cancelAllRequest();
    }

    /**
     * Loads all three providers; same as passing a null service type.
     */
    public void loadAvailableSubscriptions() {
        checkSubscriptions(null);
    }

    /**
     * Limits the load to one provider. A type other than du, DP fines or DEWA still loads the
     * deleted-subscription list but queries no provider.
     */
    public void loadAvailableSubscriptions(SERVICE_TYPE serviceType) {
        checkSubscriptions(serviceType);
    }

    /**
     * Order matters here: results from a previous run are cleared first, so that a provider left
     * out of this run is not mapped again from stale data in the completion block.
     */
    private void checkSubscriptions(SERVICE_TYPE serviceType) {
        autoAccounts.clear();
        autoUnsubscribedAccounts.clear();
        activeServices = null;
        bills = null;
        duBills = null;
        dpBills = null;
        dewaResponse = null;
        rtaCarRetrieval = null;
        duCustomerInfo = null;
        // Runs for every service type because the mapping methods use the deleted lists to filter
        // out accounts the user removed earlier.
        loadDeletedSubscriptions();
        if (serviceType == null) {
            checkDewaSubscriptions();
            checkRTASubscriptions();
            checkDuSubscriptions();
        } else if (serviceType == SERVICE_TYPE.SERVICE_ID_DU) {
            checkDuSubscriptions();
        } else if (serviceType == SERVICE_TYPE.SERVICE_ID_DP_FINES) {
            checkRTASubscriptions();
        } else if (serviceType == SERVICE_TYPE.SERVICE_ID_DEWA) {
            checkDewaSubscriptions();
        }

        // Registered after all the requests have been started. Each provider is mapped only when
        // every piece of its data arrived, and the provider methods fill the two shared result
        // lists.
        dispatchGroup.setCompletionBlock(new DispatchBlock() {
            @Override
            public void onComplete() {

                // Counts the providers whose core data is present. du counts as soon as customer
                // info arrived, even if mapDuResponse then returns early because DUBILL is not an
                // active service.
                int availableCompanies = 0;
                if (duCustomerInfo != null) {
                    availableCompanies++;
                    mapDuResponse();
                }
                // Vehicles are mapped only when the car inquiry, the existing DP accounts and the
                // plate-code table are all present, because hasAlreadySubscribedVehicle reads both
                // dpBills and plateCodes.
                if (rtaCarRetrieval != null && rtaCarRetrieval.getVehiclesInfo() != null && dpBills != null
                        && plateCodes != null) {
                    availableCompanies++;
                    mapCars(rtaCarRetrieval.getVehiclesInfo().getVehicleType(), dpBills);
                }
                // bills may still be null here; the DEWA mapping then treats every DEWA account as
                // new and finds nothing to unsubscribe.
                if (dewaResponse != null && activeServices != null) {
                    availableCompanies++;
                    mapDewaAccounts(dewaResponse.getAccountList(), bills);
                }

                // Example: if the du, RTA and DEWA calls all fail, the count stays 0 and the
                // listener receives true; if any one provider has its data, it receives false.
                if(availableCompanies==0) {
                    failedToLoadServices = true;
                }else {
                    failedToLoadServices = false;
                }

                finishLoadingAccounts();
            }
        });
    }

    /**
     * Reads the user's stored records of deleted auto-subscriptions and sorts them into
     * per-provider lists by service code. This request is part of the same group, so the mapping
     * never runs before this request has answered.
     */
    private void loadDeletedSubscriptions() {
        dispatchGroup.enter();
        new UserDataBusiness2("")
                .getUserData(25, new SDGResponseCallback<List<UserData<AutoSubscribeUserData>>>() {
                    @Override
                    public void onResponse(SDGResponse<List<UserData<AutoSubscribeUserData>>> response) {
                        List<UserData<AutoSubscribeUserData>> body = response.body();
                        // The lists are rebuilt on each successful response. On failure they keep
                        // their earlier contents, or stay null on the first load, which
                        // checkIfAlreadyDeleted treats as nothing deleted.
                        rtaDeletedList = new ArrayList<>();
                        duDeletedList = new ArrayList<>();
                        dewaDeletedList = new ArrayList<>();

                        // Records with any other service code are ignored. DUBILL and DUTOPUP
                        // share one list because du postpaid and prepaid accounts are filtered
                        // together.
                        for (UserData data : body) {
                            AutoSubscribeUserData tmp = (AutoSubscribeUserData) data.getBody();
                            String serviceCode = tmp.getServiceCode();
                            if ("DPFINE".equals(serviceCode)) {
                                rtaDeletedList.add(tmp);
                            } else if ("DUBILL".equals(serviceCode) || "DUTOPUP".equals(serviceCode)) {
                                duDeletedList.add(tmp);
                            } else if ("DEWABILL".equals(serviceCode)) {
                                dewaDeletedList.add(tmp);
                            }
                        }
                        // Exit runs in both callbacks so the group is released whether or not the
                        // read succeeded.
                        dispatchGroup.exit();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        // A failed read leaves the deleted lists as they were, so accounts the
                        // user removed may be offered again.
                        dispatchGroup.exit();
                    }
                });
    }

    /**
     * Deleted-subscription records per provider, filled by loadDeletedSubscriptions and read by
     * the mapping methods.
     */
    private ArrayList<AutoSubscribeUserData> rtaDeletedList;
    private ArrayList<AutoSubscribeUserData> duDeletedList;
    private ArrayList<AutoSubscribeUserData> dewaDeletedList;

    /**
     * Starts four Dubai Police requests: active DP services, the customer's registered cars by
     * national ID, existing DP accounts in mPay, and the plate-code lookup. Each one enters the
     * group and exits it in every callback.
     */
    private void checkRTASubscriptions() {

        dispatchGroup.enter();
        // Only messages with what == 1 contribute services; any other message still releases the
        // group.
        subscriptionsLogicLayer.loadActiveServicesByEntity(ApplicationConstants.SP_DP, new CallbackHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (activeServices == null)
                        activeServices = (ArrayList<ActiveEntityService>) msg.obj;
                    else
                        activeServices.addAll((ArrayList<ActiveEntityService>) msg.obj);
                }
                dispatchGroup.exit();
                return true;
            }
        }));

        dispatchGroup.enter();
        // The customer is read from CacheManager, so a logged-in customer must already be cached
        // before a load starts.
        carBusiness.getRegisteredCarsByEmiratesId(CacheManager.INSTANCE.getCustomer().getNationalId(), new SDGResponseCallback<RTACarRetrievalResponse>() {
            @Override
            public void onResponse(SDGResponse<RTACarRetrievalResponse> response) {
                // rtaCarRetrieval is kept only when the whole chain down to the inquiry data is
                // non-null; otherwise it stays null and vehicles are skipped.
                if (response.isSuccessful()) {
                    RTACarRetrievalResponse body = response.body();
                    if (body != null && body.getGeneralInquiryInfoReturn() != null
                            && body.getGeneralInquiryInfoReturn().getGeneralInquiryInfoReturnData() != null) {

                        rtaCarRetrieval = body.getGeneralInquiryInfoReturn()
                                .getGeneralInquiryInfoReturnData();
                    }
                }
                dispatchGroup.exit();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                dispatchGroup.exit();
            }
        });

        dispatchGroup.enter();
        // The body is stored as is, without checking isSuccessful(), so dpBills can be null after
        // an unsuccessful reply.
        paymentLogicLayer.loadAccounts(ApplicationConstants.SP_DP, new SDGResponseCallback<List<ServiceBills>>() {
            @Override
            public void onResponse(SDGResponse<List<ServiceBills>> response) {

                dpBills = response.body();
                dispatchGroup.exit();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                dispatchGroup.exit();
            }
        });

        dispatchGroup.enter();
        // Builds the description-to-id table that hasAlreadySubscribedVehicle uses to turn a car's
        // plate code into the code stored on mPay accounts.
        subscriptionsLogicLayer.loadLookUp("PLATE_CODE", new SDGResponseCallback<List<LookupOption>>() {
            @Override
            public void onResponse(SDGResponse<List<LookupOption>> response) {
                List<LookupOption> body = response.body();
                // Sized from the response, so a null body throws here before exit is called.
                plateCodes = new HashMap<>(body.size());
                for (Lookup lookup : body) {
                    plateCodes.put(lookup.getDescription(), String.valueOf(lookup.getId()));
                }
                dispatchGroup.exit();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                dispatchGroup.exit();
            }
        });
    }

    /**
     * Starts six du requests: subscribed customer info by national ID, active du services, three
     * lookups through the subscription service client, and existing du accounts in mPay.
     */
    private void checkDuSubscriptions() {


        // Customer info is stored even when null. A non-null body is what makes the completion
        // block count du and call mapDuResponse.
        dispatchGroup.enter();
        mDuAutoSubscribeBusiness
                .getSubscribedAccounts(CacheManager.INSTANCE.getCustomer()
                                .getNationalId(),
                        new SDGResponseCallback<DuCustomerInfoResponse>() {
                            @Override
                            public void onResponse(SDGResponse<DuCustomerInfoResponse> response) {
                                duCustomerInfo = response.body();
                                dispatchGroup.exit();
                            }

                            @Override
                            public void onFailure(SDGResponseError error) {
                                dispatchGroup.exit();
                            }
                        });


        // du's services in mPay, without which mapDuResponse offers nothing (DUBILL, DUTOPUP).
        dispatchGroup.enter();
        subscriptionsLogicLayer.loadActiveServicesByEntity("Du", new CallbackHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (activeServices == null)
                        activeServices = (ArrayList<ActiveEntityService>) msg.obj;
                    else
                        activeServices.addAll((ArrayList<ActiveEntityService>) msg.obj);
                }
                dispatchGroup.exit();
                return true;
            }
        }));

        // The same client instance serves all three lookup requests below.
        SubscriptionServiceClient serviceClient = ServiceClientFactory.getInstance().getSubscriptionServiceClient("");

        dispatchGroup.enter();
        serviceClient.getLookupOptions(SERVICE_TYPE_PREPAID_LOOKUP, new SDGResponseCallback<List<LookupOption>>() {
            @Override
            public void onResponse(SDGResponse<List<LookupOption>> response) {
                List<LookupOption> body = response.body();
                // Type options are sorted with sortDesc, while the prepaid amounts below are
                // sorted with sortTextNumbers.
                Utils.sortDesc(body);
                duLookups.put(SERVICE_TYPE_PREPAID_LOOKUP, body);
                dispatchGroup.exit();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                dispatchGroup.exit();
            }
        });

        dispatchGroup.enter();
        serviceClient.getLookupOptions(SERVICE_TYPE_LOOKUP, new SDGResponseCallback<List<LookupOption>>() {
            @Override
            public void onResponse(SDGResponse<List<LookupOption>> response) {
                List<LookupOption> body = response.body();
                Utils.sortDesc(body);
                duLookups.put(SERVICE_TYPE_LOOKUP, body);
                dispatchGroup.exit();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                dispatchGroup.exit();
            }
        });

        dispatchGroup.enter();
        serviceClient.getLookupOptions(SERVICE_PREPAID_AMOUNTS_LOOKUP, new SDGResponseCallback<List<LookupOption>>() {
            @Override
            public void onResponse(SDGResponse<List<LookupOption>> response) {
                List<LookupOption> body = response.body();
                // A null body would be passed straight to the sort.
                Utils.sortTextNumbers(body);
                duLookups.put(SERVICE_PREPAID_AMOUNTS_LOOKUP, body);
                dispatchGroup.exit();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                dispatchGroup.exit();
            }
        });

        dispatchGroup.enter();
        // Existing du accounts in mPay, used both to skip du contracts that are already subscribed
        // and to find AUTO accounts that no longer match any du customer.
        paymentLogicLayer.loadAccounts("Du", new SDGResponseCallback<List<ServiceBills>>() {
            @Override
            public void onResponse(SDGResponse<List<ServiceBills>> response) {

                duBills = response.body();

                dispatchGroup.exit();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                dispatchGroup.exit();
            }
        });
    }

    /**
     * Starts three DEWA requests: contract accounts, active DEWA services and existing DEWA
     * accounts in mPay.
     */
    private void checkDewaSubscriptions() {
        dispatchGroup.enter();
        dewaBusiness.loadContractAccounts(mContext, new SDGResponseCallback<DCInquiryResponse>() {
            @Override
            public void onResponse(SDGResponse<DCInquiryResponse> response) {
                DCInquiryResponse body = response.body();
                // A reply with a body that reports failure is dropped, so DEWA then counts as
                // unavailable in the completion block.
                if (body != null && body.isSuccess()) {
                    dewaResponse = body;
                }
                dispatchGroup.exit();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                dispatchGroup.exit();
            }
        });

        dispatchGroup.enter();
        // Appends DEWA services to the shared activeServices list. The completion block checks it
        // for null before DEWA accounts are mapped.
        subscriptionsLogicLayer.loadActiveServicesByEntity("DEWA", new CallbackHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (activeServices == null)
                        activeServices = (ArrayList<ActiveEntityService>) msg.obj;
                    else
                        activeServices.addAll((ArrayList<ActiveEntityService>) msg.obj);
                }
                dispatchGroup.exit();
                return true;
            }
        }));

        dispatchGroup.enter();
        // An unsuccessful reply can set bills to null, which the later lookups treat as no
        // existing DEWA accounts.
        paymentLogicLayer.loadAccounts("DEWA", new SDGResponseCallback<List<ServiceBills>>() {
            @Override
            public void onResponse(SDGResponse<List<ServiceBills>> response) {
                bills = response.body();
                dispatchGroup.exit();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                dispatchGroup.exit();
            }
        });
    }

    /**
     * Turns each registered car that has no mPay DP account, and was not deleted earlier by the
     * user, into an auto-subscribe account. It then collects AUTO DP accounts that match none of
     * these cars.
     */
    private void mapCars(List<RTACarRetrievalResponse.GeneralInquiryInfoReturn.GeneralInquiryInfoReturnData.VehiclesInfo.VehicleType> cars, List<ServiceBills> dpbills) {
        ActiveEntityService activeService = getService("DPFINE");
        // Without an active DPFINE service nothing is mapped, not even unsubscriptions.
        if (activeService == null) //no service in mpay
            return;
        for (RTACarRetrievalResponse.GeneralInquiryInfoReturn.GeneralInquiryInfoReturnData.VehiclesInfo.VehicleType car : cars) {
            // The check is made before the account is built, because the deleted-list test needs
            // the claims that transformAccount produces.
            if (!hasAlreadySubscribedVehicle(car, dpbills)) {
                RTACarAutoSubscribeAccount account = new RTACarAutoSubscribeAccount();
                account.transformAccount(car, activeService, plateCodes);
                // A car whose claims all match a deleted record is dropped, so a user's earlier
                // removal is respected on each load.
                if(!checkIfAlreadyDeleted(rtaDeletedList, account.getClaims())) {
                    autoAccounts.add(account);
                }
            }
        }
        // The cars are passed as matchers, so an AUTO DP account is marked for unsubscription when
        // none of the cars' matcher values equals its identifier.
        autoUnsubscribedAccounts.addAll(getUnsubscribedAccounts(dpbills, cars, activeService));
    }

    /**
     * Returns true when some deleted record holds every claim of the new account with an equal
     * value. Example: claims plateNumber=12345 and plateCode=7 match a record holding both pairs,
     * even if the record also has more keys. A null or empty deleted list gives false, while an
     * empty claims list matches the first record.
     */
    private boolean checkIfAlreadyDeleted(List<AutoSubscribeUserData> deletedAccounts, List<CustomerServiceClaim> claims) {
        boolean isAlreadyDeleted = false;
        // No deleted records means nothing can match; this also covers lists still null after a
        // failed read.
        if (deletedAccounts == null || deletedAccounts.isEmpty())
            return isAlreadyDeleted;
        for (AutoSubscribeUserData tmp : deletedAccounts) {
            Map<String, String> customerServiceClaims = tmp.getCustomerServiceClaims();
            boolean isDeletedAccount = true;
            // A claim whose name is missing from the record, or whose value differs, rules that
            // record out; the next record is then tried.
            for (CustomerServiceClaim claim : claims) {

                String customerClaimValue = customerServiceClaims.get(claim.getName());
                if (customerClaimValue == null || !customerClaimValue.equals(claim.getValue())) {
                    isDeletedAccount = false;
                    break;
                }
            }
            if (isDeletedAccount) {
                isAlreadyDeleted = true;
                break;
            }
        }
        return isAlreadyDeleted;
    }

    /**
     * Decides whether a car already has a DP account in mPay by comparing plate number and
     * translated plate code. Example: with plateCodes mapping "A" to "5", a car with plate A 12345
     * matches an account whose identifiers hold plateCode "5" and plateNumber "12345".
     */
    private boolean hasAlreadySubscribedVehicle(RTACarRetrievalResponse.GeneralInquiryInfoReturn.GeneralInquiryInfoReturnData.VehiclesInfo.VehicleType car, List<ServiceBills> dpbills) {

        boolean hasAccount = false;
        for (ServiceBills serviceBills : dpbills) {
            List<Account> accounts = serviceBills.getAccounts();
            if (accounts == null || accounts.isEmpty())
                continue;

            String plateCode = car.getVehicleInfo().getPlateInfo().getPlateCode();
            int plateNumber = car.getVehicleInfo().getPlateInfo().getPlateNumber();

            for (Account account : accounts) {
                HashMap<String, String> identifiersHashMap = account.getIdentifiers().toHashMap();
                // Accounts without both identifiers are skipped rather than treated as a mismatch
                // on the whole bill group.
                if (identifiersHashMap.containsKey("plateNumber") && identifiersHashMap.containsKey("plateCode")) {
                    // Integer.parseInt throws NumberFormatException if the stored plate number is
                    // not a plain integer.
                    int pNumber = Integer.parseInt(identifiersHashMap.get("plateNumber"));
                    String pCode = identifiersHashMap.get("plateCode");
                    String plateInfoCode = plateCodes.get(plateCode);
                    // An unknown plate code is logged and the account is skipped, so such a car
                    // counts as not subscribed and can be offered for auto-subscription.
                    if (plateInfoCode == null) {
                        ApplicationLogs.logEvent("AutoSubscribe", "DubaiPolice", plateCode + "-" + plateNumber + " not found");
                        continue;
                    }
                    // The car's number is compared as an int, so a stored value with leading zeros
                    // still matches.
                    if (plateInfoCode.equals(pCode) && plateNumber == pNumber) {
                        hasAccount = true;
                        break;
                    }
                }
            }
            if (hasAccount)
                break;
        }
        return hasAccount;
    }

    /**
     * Offers du contracts whose customer has no du account in mPay, using DUTOPUP for prepaid
     * contracts and DUBILL for the rest, and then collects AUTO du accounts that match no du
     * customer.
     */
    private void mapDuResponse() {
        ActiveEntityService billService = getService("DUBILL");
        if (billService == null) //no service in mpay
            return;
        // Prepaid contracts are offered only when DUTOPUP is active too; postpaid ones need only
        // DUBILL.
        boolean isTopupServiceActive = getService("DUTOPUP") != null;

        List<DuCustomerInfoResponse.CustomerList> customerList = this.duCustomerInfo.getCustomerList();
        for (DuCustomerInfoResponse.CustomerList customer : customerList) {
            if (customer.getContractList() == null)
                continue;

            List<DuCustomerInfoResponse.CustomerList.ContractList> contracts = customer.getContractList();
            for (DuCustomerInfoResponse.CustomerList.ContractList contract : contracts) {
                // Skipping here means getService("DUTOPUP") below is reached only when that
                // service exists, so billService is never null at transformAccount.
                if (contract.isPrepaid()) {
                    if (!isTopupServiceActive) {
                        continue;
                    }
                }
                // billService is reassigned for each contract; after the loop it holds the service
                // of the last contract processed, or DUBILL when none was.
                if (contract.isPrepaid()) {
                    billService = getService("DUTOPUP");
                } else {
                    billService = getService("DUBILL");
                }

                // The match is made on the customer, not the contract, so every contract of a
                // customer with any matching du account is skipped.
                if (!hasDuAccountAlreadySubscribed(customer, duBills)) {
                    DuAutoSubscribeModel account = new DuAutoSubscribeModel();
                    account.transformAccount(contract, billService, duLookups);
                    if (!checkIfAlreadyDeleted(duDeletedList, account.getClaims())) {
                        autoAccounts.add(account);
                    }

                }
            }
        }
        // The unsubscribe records take their service details from billService as left by the loop
        // above.
        autoUnsubscribedAccounts.addAll(getUnsubscribedAccounts(duBills, duCustomerInfo.getCustomerList(), billService));
    }

    /**
     * Offers each DEWA contract account that has no DEWA account in mPay and was not deleted by
     * the user, then collects AUTO DEWA accounts that match none of the returned contracts.
     */
    private void mapDewaAccounts(List<DCContractAccount> accounts, List<ServiceBills> bills) {
        ActiveEntityService activeService = getService("DEWABILL");
        if (activeService == null) //no service in mpay
            return;

        for (DCContractAccount account : accounts) {
            // With bills null every account counts as not subscribed, and the unsubscribe step
            // below returns an empty list.
            if (!hasAccountAlreadySubscribed(account, bills)) {
                DEWAAutoSubscribeAccount dewaAccount = new DEWAAutoSubscribeAccount();
                dewaAccount.transformAccount(account, activeService);
                if (!checkIfAlreadyDeleted(dewaDeletedList, dewaAccount.getClaims())) {
                    autoAccounts.add(dewaAccount);
                }
            }
        }
        // The contract accounts act as matchers against each AUTO account's identifier.
        autoUnsubscribedAccounts.addAll(getUnsubscribedAccounts(bills, accounts, activeService));
    }

    /**
     * Returns true when any identifier of an mPay du account equals any matcher value of the given
     * customer, after both sides are put into one phone-number format. Null bills give false.
     */
    private boolean hasDuAccountAlreadySubscribed(DSGMatcher account, List<ServiceBills> bills) {
        if (bills == null) {
            return false;
        }

        for (ServiceBills serviceBills : bills) {
            // A bill group with null accounts is skipped; later groups are still examined.
            if (serviceBills.getAccounts() == null) {
                continue;
            }
            for (Account mpayAccount : serviceBills.getAccounts()) {
                String accountNumber = ServiceMapper.getIdentifier(serviceBills.getServiceCode(), mpayAccount.getIdentifiers().toHashMap());
                try {
                    // If formatting throws, the raw identifier is compared as is.
                    accountNumber = Validators.MobileUtils.formatPhoneNumber(accountNumber);
                } catch (Exception ignored) {
                }

                for (String match : account.valuesMatcher()) {

                    try {
                        // Each matcher value is formatted the same way, so differently written
                        // forms of one number still compare equal when both format to one result.
                        match = Validators.MobileUtils.formatPhoneNumber(match);
                    } catch (Exception ignored) {
                    }

                    if (match.equals(accountNumber)) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * Plain string comparison between each mPay account identifier and the DEWA account's matcher
     * values. A bill group with null accounts ends the search with false, even if later groups
     * were not examined.
     */
    private boolean hasAccountAlreadySubscribed(DSGMatcher account, List<ServiceBills> bills) {
        if (bills == null) {
            return false;
        }

        for (ServiceBills serviceBills : bills) {
            // Unlike the du check, this returns false at once instead of moving on to the next
            // bill group.
            if (serviceBills.getAccounts() == null) {
                return false;
            }
            for (Account mpayAccount : serviceBills.getAccounts()) {
                String accountNumber = ServiceMapper.getIdentifier(serviceBills.getServiceCode(), mpayAccount.getIdentifiers().toHashMap());

                // The identifier comes from ServiceMapper using the group's service code, so the
                // right identifier field is picked for that service.
                for (String match : account.valuesMatcher()) {
                    if (match.equals(accountNumber)) {
                        return true;
                    }
                }
                if (dewaDeletedList != null && !dewaDeletedList.isEmpty()) {
                    for (AutoSubscribeUserData tmp : dewaDeletedList) {
                    }
                }
            }

        }
        return false;
    }


    /**
     * Builds one unsubscribe record per mPay account of subscription type AUTO whose identifier
     * matches none of the provider's accounts; manual subscriptions are never included. The local
     * list shadows the autoAccounts field.
     */
    private List<AutoUnSubscribeAccount> getUnsubscribedAccounts(List<ServiceBills> bills, List<? extends DSGMatcher> matchingAccounts, ActiveEntityService service) {
        List<AutoUnSubscribeAccount> autoAccounts = new ArrayList<>();
        if (bills == null) {
            return autoAccounts;
        }

        for (ServiceBills serviceBills : bills) {
            if (serviceBills.getAccounts() == null) {
                continue;
            }
            for (Account mpayAccount : serviceBills.getAccounts()) {
                // Null accounts and accounts without a subscription type are skipped.
                if (mpayAccount == null || mpayAccount.getSubscriptionType() == null)
                    continue;

                // Only automatically created subscriptions are candidates, so accounts the user
                // added by hand are left alone.
                if (!mpayAccount.getSubscriptionType().equals(Subscription.SUBSCRIPTION_TYPE_AUTO))
                    continue;

                String accountNumber = ServiceMapper.getIdentifier(serviceBills.getServiceCode(), mpayAccount.getIdentifiers().toHashMap());
                // The same identifier extraction is used as in the subscribed checks, so both
                // directions compare the same values.
                if (!hasAccount(accountNumber, matchingAccounts)) {
                    AutoUnSubscribeAccount unSubAccount = new AutoUnSubscribeAccount();
                    unSubAccount.setNickName(mpayAccount.getNickname());
                    // Service details come from the service passed in, not from the bill group;
                    // the callers pass a non-null active service.
                    unSubAccount.setServiceId(service.getServiceId());
                    unSubAccount.setServiceCode(service.getServiceCode());
                    unSubAccount.setServiceNameEN(service.getServiceNameEn());
                    unSubAccount.setServiceNameAR(service.getServiceNameAr());
                    autoAccounts.add(unSubAccount);
                }

            }

        }
        return autoAccounts;
    }

    /**
     * Linear search over every matcher value of every account; an empty list gives false, so every
     * AUTO account becomes an unsubscribe candidate.
     */
    private boolean hasAccount(String accountNumber, List<? extends DSGMatcher> matchingAccounts) {
        for (DSGMatcher account : matchingAccounts) {
            for (String match : account.valuesMatcher()) {
                if (match.equals(accountNumber))
                    return true;
            }
        }
        return false;
    }

    /**
     * Runs once per load from the completion block, after the mapping has filled both result
     * lists.
     */
    private void finishLoadingAccounts() {

        // Subscribe and unsubscribe calls are fire-and-forget; their callbacks are empty, so
        // results and failures are not reported back.
        if (autoSubscribeToMpay) {
            subscribeAccounts(autoAccounts);
            unsubscribeAccounts(autoUnsubscribedAccounts);

            // The notification manager receives the full list, including accounts whose checked
            // flag is false.
            if (autoAccounts != null && autoAccounts.size() > 0 && showNotificationBadge) {
                AutoSubscriptionsNotificationsManager.getInstance().addServices(mContext, autoAccounts);
            }
        }

        if (onSubscriptionsReceivedListener != null) {

            // Collects distinct service codes. Example: two DEWABILL accounts and one DPFINE
            // account give a count of 2.
            Set<String> serviceMadeSet = new HashSet<>();
            for (AutoSubscribeAccount autoAccount : autoAccounts) {
                if (!serviceMadeSet.contains(autoAccount.getServiceCode())) {
                    serviceMadeSet.add(autoAccount.getServiceCode());
                }
            }
            // servicesFound is updated only when at least one account was found.
            if (!serviceMadeSet.isEmpty()) {
                servicesFound = serviceMadeSet.size();
            }

            // Both listener methods receive the same list and failure flag, one after the other.
            onSubscriptionsReceivedListener.onAutoSubscriptionsAccountsReceivedListener(autoAccounts,failedToLoadServices);
            onSubscriptionsReceivedListener.onAutoSubscriptionReceivedListener(autoAccounts, failedToLoadServices);
        }
    }

    /**
     * Sends one unSubscribe request per record, keyed by nickname and service code.
     */
    private void unsubscribeAccounts(List<AutoUnSubscribeAccount> autoAccounts) {

        if (autoAccounts == null) {
            return;
        }

        for (AutoUnSubscribeAccount account : autoAccounts) {
            subscriptionsLogicLayer.unSubscribe(account.getNickName(), account.getServiceCode(), new SDGResponseCallback<Boolean>() {
                @Override
                public void onResponse(SDGResponse<Boolean> response) {

                }

                @Override
                public void onFailure(SDGResponseError error) {

                }
            });
        }
    }

    /**
     * Builds a Subscription of type AUTO from each checked account and sends it with the account's
     * service id.
     */
    private void subscribeAccounts(List<AutoSubscribeAccount> autoAccounts) {

        if (autoAccounts == null) {
            return;
        }

        for (AutoSubscribeAccount account : autoAccounts) {
            // Accounts whose checked flag is false are not sent.
            if (!account.isChecked()) {
                continue;
            }
            Subscription sub = new Subscription();
            sub.setAccountDesc(account.getAccountNumber());
            sub.setAccountNickName(account.getNickName());
            sub.setServiceCode(account.getServiceCode());
            sub.setCustomerClaimsList(account.getClaims());
            sub.setSubscriptionType(Subscription.SUBSCRIPTION_TYPE_AUTO);

            // Requests are sent one per account without waiting for earlier ones to finish.
            subscriptionsLogicLayer.subscribe(sub, account.getServiceId(), new SDGResponseCallback<Boolean>() {
                @Override
                public void onResponse(SDGResponse<Boolean> response) {

                }

                @Override
                public void onFailure(SDGResponseError error) {

                }
            });
        }
    }


    /**
     * Returns the first active service whose code equals the given code, or null when the services
     * never loaded or none match.
     */
    private ActiveEntityService getService(String serviceName) {
        if (activeServices == null) {
            return null;
        }
        for (ActiveEntityService activeEntityService : activeServices) {
            if (activeEntityService.getServiceCode().equals(serviceName)) {
                return activeEntityService;
            }
        }
        return null;
    }

    /**
     * Must be set before a load finishes, since finishLoadingAccounts reads it only once, when
     * that load completes.
     */
    public void setAutoSubscribeToMpay(boolean autoSubscribeToMpay) {
        this.autoSubscribeToMpay = autoSubscribeToMpay;
    }

    public void setLoadInBackground(boolean loadInBackground) {
        this.loadInBackground = loadInBackground;
    }


    /**
     * Package-private; returns the distinct service count kept by finishLoadingAccounts.
     */
    int getServicesFound() {
        return servicesFound;
    }

    public void setShowNotificationBadge(boolean showNotificationBadge) {
        this.showNotificationBadge = showNotificationBadge;
    }

    void setBlockUI(boolean blockUI) {
        this.blockUI = blockUI;
    }


}
