package ae.gov.telvetro.network.exception;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.io.Serializable;

/**
 * Logs a BaseException with its trace id and, when given a screen, shows its message there.
 * Serializable with its exception, which travels in result intents.
 */
public class BaseExceptionHandler implements Serializable
{
    private static final String TAG = "BaseExceptionHandler";
    private final BaseException exception;

    public BaseExceptionHandler(BaseException exception)
    {
        this.exception = exception;
    }

    /**
     * Always logs. A null context only logs; otherwise the alert is shown too.
     */
    public void handleException(Context context)
    {
        Log.e(TAG, exception.getClass().getSimpleName() + " [" + exception.getTraceId() + "] " + exception.getMessage(), exception.getCause());
        if (context != null)
        {
            showAlertDialog(context);
        }
    }

    /**
     * Shows the display message unless the exception turned its dialog off or the screen is
     * closing.
     */
    public void showAlertDialog(Context context)
    {
        if (!exception.isShowErrorDialog() || exception.getDisplayMessage() == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        new AlertDialog.Builder(context)
                .setMessage(exception.getDisplayMessage())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
