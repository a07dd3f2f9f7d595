package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Upsert;

import java.util.List;

/**
 * Categories of services. Saving updates a category in place instead of replacing its row,
 * so that the CATEGORY_SERVICE rows that cascade from it stay.
 */
@Dao
public abstract class CategoryDao {

    @Upsert
    public abstract void saveCategories(List<Category> categories);

    @Query("DELETE FROM CATEGORY")
    public abstract void deleteAllCategories();

    @Query("SELECT * FROM CATEGORY WHERE enable=? ORDER BY sortOrder")
    public abstract List<Category> getAllCategories(boolean enable);

    @Query("SELECT * FROM CATEGORY ORDER BY sortOrder")
    public abstract List<Category> getAllCategoriesIncludingDisabled();

    @Query("SELECT * FROM CATEGORY WHERE categoryID=?")
    public abstract Category getCategoryWithID(int categoryID);

    @Query("SELECT c.* FROM CATEGORY c INNER JOIN CATEGORY_SERVICE cs ON cs.categoryID = c.categoryID WHERE cs.serviceID=? AND c.enable='1' AND cs.enable='1' ORDER BY c.sortOrder")
    public abstract List<Category> getAllCategoriesWithServiceID(int serviceID);
}
