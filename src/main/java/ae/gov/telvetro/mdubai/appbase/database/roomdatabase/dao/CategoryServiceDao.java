/*
 * Declares the Room operations on CATEGORY_SERVICE rows, each linking a serviceID to a categoryID,
 * and Room builds their bodies from the annotations.
 */
package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.CategoryService;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The services of each category, with the order and the added flag the user gave them.
 */
@Dao
public abstract class CategoryServiceDao {

    /**
     * A row whose primary key matches an incoming one is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveCategoriesServices(List<CategoryService> categoryServices);

    @Query("DELETE FROM CATEGORY_SERVICE")
    public abstract void deleteAllCategoryService();

    /**
     * Rows with equal sortOrder come back in no guaranteed order.
     */
    @Query("SELECT * FROM CATEGORY_SERVICE WHERE categoryID=? ORDER BY sortOrder")
    public abstract List<CategoryService> getAllCategoriesServicesForCategory(int categoryID);

    /**
     * Gives null when no row matches the pair.
     */
    @Query("SELECT * FROM CATEGORY_SERVICE WHERE categoryID=? AND serviceID=?")
    public abstract CategoryService getCategoryService(int categoryID, int serviceID);
}
