/*
 * Keeps one user-settings record in step between the local service and category tables and a
 * remote user-data store. loadSettings fetches the stored records, keeps the last one after
 * sorting, deletes the rest, and writes its favourite ordering into the local services. When
 * nothing usable comes back it rebuilds settings from the local tables, and a 404 leads
 * saveSettings to upload a fresh snapshot built by syncSettings. The settings field is the shared
 * state and carries the remote id that later uploads reuse.
 */
package ae.gov.telvetro.mdubai.myaccount.usersettings.model.business;

import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesServicesAccessLayers;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.CategoryService;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.myaccount.usersettings.model.ServiceOrder;
import ae.gov.telvetro.mdubai.myaccount.usersettings.model.UserCategory;
import ae.gov.telvetro.mdubai.myaccount.usersettings.model.UserCategoryServiceOrder;
import ae.gov.telvetro.mdubai.myaccount.usersettings.model.UserFavourites;
import ae.gov.telvetro.mdubai.myaccount.usersettings.model.UserSettings;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserSettingsManager {

    /**
     * Created on the first getInstance call and returned on every later call, so all callers share
     * one settings field.
     */
    private static UserSettingsManager manager;

    /**
     * Null until syncSettings builds it or loadSettings adopts a downloaded record; once it has an
     * id, later addOrUpdate calls target that same remote record.
     */
    private UserSettings settings;

    public static UserSettingsManager getInstance() {
        if (manager==null){
            manager = new UserSettingsManager();
        }
        return manager;
    }

    public void loadSettings() {

        // The same 20 is passed to the UserData built in saveSettings, so reads and writes go to
        // the same kind of record.
        UserDataBusiness2 userDataBusiness2 = new UserDataBusiness2("");
        userDataBusiness2.getUserData(20, new SDGResponseCallback<List<UserData<UserSettings>>>() {
            @Override
            public void onFailure(SDGResponseError error) {
                // Only a 404 triggers an upload of the local snapshot; any other failure leaves
                // settings untouched.
                if (error.code() == 404) {
                    saveSettings();
                }
            }

            @Override
            public void onResponse(SDGResponse<List<UserData<UserSettings>>> response) {
                List<UserSettings> userSettingsList = new ArrayList<>();
                List<UserData<UserSettings>> dataList = response.body();
                if (dataList != null && dataList.size()>0) {

                    // Sorting uses UserData's natural order, and whatever ends up last is the
                    // record kept.
                    Collections.sort(dataList);

                    // Keep only the last entry and delete all the others
                    int count = dataList.size();
                    for (UserData<UserSettings> data : dataList) {
                        // This is true only on the final element: with 3 records, the first two
                        // are deleted (count goes 3, 2, 1) and the third is kept.
                        if ((count-1)==0)
                        {
                            // A kept record with a null body adds nothing, so the list stays empty
                            // and the branch below rebuilds from local data.
                            if (data.getBody() != null) {
                                UserSettings settings = new UserSettings(data.getBody());
                                // Copying the remote id lets saveSettings update this record
                                // instead of adding a new one.
                                settings.setId(data.getId());
                                userSettingsList.add(settings);
                            }
                            continue;
                        }
                        // Deletes are fire-and-forget; their result is neither checked nor waited
                        // for.
                        userDataBusiness2.delete(data, new SDGResponseCallback<String>() {
                            @Override
                            public void onFailure(SDGResponseError error) {

                            }

                            @Override
                            public void onResponse(SDGResponse<String> response) {

                            }
                        });
                        count--;
                    }
                }
                // The list holds at most one entry, since only the last record is ever added.
                if (userSettingsList.size() > 0) {
                    UserSettings userSettings = userSettingsList.get(userSettingsList.size()-1);
                    UserSettingsManager.this.settings = userSettings;
                    saveSettingsLocally();
                }
                else
                {
                    // Rebuilds settings in memory from the local tables only; nothing is uploaded
                    // on this path.
                    syncSettings();
                }
            }
        });
    }

    public void saveSettings() {
        // Refreshing from the local tables first makes the upload reflect the current service and
        // category order, while an id already on settings is kept.
        syncSettings();

        UserDataBusiness2 business = new UserDataBusiness2("");
        UserData<UserSettings> data = new UserData<>(20);
        data.setEnName("User Settings En");
        data.setArName("User Settings Ar");
        data.setBody(settings);
        data.setId(settings.getId());
        business.addOrUpdate(data, new SDGResponseCallback<String>() {
            @Override
            public void onFailure(SDGResponseError error) {

            }

            @Override
            public void onResponse(SDGResponse<String> response) {
                // Only the first successful add stores an id, and the response body must be a
                // decimal integer string, or Integer.parseInt throws NumberFormatException.
                if(settings.getId()==null)
                {
                    settings.setId(Integer.parseInt(response.body()));
                }
            }
        });
    }

    private void saveSettingsLocally() {
        ServicesAccessLayer accessLayer = new ServicesAccessLayer();
        // Expects the settings to carry favourites with a services order list.
        for (ServiceOrder order : settings.getFavourites().getServicesOrder()){
            Service service = accessLayer.getServiceWithID(order.getServiceId());
            // Orders for services not in the local table are skipped.
            if (service != null) {
                service.setQuickAccessSort(order.getSortOrder());
                service.setAdded(order.isAdded());
                service.setQuickAccess(order.isFavourite());
                accessLayer.saveService(service);
            }
        }
    }

    /**
     * Builds one ServiceOrder per service, disabled ones included, carrying sort order and the
     * added and favourite flags. Each category gets its own list that holds only the service id
     * and that category's sort order.
     */
    private void syncSettings() {
        ServicesAccessLayer accessLayer = new ServicesAccessLayer();
        List<Service> services = accessLayer.getAllServicesIncludingDisabled();
        List<ServiceOrder> favouriteOrders = new ArrayList<ServiceOrder>();
        for (Service service : services) {
            ServiceOrder order = new ServiceOrder();
            order.setSortOrder(service.getQuickAccessSort());
            order.setServiceId(service.getServiceID());
            order.setAdded(service.isAdded());
            order.setFavourite(service.isQuickAccess());
            favouriteOrders.add(order);
        }

        List<UserCategoryServiceOrder> categoryServiceOrders = new ArrayList<>();
        CategoriesAccessLayer categoryAccessLayer = new CategoriesAccessLayer();
        CategoriesServicesAccessLayers categoriesServicesAccessLayers = new CategoriesServicesAccessLayers();
        List<Category> categories = categoryAccessLayer.getAllCategoriesIncludingDisabled();
        for (Category category : categories){
            UserCategoryServiceOrder order = new UserCategoryServiceOrder();
            order.setCategoryId(category.getCategoryID());
            List<CategoryService> categoryServices = categoriesServicesAccessLayers.getAllCategoriesServicesForCategory(category.getCategoryID());
            List<ServiceOrder> orders = new ArrayList<>();
            for (CategoryService categoryService : categoryServices){
                ServiceOrder serviceOrder = new ServiceOrder();
                serviceOrder.setSortOrder(categoryService.getSortOrder());
                serviceOrder.setServiceId(categoryService.getServiceID());
                orders.add(serviceOrder);
            }
            order.setServicesOrder(orders);
            categoryServiceOrders.add(order);
        }

        UserFavourites userFavourites = new UserFavourites();
        userFavourites.setServicesOrder(favouriteOrders);
        UserCategory userCategory = new UserCategory();
        userCategory.setCategoriesServicesOrder(categoryServiceOrders);

        // Existing settings are updated in place so their remote id survives; a new object starts
        // with none.
        if (settings == null) {
            settings = new UserSettings();
        }
        settings.setCategoryServices(userCategory);
        settings.setFavourites(userFavourites);
    }
}
