/*
 * Declares the Room operations on JOURNEY rows. The lookups by id, name or service each return one
 * Journey or null, and the service lookup joins through the SERVICE table's journeyID.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Journey;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Journeys of server-driven screens, by id, by name or by the service that starts them.
 */
@Dao
public abstract class JourneyDao {

    /**
     * A journey whose key matches a stored row replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveJourneys(List<Journey> journeys);

    @Query("DELETE FROM JOURNEY")
    public abstract void deleteAllJourneys();

    @Query("SELECT * FROM JOURNEY WHERE journeyID=?")
    public abstract Journey getJourneyById(int journeyID);

    @Query("SELECT * FROM JOURNEY WHERE name=?")
    public abstract Journey getJourneyByName(String name);

    /**
     * Finds nothing when the service is absent or its journeyID matches no journey.
     */
    @Query("SELECT j.* FROM JOURNEY j INNER JOIN SERVICE s ON s.journeyID = j.journeyID WHERE s.serviceID=?")
    public abstract Journey getJourneyByServiceId(int serviceID);

    /**
     * One entry per journey, in no set order.
     */
    @Query("SELECT name FROM JOURNEY")
    public abstract List<String> getAllJourneyName();
}
