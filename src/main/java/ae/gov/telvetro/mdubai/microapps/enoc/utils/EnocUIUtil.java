package ae.gov.telvetro.mdubai.microapps.enoc.utils;

import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;

import android.app.Activity;

import com.ixdemex.mdubai.R;

/**
 * Tells the customer that the ENOC service refused the sale, with its response code.
 */
public final class EnocUIUtil {

    private EnocUIUtil() {
    }

    public static void handleServiceError(Activity activity, String responseCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        MDubaiAlertView.showAlertWithMessage(activity, activity.getString(R.string.enoc_mess_sale_refused, responseCode));
    }
}
