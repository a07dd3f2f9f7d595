/*
 * Builds the request parameters for a data list whose filters depend on the chosen DNDataType.
 * getRequestBody starts with a sort flag based on the locale. It then copies from the filtered map
 * only the filter keys that apply to that type, and addParams turns list values into JSON array
 * strings. Requests use GET with the sub URL unchanged and a row size of 300. The base class's bus
 * handlers are declared again here so they are subscribed on this class.
 */
package ae.gov.telvetro.mdubai.microapps.journey.component.datalist.datasources

import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.model.DNDataType
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.belvatro.journeyflow.business.JourneyConfig
import ae.gov.belvatro.journeyflow.business.RequestInterceptor
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource
import com.google.gson.Gson
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

class DLDDataSource(bus: Bus, var dataType: DNDataType) : DataSource(bus) {

    /**
     * These key names are shared between the incoming filter map and the outgoing body. The dotted
     * ones are flat map keys, not nested objects.
     */
    private val serviceYear = "serviceYear"
    private val usageName = "usages"
    private val area = "areas"
    private val brokerType = "activityTypes"
    private val functionName = "searchRequest.functionName"
    private val statusName = "searchRequest.statusName"
    private val projectAreaName = "searchRequest.areaName"
    private val rooms = "searchRequest.rooms"
    private val developerNumber = "searchRequest.developerNumber"
    private val sort = "sort"

    override fun setQueryParam(map: HashMap<String, Any>): HashMap<String, Any> {
        // The sort flag is 1 in Arabic and 0 otherwise, and it overwrites any sort value already
        // in the map.
        map[sort] = if (LocalizationUtility.isArabic()) 1 else 0
        return map
    }

    override fun getRequestBody(filteredMap: HashMap<String, Any>): Map<String, Any> {
        val body: HashMap<String, Any> = HashMap()

        body[sort] = if (LocalizationUtility.isArabic()) 1 else 0

        // SFI_PROPERTY and COMMUNITY send the same three filters. Any other type, such as
        // DEVELOPER, sends only the sort flag.
        when (dataType) {
            DNDataType.BROKER -> {
                body.putAll(addParams(area, filteredMap, true))
                body.putAll(addParams(brokerType, filteredMap, true))
            }
            DNDataType.OFFICE -> {
                body.putAll(addParams(area, filteredMap, true))
            }

            DNDataType.PROJECT -> {
                body.putAll(addParams(functionName, filteredMap, false))
                body.putAll(addParams(statusName, filteredMap, false))
                body.putAll(addParams(projectAreaName, filteredMap, false))
                body.putAll(addParams(rooms, filteredMap, true))
                body.putAll(addParams(developerNumber, filteredMap, true))
            }

            DNDataType.SFI_PROPERTY -> {
                body.putAll(addParams(serviceYear, filteredMap, true))
                body.putAll(addParams(usageName, filteredMap, false))
                body.putAll(addParams(area, filteredMap, false))
            }

            DNDataType.COMMUNITY -> {
                body.putAll(addParams(serviceYear, filteredMap, true))
                body.putAll(addParams(usageName, filteredMap, false))
                body.putAll(addParams(area, filteredMap, false))
            }

            else -> {
            }
        }

        return body
    }

    /**
     * Returns an empty map when the key is absent, so putAll adds nothing. A String value is
     * copied unchanged. Any other value must be an ArrayList and is written as a JSON array
     * string. Example: rooms = ["2", "3"] with isParamTypeInt gives "[2,3]", while areas = ["A"]
     * without it gives ["A"].
     */
    private fun addParams(paramsType: String, filteredMap: Map<out Any?, Any?>, isParamTypeInt: Boolean): Map<out String, Any>{
        val hashmap = HashMap<String, Any>()

        if (filteredMap.containsKey(paramsType)) {
            if (filteredMap[paramsType] is String) {
                hashmap[paramsType] = filteredMap[paramsType].toString()
            } else {
                val array = filteredMap[paramsType] as ArrayList<*>
                val objarray = array.toTypedArray()
                if (isParamTypeInt)
                {
                    val arrInt = ArrayList<Int>()
                    for (i in objarray){
                        // The text of each element must parse as an Int, or toInt throws
                        // NumberFormatException.
                        arrInt.add(i.toString().toInt())
                    }
                    hashmap[paramsType] = Gson().toJson(arrInt)
                }
                else
                {
                    hashmap[paramsType] = Gson().toJson(objarray)
                }
            }
        }

        return hashmap
    }

    override fun getRowSize(): Int {
        return 300
    }

    override fun getMethodType(): METHOD {
         return METHOD.GET
    }

    @Subscribe
    override fun getConfig(journeyConfig: JourneyConfig) {
        super.getConfig(journeyConfig)
    }

    @Subscribe
    override fun getRequestInterceptor(interceptor: RequestInterceptor) {
        super.getRequestInterceptor(interceptor)
    }

    /**
     * postUrl is ignored, and the sub URL is returned unchanged.
     */
    override fun getUrl(subUrl: String, postUrl: String): String {
        return subUrl
    }
}
