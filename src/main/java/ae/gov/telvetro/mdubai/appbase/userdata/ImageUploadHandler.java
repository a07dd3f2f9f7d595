package ae.gov.telvetro.mdubai.appbase.userdata;

/**
 * Receives the id that the server gave an uploaded image, or the failure.
 */
public abstract class ImageUploadHandler {

    public abstract void handleSuccessResponse(String imageId);

    public abstract void handleFailedResponse(Throwable t);
}
