package ae.gov.telvetro.network.model;

import java.util.Map;

/**
 * The outcome of a successful call: the HTTP code, the parsed body and the response headers.
 */
public class SDGResponse<T>
{
    private final boolean successful;
    private final int code;
    private final T body;
    private final Map<String, String> headers;

    public SDGResponse(boolean successful, int code, T body)
    {
        this(successful, code, body, null);
    }

    public SDGResponse(boolean successful, int code, T body, Map<String, String> headers)
    {
        this.successful = successful;
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    public T body()
    {
        return body;
    }

    public int code()
    {
        return code;
    }

    public boolean isSuccessful()
    {
        return successful;
    }

    /**
     * Null when the response was built locally rather than read from a call.
     */
    public Map<String, String> getHeaders()
    {
        return headers;
    }

    public String getHeaderValueForKey(String key)
    {
        return headers != null ? headers.get(key) : null;
    }
}
