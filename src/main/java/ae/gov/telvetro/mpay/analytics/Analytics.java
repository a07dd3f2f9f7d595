package ae.gov.telvetro.mpay.analytics;

import android.util.Log;

import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;

/**
 * Analytics of the mPay screens, kept local: events go to logcat only.
 */
public class Analytics {
    private static final String TAG = "Analytics";

    // details: action, category, label, value; or action and params.
    public static void logEvent(String event, Object... details) {
        Log.i(TAG, ApplicationLogs.describe(event, details));
    }

    public static void trackEvent(String event, Object... details) {
        logEvent(event, details);
    }

    public static void logEventWithParams(String event, String action, Object params) {
        logEvent(event, action, params);
    }
}
