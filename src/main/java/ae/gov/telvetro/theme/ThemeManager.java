/*
 * Keeps the process-wide registry of loaded themes and the user's theme choice, persisted through
 * AppPreferences under three keys. addTheme admits a theme only if it is enabled, inside its date
 * range and has its image files available. applyTheme(context, theme) queues an id,
 * applyTheme(context) later turns the queued id into the saved selection or clears all three keys,
 * and getCurrentTheme resolves the saved id to a model. Themes must be added before
 * applyTheme(context) runs, or the queued id is discarded.
 */
package ae.gov.telvetro.theme;

import ae.gov.telvetro.resourcemanager.manager.ResourceManager;
import ae.gov.telvetro.theme.models.ThemeModel;
import ae.gov.telvetro.utils.AppPreferences;

import android.content.Context;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ThemeManager {

    private static final String THEME_KEY = "theme";
    private static final String APPLY_THEME = "apply_theme";
    private static final String FORCE_APPLY_THEME = "force_apply_theme";
    /**
     * Static and keyed by theme id, so iteration runs in ascending id order for every user of the
     * singleton.
     */
    private static Map<Integer, ThemeModel> themeMap = new TreeMap<>();
    private static final String TAG = ThemeManager.class.getName();
    private static ThemeManager instance = new ThemeManager();
    private final int Theme1Id = 1;
    /**
     * Day-only pattern, shared with ThemeModel, both for parsing theme dates and for cutting the
     * current time down to a day.
     */
    private SimpleDateFormat themeDateFormat = null;
    private int fromColor = 0;
    private int toColor = 0;

    private ThemeManager() {
        themeDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    }

    public static ThemeManager getInstance() {
        return instance;
    }

    /**
     * Replaces the map instead of emptying it, so a map already returned by getAllThemes keeps its
     * old entries.
     */
    public void clear() {
        themeMap = new TreeMap<>();
    }

    /**
     * Also writing apply_theme means the next applyTheme(context) re-validates this theme and
     * either keeps it or clears the choice.
     */
    public void saveSelectedTheme(Context context, ThemeModel theme) {
        AppPreferences.getInstance(context).saveInt(THEME_KEY, theme.getThemeId());
        AppPreferences.getInstance(context).saveInt(APPLY_THEME, theme.getThemeId());
    }

    /**
     * Returns the live registry, not a copy.
     */
    public Map<Integer, ThemeModel> getAllThemes() {
        return themeMap;
    }

    /**
     * The saved selection is looked up first, then the default id, so the result is null when no
     * such theme has been added.
     */
    public ThemeModel getCurrentTheme(Context context) {
        Map<Integer, ThemeModel> themes = getAllThemes();

        ThemeModel currentTheme = themes.get(AppPreferences.getInstance(context).getInt(THEME_KEY, getDefaultThemeId()));

        // A saved theme whose range has ended also falls back to the default id, and that fallback
        // is not date-checked.
        if (currentTheme == null || !this.isThemeDatesValid(currentTheme)) {
            currentTheme = themes.get(getDefaultThemeId());
        }

        return currentTheme;
    }

    public void addTheme(Context context, ThemeModel theme) {
        ThemeModel model = themeMap.get(theme.getThemeId());
        // An id already present and a theme failing isValidTheme both take the else branch and are
        // not stored.
        if (model == null && isValidTheme(context, theme)) {
            themeMap.put(theme.getThemeId(), theme);
        } else {
            Log.d(TAG, "Theme already added");
        }
    }

    public boolean isValidTheme(Context context, ThemeModel theme) {
        if (!theme.isEnabled()) {
            return false;
        }
        if (!isThemeDatesValid(theme)) {
            return false;
        }
        if (!isThemeResourcesValid(context, theme)) {
            return false;
        }
        return true;
    }

    /**
     * Formatting and re-parsing now drops the time of day, so both ends of the range are
     * inclusive: an end date of today compares as 0 against today's midnight and stays valid all
     * day.
     */
    private boolean isThemeDatesValid(ThemeModel theme) {
        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        try {
            String dateTime = ThemeManager.getInstance().getThemeDateFormat().format(currentDate);
            currentDate = ThemeManager.getInstance().getThemeDateFormat().parse(dateTime);
        } catch (ParseException e) {
            Log.d(TAG, e.getMessage());
        }
        Date startDate = theme.getStartDate();
        Date endDate = theme.getEndDate();
        int isStartDateAfterCurrent = startDate.compareTo(currentDate);
        int isEndDateAfterCurrent = endDate.compareTo(currentDate);
        if (isEndDateAfterCurrent < 0 || isStartDateAfterCurrent > 0) {
            return false;
        }
        return true;
    }

    private boolean isThemeResourcesValid(Context context, ThemeModel theme) {
        List<String> fileNames = new ArrayList<>(6);
        fileNames.add(theme.getPrimaryLogoImage());
        fileNames.add(theme.getPrimaryBarBackgroundImage());
        fileNames.add(theme.getSearchItemImage());
        fileNames.add(theme.getMainBackgroundImage());
        fileNames.add(theme.getThemeIconImage());
        // The secondary bar background is optional and skipped when empty; the other five names
        // are always required.
        if (!theme.getSecondaryBarBackgroundImage().isEmpty()) {
            fileNames.add(theme.getSecondaryBarBackgroundImage());
        }
        if (!ResourceManager.getInstance().checkAllFilesAvailability(context, fileNames)) {
            return false;
        }
        return true;
    }

    public void applyTheme(Context context) {
        // -1 means nothing is queued, and the stored selection is then left as it is.
        int applyThemeId = AppPreferences.getInstance(context).getInt(APPLY_THEME, -1);
        if (applyThemeId != -1) {
            ThemeModel themeModel = themeMap.get(applyThemeId);
            // Clearing all three keys together makes getCurrentTheme fall back to the default id.
            if (themeModel == null || !isValidTheme(context, themeModel)) {
                AppPreferences.getInstance(context).removeKey(APPLY_THEME);
                AppPreferences.getInstance(context).removeKey(THEME_KEY);
                AppPreferences.getInstance(context).removeKey(FORCE_APPLY_THEME);
                return;
            }
            saveSelectedTheme(context, themeModel);
        }
    }

    public void applyTheme(Context context, ThemeModel theme) {

        //force apply theme only once
        int forceThemeId = AppPreferences.getInstance(context).getInt(FORCE_APPLY_THEME);
        // A force-applied id stays under force_apply_theme, so calling again with the same theme
        // does nothing, even if the user has picked another theme since.
        if (forceThemeId == theme.getThemeId()) {
            return;
        }

        if (isThemeDatesValid(theme)) {
            AppPreferences.getInstance(context).saveInt(APPLY_THEME, theme.getThemeId());
            AppPreferences.getInstance(context).saveInt(FORCE_APPLY_THEME, theme.getThemeId());
        }
    }

    public int getDefaultThemeId() {
        return Theme1Id;
    }

    public SimpleDateFormat getThemeDateFormat() {
        return themeDateFormat;
    }

    public void setFromColor(int fromColor) {
        this.fromColor = fromColor;
    }

    public int getFromColor() {
        return this.fromColor;
    }

    public void setToColor(int toColor) {
        this.toColor = toColor;
    }

    public int getToColor() {
        return this.toColor;
    }
}
