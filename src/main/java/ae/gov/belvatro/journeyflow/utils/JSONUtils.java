package ae.gov.belvatro.journeyflow.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * JSON helpers of the journey: maps and lists from org.json, Gson conversions, bundled screens,
 * and filling a screen's "{{key}}" placeholders from data the server sent for it.
 */
public class JSONUtils {

    private static final String TAG = JSONUtils.class.getName();
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{\\{([^}]+)\\}\\}");

    public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(json.get(key)));
        }
        return map;
    }

    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(fromJson(array.get(i)));
        }
        return list;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return jsonToMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        } else if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }

    /**
     * Replaces each "{{key}}" in the strings of the component's JSON (nested objects and arrays
     * too) with the value of the key in data; a dotted key reads nested maps ("user.name"). A
     * string that is only a placeholder takes the value itself, so lists and numbers keep their
     * type. Unknown keys are left as they are.
     */
    public static void traverseScreen(Map<String, Object> data, JSONObject json) throws JSONException {
        Iterator<String> keys = json.keys();
        List<String> names = new ArrayList<>();
        while (keys.hasNext()) {
            names.add(keys.next());
        }
        for (String key : names) {
            json.put(key, fill(data, json.get(key)));
        }
    }

    private static Object fill(Map<String, Object> data, Object value) throws JSONException {
        if (value instanceof JSONObject) {
            traverseScreen(data, (JSONObject) value);
            return value;
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                array.put(i, fill(data, array.get(i)));
            }
            return array;
        } else if (value instanceof String) {
            String text = (String) value;
            Matcher whole = PLACEHOLDER.matcher(text);
            if (whole.matches()) {
                Object found = lookUp(data, whole.group(1).trim());
                return found == null ? text : toJson(found);
            }
            Matcher matcher = PLACEHOLDER.matcher(text);
            StringBuffer buffer = new StringBuffer();
            while (matcher.find()) {
                Object found = lookUp(data, matcher.group(1).trim());
                matcher.appendReplacement(buffer, Matcher.quoteReplacement(found == null ? matcher.group() : String.valueOf(found)));
            }
            matcher.appendTail(buffer);
            return buffer.toString();
        }
        return value;
    }

    private static Object lookUp(Map<String, Object> data, String path) {
        Object current = data;
        for (String part : path.split("\\.")) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(part);
        }
        return current;
    }

    private static Object toJson(Object value) throws JSONException {
        if (value instanceof Map || value instanceof List) {
            String json = new Gson().toJson(value);
            return value instanceof Map ? new JSONObject(json) : new JSONArray(json);
        }
        return value;
    }

    /**
     * The query parameters of a URL, to be sent as POST parameters.
     */
    public static HashMap<String, Object> getQueryParamsForPost(String url) {
        HashMap<String, Object> params = new HashMap<>();
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /**
     * The object whose fields are the bundle's entries of the same names.
     */
    public static <T> T convertBundleIntoAnObject(Bundle bundle, Class<T> clazz) {
        Map<String, Object> fields = new HashMap<>();
        for (String key : bundle.keySet()) {
            fields.put(key, bundle.get(key));
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(fields), clazz);
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    /**
     * The list of the objects that data (a list or JSON array of their fields) holds.
     */
    public static <T> List<T> toList(Class<T[]> clazz, Object data) {
        List<T> list = new ArrayList<>();
        if (data != null) {
            Gson gson = new Gson();
            T[] items = gson.fromJson(data instanceof String ? (String) data : gson.toJson(data), clazz);
            if (items != null) {
                java.util.Collections.addAll(list, items);
            }
        }
        return list;
    }

    public static String toJsonString(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * A JSON file of the app's assets ("/intro1" reads "intro1.json"), or null when it cannot be
     * read.
     */
    public String loadJSONFromAsset(Context context, String name) {
        String path = name.startsWith("/") ? name.substring(1) : name;
        if (!path.endsWith(".json")) {
            path = path + ".json";
        }
        try (InputStream is = context.getAssets().open(path)) {
            byte[] buffer = new byte[is.available()];
            int read = is.read(buffer);
            return new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            Log.d(TAG, "No asset " + path);
            return null;
        }
    }
}
