package ae.gov.belvatro.journeyflow.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Files that the journey keeps in the app's internal storage.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The file that a camera or gallery answer names: the answer's data URI (a picked file), else
     * the URI that the camera was asked to write (cameraUri), which may be null.
     */
    public static Uri getFinalUri(Uri cameraUri, Intent data) {
        return data != null && data.getData() != null ? data.getData() : cameraUri;
    }

    public static boolean deleteFromInternalStorage(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        return file.exists() && file.delete();
    }
}
