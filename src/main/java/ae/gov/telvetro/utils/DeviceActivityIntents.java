package ae.gov.telvetro.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Starts the device's own screens that pick or capture a file; the result comes back to the
 * activity's onActivityResult under the request code.
 */
public class DeviceActivityIntents {

    public static void openGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the file picker for files of the MIME type.
     */
    public static void openFile(Activity activity, String mimeType, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the file picker for files of any of the MIME types.
     */
    public static void openFile(Activity activity, List<String> mimeTypes, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The same, through the app's own FileProvider (its package name + ".provider").
     */
    public static Uri openCamera(Activity activity, int requestCode, boolean isImage) {
        return openCamera(activity, requestCode, isImage, activity.getPackageName() + ".provider");
    }

    /**
     * Opens the camera to take a photo (isImage) or a video into a new file of the app's cache,
     * shared through the FileProvider of the authority. Returns the file's content URI, where the
     * result will be once the camera is done, or null if the file can't be created.
     */
    public static Uri openCamera(Activity activity, int requestCode, boolean isImage, String authority) {
        File file;
        try {
            file = File.createTempFile("capture_", isImage ? ".jpg" : ".mp4", activity.getExternalCacheDir());
        } catch (IOException e) {
            return null;
        }
        Uri uri = FileProvider.getUriForFile(activity, authority, file);
        Intent intent = new Intent(isImage ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return uri;
    }
}
