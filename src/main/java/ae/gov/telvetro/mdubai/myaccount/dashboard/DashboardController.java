/*
 * Builds a dashboard of configurable widgets. It first loads the user's widget settings through
 * DashboardManager, then requests data for each source: Salik/NOL bills, prayer times,
 * vaccinations, watched flights, transactions, drivers, trade licences, pay-all bills and Ejari
 * contracts, with verified cars chained after pay-all. Each completion stores its result in a
 * per-widget map keyed by SERVICE_REMINDER and asks DashboardWidgetsView to refresh that widget's
 * index, and the view pulls the map back through the data source callbacks. A shared loadingCount,
 * raised before each request and lowered in verifyAllResponses, decides when the progress bar
 * hides and whether a full reload may start. On each reappearance the screen either reloads
 * everything, when SHOULD_RELOAD_DATA is set and nothing is pending, or applies only the setting
 * and reminder changes flagged in the widget models.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.microapps.prayertime.PrayerUserDataManager;
import ae.gov.telvetro.mdubai.microapps.prayertime.model.PrayerTime;
import ae.gov.telvetro.mdubai.microapps.vaccination.model.ChildModel;
import ae.gov.telvetro.mdubai.microapps.vaccination.model.VaccinationModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.controllers.DashboardSettingsVC;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.SERVICE_REMINDER;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.ServiceReminder;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.ServiceReminderOption;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.BaseWidget;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WIDGETS;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WidgetAppointments;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WidgetExpiredItems;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WidgetExpiringSoon;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WidgetHighlights;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WidgetNol;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WidgetPaymentTransactions;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WidgetPrayerTimings;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WidgetSalik;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WidgetWatchList;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.data.WidgetData;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.data.WidgetDataNOL;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.data.WidgetDataSalik;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.utils.CallbackResponse;
import ae.gov.telvetro.utils.Collections;
import ae.gov.telvetro.utils.EVENT_ACTION;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Controller for the dashboard screen
 */
public class DashboardController extends MDubaiBaseFragment implements DSGCollectionsViewDataSource, DSGCollectionsViewDelegate, CallbackHandler {

    public static final String SALIK_LOOKUP_ID = "Salik_Recharge_Amounts";
    public static final String NOL_LOOKUP_ID = "Lookup_NolAmounts";
    /**
     * Log tag used by logTime for its load-duration messages.
     */
    private static final String TAG = DashboardController.class.getName();

    /**
     * Grid view that calls back into this controller, as data source and delegate, for widget
     * views, readiness, data and appearance animations.
     */
    private DashboardWidgetsView dashboardView;
    /**
     * Static widget settings list; a widget's position here is the index used by the view, by
     * indexOfWidget and by every data source callback. Being static, it is shared by all instances
     * and stays until settings are loaded again.
     */
    private static List<WidgetSettingModel> sAllWidgetSettingModels;
    private Context context;
    /**
     * Public static flag that other code can set to ask for a full reload. onViewWillAppear
     * consumes it only when no response is pending, and onViewCreated clears it because a new view
     * loads everything anyway.
     */
    public static boolean SHOULD_RELOAD_DATA = false;
    /**
     * Last animation setting applied to the view, so the detail animation is toggled only when the
     * stored preference actually changes.
     */
    private boolean isAnimatedWidgets;
    /**
     * Reminder values with a request in flight, set by startRequestForService and cleared by
     * stopRequestForService so checkUpdates can avoid starting a duplicate. It is replaced in each
     * load(). Only the expiry, vaccination and watch-list loaders register here.
     */
    private SparseArray<Boolean> allRequestsInProgress;
    /**
     * Kept so the prayer sync can be cancelled when the screen hides and destroyed with the
     * fragment.
     */
    private PrayerUserDataManager mPrayerManager;

    /**
     * Number of outstanding responses: incremented just before each request and decremented once
     * per response in verifyAllResponses, so zero means idle. The prayer success path decrements
     * without a matching increment, so the value can go below zero.
     */
    private int loadingCount;
    /**
     * Settings menu item, hidden while settings load and shown again once they arrive.
     */
    private MenuItem settingsButton;
    private ProgressBar progressBar;
    private DashboardManager dashboardManager;
    /**
     * Widget data maps, each keyed by SERVICE_REMINDER so one widget can hold several sources; the
     * expired widget's map, for example, can carry Ejari, car, driver and trade licence entries
     * side by side. A null map means nothing has loaded or the widget was removed. Several loaders
     * create an empty map before checking for errors, so a failed response can still leave a
     * non-null map.
     */
    private Map<SERVICE_REMINDER, List> subscribedServices = null;
    private Map<SERVICE_REMINDER, List> salikData = null;
    private Map<SERVICE_REMINDER, List> nolData = null;
    private Map<SERVICE_REMINDER, List> userWatchList = null;
    private Map<SERVICE_REMINDER, List> userVaccinations = null;
    private Map<SERVICE_REMINDER, List> expiredItems = null;
    private Map<SERVICE_REMINDER, List> expiringSoonItems = null;
    private Map<SERVICE_REMINDER, List> allTransactions = null;
    private Map<SERVICE_REMINDER, List> mPrayerTime = null;
    /**
     * Start time of the latest load(), the base for logTime's elapsed milliseconds.
     */
    private Date date1 = null;

    /**
     * Sets up the title, the theme-tinted spinner and the view wiring, then starts a fresh
     * settings fetch that leads on to all data requests.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        setTitle(getString(R.string.dashboard));

        setHasOptionsMenu(true);
        context = getActivity();
        // A newly created view loads everything from scratch, so any pending reload request is
        // already covered.
        SHOULD_RELOAD_DATA = false;

        progressBar = v.findViewById(R.id.progressBar);
        // Tints the spinner with the current theme's primary colour; SRC_ATOP keeps the drawable's
        // shape and replaces its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(ThemeManager.getInstance().getCurrentTheme(context).getPrimaryColor(), PorterDuff.Mode.SRC_ATOP);

        dashboardManager = DashboardManager.getInstance(getActivity());

        dashboardView = v.findViewById(R.id.dashboardView);
        // Data source and delegate are attached before settings load, so the view can call back
        // into this controller once load() runs reloadData.
        dashboardView.setDashboardDataSource(this);
        dashboardView.setDashboardDelegate(this);

        // Passing true skips DashboardManager's cached settings and always fetches them again.
        loadDashboardSettings(true);
    }

    /**
     * Clears the response counter and every data map so a full reload starts from nothing.
     * allRequestsInProgress is left alone because load() replaces it.
     */
    void resetData() {
        loadingCount = 0;
        subscribedServices = null;
        salikData = null;
        nolData = null;
        userWatchList = null;
        userVaccinations = null;
        expiredItems = null;
        expiringSoonItems = null;
        allTransactions = null;
        mPrayerTime = null;
    }

