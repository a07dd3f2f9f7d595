package ae.gov.telvetro.utils;

import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mdubai.mpay.business.SubscriptionsLogicLayer;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mpay.model.CacheManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Ends the signed-in session: the tokens (saved ones too), the user's caches and the user go, and
 * the app is a guest's again.
 */
public class AppUtils {

    /**
     * The bundle, when given, goes with the logout event.
     */
    public static void logout(Context context, Bundle bundle) {
        AppEvent.Companion.logEvent(context, "logout", bundle);
        SessionManager sessionManager = SessionManager.Companion.getInstance();
        sessionManager.clearTokens(context);
        sessionManager.flush(context);
        CacheManager.INSTANCE.clearCache();
        MdubaiCache.getInstance().clearCache();
        SubscriptionsLogicLayer.clearCache();
        AppPreferences.getInstance(context).saveBoolean("USER_LOGGED_IN_KEY", false);
    }

    /**
     * Logs out and opens the login screen as a new task. The login bundle, when given, reaches it
     * as "login_bundle" (the UAE PASS choice or a popup to show).
     */
    public static void logoutAndLogin(Context context, Bundle loginBundle) {
        logout(context, null);
        Intent intent = new Intent(context, NewLoginActivity.class);
        if (loginBundle != null) {
            intent.putExtra("login_bundle", loginBundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
