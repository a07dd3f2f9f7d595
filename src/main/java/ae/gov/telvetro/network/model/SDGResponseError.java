package ae.gov.telvetro.network.model;

import ae.gov.telvetro.network.exception.BaseException;
import ae.gov.telvetro.network.exception.ErrorMessageHandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdemex.mdubai.R;

import java.io.IOException;
import java.io.Serializable;
import java.net.SocketTimeoutException;

/**
 * The outcome of a failed request: the HTTP code (0 when no answer came), the cause, the error
 * body as text, and the app exception that describes it, if any.
 */
public class SDGResponseError implements Serializable
{
    private final int code;
    private final Throwable cause;
    private String errorMessage;
    private BaseException baseException;
    private boolean cancelled = false;

    public SDGResponseError(Throwable cause)
    {
        this(0, cause);
    }

    public SDGResponseError(int code, Throwable cause)
    {
        this.code = code;
        this.cause = cause;
        if (cause instanceof BaseException)
        {
            baseException = (BaseException) cause;
        }
    }

    public int code()
    {
        return code;
    }

    public Throwable getCause()
    {
        return cause;
    }

    /**
     * The cause, as getCause gives it.
     */
    public Throwable cause()
    {
        return cause;
    }

    /**
     * The error body as the server sent it; null for network failures.
     */
    public String getErrorMessage()
    {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public BaseException getBaseException()
    {
        return baseException;
    }

    public void setBaseException(BaseException baseException)
    {
        this.baseException = baseException;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    public void setCancelled(boolean cancelled)
    {
        this.cancelled = cancelled;
    }

    public boolean isUnauthorized()
    {
        return code == 401;
    }

    public boolean isNotFound()
    {
        return code == 404;
    }

    public boolean isInternalServerError()
    {
        return code == 500;
    }

    /**
     * The server's own message ("message", "description" or "errorMessage" of a JSON body, or a
     * plain-text body), else the cause's message.
     */
    public String getDescription()
    {
        String message = getServerMessage();
        if (message != null) return message;
        return cause != null ? cause.getMessage() : null;
    }

    private String getServerMessage()
    {
        if (errorMessage == null || errorMessage.trim().isEmpty()) return null;
        try
        {
            JsonElement element = JsonParser.parseString(errorMessage);
            if (element.isJsonObject())
            {
                JsonObject object = element.getAsJsonObject();
                for (String key : new String[]{"message", "description", "errorMessage"})
                {
                    if (object.has(key) && object.get(key).isJsonPrimitive()) return object.get(key).getAsString();
                }
                return null;
            }
            return element.isJsonPrimitive() ? element.getAsString() : null;
        } catch (Exception e)
        {
            return errorMessage.length() < 300 ? errorMessage : null;
        }
    }

    /**
     * What the user is told: the app exception's message, else the server's message, else a
     * connection or service-down text.
     */
    public String getDisplayMessage(Context context)
    {
        if (baseException != null && baseException.getDisplayMessage() != null) return baseException.getDisplayMessage();
        if (code == 0 && cause instanceof IOException && !(cause instanceof SocketTimeoutException))
        {
            return context.getString(R.string.err_no_internet_connection);
        }
        String message = getServerMessage();
        return message != null ? message : context.getString(R.string.err_service_down);
    }

    /** The same text under the name that the merge screen calls. */
    public String getErrorMsg(Context context)
    {
        return getDisplayMessage(context);
    }

    public void handleError(Context context)
    {
        show(context, getDisplayMessage(context), null, true);
    }

    /**
     * cancelable false keeps the alert up until its button is pressed.
     */
    public void handleError(Context context, boolean cancelable)
    {
        show(context, getDisplayMessage(context), null, cancelable);
    }

    public void handleError(Context context, DialogInterface.OnClickListener onDismiss)
    {
        show(context, getDisplayMessage(context), onDismiss, true);
    }

    /**
     * The handler's message replaces the default one, or is used as is when it has none.
     */
    public void handleError(Context context, ErrorMessageHandler handler)
    {
        String message = handler != null ? handler.getDisplayMessage() : null;
        show(context, message != null ? message : getDisplayMessage(context), null, true);
    }

    private void show(Context context, String message, DialogInterface.OnClickListener onDismiss, boolean cancelable)
    {
        if (context == null || cancelled) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        new AlertDialog.Builder(context)
                .setTitle(R.string.err_error_title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, onDismiss)
                .show();
    }
}
