/*
 * Writes a byte array as a named file in the shared public Downloads directory and reports success
 * as a boolean, through one static method beside a singleton instance.
 */
package ae.belvatro.libraryuaepass.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.x.d.l_2;

public final class FileUtils {

    public static final FileUtils INSTANCE = new FileUtils();
    private static final String TAG = FileUtils.class.getName();

    private FileUtils() {
    }

    /**
     * Save the file in external storage download folder.
     *
     * @return true if file saved successfully.
     */
    public static final boolean saveToExternalStorage(String fileName, byte[] inputStream) {
        l_2.e(fileName, "fileName");
        l_2.e(inputStream, "inputStream");
        boolean state = true;
        OutputStream fOut = null;
        try {
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            l_2.d(file, "Environment.getExternalS…ment.DIRECTORY_DOWNLOADS)");

            // The target is the Downloads path, a separator and the given name; for example,
            // report.pdf lands directly inside Downloads.
            File fileWithinMyDir = new File(file.getPath() + File.separator + fileName);

            state = true;
            try {
                fOut = new FileOutputStream(fileWithinMyDir);
                fOut.write(inputStream);

                fOut.flush();
            } catch (Exception e) {
                // Any exception from opening, writing or flushing makes the result false instead
                // of propagating, and the finally block still closes an opened stream.
                state = false;
            } finally {
                if (fOut != null) {
                    fOut.close();
                }
            }

        } catch (IOException e) {
            // An IOException thrown by close is caught here and also makes the result false.
            state = false;
        }
        return state;
    }
}
