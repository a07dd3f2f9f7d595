package ae.belvatro.librarypayment.utils;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Web view helpers of the payment pages.
 */
public final class WebViewUtils {

    private WebViewUtils() {
    }

    /**
     * Removes every cookie, so that a payment page does not see the session of an earlier one.
     * The context is not needed since API 21; it is kept for the callers.
     */
    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
