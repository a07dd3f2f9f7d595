package ae.gov.telvetro.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Receives what a CallbackHandler is sent: a success message carries the result, a failed message
 * the Throwable. Override onSuccess/onError, or the handle...Message hooks they call.
 */
public class CallbackResponse implements Handler.Callback {

    private static final String TAG = CallbackResponse.class.getSimpleName();

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == CallbackHandler.MESSAGE_SUCCESS) {
            onSuccess(msg.obj);
            return true;
        } else if (msg.what == CallbackHandler.MESSAGE_FAILED) {
            onError((Throwable) msg.obj);
            return true;
        }
        return false;
    }

    public void onSuccess(Object response) {
        handleSuccessMessage(response);
    }

    public void onError(Throwable e) {
        handleFailedMessage(e);
    }

    public void handleSuccessMessage(Object obj) {
        Log.d(TAG, "success: " + obj);
    }

    public void handleFailedMessage(Throwable t) {
        Log.e(TAG, "failed", t);
    }
}
