/*
 * Holds a user's dashboard configuration (the widget list plus the animation, default-screen and
 * platform flags) as a model that Gson maps by key and Android can parcel, and builds the default
 * widget lists it starts from. The Context constructor calls init(), which fills mWidgetsSettings
 * from getDefaultSettings(). That method builds a short tile list when isVersion2 is set;
 * otherwise it builds a longer list whose widgets carry service IDs and reminders made with
 * getReminderOptions() or getBalanceOptions(). copySettings() then lays saved values over those
 * defaults, matching widgets by ID and reminders through DashboardManager.getReminderForID.
 * setIsDefaultScreen() writes both the instance field and a static flag shared by every instance,
 * and the static isDefaultScreen() reads that flag.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model;

import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.myaccount.dashboard.DashboardManager;
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WIDGETS;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.MdubaiCache;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixdemex.mdubai.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DashboardSettings implements Parcelable {

    /**
     * Default value for platform; init() sets platform back to it each time an instance is built
     * with a Context.
     */
    private static final String ANDROID = "android";

    /**
     * Static and mutable, so changing it alters the default list for every later
     * getDefaultSettings() call in the process. When true, that method takes the short tile branch
     * and returns before the longer widget definitions below it.
     */
    public static boolean isVersion2 = true;
    public static boolean isVersion3 = false;

    /**
     * Serialized as "widgets". It stays null after the Context constructor when the context is
     * null, and getWidgetForID() fills it lazily.
     */
    @SerializedName("widgets")
    private List<WidgetSettingModel> mWidgetsSettings;

    @SerializedName("isAnimated")
    private boolean isAnimated = false;

    @SerializedName("isDefaultScreen")
    private boolean isDefaultScreen = false;

    @SerializedName("platform")
    private String platform = ANDROID;

    /**
     * Shared by all instances and changed only through setIsDefaultScreen(). The Parcel
     * constructor and Gson's reflective field assignment set the instance field directly, so after
     * unparcelling or deserializing this still holds whatever the last setter call stored.
     */
    private transient static boolean sDefaultScreen = false;

    /**
     * The transient modifier keeps Gson from serializing the Context. It is not written to the
     * Parcel either, so an instance rebuilt from a Parcel has a null context.
     */
    private transient Context mContext;

    /**
     * Building with a context creates the full default widget list at once and, through init(),
     * sets the shared default-screen flag to true.
     */
    public DashboardSettings(Context context) {
        mContext = context;
        init();
    }

    /**
     * Reads the fields in exactly the order writeToParcel() writes them: list, two flag bytes,
     * platform. Changing one side without the other shifts every later read. A flag byte is read
     * as true when it is nonzero.
     */
    protected DashboardSettings(Parcel in) {
        mWidgetsSettings = in.createTypedArrayList(WidgetSettingModel.CREATOR);
        isAnimated = in.readByte() != 0;
        isDefaultScreen = in.readByte() != 0;
        platform = in.readString();
    }

    /**
     * Returns a fresh list on every call, so each reminder that takes it owns its own option
     * objects, and checking one reminder's option leaves the others unchanged. Option IDs 1, 2 and
     * 3 pair with limits 7, 14 and 30. Only ID 3 starts checked, which matches the
     * setSelectedReminderOptionID(3) given to the reminders in getDefaultSettings().
     */
    public static List<ServiceReminderOption> getReminderOptions(Context context) {
        List<ServiceReminderOption> options = new ArrayList<>();
        ServiceReminderOption option = new ServiceReminderOption();
        option.setTitle(context.getString(R.string.REMINDER_ONE_WEEK));
        option.setChecked(false);
        option.setOptionID(1);
        option.setLimit(7);
        options.add(option);

        option = new ServiceReminderOption();
        option.setTitle(context.getString(R.string.REMINDER_TWO_WEEK));
        option.setChecked(false);
        option.setOptionID(2);
        option.setLimit(14);
        options.add(option);

        option = new ServiceReminderOption();
        option.setTitle(context.getString(R.string.REMINDER_ONE_MONTH));
        option.setChecked(true);
        option.setOptionID(3);
        option.setLimit(30);
        options.add(option);

        return options;
    }

    /**
     * Same shape as getReminderOptions(), with limits 20, 30 and 50 for IDs 1 to 3. Option 3
     * (limit 50) starts checked, and that is the selected ID the low-balance reminders below
     * receive.
     */
    public static List<ServiceReminderOption> getBalanceOptions(Context context) {
        List<ServiceReminderOption> options = new ArrayList<>();
        ServiceReminderOption option = new ServiceReminderOption();
        option.setTitle(context.getString(R.string.REMINDER_20AED));
        option.setChecked(false);
        option.setOptionID(1);
        option.setLimit(20);
        options.add(option);

        option = new ServiceReminderOption();
        option.setTitle(context.getString(R.string.REMINDER_30AED));
        option.setChecked(false);
        option.setOptionID(2);
        option.setLimit(30);
        options.add(option);

        option = new ServiceReminderOption();
        option.setTitle(context.getString(R.string.REMINDER_50AED));
        option.setChecked(true);
        option.setOptionID(3);
        option.setLimit(50);
        options.add(option);

        return options;
    }

    /**
     * Finds the string resource by name at runtime rather than through an R constant, so resources
     * with exactly these names must exist. A value above 1 picks the plural name. For example,
     * REMINDER_DRIVER with value 2 looks up REMINDER_DRIVER_PLURAL, while a value of 1, 0 or below
     * stays singular.
     */
    public static String getTitleForReminder(Context context, SERVICE_REMINDER reminder, int value) {
        String resourceName = "";
        switch (reminder) {
            case REMINDER_MYCAR_LICENSE:
                resourceName = "REMINDER_MYCAR_LICENSE";
                break;
            case REMINDER_MYCAR_INSURANCE:
                resourceName = "REMINDER_MYCAR_INSURANCE";
                break;
            case REMINDER_DRIVER:
                resourceName = "REMINDER_DRIVER";
                break;
            case REMINDER_TRADE_LICENSE:
                resourceName = "REMINDER_TRADE_LICENSE";
                break;
            case REMINDER_FLIGHT:
                resourceName = "REMINDER_FLIGHT";
                break;
            case REMINDER_EJARI:
                resourceName = "REMINDER_EJARI";
                break;
            case REMINDER_PROJECT_VILLAS:
                resourceName = "REMINDER_PROJECT_VILLAS";
                break;
        }
        // Reminders not listed in the switch, such as REMINDER_SALIK, REMINDER_NOL or
        // REMINDER_VACCINATIONS, leave resourceName empty and get "" without any lookup.
        if (resourceName.isEmpty()) return "";
        else if (value > 1) resourceName = resourceName + "_PLURAL";

        // getIdentifier() returns 0 when no resource has that name, so a missing singular or
        // _PLURAL entry yields "" instead of throwing.
        int resId = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
        if (resId > 0)
            return context.getString(resId);

        return "";
    }


    /**
     * Builds new models on every call, so callers may change the returned objects freely. Which
     * widgets appear depends on isVersion2, the guest check, the Config action flags and, for
     * residency, the session. Two calls can therefore differ if any of these changed in between.
     */
    public static List<WidgetSettingModel> getDefaultSettings(Context context) {

        List<WidgetSettingModel> list = new ArrayList<>();
        // Each widget block below assigns this a new list, so no two models share the same
        // services list.
        List<Integer> services = new ArrayList<>();
        // In the isVersion2 branch a guest gets at most the prayer timings tile. The older branch
        // below never reads this value.
        Boolean isGuest = MdubaiCache.checkGuestUser(context,false);
        if (isVersion2) {


            // For signed-in users, each tile is added only when its Config action is enabled, and
            // the pos argument becomes its sortID. For example, payment history gets 2 and driving
            // gets 3 even when pay-all was skipped, so sort IDs can have gaps.
            if (!isGuest) {
                if (Config.isActionEnabled(EVENT_ACTION.EVENT_TILE_PAY_ALL)) {
                    addV2Setting(context,list,R.string.payments_due,R.string.text_bills_fines  ,WIDGETS.WIDGET_PAY_ALL,1);
                }

                if (Config.isActionEnabled(EVENT_ACTION.EVENT_TILE_PAYMENT_HISTORY)) {
                    addV2Setting(context,list,R.string.payment_history,R.string.text_payment_history  ,WIDGETS.WIDGET_PAYMENT_HISTORY,2);
                }

                if (Config.isActionEnabled(EVENT_ACTION.EVENT_TILE_DRIVING)) {
                    addV2Setting(context,list,R.string.driving,R.string.text_driving_services  ,WIDGETS.WIDGET_DRIVER,3);
                }


                if (Config.isActionEnabled(EVENT_ACTION.EVENT_TILE_PRAYER_TIMINGS)) {
                    addV2Setting(context,list,R.string.islam,R.string.text_prayer_times  ,WIDGETS.WIDGET_PRAYER_TIMINGS,4);
                }

                if (Config.isActionEnabled(EVENT_ACTION.EVENT_TILE_TRAVEL)) {
                    addV2Setting(context,list,R.string.travel,R.string.text_travel_itenary  ,WIDGETS.WIDGET_TRAVEL,5);
                }

                if (Config.isActionEnabled(EVENT_ACTION.EVENT_TILE_HEALTH)) {
                    addV2Setting(context,list,R.string.health,R.string.text_bills_fines  ,WIDGETS.WIDGET_HEALTH,6);
                }

                // Benefits and future appointments are added with no Config check. Benefits takes
                // sortID 0, the lowest value handed out in this branch.
                addV2Setting(context,list,R.string.lbl_offers,R.string.benefits_description  ,WIDGETS.BENEFITS,0);
                addV2Setting(context,list,R.string.dashboard_title_appointment,R.string.text_cancel_appointments  ,WIDGETS.WIDGET_FUTURE_APPOINTMENTS,7);

                // The residency tile is added only when the session manager reports isUAEPass() as
                // true.
                if (SessionManager.Companion.getInstance().isUAEPass()) {
                    addV2Setting(context,list,R.string.dashboard_title_residency,R.string.text_residency_status  ,WIDGETS.WIDGET_RESIDENCY,8);

                }
            } else {
                // The guest branch offers only the prayer timings tile, with the same sortID 4 it
                // has for signed-in users.
                if (Config.isActionEnabled(EVENT_ACTION.EVENT_TILE_PRAYER_TIMINGS)) {
                    addV2Setting(context,list,R.string.islam,R.string.text_prayer_times  ,WIDGETS.WIDGET_PRAYER_TIMINGS,4);
                }
            }
            // Returning here means none of the older widget definitions below run while isVersion2
            // is true.
            return list;
        }


        // In the older layout, each block builds a complete model and adds it only when its Config
        // action is enabled. Both name fields come from the same localized string, and each model
        // gets an image name, a sortID and the service type IDs it covers.
        if (Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_PAY_ALL)) {
            WidgetSettingModel model = new WidgetSettingModel();
            model.setNameEN(context.getString(R.string.dashboard_total_payments));
            model.setNameAR(context.getString(R.string.dashboard_total_payments));
            model.setImage("payment_small");
            model.setWidgetID(WIDGETS.WIDGET_PAY_ALL.getValue());
            model.setSortID(1);

            services = new ArrayList<>();
            services.add(SERVICE_TYPE.SERVICE_ID_DEWA.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_ETISALAT.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_DU.getValue());
            model.setServices(services);
            list.add(model);
        }

        if (Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_EXPIRED)) {
            WidgetSettingModel model = new WidgetSettingModel();
            model.setNameEN(context.getString(R.string.dashboard_title_expired_item));
            model.setNameAR(context.getString(R.string.dashboard_title_expired_item));
            model.setImage("expire_small");
            model.setWidgetID(WIDGETS.WIDGET_EXPIRED.getValue());
            model.setSortID(2);

            services = new ArrayList<>();
            services.add(SERVICE_TYPE.SERVICE_ID_MYCAR.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_MANAGE_VISA_RESIDENCY.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_EJARI.getValue());
            model.setServices(services);

            // Expired-item reminders get no options list and no selected option, unlike the
            // expiring-soon reminders below, so they carry only titles, descriptions and the
            // enabled flag.
            List<ServiceReminder> reminders = new ArrayList<>();
            ServiceReminder reminder = new ServiceReminder();
            reminder.setReminderID(SERVICE_REMINDER.REMINDER_MYCAR_LICENSE.getValue());
            reminder.setTitleEN(context.getString(R.string.dashboard_car_license));
            reminder.setTitleAR(context.getString(R.string.dashboard_car_license));
            reminder.setDescEN(context.getString(R.string.count_before_expirey));
            reminder.setDescAR(context.getString(R.string.count_before_expirey));
            reminder.setEnabled(true);
            reminders.add(reminder);

            reminder = new ServiceReminder();
            reminder.setReminderID(SERVICE_REMINDER.REMINDER_EJARI.getValue());
            reminder.setTitleEN(context.getString(R.string.ejari));
            reminder.setTitleAR(context.getString(R.string.ejari));
            reminder.setDescEN(context.getString(R.string.count_before_expirey));
            reminder.setDescAR(context.getString(R.string.count_before_expirey));
            reminder.setEnabled(true);
            reminders.add(reminder);

            reminder = new ServiceReminder();
            reminder.setReminderID(SERVICE_REMINDER.REMINDER_DRIVER.getValue());
            reminder.setTitleEN(context.getString(R.string.dashboard_driving_license));
            reminder.setTitleAR(context.getString(R.string.dashboard_driving_license));
            reminder.setDescEN(context.getString(R.string.count_before_expirey));
            reminder.setDescAR(context.getString(R.string.count_before_expirey));
            reminder.setEnabled(true);
            reminders.add(reminder);

            reminder = new ServiceReminder();
            reminder.setReminderID(SERVICE_REMINDER.REMINDER_TRADE_LICENSE.getValue());
            reminder.setTitleEN(context.getString(R.string.dashboard_trade_license));
            reminder.setTitleAR(context.getString(R.string.dashboard_trade_license));
            reminder.setDescEN(context.getString(R.string.count_before_expirey));
            reminder.setDescAR(context.getString(R.string.count_before_expirey));
            reminder.setEnabled(true);
            reminders.add(reminder);

            model.setReminders(reminders);

            list.add(model);
        }


        if (Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_EXPIRING_SOON)) {
            WidgetSettingModel model = new WidgetSettingModel();
            model.setNameEN(context.getString(R.string.dashboard_title_expiring_items_soon));
            model.setNameAR(context.getString(R.string.dashboard_title_expiring_items_soon));
            model.setImage("expire_soon_small");
            model.setWidgetID(WIDGETS.WIDGET_EXPIRING_SOON.getValue());
            model.setSortID(3);

            services = new ArrayList<>();
            services.add(SERVICE_TYPE.SERVICE_ID_MYCAR.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_MANAGE_VISA_RESIDENCY.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_EJARI.getValue());
            model.setServices(services);

            List<ServiceReminder> reminders = new ArrayList<>();
            ServiceReminder reminder = new ServiceReminder();
            reminder.setReminderID(SERVICE_REMINDER.REMINDER_MYCAR_LICENSE.getValue());
            reminder.setTitleEN(context.getString(R.string.dashboard_car_license));
            reminder.setTitleAR(context.getString(R.string.dashboard_car_license));
            reminder.setDescEN(context.getString(R.string.count_before_expirey));
            reminder.setDescAR(context.getString(R.string.count_before_expirey));
            reminder.setEnabled(true);
            // Option 3 of getReminderOptions() has limit 30 and is the one marked checked, so the
            // selection and the checked flag agree from the start.
            reminder.setSelectedReminderOptionID(3);
            reminder.setOptions(getReminderOptions(context));
            reminders.add(reminder);


            reminder = new ServiceReminder();
            reminder.setReminderID(SERVICE_REMINDER.REMINDER_EJARI.getValue());
            reminder.setTitleEN(context.getString(R.string.ejari));
            reminder.setTitleAR(context.getString(R.string.ejari));
            reminder.setDescEN(context.getString(R.string.count_before_expirey));
            reminder.setDescAR(context.getString(R.string.count_before_expirey));
            reminder.setEnabled(true);

            reminder.setSelectedReminderOptionID(3);
            reminder.setOptions(getReminderOptions(context));
            reminders.add(reminder);

            reminder = new ServiceReminder();
            reminder.setReminderID(SERVICE_REMINDER.REMINDER_DRIVER.getValue());
            reminder.setTitleEN(context.getString(R.string.dashboard_driving_license));
            reminder.setTitleAR(context.getString(R.string.dashboard_driving_license));
            reminder.setDescEN(context.getString(R.string.count_before_expirey));
            reminder.setDescAR(context.getString(R.string.count_before_expirey));
            reminder.setEnabled(true);

            reminder.setSelectedReminderOptionID(3);
            reminder.setOptions(getReminderOptions(context));
            reminders.add(reminder);

            reminder = new ServiceReminder();
            reminder.setReminderID(SERVICE_REMINDER.REMINDER_TRADE_LICENSE.getValue());
            reminder.setTitleEN(context.getString(R.string.dashboard_trade_license));
            reminder.setTitleAR(context.getString(R.string.dashboard_trade_license));
            reminder.setDescEN(context.getString(R.string.count_before_expirey));
            reminder.setDescAR(context.getString(R.string.count_before_expirey));
            reminder.setEnabled(true);

            reminder.setSelectedReminderOptionID(3);
            reminder.setOptions(getReminderOptions(context));
            reminders.add(reminder);


            model.setReminders(reminders);

            list.add(model);
        }


        if (Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_TRANSACTION)) {
            WidgetSettingModel model = new WidgetSettingModel();
            model.setNameEN(context.getString(R.string.dashboard_payments));
            model.setNameAR(context.getString(R.string.dashboard_payments));
            model.setImage("transactions_small");
            model.setWidgetID(WIDGETS.WIDGET_TRANSACTIONS.getValue());
            model.setSortID(4);

            services = new ArrayList<>();
            services.add(SERVICE_TYPE.SERVICE_ID_DEWA.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_ETISALAT.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_DU.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_SALIK.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_NOL.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_DUBAI_MUNICIPALITY.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_DUBAI_CARES.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_DUBAI_CUSTOM.getValue());
            services.add(SERVICE_TYPE.SERVICE_ID_JALILA.getValue());
            model.setServices(services);

            list.add(model);
        }

        // Gated by the same transaction action as the block above, so the transactions and
        // appointments widgets appear together or not at all.
        if (Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_TRANSACTION)) {
            WidgetSettingModel model = new WidgetSettingModel();
            model.setNameEN(context.getString(R.string.dashboard_title_appointment));
            model.setNameAR(context.getString(R.string.dashboard_title_appointment));
            model.setImage("appointments_small");
            model.setWidgetID(WIDGETS.WIDGET_APPOINTMENTS.getValue());
            model.setSortID(5);

            services = new ArrayList<>();
            services.add(SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN.getValue());
            model.setServices(services);

            List<ServiceReminder> reminders = new ArrayList<>();
            ServiceReminder reminder = new ServiceReminder();
            reminder.setReminderID(SERVICE_REMINDER.REMINDER_VACCINATIONS.getValue());
            reminder.setTitleEN(context.getString(R.string.lbl_vaccination_due));
            reminder.setTitleAR(context.getString(R.string.lbl_vaccination_due));
            reminder.setDescEN(context.getString(R.string.lbl_due_in));
            reminder.setDescAR(context.getString(R.string.lbl_due_in));
            reminder.setEnabled(true);

            // Vaccination reminders use the same option set as the expiring-soon reminders, so ID
            // 3 again means limit 30.
            reminder.setSelectedReminderOptionID(3);
            reminder.setOptions(getReminderOptions(context));
            reminders.add(reminder);

            model.setReminders(reminders);

            list.add(model);
        }

        if (Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_SALIK)) {
            WidgetSettingModel model = new WidgetSettingModel();
            model.setNameEN(context.getString(R.string.salik));
            model.setNameAR(context.getString(R.string.salik));
            model.setImage("salik_small");
            model.setWidgetID(WIDGETS.WIDGET_SALIK.getValue());
            model.setSortID(6);

            services = new ArrayList<>();
            services.add(SERVICE_TYPE.SERVICE_ID_SALIK.getValue());
            model.setServices(services);

            List<ServiceReminder> reminders = new ArrayList<>();
            ServiceReminder reminder = new ServiceReminder();
            reminder.setReminderID(SERVICE_REMINDER.REMINDER_SALIK.getValue());
            reminder.setTitleEN(context.getString(R.string.low_balance));
            reminder.setTitleAR(context.getString(R.string.low_balance));
            reminder.setDescEN(context.getString(R.string.when_or_below));
            reminder.setDescAR(context.getString(R.string.when_or_below));
            reminder.setEnabled(true);

            // Here ID 3 refers to getBalanceOptions(), which means limit 50, not the 30 it means
            // in the reminder options.
            reminder.setSelectedReminderOptionID(3);
            reminder.setOptions(getBalanceOptions(context));
            reminders.add(reminder);

            model.setReminders(reminders);

            list.add(model);
        }

        if (Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_NOL)) {
            WidgetSettingModel model = new WidgetSettingModel();
            model.setNameEN(context.getString(R.string.nol));
            model.setNameAR(context.getString(R.string.nol));
            model.setImage("ic_nol_small");
            model.setWidgetID(WIDGETS.WIDGET_NOL.getValue());
            model.setSortID(7);

            services = new ArrayList<>();
            services.add(SERVICE_TYPE.SERVICE_ID_NOL.getValue());
            model.setServices(services);

            List<ServiceReminder> reminders = new ArrayList<>();
            ServiceReminder reminder = new ServiceReminder();
            reminder.setReminderID(SERVICE_REMINDER.REMINDER_NOL.getValue());
            reminder.setTitleEN(context.getString(R.string.low_balance));
            reminder.setTitleAR(context.getString(R.string.low_balance));
            reminder.setDescEN(context.getString(R.string.when_or_below));
            reminder.setDescAR(context.getString(R.string.when_or_below));
            reminder.setEnabled(true);

            reminder.setSelectedReminderOptionID(3);
            reminder.setOptions(getBalanceOptions(context));
            reminders.add(reminder);

            model.setReminders(reminders);

            list.add(model);
        }

        if (Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_WATCHLIST)) {
            WidgetSettingModel model = new WidgetSettingModel();
            model.setNameEN(context.getString(R.string.watchlist));
            model.setNameAR(context.getString(R.string.watchlist));
            model.setImage("watch_list_small");
            model.setWidgetID(WIDGETS.WIDGET_WATCHLIST.getValue());
            model.setSortID(9);

            services = new ArrayList<>();
            services.add(SERVICE_TYPE.SERVICE_ID_FLIGHT_INFO.getValue());
            model.setServices(services);

            List<ServiceReminder> reminders = new ArrayList<>();
            // The flight reminder gets no options, and no selected option is set here.
            ServiceReminder reminder = new ServiceReminder();
            reminder.setReminderID(SERVICE_REMINDER.REMINDER_FLIGHT.getValue());
            reminder.setTitleEN(context.getString(R.string.dashboard_flights));
            reminder.setTitleAR(context.getString(R.string.dashboard_flights));
            reminder.setDescEN(context.getString(R.string.before_expirey));
            reminder.setDescAR(context.getString(R.string.before_expirey));
            reminder.setEnabled(true);

            reminders.add(reminder);

            model.setReminders(reminders);

            list.add(model);
        }

        if (Config.isActionEnabled(EVENT_ACTION.EVENT_DASHBOARD_WIDGET_PRAYER_TIMES)) {
            WidgetSettingModel model = new WidgetSettingModel();
            model.setNameEN(context.getString(R.string.prayer_times));
            model.setNameAR(context.getString(R.string.prayer_times));
            model.setImage("prayer_widget_small");
            model.setWidgetID(WIDGETS.WIDGET_PRAYER_TIMINGS.getValue());
            model.setSortID(10);

            services = new ArrayList<>();
            services.add(SERVICE_TYPE.SERVICE_ID_PRAYER_MOSQUE.getValue());
            model.setServices(services);

            list.add(model);
        }


        return list;
    }

    /**
     * pos becomes the sortID, but the model is appended, so list order follows call order rather
     * than pos.
     */
    private static void addV2Setting(Context context, List<WidgetSettingModel> list
            , int headingResoure, int descResource, WIDGETS widget, int pos) {
        list.add(getWidgetSettingModel(context, headingResoure, descResource, widget, pos));
    }

    /**
     * Version 2 models fill only the English name and a detail text, with a fixed image name. No
     * Arabic name, services or reminders are set here.
     */
    private static WidgetSettingModel getWidgetSettingModel(Context context, int headingResource, int resource, WIDGETS total_payments, int pos) {
        WidgetSettingModel model = new WidgetSettingModel();
        model.setNameEN(context.getString(headingResource));
        model.setDetail(context.getString(resource));
        model.setImage("prayer_widget_small");
        model.setWidgetID(total_payments.getValue());
        model.setSortID(pos);
        return model;
    }


    /**
     * Without a context the widget list stays null until setWidgetsSettings() or getWidgetForID()
     * fills it. init() always marks the settings as the default screen, which also sets the shared
     * static flag.
     */
    private void init() {
        if (mContext != null) {
            mWidgetsSettings = getDefaultSettings(mContext);
        }
        setIsAnimated(false);
        setIsDefaultScreen(true);
        setPlatform(ANDROID);
    }

    public boolean isAnimated() {
        return isAnimated;
    }

    public void setIsAnimated(boolean isAnimated) {
        this.isAnimated = isAnimated;
    }

    public List<WidgetSettingModel> getWidgetsSettings() {
        return mWidgetsSettings;
    }

    public void setWidgetsSettings(List<WidgetSettingModel> widgetsSettings) {
        mWidgetsSettings = widgetsSettings;
    }

    /**
     * Searches the list in order and returns the first model whose widgetID equals the enum's
     * value, or null when none matches. A null list is first replaced by defaults built from
     * mContext, so its contents depend on the Config flags at that moment.
     */
    public WidgetSettingModel getWidgetForID(WIDGETS widget) {
        if (mWidgetsSettings == null)
        {
            mWidgetsSettings = getDefaultSettings(mContext);
        }
        for (WidgetSettingModel w : mWidgetsSettings) {
            if (w.getWidgetID() == widget.getValue()) {
                return w;
            }
        }
        return null;
    }

    /**
     * Static, so it reports the value last passed to setIsDefaultScreen() on any instance, not
     * this object's serialized field.
     */
    public static boolean isDefaultScreen() {
        return sDefaultScreen;
    }

    /**
     * Keeps the serialized instance field and the shared static flag in step. The last instance to
     * call this decides what isDefaultScreen() returns.
     */
    public void setIsDefaultScreen(boolean isDefaultScreen) {
        this.isDefaultScreen = isDefaultScreen;
        DashboardSettings.sDefaultScreen = isDefaultScreen;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract that the Parcel constructor reads back. Each boolean is
        // written as one byte.
        dest.writeTypedList(mWidgetsSettings);
        dest.writeByte(isAnimated ? (byte) 1 : (byte) 0);
        dest.writeByte(isDefaultScreen ? (byte) 1 : (byte) 0);
        dest.writeString(platform);
    }

    /**
     * Required by Parcelable. Android uses it to rebuild instances through the Parcel constructor,
     * which leaves mContext null.
     */
    public static final Creator<DashboardSettings> CREATOR = new Creator<DashboardSettings>() {
        @Override
        public DashboardSettings createFromParcel(Parcel in) {
            return new DashboardSettings(in);
        }

        @Override
        public DashboardSettings[] newArray(int size) {
            return new DashboardSettings[size];
        }
    };

    /**
     * Lays saved settings over this object's current widgets rather than replacing the list. Only
     * widgets and reminders already present here are updated, entries found only in the source are
     * dropped, and entries missing from the source keep their defaults. Platform and the widget
     * names, images and services are not copied. The source's widget list is iterated directly, so
     * it must not be null.
     */
    public void copySettings(DashboardSettings settings) {
        this.setIsAnimated(settings.isAnimated);
        this.setIsDefaultScreen(settings.isDefaultScreen);

        List<WidgetSettingModel> widgets = settings.getWidgetsSettings();
        for (WidgetSettingModel widgetSource : widgets) {
            // getWidgetForID() may first fill this object's list with defaults, so an object with
            // no list still merges into a freshly built default list.
            WidgetSettingModel widget = this.getWidgetForID(WIDGETS.getWidget(widgetSource.getWidgetID()));

            // Saved widgets that the current list does not contain are skipped, for example one
            // whose Config action is now disabled.
            if (widget == null)
                continue;
            widget.setEnabled(widgetSource.isEnabled());
            widget.setIsAnimated(widgetSource.isAnimated());
            widget.setSortID(widgetSource.getSortID());

            // A widget with no saved reminders keeps all its current reminder settings.
            if (widgetSource.getReminders() == null)
                continue;

            for (ServiceReminder reminderSource : widgetSource.getReminders()) {
                // Reminders are matched by ID within this widget's own reminder list. A saved
                // reminder with no match is ignored.
                ServiceReminder reminder = DashboardManager.getReminderForID(reminderSource.getReminderID(), widget.getReminders());
                if (reminder == null)
                    continue;
                reminder.setEnabled(reminderSource.isEnabled());

                // A value of -1 in the source means no option was chosen, so the current selection
                // (3 for the defaults) is kept. Any other ID is copied as it is.
                if (reminderSource.getSelectedReminderOptionID() != -1) {
                    reminder.setSelectedReminderOptionID(reminderSource.getSelectedReminderOptionID());
                }
            }
        }
    }
}
