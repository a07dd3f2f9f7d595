package ae.gov.telvetro.business;

import ae.gov.telvetro.network.SDGAbstractHttpClient;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the business classes: runs a Retrofit call of the subclass's client and turns its
 * outcome into an SDGResponse or an SDGResponseError, delivered on the main thread.
 */
public abstract class AbstractLogicLayer
{
    protected SDGAbstractHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A 2xx answer goes to onResponse with its body and headers. Any other answer goes to
     * onFailure with its code and its error body as the error message; a call that got no answer
     * goes there with code 0, marked cancelled when it was cancelled.
     */
    protected <T> void enqueue(Call<T> call, final SDGResponseCallback<T> callback)
    {
        call.enqueue(new Callback<T>()
        {
            @Override
            public void onResponse(Call<T> call, Response<T> response)
            {
                if (response.isSuccessful())
                {
                    final SDGResponse<T> sdgResponse = new SDGResponse<>(true, response.code(), response.body(), toMap(response.headers()));
                    mainHandler.post(() -> sendSuccess(sdgResponse, callback));
                } else
                {
                    final SDGResponseError error = new SDGResponseError(response.code(), new Throwable(response.message()));
                    error.setErrorMessage(readErrorBody(response.errorBody()));
                    mainHandler.post(() -> sendFailure(error, callback));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t)
            {
                final SDGResponseError error = new SDGResponseError(t);
                error.setCancelled(call.isCanceled());
                mainHandler.post(() -> sendFailure(error, callback));
            }
        });
    }

    protected <T> void sendSuccess(SDGResponse<T> response, SDGResponseCallback<T> callback)
    {
        if (callback != null)
        {
            callback.onResponse(response);
        }
    }

    protected <T> void sendSuccess(T body, SDGResponseCallback<T> callback)
    {
        sendSuccess(new SDGResponse<>(true, 200, body), callback);
    }

    protected void sendFailure(SDGResponseError error, SDGResponseCallback<?> callback)
    {
        if (callback != null)
        {
            callback.onFailure(error);
        }
    }

    /**
     * Cancels every queued and running call of this layer's client; their callbacks get a
     * cancelled error.
     */
    public void cancelAllRequest()
    {
        if (client != null)
        {
            client.cancelAll();
        }
    }

    /**
     * Header names are matched ignoring case, as HTTP does.
     */
    private static Map<String, String> toMap(Headers headers)
    {
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String name : headers.names())
        {
            map.put(name, headers.get(name));
        }
        return map;
    }

    private static String readErrorBody(ResponseBody body)
    {
        if (body == null) return null;
        try
        {
            return body.string();
        } catch (IOException e)
        {
            return null;
        }
    }
}
