package ae.gov.telvetro.utils;

/**
 * The picture that an ImagePreviewDialog shows: its kind and the picture itself (a Bitmap for
 * BITMAP).
 */
public class ImagePreviewDialogInfo {

    private final ImageType type;
    private final Object image;

    public ImagePreviewDialogInfo(ImageType type, Object image) {
        this.type = type;
        this.image = image;
    }

    public ImageType getType() {
        return type;
    }

    public Object getImage() {
        return image;
    }
}
