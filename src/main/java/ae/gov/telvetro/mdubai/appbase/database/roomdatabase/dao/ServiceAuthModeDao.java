/*
 * Declares the Room operations on SERVICE_AUTH_MODE rows, each pairing a serviceID with one
 * authMode string, so a service with several modes has several rows.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ServiceAuthMode;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The access modes allowed for each service.
 */
@Dao
public abstract class ServiceAuthModeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveServiceAuthModes(List<ServiceAuthMode> serviceAuthModes);

    @Query("DELETE FROM SERVICE_AUTH_MODE")
    public abstract void deleteAllServiceAuthModes();

    /**
     * Empty list when the service has no rows.
     */
    @Query("SELECT authMode FROM SERVICE_AUTH_MODE WHERE serviceID=?")
    public abstract List<String> getAuthModesForServiceId(int serviceID);
}
