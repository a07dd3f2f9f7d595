package ae.gov.telvetro.mpay.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one waiting dialog shown while a request runs. Showing it again replaces the open one.
 */
public class ProgressDialogManager {

    private static final ProgressDialogManager instance = new ProgressDialogManager();

    private ProgressDialog dialog;

    public static ProgressDialogManager getInstance() {
        return instance;
    }

    public void showWaitingProgress(Context context) {
        showWaitingProgress(context, false);
    }

    public void showWaitingProgress(Context context, boolean cancelable) {
        hideProgress();
        dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * Closes the dialog if one is open.
     */
    public void hideProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Closes the dialog that the screen of this context (or any other) opened.
     */
    public void hideProgress(Context context) {
        hideProgress();
    }
}
