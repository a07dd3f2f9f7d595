package ae.gov.telvetro.mdubai.microapps.enitityservices

import ae.gov.telvetro.mdubai.MDubaiTabActivity
import ae.gov.telvetro.mdubai.appbase.CategoryServicesAdaptor
import ae.gov.telvetro.mdubai.appbase.CategoryServicesAdaptor.Companion.TYPES
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R

/**
 * Main screen of an entity that offers several services of its own (e.g. MRHE): it lists the
 * entity's sub-services as service rows, in the order of serviceIds, and a tap opens the service
 * through ServicesManager like any other. Ids whose service is not stored, or is disabled, are
 * left out; with none left, an empty message shows instead.
 */
abstract class EntityServicesMainVC(val entityServiceId: Int) : MDubaiBaseFragment() {

    /** Ids of the entity's sub-services, in display order; null when it has none. */
    abstract val serviceIds: IntArray?

    /** The bar title: by default the entity's own service name. */
    override fun getTitle(): String {
        return ServicesAccessLayer().getServiceWithID(entityServiceId)?.getName() ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.entity_services_main_vc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getTitle())

        val services = getEntityServices()
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView_entity_services)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Rows open their service in the tab activity that hosts the app's screens.
        recyclerView.adapter = CategoryServicesAdaptor(services, TYPES.TYPE_OTHERS_LIST, activity as? MDubaiTabActivity)
        view.findViewById<TextView>(R.id.textView_entity_services_empty).visibility =
            if (services.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The stored, enabled services among serviceIds, in that order.
     */
    fun getEntityServices(): MutableList<Service> {
        val layer = ServicesAccessLayer()
        val ids = serviceIds ?: return mutableListOf()
        return ids.asList().mapNotNull { layer.getServiceWithID(it) }.filter { it.isEnable }.toMutableList()
    }
}
