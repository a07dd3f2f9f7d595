/*
 * Declares the Room queries over the SERVICE table. They cover bulk replace and wipe, per-row
 * updates, and lookups by the enable and isAdded flags, by ID, by journey, or by category through
 * the CATEGORY_SERVICE link table. Room generates the implementation.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

/**
 * The services of the app, with the flags kept on the device.
 */
@Dao
public abstract class ServiceDao {

    /**
     * REPLACE deletes a row whose primary key already exists and inserts the incoming one. Any
     * flags kept on the device for that service are then overwritten by the new object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveServices(ArrayList<Service> serviceArrayList);

    @Update
    public abstract void updateService(Service service);

    @Query("DELETE FROM SERVICE")
    public abstract void deleteAllServices();

    /**
     * Returns the number of rows changed, so 0 means no service has that serviceID.
     */
    @Query("UPDATE SERVICE SET isFirstTime=? WHERE serviceID= ?")
    public abstract int updateFirstTime(int serviceID, boolean isFistTime);

    @Query("SELECT * FROM SERVICE WHERE enable=?")
    public abstract List<Service> getAllServices(boolean enable);

    @Query("SELECT * FROM SERVICE")
    public abstract List<Service> getAllServicesIncludingDisabled();

    /**
     * isQuickAccess DESC puts quick-access services, stored by Room as 1, before the rest.
     */
    @Query("SELECT * FROM SERVICE WHERE isAdded=? AND enable=? ORDER BY isQuickAccess DESC")
    public abstract List<Service> getAllAddedServices(boolean isAdded, boolean enable);

    @Query("SELECT * FROM SERVICE WHERE serviceID=?")
    public abstract Service getServiceWithID(int serviceID);

    /**
     * The WHERE test on cs.categoryID drops services that have no link row, so the LEFT JOIN acts
     * as an inner join. Rows follow the link's sortOrder, with featured services first among equal
     * sortOrder values.
     */
    @Query("SELECT s.* FROM SERVICE s LEFT JOIN CATEGORY_SERVICE cs ON cs.serviceID = s.serviceID WHERE cs.categoryID=?  AND s.isAdded='1' AND s.enable='1' AND cs.enable='1' ORDER BY cs.sortOrder, s.featuredService DESC")
    public abstract List<Service> getAllServicesForCategory(int categoryID);

    /**
     * A journeyID of 0 is excluded, so only services tied to a journey are listed.
     */
    @Query("SELECT serviceID FROM SERVICE WHERE journeyID!=0 AND enable=?")
    public abstract List<Integer> getServiceIdsForJourneys(boolean enable);

    @Query("SELECT s.* FROM SERVICE s WHERE journeyID=?")
    public abstract Service getServiceWithJourneyID(int journeyID);
}
