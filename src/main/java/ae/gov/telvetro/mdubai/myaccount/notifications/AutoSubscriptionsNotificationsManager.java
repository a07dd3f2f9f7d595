package ae.gov.telvetro.mdubai.myaccount.notifications;

import ae.gov.telvetro.mdubai.myaccount.model.AutoSubscribeAccount;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.utils.AppPreferences;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The badges of accounts that auto-subscription found for the signed-in customer: a count per
 * service, kept in the preferences under the customer's email and loaded into memory at login.
 */
public class AutoSubscriptionsNotificationsManager {

    private static final String KEY = "AUTO_SUBSCRIPTIONS_NOTIFICATIONS_";

    private static AutoSubscriptionsNotificationsManager manager;

    private Map<Integer, Integer> notifications = new HashMap<>();

    public static AutoSubscriptionsNotificationsManager getInstance() {
        if (manager == null) {
            manager = new AutoSubscriptionsNotificationsManager();
        }
        return manager;
    }

    /**
     * Replaces the counts in memory with the ones saved for the cached customer; none when no
     * customer is signed in or nothing was saved for them.
     */
    public void loadNotifications(Context context) {
        String saved = AppPreferences.getInstance(context).getString(key(), null);
        Map<Integer, Integer> loaded = saved == null ? null
                : new Gson().<Map<Integer, Integer>>fromJson(saved, new TypeToken<Map<Integer, Integer>>() {}.getType());
        notifications = loaded != null ? loaded : new HashMap<>();
    }

    /**
     * Counts the accounts that auto-subscription linked, one more for each account's service, and
     * saves the counts for the cached customer.
     */
    public void addServices(Context context, List<AutoSubscribeAccount> accounts) {
        for (AutoSubscribeAccount account : accounts) {
            if (!account.isChecked()) {
                continue;
            }
            int serviceId = Integer.parseInt(account.getServiceId());
            notifications.put(serviceId, getNotificationsCountForService(serviceId) + 1);
        }
        AppPreferences.getInstance(context).saveString(key(), new Gson().toJson(notifications));
    }

    public int getNotificationsCountForService(int serviceId) {
        Integer count = notifications.get(serviceId);
        return count == null ? 0 : count;
    }

    /**
     * True once auto-subscription has saved its findings for the cached customer.
     */
    public boolean isUserAlreadySubscribed(Context context) {
        return AppPreferences.getInstance(context).getString(key(), null) != null;
    }

    private static String key() {
        Customer customer = CacheManager.INSTANCE.getCustomer();
        return KEY + (customer == null ? "" : customer.getEmailAddress());
    }
}
