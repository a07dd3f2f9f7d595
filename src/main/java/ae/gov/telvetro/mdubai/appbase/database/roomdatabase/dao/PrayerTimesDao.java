/*
 * Declares the Room operations on prayer_time rows, which are filtered and ordered by their
 * currentDate column. The Date arguments go through the database's type conversion before they are
 * compared.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.microapps.prayertime.v2.model.PrayerTimes;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Prayer times by day, kept so that the prayer screens work without the server.
 */
@Dao
public abstract class PrayerTimesDao {

    /**
     * A row whose key matches an incoming one is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void savePrayers(ArrayList<PrayerTimes> prayers);

    @Query("DELETE FROM prayer_time")
    public abstract void deletePrayers();

    /**
     * Strict less-than, so the row for the given date itself is kept.
     */
    @Query("DELETE FROM prayer_time WHERE currentDate < :currentDate ")
    public abstract void deleteOldPrayers(Date currentDate);

    @Query("SELECT * FROM prayer_time ORDER BY currentDate")
    public abstract List<PrayerTimes> getAllPrayers();

    /**
     * Inclusive, so the given date's own row is returned first.
     */
    @Query("SELECT * FROM prayer_time WHERE currentDate >= :currentDate  ORDER BY currentDate")
    public abstract List<PrayerTimes> getPrayersFrom(Date currentDate);

    /**
     * Counts the same rows getPrayersFrom would return for that date.
     */
    @Query("SELECT COUNT(*) FROM prayer_time WHERE currentDate >= :currentDate")
    public abstract int countPrayersFrom(Date currentDate);

    /**
     * Both ends are inclusive; a start after the end gives an empty list.
     */
    @Query("SELECT * FROM prayer_time WHERE currentDate >= :startCurrentDate AND currentDate <= :endCurrentDate  ORDER BY currentDate")
    public abstract List<PrayerTimes> getPrayersBetween(Date startCurrentDate, Date endCurrentDate);

    /**
     * Returns a list, empty when no row's date equals the argument.
     */
    @Query("SELECT * FROM prayer_time WHERE currentDate = :currentDate")
    public abstract List<PrayerTimes> getPrayersFor(Date currentDate);
}