    /**
     * Runs each time the dashboard comes back into view. It either performs a full reload or
     * applies incremental changes through checkUpdates, never both.
     */
    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();

        // The animation preference may have changed in settings, so it is compared with the last
        // applied value before the view is toggled.
        boolean isAnimated = dashboardManager.getSettings().isAnimated();
        if (isAnimated != isAnimatedWidgets) {
            dashboardView.toggleDetailViewAnimation(isAnimated);
            isAnimatedWidgets = isAnimated;
        }

        // A full reload starts only when one was requested and loadingCount is zero. If responses
        // are still pending, the flag stays set for a later appearance and this one falls through
        // to checkUpdates.
        if (SHOULD_RELOAD_DATA && loadingCount == 0) {
            SHOULD_RELOAD_DATA = false;
            // The view is cleared and the spinner shown before resetData nulls the maps and
            // settings are refetched, so no widget keeps showing old data during the reload.
            dashboardView.clear();
            progressBar.setVisibility(View.VISIBLE);
            dashboardView.requestLayout();
            resetData();
            loadDashboardSettings(true);
        } else {
            // Do not check update when is reloading
            checkUpdates();
        }
    }

    /**
     * With discardCache false and settings already cached, widgets come straight from
     * DashboardManager and loading starts at once. Otherwise the settings request is fetched and
     * counted like a data request.
     */
    private void loadDashboardSettings(boolean discardCache) {
        if (!discardCache && DashboardManager.getInstance(getActivity()).getSettings() != null) {
            sAllWidgetSettingModels = DashboardManager.getInstance(getActivity()).getAllWidgets();
            isAnimatedWidgets = dashboardManager.getSettings().isAnimated();
            load();
        } else {
            // Counting the settings request keeps the spinner up across the hand-off: load()
            // raises the count before this callback lowers it. Example: 1 for settings, up to 8
            // more from load() gives 9, then this callback's verifyAllResponses brings it to 8.
            loadingCount++;
            settingsButton.setVisible(false);
            dashboardManager.loadSettings(new CompletionBlock() {
                @Override
                public void onCompletion(Object object, Error error) {
                    // A null object means settings could not be loaded; no widget data is
                    // requested and the settings button stays hidden.
                    if (object != null) {
                        settingsButton.setVisible(true);
                        sAllWidgetSettingModels = (List<WidgetSettingModel>) object;
                        isAnimatedWidgets = dashboardManager.getSettings().isAnimated();
                        load();
                    }

                    verifyAllResponses();
                }
            });
        }
    }

    /**
     * Applies only the changes flagged in the widget settings instead of reloading everything. A
     * disabled widget has its data dropped, and a widget whose own setting changed is reloaded
     * through showWidget. Otherwise each reminder is checked: a disabled one is removed from the
     * widget's map and an updated one runs the loader for its source. Flags are cleared after
     * handling so the same change is not applied again on the next appearance.
     */
    private void checkUpdates() {
        List<WidgetSettingModel> allModels = dashboardManager.getAllWidgets();
        for (WidgetSettingModel widgetSettingModel : allModels) {
            WIDGETS widget = WIDGETS.getWidget(widgetSettingModel.getWidgetID());

            // Remove widget if is not subscribed
            if (!widgetSettingModel.isEnabled()) {
                removeWidget(widget);
                continue;
            }

            // Check if there is changes in widget setting
            if (widgetSettingModel.isUpdated()) {
                showWidget(widgetSettingModel);
                // Cleared right after the reload starts, so the next appearance treats this widget
                // as unchanged.
                widgetSettingModel.setIsUpdated(false);
            } else {
                // Check if the widget reminder is updated
                List<ServiceReminder> reminders = widgetSettingModel.getReminders();
                // Widgets without reminders have nothing further to check.
                if (reminders == null)
                    continue;

                for (ServiceReminder reminder : reminders) {
                    if (!reminder.isEnabled()) {
                        removeReminder(reminder.getReminderID(), widget);
                        continue;
                    }
                    boolean isUpdated = reminder.isUpdated();
                    if (isUpdated) { // Load data for the updated reminder
                        SERVICE_REMINDER serviceReminder = SERVICE_REMINDER.getReminder(reminder.getReminderID());
                        // A request for this source is already in flight, so only the flag is
                        // cleared and no duplicate is started. Salik, NOL, pay-all and transaction
                        // loads never register as running, so they always restart here.
                        if (isRunningRequestForReminder(serviceReminder)) {
                            reminder.setIsUpdated(false);
                            continue;
                        }

                        // Shown before the loader starts; the loader's verifyAllResponses hides it
                        // again once loadingCount returns to zero.
                        progressBar.setVisibility(View.VISIBLE);
                        switch (serviceReminder) {
                            case REMINDER_SALIK:
                            case REMINDER_NOL:
                                // One request serves both the Salik and NOL widgets, so either
                                // reminder reloads both.
                                loadSalikNol();
                                break;
                            case REMINDER_MYCAR_LICENSE:
                                loadVerifiedCars();
                                break;
                            case REMINDER_EJARI:
                                loadEjariContracts();
                                break;
                            case REMINDER_FLIGHT:
                                loadFlights();
                                break;
                            // Project and villa reminders start no request here; only their update
                            // flag is cleared below.
                            case REMINDER_PROJECT_VILLAS:
                                break;
                            case REMINDER_DRIVER:
                                loadDrivers();
                                break;
                            case REMINDER_TRADE_LICENSE:
                                loadTradeLicenses();
                                break;
                            case REMINDER_VACCINATIONS:
                                loadVaccinations();
                                break;
                            case REMINDER_PRAYER_TIMINGS:
                                loadPrayers();
                                break;
                        }

                        reminder.setIsUpdated(false);
                    }
                }
            }
        }
    }

    /**
     * Reloads the data behind a widget whose own setting changed. Expired and expiring-soon map to
     * loadPayAll, whose completion chains loadVerifiedCars, so of their sources only car data is
     * fetched again here. Appointments use the vaccination loader and the watch list uses the
     * flight loader.
     */
    private void showWidget(WidgetSettingModel widgetSettingModel) {
        WIDGETS widget = WIDGETS.getWidget(widgetSettingModel.getWidgetID());
        progressBar.setVisibility(View.VISIBLE);
        switch (widget) {
            case WIDGET_PAY_ALL:
                loadPayAll();
                break;
            case WIDGET_EXPIRED:
            case WIDGET_EXPIRING_SOON:
                loadPayAll();
                break;
            case WIDGET_TRANSACTIONS:
                loadTransactions();
                break;
            case WIDGET_SALIK:
            case WIDGET_NOL:
                loadSalikNol();
                break;
            case WIDGET_APPOINTMENTS:
                loadVaccinations();
                break;
            case WIDGET_WATCHLIST:
                loadFlights();
                break;
            case WIDGET_PRAYER_TIMINGS:
                loadPrayers();
                break;
            case WIDGET_NONE:
                break;
        }

        // Refreshes at once with whatever is already stored; the loader refreshes the widget again
        // when its response arrives.
        updateWidget(widget);
    }

    /**
     * Drops one source's entry from a widget's map after its reminder is turned off, then
     * refreshes that widget. For the four expiry sources the widget argument picks the map:
     * WIDGET_EXPIRED clears expiredItems and any other widget clears expiringSoonItems. Null maps
     * are left untouched. The sources in the last case group change no data, but the widget is
     * still refreshed.
     */
    private void removeReminder(int reminderID, WIDGETS widget) {
        SERVICE_REMINDER serviceReminder = SERVICE_REMINDER.getReminder(reminderID);
        switch (serviceReminder) {
            case REMINDER_EJARI:
            case REMINDER_TRADE_LICENSE:
            case REMINDER_MYCAR_LICENSE:
            case REMINDER_DRIVER:
                // Expired+Expiring
                if (widget == WIDGETS.WIDGET_EXPIRED) {
                    if (expiredItems != null)
                        expiredItems.remove(serviceReminder);
                } else {
                    if (expiringSoonItems != null)
                        expiringSoonItems.remove(serviceReminder);
                }
                break;
            case REMINDER_VACCINATIONS:
                // Handled when get data by checking if enabled or not
                break;
            case REMINDER_FLIGHT:
            case REMINDER_PROJECT_VILLAS:
                // Watch list
                if (userWatchList != null)
                    userWatchList.remove(serviceReminder);
                break;
            case REMINDER_SALIK:
            case REMINDER_NOL:
            case REMINDER_PAY_ALL:
            case REMINDER_PRAYER_TIMINGS:
            case REMINDER_TRANSACTION:
                break;
        }

        updateWidget(widget);
    }

    /**
     * Nulls the whole map behind a disabled widget and refreshes its index, so that widget then
     * receives null as its data. The next matching loader creates the map again.
     */
    private void removeWidget(WIDGETS widget) {
        switch (widget) {
            case WIDGET_PAY_ALL:
                subscribedServices = null;
                break;
            case WIDGET_EXPIRED:
                expiredItems = null;
                break;
            case WIDGET_EXPIRING_SOON:
                expiringSoonItems = null;
                break;
            case WIDGET_TRANSACTIONS:
                allTransactions = null;
                break;
            case WIDGET_WATCHLIST:
                userWatchList = null;
                break;
            case WIDGET_APPOINTMENTS:
                userVaccinations = null;
                break;
            case WIDGET_PRAYER_TIMINGS:
                mPrayerTime = null;
                break;
            case WIDGET_SALIK:
                salikData = null;
                break;
            case WIDGET_NOL:
                nolData = null;
                break;
            case WIDGET_NONE:
                break;
        }

        updateWidget(widget);
    }

    /**
     * Asks the view to refresh the widget's position in sAllWidgetSettingModels. The data maps
     * reach widgets only through dsgCollectionViewUpdateViewAtIndex, so a changed map is shown
     * only after this call. The index is -1 when settings are not loaded or the widget is absent.
     */
    private void updateWidget(WIDGETS widgetID) {
        int index = indexOfWidget(widgetID);
        dashboardView.updateViewAtIndex(index);
    }

    /**
     * Linear search by widget id value. Example: with settings ordered PAY_ALL, SALIK, NOL, asking
     * for WIDGET_NOL returns 2; a null list or no match returns -1.
     */
    private int indexOfWidget(WIDGETS widgetID) {
        if (sAllWidgetSettingModels == null)
            return -1;

        for (WidgetSettingModel setting : sAllWidgetSettingModels) {
            if (setting.getWidgetID() == widgetID.getValue())
                return sAllWidgetSettingModels.indexOf(setting);
        }

        return -1;
    }

    /**
     * Marks a source as in flight under its integer reminder value.
     */
    private void startRequestForService(SERVICE_REMINDER reminderID) {
        allRequestsInProgress.put(reminderID.getValue(), true);
    }

    private void stopRequestForService(SERVICE_REMINDER reminderID) {
        allRequestsInProgress.remove(reminderID.getValue());
    }

    /**
     * A source that was never started, or has already stopped, reads as false through the default
     * argument.
     */
    private boolean isRunningRequestForReminder(SERVICE_REMINDER reminderID) {
        return allRequestsInProgress.get(reminderID.getValue(), false);
    }

    /**
     * Starts every data request for the current settings. It does nothing when the fragment is
     * detached, because the loaders need the activity for DashboardManager lookups. The tracking
     * array is replaced so in-flight marks from an earlier load are dropped. Loaders whose widget
     * or reminder is off return without a request, and verified cars are not started here but
     * chained from the pay-all completion.
     */
    private void load() {
        if (getActivity() == null)
            return;

        date1 = Calendar.getInstance().getTime();
        logTime();

        allRequestsInProgress = new SparseArray<>();
        dashboardView.reloadData();
        loadSalikNol();
        loadPrayers();
        loadVaccinations();
        loadFlights();
        loadTransactions();
        loadDrivers();
        loadTradeLicenses();
        loadPayAll();
        loadEjariContracts();
    }

    /**
     * Fetches all service bills once and splits them between the Salik and NOL widgets. On error
     * both maps keep their previous values, and this loader never registers in
     * allRequestsInProgress.
     */
    private void loadSalikNol() {
        loadingCount++;
        dashboardManager.loadSalikNol(new CompletionBlock() {
            @Override
            public void onCompletion(Object object, Error error) {
                if (error == null) {
                    List<ServiceBills> all = (List<ServiceBills>) object;

                    WIDGETS widgetSalik = WIDGETS.WIDGET_SALIK;
                    WidgetSettingModel settingModel = getWidgetForID(widgetSalik);
                    // The widget setting and its reminder are dereferenced directly, so both must
                    // exist once settings have loaded.
                    ServiceReminder reminder = DashboardManager.getReminderForID(SERVICE_REMINDER.REMINDER_SALIK.getValue(), settingModel.getReminders());
                    // The widget and its Salik reminder must both be enabled; otherwise salikData
                    // keeps its earlier value and the widget is not refreshed.
                    if (reminder.isEnabled() && settingModel.isEnabled()) {
                        List<ServiceBills> salikList = new ArrayList<>();
                        ServiceBills salikBills = DashboardManager.getService("RTASALIK", all);
                        // The list holds the "RTASALIK" entry only when it has at least one
                        // account, so the widget can receive a map with an empty list rather than
                        // null.
                        if (salikBills != null && salikBills.getAccounts() != null && !salikBills.getAccounts().isEmpty())
                            salikList.add(salikBills);

                        // A new map replaces the old one on every enabled success, so earlier
                        // Salik entries never carry over.
                        salikData = new HashMap<>();
                        salikData.put(SERVICE_REMINDER.REMINDER_SALIK, salikList);
                        updateWidget(widgetSalik);
                    }

                    WidgetSettingModel nolWidget = getWidgetForID(WIDGETS.WIDGET_NOL);
                    reminder = DashboardManager.getReminderForID(SERVICE_REMINDER.REMINDER_NOL.getValue(), nolWidget.getReminders());
                    // Same gate and account check as Salik, applied to the NOL widget and the
                    // "RTANOL" entry.
                    if (reminder.isEnabled() && nolWidget.isEnabled()) {
                        List<ServiceBills> nolList = new ArrayList<>();
                        ServiceBills nolBills = DashboardManager.getService("RTANOL", all);
                        if (nolBills != null && nolBills.getAccounts() != null && !nolBills.getAccounts().isEmpty())
                            nolList.add(nolBills);

                        nolData = new HashMap<>();
                        nolData.put(SERVICE_REMINDER.REMINDER_NOL, nolList);
                        updateWidget(WIDGETS.WIDGET_NOL);
                    }
                }

                verifyAllResponses();
            }

        });
    }

    private WidgetSettingModel getWidgetForID(WIDGETS id) {
        return DashboardManager.getInstance(getActivity()).getWidgetForID(id);
    }

    /**
     * Stores the pay-all bill list under REMINDER_PAY_ALL and refreshes the widget only when it is
     * enabled. The map is created even on error, so after a failed first response the widget gets
     * an empty map instead of null.
     */
    private void loadPayAll() {
        loadingCount++;
        dashboardManager.loadPayAll(new CompletionBlock() {
            @Override
            public void onCompletion(Object object, Error error) {

                if (subscribedServices == null) {
                    subscribedServices = new HashMap<>();
                }
                if (error == null) {
                    List<ServiceBills> serviceBills = (List<ServiceBills>) object;
                    subscribedServices.put(SERVICE_REMINDER.REMINDER_PAY_ALL, serviceBills);

                    WidgetSettingModel payAllModel = getWidgetForID(WIDGETS.WIDGET_PAY_ALL);
                    if (payAllModel.isEnabled())
                        updateWidget(WIDGETS.WIDGET_PAY_ALL);
                }
                // Cars load only after pay-all answers, whether it succeeded or failed. Their
                // count is raised here before pay-all's own verifyAllResponses lowers it, so
                // loadingCount cannot reach zero in between.
                loadVerifiedCars();
                verifyAllResponses();
            }
        });
    }

    /**
     * Feeds Ejari contracts into both expiry widgets. Both maps exist before the error check, and
     * both widgets are refreshed even after an error. When a widget or its Ejari reminder is off,
     * the Ejari entry is removed instead of filled.
     */
    private void loadEjariContracts() {
        loadingCount++;
        startRequestForService(SERVICE_REMINDER.REMINDER_EJARI);
        dashboardManager.loadEjariContracts(new CompletionBlock() {
            @Override
            public void onCompletion(Object object, Error error) {

                if (expiredItems == null) {
                    expiredItems = new HashMap<>();
                }
                if (expiringSoonItems == null) {
                    expiringSoonItems = new HashMap<>();
                }
                if (error == null) {
                    ArrayList models = (ArrayList) object;
                    WidgetSettingModel expiredItemModel = DashboardManager.getInstance(getActivity()).getWidgetForID(WIDGETS.WIDGET_EXPIRED);
                    if (expiredItemModel == null) return;

                    ServiceReminder expiredReminder = DashboardManager.getReminderForID(SERVICE_REMINDER.REMINDER_EJARI.getValue(), expiredItemModel.getReminders());

                    if (expiredReminder.isEnabled() && expiredItemModel.isEnabled()) {
                        // The expired list uses the same filter as expiring soon below, but with
                        // "0" in place of the reminder's limit.
                        List list = (List) Collections.filter(models, "Expired", "0");
                        expiredItems.put(SERVICE_REMINDER.REMINDER_EJARI, list);
                    } else {
                        expiredItems.remove(SERVICE_REMINDER.REMINDER_EJARI);
                    }

                    WidgetSettingModel expiringModel = DashboardManager.getInstance(getActivity()).getWidgetForID(WIDGETS.WIDGET_EXPIRING_SOON);
                    expiredReminder = DashboardManager.getReminderForID(SERVICE_REMINDER.REMINDER_EJARI.getValue(),
                            expiringModel.getReminders());
                    if (expiredReminder.isEnabled() && expiringModel.isEnabled()) {
                        ServiceReminderOption option = DashboardManager.getOptionForID(expiredReminder);
                        // The limit becomes a string through "" + option.getLimit(); for example,
                        // a limit of 30 is passed as "30".
                        List containers = (List) Collections.filter(models, "Expired", "" + option.getLimit());
                        expiringSoonItems.put(SERVICE_REMINDER.REMINDER_EJARI, containers);
                    } else {
                        expiringSoonItems.remove(SERVICE_REMINDER.REMINDER_EJARI);
                    }
                }

                updateWidget(WIDGETS.WIDGET_EXPIRED);
                updateWidget(WIDGETS.WIDGET_EXPIRING_SOON);
                verifyAllResponses();
                stopRequestForService(SERVICE_REMINDER.REMINDER_EJARI);
            }
        });
    }

    /**
     * Loads verified vehicles and hands them to showCars on success. It runs only from the pay-all
     * completion and from checkUpdates for the car reminder. On error the car entries are removed
     * from both expiry maps, and the widgets show that at their next refresh.
     */
    private void loadVerifiedCars() {
        loadingCount++;
        startRequestForService(SERVICE_REMINDER.REMINDER_MYCAR_LICENSE);
        dashboardManager.loadAllVerifiedCars(new CompletionBlock() {
            @Override
            public void onCompletion(Object object, Error error) {

                if (expiredItems == null) {
                    expiredItems = new HashMap<>();
                }
                if (expiringSoonItems == null) {
                    expiringSoonItems = new HashMap<>();
                }
                if (error == null) {
                    ArrayList<Vehicle> vehicles = (ArrayList<Vehicle>) object;
                    showCars(vehicles);
                } else {
                    expiredItems.remove(SERVICE_REMINDER.REMINDER_MYCAR_LICENSE);
                    expiringSoonItems.remove(SERVICE_REMINDER.REMINDER_MYCAR_LICENSE);
                }
                verifyAllResponses();
                stopRequestForService(SERVICE_REMINDER.REMINDER_MYCAR_LICENSE);
            }
        });
    }

    /**
     * Splits vehicles between the expiry widgets under REMINDER_MYCAR_LICENSE. Each side is
     * removed instead when its widget or reminder is off, and both widgets are refreshed at the
     * end. Both maps must already exist, which loadVerifiedCars ensures before calling this.
     */
    private void showCars(ArrayList<Vehicle> vehicles) {
        // Expired
        WidgetSettingModel expiredItemModel = DashboardManager.getInstance(getActivity()).getWidgetForID(WIDGETS.WIDGET_EXPIRED);
        if (expiredItemModel == null) return;
        ServiceReminder expiredReminder = DashboardManager.getReminderForID(SERVICE_REMINDER.REMINDER_MYCAR_LICENSE.getValue(), expiredItemModel.getReminders());
        // The expired list filters on "VehicleExpired" with "0"; expiring soon uses the same key
        // with the reminder option's limit.
        List<Vehicle> filteredVehicles = (List<Vehicle>) Collections.filter(vehicles, "0", "VehicleExpired");
        List<Vehicle> insuranceExpiredVehicles = (List<Vehicle>) Collections.filter(vehicles, "0", "InsuranceExpired");

        if (expiredReminder.isEnabled() && expiredItemModel.isEnabled()) {
            expiredItems.put(SERVICE_REMINDER.REMINDER_MYCAR_LICENSE, filteredVehicles);
        } else {
            expiredItems.remove(SERVICE_REMINDER.REMINDER_MYCAR_LICENSE);
        }


        // Expiring soon
        WidgetSettingModel expiringModel = DashboardManager.getInstance(getActivity()).getWidgetForID(WIDGETS.WIDGET_EXPIRING_SOON);
        expiredReminder = DashboardManager.getReminderForID(SERVICE_REMINDER.REMINDER_MYCAR_LICENSE.getValue(), expiringModel.getReminders());
        if (expiredReminder.isEnabled() && expiringModel.isEnabled()) {
            ServiceReminderOption option = DashboardManager.getOptionForID(expiredReminder);
            List<Vehicle> list = (List<Vehicle>) Collections.filter(vehicles, "" + option.getLimit(), "VehicleExpired");
            expiringSoonItems.put(SERVICE_REMINDER.REMINDER_MYCAR_LICENSE, list);
        } else {
            expiringSoonItems.remove(SERVICE_REMINDER.REMINDER_MYCAR_LICENSE);
        }

        updateWidget(WIDGETS.WIDGET_EXPIRING_SOON);
        updateWidget(WIDGETS.WIDGET_EXPIRED);
    }

    /**
     * Starts a prayer-time sync through PrayerUserDataManager rather than DashboardManager,
     * replacing any earlier manager. This path never increments loadingCount and never registers
     * in allRequestsInProgress.
     */
    private void loadPrayers() {

        mPrayerManager = new PrayerUserDataManager(getActivity(), PrayerUserDataManager.PRAYER_FUNCTION_TYPE.UPDATE_USER_PRAYER, ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DASHBOARD.getId(), new ae.gov.telvetro.utils.CallbackHandler(new CallbackResponse() {
            @Override
            public void handleSuccessMessage(Object responseData) {
                super.handleSuccessMessage(responseData);
                // The update is skipped if the fragment is no longer attached when the response
                // arrives.
                if (DashboardController.this.isAdded()) {
                    // Only a PrayerTime response is stored, as a one-item list. Any other response
                    // neither refreshes the widget nor calls verifyAllResponses.
                    if (responseData != null && responseData instanceof PrayerTime) {
                        PrayerTime prayerTime = (PrayerTime) responseData;
                        List<PrayerTime> models = new ArrayList<>();
                        models.add(prayerTime);
                        if (mPrayerTime == null)
                            mPrayerTime = new HashMap<>();
                        mPrayerTime.put(SERVICE_REMINDER.REMINDER_PRAYER_TIMINGS, models);
                        updateWidget(WIDGETS.WIDGET_PRAYER_TIMINGS);
                        verifyAllResponses();
                    }

                }
            }
        }));
        mPrayerManager.syncPrayerTimes();
    }

    /**
     * Collects, per child, the vaccinations not yet given that fall due within the reminder's day
     * limit. It returns without a request when the appointments widget or its vaccination reminder
     * is off, which is why removeReminder needs no vaccination case.
     */
    private void loadVaccinations() {
        WidgetSettingModel vaccinationWidgetSetting = DashboardManager.getInstance(getActivity()).getWidgetForID(WIDGETS.WIDGET_APPOINTMENTS);
        ServiceReminder reminder = DashboardManager.getReminderForID(SERVICE_REMINDER.REMINDER_VACCINATIONS.getValue(), vaccinationWidgetSetting.getReminders());
        if (!vaccinationWidgetSetting.isEnabled() || !reminder.isEnabled()) {
            return;
        }

        loadingCount++;
        startRequestForService(SERVICE_REMINDER.REMINDER_VACCINATIONS);
        dashboardManager.loadUserVaccinations(new CompletionBlock() {
            @Override
            public void onCompletion(Object object, Error error) {
                if (error == null) {
                    List<ChildModel> list = (List<ChildModel>) object;
                    // Fixed once so every child is measured against the same instant.
                    Date currentDate = Calendar.getInstance().getTime();

                    List<ChildModel> childrenList = new ArrayList<>();
                    for (ChildModel child : list) {
                        List<VaccinationModel> vaccinationModels = child.getAllVaccinationModelList();
                        if (vaccinationModels == null) {
                            continue;
                        }

                        List<VaccinationModel> dueVaccinationModels = null;
                        for (VaccinationModel vaccination : vaccinationModels) {
                            // A vaccination that already has a date is treated as given and
                            // skipped.
                            if (vaccination.getVaccinationDate() != null) {
                                continue;
                            }

                            Calendar cal = Calendar.getInstance();
                            Date birthDate = ae.gov.telvetro.mpay.utils.Utils.parseDate(child.getDateOfBirth(), "yyyy-MM-dd HH:mm:ss");
                            // A child whose birth date does not parse contributes nothing; the
                            // check sits inside the loop, so it repeats for each vaccination.
                            if (birthDate == null) {
                                continue;
                            }

                            cal.setTime(birthDate);
                            // Due date is the birth date plus the vaccination's dueMonths, in
                            // calendar months.
                            cal.add(Calendar.MONTH, vaccination.getDueMonths());

                            long dueDateInMilliseconds = cal.getTimeInMillis();

                            long different = dueDateInMilliseconds - currentDate.getTime();

                            ServiceReminderOption option = DashboardManager.getOptionForID(reminder);

                            // toDays truncates toward zero. With a limit of 30: due in 10 days
                            // gives 10 and is kept; due in 40 days is dropped; 12 hours overdue
                            // gives 0 and is still kept; 2 days overdue gives -2 and is dropped.
                            long diffDay = TimeUnit.MILLISECONDS.toDays(different);
                            if (diffDay >= 0 && diffDay <= option.getLimit()) {
                                if (dueVaccinationModels == null) {
                                    dueVaccinationModels = new ArrayList<>();
                                }
                                dueVaccinationModels.add(vaccination);
                            }
                        }

                        // A child is added only with at least one due vaccination, and that due
                        // list is stored on the child as its expired-vaccinations list.
                        if (dueVaccinationModels != null) {
                            child.setExpiredVaccinationsList(dueVaccinationModels);
                            childrenList.add(child);
                        }
                    }

                    // On success the map always gets an entry, possibly an empty list. On error
                    // the previous map is left as it was and the widget is not refreshed.
                    if (userVaccinations == null) {
                        userVaccinations = new HashMap<>();
                    }
                    userVaccinations.put(SERVICE_REMINDER.REMINDER_VACCINATIONS, childrenList);

                    updateWidget(WIDGETS.WIDGET_APPOINTMENTS);
                }

                stopRequestForService(SERVICE_REMINDER.REMINDER_VACCINATIONS);
                verifyAllResponses();
            }
        });
    }

    /**
     * Loads watched flights into the watch-list map under REMINDER_FLIGHT, skipping the request
     * when the widget or its flight reminder is off. The map is created before the error check,
     * but the widget is refreshed only on success.
     */
    private void loadFlights() {
        WidgetSettingModel watchListWidgetSetting = DashboardManager.getInstance(getActivity()).getWidgetForID(WIDGETS.WIDGET_WATCHLIST);
        ServiceReminder reminder = DashboardManager.getReminderForID(SERVICE_REMINDER.REMINDER_FLIGHT.getValue(), watchListWidgetSetting.getReminders());
        if (!watchListWidgetSetting.isEnabled() || !reminder.isEnabled()) {
            return;
        }

        loadingCount++;
        startRequestForService(SERVICE_REMINDER.REMINDER_FLIGHT);
        dashboardManager.loadUserFavWatchFlights(new CompletionBlock() {
            @Override
            public void onCompletion(Object object, Error error) {
                if (userWatchList == null) {
                    userWatchList = new HashMap<>();
                }
                if (error == null) {
                    List watchListItem = (List) object;
                    userWatchList.put(SERVICE_REMINDER.REMINDER_FLIGHT, watchListItem);
                    updateWidget(WIDGETS.WIDGET_WATCHLIST);
                }

                stopRequestForService(SERVICE_REMINDER.REMINDER_FLIGHT);
                verifyAllResponses();
            }
        });
    }

    /**
     * Cancels DashboardManager's requests and the prayer sync when the screen hides, before the
     * base class handles the disappearance.
     */
    @Override
    public void onViewWillDisappear() {
        if (dashboardManager != null) {
            dashboardManager.cancelAllRequests();
        }

        if (mPrayerManager != null) {
            mPrayerManager.cancel();
        }

        super.onViewWillDisappear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The prayer manager is released before the fragment's own teardown runs.
     */
    @Override
    public void onDestroy() {
        if (mPrayerManager != null) {
            mPrayerManager.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * Skips the request when the transactions widget is off. A successful response replaces the
     * whole map; an error leaves the previous one in place.
     */
    private void loadTransactions() {
        WidgetSettingModel settingModel = DashboardManager.getInstance(getActivity()).getWidgetForID(WIDGETS.WIDGET_TRANSACTIONS);
        if (!settingModel.isEnabled()) {
            return;
        }

        loadingCount++;
        dashboardManager.loadAllTransactions(new CompletionBlock() {
            @Override
            public void onCompletion(Object object, Error error) {
                if (error == null) {
                    List list = (List) object;
                    allTransactions = new HashMap<>();
                    allTransactions.put(SERVICE_REMINDER.REMINDER_TRANSACTION, list);
                    updateWidget(WIDGETS.WIDGET_TRANSACTIONS);
                }

                verifyAllResponses();
            }
        });
    }


    /**
     * Follows the Ejari pattern for driver records under REMINDER_DRIVER: filter key "Expired"
     * with "0" for the expired widget, and the reminder limit for expiring soon. Both widgets are
     * refreshed even after an error.
     */
    private void loadDrivers() {
        loadingCount++;
        startRequestForService(SERVICE_REMINDER.REMINDER_DRIVER);
        dashboardManager.loadAllUserDrivers(new CompletionBlock() {
            @Override
            public void onCompletion(Object object, Error error) {


                if (expiredItems == null) {
                    expiredItems = new HashMap<>();
                }
                if (expiringSoonItems == null) {
                    expiringSoonItems = new HashMap<>();
                }
                if (error == null) {
                    List drivers = (List) object;

                    // Expired
                    WidgetSettingModel widgetModel = DashboardManager.getInstance(getActivity()).getWidgetForID(WIDGETS.WIDGET_EXPIRED);
                    if (widgetModel == null) return;
                    ServiceReminder reminder = DashboardManager.getReminderForID(SERVICE_REMINDER.REMINDER_DRIVER.getValue(), widgetModel.getReminders());
                    if (reminder.isEnabled() && widgetModel.isEnabled()) {
                        List dizByTypeAndDate = (List) Collections.filter(drivers, "0", "Expired");
                        expiredItems.put(SERVICE_REMINDER.REMINDER_DRIVER, dizByTypeAndDate);
                    } else {
                        expiredItems.remove(SERVICE_REMINDER.REMINDER_DRIVER);
                    }

                    // Expiring soon
                    WidgetSettingModel expiringModel = DashboardManager.getInstance(getActivity()).getWidgetForID(WIDGETS.WIDGET_EXPIRING_SOON);
                    reminder = DashboardManager.getReminderForID(SERVICE_REMINDER.REMINDER_DRIVER.getValue(), expiringModel.getReminders());
                    if (reminder.isEnabled() && expiringModel.isEnabled()) {
                        ServiceReminderOption option = DashboardManager.getOptionForID(reminder);
                        List dizByTypeAndDate = (List) Collections.filter(drivers, "" + option.getLimit(), "Expired");
                        expiringSoonItems.put(SERVICE_REMINDER.REMINDER_DRIVER, dizByTypeAndDate);
                    } else {
                        expiringSoonItems.remove(SERVICE_REMINDER.REMINDER_DRIVER);
                    }
                }

                updateWidget(WIDGETS.WIDGET_EXPIRED);
                updateWidget(WIDGETS.WIDGET_EXPIRING_SOON);
                verifyAllResponses();
                stopRequestForService(SERVICE_REMINDER.REMINDER_DRIVER);
            }

        });
    }

    /**
     * Runs only when CacheManager reports isMyID; otherwise nothing is requested or counted.
     * Unlike the Ejari and driver loaders, it refreshes the expiry widgets only on success, and it
     * clears its in-flight mark before calling verifyAllResponses.
     */
    private void loadTradeLicenses() {
        if (!CacheManager.INSTANCE.isMyID()) return;
        loadingCount++;
        startRequestForService(SERVICE_REMINDER.REMINDER_TRADE_LICENSE);
        dashboardManager.loadAllTradeLicenses(new CompletionBlock() {
            @Override
            public void onCompletion(Object object, Error error) {

                if (expiredItems == null) {
                    expiredItems = new HashMap<>();
                }
                if (expiringSoonItems == null) {
                    expiringSoonItems = new HashMap<>();
                }
                if (error == null) {
                    List diz = (List) object;

                    // Expired
                    WidgetSettingModel widgetModel = DashboardManager.getInstance(getActivity()).getWidgetForID(WIDGETS.WIDGET_EXPIRED);
                    ServiceReminder reminder = DashboardManager.getReminderForID(SERVICE_REMINDER.REMINDER_TRADE_LICENSE.getValue(), widgetModel.getReminders());

                    if (reminder.isEnabled() && widgetModel.isEnabled()) {
                        List dizByTypeAndDate = (List) Collections.filter(diz, "0", "Expired");
                        expiredItems.put(SERVICE_REMINDER.REMINDER_TRADE_LICENSE, dizByTypeAndDate);
                    } else {
                        expiredItems.remove(SERVICE_REMINDER.REMINDER_TRADE_LICENSE);
                    }

                    // Expiring soon
                    WidgetSettingModel expiringModel = DashboardManager.getInstance(getActivity()).getWidgetForID(WIDGETS.WIDGET_EXPIRING_SOON);
                    reminder = DashboardManager.getReminderForID(SERVICE_REMINDER.REMINDER_TRADE_LICENSE.getValue(), expiringModel.getReminders());
                    if (reminder.isEnabled() && expiringModel.isEnabled()) {
                        ServiceReminderOption option = DashboardManager.getOptionForID(reminder);
                        List dizByTypeAndDate = (List) Collections.filter(diz, "" + option.getLimit(), "Expired");
                        expiringSoonItems.put(SERVICE_REMINDER.REMINDER_TRADE_LICENSE, dizByTypeAndDate);
                    } else {
                        expiringSoonItems.remove(SERVICE_REMINDER.REMINDER_TRADE_LICENSE);
                    }

                    updateWidget(WIDGETS.WIDGET_EXPIRED);
                    updateWidget(WIDGETS.WIDGET_EXPIRING_SOON);
                }

                stopRequestForService(SERVICE_REMINDER.REMINDER_TRADE_LICENSE);
                verifyAllResponses();
            }

        });
    }

    /**
     * Loads watched projects and villas into the watch-list map under REMINDER_PROJECT_VILLAS when
     * the watch-list widget and that reminder are enabled. Here the map is created only on
     * success.
     */
    private void loadProjectVillas() {
        WidgetSettingModel watchListWidgetSetting = DashboardManager.getInstance(getActivity()).getWidgetForID(WIDGETS.WIDGET_WATCHLIST);
        ServiceReminder reminder = DashboardManager.getReminderForID(SERVICE_REMINDER.REMINDER_PROJECT_VILLAS.getValue(), watchListWidgetSetting.getReminders());
        if (!watchListWidgetSetting.isEnabled() || !reminder.isEnabled()) {
            return;
        }

        loadingCount++;
        startRequestForService(SERVICE_REMINDER.REMINDER_PROJECT_VILLAS);
        dashboardManager.loadUserWatchProjectAndVillas(new CompletionBlock() {
            @Override
            public void onCompletion(Object object, Error error) {
                if (error == null) {
                    List items = (List) object;
                    if (userWatchList == null) {
                        userWatchList = new HashMap<>();
                    }
                    userWatchList.put(SERVICE_REMINDER.REMINDER_PROJECT_VILLAS, items);
                    updateWidget(WIDGETS.WIDGET_WATCHLIST);
                }

                stopRequestForService(SERVICE_REMINDER.REMINDER_PROJECT_VILLAS);
                verifyAllResponses();
            }
        });
    }

    /**
     * Builds the widget view for a position in sAllWidgetSettingModels. The current animation
     * setting is copied onto the model first, so each new view matches it. Pay-all, Salik and NOL
     * widgets get this controller as parent callback, which routes their events to handleCallback,
     * and Salik and NOL also get their own data subclasses. WIDGET_NONE yields null.
     */
    private BaseWidget getWidgetForIndex(int index) {
        WidgetSettingModel widgetModel = sAllWidgetSettingModels.get(index);
        WIDGETS widgetID = WIDGETS.getWidget(widgetModel.getWidgetID());

        BaseWidget view = null;
        widgetModel.setIsAnimated(DashboardManager.getInstance(getActivity()).getSettings().isAnimated());
        WidgetData widgetData = new WidgetData(widgetID, widgetModel);

        switch (widgetID) {
            case WIDGET_PAY_ALL:
                view = new WidgetHighlights(context, widgetModel, widgetData);
                view.setParentCallback(this);
                break;
            case WIDGET_EXPIRED:
                view = new WidgetExpiredItems(context, widgetModel, widgetData);
                break;
            case WIDGET_EXPIRING_SOON:
                view = new WidgetExpiringSoon(context, widgetModel, widgetData);
                break;
            case WIDGET_TRANSACTIONS:
                view = new WidgetPaymentTransactions(context, widgetModel, widgetData);
                break;
            case WIDGET_WATCHLIST:
                view = new WidgetWatchList(context, widgetModel, widgetData);
                break;
            case WIDGET_NONE:
                break;
            case WIDGET_APPOINTMENTS:
                view = new WidgetAppointments(context, widgetModel, widgetData);
                break;
            case WIDGET_PRAYER_TIMINGS:
                view = new WidgetPrayerTimings(context, widgetModel, widgetData);
                break;
            case WIDGET_SALIK: {
                WidgetDataSalik salikData = new WidgetDataSalik(widgetID, widgetModel);
                view = new WidgetSalik(context, widgetModel, salikData);
                view.setParentCallback(this);
                break;
            }
            case WIDGET_NOL: {
                WidgetDataNOL nolData = new WidgetDataNOL(widgetID, widgetModel);
                view = new WidgetNol(context, widgetModel, nolData);
                view.setParentCallback(this);
                break;
            }
        }

        return view;
    }

    /**
     * Two gates decide whether a widget may show: the Config feature flag for its type, then the
     * setting from DashboardManager being present and enabled. WIDGET_NONE always fails. None of
     * the data maps are consulted.
     */
    private boolean isDataReady(int index) {
        WidgetSettingModel widgetModel = sAllWidgetSettingModels.get(index);

        WIDGETS widgetID = WIDGETS.getWidget(widgetModel.getWidgetID());
        boolean canShowWidget = true;

        switch (widgetID) {
            case WIDGET_PAY_ALL:
                canShowWidget = Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_PAY_ALL);
                break;
            case WIDGET_EXPIRED:
                canShowWidget = Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_EXPIRED);
                break;
            case WIDGET_EXPIRING_SOON:
                canShowWidget = Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_EXPIRING_SOON);
                break;
            case WIDGET_TRANSACTIONS:
                canShowWidget = Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_TRANSACTION);
                break;
            case WIDGET_WATCHLIST:
                canShowWidget = Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_WATCHLIST);
                break;
            case WIDGET_NONE:
                canShowWidget = false;
                break;
            case WIDGET_APPOINTMENTS:
                canShowWidget = Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_APPOINTMENTS);
                break;
            case WIDGET_PRAYER_TIMINGS:
                canShowWidget = Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_PRAYER_TIMES);
                break;
            case WIDGET_SALIK:
                canShowWidget = Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_SALIK);
                break;
            case WIDGET_NOL:
                canShowWidget = Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_NOL);
                break;
        }

        if (!canShowWidget) {
            return false;
        }

        // The second gate looks the setting up again by widget id instead of reusing the list
        // entry at index.
        WidgetSettingModel subscribedWidget = DashboardManager.getInstance(getActivity()).getWidgetForID(widgetID);
        return subscribedWidget != null && subscribedWidget.isEnabled();
    }

    //-----------------------------------------------------------------------------------------
    //DSGCollectionsViewDataSource implementation
    //-----------------------------------------------------------------------------------------

    @Override
    public Integer numberOfItemsInCollectionView(DashboardWidgetsView collectionView) {
        // Settings must be loaded first. Disabled widgets are counted too; readiness is reported
        // separately through dsgCollectionViewIsViewReady.
        return sAllWidgetSettingModels.size();
    }

    @Override
    public View dsgCollectionViewForIndex(DashboardWidgetsView collectionView, int index) {
        BaseWidget view = getWidgetForIndex(index);
        return view;
    }

    /**
     * Puts the map matching the widget's type into the widget's own WidgetData and passes it back
     * through setData; the map can be null when the widget was removed or never loaded. Each
     * refresh also logs the time since the last load().
     */
    @Override
    public void dsgCollectionViewUpdateViewAtIndex(DashboardWidgetsView collectionView, View view, int index) {
        BaseWidget widgetView = (BaseWidget) view;
        WIDGETS widgetId = WIDGETS.getWidget(sAllWidgetSettingModels.get(index).getWidgetID());

        WidgetData data = widgetView.getWidgetData();
        switch (widgetId) {
            case WIDGET_PAY_ALL:
                data.setData(subscribedServices);
                break;
            case WIDGET_EXPIRED:
                data.setData(expiredItems);
                break;
            case WIDGET_EXPIRING_SOON:
                data.setData(expiringSoonItems);
                break;
            case WIDGET_TRANSACTIONS:
                data.setData(allTransactions);
                break;
            case WIDGET_WATCHLIST:
                data.setData(userWatchList);
                break;
            case WIDGET_APPOINTMENTS:
                data.setData(userVaccinations);
                break;
            case WIDGET_PRAYER_TIMINGS:
                data.setData(mPrayerTime);
                break;
            case WIDGET_SALIK:
                data.setData(salikData);
                break;
            case WIDGET_NOL:
                data.setData(nolData);
                break;
            case WIDGET_NONE:
            default:
                break;
        }

        widgetView.setData(data);
        logTime();
    }

    @Override
    public boolean dsgCollectionViewIsViewReady(DashboardWidgetsView collectionView, int index) {
        return isDataReady(index);
    }

    /**
     * Picks the appearance animation by position: index 0 slides in from the top, index 9 from the
     * bottom, and every other index scales in, so index 3 gets SCALE.
     */
    @Override
    public APPEARANCE_ANIMATION dsgCollectionViewAnimationForViewAtIndex(DashboardWidgetsView collectionView, View view, int index) {
        if (index == 0) {
            return APPEARANCE_ANIMATION.TRANSITION_TOP;
        }
        if (index == 9) {
            return APPEARANCE_ANIMATION.TRANSITION_BOTTOM;
        }
        return APPEARANCE_ANIMATION.SCALE;
    }

    /**
     * Logs the current time with the milliseconds elapsed since date1. Example: if load() started
     * 1500 ms ago, the message ends with "  duration = 1500".
     */
    private void logTime() {
        Date date2 = Calendar.getInstance().getTime();
        long mills = date2.getTime() - date1.getTime();

        String differenceMessage = "  duration = " + mills;
        String message = date2.toString() + differenceMessage;

        Log.d(TAG, message);
    }

    /**
     * Called once per finished response. Touch is re-enabled on every call, and when the count
     * reaches zero or below the spinner hides and the view is laid out again. Example: with 3
     * pending, three calls go 2, 1, 0 and only the third hides the spinner.
     */
    private void verifyAllResponses() {
        loadingCount--;
        dashboardView.setCanTouch(true);
        if (loadingCount <= 0) {
            progressBar.setVisibility(View.GONE);
            dashboardView.requestLayout();
            dashboardView.setCanTouch(true);
        }
    }

    /**
     * Taps are forwarded to the tapped widget's own handler.
     */
    @Override
    public void dsgMetroCollectionViewTapAtIndexForView(DashboardWidgetsView collectionView, View view) {
        BaseWidget widget = (BaseWidget) view;
        widget.onWidgetTouch();
    }

    /**
     * Swapping two widgets triggers no action in this controller.
     */
    @Override
    public void dsgMetroCollectionViewSwappedView(DashboardWidgetsView collectionView, View view, View targetView) {

    }

    /**
     * Receives events from widgets that were given this controller as parent callback. For Salik
     * and NOL, object must be a ServiceBills with at least one account, because the first account
     * is read directly.
     */
    @Override
    public void handleCallback(View view, Object object) {
        int widgetID = ((BaseWidget) view).getWidgetSettingModelModel().getWidgetID();
        if (widgetID == WIDGETS.WIDGET_SALIK.getValue() || widgetID == WIDGETS.WIDGET_NOL.getValue()) {
            ServiceBills paymentBill = (ServiceBills) object;
            ArrayList<ServiceBills> bills = new ArrayList<>(1);
            bills.add(paymentBill);
            Account account = (Account) paymentBill.getAccounts().get(0);
        }

        // For pay-all the object is a Boolean. True reloads pay-all (and, chained from it,
        // verified cars) and transactions; false does nothing.
        if (widgetID == WIDGETS.WIDGET_PAY_ALL.getValue()) {
            boolean isSuccess = (Boolean) object;
            if (isSuccess) {
                loadPayAll();
                loadTransactions();
            }
        }
    }

    /**
     * Layout resource for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.dashboard_main;
    }


    /**
     * Keeps the settings item so loadDashboardSettings can hide it while settings load.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_settings, menu);
        settingsButton = menu.findItem(R.id.settings);
    }

    /**
     * Only the settings item is handled here; any other item goes to the base fragment.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != R.id.settings) {
            return super.onOptionsItemSelected(item);
        }
        openSettings();
        return true;
    }

    /**
     * Logs the click, then pushes the settings screen onto the navigation fragment. Without a
     * navigation fragment nothing opens.
     */
    private void openSettings() {
        ApplicationLogs.logEvent("dashboard_settings_clicked", "Settings");

        DashboardSettingsVC fragment = new DashboardSettingsVC();
        if (getNavigationFragment() != null) {
            getNavigationFragment().pushFragment(fragment, true);
        }
    }

}
