/*
 * Wraps the app's private SharedPreferences file in one process-wide instance. getInstance opens
 * the file through the application context and rebuilds the wrapper only when the platform returns
 * a different SharedPreferences object. Writes use apply, so a read right after sees the new value
 * while the disk write runs in the background. Reads fall back to a default (false, "" or 0) when
 * a key is absent. The put and get variants are aliases of the save and two-argument forms.
 */
package ae.gov.telvetro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public class AppPreferences {

    private static final String PREFERENCES_NAME = "mdubai_preferences";

    /**
     * Shared by every caller; creation is guarded by the synchronized getInstance.
     */
    private static AppPreferences instance;

    private final SharedPreferences preferences;

    private AppPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * A null context (a screen asking before it is attached) gets the instance already open.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (context == null && instance != null) {
            return instance;
        }
        // The application context makes every screen reach the same file, and no screen's context
        // is kept.
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The comparison is by identity, so the wrapper is reused as long as the platform returns
        // the same object for this name.
        if (instance == null || instance.preferences != preferences) {
            instance = new AppPreferences(preferences);
        }
        return instance;
    }

    public static AppPreferences get(Context context) {
        return getInstance(context);
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        saveBoolean(key, value);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putString(String key, String value) {
        saveString(key, value);
    }

    public String getString(String key) {
        // A missing key gives "" here; the two-argument form returns whatever default it is given,
        // null included.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void removeKey(String key) {
        preferences.edit().remove(key).apply();
    }
}
