package ae.gov.telvetro.mdubai.more.theme;

import ae.gov.telvetro.json.JSONLoader;
import ae.gov.telvetro.mdubai.appbase.dataaccess.themeLogicLayer.ThemeAccessLayer;
import ae.gov.telvetro.resourcemanager.manager.ResourceManager;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.theme.models.ThemeModel;
import ae.gov.telvetro.utils.AppPreferences;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's themes: the default theme bundled in the assets (default_theme/theme.json and its
 * images) is put in place on the device, and themes stored in the THEME table are handed to
 * ThemeManager, which serves the current theme to the screens.
 */
public class ThemeManagerVC {

    private static final String TAG = ThemeManagerVC.class.getName();
    private static final String DEFAULT_THEME_FOLDER = "default_theme";
    private static final String DEFAULT_THEME_FILE = DEFAULT_THEME_FOLDER + "/theme.json";
    // Cleared by Config on a forced reset, so the bundled images are written again after one.
    private static final String COPY_THEME_KEY = "copy_theme_key_5";
    // The folder in which ResourceManager looks for theme images.
    private static final String RESOURCES_FOLDER = "resources";

    /**
     * Copies the bundled images to the resources folder (all of them when COPY_THEME_KEY is not
     * set, otherwise only those missing), stores the bundled theme in the THEME table; Config
     * then loads it with loadDefaultTheme. A theme file that can't be read leaves the table as it was.
     */
    public static void copyDefaultThemeToDatabase(Context context) {
        JSONObject json = JSONLoader.loadJSONObjectFromAssets(DEFAULT_THEME_FILE, context);
        if (json == null) {
            return;
        }
        ThemeModel theme = new ThemeModel(json);

        boolean copied = AppPreferences.getInstance(context).getBoolean(COPY_THEME_KEY, false);
        boolean allCopied = true;
        String[] images = {theme.getPrimaryLogoImage(), theme.getPrimaryBarBackgroundImage(),
                theme.getSecondaryBarBackgroundImage(), theme.getSearchItemImage(),
                theme.getMainBackgroundImage(), theme.getThemeIconImage(), theme.getGlowEffectImage()};
        for (String image : images) {
            if (image.isEmpty()) {
                continue;
            }
            if (!copied || ResourceManager.getInstance().getAbsolutePathForFileName(context, image).isEmpty()) {
                allCopied &= copyAsset(context, DEFAULT_THEME_FOLDER + "/" + image, image);
            }
        }
        if (allCopied) {
            AppPreferences.getInstance(context).saveBoolean(COPY_THEME_KEY, true);
        }

        new ThemeAccessLayer().saveTheme(toStoredTheme(theme));
    }

    /**
     * Hands the default theme stored in the THEME table to ThemeManager. ThemeManager keeps the
     * first theme added for an id and drops a theme that is disabled, out of its dates or
     * missing an image, so nothing is added then.
     */
    public static void loadDefaultTheme(Context context) {
        int themeId = ThemeManager.getInstance().getDefaultThemeId();
        ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ThemeModel stored =
                new ThemeAccessLayer().getThemeForId(themeId);
        if (stored == null) {
            return;
        }
        try {
            ThemeManager.getInstance().addTheme(context, new ThemeModel(toJson(stored)));
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    private static boolean copyAsset(Context context, String assetName, String fileName) {
        File folder = new File(context.getFilesDir(), RESOURCES_FOLDER);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(new File(folder, fileName))) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Log.d(TAG, "Can't copy " + assetName + ": " + e.getMessage());
            return false;
        }
    }

    private static ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ThemeModel toStoredTheme(ThemeModel theme) {
        ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ThemeModel stored =
                new ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ThemeModel();
        stored.setThemeId(theme.getThemeId());
        stored.setEnabled(theme.isEnabled());
        stored.setStartDate(theme.getStartDateValue());
        stored.setEndDate(theme.getEndDateValue());
        stored.setNameEN(theme.getNameEN());
        stored.setNameAR(theme.getNameAR());
        stored.setPrimaryColor(theme.getPrimaryColorValue());
        stored.setSecondaryColor(theme.getSecondaryColorValue());
        stored.setWarningColor(theme.getWarningColorValue());
        stored.setThemeIconImage(theme.getThemeIconImage());
        stored.setMainBackgroundImage(theme.getMainBackgroundImage());
        stored.setPrimaryLogoImage(theme.getPrimaryLogoImage());
        stored.setPrimaryBarBackgroundImage(theme.getPrimaryBarBackgroundImage());
        stored.setSecondaryBarBackgroundImage(theme.getSecondaryBarBackgroundImage());
        stored.setGlowEffectImage(theme.getGlowEffectImage());
        stored.setSearchItemImage(theme.getSearchItemImage());
        return stored;
    }

    /**
     * The stored row in the form that ThemeModel(JSONObject) reads (the server's keys); other
     * null columns are left out, so they read back as "".
     */
    private static JSONObject toJson(ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ThemeModel stored)
            throws JSONException {
        return new JSONObject()
                .put("themeId", stored.getThemeId())
                .put("enabled", stored.isEnabled())
                // Without a "startDate" key ThemeModel reads the lowercase keys, so it is always put.
                .put("startDate", stored.getStartDate() == null ? "" : stored.getStartDate())
                .put("endDate", stored.getEndDate())
                .put("name", stored.getNameEN())
                .put("nameAr", stored.getNameAR())
                .put("primaryColor", stored.getPrimaryColor())
                .put("secondaryColor", stored.getSecondaryColor())
                .put("warningColor", stored.getWarningColor())
                .put("themeIcon", stored.getThemeIconImage())
                .put("mainBackgroundImage", stored.getMainBackgroundImage())
                .put("primaryLogoImage", stored.getPrimaryLogoImage())
                .put("primaryBarBackgroundImage", stored.getPrimaryBarBackgroundImage())
                .put("secondaryBarBackgroundImage", stored.getSecondaryBarBackgroundImage())
                .put("glowEffectImage", stored.getGlowEffectImage())
                .put("searchItemImage", stored.getSearchItemImage());
    }
}
