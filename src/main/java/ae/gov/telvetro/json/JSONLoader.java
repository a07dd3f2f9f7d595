/*
 * Reads a bundled asset as UTF-8 text and builds on that text: an org.json JSONObject, or an
 * object or array of a given class through Gson. Every loader reads through
 * loadJSONStringFromAssets, so an asset that can't be opened or read gives null all the way up.
 * JSONObject parse errors are logged and also give null.
 */
package ae.gov.telvetro.json;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads JSON files bundled in the app's assets. A file that can't be read or parsed gives null.
 */
public class JSONLoader {

    private static final String TAG = JSONLoader.class.getSimpleName();

    public static String loadJSONStringFromAssets(String fileName, Context context) {
        try (InputStream is = context.getAssets().open(fileName)) {
            // available() sizes the buffer, and the loop keeps reading until the buffer is full or
            // the stream ends. Only the bytes actually read are decoded.
            byte[] buffer = new byte[is.available()];
            int read = 0;
            while (read < buffer.length) {
                int n = is.read(buffer, read, buffer.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "Can't read asset " + fileName, e);
            return null;
        }
    }

    public static JSONObject loadJSONObjectFromAssets(String fileName, Context context) {
        String json = loadJSONStringFromAssets(fileName, context);
        // A read failure has already been logged in loadJSONStringFromAssets, so it is passed on
        // as null without a second log.
        if (json == null) return null;
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            Log.e(TAG, "Can't parse asset " + fileName, e);
            return null;
        }
    }

    /**
     * The file read as the given array class, e.g. KioskLocationResponse[].class.
     */
    public static <T> T[] loadObjectArrayResponseFromAssets(Context context, String fileName, Class<T[]> clazz) {
        String json = loadJSONStringFromAssets(fileName, context);
        return json == null ? null : new Gson().fromJson(json, clazz);
    }

    /**
     * The file read as one object of the given class.
     */
    public static <T> T loadObjectResponseFromAssets(Context context, String fileName, Class<T> clazz) {
        String json = loadJSONStringFromAssets(fileName, context);
        return json == null ? null : new Gson().fromJson(json, clazz);
    }
}
