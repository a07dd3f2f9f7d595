/*
 * Declares the contract of an HTTP client built on the loopj async library's RequestParams and
 * AsyncHttpResponseHandler. It covers plain GET and POST calls, optionally tied to an Android
 * Context, and typed JSON and XML fetches whose results go to the DSG handler types. It also
 * exposes mutable client state through paired setters and getters: debug and cancelled flags, a
 * base URL and a filter switch.
 */
package ae.gov.telvetro.network;

import ae.gov.telvetro.handlers.DSGClientArgs;
import ae.gov.telvetro.handlers.DSGHttpClientArgs;
import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.handlers.DSGJsonResponseHandler;
import ae.gov.telvetro.handlers.DSGJsonResponseHandler2;
import ae.gov.telvetro.handlers.DSGXmlResponseHandler;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public interface AbstractHttpClientInterface
{

    public void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler);
    public void get(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler);
    /**
     * Same GET, with a DSGClientArgs carrying extra per-call client arguments.
     */
    public void get(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler, DSGClientArgs clientArgs);
    public void post(String url, final RequestParams params, AsyncHttpResponseHandler responseHandler);
    public void post(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler);

    public boolean isDebug();

    public void setDebug(boolean debug);

    public boolean isCancelled();

    public void setCancelled(boolean isCancelled);

    /**
     * Builds a DSGHttpClientArgs from an HTTP status code, an untyped argument object and the HTTP
     * method name.
     */
    public DSGHttpClientArgs getDSGHttpResponseArgs(int status, Object args, String httpMethod);

    public Object getClientHttpHeaders(DSGHttpClientArgs clientArgs);


    /**
     * Takes a progress state of the second handler flavour together with the Context it belongs
     * to.
     */
    public void handleProgressResponse(Context ctx, DSGJsonResponseHandler2.ProgressState state);

    public void cancelRequests(Context ctx, boolean mayInterruptIfRunning);

    /**
     * JSON fetches come in two handler flavours, and each takes the Class of a DSGJsonResponse
     * subtype so the caller names the type the body is turned into.
     */
    public void getJsonResponse(Context ctx, String url, DSGJsonResponseHandler handler, DSGClientArgs clientArgs, RequestParams requestParams, Class<? extends DSGJsonResponse> jsonResponseClass);
    public void getJsonResponse(Context ctx, String url, DSGJsonResponseHandler2 handler, DSGClientArgs clientArgs, RequestParams requestParams, Class<? extends DSGJsonResponse> jsonResponseClass);

    /**
     * These overloads mirror the two above for callers with no DSGClientArgs.
     */
    public void getJsonResponse(Context ctx, String url, DSGJsonResponseHandler handler, RequestParams requestParams, Class<? extends DSGJsonResponse> jsonResponseClass);
    public void getJsonResponse(Context ctx, String url, DSGJsonResponseHandler2 handler, RequestParams requestParams, Class<? extends DSGJsonResponse> jsonResponseClass);


    public void getXMLResponse(Context ctx, String url, DSGXmlResponseHandler handler, RequestParams requestParams);

    public void setBaseUrl(String baseUrl);

    public String getBaseUrl();
    public void setFilter(boolean filter);
}
