package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import androidx.room.Dao;

/**
 * General configuration entries (APP_CONFIG_GENERAL).
 */
@Dao
public abstract class AppConfigDBModelDao {
}
