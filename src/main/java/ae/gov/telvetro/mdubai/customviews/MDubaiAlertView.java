/*
 * Static helpers that show dialogs and failure messages. Every showAlertWithMessage overload
 * forwards to show, with defaults for the title, Cancel button, listeners and cancelability.
 * showFailure and handleAlertException build a message and go through showAlertWithMessage, except
 * that showFailure shows toasts itself. One static flag, shared by all callers, mutes the two
 * failure helpers.
 */
package ae.gov.telvetro.mdubai.customviews;

import ae.gov.telvetro.ui.AlertView;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixdemex.mdubai.R;

/**
 * Alerts of the mDubai screens. Failure alerts (showFailure, handleAlertException) stay silent
 * while a screen has set quiet-on-failure, because that screen shows its own.
 */
public class MDubaiAlertView {

    public enum DISPLAY_TYPE {
        DIALOG, TOAST
    }

    /**
     * Process-wide: it keeps its last value until a caller sets it again, so a screen that sets it
     * true also mutes failure alerts for screens shown after it.
     */
    private static boolean isQuietOnFailure = false;

    public static void setIsQuietOnFailure(boolean quiet) {
        isQuietOnFailure = quiet;
    }

    public static void showAlertWithMessage(Context context, String message) {
        // The null title falls back to the app name in show; there is no Cancel button, and the
        // dialog can be dismissed.
        show(context, null, message, false, null, null, null, true);
    }

    public static void showAlertWithMessage(Context context, String message, String title) {
        show(context, title, message, false, null, null, null, true);
    }

    public static void showAlertWithMessage(Context context, boolean showCancel, DialogInterface.OnClickListener okListener, String message) {
        show(context, null, message, showCancel, okListener, null, null, true);
    }

    // A confirmation: OK runs okListener, Cancel runs cancelListener (or just closes when null).
    public static void showAlertWithMessage(Context context, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, String message) {
        show(context, null, message, true, okListener, cancelListener, null, true);
    }

    public static void showAlertWithMessage(Context context, String message, boolean showCancel, DialogInterface.OnClickListener okListener, String title) {
        show(context, title, message, showCancel, okListener, null, null, true);
    }

    public static void showAlertWithMessage(Context context, boolean showCancel, DialogInterface.OnClickListener okListener, String message, boolean cancelable) {
        // The only overload that lets the caller make the dialog non-cancelable; the others pass
        // true.
        show(context, null, message, showCancel, okListener, null, null, cancelable);
    }

    public static void showAlertWithMessage(Context context, boolean showCancel, DialogInterface.OnClickListener okListener, DialogInterface.OnDismissListener dismissListener, String message) {
        show(context, null, message, showCancel, okListener, null, dismissListener, true);
    }

    public static void showFailure(Context context, int statusCode, DISPLAY_TYPE displayType) {
        if (isQuietOnFailure || context == null) {
            return;
        }
        // The status code is passed as the format argument of the failure string.
        String message = context.getString(R.string.alert_view_failure, statusCode);
        // Only TOAST shows a toast; DIALOG and a null displayType both show a dialog.
        if (displayType == DISPLAY_TYPE.TOAST) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } else {
            showAlertWithMessage(context, message);
        }
    }

    // Shows the exception's message, or the generic error when it has none.
    public static void handleAlertException(Context context, Throwable throwable) {
        if (isQuietOnFailure || context == null) {
            return;
        }
        // A null throwable and an empty or null message both fall back to the generic error
        // string.
        String message = throwable == null ? null : throwable.getLocalizedMessage();
        showAlertWithMessage(context, TextUtils.isEmpty(message) ? context.getString(R.string.alert_view_error) : message);
    }

    private static void show(Context context, String title, String message, boolean showCancel,
                             DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener,
                             DialogInterface.OnDismissListener dismissListener, boolean cancelable) {
        // Nothing is shown, and no listener runs, for a null context or a finishing Activity.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        AlertView.Builder builder = new AlertView.Builder(context);
        builder.setTitle(title == null ? context.getString(R.string.app_name) : title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.alert_view_ok, okListener)
                .setOnDismissListener(dismissListener);
        // Cancel appears only on request; a null cancelListener is passed to the builder as null.
        if (showCancel) {
            builder.setNegativeButton(R.string.alert_view_cancel, cancelListener);
        }
        builder.show();
    }
}
