package ae.gov.telvetro.resourcemanager.manager;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * Finds the downloaded mobile resources (theme images and the like), kept by file name in the
 * "resources" folder of the app's private files.
 */
public class ResourceManager {

    private static final String RESOURCES_FOLDER = "resources";
    private static final ResourceManager instance = new ResourceManager();

    private ResourceManager() {
    }

    public static ResourceManager getInstance() {
        return instance;
    }

    /**
     * True when every name is non-empty and its file is there.
     */
    public boolean checkAllFilesAvailability(Context context, List<String> fileNames) {
        for (String fileName : fileNames) {
            if (getAbsolutePathForFileName(context, fileName).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The file's absolute path, or "" when the name is empty or no such file was downloaded.
     */
    public String getAbsolutePathForFileName(Context context, String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return "";
        }
        File file = new File(new File(context.getFilesDir(), RESOURCES_FOLDER), fileName);
        return file.isFile() ? file.getAbsolutePath() : "";
    }
}
