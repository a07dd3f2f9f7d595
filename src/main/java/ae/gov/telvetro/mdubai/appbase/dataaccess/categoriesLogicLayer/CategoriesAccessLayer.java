package ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer;

import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.dao.CategoryDao;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category;
import ae.gov.telvetro.utils.MdubaiCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of services stored on the device, in their sort order.
 */
public class CategoriesAccessLayer {

    private final CategoryDao categoryDao = MDubaiApplication.getDatabaseInstance().getCategoryDAO();

    public void saveCategories(List<Category> categories) {
        categoryDao.saveCategories(categories);
    }

    public void deleteAllCategorie() {
        categoryDao.deleteAllCategories();
    }

    public List<Category> getAllCategoriesIncludingDisabled() {
        return categoryDao.getAllCategoriesIncludingDisabled();
    }

    /**
     * The enabled categories open to the signed-in user's type. A category that names no access
     * modes is open to everyone.
     */
    public ArrayList<Category> getAllCategoriesByAccessMode() {
        String userType = MdubaiCache.getInstance().getLoggedInUserType(MDubaiApplication.getAppContext());
        ArrayList<Category> categories = new ArrayList<>();
        for (Category category : categoryDao.getAllCategories(true)) {
            List<String> accessModes = category.getAccessModes();
            if (accessModes == null || accessModes.isEmpty() || accessModes.contains(userType)) {
                categories.add(category);
            }
        }
        return categories;
    }

    public Category getCategoriesWithID(int categoryID) {
        return categoryDao.getCategoryWithID(categoryID);
    }

    /**
     * The enabled categories that hold the service.
     */
    public ArrayList<Category> getAllCategoriesWithServiceID(int serviceID) {
        return new ArrayList<>(categoryDao.getAllCategoriesWithServiceID(serviceID));
    }

    /**
     * The first category that holds the service, or null.
     */
    public Category getCategoryByServiceID(int serviceID) {
        List<Category> categories = categoryDao.getAllCategoriesWithServiceID(serviceID);
        return categories.isEmpty() ? null : categories.get(0);
    }
}
