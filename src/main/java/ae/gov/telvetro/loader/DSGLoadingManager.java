package ae.gov.telvetro.loader;

import ae.gov.telvetro.exceptions.CallException;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs queued calls one after the other, each once the one before has finished, then tells the
 * listener. A failed call stops the queue, unless waitTillCompletion is set: then the rest still
 * run and the first failure is reported at the end. The loading dialog, when asked for, is shown
 * from start() until then.
 */
public class DSGLoadingManager {
    private final Activity activity;
    private final List<DSGLoadingCallerInterface> callers = new ArrayList<>();
    private DSGLoadingListener listener;
    private boolean showLoadingDialog;
    private boolean waitTillCompletion;
    private DSGProgressDialog dialog;
    private CallException error;
    private int next;
    private boolean cancelled;

    public DSGLoadingManager(Activity activity) {
        this(activity, false);
    }

    public DSGLoadingManager(Activity activity, boolean showLoadingDialog) {
        this.activity = activity;
        this.showLoadingDialog = showLoadingDialog;
    }

    public void add(DSGLoadingCallerInterface caller) {
        callers.add(caller);
    }

    public void setOnFinishListener(DSGLoadingListener listener) {
        this.listener = listener;
    }

    public void setShowLoadingDialog(boolean showLoadingDialog) {
        this.showLoadingDialog = showLoadingDialog;
    }

    public void setWaitTillCompletion(boolean waitTillCompletion) {
        this.waitTillCompletion = waitTillCompletion;
    }

    public void start() {
        next = 0;
        error = null;
        cancelled = false;
        if (showLoadingDialog && activity != null && !activity.isFinishing()) {
            dialog = DSGProgressDialog.create(activity, getClass().getSimpleName());
            dialog.setCancelable(false);
            dialog.show();
        }
        runNext(null);
    }

    // Drops the calls not yet run; the listener hears onDSGLoadingFinished(true).
    public void cancel() {
        if (cancelled || next > callers.size()) {
            return;
        }
        cancelled = true;
        end();
        if (listener != null) {
            listener.onDSGLoadingFinished(true);
        }
    }

    private void runNext(Object prevCallResponse) {
        if (cancelled) {
            return;
        }
        if (next < callers.size() && (error == null || waitTillCompletion)) {
            callers.get(next++).execute(new DSGLoadingState(), prevCallResponse);
            return;
        }
        next = callers.size() + 1;
        end();
        if (listener == null) {
            return;
        }
        if (error != null) {
            listener.onDSGLoadingFailed(error);
        } else {
            listener.onDSGLoadingFinished(false);
        }
    }

    private void end() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Handed to each call; the first finish counts, later ones are ignored.
     */
    public class DSGLoadingState {
        private boolean done;

        public void finish() {
            if (!done) {
                done = true;
                runNext(null);
            }
        }

        public void finishWithError(CallException exception) {
            if (!done) {
                done = true;
                if (error == null) {
                    error = exception;
                }
                runNext(null);
            }
        }
    }
}
