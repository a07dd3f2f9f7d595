/*
 * Wraps the loopj AsyncHttpClient so subclasses can send GET and POST calls against a base URL and
 * receive results as Gson-mapped DSGJsonResponse objects or raw XML strings. Requests go from the
 * public get, post, getJsonResponse and postJsonResponse entry points to asyncGet or asyncPost,
 * which reset the shared cancel flag, may refresh client headers from getHeaders and turn the URL
 * into an absolute one. Library callbacks then land in successResponse or failedResponse, which
 * decode the body and pass it to the caller's handler unless the client was cancelled. Subclasses
 * tune behavior through hooks for headers, date formats, Gson setup, response filtering and
 * progress. setBaseUrl must be called before any request, because URLs are built by plain
 * concatenation.
 */
package ae.belvatro.libraryuaepass.network;

import ae.gov.telvetro.handlers.DSGClientArgs;
import ae.gov.telvetro.handlers.DSGHttpClientArgs;
import ae.gov.telvetro.handlers.DSGHttpHeader;
import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.handlers.DSGJsonResponseHandler;
import ae.gov.telvetro.handlers.DSGJsonResponseHandler2;
import ae.gov.telvetro.handlers.DSGXmlResponseHandler;
import ae.gov.telvetro.utils.Utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public abstract class AbstractHttpClient extends AsyncHttpClient implements AbstractHttpClientInterface {

    /**
     * Content-Type value set on JSON GETs by getJsonResponse; JSON POSTs use the bare
     * "application/json" instead.
     */
    protected static final String JSON_FORMAT = "application/json; charset=UTF-8";
    private static final String TAG = AbstractHttpClient.class.getName();
    /**
     * Reads integers leniently: nextString accepts both numeric and quoted tokens, so 42 and "42"
     * both give 42, while "" gives null, after which Gson keeps the default 0 for a primitive int
     * field. Text such as "4.5" or "abc" fails parseInt and is rethrown as JsonSyntaxException, so
     * Gson reports it as a malformed document.
     */
    private static TypeAdapter<Integer> IntegerTypeAdapter = new TypeAdapter<Integer>() {
        public Integer read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            try {
                String value = reader.nextString();

                if ("".equals(value)) {
                    return null;
                }
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        public void write(JsonWriter writer, Integer value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    };
    /**
     * Same lenient scheme for doubles: 3 and "3.5" both parse, "" yields null, and non-numeric
     * text becomes JsonSyntaxException.
     */
    private static TypeAdapter<Double> DoubleTypeAdapter = new TypeAdapter<Double>() {
        public Double read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            try {
                String value = reader.nextString();

                if ("".equals(value)) {
                    return null;
                }
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        public void write(JsonWriter writer, Double value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    };
    /**
     * Gson TypeAdapter for deserializing 0 and 1 Integers, Strings and
     * Doubles into their corresponding null or boolean counterparts.
     */
    private static final TypeAdapter<Boolean> booleanAsIntAdapter = new TypeAdapter<Boolean>() {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            // Worked cases: true stays true; 0 gives false and 2 gives true; "1" gives true while
            // "0" and "true" both give false; nextInt fails on a fractional number such as 0.5;
            // objects and arrays reach the default branch.
            JsonToken peek = in.peek();
            switch (peek) {
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    return null;
                case NUMBER:
                    return in.nextInt() != 0;
                case STRING:
                    return "1".equals(in.nextString());
                default:
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but "
                            + "was " + peek);
            }
        }
    };
    /**
     * Prefix for every relative URL; it stays null until setBaseUrl is called, and in that case
     * built URLs begin with the text "null".
     */
    private String baseUrl = null;
    /**
     * Context given at construction; it is only handed back by getContext.
     */
    private Context mContext;
    /**
     * Set once requests are cancelled; response callbacks are then ignored
     */
    boolean isCancelled = false;
    /**
     * Flag to turn debug mode on/off
     */
    private boolean isDebug = false;
    /**
     * When true, successResponse runs each body through filterResponse before parsing.
     */
    private boolean filter = false;

    /**
     * Each request made by this client gets a 60-second timeout, and at most 50 connections are
     * open at once.
     */
    public AbstractHttpClient(Context context) {
        setTimeout(60 * 1000);
        setMaxConnections(50);

        mContext = context;
    }

    /**
     * Replaces the client's default headers with the subclass list only when that list is
     * non-empty. A null or empty list leaves whatever headers are already set, including a
     * Content-Type added by an earlier JSON call.
     */
    private void addAllHeaders() {
        List<Header> headers = getHeaders();
        if (headers != null && !headers.isEmpty()) {
            removeAllHeaders();
            for (Header header : headers) {
                addHeader(header.getName(), header.getValue());
            }
        }
    }

    /**
     * Array.newInstance builds a throwaway one-element array only to get its runtime array class,
     * e.g. Foo[].class for Foo. Gson can then parse a JSON array of any length into that element
     * type.
     */
    private DSGJsonResponse[] convertJSONArrayResponse(Class<? extends DSGJsonResponse> clazz, String response) {
        DSGJsonResponse[] convertedResponse = (DSGJsonResponse[]) Array.newInstance(clazz, 1);
        return getGson().fromJson(response, convertedResponse.getClass());
    }

    /**
     * No separator is inserted: a base ending in "/" plus "users" gives ".../users", while a base
     * without the slash runs the two segments together.
     */
    private String getAbsoluteUrl(String relativeUrl) {
        return baseUrl + relativeUrl;
    }

    /**
     * Appends the parameters, as RequestParams renders them, after a "?" on the absolute URL;
     * parameters must be non-null.
     */
    private String getQueryUrl(String url, RequestParams params) {
        return getAbsoluteUrl(url) + '?' + params.toString();
    }

    /**
     * Sends the per-request headers from responseArgs along with the client defaults, but does not
     * refresh the defaults from getHeaders. responseArgs must be null or a DSGHttpClientArgs,
     * otherwise the cast throws ClassCastException.
     */
    void asyncGet(Context context, String url, RequestParams parameters, AsyncHttpResponseHandler handler, DSGClientArgs responseArgs) {
        isCancelled = false;
        DSGHttpClientArgs args = (DSGHttpClientArgs) responseArgs;
        super.get(context, getAbsoluteUrl(url), (Header[]) getClientHttpHeaders(args), parameters, handler);
    }

    /**
     * Removes any JSON Content-Type left by a JSON call, so that the form-encoded body gets the
     * library's own content type.
     */
    void asyncPost(String url, RequestParams parameters, AsyncHttpResponseHandler handler) {
        isCancelled = false;
        removeHeader("Content-Type");
        addAllHeaders();
        super.post(getAbsoluteUrl(url), parameters, handler);
    }

    /**
     * The flag is client-wide: after one context is cancelled, callbacks of every request in
     * flight on this client are dropped until the next request resets the flag to false.
     */
    @Override
    public void cancelRequests(Context context, boolean mayInterruptIfRunning) {
        super.cancelRequests(context, mayInterruptIfRunning);
        isCancelled = true;
    }

    protected DSGJsonResponse convertJSONResponse(Class<? extends DSGJsonResponse> clazz, String response) {
        return getGson().fromJson(response, clazz);
    }

    protected String convertToJSONString(DSGJsonResponse requestObject) {
        return getGson().toJson(requestObject);
    }

    /**
     * Failure without response arguments, so the handler receives null args.
     */
    protected void failedResponse(Context context, String url, Class<? extends DSGJsonResponse> clazz, Throwable throwable, DSGJsonResponseHandler responseHandler) {
        failedResponse(context, url, clazz, throwable, responseHandler, null);
    }

    @Override
    public void get(Context context, String url, RequestParams parameters, AsyncHttpResponseHandler handler, DSGClientArgs responseArgs) {
        asyncGet(context, url, parameters, handler, responseArgs);
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public Object getClientHttpHeaders(DSGHttpClientArgs args) {
        if (args != null && args.getHeaders() != null) {
            DSGHttpHeader[] baseHeaders = args.getHeaders();
            Header[] headers = new Header[baseHeaders.length];
            for (int i = 0; i < headers.length; i++) {
                DSGHttpHeader baseHeader = baseHeaders[i];
                headers[i] = new BasicHeader(baseHeader.getName(), baseHeader.getValue());
            }
            return headers;
        }
        return null;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public DSGHttpClientArgs getDSGHttpResponseArgs(int statusCode, Object obj, String responseString) {
        Header[] headers = (Header[]) obj;
        if (headers == null) {
            return new DSGHttpClientArgs(statusCode, null);
        } else {
            DSGHttpHeader[] dsgHeaders = new DSGHttpHeader[headers.length];
            for (int i = 0; i < headers.length; i++) {
                Header header = headers[i];
                dsgHeaders[i] = DSGHttpHeader.createBasicHeader(header.getName(), header.getValue());
            }
            return new DSGHttpClientArgs(statusCode, dsgHeaders, responseString);
        }
    }

    /**
     * A new Gson is built on each call, so the current results of getDateFormat and
     * onInitGsonBuilder apply to every conversion. serializeNulls makes null fields appear as JSON
     * null instead of being left out.
     */
    protected Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(double.class, DoubleTypeAdapter);
        gsonBuilder.registerTypeAdapter(Double.class, DoubleTypeAdapter);
        gsonBuilder.registerTypeAdapter(int.class, IntegerTypeAdapter);
        gsonBuilder.registerTypeAdapter(Integer.class, IntegerTypeAdapter);
        gsonBuilder.registerTypeAdapter(Boolean.class, booleanAsIntAdapter);
        gsonBuilder.registerTypeAdapter(boolean.class, booleanAsIntAdapter);
        // Each Date registration covers only one direction, so reads go through DateDeserializer
        // and writes through DateSerializer.
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        gsonBuilder.registerTypeAdapter(Date.class, new DateSerializer());
        gsonBuilder.serializeNulls();
        onInitGsonBuilder(gsonBuilder);
        return gsonBuilder.create();
    }

    /**
     * An empty relative part means the request goes to the base URL itself.
     */
    protected void getJsonResponse(Context context, DSGJsonResponseHandler responseHandler, RequestParams parameters, Class<? extends DSGJsonResponse> clazz) {
        getJsonResponse(context, "", responseHandler, null, parameters, clazz);
    }

    /**
     * By default the list holds the single getDateFormat pattern, or is null when there is none,
     * in which case incoming dates deserialize to null.
     */
    protected String[] getMultipleDateFormats() {
        if (getDateFormat() != null) {
            return new String[]{getDateFormat()};
        }
        return null;
    }

    protected RequestParams getRequestParams() {
        return new RequestParams();
    }

    /**
     * Goes through the five-argument get with null args, so no per-request headers are sent and
     * getHeaders is not re-applied. The body is passed on as a raw string without any parsing.
     */
    @Override
    public void getXMLResponse(Context context, String url, final DSGXmlResponseHandler handler, RequestParams parameters) {
        get(context, url, parameters, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (!isCancelled() && handler != null) {
                    handler.handleFailedResponse(error);
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (!isCancelled() && handler != null) {
                    // The body is decoded with the platform default charset; no entity reads as empty.
                    String responseString = (responseBody != null) ? new String(responseBody) : "";
                    handler.handleSuccessResponse(responseString);
                }
            }
        }, null);
    }

    @Override
    public boolean isCancelled() {
        return isCancelled;
    }

    @Override
    public boolean isDebug() {
        return isDebug;
    }

    @Override
    public void post(String url, RequestParams parameters, AsyncHttpResponseHandler handler) {
        asyncPost(url, parameters, handler);
    }

    /**
     * Form-encoded POST. On success the response args carry the status and headers but no body
     * text; on failure they also carry the body text when there was one.
     */
    protected void postJsonResponse(final Context context, final String url, final RequestParams parameters, final DSGJsonResponseHandler handler, final Class<? extends DSGJsonResponse> clazz) {
        post(context, url, parameters, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                successResponse(context, responseBody, handler, getDSGHttpResponseArgs(statusCode, headers, null), url, clazz);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                String responseString = (responseBody != null) ? new String(responseBody) : null;
                failedResponse(context, url, clazz, error, handler, getDSGHttpResponseArgs(statusCode, headers, responseString));
            }
        });
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void setBasicAuth(String username, String password) {
        super.setBasicAuth(username, password);
    }

    @Override
    public void setCancelled(boolean isCancelled) {
        this.isCancelled = isCancelled;
    }

    @Override
    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    @Override
    public void setFilter(boolean flag) {
        this.filter = flag;
    }

    /**
     * Success without response arguments: handlers reached through this overload see null args.
     */
    protected void successResponse(Context context, byte[] responseBody, DSGJsonResponseHandler handler, String url, Class<? extends DSGJsonResponse> clazz) {
        successResponse(context, responseBody, handler, null, url, clazz);
    }

    /**
     * Every failure path ends here, and nothing is delivered once the client is cancelled.
     */
    protected void failedResponse(Context context, String url, Class<? extends DSGJsonResponse> clazz, Throwable throwable, DSGJsonResponseHandler responseHandler, DSGClientArgs responseArgs) {
        if (!isCancelled() && responseHandler != null) {
            responseHandler.handleFailedResponse(context, responseArgs, throwable);
        }
    }

    @Override
    public void get(Context context, String url, RequestParams parameters, AsyncHttpResponseHandler handler) {
        get(context, url, parameters, handler, null);
    }

    protected void getJsonResponse(Context context, DSGJsonResponseHandler handler, Class<? extends DSGJsonResponse> clazz) {
        getJsonResponse(context, "", handler, null, null, clazz);
    }

    @Override
    public void post(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        asyncPost(context, url, params, responseHandler);
    }

    /**
     * JSON POST whose entity is the body, while the parameters go into the query string. The
     * Content-Type header stays on the client after this call until the next form POST removes it.
     * On success the handler gets null args, whereas on failure it gets status, headers and body.
     */
    protected void postJsonResponse(final Context context, final String url, final RequestParams parameters, HttpEntity entity, final DSGJsonResponseHandler handler, final Class<? extends DSGJsonResponse> clazz) {
        isCancelled = false;
        AbstractHttpClient.this.addAllHeaders();
        addHeader("Content-Type", "application/json");
        post(context, getQueryUrl(url, parameters), entity, "application/json", new AsyncHttpResponseHandler() {

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                successResponse(context, responseBody, handler, url, clazz);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                String responseString = (responseBody != null) ? new String(responseBody) : null;
                failedResponse(context, url, clazz, error, handler, getDSGHttpResponseArgs(statusCode, headers, responseString));
            }
        });
    }

    /**
     * The steps run in order: cancel check, decoding, optional filtering, the null-class case, the
     * empty-body case, then Gson parsing. Each early return stops the later steps, so exactly one
     * handler callback fires per call unless the client is cancelled or the handler is null.
     */
    protected void successResponse(Context context, byte[] responseBody, DSGJsonResponseHandler handler, DSGClientArgs responseArgs, String url, Class<? extends DSGJsonResponse> clazz) {
        if (!isCancelled() && handler != null) {
            // A success with no entity (a no-content status) has no body array: it counts as empty.
            String responseString = (responseBody != null) ? new String(responseBody) : "";

            // A filter that throws turns the call into a failure, and the original exception is
            // replaced by a ClassCastException.
            if (filter) {
                try {
                    responseString = filterResponse(responseString, url);
                } catch (Exception e) {
                    handler.handleFailedResponse(context, responseArgs, new ClassCastException());
                    return;
                }
            }

            // A null class means the caller expects no body: success is reported with a null
            // object even when a body arrived.
            if (clazz == null) {
                handler.handleSuccessResponse((DSGJsonResponse) null, responseArgs);
                return;
            }

            // An empty body yields a fresh instance from the class's no-arg constructor. If
            // reflection fails, control falls through and the empty string goes to Gson, which
            // returns null for empty input.
            if (Utils.isEmpty(responseString)) {
                try {
                    handler.handleSuccessResponse(clazz.newInstance(), responseArgs);
                    return;
                } catch (InstantiationException e) {
                    e.getMessage();
                } catch (IllegalAccessException e) {
                    e.getMessage();
                }
            }

            // Array detection looks only at the first character, so "[...]" goes to the array
            // overload, while a body with leading whitespace takes the single-object path.
            boolean isArray = responseString.startsWith("[");
            try {
                if (isArray) {
                    handler.handleSuccessResponse(convertJSONArrayResponse(clazz, responseString), responseArgs);
                } else {
                    handler.handleSuccessResponse(convertJSONResponse(clazz, responseString), responseArgs);
                }
            } catch (Exception e) {
                e.getMessage();
                handler.handleFailedResponse(context, responseArgs, new ClassCastException());
            }
        }
    }

    /**
     * Unlike the context overload, this one refreshes client headers from getHeaders before
     * sending.
     */
    void asyncGet(String url, RequestParams parameters, AsyncHttpResponseHandler handler) {
        isCancelled = false;
        addAllHeaders();
        super.get(getAbsoluteUrl(url), parameters, handler);
    }

    @Override
    public void get(String url, RequestParams parameters, AsyncHttpResponseHandler handler) {
        asyncGet(url, parameters, handler);
    }

    @Override
    public void getJsonResponse(Context context, final String url, final DSGJsonResponseHandler handler, DSGClientArgs responseArgs, RequestParams parameters, Class<? extends DSGJsonResponse> clazz) {
        getJsonResponse(context, url, new DSGJsonResponseHandler2() {

            @Override
            public void handleProgressResponse(DSGJsonResponseHandler2.ProgressState progressState) {
                // Progress goes to the client's handleProgressResponse hook instead of the caller,
                // and recycle is called on the state as soon as the hook returns, so the hook
                // should not hold on to it.
                AbstractHttpClient.this.handleProgressResponse(context, progressState);
                progressState.recycle();
            }

            @Override
            public void handleSuccessResponse(DSGJsonResponse response, DSGClientArgs responseArgs) {
                if (handler != null) {
                    handler.handleSuccessResponse(response, responseArgs);
                }
            }

            @Override
            public void handleSuccessResponse(DSGJsonResponse[] response, DSGClientArgs responseArgs) {
                if (handler != null) {
                    handler.handleSuccessResponse(response, responseArgs);
                }
            }

            @Override
            public void handleFailedResponse(Context context, DSGClientArgs responseArgs, Throwable throwable) {
                if (handler != null) {
                    handler.handleFailedResponse(context, responseArgs, throwable);
                }
            }
        }, responseArgs, parameters, clazz);
    }

    /**
     * Form POST tagged with a context, so cancelRequests with that context can find it; its header
     * handling matches the other asyncPost.
     */
    void asyncPost(Context context, String url, RequestParams parameters, AsyncHttpResponseHandler handler) {
        isCancelled = false;
        removeHeader("Content-Type");
        addAllHeaders();
        super.post(context, getAbsoluteUrl(url), parameters, handler);
    }

    @Override
    public void getJsonResponse(Context context, String url, DSGJsonResponseHandler responseHandler, RequestParams parameters, Class<? extends DSGJsonResponse> clazz) {
        getJsonResponse(context, url, responseHandler, null, parameters, clazz);
    }

    @Override
    public void getJsonResponse(Context context, String url, DSGJsonResponseHandler2 responseHandler, RequestParams parameters, Class<? extends DSGJsonResponse> clazz) {
        getJsonResponse(context, url, responseHandler, null, parameters, clazz);
    }

    /**
     * Same JSON POST as the overload that takes parameters, but it goes to the plain absolute URL
     * with no query string.
     */
    protected void postJsonResponse(Context context, String url, HttpEntity entity, final DSGJsonResponseHandler handler, final Class<? extends DSGJsonResponse> clazz) {
        isCancelled = false;
        addAllHeaders();
        addHeader("Content-Type", "application/json");
        post(context, getAbsoluteUrl(url), entity, "application/json", new AsyncHttpResponseHandler() {

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                successResponse(context, responseBody, handler, url, clazz);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                String responseString = (responseBody != null) ? new String(responseBody) : null;
                failedResponse(context, url, clazz, error, handler, getDSGHttpResponseArgs(statusCode, headers, responseString));
            }
        });
    }

    @Override
    public void getJsonResponse(Context context, final String url, final DSGJsonResponseHandler2 handler, DSGClientArgs responseArgs, RequestParams parameters, Class<? extends DSGJsonResponse> clazz) {
        AbstractHttpClient.this.addAllHeaders();
        addHeader("Content-Type", JSON_FORMAT);
        get(context, url, parameters, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                successResponse(context, responseBody, handler, getDSGHttpResponseArgs(statusCode, headers, null), url, clazz);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                if (isDebug()) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                    }
                    String tag = AbstractHttpClient.this.getClass().getName();
                    String absoluteUrl = getAbsoluteUrl(url);
                }

                // Failure args carry the status, the headers and, when a body is present, its
                // decoded text.
                String responseString = (responseBody != null) ? new String(responseBody) : null;
                failedResponse(context, url, clazz, error, handler, getDSGHttpResponseArgs(statusCode, headers, responseString));
            }

            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                // Each progress tick obtains a new ProgressState for the handler; the adapter in
                // getJsonResponse recycles it after use.
                handler.handleProgressResponse(DSGJsonResponseHandler2.ProgressState.obtain(bytesWritten, totalSize));
            };
        }, responseArgs);
    }

    /**
     * Serializes the request with the same Gson setup used for responses. An encoding failure is
     * reported through failedResponse with null args, and nothing is sent.
     */
    protected void postJsonResponse(Context context, String url, DSGJsonResponse request, DSGJsonResponseHandler handler, Class<? extends DSGJsonResponse> clazz) {
        try {
            String json = convertToJSONString(request);
            StringEntity entity = new StringEntity(json);
            postJsonResponse(context, url, entity, handler, clazz);
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
            failedResponse(context, url, clazz, e, handler);
        }
    }

    /**
     * Empty hook for progress of JSON GETs made through the DSGJsonResponseHandler overloads;
     * subclasses override it to show progress.
     */
    @Override
    public void handleProgressResponse(Context context, DSGJsonResponseHandler2.ProgressState progressState) {
    }

    // Wraps the value under key into a single-element array when the response holds it as an object.
    protected String convertJsonObjectIntoJsonArray(String key, String jsonResponse) throws Exception {
        // Empty input is returned as it is. If the value under key already parses as a JSON array,
        // the response is also returned unchanged. Otherwise the value must be an object:
        // {"items":{"id":1},"total":1} becomes {"items":[{"id":1}]}, which keeps only that key. A
        // missing key, or a value of any other type, makes getJSONObject throw, and that exception
        // propagates to the caller.
        if (Utils.isEmpty(jsonResponse)) {
            return jsonResponse;
        }
        String responseToReturn;
        try {
            JSONArray array = new JSONArray(new JSONObject(jsonResponse).get(key).toString());
            responseToReturn = jsonResponse;
        } catch (Exception e) {
            JSONArray ciatList = new JSONArray();
            ciatList.put(new JSONObject(jsonResponse).getJSONObject(key));
            JSONObject newResponseJson = new JSONObject();
            newResponseJson.put(key, ciatList);
            responseToReturn = newResponseJson.toString();
        }

        return responseToReturn;
    }

    /**
     * Identity hook that is consulted only when filter is true. A subclass may rewrite the body
     * per URL, and any exception it throws becomes a failed response.
     */
    protected String filterResponse(String response, String url) throws Exception {
        return response;
    }

    /**
     * Default null means dates are neither parsed nor formatted: they read as null and are written
     * as JSON null.
     */
    protected String getDateFormat() {
        return null;
    }

    /**
     * Default null leaves the client headers as they are. A subclass can return headers for
     * addAllHeaders to apply before requests.
     */
    protected List<Header> getHeaders() {
        return null;
    }

    /**
     * Runs after the built-in adapters are registered, so a registration here for the same type
     * takes precedence over the default.
     */
    protected void onInitGsonBuilder(GsonBuilder gsonBuilder) {

    }

    /**
     * Non-static so that it can call the client's overridable format hooks at parse time.
     */
    private class DateDeserializer implements JsonDeserializer<Date> {

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (getMultipleDateFormats() == null) {
                return null;
            }
            // Try each supported format in turn; the first that parses wins
            String[] dateFormats = getMultipleDateFormats();
            for (String dateFormat : dateFormats) {
                // A new SimpleDateFormat is made for each attempt because the class is not
                // thread-safe. Locale.US keeps month and day names independent of the device
                // language. Since parse need not consume the whole string, an earlier pattern that
                // matches only the leading part of the text still wins.
                SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.US);
                try {
                    return format.parse(json.getAsString());
                } catch (ParseException e) {
                    // fall through to the next format
                }
            }

            // Reached only when no format parses the text.
            throw new JsonParseException("Unparseable date: \"" + json.getAsString() + "\". Supported formats: " + Arrays.toString(getMultipleDateFormats()));
        }

    }

    /**
     * Non-static for the same reason. It formats with the single getDateFormat pattern only, never
     * with the list from getMultipleDateFormats.
     */
    private class DateSerializer implements JsonSerializer<Date> {

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            if (getDateFormat() != null) {
                SimpleDateFormat format = new SimpleDateFormat(getDateFormat(), Locale.US);
                return new JsonPrimitive(format.format(src));
            }
            return null;
        }
    }
}
