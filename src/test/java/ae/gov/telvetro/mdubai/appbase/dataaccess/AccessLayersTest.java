/*
 * Exercises the database access layers in one test that builds on its own writes. Each later
 * assertion depends on the rows saved earlier, so the steps cannot be reordered freely.
 * Categories, services and the category-service links are saved first, then read back by id, by
 * category, by service and by access mode. The test then re-saves rows to check that they update
 * in place, adds a journey and service auth modes, and ends by deleting in the order the foreign
 * keys need. All layers share the database that MDubaiApplication holds.
 */
package ae.gov.telvetro.mdubai.appbase.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesServicesAccessLayers;
import ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer.JourneysAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAuthModeAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.CategoryService;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Journey;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.ServiceAuthMode;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The database opens through the application, and services, categories and journeys go in and
 * come back out through the access layers, as the configuration loader stores them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessLayersTest {

    @Test
    public void storesAndReadsServicesAndCategories() {
        // A later step reaches the DAO through MDubaiApplication.getDatabaseInstance, so the
        // application under Robolectric must be that class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MDubaiApplication);
        // The JSON literals below use unquoted names and single quotes, which Gson's fromJson
        // accepts.
        Gson gson = new Gson();

        CategoriesAccessLayer categories = new CategoriesAccessLayer();
        // Categories 1, 2 and 4 are enabled, with sort orders 1, 2 and 4. Category 3 is disabled
        // with sort order 0. Category 1 is open to guest and SOP3, category 4 only to SOP3, and
        // category 2 lists no access modes.
        categories.saveCategories(Arrays.asList(
                gson.fromJson("{categoryID:2,nameEN:'Transport',colorFrom:'#111111',colorTo:'#222222',enable:true,sortOrder:2,poweredByIcons:['rta.png']}", Category.class),
                gson.fromJson("{categoryID:1,nameEN:'Bills',enable:true,sortOrder:1,accessModes:['guest','SOP3']}", Category.class),
                gson.fromJson("{categoryID:3,nameEN:'Old',enable:false,sortOrder:0}", Category.class),
                gson.fromJson("{categoryID:4,nameEN:'Residents',enable:true,sortOrder:4,accessModes:['SOP3']}", Category.class)));

        ServicesAccessLayer services = new ServicesAccessLayer();
        // Service 11 alone has a journeyID (7) and the guest access mode; service 12 is disabled.
        services.saveServices(Arrays.asList(
                gson.fromJson("{serviceID:10,nameEN:'Pay bills',code:'pay_all',isAdded:true,enable:true,featuredService:true}", Service.class),
                gson.fromJson("{serviceID:11,nameEN:'Parking',isAdded:true,enable:true,journeyID:7,accessModes:['guest']}", Service.class),
                gson.fromJson("{serviceID:12,nameEN:'Fines',isAdded:true,enable:false}", Service.class)));

        CategoriesServicesAccessLayers categoryServices = new CategoriesServicesAccessLayers();
        // Category 2 links services 11, 10 and 12 with sort orders 1, 0 and 2; category 1 links
        // only service 10.
        categoryServices.saveCategoriesServices(Arrays.asList(
                gson.fromJson("{id:1,categoryID:2,serviceID:11,isAdded:true,sortOrder:1,enable:true}", CategoryService.class),
                gson.fromJson("{id:2,categoryID:2,serviceID:10,isAdded:true,sortOrder:0,enable:true}", CategoryService.class),
                gson.fromJson("{id:3,categoryID:1,serviceID:10,isAdded:true,sortOrder:0,enable:true}", CategoryService.class),
                gson.fromJson("{id:4,categoryID:2,serviceID:12,isAdded:true,sortOrder:2,enable:true}", CategoryService.class)));

        // Services come back whole, the disabled one only where disabled ones are asked for.
        Service parking = services.getServiceWithID(11);
        assertEquals("Parking", parking.getNameEN());
        assertEquals(7, parking.getJourneyID());
        assertEquals(Arrays.asList("guest"), parking.getAccessModes());
        assertTrue(parking.isAdded());
        assertNull(services.getServiceWithID(99));
        // Two of the three saved services are enabled, so 12 is left out here but counted on the
        // next line.
        assertEquals(2, services.getAllServices().size());
        assertEquals(3, services.getAllServicesIncludingDisabled().size());
        // Service 11 is the only one carrying a journeyID.
        assertEquals(Arrays.asList(11), services.getAllServiceIdsForJourneys(true));

        // A category's services follow its order and leave out the disabled service.
        List<Service> transport = services.getAllServicesForCategory(2);
        assertEquals(2, transport.size());
        // Service 10 comes first by sort order 0, although its link was saved after the link for
        // 11. Service 12's link exists but the service itself is disabled.
        assertEquals(10, transport.get(0).getServiceID());
        assertEquals(11, transport.get(1).getServiceID());

        Category transportCategory = categories.getCategoriesWithID(2);
        assertEquals("#222222", transportCategory.getColorTo());
        assertEquals(Arrays.asList("rta.png"), transportCategory.getPoweredByIcons());
        // Category 3 has sort order 0, so it heads a list that is sorted by sort order and
        // includes disabled rows.
        assertEquals(3, categories.getAllCategoriesIncludingDisabled().get(0).getCategoryID());
        ArrayList<Category> withPayBills = categories.getAllCategoriesWithServiceID(10);
        assertEquals(2, withPayBills.size());
        // Service 10 is linked to categories 1 and 2, and category 1 comes first by its sort order
        // of 1.
        assertEquals(1, withPayBills.get(0).getCategoryID());
        assertEquals(2, categories.getCategoryByServiceID(11).getCategoryID());
        assertNull(categories.getCategoryByServiceID(99));

        // A guest sees the enabled categories open to all or to guests.
        List<Category> forGuest = categories.getAllCategoriesByAccessMode();
        // Trace: category 1 allows guest, category 2 has no modes, category 4 is SOP3 only and
        // category 3 is disabled. That leaves 1 and 2, in sort order.
        assertEquals(2, forGuest.size());
        assertEquals(1, forGuest.get(0).getCategoryID());
        assertEquals(2, forGuest.get(1).getCategoryID());

        // Saving the categories again updates them and keeps their services.
        transportCategory.setNameEN("Roads");
        // Only one category is passed, and the other rows remain.
        categories.saveCategories(Arrays.asList(transportCategory));
        assertEquals("Roads", categories.getCategoriesWithID(2).getNameEN());
        // All three links of category 2 survive the re-save, including the one to the disabled
        // service 12.
        assertEquals(3, categoryServices.getAllCategoriesServicesForCategory(2).size());
        // The DAO lookup takes the category id, then the service id; sort order 1 is the value
        // saved for that link.
        CategoryService stored = MDubaiApplication.getDatabaseInstance().getCategoryServiceDao().getCategoryService(2, 11);
        assertEquals(1, stored.getSortOrder());

        // A user's change of order is written over the same row.
        stored.setSortOrder(5);
        categoryServices.saveCategoriesServices(Arrays.asList(stored));
        List<CategoryService> reordered = categoryServices.getAllCategoriesServicesForCategory(2);
        assertEquals(3, reordered.size());
        // Sort orders are now 0, 2 and 5, so service 11 moves to last. The count staying at 3
        // shows its row was replaced, not duplicated.
        assertEquals(11, reordered.get(2).getServiceID());

        // Updating a service changes the stored row.
        parking.setAdded(false);
        services.updateService(parking);
        assertFalse(services.getServiceWithID(11).isAdded());

        // Journeys keep their end point and are found by the service that starts them.
        new JourneysAccessLayer().saveJourneys(Arrays.asList(gson.fromJson(
                "{journeyID:7,name:'parking_journey',sequenceName:'start',endPoint:{baseUrl:'http://127.0.0.1/',subUrl:'api/journey'}}", Journey.class)));
        // Found through service 11's journeyID of 7.
        Journey journey = new JourneysAccessLayer().getJourneyByServiceId(11);
        assertEquals("parking_journey", journey.getName());
        assertEquals("api/journey", journey.getEndPoint().getSubUrl());
        assertEquals(11, services.getServiceByJourneyName("parking_journey").getServiceID());

        ServicesAuthModeAccessLayer authModes = new ServicesAuthModeAccessLayer();
        authModes.saveServiceAuthModes(Arrays.asList(new ServiceAuthMode(10, "SOP3"), new ServiceAuthMode(10, "SOP2")));
        assertEquals(2, authModes.getAuthModesForService(10).size());
        // A service without auth modes yields an empty list rather than null.
        assertTrue(authModes.getAuthModesForService(11).isEmpty());

        // Auth modes point at their service, so they go first, as when the configuration resets.
        authModes.deleteAllServiceAuthModes();
        services.deleteAllServices();
        assertTrue(services.getAllServicesIncludingDisabled().isEmpty());
    }
}
