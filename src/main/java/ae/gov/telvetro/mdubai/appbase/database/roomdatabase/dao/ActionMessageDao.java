package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ActionMessage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Messages of the configuration, shown for switched off actions and services that are down.
 */
@Dao
public abstract class ActionMessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveActionMessages(List<ActionMessage> messages);

    @Query("SELECT * FROM ACTION_MESSAGES")
    public abstract List<ActionMessage> getAllActionMessages();
}
