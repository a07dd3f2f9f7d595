package ae.gov.telvetro.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A dialog that shows one picture at the dialog's width; the caller adds its buttons.
 */
public class ImagePreviewDialog extends AlertDialog {

    public ImagePreviewDialog(Context context, ImagePreviewDialogInfo info) {
        super(context);
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (info.getType() == ImageType.BITMAP) {
            imageView.setImageBitmap((Bitmap) info.getImage());
        }
        setView(imageView);
    }
}
