package ae.gov.telvetro.mdubai.microapps.donation;

import ae.gov.telvetro.mdubai.appbase.dialogs.PromoDialog;

import android.content.Context;
import android.view.View;

import com.ixdemex.mdubai.R;

/**
 * Invitation to donate to the AMAF campaign; get runs the listener (the caller opens the donation).
 */
public class AmafDialog extends PromoDialog {
    public static final String AMAF_DIALOG_KEY = "show_amaf_dialog";

    public AmafDialog(Context context, View.OnClickListener listener) {
        super(context, AMAF_DIALOG_KEY, R.string.amaf_promo_title, R.string.amaf_promo_message, listener);
    }

    public static boolean isShownBefore(Context context) {
        return isShownBefore(context, AMAF_DIALOG_KEY);
    }
}
