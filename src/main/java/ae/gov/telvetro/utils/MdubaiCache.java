package ae.gov.telvetro.utils;

import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.User;
import ae.gov.telvetro.mdubai.user.UserUAEPass;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.utils.AlertDialogManager;

import android.content.Context;

import com.ixdemex.mdubai.R;

import java.util.Map;

/**
 * Session-wide answers about the signed-in user (guest or not, the user type that services list
 * in their auth modes) and the mPay service providers the user is subscribed to.
 */
public class MdubaiCache {

    private static final MdubaiCache instance = new MdubaiCache();

    private Map<String, ServiceProvider> spList;

    public static MdubaiCache getInstance() {
        return instance;
    }

    /**
     * True for a guest. With showAlert, a guest is also told that the feature needs a login.
     */
    public static boolean checkGuestUser(Context context, boolean showAlert) {
        boolean isGuest = instance.isGuestLogin(context);
        if (isGuest && showAlert)
            new AlertDialogManager().showAlertDialog(context, R.string.err_error_title, R.string.err_guest_login, false);
        return isGuest;
    }

    public boolean isGuestLogin(Context context) {
        return SessionManager.Companion.getInstance().isGuest();
    }

    /**
     * The user type as services name it in their auth modes: "guest", "mPay", "DubaiID_VERIFIED",
     * "DubaiID_UNVERIFIED", or the UAE PASS account level ("SOP1", "SOP2", "SOP3").
     */
    public String getLoggedInUserType(Context context) {
        SessionManager sessionManager = SessionManager.Companion.getInstance();
        switch (sessionManager.getUserType()) {
            case DUBAI_NOW:
                return "mPay";
            case DUBAI_ID:
                return CacheManager.INSTANCE.isMyIdVerfied() ? "DubaiID_VERIFIED" : "DubaiID_UNVERIFIED";
            case UAEPASS:
                User user = sessionManager.getUser();
                if (user instanceof UserUAEPass && ((UserUAEPass) user).getSopType() != null)
                    return ((UserUAEPass) user).getSopType();
                return CacheManager.INSTANCE.getUAEPassSOPType();
            default:
                return "guest";
        }
    }

    public Map<String, ServiceProvider> getSpList() {
        return spList;
    }

    public void setSpList(Map<String, ServiceProvider> spList) {
        this.spList = spList;
    }

    public void clearCache() {
        spList = null;
    }
}
