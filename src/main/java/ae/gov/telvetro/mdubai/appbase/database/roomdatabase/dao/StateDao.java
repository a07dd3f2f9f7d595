/*
 * Saves ServiceState rows in bulk, replacing rows that have the same key, and reads one back by
 * id.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ServiceState;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * States of services in the content system.
 */
@Dao
public abstract class StateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(List<ServiceState> states);

    @Query("SELECT * FROM State WHERE id=?")
    public abstract ServiceState get(int id);
}
