package ae.gov.telvetro.utils;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

import ae.gov.telvetro.loader.DSGProgressDialog;

/**
 * The waiting spinner of a screen: at most one per context, shown while its calls run.
 */
public class ApplicationLoader {

    private static final String TAG = "ApplicationLoader";

    private static final Map<Context, DSGProgressDialog> dialogs = new WeakHashMap<>();

    public static void showWaitingProgress(Context context) {
        showWaitingProgress(context, false);
    }

    /**
     * Shows the spinner over the context's screen unless one already shows there.
     */
    public static void showWaitingProgress(Context context, boolean cancelable) {
        DSGProgressDialog dialog = dialogs.get(context);
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = DSGProgressDialog.create(context, TAG);
        dialog.setCancelable(cancelable);
        dialogs.put(context, dialog);
        dialog.show();
    }

    public static void hideWaitingProgress(Context context) {
        DSGProgressDialog dialog = dialogs.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
