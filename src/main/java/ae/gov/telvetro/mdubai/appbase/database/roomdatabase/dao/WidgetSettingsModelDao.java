package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import androidx.room.Dao;

/**
 * Dashboard settings of the user (UserDataDashBoardSettings).
 */
@Dao
public abstract class WidgetSettingsModelDao {
}
