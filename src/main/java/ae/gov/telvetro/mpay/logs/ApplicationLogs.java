package ae.gov.telvetro.mpay.logs;

import android.util.Log;

/**
 * Local event log of the mPay screens (logcat only). The last detail may be a KeyValueParams.
 */
public class ApplicationLogs {
    private static final String TAG = "mPayLogs";

    public static void logEvent(String event, Object... details) {
        Log.i(TAG, ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs.describe(event, details));
    }
}
