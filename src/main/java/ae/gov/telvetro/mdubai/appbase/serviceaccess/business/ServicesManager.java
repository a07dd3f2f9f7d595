/*
 * Routes a service launch to the screen that opens it, and keeps the app-wide current service and
 * current category that logging and the tab activity read. Static initializers fill a registry
 * from service ID to fragment class and register icon drawables and subscription screens by
 * service code. They pick the pay-bill screens through isActionEnabled and add the journey service
 * IDs, so the registry reflects whatever those tables hold when the class is first used. A launch
 * runs showControllerForService, then getFragmentForService (access, down-state and journey
 * checks), then pushServiceFragment, which fills arguments, logs the launch and pushes the
 * fragment, sometimes only after an asynchronous service-card lookup. showServiceOrJourney turns a
 * JSON payload into a JourneyRequest and either enters that same path by service ID or opens a
 * journey directly.
 */
package ae.gov.telvetro.mdubai.appbase.serviceaccess.business;

import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mdub.BeitAlKhairDonationVC;
import ae.gov.telvetro.mdub.CovidDonationVC;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.dataaccess.StateRepository;
import ae.gov.telvetro.mdubai.appbase.dataaccess.actionsLogicLayer.ActionsAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer.JourneysAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAuthModeAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Action;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ActionMessage;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Journey;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.SState;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ServiceState;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.UserService;
import ae.gov.telvetro.mdubai.appbase.dialogs.fitnesschallenge.FitnessStartVC;
import ae.gov.telvetro.mdubai.appbase.maps.GeneralNearByMapVC;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.ServiceLoginActivity;
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.accidentnotification.AccidentNotificationVC;
//PENDING import ae.gov.telvetro.mdubai.microapps.bills.MDubaiPayAllBillsFragment;
//PENDING import ae.gov.telvetro.mdubai.microapps.bills.MDubaiPayBillsFragment;
import ae.gov.telvetro.mdubai.microapps.bills.payall.PayAllBillsFragmentV2;
import ae.gov.telvetro.mdubai.microapps.bills.dewa.AddAccountFragmentV2;
import ae.gov.telvetro.mdubai.microapps.bills.v2.PayBillsFragmentV2;
import ae.gov.telvetro.mdubai.microapps.breadforall.BreadForAllVC;
import ae.gov.telvetro.mdubai.microapps.businesscard.BusinessCardVC;
import ae.gov.telvetro.mdubai.microapps.businessdirectory.BusinessDirectoryVC;
import ae.gov.telvetro.mdubai.microapps.cdavolunteer.CDAVolunteerVC;
import ae.gov.telvetro.mdubai.microapps.courtcaseinquiry.CourtCaseInquiryVC;
import ae.gov.telvetro.mdubai.microapps.ded.issueinitialapproval.IssueInitialApprovalVC;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.ReserveTradeNameVC;
import ae.gov.telvetro.mdubai.microapps.ded.tradeactivitysearch.TradeActivitySearchVC;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.TradeLicenseVC;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.DewaConsumptionAccountsVC;
import ae.gov.telvetro.mdubai.microapps.dewaservices.DewaServicesVC;
import ae.gov.telvetro.mdubai.microapps.dmvoucher.DMVoucherFragment;
import ae.gov.telvetro.mdubai.microapps.doctorclinic.DoctorsClinicVC;
import ae.gov.telvetro.mdubai.microapps.dubaicalendar.EventsCalendarVC;
import ae.gov.telvetro.mdubai.microapps.dubaicharity.AlJalilaCharityVC;
import ae.gov.telvetro.mdubai.microapps.dubaicharity.DFWACVC;
import ae.gov.telvetro.mdubai.microapps.dubaicharity.DarAlBerCharityVC;
import ae.gov.telvetro.mdubai.microapps.dubaicharity.DubaiCareCharityVC;
import ae.gov.telvetro.mdubai.microapps.dubaicharity.DubaiCharityVC;
import ae.gov.telvetro.mdubai.microapps.dubaicharity.DubaiNoorCharityVC;
import ae.gov.telvetro.mdubai.microapps.dubaicharity.TarahumDonation;
import ae.gov.telvetro.mdubai.microapps.dubaicharity.TarahumGazaDonation;
import ae.gov.telvetro.mdubai.microapps.ejari.EjariVC;
import ae.gov.telvetro.mdubai.microapps.emergency.EmergencyCallVC;
import ae.gov.telvetro.mdubai.microapps.empost.EmpostRatesAndTrackVC;
import ae.gov.telvetro.mdubai.microapps.enoc.EnocVC;
import ae.gov.telvetro.mdubai.microapps.evchargers.EvChargersVC;
import ae.gov.telvetro.mdubai.microapps.flightinfo.FlightInfoVC;
import ae.gov.telvetro.mdubai.microapps.hotel.HotelVC;
import ae.gov.telvetro.mdubai.microapps.iftar.IftarVC;
import ae.gov.telvetro.mdubai.microapps.imsakia.ImsakiaVC;
import ae.gov.telvetro.mdubai.microapps.inmatedonations.InmatesDonationVC;
import ae.gov.telvetro.mdubai.microapps.journey.donation.AMAFDonationJourney;
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.JourneyTaskManager;
import ae.gov.telvetro.mdubai.microapps.journey.dpfines.DpFinesJourney;
import ae.gov.telvetro.mdubai.microapps.dpfines.fragments.DPAddVehicleFragment;
import ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVC;
import ae.gov.telvetro.mdubai.microapps.journeyplanner.JourneyPlannerVC;
import ae.gov.telvetro.mdubai.microapps.kerala.KeralaVC;
import ae.gov.telvetro.mdubai.microapps.loancalculator.LoanCalculatorVC;
import ae.gov.telvetro.mdubai.microapps.makani.MakaniVC;
import ae.gov.telvetro.mdubai.microapps.mbrhe.MrheMainVC;
import ae.gov.telvetro.mdubai.microapps.metro.MetroMapVC;
import ae.gov.telvetro.mdubai.microapps.mfeedback.MFeedbackVC;
import ae.gov.telvetro.mdubai.microapps.millionmeals.MillionsMealsDonationVC;
import ae.gov.telvetro.mdubai.microapps.mosque.MosqueMapVCV2;
import ae.gov.telvetro.mdubai.microapps.mparking.v2.MParkingVC2;
import ae.gov.telvetro.mdubai.microapps.mrhe.applicationstatus.ApplicationStatusVC;
import ae.gov.telvetro.mdubai.microapps.mrhe.maintainancerequests.MaintenanceRequestsVC;
import ae.gov.telvetro.mdubai.microapps.mycar.MyCarVC;
import ae.gov.telvetro.mdubai.microapps.myidqrcode.MyIdQRVC;
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.PrayerTimeVCV2;
import ae.gov.telvetro.mdubai.microapps.projectsandvillas.VillaSearchResultsVC;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.PropertyTransactionsVC;
import ae.gov.telvetro.mdubai.microapps.reportaccident.ReportAccidentVC;
import ae.gov.telvetro.mdubai.microapps.speedlimit.RoadSpeedLimitVC;
import ae.gov.telvetro.mdubai.microapps.taxi.CallATaxiVC;
import ae.gov.telvetro.mdubai.microapps.uaemartyr.UAEMartyrVC;
import ae.gov.telvetro.mdubai.microapps.vaccination2.fragments.ChildFragment;
import ae.gov.telvetro.mdubai.microapps.wateraid.WaterAidVC;
import ae.gov.telvetro.mdubai.microapps.watson.WatsonChatVC;
import ae.gov.telvetro.mdubai.microapps.weather.WeatherVC;
import ae.gov.telvetro.mdubai.microapps.yearoftolerance.YotDonationTypeVC;
import ae.gov.telvetro.mdubai.microapps.zakatalfitr.ZakatAlFitrVC;
import ae.gov.telvetro.mdubai.microapps.zakatfund.ZakatFundVC;
import ae.gov.telvetro.mdubai.myaccount.usersettings.model.serviceCardModel;
import ae.gov.telvetro.mdubai.onboarding.view.OnBoardingActivity;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params;
import ae.gov.telvetro.mpay.control.ServiceMapper;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.utils.AlertDialogManager;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.JourneySetupDialog;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.MdubaiCache;
import ae.gov.telvetro.utils.MpayMapper;
import ae.gov.telvetro.utils.UIUtils;
import ae.gov.belvatro.journeyflow.business.JourneyBusiness;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType;
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixdemex.mdubai.BuildConfig;
import com.ixdemex.mdubai.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ServicesManager {
    /**
     * Action string broadcast by servicesUpdates; a receiver must register for this exact value to
     * be told that the service list changed.
     */
    public static final String SERVICES_UPDATED = "SERVICES_UPDATED";
    public static final String SERVICES_HIDE = "SERVICES_HIDE";
    public static final String SHOW_DASHBOARD = "SHOW_DASHBOARD";
    /**
     * Last service passed to setCurrentService, shared by every caller in the process. It is null
     * until the first launch, and while it is null getCurrentServiceCode and getCurrentServiceName
     * return an empty string instead of failing.
     */
    private static Service currentService;
    /**
     * Category last set through setCurrentCategory. showControllerForService reads it to colour
     * the app bar and to divert category 17 to the trivia flow, so a category screen must set it
     * before launching a service for either effect to apply.
     */
    private static Category currentCategory;
    /**
     * One client shared by every fetchServiceCardData call, created once when the class loads.
     */
    private static UserDataBusiness2 userDataBusiness = new UserDataBusiness2("AllServices");

    /**
     * Registry from numeric service ID to the fragment class that opens it. Only the static block
     * below fills it, and no shown method refreshes it. SparseArray.put replaces an existing key,
     * so when an ID is registered twice the later line wins.
     */
    private static SparseArray<Class> fragments = new SparseArray<>();

    /**
     * Service IDs that getFragmentForService sends to getUAEPassFragment before any other check.
     * The static block adds only the SERVICE_ID_DP_FINES value, and only when that ID is among the
     * journey services.
     */
    private static ArrayList<Integer> journeyMicroServiceIds = new ArrayList<>();

    Map<Integer, Action> actionMap = new HashMap<>();

    /**
     * A missing action row counts as enabled, so an action the database does not know never hides
     * a feature. The static block calls this while the class is initializing, so the answers at
     * that moment fix the pay-bill screen choices for as long as the class stays loaded.
     */
    public static boolean isActionEnabled(EVENT_ACTION actionId) {
        Action action = new ActionsAccessLayer().getActionForId(actionId);
        if (action != null) {
            return action.isEnable();
        }
        return true;
    }

    /**
     * Returns the registered class, or null when the ID has no entry. The raw Class stored in the
     * registry is handed back as Class<UIBaseFragment> through an unchecked cast.
     */
    public static Class<UIBaseFragment> getFragmentByServiceId(int serviceId) {
        return fragments.get(serviceId);
    }

    /**
     * The body is empty, but calling any static method forces class initialization. The first call
     * therefore runs the static blocks that fill the icon, subscription and fragment registries.
     */
    public static void init() {

    }


    /**
     * Opens the service login screen; when the service code matches the given type,
     * the UAE PASS upgrade message is passed along.
     */
    public static void showUAEPASSUpgradeMessage(Context context, String type, String code, List<String> authModes) {
        // The login screen always gets the allowed modes and the user type. The upgrade title and
        // description are added only in the matching case below.
        String userType = MdubaiCache.getInstance().getLoggedInUserType(context);
        Intent i = new Intent(context, ServiceLoginActivity.class);
        i.putStringArrayListExtra("allowed_auth_modes", (ArrayList<String>) authModes);
        i.putExtra("logged_in_user_type", userType);
        // code must be non-null because equals is called on it. getFragmentForService passes
        // "pay_all" as type only after checking that the code is "pay_all", so from that caller
        // this branch is always taken.
        if (code.equals(type)) {
            ActionMessage actionMessage = Config.getMessage(5);
            // A configured message takes precedence. Without one, the description comes from a
            // string resource parsed as HTML and flattened with toString, so any markup in that
            // resource reaches the extra as plain text.
            if (actionMessage == null) {
                i.putExtra("UAEPASS_UPGRADE_TITLE", context.getString(R.string.uae_pass_qualified_required));
                i.putExtra("UAEPASS_UPGRADE_DESC", HtmlCompat.fromHtml(context.getString(R.string.logged_in_sop1_required_sop3), HtmlCompat.FROM_HTML_MODE_LEGACY).toString());
            } else {
                i.putExtra("UAEPASS_UPGRADE_TITLE", actionMessage.getTitle());
                i.putExtra("UAEPASS_UPGRADE_DESC", actionMessage.getDesc());
            }
        }
        context.startActivity(i);
    }

    /**
     * Decides which fragment, if any, opens a service. It returns null for a null service, a
     * blocked pay_all launch, a service whose state is DOWN (after a popup), a dev-build journey
     * (after a setup dialog), an ID with no registered class, or a reflection failure, so every
     * caller must handle null. mContext must be a FragmentActivity for the DOWN popup.
     */
    public static Fragment getFragmentForService(Context mContext,
                                                 Service service, JourneyRequest request) {
        if (service == null) {
            return null;
        } else {
            // Read before the branches but used only in the last one. Services that match the
            // journey checks never reach the reflective path, even when they also have a registry
            // entry.
            Class fragmentName = fragments.get(service.getServiceID());

            try {
                Fragment fragment;
                // validateServiceAccess grants access when the service has no stored auth modes,
                // so such services count as authorized whatever the user type.
                List<String> allowedAuthModes = new ServicesAuthModeAccessLayer().getAuthModesForService(service.getServiceID());
                String userType = MdubaiCache.getInstance().getLoggedInUserType(mContext);
                boolean isAuthorized = validateServiceAccess(allowedAuthModes, userType);
                //Check if user is not upgraded and if the selected service is pay all
                //block the action and show upgrade profile type message
                if (!isAuthorized) {
                    // Only the pay_all service is blocked for an unauthorized user; for every
                    // other code isAuthorized has no further effect. Passing "pay_all" as type
                    // makes the equality test in showUAEPASSUpgradeMessage true, so the upgrade
                    // text is always attached.
                    if (service.getCode().equals("pay_all")) {
                        showUAEPASSUpgradeMessage(mContext, "pay_all", service.getCode(), allowedAuthModes);
                        return null;
                    }
                }

                //Check service cms state. If DOWN, dont allow further navigation
                if(service.getStateID()>0){
                    StateRepository stateRepository = new StateRepository();
                    ServiceState state = stateRepository.get(service.getStateID());
                    if(state!=null && state.getState() == SState.DOWN){
                        ActionMessage actionMessage = Config.getMessage(state.getMessageId());
                        // The context is cast to FragmentActivity, so a non-activity context
                        // throws ClassCastException here, and the catch clauses below do not cover
                        // it.
                        PopupUI dialogFragment = new PopupUI.Builder((FragmentActivity) mContext)
                                .actionType(ComponentMessageType.Notification)
                                .setIcon(R.drawable.ic_tools)
                                .setTitle(actionMessage != null ? actionMessage.getTitle() : "")
                                .setDetail(actionMessage != null ? actionMessage.getDesc() : "")
                                .setPosBtnText(mContext.getString(R.string.ok))
                                .build();
                        dialogFragment.show();
                        return null;
                    }
                }

                // The enum conversion only serves the membership test. Because this list is
                // checked first, SERVICE_ID_DP_FINES uses its own journey fragment even when it
                // also appears among the journey services.
                ae.gov.telvetro.utils.Enum.SERVICE_TYPE type = ae.gov.telvetro.utils.Enum.SERVICE_TYPE.fromInt(service.getServiceID());
                if (journeyMicroServiceIds.contains(type.getValue())) {
                    fragment = getUAEPassFragment(type);
                } else if (new ServicesAccessLayer().getAllServiceIdsForJourneys(true).contains(service.getServiceID())) {
                    // Only a DEV environment in a non-production build shows the setup dialog in
                    // place of the journey. The dialog receives the service and the request, and
                    // this method returns null so that the caller pushes nothing.
                    if (MDubaiUrls.getEnvironment() == ENVIRONMENT.DEV && !BuildConfig.production) {
                        JourneySetupDialog setupDialog = new JourneySetupDialog(mContext, service, request);
                        setupDialog.show();
                        return null;
                    }
                    fragment = getJourneyFragmentForService(service.getServiceID(), request);
                } else if (fragmentName != null) {
                    // Reflective creation needs an accessible no-argument constructor. A class
                    // without one ends in the InstantiationException or IllegalAccessException
                    // handler, and the method returns null.
                    fragment = (Fragment) fragmentName.newInstance();

                    // Starts from any arguments the constructor already set, so request parameters
                    // are added to them rather than replacing them.
                    Bundle fragmentArgs = fragment.getArguments();
                    // Only Boolean, String, Integer and Double values are copied; any other type,
                    // such as a Long, a list or a nested map, is skipped silently. For params
                    // {"a": true, "n": 3, "l": [1]} the bundle gets a and n only.
                    if (request != null && (request.getParams() != null && !request.getParams().isEmpty())) {
                        if (fragmentArgs == null) {
                            fragmentArgs = new Bundle();
                        }
                        Iterator<Map.Entry<String, Object>> iterator = request.getParams().entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, Object> entry = iterator.next();
                            String key = entry.getKey();
                            Object value = entry.getValue();

                            if (value instanceof Boolean) {
                                boolean boolValue = (boolean) value;
                                fragmentArgs.putBoolean(key, boolValue);
                            } else if (value instanceof String) {
                                String stringValue = (String) value;
                                fragmentArgs.putString(key, stringValue);
                            } else if (value instanceof Integer) {
                                int intValue = (int) value;
                                fragmentArgs.putInt(key, intValue);
                            } else if (value instanceof Double) {
                                double doubleValue = (double) value;
                                fragmentArgs.putDouble(key, doubleValue);
                            }
                        }
                        // When the fragment had no arguments and every value was of a skipped
                        // type, nothing is attached and getArguments() stays null.
                        if (!fragmentArgs.isEmpty()) {
                            fragment.setArguments(fragmentArgs);
                        }
                    }
                } else {
                    fragment = null;
                }

                return fragment;
            } catch (InstantiationException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Every journey service shares DynamicUIVC; the service ID and the request, which may be null,
     * go to its factory.
     */
    public static UIBaseFragment getJourneyFragmentForService(int serviceId, JourneyRequest request) {
        return DynamicUIVC.newInstance(serviceId, request);
    }

    /**
     * Only SERVICE_ID_DP_FINES has a case, and it builds DpFinesJourney with a null argument. Any
     * other type leaves the fragment null, which getFragmentForService returns unchanged.
     */
    private static Fragment getUAEPassFragment(ae.gov.telvetro.utils.Enum.SERVICE_TYPE type) {
        DpFinesJourney fragment = null;
        switch (type) {
            case SERVICE_ID_DP_FINES:
                fragment = DpFinesJourney.newInstance(null);
                break;
        }
        return fragment;
    }

    /**
     * Launch with no caller arguments and no journey request.
     */
    public static void showControllerForService(Service service,
                                                final MDubaiTabActivity activity, String source) {
        showControllerForServiceWithIntro(service, activity, null, source);
    }

    /**
     * Resolves the enum's ID to a stored service. When none is stored, nothing is shown and no
     * error is raised.
     */
    public static void showControllerForService(ae.gov.telvetro.utils.Enum.SERVICE_TYPE type,
                                                final MDubaiTabActivity activity, String source) {
        ServicesAccessLayer layer = new ServicesAccessLayer();
        Service service = layer.getServiceWithID(type.getValue());
        if (service != null) {
            showControllerForService(service, activity, source);
        }

    }

    /**
     * Same as the overload above, but it forwards caller arguments, which pushServiceFragment
     * prefers over the fragment's own.
     */
    public static void showControllerForService(ae.gov.telvetro.utils.Enum.SERVICE_TYPE type,
                                                final MDubaiTabActivity activity, Bundle args, String source) {
        ServicesAccessLayer layer = new ServicesAccessLayer();
        Service service = layer.getServiceWithID(type.getValue());
        if (service != null) {
            showControllerForServiceWithIntro(service, activity, args, source);
        }

    }

    /**
     * Main launch path. Before any fragment exists, these side effects run in order: the
     * new-service key is marked, the journey task ID is cleared, usage is counted, the profile
     * picture is hidden and the app bar is coloured. They happen even when getFragmentForService
     * later returns null and nothing is pushed.
     */
    public static void showControllerForService(Service service,
                                                final MDubaiTabActivity activity, Bundle args, String source,
                                                JourneyRequest journeyRequest) {

        // Stores true under the service's new-service key the first time a new service is opened.
        // The read in the guard avoids rewriting a key that is already true.
        if (service.isNew() && !AppPreferences.getInstance(activity).getBoolean(service.getNewServiceKey(), false)) {
            AppPreferences.getInstance(activity).saveBoolean(service.getNewServiceKey(), true);
        }
        // Clears any task ID held for this service before it opens, so a new launch does not carry
        // over an earlier task.
        JourneyTaskManager.Companion.getInstance().setTaskId(service.getServiceID(), null);
        //STARTS - RECORDING USER FREQUENTLY USED SERVICES
        if (CacheManager.INSTANCE.getCustomer() != null) {
            // Usage is keyed by service ID plus the customer's email, and a fresh row keeps that
            // email in its nickname field. A first launch creates the row with count 1, and three
            // launches leave 3 stored. Guests without a customer record are not counted.
            ServicesAccessLayer layer = new ServicesAccessLayer();
            UserService userService = layer.getUserService(service.getServiceID(),
                    CacheManager.INSTANCE.getCustomer().getEmailAddress());
            if (userService == null) {
                userService = new UserService();
                userService.setServiceID(service.getServiceID());
                userService.setNickname(CacheManager.INSTANCE.getCustomer().getEmailAddress());
            }
            userService.setFrequentlyUsedCount(userService.getFrequentlyUsedCount() + 1);
            layer.saveUserService(userService);
        }
        //ENDS - RECORDING USER FREQUENTLY USED SERVICES

        Message message = new Message();
        // HIDE_PROFILE_PIC is always sent. SET_APP_BAR_COLOR is sent only while a category is
        // current, with the category ID as the message object.
        message.what = FragmentMessages.HIDE_PROFILE_PIC.getValue();
        message.obj = null;
        activity.sendMessageToActivity(message);
        Category category = getCurrentCategory();
        if (category != null) {
            Message message2 = new Message();
            message2.what = FragmentMessages.SET_APP_BAR_COLOR.getValue();
            message2.obj = category.getCategoryID();
            activity.sendMessageToActivity(message2);
        }
        // Category 17 opens the onboarding trivia instead of the service and returns before any
        // fragment is made. Request code 786 comes back with the activity result; the service is
        // the current one for the TriviaFragment that the result pushes.
        if (category != null && category.getCategoryID() == 17) {
            setCurrentService(activity, service);
            Intent trivi = new Intent(activity, OnBoardingActivity.class);
            trivi.putExtra("OnBoardTrivia", true);
            activity.startActivityForResult(trivi, 786);
            return;
        }

        // The cast assumes that every fragment getFragmentForService returns is a UIBaseFragment;
        // any other Fragment subclass would throw ClassCastException here.
        UIBaseFragment fragment = (UIBaseFragment) getFragmentForService(activity, service, journeyRequest);

        HashMap<String, Object> params = null;
        if (journeyRequest != null) {
            params = journeyRequest.getParams();
        }

        pushServiceFragment(service, activity, args, source, fragment, params);
    }

    /**
     * Completes a launch: sets the toolbar title, builds the argument bundle and attaches
     * payment-provider data. It then either dials the taxi number or makes the service current,
     * logs it and pushes the fragment. A null fragment makes the whole call a no-op, which is how
     * blocked or unregistered services end without a screen.
     */
    public static void pushServiceFragment(Service service, final MDubaiTabActivity activity, Bundle args, String source, UIBaseFragment fragment, HashMap<String, Object> params) {
        if (fragment != null) {
            String serviceName = service.getName();
            if (serviceName == null) {
                serviceName = "";
            }
            // Line breaks in the stored name are removed, so "Pay\nBills" becomes "PayBills". A
            // name that is still empty afterwards sends no title message.
            serviceName = serviceName.replace("\n", "");
            if (!TextUtils.isEmpty(serviceName)) {
                Message message2 = new Message();
                message2.what = FragmentMessages.SET_TITLE_TEXT.getValue();
                message2.obj = serviceName;
                activity.sendMessageToActivity(message2);
            }

            // Caller arguments win. The fragment's own bundle, including values copied from the
            // request in getFragmentForService, is used only when args is null; otherwise the
            // later setArguments(args) replaces it.
            if (fragment.getArguments() != null && args == null) {
                args = fragment.getArguments();
            } else if (args == null) {
                args = new Bundle();
            }
            // Services that map to a payment provider name need that provider's entry from the
            // cached map. With no map cached, the user sees an error alert and the launch stops
            // before logging or pushing. A name missing from the map falls back to a fixed default
            // entry.
            String serviceProvider = MpayMapper.getSPName(service.getServiceID());
            if (serviceProvider != null) {
                Map<String, ServiceProvider> map = MdubaiCache.getInstance().getSpList();
                if (map == null) {
                    new AlertDialogManager().showAlertDialog(activity, R.string.err_error_title, R.string.err_guest_login, false);
                    return;
                }
                ServiceProvider currentSp = null;
                if (map.get(serviceProvider) == null) {
                    currentSp = map.get("RTA");
                } else {
                    currentSp = map.get(serviceProvider);
                }
                // The provider entry is stamped with this service's ID and code before it goes
                // into the bundle. If the default entry is also missing, currentSp stays null and
                // null is stored under currentSp.
                if (currentSp != null) {
                    currentSp.setServiceId(service.getServiceID());
                    currentSp.setCode(service.getCode());
                }

                args.putParcelable("currentSp", currentSp);
                args.putInt("serviceId", service.getServiceID());
                args.putBoolean("refresh", true);
                fragment.setArguments(args);
            }

            // The taxi service never shows its fragment. The launch is logged with the event-only
            // overload, the number is dialled, and the current service is left unchanged.
            if (fragment instanceof CallATaxiVC) {
                logService(activity.getApplicationContext(), service.getCode(), source);
                handleCallTaxi(activity);
            } else {
                // The previous current service is read before setCurrentService overwrites it, so
                // that logging can record where the user came from.
                Service sourceService = getCurrentService();
                setCurrentService(activity, service);
                args.putSerializable("service", service);
                // Both chat services use WatsonChatVC and differ only by the url argument chosen
                // here.
                if (service.getServiceID() == ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_RASHID.getValue()) {
                    args.putString("url", MDubaiUrls.RASHID_URL);
                } else if (service.getServiceID() == ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_WATSON.getValue()) {
                    args.putString("url", MDubaiUrls.WATSON_URL);
                }
                fragment.setArguments(args);

                // A finishing activity gets no push, no log and no service-card request, although
                // the arguments and the current service above are already set.
                if (!activity.isFinishing()) {
                    if (fragment instanceof DynamicUIVC) {
                        // Every DynamicUIVC pushed from this path gets the same fixed tag.
                        fragment.setFragmentTag("empty_dynamic_fragment");
                    }
                    // When no service was current, the launched service is passed as its own
                    // source. With source "internal", the code of whichever service is passed goes
                    // under the internal key.
                    if (sourceService == null)
                        logService(activity.getApplicationContext(), service, service.getCode(), source);
                    else logService(activity.getApplicationContext(), sourceService, service.getCode(), source);

                    Journey info = new JourneysAccessLayer().getJourneyById(service.getJourneyID());

                    // With a service card, the push is left to the asynchronous callbacks in
                    // fetchServiceCardData and this method returns at once. Otherwise the fragment
                    // is pushed now with true as the second argument.
                    if(service.isShowServiceCard()){
                        fetchServiceCardData(activity, args, fragment, info.getName());
                        return;
                    }
                    activity.pushFragment(fragment, true);
                }
            }
        }
    }

    /**
     * Passes a null journey request, so no request parameters reach the fragment on this path.
     */
    public static void showControllerForServiceWithIntro(Service service,
                                                         final MDubaiTabActivity activity, Bundle args, String source) {
        showControllerForService(service, activity, args, source, null);
    }

    /**
     * Instance method, unlike the rest, though it reads no instance state. data must be a JSON
     * object: a params key (any case) holds an array of key/value objects, and every other key
     * holds a primitive, because getAsString throws on a nested object or array. Null data returns
     * at once.
     */
    public void showServiceOrJourney(final MDubaiTabActivity activity, String data, String source, Integer serviceID) {
        if (data == null) {
            return;
        }
        Gson gson = new Gson();
        JsonObject jsonObject = new JsonParser().parse(data).getAsJsonObject();
        Iterator<Map.Entry<String, JsonElement>> iterator = jsonObject.entrySet().iterator();
        HashMap<String, Object> param_map = new HashMap<>();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();
            // Params entries go into the same map as top-level keys. If a param and a top-level
            // key share a name, the one read later overwrites the other.
            if (entry.getKey().equalsIgnoreCase("params")) {
                String paramsJson = entry.getValue().toString();
                Params[] paramsArray = gson.fromJson(paramsJson, Params[].class);
                int len = paramsArray.length;
                for (int i = 0; i < len; i++) {
                    Params params = paramsArray[i];
                    param_map.put(params.getKey(), params.getValue());
                }
            } else {
                // Marker keys such as #service and #journey also land in the map. For
                // {"#service":"12","params":[{"key":"a","value":"b"}]} the map becomes {#service:
                // "12", a: "b"}.
                param_map.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        JourneyRequest request = new JourneyRequest();
        request.addParams(param_map);

        int serviceId = -1;
        JsonElement nmServiceId = jsonObject.get("#service");
        // A present, non-empty #service must be numeric, or Integer.parseInt throws
        // NumberFormatException, which is not caught. It takes priority over #journey: in the
        // example above, service 12 is looked up and launched with the request if it is stored,
        // and nothing happens if it is not.
        if (nmServiceId != null && !TextUtils.isEmpty(nmServiceId.getAsString())) {
            serviceId = Integer.parseInt(nmServiceId.getAsString());
        }
        ServicesAccessLayer layer = new ServicesAccessLayer();
        if (serviceId != -1) {
            Service service = layer.getServiceWithID(serviceId);
            if (service != null) {
                showControllerForService(service, activity, null, source, request);
            }
        } else {
            String journeyId = null;
            JsonElement nmJourneyId = jsonObject.get("#journey");
            // The journey ID stays a string for DynamicUIVC. A missing or empty #journey becomes
            // "", and the check below then does nothing.
            if (nmJourneyId != null && !TextUtils.isEmpty(nmJourneyId.getAsString())) {
                journeyId = nmJourneyId.getAsString();
            } else {
                journeyId = "";
            }

            if (!TextUtils.isEmpty(journeyId)) {
                Service service = null;
                // A non-numeric journey ID or a failed lookup is swallowed and leaves service
                // null, and then the serviceID argument is used, which may itself be null. The
                // journey is pushed with false as the second argument, unlike the true used on the
                // service path.
                try {
                    service = layer.getServiceWithJourneyID(Integer.parseInt(journeyId));
                } catch (Exception e) {
                }
                activity.pushFragment(DynamicUIVC.newInstance(null, null, request, journeyId, service!=null?service.getServiceID():serviceID), false);
            }
        }
    }

    //Shows the service card unless the user's saved service cards already contain the journey
    public static void fetchServiceCardData(MDubaiTabActivity activity, Bundle args, UIBaseFragment fragment, String JourneyName){
        // The request runs asynchronously and the push happens in its callbacks, so the caller
        // must not push the fragment itself. When the first record lists saved cards, the flag is
        // false if JourneyName is among them: saved ["A","B"] with name "B" gives false, and name
        // "C" gives true. An empty or missing list keeps true.
        userDataBusiness.getUserData(43, 0, new SDGResponseCallback<List<UserData<serviceCardModel>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<serviceCardModel>>> response) {
                boolean showServiceCard = true;
                    if (response.isSuccessful() && response.body() != null &&
                            response.body().size() > 0 && response.body().get(0).getBody() != null) {
                        serviceCardModel serviceCards = response.body().get(0).getBody();
                        if (serviceCards.getServiceCards() != null && serviceCards.getServiceCards().size() > 0) {
                            showServiceCard = !serviceCards.getServiceCards().contains(JourneyName);
                        }
                    }
                    args.putBoolean("showServiceCard", showServiceCard);
                // setArguments is called again with the same bundle so that the added flag travels
                // with the fragment.
                fragment.setArguments(args);
                    showIntroScreenForService(activity, fragment);
            }

            @Override
            public void onFailure(SDGResponseError failure) {
                // On failure the fragment is pushed with no showServiceCard key, so it finds the
                // key absent rather than set to true or false.
                showIntroScreenForService(activity, fragment);
            }
        });
    }

    /**
     * Common exit for both callbacks; it pushes onto the back stack with true as the second
     * argument.
     */
    private static void showIntroScreenForService(MDubaiTabActivity activity, UIBaseFragment fragment){
        activity.pushFragment(fragment, true);
    }

    /**
     * Event-only launch log. It records the source in the application log and sends a
     * microapp_launch event carrying name and source through both AppEvent calls. The taxi path
     * uses it because no service object is passed.
     */
    public static void logService(Context mContext,
                                  String event, String source) {
        ApplicationLogs.logEvent(source);
        Bundle bundle = new Bundle();
        bundle.putString("name", event);
        bundle.putString("source", source);
        AppEvent.Companion.logEvent(mContext, "microapp_launch", bundle);
        AppEvent.Companion.logEventFirebase(mContext, "microapp_launch", bundle);
    }

    /**
     * Only the source "internal" changes the payload: an internal key carries the given service's
     * code. pushServiceFragment passes the previously current service when there is one, so going
     * from A to B internally logs name B with internal A. The re-put name and source equal the
     * values already set.
     */
    public static void logService(Context mContext,
                                  Service service, String event, String source) {
        ApplicationLogs.logEvent(source);
        Bundle bundle = new Bundle();
        bundle.putString("name", event);
        bundle.putString("source", source);
        if ("internal".equals(source)) {
            bundle.putString("name", event);
            bundle.putString("internal", service.getCode());
            bundle.putString("source", "internal");
        }
        AppEvent.Companion.logEvent(mContext, "microapp_launch", bundle);
        AppEvent.Companion.logEventFirebase(mContext, "microapp_launch", bundle);
    }

    /**
     * Dials a fixed number through UIUtils instead of opening any screen.
     */
    private static void handleCallTaxi(final MDubaiTabActivity activity) {
        String phoneno = "04 2080 808";
        UIUtils.callNumber(activity, phoneno);
    }

    public static void setCurrentService(MDubaiTabActivity activity, Service service) {
        // Assigned before the log call because getCurrentServiceCode reads this field, so the log
        // tag gets the new code. A null service logs an empty code.
        currentService = service;
        ApplicationLogs.setServiceName(getCurrentServiceCode());
        // A null activity is allowed; then only the static field and the log tag change.
        if (activity != null) {
            activity.setServiceInHappiness(service);
        }
    }

    public static Service getCurrentService() {
        return currentService;
    }

    /**
     * Changes the passed service in place, saves it and shows which categories contain it. The
     * alert is the formatted sentence followed by each localized category name and a line break: a
     * service in categories A and B adds "A\nB\n". With no categories, only the sentence is shown.
     */
    public static void addService(Context mContext, Service service) {
        service.setAdded(true);

        ArrayList<Category> categories = new ArrayList<>(new CategoriesAccessLayer().getAllCategoriesWithServiceID(service.getServiceID()));
        String msg = mContext.getString(R.string.STRING_FORMAT_SERVICE_ADDED_TO_CATEGORY, LocalizationUtility.getLocalizableObject(service, "name"));
        for (Category c : categories) {
            msg += LocalizationUtility.getLocalizableObject(c, "name") + "\n";
        }

        ServicesAccessLayer layer = new ServicesAccessLayer();
        layer.saveService(service);
        MDubaiAlertView.showAlertWithMessage(mContext, msg);

    }

    public static void servicesUpdates(Context mContext) {
        // Only notifies registered receivers; nothing is rebuilt here, the fragment registry
        // included.
        mContext.sendBroadcast(new Intent(SERVICES_UPDATED));
    }

    /**
     * The body is empty, so calling it clears nothing.
     */
    public static void clearCache() {
    }

    public static Category getCurrentCategory() {
        return currentCategory;
    }

    public static void setCurrentCategory(Category currentCategory) {
        // The field is written first, and then the log tag is updated from it, so the tag becomes
        // the English name, or empty for null.
        ServicesManager.currentCategory = currentCategory;
        ApplicationLogs.setCategoryName(getCurrentCategoryName());
    }

    public static String getCurrentCategoryName() {
        return currentCategory != null ? currentCategory.getNameEN() : "";
    }

    public static String getCurrentServiceName() {
        // Returns an empty string rather than null when nothing is current; getCurrentServiceCode
        // below does the same.
        return currentService != null ? currentService.getServiceNameForLogs() : "";
    }

    public static String getCurrentServiceCode() {
        return currentService != null ? currentService.getCode() : "";
    }

    /**
     * Maps a payment category code to its service type by exact, case-sensitive match. Any other
     * code, "dubill" included, falls back to SERVICE_ID_PAY_ALL_BILLS, and a null code throws
     * NullPointerException from the string switch. For example, "DUBILL" gives SERVICE_ID_DU and
     * "Noor" gives SERVICE_ID_NOOR_DUBAI.
     */
    public static ae.gov.telvetro.utils.Enum.SERVICE_TYPE getServiceTypeForServiceCode(String pay_service_cat) {

        switch (pay_service_cat) {
            case "EMPOWER":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EMPOWER;
            case "DEWABILL":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DEWA;
            case "DUBILL":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DU;
            case "FEWABILL":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_FEWA_SERVICES;
            case "ETISALATBILL":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ETISALAT;
            case "RTASALIK":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_SALIK;
            case "DUTOPUP":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DU_PREPAID;
            case "WASELRECHARGE":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ETISALAT_PREPAID;
            case "DPFINE":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DP_FINES;
            case "DMVOUCHER":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DUBAI_MUNICIPALITY;
            case "Kerala":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_KERALA;
            case "DCharityD":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DUBAI_CHARITY_DONATION;
            case "DCTOPUP":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DUBAI_CUSTOM;
            case "DC":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DUBAI_CARES;
            case "JF":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_JALILA;
            case "RTANOL":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_NOL;
            case "Noor":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_NOOR_DUBAI;
            case "TARAHUMDN":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_TARAHUM;
            case "TRAHUM_GAZA":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_TARAHUMGAZA;
            case "ENOCTopup":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ENOC_VIP_TOPUP;
            case "ALBER":
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DAR_ALBER;
            default:
                return ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS;
        }
    }

    static {
        // Registers a drawable per service code with ServiceMapper, once, when the class loads.
        // Several codes share one drawable. FEWABILL and mParking are each registered twice, so
        // the handling of a repeated code in ServiceMapper decides which drawable applies.
        ServiceMapper.addServiceImage("UDHEYA", R.drawable.microapp_icon_service_2259);
        ServiceMapper.addServiceImage("ENOCBILL", R.drawable.microapp_icon_service_1117);
        ServiceMapper.addServiceImage("FEWABILL", R.drawable.microapp_icon_service_1123);
        ServiceMapper.addServiceImage("ZAKAT", R.drawable.microapp_icon_service_1135);
        ServiceMapper.addServiceImage("IFTAR", R.drawable.microapp_icon_service_1142);
        ServiceMapper.addServiceImage("Kerala", R.drawable.microapp_icon_service_1137);
        ServiceMapper.addServiceImage("SUQIASERV", R.drawable.microapp_icon_service_1143);
        ServiceMapper.addServiceImage("IDonations", R.drawable.microapp_icon_service_2235);
        ServiceMapper.addServiceImage("DNBAKDonate", R.drawable.microapp_icon_service_2236);
        ServiceMapper.addServiceImage("CovidF", R.drawable.microapp_icon_service_2251);
        ServiceMapper.addServiceImage("BREAD", R.drawable.microapp_icon_service_1146);
        ServiceMapper.addServiceImage("DCharityD", R.drawable.microapp_icon_service_1147);
        ServiceMapper.addServiceImage("YTServ", R.drawable.microapp_icon_service_1144);
        ServiceMapper.addServiceImage("YTServ1", R.drawable.microapp_icon_service_1144);
        ServiceMapper.addServiceImage("YTServ2", R.drawable.microapp_icon_service_1144);
        ServiceMapper.addServiceImage("YTServ3", R.drawable.microapp_icon_service_1144);
        ServiceMapper.addServiceImage("DKServ", R.drawable.microapp_icon_service_1144);
        ServiceMapper.addServiceImage("DKServ1", R.drawable.microapp_icon_service_1144);
        ServiceMapper.addServiceImage("DKServ2", R.drawable.microapp_icon_service_1144);
        ServiceMapper.addServiceImage("DKServ3", R.drawable.microapp_icon_service_1144);
        ServiceMapper.addServiceImage("KHDAPay", R.drawable.microapp_icon_service_2220);
        ServiceMapper.addServiceImage("RESIDENCY", R.drawable.microapp_icon_service_2216);
        ServiceMapper.addServiceImage("DLDPayment", R.drawable.microapp_icon_service_2214);
        ServiceMapper.addServiceImage("DXBNOW-MAJLIS", R.drawable.microapp_icon_service_2218);
        ServiceMapper.addServiceImage("DPmWallet", R.drawable.microapp_icon_service_2229);
        ServiceMapper.addServiceImage("SParking", R.drawable.microapp_icon_service_2228);
        ServiceMapper.addServiceImage("DPPPay", R.drawable.microapp_icon_service_2233);
        ServiceMapper.addServiceImage("DNDPPS", R.drawable.microapp_icon_service_2229);
        ServiceMapper.addServiceImage("DHAPHC", R.drawable.microapp_icon_service_2252);
        ServiceMapper.addServiceImage("RTASALIK", R.drawable.microapp_icon_service_1);
        ServiceMapper.addServiceImage("RTANOL", R.drawable.microapp_icon_service_2);
        ServiceMapper.addServiceImage("DEWABILL", R.drawable.microapp_icon_service_3);
        ServiceMapper.addServiceImage("ETISALATBILL", R.drawable.microapp_icon_service_4);
        ServiceMapper.addServiceImage("EMPOWER", R.drawable.microapp_icon_service_1114);
        ServiceMapper.addServiceImage("WASELRECHARGE", R.drawable.microapp_icon_service_2261);
        ServiceMapper.addServiceImage("DUBILL", R.drawable.microapp_icon_service_5);
        ServiceMapper.addServiceImage("DUTOPUP", R.drawable.microapp_icon_service_2237);
        ServiceMapper.addServiceImage("DPFINE", R.drawable.microapp_icon_service_6);
        ServiceMapper.addServiceImage("DPFINEWallet", R.drawable.microapp_icon_service_6);
        ServiceMapper.addServiceImage("DMVOUCHER", R.drawable.microapp_icon_service_60);
        ServiceMapper.addServiceImage("DCTOPUP", R.drawable.microapp_icon_service_61);
        ServiceMapper.addServiceImage("DC", R.drawable.microapp_icon_service_62);
        ServiceMapper.addServiceImage("JF", R.drawable.microapp_icon_service_63);
        ServiceMapper.addServiceImage("Noor", R.drawable.microapp_icon_service_1116);
        ServiceMapper.addServiceImage("TARAHUMDN", R.drawable.microapp_icon_service_2092);
        ServiceMapper.addServiceImage("ENOCTopup", R.drawable.microapp_icon_service_2002);
        ServiceMapper.addServiceImage("Yalla", R.drawable.microapp_icon_service_1140);
        ServiceMapper.addServiceImage("Usta", R.drawable.microapp_icon_service_2203);
        ServiceMapper.addServiceImage("UAEMARTYR", R.drawable.microapp_icon_service_1139);
        ServiceMapper.addServiceImage("ALBER", R.drawable.microapp_icon_service_1120);
        ServiceMapper.addServiceImage("FEWABILL", R.drawable.microapp_icon_service_1123);
        ServiceMapper.addServiceImage("DXBNOW-DONATION", R.drawable.microapp_icon_service_1141);
        ServiceMapper.addServiceImage("SSWALLET", R.drawable.microapp_icon_service_1124);
        ServiceMapper.addServiceImage("YG", R.drawable.logo_yg);
        ServiceMapper.addServiceImage("YZ", R.drawable.logo_yoz);
        ServiceMapper.addServiceImage("RTA3-MCR", R.drawable.logo_rta);
        ServiceMapper.addServiceImage("PL_DAV", R.drawable.logo_rta);
        ServiceMapper.addServiceImage("DED-DEDWallet", R.drawable.logo_ded);
        ServiceMapper.addServiceImage("ZAKATMONEY", R.drawable.microapp_icon_service_2248);
        ServiceMapper.addServiceImage("100MMEALS", R.drawable.microapp_icon_service_2249);
        ServiceMapper.addServiceImage("RENEWAL", R.drawable.logo_rta);
        ServiceMapper.addServiceImage("EP", R.drawable.microapp_icon_service_2266);
        ServiceMapper.addServiceImage("DFWACD", R.drawable.microapp_icon_service_45);
        ServiceMapper.addServiceImage("mParking", R.drawable.microapp_icon_service_19);
        ServiceMapper.addServiceImage("mParking", R.drawable.microapp_icon_service_2019);
        ServiceMapper.addServiceImage("MAINTENANCE_AND_ADDITION", R.drawable.microapp_icon_service_2088);
        ServiceMapper.addServiceImage("PEST_CONTROL", R.drawable.microapp_icon_service_2089);
        ServiceMapper.addServiceImage("AGRICULTURAL_EXTENSION", R.drawable.microapp_icon_service_2090);
        ServiceMapper.addServiceImage("ONE_YEAR_MAINTENANCE_GRANT", R.drawable.microapp_icon_service_2091);
        ServiceMapper.addServiceImage("SMART_RESPONSE", R.drawable.microapp_icon_service_2093);
        ServiceMapper.addServiceImage("LIABILITY_CERTIFICATE", R.drawable.microapp_icon_service_2094);
        ServiceMapper.addServiceImage("CONTRACTORS_CONSULTANTS", R.drawable.microapp_icon_service_2095);
        ServiceMapper.addServiceImage("THUKHER", R.drawable.microapp_icon_service_2096);
        ServiceMapper.addServiceImage("REPLACEMENT_GRANT", R.drawable.microapp_icon_service_2097);
        ServiceMapper.addServiceImage("EARLY_SETTLEMENT", R.drawable.microapp_icon_service_2098);
        ServiceMapper.addServiceImage("PAYMENT_OF_ARREARS", R.drawable.microapp_icon_service_2099);
        ServiceMapper.addServiceImage("EXCHANGE_GRANTS", R.drawable.microapp_icon_service_2100);
        ServiceMapper.addServiceImage("SCHOLARSHIP", R.drawable.microapp_icon_service_2101);
        ServiceMapper.addServiceImage("ANIMAL_TREATMENT", R.drawable.microapp_icon_service_2255);
        ServiceMapper.addServiceImage("PET_ADOPT", R.drawable.microapp_icon_service_2257);
        ServiceMapper.addServiceImage("UNIFIED_SPR", R.drawable.microapp_icon_service_2267);
        ServiceMapper.addServiceImage("DEWA_EXEMPTION", R.drawable.microapp_icon_service_2102);
        ServiceMapper.addServiceImage("CITY_SITE", R.drawable.microapp_icon_service_2268);
        ServiceMapper.addServiceImage("GO_GREEN", R.drawable.microapp_icon_service_2269);
        ServiceMapper.addServiceImage("SITE_SURVEY", R.drawable.microapp_icon_service_2270);
        ServiceMapper.addServiceImage("CONSTRUCTION_LOAN", R.drawable.microapp_icon_service_2271);
        ServiceMapper.addServiceImage("MAINTENANCE_LOAN", R.drawable.microapp_icon_service_2272);
        ServiceMapper.addServiceImage("REPLACEMENT_LOAN", R.drawable.microapp_icon_service_2273);
        ServiceMapper.addServiceImage("KHDA_DIRECTORY", R.drawable.microapp_icon_service_2274);
        ServiceMapper.addServiceImage("THUKER_CARD", R.drawable.microapp_icon_service_2275);
        ServiceMapper.addServiceImage("SAND_SUPPLY", R.drawable.microapp_icon_service_2276);
        ServiceMapper.addServiceImage("WINTER_CAMP", R.drawable.microapp_icon_service_2277);
        ServiceMapper.addServiceImage("APPROVED_DRAWINGS", R.drawable.microapp_icon_service_2278);
        ServiceMapper.addServiceImage("WASTECONTAINER", R.drawable.microapp_icon_service_2279);
        ServiceMapper.addServiceImage("FISHINGLICENSE", R.drawable.microapp_icon_service_2280);
        ServiceMapper.addServiceImage("SEWAGEWATER", R.drawable.microapp_icon_service_2281);
        ServiceMapper.addServiceImage("BULKWASTE", R.drawable.microapp_icon_service_2282);
        ServiceMapper.addServiceImage("DEWA_CONSUMPTION", R.drawable.microapp_icon_service_2285);
        ServiceMapper.addServiceImage("DEWA_REFUND", R.drawable.microapp_icon_service_2286);
        ServiceMapper.addServiceImage("DOMESTIC_WORKER", R.drawable.microapp_icon_service_2287);
        ServiceMapper.addServiceImage("MTRIP", R.drawable.microapp_icon_service_2288);
        ServiceMapper.addServiceImage("SanadCard", R.drawable.microapp_icon_service_2290);
        ServiceMapper.addServiceImage("FATWA", R.drawable.microapp_icon_service_2291);
        ServiceMapper.addServiceImage("QIBLA", R.drawable.microapp_icon_service_2292);
        ServiceMapper.addServiceImage("MASJID", R.drawable.microapp_icon_service_2293);
        ServiceMapper.addServiceImage("TRAHUM_GAZA", R.drawable.microapp_icon_service_2294);
        ServiceMapper.addServiceImage("DRONE_REG", R.drawable.microapp_icon_service_2295);
        ServiceMapper.addServiceImage("DECLARATION_NATION_SERVICE", R.drawable.microapp_icon_service_2296);
        ServiceMapper.addServiceImage("DRIVE_CAR", R.drawable.microapp_icon_service_2297);
        ServiceMapper.addServiceImage("SeniorCitizenMatchEntry", R.drawable.microapp_icon_service_2299);
        ServiceMapper.addServiceImage("EmiratiCitizenGymEntry", R.drawable.microapp_icon_service_2300);
        ServiceMapper.addServiceImage("EmiratiCitizenEventRegistration", R.drawable.microapp_icon_service_2301);
        ServiceMapper.addServiceImage("COURIER", R.drawable.microapp_icon_service_2302);
        ServiceMapper.addServiceImage("INTERGENERATIONAL_COMMUNICATION", R.drawable.microapp_icon_service_2303);
        ServiceMapper.addServiceImage("HOUSING_FEES", R.drawable.microapp_icon_service_2304);
        ServiceMapper.addServiceImage("PROBONO", R.drawable.microapp_icon_service_2305);
        ServiceMapper.addServiceImage("CLEARNAME", R.drawable.microapp_icon_service_2306);
        ServiceMapper.addServiceImage("TWIMC", R.drawable.microapp_icon_service_2307);
        ServiceMapper.addServiceImage("PropertyStatusEnquiry", R.drawable.microapp_icon_service_2308);
        ServiceMapper.addServiceImage("PropertyValuationCertificate", R.drawable.microapp_icon_service_2309);
        ServiceMapper.addServiceImage("WORKERS_WPP", R.drawable.microapp_icon_service_2287);
        ServiceMapper.addServiceImage("WORKERS_MAIN", R.drawable.microapp_icon_service_2287);
        ServiceMapper.addServiceImage("DOMESTIC_COURIER", R.drawable.microapp_icon_service_2302);
        ServiceMapper.addServiceImage("SABVEHICLE", R.drawable.microapp_icon_service_2297);
        ServiceMapper.addServiceImage("DONS", R.drawable.microapp_icon_service_2296);

    }

    static {
        // Links a code to the fragment class used to add a subscription for it. Each link sits in
        // its own static block, and these blocks run in file order after the icon registrations.
        ServiceMapper.addSubscriptionClass("RTASALIK", AddAccountFragmentV2.class);
    }

    static {
        ServiceMapper.addSubscriptionClass("DPFINE", DPAddVehicleFragment.class);
    }

    static {
        // Fills the service-to-fragment registry once. Each pay-bill ID is registered only while
        // its V2 action is enabled. The else branches hold only commented lines, so a disabled
        // action leaves that ID unregistered unless the journey loop below covers it, and the
        // launch then does nothing.
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MFEEDBACK.getValue(), MFeedbackVC.class);
//PENDING         fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_NOL.getValue(), MDubaiPayBillsFragment.class);
        if (ServicesManager.isActionEnabled(EVENT_ACTION.EVENT_SHOW_PAY_ALL_V2)) {
            fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS.getValue(), PayAllBillsFragmentV2.class);
        } else {
//PENDING             fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS.getValue(), MDubaiPayAllBillsFragment.class);
        }
        if (ServicesManager.isActionEnabled(EVENT_ACTION.EVENT_SHOW_NOL_V2)) {
            fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_NOL.getValue(), PayBillsFragmentV2.class);
        } else {
//PENDING             fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_NOL.getValue(), MDubaiPayBillsFragment.class);
        }
        if (ServicesManager.isActionEnabled(EVENT_ACTION.EVENT_SHOW_DEWA_V2)) {
            fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DEWA.getValue(), PayBillsFragmentV2.class);
        } else {
//PENDING             fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DEWA.getValue(), MDubaiPayBillsFragment.class);
        }
        if (ServicesManager.isActionEnabled(EVENT_ACTION.EVENT_SHOW_DU_V2)) {
            fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DU.getValue(), PayBillsFragmentV2.class);
        } else {
//PENDING             fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DU.getValue(), MDubaiPayBillsFragment.class);
        }
        if (ServicesManager.isActionEnabled(EVENT_ACTION.EVENT_SHOW_DU_PREPAID_V2)) {
            fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DU_PREPAID.getValue(), PayBillsFragmentV2.class);
        } else {
//PENDING             fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DU_PREPAID.getValue(), MDubaiPayBillsFragment.class);
        }
        if (ServicesManager.isActionEnabled(EVENT_ACTION.EVENT_SHOW_FEWA_V2)) {
            fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_FEWA_SERVICES.getValue(), PayBillsFragmentV2.class);
        } else {
//PENDING             fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_FEWA_SERVICES.getValue(), MDubaiPayBillsFragment.class);
        }
        if (ServicesManager.isActionEnabled(EVENT_ACTION.EVENT_SHOW_EMPOWER_V2)) {
            fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EMPOWER.getValue(), PayBillsFragmentV2.class);
        } else {
//PENDING             fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EMPOWER.getValue(), MDubaiPayBillsFragment.class);
        }
        if (ServicesManager.isActionEnabled(EVENT_ACTION.EVENT_SHOW_ETISALAT_V2)) {
            fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ETISALAT.getValue(), PayBillsFragmentV2.class);
        } else {
//PENDING             fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ETISALAT.getValue(), MDubaiPayBillsFragment.class);
        }
        if (ServicesManager.isActionEnabled(EVENT_ACTION.EVENT_SHOW_ETISALAT_PREPAID_V2)) {
            fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ETISALAT_PREPAID.getValue(), PayBillsFragmentV2.class);
        } else {
//PENDING             fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ETISALAT_PREPAID.getValue(), MDubaiPayBillsFragment.class);
        }
        if (ServicesManager.isActionEnabled(EVENT_ACTION.EVENT_SHOW_SALIK_V2)) {
            fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_SALIK.getValue(), PayBillsFragmentV2.class);
        } else {
//PENDING             fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_SALIK.getValue(), MDubaiPayBillsFragment.class);
        }
        if (ServicesManager.isActionEnabled(EVENT_ACTION.EVENT_SHOW_ENOC_V2)) {
            fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ENOC_VIP_TOPUP.getValue(), PayBillsFragmentV2.class);
        } else {
//PENDING             fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ENOC_VIP_TOPUP.getValue(), MDubaiPayBillsFragment.class);
        }
        // Entries from here on are registered unconditionally. One class can serve many IDs:
        // GeneralNearByMapVC opens five map services, and PayBillsFragmentV2 opens most bill
        // payers.
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DUBAI_MUNICIPALITY.getValue(), DMVoucherFragment.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DUBAI_CUSTOM.getValue(), PayBillsFragmentV2.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DUBAI_CARES.getValue(), DubaiCareCharityVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_JALILA.getValue(), AlJalilaCharityVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PRAYER_MOSQUE.getValue(), PrayerTimeVCV2.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_NEARBY_MOSQUE.getValue(), MosqueMapVCV2.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EMERGENCYCALL.getValue(), EmergencyCallVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_JOURNEY_PLANNER.getValue(), JourneyPlannerVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EVENTS_CALENDAR.getValue(), EventsCalendarVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MPARKING_V2.getValue(), MParkingVC2.class);
        // Both parking IDs open MParkingVC2.
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MPARKING.getValue(), MParkingVC2.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ATMS.getValue(), GeneralNearByMapVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_WEATHER.getValue(), WeatherVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_FUEL_LOCATOR.getValue(), GeneralNearByMapVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_POLICE_STATIONS.getValue(), GeneralNearByMapVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_OPTICIANS_RTA_TRUSTED.getValue(), GeneralNearByMapVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_TASJEEL_CENTER.getValue(), GeneralNearByMapVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ACCIDENT_NOTIFICATION.getValue(), AccidentNotificationVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_FLIGHT_INFO.getValue(), FlightInfoVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_FIND_DOCTOR.getValue(), DoctorsClinicVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN.getValue(), ChildFragment.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_METRO_MAP.getValue(), MetroMapVC.class);
        // CallATaxiVC is created like any other screen, but pushServiceFragment detects its type
        // and dials instead of pushing it.
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_CALL_A_TAXI.getValue(), CallATaxiVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_SPEED_LIMITS.getValue(), RoadSpeedLimitVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EMPOST.getValue(), EmpostRatesAndTrackVC.class);
        // IDs mapped to DynamicUIVC are created by reflection through its no-argument constructor.
        // If they are also journey services, getFragmentForService uses DynamicUIVC.newInstance
        // instead.
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_SCHOOLS.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_COURT_CASE_INQUIRY.getValue(), CourtCaseInquiryVC.class);


        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_UNIVERSITIES.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_TRAINING_INSTITUTE.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_TRADE_ACTIVITY_SEARCH.getValue(), TradeActivitySearchVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_TRADE_LICENSE.getValue(), TradeLicenseVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MYCAR.getValue(), MyCarVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PROJECTS_AND_VILLAS.getValue(), VillaSearchResultsVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_LOAN_CALCULATOR.getValue(), LoanCalculatorVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_APPLICATION_STATUS.getValue(), ApplicationStatusVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MAINTENANCE_REQUESTS.getValue(), MaintenanceRequestsVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PROPERTY_TRANSACTIONS.getValue(), PropertyTransactionsVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DEWA_CONSUMPTIONS.getValue(), DewaConsumptionAccountsVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_RESERVE_TRADE_NAME.getValue(), ReserveTradeNameVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EJARI.getValue(), EjariVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MAKANI.getValue(), MakaniVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MYID_QR.getValue(), MyIdQRVC.class);
        // Both chat IDs map to WatsonChatVC; pushServiceFragment gives each a different url
        // argument.
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_WATSON.getValue(), WatsonChatVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_RASHID.getValue(), WatsonChatVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ISSUE_INITIAL_APPROVAL.getValue(), IssueInitialApprovalVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_NOOR_DUBAI.getValue(), DubaiNoorCharityVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_TARAHUM.getValue(), TarahumDonation.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_TARAHUMGAZA.getValue(), TarahumGazaDonation.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ENOC.getValue(), EnocVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_HOTEL.getValue(), HotelVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DAR_ALBER.getValue(), DarAlBerCharityVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_FITNESS_CHALLENGE.getValue(), FitnessStartVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DEWA_SERVICES.getValue(), DewaServicesVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_BUSINESS_DIRECTORY.getValue(), BusinessDirectoryVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_CDA_VOLUNTEER.getValue(), CDAVolunteerVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ZAKAT_ALFITR.getValue(), ZakatAlFitrVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_IFTAR.getValue(), IftarVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_YEAR_OF_TOLERANCE.getValue(), YotDonationTypeVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ZAKAT_FUND.getValue(), ZakatFundVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_UAE_MARTYR.getValue(), UAEMartyrVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_KERALA.getValue(), KeralaVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_WATER_AID.getValue(), WaterAidVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_INMATE_DONATE.getValue(), InmatesDonationVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MILLION_MEALS.getValue(), MillionsMealsDonationVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_BAKS_DONATE.getValue(), BeitAlKhairDonationVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_COVID_DONATE.getValue(), CovidDonationVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_BREAD_FOR_ALL.getValue(), BreadForAllVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DUBAI_CHARITY_DONATION.getValue(), DubaiCharityVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_AMAF_DONATION.getValue(), AMAFDonationJourney.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EV_CHARGERS.getValue(), EvChargersVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_BUSINESS_CARD.getValue(), BusinessCardVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_IMSAKIA.getValue(), ImsakiaVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MRHE_MAIN.getValue(), MrheMainVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_REPORT_ACCIDENT.getValue(), ReportAccidentVC.class);


        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EVENTS.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EVENTS_AND_BENEFITS.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EXPLORE.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DFWACD.getValue(), DFWACVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_FREE_PARKING.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PEST_CONTROL.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MAINTENANCE_GRANT.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ONE_YEAR_MAINTENANCE_GRANT.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_LIABILITY_CERTIFICATE.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_CONTRACTORS_CONSULTANTS.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_THUKHER.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_SMART_RESPONSE.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_REPLACEMENT_GRANT.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EARLY_SETTLEMENT.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PAYMENT_OF_ARREARS.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EXCHANGE_GRANTS.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_SCHOLARSHIP.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ANIMAL_TREATMENT.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PET_ADOPT.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_UNIFIEDSPR.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DEWA_EXEMPTION.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_CITY_SITE.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_GO_GREEN.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_SITE_SURVEY.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_CONSTRUCTION_LOAN.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MAINTENANCE_LOAN.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_REPLACEMENT_LOAN.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_KHDA_DIRECTORY.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_THUKER_CARD.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_SAND_SUPPLY.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_WINTER_CAMP.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_APPROVED_DRAWINGS.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_WASTE_CONTAINER.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_FISHING_LICENSE.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_SEWAGE_WATER.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_BULK_WASTE.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DEWA_CONSUMPTIONS.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DEWA_REFUND.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MTRIP.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_SANAD.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_FATWA.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_QIBLA.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MASJID.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DECLARATION_SERVICE.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DRONEREGISTRATION.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DOMESTIC_WORKER.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DRIVE_CAR.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_SENIOR_CITIZEN_MATCH_ENTRY.getValue(),DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EMIRATI_CITIZEN_GYMENTRY.getValue(),DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_EMIRATI_CITIZEN_EVENT_REGISTRATION.getValue(),DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_INTERGENERATIONAL_COMMUNICATION.getValue(),DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_HOUSING_FEES.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_COURIER.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PROBONO.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_CLEARNAME.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_TWIMC.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PROPERTY_STATUS_ENQUIRR.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PROPERTY_VALUATION_CERTIFICATE.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_MINOR_REVENUE_COLLECTION.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_SMART_PHARMACY.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_HOME_CARE.getValue(), DynamicUIVC.class);
        fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_ISHAAD.getValue(), DynamicUIVC.class);


        //Every journey service opens in the dynamic UI, except DP fines which is handled below
        ArrayList<Integer> serviceIds = new ServicesAccessLayer().getAllServiceIdsForJourneys(true);
        if (serviceIds != null) {
            for (Integer i : serviceIds) {
                // i is unboxed for the != test, so the values are compared rather than Integer
                // references.
                if (i != (ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue()))
                    fragments.put(i, DynamicUIVC.class);
            }


            // As a journey service, SERVICE_ID_DP_FINES goes both into journeyMicroServiceIds,
            // which routes it through getUAEPassFragment, and into the registry as DpFinesJourney.
            // Otherwise it is registered as PayBillsFragmentV2 like the other bill payers.
            if (serviceIds.contains(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue())) {
                journeyMicroServiceIds.add(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue());
                fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue(), DpFinesJourney.class);
            } else {
                fragments.put(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue(), PayBillsFragmentV2.class);
            }
        }
    }

    /**
     * Builds a drawable name from the enum's numeric value and resolves it through
     * Common.getImageId; a value of 45 looks up microapp_icon_service_45. The result for a name
     * with no matching drawable depends on Common.getImageId.
     */
    public static int getMicroAppIcon(Context context, ae.gov.telvetro.utils.Enum.SERVICE_TYPE type) {
        String url = "microapp_icon_service_" + type.getValue();
        return Common.getImageId(context, url);
    }


    /**
     * This method is used to validate if user can access the service
     */
    public static boolean validateServiceAccess(List<String> authModes, String userType) {

        //check if no auth mode was provided - give access
        if (authModes == null || authModes.size() == 0) {
            return true;
        }

        //check if logged in user type is null - deny access
        if (userType == null) {
            return false;
        }

        //Check if the specified auth mode allowed for the specified service
        if (authModes.contains(userType)) {
            return true;
        }

        // Reached when the user type is not listed. List.contains matches exactly and
        // case-sensitively: modes ["A","B"] with type "B" give true, and type "b" or "C" give
        // false.
        return false;
    }

    /**
     * Builds a DynamicUIVC straight from a stored journey, bypassing the service registry. The
     * journey's endpoint supplies the base and sub URLs, the request carries the journey name and
     * current locale, and both journey colours are white. The fragment reads them under
     * journeyRequest, journeyParameters and config_key.
     */
    public static DynamicUIVC getJourneyFragment(int testJourneyId) {
        JourneyConfig journeyConfig = new JourneyConfig();
        JourneysAccessLayer layer = new JourneysAccessLayer();
        Journey journey = layer.getJourneyById(testJourneyId);
        if (journey != null) {
            journeyConfig.setBaseURL(journey.getEndPoint().getBaseUrl());
            journeyConfig.setSubURL(journey.getEndPoint().getSubUrl());
        }

        JourneyRequest journeyRequest = new JourneyRequest();
        journeyRequest.setJourney(journey.getName());
        journeyRequest.setLang(LocalizationUtility.getLocale());
        JourneyParameters parameters = new JourneyParameters();
        parameters.setJourneyColorStart("#ffffff");
        parameters.setJourneyColorEnd("#ffffff");

        Bundle args = new Bundle();
        args.putParcelable("journeyRequest", journeyRequest);
        args.putParcelable("journeyParameters", parameters);
        args.putParcelable("config_key", journeyConfig);
        // OFFLINE is a static field of JourneyBusiness, so setting it false here applies to all
        // code that reads it, not only to this fragment.
        JourneyBusiness.OFFLINE = false;
        DynamicUIVC dynamicUIVC = new DynamicUIVC();
        dynamicUIVC.setArguments(args);
        return dynamicUIVC;

    }
}
