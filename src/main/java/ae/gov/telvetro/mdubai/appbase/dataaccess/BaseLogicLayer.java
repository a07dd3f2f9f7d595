package ae.gov.telvetro.mdubai.appbase.dataaccess;

import ae.belvatro.libraryuaepass.network.AbstractHttpClient;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.utils.CallbackHandler;

import android.content.Context;

/**
 * Base of the logic layers that talk to their service through an AbstractHttpClient and answer
 * through a CallbackHandler.
 */
public abstract class BaseLogicLayer {

    protected Context mContext;
    protected AbstractHttpClient client;

    public BaseLogicLayer(Context context) {
        mContext = context;
    }

    protected void sendSuccessMessage(Object result, CallbackHandler callbackHandler) {
        if (callbackHandler != null) {
            callbackHandler.sendSuccessMessage(result);
        }
    }

    /**
     * Hands the result to a callback of the newer kind, as a successful response.
     */
    protected <T> void sendSuccessMessage(T result, SDGResponseCallback<T> callback) {
        if (callback != null) {
            callback.onResponse(new SDGResponse<>(true, 200, result));
        }
    }

    protected void sendFailedMessage(Throwable throwable, CallbackHandler callbackHandler) {
        if (callbackHandler != null) {
            callbackHandler.sendFailedMessage(throwable);
        }
    }

    /**
     * Cancels the client's requests still running for this layer's context.
     */
    public void cancelAllRequests() {
        if (client != null) {
            client.cancelRequests(mContext, true);
        }
    }
}
