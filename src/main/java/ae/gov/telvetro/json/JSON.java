package ae.gov.telvetro.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Typed reads of JSONObject values for the models built from JSON. A missing or null key gives
 * the type's empty value (0, false, ""); a value of another type throws JSONException.
 */
public class JSON {

    public static int getIntValue(JSONObject object, String key) throws JSONException {
        return object.isNull(key) ? 0 : object.getInt(key);
    }

    /**
     * Besides true and false, the strings "true" and "false" are read, case ignored.
     */
    public static boolean getBoolValue(JSONObject object, String key) throws JSONException {
        return !object.isNull(key) && object.getBoolean(key);
    }

    /**
     * Numbers and booleans are given as their text.
     */
    public static String getStringValue(JSONObject object, String key) throws JSONException {
        return object.isNull(key) ? "" : object.getString(key);
    }
}
