package ae.gov.telvetro.mdubai.appbase.dataaccess.themeLogicLayer;

import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ThemeModel;

/**
 * The themes stored on the device.
 */
public class ThemeAccessLayer {

    /**
     * Null when the theme is not stored.
     */
    public ThemeModel getThemeForId(int themeId) {
        return MDubaiApplication.getDatabaseInstance().getThemeModelDao().getThemeForId(themeId);
    }

    /**
     * A stored theme with the same id is replaced.
     */
    public void saveTheme(ThemeModel theme) {
        MDubaiApplication.getDatabaseInstance().getThemeModelDao().saveTheme(theme);
    }
}
