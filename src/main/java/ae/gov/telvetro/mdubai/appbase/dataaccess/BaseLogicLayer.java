package ae.gov.telvetro.mdubai.appbase.dataaccess;

import ae.belvatro.libraryuaepass.network.AbstractHttpClient;
import ae.gov.telvetro.handlers.DSGClientArgs;
import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.handlers.DSGJsonResponseHandler;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;

import android.content.Context;
import android.util.Log;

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
     * Hands the result straight to a callback response, on the calling thread.
     */
    protected void sendSuccessMessage(Object result, CallbackResponse callbackResponse) {
        if (callbackResponse != null) {
            callbackResponse.handleSuccessMessage(result);
        }
    }

    protected void sendFailedMessage(Throwable throwable, CallbackResponse callbackResponse) {
        if (callbackResponse != null) {
            callbackResponse.handleFailedMessage(throwable);
        }
    }

    /**
     * As sendFailedMessage, logging the failure first when asked to.
     */
    protected void sendFailedMessage(Throwable throwable, CallbackHandler callbackHandler, boolean logFailure) {
        if (logFailure) {
            Log.e(getClass().getSimpleName(), "Request failed", throwable);
        }
        sendFailedMessage(throwable, callbackHandler);
    }

    /**
     * A handler of the older clients' answers that passes the parsed reply (one object, or the
     * array of the class asked for) or the failure to the callback handler, logging the reply first
     * when asked to.
     */
    protected DSGJsonResponseHandler newJsonCallbackHandler(Context context, final Class<? extends DSGJsonResponse> clazz,
                                                            final boolean logResponse, final CallbackHandler callbackHandler) {
        return new DSGJsonResponseHandler() {
            @Override
            public void handleSuccessResponse(DSGJsonResponse response, DSGClientArgs responseArgs) {
                if (logResponse) {
                    Log.v(clazz.getSimpleName(), String.valueOf(response));
                }
                sendSuccessMessage(response, callbackHandler);
            }

            @Override
            public void handleSuccessResponse(DSGJsonResponse[] response, DSGClientArgs responseArgs) {
                if (logResponse) {
                    Log.v(clazz.getSimpleName(), java.util.Arrays.toString(response));
                }
                sendSuccessMessage(response, callbackHandler);
            }

            @Override
            public void handleFailedResponse(Context context, DSGClientArgs responseArgs, Throwable throwable) {
                sendFailedMessage(throwable, callbackHandler, logResponse);
            }
        };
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
