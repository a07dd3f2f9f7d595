/*
 * Declares how the configuration's switches in the ACTIONS table are saved, cleared and read.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Action;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Feature switches of the configuration.
 */
@Dao
public abstract class ActionDao {

    /**
     * A row that conflicts with a stored key is replaced rather than failing the whole save.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveActions(List<Action> actions);

    @Query("DELETE FROM ACTIONS")
    public abstract void deleteAllActions();

    @Query("SELECT * FROM ACTIONS")
    public abstract List<Action> getAllActions();

    /**
     * Returns null when no row has that actionID.
     */
    @Query("SELECT * FROM ACTIONS WHERE actionID=?")
    public abstract Action getActionForId(int actionID);
}
