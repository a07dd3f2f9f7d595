package ae.gov.telvetro.handlers;

/**
 * Receives the bytes of a downloaded image, or the failure.
 */
public interface ImageHandler
{
    void handleSuccessResponse(byte[] imageData);

    void handleFailedResponse(Throwable t);
}
