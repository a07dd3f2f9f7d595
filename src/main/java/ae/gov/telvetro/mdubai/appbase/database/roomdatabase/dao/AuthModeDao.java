/*
 * Declares the two writes on AUTH_MODE: saving a list of AuthMode rows and deleting every row.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.AuthMode;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The access modes that the configuration knows.
 */
@Dao
public abstract class AuthModeDao {

    /**
     * REPLACE lets an AuthMode whose key is already stored overwrite that row instead of failing
     * the whole save.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveAuthModes(List<AuthMode> authModes);

    @Query("DELETE FROM AUTH_MODE")
    public abstract void deleteAllAuthModes();
}
