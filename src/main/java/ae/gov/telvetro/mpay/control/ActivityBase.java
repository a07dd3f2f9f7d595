/*
 * Runs backend work for the mPay activities on one cached thread pool shared by every instance,
 * and comes back to the main thread through a handler on the main looper. run shows the waiting
 * dialog, runs the work, records any exception message in errorMessage, then posts a task that
 * hides the dialog before calling processCallBackMessage. The dialog is created once per activity
 * and reused.
 */
package ae.gov.telvetro.mpay.control;

import ae.gov.telvetro.loader.DSGProgressDialog;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mpay.common.BackendOperation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdemex.mdubai.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the mPay activities. executeOperation runs an operation off the main thread behind the
 * waiting dialog, then hands processCallBackMessage the success code (1 unless given) or the
 * failure code (-1 unless given); getErrorMessage then holds the failure's message.
 */
public class ActivityBase extends AppCompatActivity {
    /**
     * Static, so all activities share one pool; a cached pool adds threads when several operations
     * run at once.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DSGProgressDialog waitingDialog;
    /**
     * Written on a worker thread and read on the main thread; a success does not clear it, so it
     * keeps the last failure until another replaces it.
     */
    private String errorMessage;

    protected void processCallBackMessage(int code) {
    }

    public void executeOperation(BackendOperation operation) {
        executeOperation(operation, 1, -1);
    }

    public void executeOperation(BackendOperation operation, int successCode, int failureCode) {
        run(operation::execute, successCode, failureCode);
    }

    /**
     * Both BackendOperation types are adapted to Work by method reference (execute or perform), so
     * they share one run path.
     */
    public void executeOperation(ae.gov.telvetro.mpay.util.BackendOperation operation) {
        executeOperation(operation, 1, -1);
    }

    public void executeOperation(ae.gov.telvetro.mpay.util.BackendOperation operation, int successCode, int failureCode) {
        run(operation::perform, successCode, failureCode);
    }

    public void executeBackendOperation(BackendOperation operation) {
        executeOperation(operation, 1, -1);
    }

    public void executeBackendOperation(BackendOperation operation, int successCode, int failureCode) {
        executeOperation(operation, successCode, failureCode);
    }

    private interface Work {
        void run() throws Exception;
    }

    /**
     * Example with the defaults: work that throws sets the code to -1 and keeps its message, while
     * work that returns normally keeps 1.
     */
    private void run(Work work, int successCode, int failureCode) {
        showWaitingDialog();
        EXECUTOR.execute(() -> {
            int code = successCode;
            try {
                work.run();
            } catch (Exception e) {
                errorMessage = e.getMessage();
                code = failureCode;
            }
            // The lambda posted below needs an effectively final copy of the chosen code.
            final int result = code;
            mainHandler.post(() -> {
                hideDialog();
                // The dialog is hidden either way, but a finishing activity gets no callback.
                if (!isFinishing()) {
                    processCallBackMessage(result);
                }
            });
        });
    }

    public String getErrorMessage() {
        // An exception without a message, or no failure yet, falls back to the generic error
        // string.
        return TextUtils.isEmpty(errorMessage) ? getString(R.string.alert_view_error) : errorMessage;
    }

    public void showDialogError() {
        MDubaiAlertView.showAlertWithMessage(this, getErrorMessage());
    }

    public void showDialogError(int messageId) {
        MDubaiAlertView.showAlertWithMessage(this, getString(messageId));
    }

    public void showWaitingDialog() {
        // Built on first use and reused; not cancelable, so the user cannot dismiss it while work
        // runs.
        if (waitingDialog == null) {
            waitingDialog = DSGProgressDialog.create(this, getClass().getSimpleName());
            waitingDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            waitingDialog.show();
        }
    }

    public void hideDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, since a worker may still be running.
        hideDialog();
        super.onDestroy();
    }

    public String getFieldValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    public void setActionbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void hideKeyBoard() {
        // With no focused view there is no window token, so nothing is hidden.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
