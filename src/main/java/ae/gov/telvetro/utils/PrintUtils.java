package ae.gov.telvetro.utils;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Writes objects to the log, for following what the screens hold.
 */
public class PrintUtils {

    private static final String TAG = "PrintUtils";

    /**
     * Logs the object as its Gson JSON.
     */
    public static void printAsJson(Object object) {
        Log.d(TAG, new Gson().toJson(object));
    }
}
