package ae.gov.telvetro.handlers;

/**
 * Marks a model that the callback-style client can parse a JSON body into or send as one.
 */
public interface DSGJsonResponse
{
}
