package ae.gov.telvetro.mdubai.myaccount.dashboard2;

import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.response.TradeLicenseResponse;
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariContractDetailResponse;
import ae.gov.telvetro.mdubai.microapps.mycar.client.DRLInfoResult;
import ae.gov.telvetro.mdubai.myaccount.dashboard.CompletionBlock;
import ae.gov.telvetro.mdubai.myaccount.dashboard.DashboardManager;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.SERVICE_REMINDER;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.ServiceReminder;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.ServiceReminderOption;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.notifications.models.NotificationModel;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The user's items that expire (trade licences, Ejari contracts, the registrations of My Car's
 * verified cars and the followed drivers' licences), loaded once from their services
 * through DashboardManager and shared by the older dashboard's expired and expiring widgets until
 * clear() drops them. An item has expired before today; it expires soon within the days that the
 * widget's reminder for its kind chooses (30 when it chooses none).
 */
public class NotificationManger {

    public enum ITEMS_TYPE {
        Expired, Expiring
    }

    private static final int DEFAULT_DAYS = 30;
    private static NotificationManger manager;

    private Context context;
    /** The loaded items; null until loaded and after clear(). */
    private List<NotificationModel> items;
    /** Answers waiting for the load under way; null while none is. */
    private List<Runnable> waiting;

    private NotificationManger(Context context) {
        this.context = context;
    }

    public static NotificationManger getInstance(Context context) {
        Context application = context == null ? null : context.getApplicationContext();
        if (manager == null) {
            manager = new NotificationManger(application);
        } else if (manager.context == null) {
            manager.context = application;
        }
        return manager;
    }

    /**
     * Drops the loaded items, and a load under way, so the next load asks the services again.
     */
    public void clear() {
        items = null;
        waiting = null;
    }

    /**
     * Answers the items of the user that have expired or expire soon, by kind; kinds without such
     * items, and kinds whose reminder the widget turned off, are left out by the widgets.
     */
    public void loadAllExpireItems(final ITEMS_TYPE type, final SDGResponseCallback<HashMap<NotificationType, List<NotificationModel>>> callback,
                                   final WidgetSettingModel settings) {
        Runnable answer = () -> {
            if (items == null) {
                callback.onFailure(new SDGResponseError(new Error("Error Retrieving Data")));
            } else {
                callback.onResponse(new SDGResponse<>(true, 200, select(type, settings)));
            }
        };
        if (items != null) {
            answer.run();
            return;
        }
        if (waiting != null) {
            waiting.add(answer);
            return;
        }
        waiting = new ArrayList<>();
        waiting.add(answer);
        load();
    }

    private void load() {
        final List<NotificationModel> loaded = new ArrayList<>();
        final List<Runnable> answersWaiting = waiting;
        // Four sources; the items are in once all answered, and only a source that failed is
        // missing from them (all failing fails the load).
        final int[] answers = {0, 0};
        CompletionBlock done = new CompletionBlock() {
            @Override
            public void onCompletion(Object object, Error error) {
                answers[0]++;
                if (error != null) {
                    answers[1]++;
                }
                if (answers[0] < 4) {
                    return;
                }
                if (waiting != answersWaiting) {
                    // Cleared while it loaded: a later load answers.
                    return;
                }
                items = answers[1] == 4 ? null : loaded;
                waiting = null;
                for (Runnable answer : answersWaiting) {
                    answer.run();
                }
            }
        };
        DashboardManager dashboardManager = DashboardManager.getInstance(context);
        dashboardManager.loadAllTradeLicenses((object, error) -> {
            if (object != null) {
                for (Object o : (List<?>) object) {
                    TradeLicenseResponse license = (TradeLicenseResponse) o;
                    add(loaded, NotificationType.TradeLicense, license.getName(), license.getExpiryDate());
                }
            }
            done.onCompletion(object, error);
        });
        dashboardManager.loadEjariContracts((object, error) -> {
            if (object != null) {
                for (Object o : (List<?>) object) {
                    EjariContractDetailResponse contract = (EjariContractDetailResponse) o;
                    add(loaded, NotificationType.Ejari, contract.getContractNumber(),
                            contract.getAssociatedContractDetails() == null ? null : contract.getAssociatedContractDetails().getEndDate());
                }
            }
            done.onCompletion(object, error);
        });
        dashboardManager.loadAllVerifiedCars((object, error) -> {
            if (object != null) {
                for (Object o : (List<?>) object) {
                    Vehicle vehicle = (Vehicle) o;
                    add(loaded, NotificationType.Vehicle, vehicle.getNickName(), vehicle.getVehicleDetails().getRegExpiryDate());
                }
            }
            done.onCompletion(object, error);
        });
        dashboardManager.loadAllUserDrivers((object, error) -> {
            if (object != null) {
                for (Object o : (List<?>) object) {
                    DRLInfoResult licence = (DRLInfoResult) o;
                    add(loaded, NotificationType.Driver, licence.getHolderName(), licence.getLicenseExpiryDate());
                }
            }
            done.onCompletion(object, error);
        });
    }

    /**
     * Items without a readable expiry day (its first ten characters, yyyy-MM-dd) are left out.
     */
    private static void add(List<NotificationModel> items, NotificationType type, String title, String expiry) {
        if (expiry == null || expiry.length() < 10) {
            return;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(expiry.substring(0, 10));
            items.add(new NotificationModel(type, title, date));
        } catch (ParseException e) {
            // no readable day: left out
        }
    }

    private HashMap<NotificationType, List<NotificationModel>> select(ITEMS_TYPE type, WidgetSettingModel settings) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        HashMap<NotificationType, List<NotificationModel>> map = new HashMap<>();
        for (NotificationModel item : items) {
            boolean expired = item.getExpiryDate().before(today.getTime());
            boolean chosen;
            if (type == ITEMS_TYPE.Expired) {
                chosen = expired;
            } else {
                Calendar limit = (Calendar) today.clone();
                limit.add(Calendar.DATE, days(item.getType(), settings));
                chosen = !expired && !item.getExpiryDate().after(limit.getTime());
            }
            if (chosen) {
                List<NotificationModel> list = map.get(item.getType());
                if (list == null) {
                    list = new ArrayList<>();
                    map.put(item.getType(), list);
                }
                list.add(item);
            }
        }
        return map;
    }

    private static int days(NotificationType type, WidgetSettingModel settings) {
        SERVICE_REMINDER reminderType;
        switch (type) {
            case TradeLicense:
                reminderType = SERVICE_REMINDER.REMINDER_TRADE_LICENSE;
                break;
            case Driver:
                reminderType = SERVICE_REMINDER.REMINDER_DRIVER;
                break;
            case Flight:
                reminderType = SERVICE_REMINDER.REMINDER_FLIGHT;
                break;
            case Ejari:
                reminderType = SERVICE_REMINDER.REMINDER_EJARI;
                break;
            case Vehicle:
                reminderType = SERVICE_REMINDER.REMINDER_MYCAR_LICENSE;
                break;
            default:
                reminderType = SERVICE_REMINDER.REMINDER_MYCAR_INSURANCE;
                break;
        }
        ServiceReminder reminder = settings == null ? null : settings.getReminder(reminderType);
        ServiceReminderOption option = reminder == null || reminder.getOptions() == null ? null : DashboardManager.getOptionForID(reminder);
        return option == null ? DEFAULT_DAYS : option.getLimit();
    }
}
