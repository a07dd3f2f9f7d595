/*
 * Keeps the links between categories and services in the Room database. It saves a list, clears
 * all links, or reads the links of one category, each through a direct DAO call.
 */
package ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer;

import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.CategoryServiceDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.CategoryService;

import java.util.List;

/**
 * Which services each category holds, and in which order.
 */
public class CategoriesServicesAccessLayers {

    /**
     * The DAO is fetched once, when the layer is built, and reused by every call.
     */
    private final CategoryServiceDao dao = MDubaiApplication.getDatabaseInstance().getCategoryServiceDao();

    public void saveCategoriesServices(List<CategoryService> categoryServices) {
        dao.saveCategoriesServices(categoryServices);
    }

    public void deleteAllCategoryService() {
        dao.deleteAllCategoryService();
    }

    /**
     * Reads back only the links whose category id matches.
     */
    public List<CategoryService> getAllCategoriesServicesForCategory(int categoryID) {
        return dao.getAllCategoriesServicesForCategory(categoryID);
    }
}
