/*
 * Shows the next prayer. load asks PrayerTimeLogicLayer for the times from now to the same moment
 * tomorrow. It walks the days in the order they are answered, and each day's five times from fajr
 * to isha, and shows the first one that falls after the moment load started. When no time
 * qualifies, or the call fails, the widget shows a failure. at turns a day's date and an HH:mm
 * text into the instant that is compared.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.prayer;

import ae.gov.telvetro.mdubai.microapps.prayertime.v2.PRAYERS;
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.business.PrayerTimeLogicLayer;
import ae.gov.telvetro.mdubai.microapps.prayertime.v2.model.PrayerTimes;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.GeneralWidget;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetClickListener;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetFrameUpdate;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.content.Context;

import com.ixdemex.mdubai.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Half-width widget of the prayer times: the next prayer of today or tomorrow, its name and time.
 */
public class WidgetPrayer extends GeneralWidget {

    private WidgetPrayer(Context context, WidgetSettingModel widgetData) {
        super(context, widgetData, R.drawable.prayer_widget_small);
    }

    public static WidgetPrayer createWidget(Context context, WidgetSettingModel widgetData,
                                            OnWidgetFrameUpdate onWidgetFrameUpdate, OnWidgetClickListener onWidgetClickListener) {
        WidgetPrayer widget = new WidgetPrayer(context, widgetData);
        widget.setOnWidgetFrameUpdate(onWidgetFrameUpdate);
        widget.setOnWidgetClickListener(onWidgetClickListener);
        widget.setType(WIDGET_TYPE.HALF);
        return widget;
    }

    @Override
    protected void load() {
        final Calendar now = Calendar.getInstance();
        // The copy keeps now unchanged; add would otherwise move the moment that every prayer time
        // is compared against.
        Calendar tomorrow = (Calendar) now.clone();
        tomorrow.add(Calendar.DATE, 1);
        new PrayerTimeLogicLayer(getContext(), "").getPrayerTimes(now.getTime(), tomorrow.getTime(), new SDGResponseCallback<List<PrayerTimes>>() {
            @Override
            public void onResponse(SDGResponse<List<PrayerTimes>> response) {
                if (response.body() != null) {
                    for (PrayerTimes day : response.body()) {
                        // The array's order must follow PRAYERS.values(), because index i also
                        // picks the prayer's name below.
                        String[] times = {day.getFajr(), day.getDuhr(), day.getAsr(), day.getMaghrib(), day.getIsha()};
                        for (int i = 0; i < times.length; i++) {
                            Date time = at(day.getCurrntDate(), times[i]);
                            // Say now is 20:00 and today's isha is 20:15: isha is shown. At 21:00
                            // all of today's times are past, so tomorrow's fajr is shown if the
                            // answer holds tomorrow.
                            if (time != null && time.after(now.getTime())) {
                                // Only the first five characters are shown, so "04:32:00" reads
                                // "04:32".
                                showValue(times[i].length() >= 5 ? times[i].substring(0, 5) : times[i],
                                        getContext().getString(PRAYERS.values()[i].getPrayerName()));
                                return;
                            }
                        }
                    }
                }
                showFailure();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                showFailure();
            }
        });
    }

    /** The prayer's time (HH:mm, seconds ignored) on its day, or null when unreadable. */
    private static Date at(Calendar day, String time) {
        if (time == null || time.length() < 5) {
            return null;
        }
        try {
            // The day is copied so the answered day's calendar is not changed. The hour comes from
            // characters 0-1 and the minute from 3-4, so "19:05" gives 19:05:00.000 on that day;
            // "9:05" is too short and yields null.
            Calendar at = (Calendar) day.clone();
            at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.substring(0, 2)));
            at.set(Calendar.MINUTE, Integer.parseInt(time.substring(3, 5)));
            at.set(Calendar.SECOND, 0);
            at.set(Calendar.MILLISECOND, 0);
            return at.getTime();
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
