package ae.gov.telvetro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

/**
 * Hands events to the device's calendar app, where the user confirms them.
 */
public class CalendarUtils {

    /**
     * Opens a new calendar event filled in from the arguments (times in epoch milliseconds). Planned
     * work shows the user as busy; any other event as free.
     */
    public static void createEvent(Context context, long startTime, long endTime, String title, String description,
                                   String location, boolean isPlannedWork) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.Events.AVAILABILITY, isPlannedWork
                        ? CalendarContract.Events.AVAILABILITY_BUSY : CalendarContract.Events.AVAILABILITY_FREE);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a new calendar event with the title and an alarm, starting now; the user sets when it
     * rings.
     */
    public static void setReminder(Activity activity, String title) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, System.currentTimeMillis())
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.HAS_ALARM, true);
        activity.startActivity(intent);
    }
}
