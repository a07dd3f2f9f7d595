package ae.gov.telvetro.mpay;

import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.utils.LocalizationUtility;

/**
 * Process-wide state of the mPay screens: the cache of the signed-in customer and the language
 * chosen for the app.
 */
public class ApplicationScope {

    public static CacheManager getCacheManager() {
        return CacheManager.INSTANCE;
    }

    /**
     * The app-wide language flag that the language choice sets (LocalizationUtility.setArabic).
     */
    public static boolean isLangArabic() {
        return LocalizationUtility.isArabic();
    }
}
