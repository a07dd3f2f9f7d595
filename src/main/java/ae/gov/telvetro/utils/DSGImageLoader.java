package ae.gov.telvetro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows images by name or address: a bare name is one of the app's drawables, anything with a
 * scheme (http, https, file, content) is loaded by Glide.
 */
public class DSGImageLoader {

    private final Context context;

    private DSGImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DSGImageLoader getInstance(Context context) {
        return new DSGImageLoader(context);
    }

    /**
     * Shows the image at the address, or the drawable of that name, in the view.
     */
    public void displayImage(String image, ImageView imageView) {
        if (image != null && Uri.parse(image).getScheme() != null) {
            Glide.with(imageView).load(image).into(imageView);
        } else {
            displayLocalImage(context, image, imageView);
        }
    }

    /**
     * Reads the image at the (file or content) URI on the calling thread; null if it can't be read.
     */
    public Bitmap loadImageSync(String uri) {
        try (InputStream input = context.getContentResolver().openInputStream(Uri.parse(uri))) {
            return BitmapFactory.decodeStream(input);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Puts the drawable of the name in the view: as the picture of an ImageView, as the background
     * of any other view. An unknown name leaves the view as it is.
     */
    public static void displayLocalImage(Context context, String imageName, View view) {
        int id = Common.getImageId(context, imageName);
        if (id == -1) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(id);
        } else {
            view.setBackgroundResource(id);
        }
    }

    /**
     * Like displayLocalImage, showing the default drawable when the name is empty or unknown.
     */
    public static void displayLocalImageWithDefault(Context context, String imageName, ImageView imageView, int defaultImage) {
        int id = TextUtils.isEmpty(imageName) ? -1 : Common.getImageId(context, imageName);
        imageView.setImageResource(id == -1 ? defaultImage : id);
    }
}
