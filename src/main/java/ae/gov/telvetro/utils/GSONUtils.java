package ae.gov.telvetro.utils;

import com.google.gson.Gson;

/**
 * JSON text to objects with Gson.
 */
public class GSONUtils {

    private static final Gson GSON = new Gson();

    /**
     * The JSON text read as the class (null for null or empty text).
     */
    public static <T> T readString(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
