package ae.gov.telvetro.mpay.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A one-button message dialog whose icon tells success (status true) from failure (false).
 */
public class AlertDialogManager {

    public void showAlertDialog(Context context, int title, int message, boolean status) {
        showAlertDialog(context, context.getString(title), context.getString(message), status);
    }

    public void showAlertDialog(Context context, String title, String message, boolean status) {
        showAlertDialog(context, title, message, status, null);
    }

    /**
     * The listener (may be null) runs when OK is tapped; a null title shows none.
     */
    public void showAlertDialog(Context context, String title, String message, boolean status,
                                DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setIcon(status ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }
}
