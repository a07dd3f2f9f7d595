package ae.gov.telvetro.network;

import java.net.URI;

/**
 * Rewrites a response body before it is parsed. Only bodies of 200 responses are passed in.
 */
public interface SDGHttpResponseFilter
{
    String filter(URI uri, String responseBody);
}
