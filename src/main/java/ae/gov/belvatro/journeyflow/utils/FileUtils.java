package ae.gov.belvatro.journeyflow.utils;

import android.content.Context;

import java.io.File;

/**
 * Files that the journey keeps in the app's internal storage.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean deleteFromInternalStorage(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        return file.exists() && file.delete();
    }
}
