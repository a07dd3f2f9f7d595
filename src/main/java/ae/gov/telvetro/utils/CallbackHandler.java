/*
 * A Handler bound to the main looper, paired with a Messenger so that a copy can report back. The
 * original is built with a callback and has no target. Handler dispatch offers each message to
 * that callback first and reaches handleMessage only when the callback returns false, and there
 * the null target ends it. Parceling writes a Messenger for the original. The copy has no
 * callback, so each message it gets goes to handleMessage and on to that Messenger.
 */
package ae.gov.telvetro.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

/**
 * Delivers a result or a failure to its callback on the main thread. It can travel in a Bundle:
 * a copy read back from a Parcel forwards its messages to the original.
 */
public class CallbackHandler extends Handler implements Parcelable {

    public static final int MESSAGE_SUCCESS = 1;
    public static final int MESSAGE_FAILED = 2;

    private final Messenger target;

    public CallbackHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
        target = null;
    }

    protected CallbackHandler(Parcel in) {
        super(Looper.getMainLooper());
        // Reads back what writeToParcel wrote. It is null only if null was written.
        target = Messenger.readMessengerOrNullFromParcel(in);
    }

    public void sendSuccessMessage(Object result) {
        sendMessage(obtainMessage(MESSAGE_SUCCESS, result));
    }

    public void sendFailedMessage(Throwable throwable) {
        sendMessage(obtainMessage(MESSAGE_FAILED, throwable));
    }

    @Override
    public void handleMessage(Message msg) {
        // On the original, a message its callback did not consume stops here.
        if (target == null) return;
        try {
            // Message.obtain copies msg, because the looper recycles msg once this method returns.
            // The copy lands in the original's queue on the main thread.
            target.send(Message.obtain(msg));
        } catch (RemoteException e) {
            // The original is unreachable. The message is dropped and only logged.
            Log.e(CallbackHandler.class.getSimpleName(), "callback gone", e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A copy passes on its own target, not itself, so a copy of a copy still reports straight
        // to the original.
        Messenger.writeMessengerOrNullToParcel(target != null ? target : new Messenger(this), dest);
    }

    public static final Creator<CallbackHandler> CREATOR = new Creator<CallbackHandler>() {
        @Override
        public CallbackHandler createFromParcel(Parcel in) {
            return new CallbackHandler(in);
        }

        @Override
        public CallbackHandler[] newArray(int size) {
            return new CallbackHandler[size];
        }
    };
}
