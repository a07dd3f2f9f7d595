package ae.gov.telvetro.utils;

import android.util.Log;

import com.ixdemex.mdubai.BuildConfig;

/**
 * Checks of states that should never happen. A failure is logged; a debug build also stops with
 * an AssertionError, while a release build goes on.
 */
public class AssertUtils {

    private static final String TAG = "AssertUtils";

    public static void assertTrue(String tag, boolean condition) {
        if (!condition) {
            assertFail(tag);
        }
    }

    public static void assertFail(String tag) {
        Log.e(tag, "Assertion failed", new Throwable());
        if (BuildConfig.DEBUG) {
            throw new AssertionError("Assertion failed in " + tag);
        }
    }

    public static void assertFailFromThrowable(Throwable throwable) {
        Log.e(TAG, "Assertion failed", throwable);
        if (BuildConfig.DEBUG) {
            throw new AssertionError(throwable);
        }
    }
}
