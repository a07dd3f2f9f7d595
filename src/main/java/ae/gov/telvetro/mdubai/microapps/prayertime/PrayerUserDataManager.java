package ae.gov.telvetro.mdubai.microapps.prayertime;

import ae.gov.telvetro.mdubai.microapps.prayertime.model.PrayerTime;
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.business.PrayerTimeLogicLayer;
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.model.PrayerTimes;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.content.Context;

import com.ixdemex.mdubai.R;

import java.util.Date;
import java.util.List;

/**
 * Brings today's prayer times of the older prayer screen from the prayer times service (through
 * the newer screen's PrayerTimeLogicLayer, which keeps the days it has read) and hands them to the
 * handler as a PrayerTime ("hh:mm a"), or the failure; it also words the reminders' notifications.
 */
public class PrayerUserDataManager {

    public enum PRAYER_FUNCTION_TYPE {
        UPDATE_USER_PRAYER
    }

    private final Context context;
    private final PRAYER_FUNCTION_TYPE type;
    private final PrayerTimeLogicLayer business;
    private CallbackHandler handler;
    private PrayerTime prayerTime;

    public PrayerUserDataManager(Context context, PRAYER_FUNCTION_TYPE type, int serviceId, CallbackHandler handler) {
        this.context = context.getApplicationContext();
        this.type = type;
        this.handler = handler;
        business = new PrayerTimeLogicLayer(this.context, String.valueOf(serviceId));
    }

    public void syncPrayerTimes() {
        Date today = new Date();
        business.getPrayerTimes(today, today, new SDGResponseCallback<List<PrayerTimes>>() {
            @Override
            public void onResponse(SDGResponse<List<PrayerTimes>> response) {
                List<PrayerTimes> days = response.body();
                if (handler == null) {
                    return;
                }
                if (days == null || days.isEmpty()) {
                    handler.sendSuccessMessage(null);
                    return;
                }
                PrayerTimes day = days.get(0);
                prayerTime = new PrayerTime(time(day.getFajr()), time(day.getShorooq()), time(day.getDuhr()), time(day.getAsr()),
                        time(day.getMaghrib()), time(day.getIsha()), day.getCityE(), day.getCityAr());
                handler.sendSuccessMessage(prayerTime);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                if (handler != null) {
                    handler.sendFailedMessage(error.getCause() != null ? error.getCause() : new Exception(error.getDescription()));
                }
            }
        });
    }

    /** "HH:mm:ss" (or "HH:mm") as "hh:mm a". */
    private static String time(String time) {
        Date date = Utils.parseDate(time, "HH:mm:ss");
        if (date == null) {
            date = Utils.parseDate(time, "HH:mm");
        }
        return date == null ? time : Utils.formatDate(date, "hh:mm a");
    }

    /** The city of the times read, in the app's language. */
    public String getCity() {
        if (prayerTime == null) {
            return "";
        }
        return LocalizationUtility.isArabic() ? prayerTime.getCityArabic() : prayerTime.getCityEnglish();
    }

    /** The text of a prayer's reminder notification. */
    public String getNotificationCity(String prayerName, String city) {
        return context.getString(R.string.prayer_reminder_notification, prayerName, city);
    }

    public void onDestroy() {
        handler = null;
        business.cancelAllRequest();
    }
}
