package ae.gov.telvetro.utils;

import android.content.Context;

import ae.gov.telvetro.network.exception.ErrorMessageHandler;
import ae.gov.telvetro.network.model.SDGResponseError;

/**
 * The message shown for a failed call: the given message if there is one, else the error's own
 * display message. Subclasses give their own text for some error codes.
 */
public class ErrorHandler implements ErrorMessageHandler {

    protected final Context context;
    protected final SDGResponseError error;
    protected final String message;

    public ErrorHandler(Context context, SDGResponseError error, String message) {
        this.context = context;
        this.error = error;
        this.message = message;
    }

    @Override
    public String getDisplayMessage() {
        if (message != null) {
            return message;
        }
        return error != null ? error.getDisplayMessage(context) : null;
    }
}
