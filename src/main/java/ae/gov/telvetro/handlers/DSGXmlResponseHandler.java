package ae.gov.telvetro.handlers;

/**
 * Receives the text of an XML answer, or the failure.
 */
public interface DSGXmlResponseHandler
{
    void handleSuccessResponse(String response);

    void handleFailedResponse(Throwable throwable);
}
