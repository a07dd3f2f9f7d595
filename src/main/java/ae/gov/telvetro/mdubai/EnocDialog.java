package ae.gov.telvetro.mdubai;

import ae.gov.telvetro.mdubai.appbase.dialogs.PromoDialog;

import android.content.Context;

import com.ixdemex.mdubai.R;

/**
 * Tells the user about paying for fuel at ENOC stations from the app.
 */
public class EnocDialog extends PromoDialog {
    public static final String ENOC_DIALOG_KEY = "show_enoc_dialog";

    public EnocDialog(Context context) {
        super(context, ENOC_DIALOG_KEY, R.string.enoc_promo_title, R.string.enoc_promo_message, null);
    }

    public static boolean isShownBefore(Context context) {
        return isShownBefore(context, ENOC_DIALOG_KEY);
    }
}
