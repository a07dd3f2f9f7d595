package ae.gov.telvetro.mdubai.appbase.utils;

import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent;
import ae.gov.telvetro.utils.KeyValueParams;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Local event log: each event goes to logcat with the current service and category. Nothing is
 * sent anywhere.
 */
public class ApplicationLogs {
    private static final String TAG = "ApplicationLogs";
    private static String serviceName = "None";
    private static String categoryName = "None";

    public static void setServiceName(String name) {
        serviceName = name;
    }

    public static void setCategoryName(String name) {
        categoryName = name;
    }

    // details are, in order, the label, screen, component and value of the event; "None" is
    // left out.
    public static void logEvent(String event, Object... details) {
        Log.i(TAG, describe(event, details) + " service=" + serviceName + " category=" + categoryName);
    }

    public static void logFirebaseEvent(Context context, String event, Bundle bundle) {
        AppEvent.Companion.logEventFirebase(context, event, bundle);
    }

    public static String describe(String event, Object... details) {
        StringBuilder line = new StringBuilder(event);
        for (Object detail : details) {
            if (detail == null || "None".equals(detail)) {
                continue;
            }
            line.append(" | ").append(detail instanceof KeyValueParams ? ((KeyValueParams) detail).toMap() : detail);
        }
        return line.toString();
    }
}
