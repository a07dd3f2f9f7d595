package ae.gov.telvetro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Collection;
import java.util.Date;

/**
 * General helpers: emptiness, dp to pixels, keyboard, network, dates, app version.
 */
public class Utils {

    public static boolean isEmpty(CharSequence text) {
        return ae.gov.telvetro.mpay.utils.Utils.isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return ae.gov.telvetro.mpay.utils.Utils.isEmpty(collection);
    }

    /**
     * dp to whole pixels, on the system display metrics.
     */
    public static int dpToPx(int dp) {
        return dpToPx(dp, Resources.getSystem());
    }

    public static int dpToPx(double dp) {
        return Math.round(dpToPx((float) dp));
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int dpToPx(int dp, Resources resources) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    /**
     * Hides the soft keyboard from the focused view of the activity behind the context.
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            if (view != null) {
                InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Parses the text with the pattern (English digits), or returns null if it doesn't match.
     */
    public static Date parseDate(String text, String pattern) {
        return ae.gov.telvetro.mpay.utils.Utils.parseDate(text, pattern);
    }

    /**
     * Formats the date with the pattern (English digits); a null date gives null.
     */
    public static String formatDate(Date date, String pattern) {
        return ae.gov.telvetro.mpay.utils.Utils.formatDate(date, pattern);
    }

    /**
     * The app's version code, or -1 if the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
