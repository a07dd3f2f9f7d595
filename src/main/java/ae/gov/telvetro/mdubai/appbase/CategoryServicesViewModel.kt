/*
 * Holds the services and categories access layers for category screens. The vararg constructor
 * unpacks them from an array, and categories reads through the categories layer on each access.
 */
package ae.gov.telvetro.mdubai.appbase

import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service
import ae.gov.telvetro.mpay.model.CacheManager

import androidx.lifecycle.MutableLiveData

class CategoryServicesViewModel : BaseViewModel {
    public lateinit var servicesAccessLayer: ServicesAccessLayer
    public lateinit var categoriesAccessLayer: CategoriesAccessLayer

    lateinit var cacheManager: CacheManager
    lateinit var selectedCategory: Category
    /**
     * Starts as an empty MutableLiveData with no value posted.
     */
    var services: MutableLiveData<List<Service>>? = MutableLiveData<List<Service>>()

    constructor() : super() {

    }
    /**
     * param[0] must be an array holding a ServicesAccessLayer at index 0 and a
     * CategoriesAccessLayer at index 1, or a cast throws.
     */
    constructor(vararg param : Any?) : this() {

        // the access layers arrive wrapped in an array as the first argument
        val args = param[0] as Array<Any>
        servicesAccessLayer = args[0] as ServicesAccessLayer
        categoriesAccessLayer = args[1] as CategoriesAccessLayer
    }



    /**
     * Not cached; with the no-arg constructor the layer is never set and reading this throws
     * UninitializedPropertyAccessException.
     */
    val categories: List<Category>
        get() = categoriesAccessLayer.allCategoriesByAccessMode


}
