package ae.gov.telvetro.mdubai.appbase.handlers;

import ae.gov.telvetro.handlers.DSGClientArgs;
import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.handlers.DSGJsonResponseHandler;

import android.content.Context;
import android.util.Log;

/**
 * Base of the app's handlers of the older (callback) clients: each answer that a subclass does not
 * take is let go, and a failure is logged.
 */
public class DSGResponseHandler implements DSGJsonResponseHandler {

    private static final String TAG = "DSGResponseHandler";

    @Override
    public void handleSuccessResponse(DSGJsonResponse response, DSGClientArgs responseArgs) {
    }

    @Override
    public void handleSuccessResponse(DSGJsonResponse[] response, DSGClientArgs responseArgs) {
    }

    @Override
    public void handleFailedResponse(Context context, DSGClientArgs responseArgs, Throwable throwable) {
        Log.w(TAG, "Request failed", throwable);
    }
}
