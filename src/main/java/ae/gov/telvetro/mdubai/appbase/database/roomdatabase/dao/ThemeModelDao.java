/*
 * Reads one theme by themeId and saves a theme, replacing any stored theme with the same key.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ThemeModel;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * Themes kept on the device.
 */
@Dao
public abstract class ThemeModelDao {

    @Query("SELECT * FROM THEME WHERE themeId=?")
    public abstract ThemeModel getThemeForId(int themeId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveTheme(ThemeModel theme);
}
