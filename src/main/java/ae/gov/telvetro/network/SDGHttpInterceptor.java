/*
 * Decorates each outgoing OkHttp request with basic credentials, a shared set of extra headers and
 * headers computed per call, then may rewrite the text of 200 responses. The extra-header map is
 * state shared between callers of addHeader, removeHeader or removeAllHeaders and the request
 * threads, so both sides lock on this instance. A HeadersInterceptor is asked for fresh headers on
 * every request. An SDGHttpResponseFilter sees the trimmed body only when the status is 200. With
 * debug on, the URL, the request body and the unfiltered response text are logged.
 */
package ae.gov.telvetro.network;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Adds basic credentials, the client's extra headers and the per-request headers to every call,
 * and passes the text of 200 responses through the response filter.
 */
public class SDGHttpInterceptor implements Interceptor
{
    private final String httpUsername;
    private final String httpPassword;
    protected final HashMap<String, String> extraHeaders = new HashMap<>();
    protected HeadersInterceptor interceptHeaders;
    protected SDGHttpResponseFilter httpFilter;
    protected boolean debug = false;

    public SDGHttpInterceptor(String httpUsername, String httpPassword)
    {
        this.httpUsername = httpUsername;
        this.httpPassword = httpPassword;
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request.Builder builder = chain.request().newBuilder();
        // The Authorization header is sent only when both the user name and the password were
        // given; if either is null, it is skipped.
        if (httpUsername != null && httpPassword != null)
        {
            builder.addHeader("Authorization", getAuthorizationValue());
        }
        // Locks on this, as the synchronized header methods do, so the map can't change while it
        // is copied into the request.
        synchronized (this)
        {
            for (Map.Entry<String, String> header : extraHeaders.entrySet())
            {
                // Builder.addHeader appends rather than replaces, so a name set here and again by
                // the per-request headers is sent twice.
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        if (interceptHeaders != null)
        {
            // Called once per request, so values such as a token are current; a null map, and
            // entries with a null key or value, are skipped.
            Map<String, String> headers = interceptHeaders.intercept();
            if (headers != null)
            {
                for (Map.Entry<String, String> header : headers.entrySet())
                {
                    if (header.getKey() != null && header.getValue() != null) builder.addHeader(header.getKey(), header.getValue());
                }
            }
        }
        Request request = builder.build();
        if (debug)
        {
            Log.d("SDGHTTPRequestURL:", request.url().toString());
            Log.d("SDGHTTPRequestBody:", bodyToString(request.body()));
        }
        Response response = chain.proceed(request);
        // Any other status, a missing filter or an empty body leaves the response as it came.
        if (response.code() == 200 && httpFilter != null && response.body() != null)
        {
            ResponseBody body = response.body();
            // string() reads the one-shot body, so the response has to be rebuilt with a new body
            // below; surrounding whitespace is dropped before filtering.
            String text = body.string().trim();
            if (debug) Log.d("SDGHTTPResponse:", text);
            String filtered = httpFilter.filter(request.url().uri(), text);
            // The filtered text keeps the original content type.
            return response.newBuilder().body(ResponseBody.create(filtered, body.contentType())).build();
        }
        return response;
    }

    /**
     * The value of the basic Authorization header built from the user name and password.
     */
    public String getAuthorizationValue()
    {
        // OkHttp builds "Basic " followed by the Base64 of "user:password".
        return Credentials.basic(httpUsername, httpPassword);
    }

    public String bodyToString(RequestBody body)
    {
        // A null body, or a failure while writing it to the buffer, gives "".
        if (body == null) return "";
        try
        {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e)
        {
            return "";
        }
    }

    /**
     * Returns the live map itself, so changes made through it reach later requests.
     */
    public HashMap<String, String> getExtraHeaders()
    {
        return extraHeaders;
    }

    public synchronized void addHeader(String key, String value)
    {
        extraHeaders.put(key, value);
    }

    public synchronized void removeHeader(String key)
    {
        extraHeaders.remove(key);
    }

    public synchronized void removeAllHeaders()
    {
        extraHeaders.clear();
    }

    public HeadersInterceptor getInterceptHeaders()
    {
        return interceptHeaders;
    }

    public void setInterceptHeaders(HeadersInterceptor interceptHeaders)
    {
        this.interceptHeaders = interceptHeaders;
    }

    public SDGHttpResponseFilter getHttpFilter()
    {
        return httpFilter;
    }

    public void setHttpFilter(SDGHttpResponseFilter httpFilter)
    {
        this.httpFilter = httpFilter;
    }

    public boolean isDebug()
    {
        return debug;
    }

    public void setDebug(boolean debug)
    {
        this.debug = debug;
    }

    /**
     * Supplies headers computed at the time of each request, such as the current token.
     */
    public interface HeadersInterceptor
    {
        Map<String, String> intercept();
    }
}
