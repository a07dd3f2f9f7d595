/*
 * Stores a per-service usage record under a nickname and fetches one back by serviceID and
 * nickname, replacing on key conflict.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.UserService;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * How often the signed-in user opened each service.
 */
@Dao
public abstract class UserServiceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveUserService(UserService userService);

    @Query("SELECT * FROM USER_SERVICE WHERE serviceID=? AND nickname=?")
    public abstract UserService getUserService(int serviceID, String nickname);
}
