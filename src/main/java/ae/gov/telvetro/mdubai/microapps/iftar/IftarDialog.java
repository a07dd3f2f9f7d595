package ae.gov.telvetro.mdubai.microapps.iftar;

import ae.gov.telvetro.mdubai.appbase.dialogs.PromoDialog;

import android.content.Context;
import android.view.View;

import com.ixdemex.mdubai.R;

/**
 * Ramadan invitation to the iftar donations; get runs the listener (the caller opens the category).
 */
public class IftarDialog extends PromoDialog {
    public static final String IFTAR_DIALOG_KEY = "show_iftar_dialog";

    public IftarDialog(Context context, View.OnClickListener listener) {
        super(context, IFTAR_DIALOG_KEY, R.string.iftar_promo_title, R.string.iftar_promo_message, listener);
    }

    public static boolean isShownBefore(Context context) {
        return isShownBefore(context, IFTAR_DIALOG_KEY);
    }
}
