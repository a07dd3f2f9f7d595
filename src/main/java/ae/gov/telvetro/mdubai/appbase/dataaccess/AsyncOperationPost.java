package ae.gov.telvetro.mdubai.appbase.dataaccess;

import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.Operation;

import android.os.AsyncTask;

/**
 * Runs an Operation off the main thread and posts its result, or the exception it threw, to the
 * CallbackHandler. It is started with (CallbackHandler, Operation).
 */
public class AsyncOperationPost extends AsyncTask<Object, Void, Object> {

    private CallbackHandler callbackHandler;

    @Override
    protected Object doInBackground(Object... params) {
        callbackHandler = (CallbackHandler) params[0];
        try {
            return ((Operation) params[1]).execute();
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof Exception) {
            callbackHandler.sendFailedMessage((Exception) result);
        } else {
            callbackHandler.sendSuccessMessage(result);
        }
    }
}
