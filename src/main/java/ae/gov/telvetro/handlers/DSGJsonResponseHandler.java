package ae.gov.telvetro.handlers;

import android.content.Context;

/**
 * Receives the parsed answer of a JSON request: one object, an array, or the failure.
 */
public interface DSGJsonResponseHandler
{
    void handleSuccessResponse(DSGJsonResponse response, DSGClientArgs responseArgs);

    void handleSuccessResponse(DSGJsonResponse[] response, DSGClientArgs responseArgs);

    void handleFailedResponse(Context context, DSGClientArgs responseArgs, Throwable throwable);
}
