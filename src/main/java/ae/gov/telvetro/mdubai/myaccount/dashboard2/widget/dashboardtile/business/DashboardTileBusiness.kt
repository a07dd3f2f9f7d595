package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.business

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WIDGETS
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.belvatro.journeyflow.model.Component

import android.os.Handler
import android.os.Looper

/**
 * Loads the dashboard tiles and sends their updates. The last answer of each tile is kept: while
 * a tile may use the cache (setUseCache), its next load is answered from it without a call. An
 * update drops the tile's kept answer, so the next load asks the server again. Answers come back
 * on the main thread.
 */
class DashboardTileBusiness : MDubaiLogicLayer() {

    /**
     * What a tile row can ask the server to change.
     */
    enum class UPDATE_TYPES(val path: String) {
        MARK_APPOINTMENT_AS_DONE("mark-done"),
        CANCEL_APPOINTMENT("cancel")
    }

    private val api: DashboardTileApi
    private val cache = HashMap<WIDGETS, SDGResponse<Component?>>()
    private val useCache = HashMap<WIDGETS, Boolean>()
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        serviceId = SERVICE_TYPE.SERVICE_ID_DASHBOARD.id.toString()
        client = AppHttpClient(MDubaiUrls.DASHBOARD_URL)
        api = client.createRequester(DashboardTileApi::class.java)
    }

    fun setUseCache(type: WIDGETS, use: Boolean) {
        useCache[type] = use
    }

    fun getData(type: WIDGETS, callback: SDGResponseCallback<Component?>) {
        val cached = cache[type]
        if (useCache[type] == true && cached != null) {
            mainHandler.post { callback.onResponse(cached) }
            return
        }
        (client as AppHttpClient).addAccessToken()
        enqueue(api.getTile(type.name, language()), object : SDGResponseCallback<Component> {
            override fun onResponse(response: SDGResponse<Component>?) {
                val answer = SDGResponse<Component?>(true, response?.code() ?: 200, response?.body(), response?.headers)
                cache[type] = answer
                callback.onResponse(answer)
            }

            override fun onFailure(error: SDGResponseError?) {
                callback.onFailure(error)
            }
        })
    }

    fun updateData(params: Map<String, Any?>?, type: WIDGETS, updateType: UPDATE_TYPES, callback: SDGResponseCallback<Component?>) {
        cache.remove(type)
        (client as AppHttpClient).addAccessToken()
        enqueue(api.updateTile(type.name, updateType.path, language(), params ?: emptyMap()), object : SDGResponseCallback<Component> {
            override fun onResponse(response: SDGResponse<Component>?) {
                callback.onResponse(SDGResponse<Component?>(true, response?.code() ?: 200, response?.body(), response?.headers))
            }

            override fun onFailure(error: SDGResponseError?) {
                callback.onFailure(error)
            }
        })
    }

    private fun language(): String = if (LocalizationUtility.isArabic()) "ar" else "en"
}
