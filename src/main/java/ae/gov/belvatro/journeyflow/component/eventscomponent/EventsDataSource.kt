package ae.gov.belvatro.journeyflow.component.eventscomponent

import ae.gov.belvatro.journeyflow.business.JourneyConfig
import ae.gov.belvatro.journeyflow.business.RequestInterceptor
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource
import ae.gov.telvetro.utils.LatLng

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

/**
 * The events of a map or a list, asked from the events component's data url: each request
 * carries the view (map or list), the point and radius around which the events are, the
 * chosen filter options under the filter's name, the dates, the sort and the values of the
 * request that started it.
 */
class EventsDataSource(bus: Bus) : DataSource(bus) {

    var latLng: LatLng? = null
    /** The radius asked around latLng: the visible radius of the map, in metres. */
    var zoom: Int = DEFAULT_RADIUS
    var type: String = "map"
    var typeFilter: String = ""
    var filterArray: ArrayList<String> = ArrayList()
    var beginDate: String = ""
    var endDate: String = ""
    var sortName: String = ""
    var sortValue: String = ""
    private var requestValues: Map<String, Any?> = LinkedHashMap()

    // Otto finds the subscribers of the registered class only: the base's are declared again here.
    @Subscribe
    override fun getConfig(journeyConfig: JourneyConfig) {
        super.getConfig(journeyConfig)
    }

    @Subscribe
    override fun getRequestInterceptor(interceptor: RequestInterceptor) {
        super.getRequestInterceptor(interceptor)
    }

    /** The chosen filter options under the filter's name, as a request's params. */
    val queryParamsForPost: Map<String, Any?>
        get() = if (typeFilter.isEmpty()) LinkedHashMap() else linkedMapOf(typeFilter to ArrayList(filterArray))

    /**
     * The first page again, with these values (and the extra ones, such as the last filter's).
     */
    fun getPaginationDataList(data: Map<String, Any?>?, extra: Map<String, Any?>?) {
        val values = LinkedHashMap<String, Any?>()
        extra?.let { values.putAll(it) }
        data?.let { values.putAll(it) }
        requestValues = values
        resetPage()
        clearExistingList()
        startLoading()
    }

    /** A filter applied: the first page with its values. */
    fun searchServer(parameters: Map<String, Any?>?, extra: Map<String, Any?>?) {
        getPaginationDataList(parameters, extra)
    }

    override fun getRequestBody(filteredMap: HashMap<String, Any>): Map<String, Any> {
        val body = LinkedHashMap<String, Any>()
        body["viewType"] = type
        latLng?.let {
            body["latitude"] = it.latitude
            body["longitude"] = it.longitude
        }
        body["radius"] = zoom
        if (typeFilter.isNotEmpty() && filterArray.isNotEmpty()) body[typeFilter] = ArrayList(filterArray)
        if (beginDate.isNotEmpty()) body["beginDate"] = beginDate
        if (endDate.isNotEmpty()) body["endDate"] = endDate
        if (sortName.isNotEmpty()) body[sortName] = sortValue
        for ((key, value) in requestValues) {
            if (value != null) body[key] = value
        }
        body.putAll(filteredMap)
        return body
    }

    companion object {
        const val DEFAULT_RADIUS = 10000
    }
}
