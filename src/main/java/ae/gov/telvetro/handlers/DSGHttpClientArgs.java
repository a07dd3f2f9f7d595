package ae.gov.telvetro.handlers;

/**
 * The headers to send with a request, or the status code, headers and body text of an answer.
 */
public class DSGHttpClientArgs implements DSGClientArgs
{
    private final int statusCode;
    private final DSGHttpHeader[] headers;
    private final String responseString;

    public DSGHttpClientArgs(int statusCode, DSGHttpHeader[] headers)
    {
        this(statusCode, headers, null);
    }

    public DSGHttpClientArgs(int statusCode, DSGHttpHeader[] headers, String responseString)
    {
        this.statusCode = statusCode;
        this.headers = headers;
        this.responseString = responseString;
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    public DSGHttpHeader[] getHeaders()
    {
        return headers;
    }

    public String getResponseString()
    {
        return responseString;
    }
}
